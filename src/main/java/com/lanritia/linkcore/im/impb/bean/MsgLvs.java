/*
 * Wire message that declares no fields. Its whole content is the unknown-field bytes: decode
 * collects them and encode writes them back. Those bytes alone decide equality, the hash and
 * encodedSize.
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
 * Entry of the lvs lists of Ack and Fin. No field of it is read; every tag is kept as an
 * unknown field, so decode and encode round-trip its bytes.
 */
public final class MsgLvs extends Message<MsgLvs, MsgLvs.Builder> {
  public static final ProtoAdapter<MsgLvs> ADAPTER = new ProtoAdapter_MsgLvs();

  private static final long serialVersionUID = 0L;

  /**
   * Entry with no bytes, whose encodedSize is 0; it equals any entry decoded from an empty body.
   */
  public MsgLvs() {
    this(ByteString.EMPTY);
  }

  public MsgLvs(ByteString unknownFields) {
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
    if (!(other instanceof MsgLvs)) return false;
    // Entries compare by their raw unknown bytes, so the same fields arriving in a different order
    // give entries that are not equal.
    return unknownFields().equals(((MsgLvs) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached in the base class; the hash is taken from the unknown bytes on each call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The bytes are never printed, so every entry has the same text whatever it contains.
    return "MsgLvs{}";
  }

  public static final class Builder extends Message.Builder<MsgLvs, Builder> {
    public Builder() {
    }

    @Override
    public MsgLvs build() {
      return new MsgLvs(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MsgLvs extends ProtoAdapter<MsgLvs> {
    public ProtoAdapter_MsgLvs() {
      super(FieldEncoding.LENGTH_DELIMITED, MsgLvs.class);
    }

    @Override
    public int encodedSize(MsgLvs value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MsgLvs value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MsgLvs decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag takes this path: its wire type picks the raw adapter that reads the value, and
        // the value is stored under its original tag.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MsgLvs redact(MsgLvs value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redacting leaves an entry with no content at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
