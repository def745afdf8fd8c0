/*
 * Holds an optional user id (tag 1) and a repeated list of Linker entries (tag 2) as a protobuf
 * message. ProtoAdapter_ReceiveApplyLink decodes by appending one Linker per tag-2 occurrence into
 * the Builder's list and then calls build(), which has no required fields and so never rejects
 * input for missing data. The message keeps the list read-only while newBuilder() hands out a
 * mutable copy, so edits go through a Builder. Redaction also redacts each Linker through its own
 * adapter.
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

public final class ReceiveApplyLink extends Message<ReceiveApplyLink, ReceiveApplyLink.Builder> {
  public static final ProtoAdapter<ReceiveApplyLink> ADAPTER = new ProtoAdapter_ReceiveApplyLink();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String userId;

  @WireField(
      tag = 2,
      adapter = "com.lanritia.linkcore.im.impb.bean.Linker#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Linker> waitUserList;

  public ReceiveApplyLink(String userId, List<Linker> waitUserList) {
    this(userId, waitUserList, ByteString.EMPTY);
  }

  public ReceiveApplyLink(String userId, List<Linker> waitUserList, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userId = userId;
    // Internal.immutableCopyOf rejects a null list, so callers pass an empty list rather than null
    // when there are no waiting users.
    this.waitUserList = Internal.immutableCopyOf("waitUserList", waitUserList);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.userId = userId;
    builder.waitUserList = Internal.copyOf("waitUserList", waitUserList);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiveApplyLink)) return false;
    ReceiveApplyLink o = (ReceiveApplyLink) other;
    // userId may be null, so it goes through the null-safe Internal.equals, while the list is
    // never null and is compared with its own equals(), element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(userId, o.userId)
        && waitUserList.equals(o.waitUserList);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null userId contributes 0 to the hash, matching how equals treats two null ids as equal.
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + waitUserList.hashCode();
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (userId != null) builder.append(", userId=").append(userId);
    // Absent fields are omitted: a null userId or an empty list adds nothing, so a message with
    // neither prints "ReceiveApplyLink{}".
    if (!waitUserList.isEmpty()) builder.append(", waitUserList=").append(waitUserList);
    return builder.replace(0, 2, "ReceiveApplyLink{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReceiveApplyLink, Builder> {
    public String userId;

    public List<Linker> waitUserList;

    public Builder() {
      // Starting with an empty mutable list lets decode() append without a null check.
      waitUserList = Internal.newMutableList();
    }

    @Override
    public ReceiveApplyLink build() {
      return new ReceiveApplyLink(userId, waitUserList, super.buildUnknownFields());
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }

  public static final class ProtoAdapter_ReceiveApplyLink extends ProtoAdapter<ReceiveApplyLink> {
    public ProtoAdapter_ReceiveApplyLink() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiveApplyLink.class);
    }

    @Override
    public int encodedSize(ReceiveApplyLink value) {
      // A null userId adds 0 bytes and is not written, and each Linker is sized as its own tag-2
      // length-delimited entry.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
          + Linker.ADAPTER.asRepeated().encodedSizeWithTag(2, value.waitUserList)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiveApplyLink value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
      Linker.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.waitUserList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiveApplyLink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 2 is one Linker, so repeated entries accumulate in arrival
          // order.
          case 2: builder.waitUserList.add(Linker.ADAPTER.decode(reader)); break;
          default: {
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
    public ReceiveApplyLink redact(ReceiveApplyLink value) {
      Builder builder = value.newBuilder();
      // Each Linker is replaced by its redacted form before the unknown fields are cleared.
      Internal.redactElements(builder.waitUserList, Linker.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
