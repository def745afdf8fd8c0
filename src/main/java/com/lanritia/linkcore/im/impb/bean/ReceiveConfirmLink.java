/*
 * Wire message with a string userId under tag 1 and a repeated list of Linker entries under tag 2,
 * each entry encoded by Linker.ADAPTER. Decode appends one Linker to the builder's mutable list
 * each time tag 2 appears. build then copies that list into the message's immutable one.
 * Unrecognised tags are kept as unknown fields and written back after the known ones.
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

/**
 * Link confirmed for userId, with the users still waiting. Same tag layout as ReceiveApplyLink.
 */
public final class ReceiveConfirmLink extends Message<ReceiveConfirmLink, ReceiveConfirmLink.Builder> {
  public static final ProtoAdapter<ReceiveConfirmLink> ADAPTER = new ProtoAdapter_ReceiveConfirmLink();

  private static final long serialVersionUID = 0L;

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

  public ReceiveConfirmLink(String userId, List<Linker> waitUserList) {
    this(userId, waitUserList, ByteString.EMPTY);
  }

  public ReceiveConfirmLink(String userId, List<Linker> waitUserList, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userId = userId;
    // The message keeps its own unmodifiable copy, so later changes to a builder's list never
    // reach a message that has already been built.
    this.waitUserList = Internal.immutableCopyOf("waitUserList", waitUserList);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.userId = userId;
    // The builder gets a fresh mutable copy, so adding to or removing from it leaves this
    // message's list untouched.
    builder.waitUserList = Internal.copyOf("waitUserList", waitUserList);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiveConfirmLink)) return false;
    ReceiveConfirmLink o = (ReceiveConfirmLink) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(userId, o.userId)
        && waitUserList.equals(o.waitUserList);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class, and a result of 0 is recomputed on each call; the list
    // hash depends on the order of the entries.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // An empty wait list is left out of the text in the same way as a null userId, so a message
    // with neither set prints as "ReceiveConfirmLink{}".
    if (!waitUserList.isEmpty()) builder.append(", waitUserList=").append(waitUserList);
    return builder.replace(0, 2, "ReceiveConfirmLink{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReceiveConfirmLink, Builder> {
    public String userId;

    public List<Linker> waitUserList;

    public Builder() {
      // Starts with an empty mutable list so that decode can append entries straight away without
      // a null check.
      waitUserList = Internal.newMutableList();
    }

    @Override
    public ReceiveConfirmLink build() {
      return new ReceiveConfirmLink(userId, waitUserList, super.buildUnknownFields());
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }

  public static final class ProtoAdapter_ReceiveConfirmLink extends ProtoAdapter<ReceiveConfirmLink> {
    public ProtoAdapter_ReceiveConfirmLink() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiveConfirmLink.class);
    }

    @Override
    public int encodedSize(ReceiveConfirmLink value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
          + Linker.ADAPTER.asRepeated().encodedSizeWithTag(2, value.waitUserList)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiveConfirmLink value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
      Linker.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.waitUserList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiveConfirmLink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
          // Every occurrence of tag 2 carries exactly one Linker, so the entries keep their wire
          // order; three waiting users arrive as three tag-2 fields and become three entries.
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
    public ReceiveConfirmLink redact(ReceiveConfirmLink value) {
      Builder builder = value.newBuilder();
      // Each waiting Linker is replaced by its redacted form, which drops that entry's unknown
      // fields, before this message's own unknown fields are cleared.
      Internal.redactElements(builder.waitUserList, Linker.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
