/*
 * Wire message that declares no fields. Decode keeps every tag as an unknown field and encode
 * writes those bytes back unchanged. encodedSize is just their length. Equality and the hash
 * depend only on those bytes, while toString shows none of them.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * The channel was closed. It carries no field that is read; every tag is kept as an unknown
 * field.
 */
public final class ReceiveDestroyChannel extends Message<ReceiveDestroyChannel, ReceiveDestroyChannel.Builder> {
  public static final ProtoAdapter<ReceiveDestroyChannel> ADAPTER = new ProtoAdapter_ReceiveDestroyChannel();

  private static final long serialVersionUID = 0L;

  public ReceiveDestroyChannel() {
    // An instance made this way has no bytes, so it encodes to an empty body and its encodedSize
    // is 0.
    this(ByteString.EMPTY);
  }

  public ReceiveDestroyChannel(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReceiveDestroyChannel)) return false;
    // Two instances are equal only when their unknown bytes match exactly, including the order in
    // which the tags arrived.
    return unknownFields().equals(((ReceiveDestroyChannel) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Unlike the messages that have fields, this hash is not cached on the message; it comes from
    // the unknown bytes on each call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The text is constant and the unknown bytes are never printed, so two instances with
    // different content show the same string.
    return "ReceiveDestroyChannel{}";
  }

  public static final class Builder extends Message.Builder<ReceiveDestroyChannel, Builder> {
    public Builder() {
    }

    @Override
    public ReceiveDestroyChannel build() {
      return new ReceiveDestroyChannel(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ReceiveDestroyChannel extends ProtoAdapter<ReceiveDestroyChannel> {
    public ProtoAdapter_ReceiveDestroyChannel() {
      // As a nested field, the message is written as a length prefix followed by its unknown
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ReceiveDestroyChannel.class);
    }

    @Override
    public int encodedSize(ReceiveDestroyChannel value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReceiveDestroyChannel value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReceiveDestroyChannel decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // With no known tags, every tag is read through the raw adapter for its wire type and
        // kept. An empty body therefore decodes to an instance equal to one made by the
        // no-argument constructor.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReceiveDestroyChannel redact(ReceiveDestroyChannel value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes all content, so the redacted instance equals the
      // no-argument one.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
