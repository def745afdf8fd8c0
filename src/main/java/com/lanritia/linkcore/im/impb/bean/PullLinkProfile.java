/*
 * Represents a protobuf message with no declared fields, so everything a peer sends is kept only
 * as unknown fields. ProtoAdapter_PullLinkProfile decodes every tag into the Builder's
 * unknown-field buffer, build() wraps those bytes in a new instance, and encode writes them back
 * unchanged, so a decode followed by an encode round-trips the payload. Equality, hashing and
 * redaction all work on that same unknown-field buffer.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PullLinkProfile extends Message<PullLinkProfile, PullLinkProfile.Builder> {
    public static final ProtoAdapter<PullLinkProfile> ADAPTER = new ProtoAdapter_PullLinkProfile();

    private static final long serialVersionUID = 0L;

    public PullLinkProfile() {
        this(ByteString.EMPTY);
    }

    public PullLinkProfile(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal only when their retained unknown-field bytes match, since there
        // is nothing else to compare; two empty messages are equal.
        return other == this || (other instanceof PullLinkProfile
                && unknownFields().equals(((PullLinkProfile) other).unknownFields()));
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no fields the builder is empty, and replace(0, 2, ...) on an empty builder simply
        // inserts the prefix, giving "PullLinkProfile{}" every time.
        return builder.replace(0, 2, "PullLinkProfile{").append('}').toString();
    }

    @Override
    public PullLinkProfile.Builder newBuilder() {
        PullLinkProfile.Builder builder = new PullLinkProfile.Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<PullLinkProfile, PullLinkProfile.Builder> {

        @Override
        public PullLinkProfile build() {
            return new PullLinkProfile(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_PullLinkProfile extends ProtoAdapter<PullLinkProfile> {
        public ProtoAdapter_PullLinkProfile() {
            super(FieldEncoding.LENGTH_DELIMITED, PullLinkProfile.class);
        }

        @Override
        public int encodedSize(PullLinkProfile value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PullLinkProfile value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PullLinkProfile decode(ProtoReader reader) throws IOException {
            PullLinkProfile.Builder builder = new PullLinkProfile.Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message, so the loop consumes each field and
            // keeps it verbatim with its tag and encoding.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PullLinkProfile redact(PullLinkProfile value) {
            PullLinkProfile.Builder builder = value.newBuilder();
            // Clearing the unknown fields leaves the redacted copy with no content at all.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
