/*
 * ConfirmLink is a protobuf message with one string field, userId, under tag 1, plus any unknown
 * fields kept from decoding. decode reads tags into a Builder, setting userId for tag 1 and
 * storing anything else as unknown, and build passes both to the full constructor. encode and
 * encodedSize cover the same tag and bytes, and newBuilder copies an instance back for changes or
 * redaction.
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

public final class ConfirmLink extends Message<ConfirmLink, ConfirmLink.Builder> {
    public static final ProtoAdapter<ConfirmLink> ADAPTER = new ProtoAdapter_ConfirmLink();

    private static final long serialVersionUID = 0L;
    /**
     * Proto default for userId; the constructor and decode never substitute it, so a message
     * without tag 1 has a null userId.
     */
    public static final String DEFAULT_USERID = "";
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String userId;

    public ConfirmLink(String userId) {
        this(userId, ByteString.EMPTY);
    }

    public ConfirmLink(String userId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.userId = userId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.userId = this.userId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ConfirmLink)) {
            return false;
        } else {
            ConfirmLink o = (ConfirmLink)other;
            // Equal only if both the unknown-field bytes and userId match, with two null userIds
            // counting as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.userId, o.userId);
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed; with unknown-field
        // hash u and userId "a" (hash 97) the result is u*37 + 97, and a null userId adds 0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null userId is left out, so the first piece, if any, starts with ", ", which the
        // replace below overwrites with "ConfirmLink{".
        if (this.userId != null) {
            builder.append(", userId=").append(this.userId);
        }

        return builder.replace(0, 2, "ConfirmLink{").append('}').toString();
    }

    public static final class ProtoAdapter_ConfirmLink extends ProtoAdapter<ConfirmLink> {
        public ProtoAdapter_ConfirmLink() {
            super(FieldEncoding.LENGTH_DELIMITED, ConfirmLink.class);
        }

        @Override
        public int encodedSize(ConfirmLink value) {
            // The tagged userId size plus the unknown-field bytes, the same parts encode writes,
            // so the two agree.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConfirmLink value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConfirmLink decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage gives a token that endMessage needs to close this message's bounds when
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
                        // If tag 1 appears more than once, each setUserId overwrites the last, so
                        // the final value wins.
                        builder.setUserId(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 are read with the raw adapter for their peeked
                        // encoding and stored, so they are written back on encoding again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public ConfirmLink redact(ConfirmLink value) {
            // Only unknown fields are dropped; userId is kept as it is.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ConfirmLink, Builder> {
        public String userId;

        public Builder() {
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public ConfirmLink build() {
            return new ConfirmLink(this.userId, super.buildUnknownFields());
        }
    }
}
