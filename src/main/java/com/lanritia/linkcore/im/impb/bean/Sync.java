/*
 * Holds a message id and a message time as an immutable protobuf message on the Wire runtime, with
 * a mutable Builder to create it and a nested adapter for the wire format. Decoding reads tags
 * into a Builder and then calls build. Encoding writes tag 1, then tag 2, then any preserved
 * unknown bytes. Unset fields stay null rather than taking the DEFAULT_ values, and unknown tags
 * survive a decode and re-encode round trip.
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

public final class Sync extends Message<Sync, Sync.Builder> {
    /**
     * Shared codec that both constructors hand to the Message superclass; all encoding, decoding
     * and sizing of a Sync goes through it.
     */
    public static final ProtoAdapter<Sync> ADAPTER = new ProtoAdapter_Sync();
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_MSGID = "";
    public static final Long DEFAULT_MSG_TIME = 0L;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public final String msgid;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 2
    )
    public final Long msg_time;

    public Sync(String msgid, Long msg_time) {
        this(msgid, msg_time, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the raw bytes of tags this class does not model, so encode can write
     * them back unchanged.
     */
    public Sync(String msgid, Long msg_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msgid = msgid;
        this.msg_time = msg_time;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msgid = this.msgid;
        builder.msg_time = this.msg_time;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Sync)) return false;
        Sync o = (Sync)other;
        // Unknown fields take part in equality, so two messages with the same msgid and msg_time
        // but different unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(msgid, o.msgid)
            && Internal.equals(msg_time, o.msg_time);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that really works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            result = result * 37 + (msg_time != null ? msg_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (msgid != null) builder.append(", msgid=").append(msgid);
        if (msg_time != null) builder.append(", msg_time=").append(msg_time);
        // Each present field adds a leading ", " that the replace turns into the prefix: msgid "a"
        // and msg_time 5 give Sync{msgid=a, msg_time=5}, and with both null the empty builder
        // becomes Sync{}.
        return builder.replace(0, 2, "Sync{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Sync, Builder> {
        public String msgid;

        public Long msg_time;

        public Builder() {
        }

        public Builder setMsgid(String msgid) {
            this.msgid = msgid;
            return this;
        }

        public Builder setMsgTime(Long msg_time) {
            this.msg_time = msg_time;
            return this;
        }


        @Override
        public Sync build() {
            // Attaches the unknown fields collected by addUnknownField during decode or copied in
            // by newBuilder.
            return new Sync(msgid, msg_time, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Sync extends ProtoAdapter<Sync> {

        public ProtoAdapter_Sync() {
            super(FieldEncoding.LENGTH_DELIMITED, Sync.class);
        }

        @Override
        public int encodedSize(Sync value) {
            // Null fields add no bytes, so the size covers only the set fields plus the raw
            // unknown bytes, matching exactly what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Sync value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public com.lanritia.linkcore.im.impb.bean.Sync decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, which are bounded by the
            // token from beginMessage; a repeated tag overwrites the earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.setMsgid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.setMsgTime(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept on the builder instead of being dropped.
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
        public Sync redact(Sync value) {
            // No field is marked redacted, so both known fields are kept and only the unknown
            // fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
