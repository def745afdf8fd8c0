/*
 * Carries a single string userId under tag 1 as an immutable Wire protobuf message.
 * ProtoAdapter_InviteLink turns bytes into an instance through a Builder and writes it back,
 * keeping fields it does not recognise as raw unknown bytes so they are re-emitted after userId.
 * newBuilder copies an instance back into a mutable Builder for changes.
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

public final class InviteLink extends Message<InviteLink, InviteLink.Builder> {
    public static final ProtoAdapter<InviteLink> ADAPTER = new ProtoAdapter_InviteLink();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String userId;

    public InviteLink(String userId) {
        this(userId, ByteString.EMPTY);
    }

    public InviteLink(String userId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // userId may stay null; equals, hashCode, toString and the adapter each handle that case.
        this.userId = userId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.userId = userId;
        // Unknown fields travel into the Builder, so build without edits keeps the extra bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InviteLink)) return false;
        InviteLink o = (InviteLink) other;
        // Internal.equals treats two null userIds as equal; unknown fields also have to match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
        // The inherited cache uses 0 for not computed, so a hash that works out to 0 is recomputed
        // on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null userId adds 0, so the result is u*37 + 0 for unknown-field hash u.
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (userId != null) builder.append(", userId=").append(userId);
        // With userId set to "x" the buffer ", userId=x" becomes "InviteLink{userId=x}"; with
        // userId null the empty buffer gives "InviteLink{}".
        return builder.replace(0, 2, "InviteLink{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<InviteLink, Builder> {
        public String userId;

        /**
         * No defaults are set, so userId starts null and an unset Builder encodes nothing under
         * tag 1.
         */
        public Builder() {
        }

        @Override
        public InviteLink build() {
            return new InviteLink(userId, super.buildUnknownFields());
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

    public static final class ProtoAdapter_InviteLink extends ProtoAdapter<InviteLink> {
        public ProtoAdapter_InviteLink() {
            super(FieldEncoding.LENGTH_DELIMITED, InviteLink.class);
        }

        @Override
        public int encodedSize(InviteLink value) {
            // Must match the bytes encode writes, since Wire uses it for the length prefix when
            // nested; a null userId counts as 0 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, InviteLink value) throws IOException {
            // A null userId is skipped; unknown bytes follow unchanged.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public InviteLink decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1, and endMessage must receive the same token
            // beginMessage returned.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A second tag-1 record overwrites the first, so the last userId on the wire
                    // wins.
                    case 1: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded by their wire type and stored as unknown
                        // fields.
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
        public InviteLink redact(InviteLink value) {
            // Only the unknown fields are dropped; userId is kept as it is.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
