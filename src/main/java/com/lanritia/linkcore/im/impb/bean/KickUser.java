/*
 * Carries a single string userId under tag 1 as an immutable Wire protobuf message. Bytes become
 * an instance through ProtoAdapter_KickUser, which fills a Builder and builds it, and are written
 * back with userId first followed by any unknown fields kept from decoding. newBuilder and build
 * move the state between the immutable message and its mutable Builder.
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

public final class KickUser extends Message<KickUser, KickUser.Builder> {
    public static final ProtoAdapter<KickUser> ADAPTER = new ProtoAdapter_KickUser();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_USERID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String userId;

    public KickUser(String userId) {
        this(userId, ByteString.EMPTY);
    }

    public KickUser(String userId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // userId may be null; every method below handles a missing value.
        this.userId = userId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.userId = userId;
        // Copying unknown fields keeps them in a rebuild that makes no edits.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof KickUser)) return false;
        KickUser o = (KickUser) other;
        // Two null userIds compare equal through Internal.equals; differing unknown bytes make
        // messages unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not computed, so a hash that really is 0 is recomputed every time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // With a null userId this gives u*37 for unknown-field hash u.
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (userId != null) builder.append(", userId=").append(userId);
        // userId "x" gives ", userId=x", which the replace turns into "KickUser{userId=x}"; a null
        // userId gives "KickUser{}".
        return builder.replace(0, 2, "KickUser{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<KickUser, Builder> {
        public String userId;

        /**
         * userId starts null, so nothing is encoded for tag 1 unless it is set.
         */
        public Builder() {
        }

        @Override
        public KickUser build() {
            return new KickUser(userId, super.buildUnknownFields());
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

    public static final class ProtoAdapter_KickUser extends ProtoAdapter<KickUser> {
        public ProtoAdapter_KickUser() {
            super(FieldEncoding.LENGTH_DELIMITED, KickUser.class);
        }

        @Override
        public int encodedSize(KickUser value) {
            // Must equal the bytes written by encode, because Wire uses it for the length prefix
            // when nested; null userId adds 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, KickUser value) throws IOException {
            // A null userId writes nothing; unknown bytes are appended afterwards as they were
            // read.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public KickUser decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; the token must then go to endMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If tag 1 appears more than once, the last value replaces earlier ones.
                    case 1: builder.setUserId(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Other tags are read by their wire type and kept as unknown fields.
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
        public KickUser redact(KickUser value) {
            Builder builder = value.newBuilder();
            // Redaction only clears unknown fields; userId is left in place.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
