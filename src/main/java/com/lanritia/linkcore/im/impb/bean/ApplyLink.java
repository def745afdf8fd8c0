/*
 * ApplyLink is a protobuf message with no declared fields, so every tag it decodes is kept as an
 * unknown field and written back unchanged. decode collects those tags into a Builder and build
 * hands the gathered bytes to the constructor. encode and encodedSize deal only in those bytes, so
 * an instance holding none encodes to zero bytes.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ApplyLink extends Message<ApplyLink, ApplyLink.Builder> {
    public static final ProtoAdapter<ApplyLink> ADAPTER = new ProtoAdapter_ApplyLink();

    private static final long serialVersionUID = 0L;

    public ApplyLink() {
        this(ByteString.EMPTY);
    }

    public ApplyLink(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();

        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests only on the preserved unknown-field bytes, since there is nothing else to
        // compare.
        return other == this || (other instanceof ApplyLink
                && unknownFields().equals(((ApplyLink) other).unknownFields()));
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed; the hash is simply
        // that of the unknown-field bytes.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();

            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is always empty here, so replace(0, 2, ...) on zero characters just inserts
        // the name, and the result is "ApplyLink{}" whatever unknown fields are held.
        return builder.replace(0, 2, "ApplyLink{").append('}').toString();
    }

    public static final class ProtoAdapter_ApplyLink extends ProtoAdapter<ApplyLink> {
        public ProtoAdapter_ApplyLink() {
            super(FieldEncoding.LENGTH_DELIMITED, ApplyLink.class);
        }

        @Override
        public int encodedSize(ApplyLink value) {
            // This matches encode because encode writes nothing but these same bytes.
            return  value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ApplyLink value) throws IOException {

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ApplyLink decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Every tag lands here: its wire encoding is peeked, the value is read with the
                // matching raw adapter, and it is stored so it survives encoding again.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
        }

        @Override
        public ApplyLink redact(ApplyLink value) {
            Builder builder = value.newBuilder();
            // Removing the unknown fields leaves an empty message, since there are no known fields
            // to keep.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ApplyLink, Builder> {

        public Builder() {
        }

        @Override
        public ApplyLink build() {
            return new ApplyLink(super.buildUnknownFields());
        }
    }
}
