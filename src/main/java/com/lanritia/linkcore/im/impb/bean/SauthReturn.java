/*
 * Holds a protobuf message with three required fields and any unknown fields: a string msgid at
 * tag 1, a string down_aes_key at tag 2 and a 64-bit server_time at tag 3. The Builder refuses to
 * build until all three are set. The ADAPTER's decode finishes through build(), so bytes missing
 * any of the three tags fail to decode instead of giving a partial message. Encoding writes the
 * three fields in tag order, followed by the preserved unknown bytes.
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

public final class SauthReturn extends Message<SauthReturn, SauthReturn.Builder> {
    public static final ProtoAdapter<SauthReturn> ADAPTER = new ProtoAdapter_SauthReturn();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MSGID = "";

    public static final String DEFAULT_DOWN_AES_KEY = "";

    public static final Long DEFAULT_SERVER_TIME = 0L;

    /**
     * REQUIRED is recorded in Wire's field metadata, but the check that actually runs is the null
     * test in Builder.build().
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String msgid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String down_aes_key;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long server_time;

    public SauthReturn(String msgid, String down_aes_key, Long server_time) {
        this(msgid, down_aes_key, server_time, ByteString.EMPTY);
    }

    public SauthReturn(String msgid, String down_aes_key, Long server_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msgid = msgid;
        this.down_aes_key = down_aes_key;
        this.server_time = server_time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msgid = msgid;
        builder.down_aes_key = down_aes_key;
        builder.server_time = server_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SauthReturn)) return false;
        SauthReturn o = (SauthReturn) other;
        // Fields are compared with plain equals and hashed without null checks. Instances made by
        // build() or decode always have all three fields set, because build() rejects nulls.
        return unknownFields().equals(o.unknownFields())
                && msgid.equals(o.msgid)
                && down_aes_key.equals(o.down_aes_key)
                && server_time.equals(o.server_time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The cache works as in the other messages, with 0 meaning not yet computed. With h for
        // the unknown bytes, the result is ((h*37 + hash(msgid))*37 + hash(down_aes_key))*37 +
        // hash(server_time).
        if (result != 0) return result;
        result = unknownFields().hashCode();
        result = result * 37 + msgid.hashCode();
        result = result * 37 + down_aes_key.hashCode();
        result = result * 37 + server_time.hashCode();
        hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", msgid=").append(msgid);
        builder.append(", down_aes_key=").append(down_aes_key);
        builder.append(", server_time=").append(server_time);
        // All three fields are appended without null checks, and replace(0, 2, ...) swaps the
        // leading ", " for the class name. For example, the output is "SauthReturn{msgid=m,
        // down_aes_key=k, server_time=5}".
        return builder.replace(0, 2, "SauthReturn{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SauthReturn, Builder> {
        public String msgid;

        public String down_aes_key;

        public Long server_time;

        public Builder() {
        }

        @Override
        public SauthReturn build() {
            // A missing field throws through Internal.missingRequiredFields, whose message names
            // every absent field. If only msgid is set, both down_aes_key and server_time are
            // reported. Decode ends here too, so input missing any of the three tags throws.
            if (msgid == null
                    || down_aes_key == null
                    || server_time == null) {
                throw Internal.missingRequiredFields(msgid, "msgid",
                        down_aes_key, "down_aes_key", server_time, "server_time");
            }
            return new SauthReturn(msgid, down_aes_key, server_time, super.buildUnknownFields());
        }

        public Builder setDown_aes_key(String down_aes_key) {
            this.down_aes_key = down_aes_key;
            return this;
        }

        public Builder setMsgid(String msgid) {
            this.msgid = msgid;
            return this;
        }

        public Builder setServer_time(Long server_time) {
            this.server_time = server_time;
            return this;
        }
    }

    public static final class ProtoAdapter_SauthReturn extends ProtoAdapter<SauthReturn> {
        public ProtoAdapter_SauthReturn() {
            super(FieldEncoding.LENGTH_DELIMITED, SauthReturn.class);
        }

        @Override
        public int encodedSize(SauthReturn value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.down_aes_key)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.server_time)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SauthReturn value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.down_aes_key);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.server_time);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SauthReturn decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag overwrites the earlier value. Unknown tags are kept as raw values so
            // that encode writes them back.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setDown_aes_key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setServer_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // endMessage must receive the token from beginMessage. The required-field check
            // happens only afterwards, in build().
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SauthReturn redact(SauthReturn value) {
            // Redaction keeps all three required fields, which a message from build() or decode
            // already has, so rebuilding succeeds. Only the unknown bytes are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
