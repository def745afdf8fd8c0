/*
 * Represents a protobuf message with no declared fields, so its whole content is the unknown-field
 * bytes. Decode collects those bytes and encode writes them back unchanged. Equality, hashing and
 * size all reduce to those bytes. Redact returns an empty message.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SuccessLink extends Message<SuccessLink, SuccessLink.Builder> {
    public static final ProtoAdapter<SuccessLink> ADAPTER = new ProtoAdapter_SuccessLink();

    private static final long serialVersionUID = 0L;

    public SuccessLink() {
        this(ByteString.EMPTY);
    }

    public SuccessLink(ByteString unknownFields) {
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
        // Two instances are equal exactly when their unknown bytes match, so an empty message
        // equals any other empty one.
        return other == this || (other instanceof SuccessLink
                && unknownFields().equals(((SuccessLink) other).unknownFields()));
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is empty, so replace clamps its end to length 0 and inserts the prefix,
        // which always gives "SuccessLink{}".
        return builder.replace(0, 2, "SuccessLink{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SuccessLink, Builder> {
        public Builder() {
        }

        @Override
        public SuccessLink build() {
            return new SuccessLink(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SuccessLink extends ProtoAdapter<SuccessLink> {
        public ProtoAdapter_SuccessLink() {
            super(FieldEncoding.LENGTH_DELIMITED, SuccessLink.class);
        }

        @Override
        public int encodedSize(SuccessLink value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SuccessLink value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SuccessLink decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag is unknown here, so each field is read with the raw adapter for its wire
            // type and stored. An empty payload gives a message with no unknown fields.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SuccessLink redact(SuccessLink value) {
            // Clearing the unknown fields leaves nothing, so redact always returns a message that
            // encodes to zero bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
