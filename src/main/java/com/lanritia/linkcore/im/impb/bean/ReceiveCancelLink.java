/*
 * Holds a repeated list of Linker entries under tag 1 and an optional user id under tag 2 as a
 * protobuf message. ProtoAdapter_ReceiveCancelLink appends one Linker per tag-1 occurrence, sets
 * the id from tag 2, keeps anything else as unknown fields and finishes with build(), which
 * accepts any combination since nothing is required. The list held by the message is read-only;
 * newBuilder() returns a mutable copy for edits, and redact() redacts every Linker and drops
 * unknown fields.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ReceiveCancelLink extends Message<ReceiveCancelLink, ReceiveCancelLink.Builder> {
  public static final ProtoAdapter<ReceiveCancelLink> ADAPTER = new ProtoAdapter_ReceiveCancelLink();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERID = "";

  @WireField(
      tag = 1,
      adapter = "com.lanritia.linkcore.im.impb.bean.Linker#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Linker> waitUserList;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String userId;

  public ReceiveCancelLink(List<Linker> waitUserList, String userId) {
    this(waitUserList, userId, ByteString.EMPTY);
  }

  public ReceiveCancelLink(List<Linker> waitUserList, String userId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list must not be null, since Internal.immutableCopyOf rejects it; pass an empty list
    // when no users are waiting.
    this.waitUserList = Internal.immutableCopyOf("waitUserList", waitUserList);
    this.userId = userId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.waitUserList = Internal.copyOf("waitUserList", waitUserList);
    builder.userId = userId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiveCancelLink)) return false;
    ReceiveCancelLink o = (ReceiveCancelLink) other;
    // Lists compare in order, so the same Linkers in a different order make two messages unequal;
    // userId uses the null-safe Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && waitUserList.equals(o.waitUserList)
        && Internal.equals(userId, o.userId);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + waitUserList.hashCode();
      // A null userId adds 0 after the list's hash, following the same field order as equals().
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only present fields are printed; a message with one Linker and no userId prints just the
    // list inside "ReceiveCancelLink{...}".
    if (!waitUserList.isEmpty()) builder.append(", waitUserList=").append(waitUserList);
    if (userId != null) builder.append(", userId=").append(userId);
    return builder.replace(0, 2, "ReceiveCancelLink{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReceiveCancelLink, Builder> {
    public List<Linker> waitUserList;

    public String userId;

    public Builder() {
      // decode() appends to this list directly, so it has to exist before the first tag is read.
      waitUserList = Internal.newMutableList();
    }

    @Override
    public ReceiveCancelLink build() {
      return new ReceiveCancelLink(waitUserList, userId, super.buildUnknownFields());
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }

  public static final class ProtoAdapter_ReceiveCancelLink extends ProtoAdapter<ReceiveCancelLink> {
    public ProtoAdapter_ReceiveCancelLink() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiveCancelLink.class);
    }

    @Override
    public int encodedSize(ReceiveCancelLink value) {
      // Field order differs from ReceiveApplyLink: the list is sized and written first under tag
      // 1, so the same values do not produce the same bytes as that message.
      return Linker.ADAPTER.asRepeated().encodedSizeWithTag(1, value.waitUserList)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.userId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiveCancelLink value) throws IOException {
      Linker.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.waitUserList);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.userId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiveCancelLink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 here is a Linker, not the user id; each occurrence adds one entry in arrival
          // order.
          case 1: builder.waitUserList.add(Linker.ADAPTER.decode(reader)); break;
          case 2: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and retained, so
            // encode() writes it back after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReceiveCancelLink redact(ReceiveCancelLink value) {
      Builder builder = value.newBuilder();
      // Linker entries are redacted through Linker.ADAPTER; the user id is left as it is.
      Internal.redactElements(builder.waitUserList, Linker.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
