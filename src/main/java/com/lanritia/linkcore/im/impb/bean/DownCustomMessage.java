/*
 * DownCustomMessage is a protobuf message with one 32-bit integer field, type, under tag 1, plus
 * any unknown fields kept from decoding. decode reads tags into a Builder, setting type for tag 1
 * and storing other tags as unknown, and build passes both to the full constructor. encode and
 * encodedSize cover the same tag and unknown bytes, and newBuilder copies an instance back for
 * changes or redaction.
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

public final class DownCustomMessage extends Message<DownCustomMessage, DownCustomMessage.Builder> {
    public static final ProtoAdapter<DownCustomMessage> ADAPTER = new ProtoAdapter_DownCustomMessage();

    private static final long serialVersionUID = 0L;
    /**
     * Proto default for type; neither the constructor nor decode substitutes it, so a message
     * without tag 1 has a null type.
     */
    public static final Integer DEFAULT_TYPE = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer type;

    public DownCustomMessage(Integer type) {
        this(type, ByteString.EMPTY);
    }

    public DownCustomMessage(Integer type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof DownCustomMessage)) {
            return false;
        } else {
            DownCustomMessage o = (DownCustomMessage)other;
            // Equal only if the unknown-field bytes match and the two type values are equal, with
            // two nulls counting as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.type, o.type);
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed; with unknown-field
        // hash u and type 5 (Integer hash 5) the result is u*37 + 5.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null type adds nothing, which leaves the builder empty, and the replace below then
        // gives "DownCustomMessage{}".
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        return builder.replace(0, 2, "DownCustomMessage{").append('}').toString();
    }

    public static final class ProtoAdapter_DownCustomMessage extends ProtoAdapter<DownCustomMessage> {
        public ProtoAdapter_DownCustomMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, DownCustomMessage.class);
        }

        @Override
        public int encodedSize(DownCustomMessage value) {
            // INT32 uses a varint, so the size depends on the value: type 5 takes one key byte
            // plus one value byte, 2 in all, while a negative type such as -1 takes the key byte
            // plus 10 value bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DownCustomMessage value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DownCustomMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is what endMessage needs to finish this message once
            // nextTag returns -1.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one read is
                        // kept.
                        builder.setType(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its peeked encoding and
                        // kept on the builder, so it is encoded again unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public DownCustomMessage redact(DownCustomMessage value) {
            Builder builder = value.newBuilder();
            // Redaction keeps type and removes only the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DownCustomMessage, Builder> {
        public Integer type;

        public Builder() {
        }

        public Builder setType(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public DownCustomMessage build() {
            return new DownCustomMessage(this.type, super.buildUnknownFields());
        }
    }
}
