/*
 * Wire message with a single optional string userId under tag 1. ADAPTER sizes, encodes and
 * decodes it, and Builder assembles instances. Decode reads tag 1 into the builder and keeps any
 * other tag as an unknown field, which encode writes back after userId. Instances are immutable,
 * so changes go through newBuilder and build.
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

import okio.ByteString;

/**
 * Invitation to link; userId is the invited user.
 */
public final class ReceiveInviteLink extends Message<ReceiveInviteLink, ReceiveInviteLink.Builder> {
  public static final ProtoAdapter<ReceiveInviteLink> ADAPTER = new ProtoAdapter_ReceiveInviteLink();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String userId;

  public ReceiveInviteLink(String userId) {
    this(userId, ByteString.EMPTY);
  }

  public ReceiveInviteLink(String userId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // userId may be null; a null value is left out of the encoding and out of toString.
    this.userId = userId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies userId together with the unknown bytes, so rebuilding without edits gives a message
    // equal to this one.
    builder.userId = userId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiveInviteLink)) return false;
    ReceiveInviteLink o = (ReceiveInviteLink) other;
    // The unknown fields take part in equality, so the same userId with different extra bytes
    // gives two messages that are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(userId, o.userId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class, where 0 means not yet computed; a result of exactly 0
    // is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (userId != null) builder.append(", userId=").append(userId);
    // A present userId is appended after ", ", and replace swaps those two characters for the
    // prefix: userId "u7" gives "ReceiveInviteLink{userId=u7}". A null userId leaves the builder
    // empty and gives "ReceiveInviteLink{}".
    return builder.replace(0, 2, "ReceiveInviteLink{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReceiveInviteLink, Builder> {
    public String userId;

    public Builder() {
    }

    @Override
    public ReceiveInviteLink build() {
      return new ReceiveInviteLink(userId, super.buildUnknownFields());
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }

  public static final class ProtoAdapter_ReceiveInviteLink extends ProtoAdapter<ReceiveInviteLink> {
    public ProtoAdapter_ReceiveInviteLink() {
      super(FieldEncoding.LENGTH_DELIMITED, ReceiveInviteLink.class);
    }

    @Override
    public int encodedSize(ReceiveInviteLink value) {
      // A null userId adds 0 bytes, because the STRING adapter skips null values, so an empty
      // invitation with no unknown fields is 0 bytes long.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiveInviteLink value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
      // The unknown bytes already contain their tags and are written unchanged after userId.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiveInviteLink decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each call overwrites the last, so the last value on
          // the wire wins.
          case 1: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, so it comes
            // back when the message is encoded again.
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
    public ReceiveInviteLink redact(ReceiveInviteLink value) {
      Builder builder = value.newBuilder();
      // userId is not marked as redacted, so only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
