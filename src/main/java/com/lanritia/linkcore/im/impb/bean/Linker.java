/*
 * Wire protobuf message with three optional string fields under tags 1 to 3. ADAPTER sizes,
 * encodes and decodes it, and Builder assembles instances. Decode fills a Builder tag by tag and
 * then calls build. Tags it does not recognise are kept as unknown fields, and encode writes them
 * back after the known ones, so bytes from a newer schema survive a round trip. Instances are
 * immutable: newBuilder copies every field and the unknown bytes, so an edited copy can be built
 * while the original stays unchanged.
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
 * One user in a link list: the user id, the encrypted id used by the media engine, and an
 * extension JSON string. HoneyLink.toLinkUsers copies the three into a LinkUser.
 */
public final class Linker extends Message<Linker, Linker.Builder> {
  /**
   * Shared adapter that ReceiveConfirmLink names in its WireField annotation and uses for each
   * entry of its waitUserList.
   */
  public static final ProtoAdapter<Linker> ADAPTER = new ProtoAdapter_Linker();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String userId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encryptUserId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extJson;

  public Linker(String userId, String encryptUserId, String extJson) {
    this(userId, encryptUserId, extJson, ByteString.EMPTY);
  }

  public Linker(String userId, String encryptUserId, String extJson, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userId = userId;
    this.encryptUserId = encryptUserId;
    this.extJson = extJson;
  }

  @Override
  public Builder newBuilder() {
    // Carries the unknown bytes over as well, so a copy rebuilt from this builder encodes to the
    // same bytes as this message.
    Builder builder = new Builder();
    builder.userId = userId;
    builder.encryptUserId = encryptUserId;
    builder.extJson = extJson;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Linker)) return false;
    Linker o = (Linker) other;
    // Unknown fields count toward equality, so two Linkers with the same three strings but
    // different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(userId, o.userId)
        && Internal.equals(encryptUserId, o.encryptUserId)
        && Internal.equals(extJson, o.extJson);
  }

  @Override
  public int hashCode() {
    // The base Message keeps this transient cache, where 0 means not yet computed; a hash that
    // happens to come out as 0 is therefore recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (encryptUserId != null ? encryptUserId.hashCode() : 0);
      result = result * 37 + (extJson != null ? extJson.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (userId != null) builder.append(", userId=").append(userId);
    if (encryptUserId != null) builder.append(", encryptUserId=").append(encryptUserId);
    if (extJson != null) builder.append(", extJson=").append(extJson);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // with the prefix drops the first comma. For userId "u1" alone, ", userId=u1" becomes
    // "Linker{userId=u1}". If every field is null the builder is empty, replace clamps to its
    // length, and the result is "Linker{}".
    return builder.replace(0, 2, "Linker{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Linker, Builder> {
    public String userId;

    public String encryptUserId;

    public String extJson;

    public Builder() {
    }

    @Override
    public Linker build() {
      return new Linker(userId, encryptUserId, extJson, super.buildUnknownFields());
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setEncryptUserId(String encryptUserId) {
      this.encryptUserId = encryptUserId;
      return this;
    }

    public Builder setExtJson(String extJson) {
      this.extJson = extJson;
      return this;
    }
  }

  public static final class ProtoAdapter_Linker extends ProtoAdapter<Linker> {
    public ProtoAdapter_Linker() {
      super(FieldEncoding.LENGTH_DELIMITED, Linker.class);
    }

    @Override
    public int encodedSize(Linker value) {
      // A null field adds 0, because the STRING adapter skips a null value when sizing and when
      // encoding, so unset fields are absent on the wire.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.encryptUserId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.extJson)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Linker value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.encryptUserId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extJson);
      // The unknown fields are already encoded with their tags, so their raw bytes are written
      // unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Linker decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends. nextTag returns -1 once that point is reached,
      // and endMessage closes the message with the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setEncryptUserId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setExtJson(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // A tag outside 1 to 3 is read with the raw adapter for its wire type and stored
            // rather than skipped, so it reappears when the message is encoded again.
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
    public Linker redact(Linker value) {
      Builder builder = value.newBuilder();
      // No field of Linker is marked as redacted, so redacting only drops the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
