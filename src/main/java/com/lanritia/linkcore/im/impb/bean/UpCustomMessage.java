/*
 * Wraps a single integer type field as an immutable protobuf message on the Wire runtime, with a
 * Builder to create it and a nested adapter for the wire format. The adapter's decode fills a
 * Builder tag by tag and then builds the message. Encode writes tag 1 followed by any preserved
 * unknown bytes, so fields this class does not know survive a round trip. An absent type decodes
 * to null rather than DEFAULT_TYPE.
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
 * 自定义消息Bean--UpCustomMessage类
 */
public final class UpCustomMessage extends Message<UpCustomMessage, UpCustomMessage.Builder> {
    /**
     * Codec that the constructors pass to the superclass and that every encode, decode and size
     * computation uses.
     */
    public static final ProtoAdapter<UpCustomMessage> ADAPTER = new ProtoAdapter_UpCustomMessage();
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        tag = 1
    )
    public final Integer type;

    public UpCustomMessage(Integer type) {
        this(type, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags not modelled here; the one-argument constructor
     * passes an empty ByteString.
     */
    public UpCustomMessage(Integer type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        // Copying the unknown fields keeps them when a modified copy is built from this builder.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpCustomMessage)) return false;
        UpCustomMessage o = (UpCustomMessage)other;
        // Unknown bytes count toward equality as well as type, so equal types with different
        // unrecognised data compare unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(type, o.type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The result is cached in the inherited hashCode field, where 0 means not yet
            // computed; it is the unknown-field hash times 37 plus the type's hash.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (type != null) builder.append(", type=").append(type);
        // With type null nothing is appended, and the replace on the empty builder still yields
        // UpCustomMessage{}; with type 2 it yields UpCustomMessage{type=2}.
        return builder.replace(0, 2, "UpCustomMessage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UpCustomMessage, Builder> {
        public Integer type;

        public Builder() {
        }

        public Builder setType(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public UpCustomMessage build() {
            return new UpCustomMessage(type, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_UpCustomMessage extends ProtoAdapter<UpCustomMessage> {

        public ProtoAdapter_UpCustomMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, UpCustomMessage.class);
        }

        @Override
        public int encodedSize(UpCustomMessage message) {
            // A null type adds no bytes, so a message with no type has just the size of its
            // unknown bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, message.type)
                + message.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpCustomMessage message) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, message.type);
            writer.writeBytes(message.unknownFields());
        }

        @Override
        public UpCustomMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // If tag 1 appears more than once, setType overwrites the earlier value, so the last
            // occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.setType(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Other tags are decoded by their wire type and stored on the builder so
                        // encode can write them back later.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UpCustomMessage redact(UpCustomMessage message) {
            // Only the unknown fields are cleared; type is kept because it is not marked redacted.
            Builder builder = message.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
