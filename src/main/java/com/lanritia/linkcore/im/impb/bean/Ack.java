/*
 * Ack is a protobuf message holding a string id, a 64-bit time, a boolean flag and a repeated list
 * of MsgLvs entries, and it is turned into and out of wire bytes through the Wire runtime.
 * ProtoAdapter_Ack.decode reads tags into a Builder and calls build, which feeds the full
 * constructor. encode and encodedSize walk the same four tags, then add any unknown fields kept
 * from decoding. newBuilder copies an instance back into a Builder so a changed copy can be made,
 * and redact goes through that same path.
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
import java.util.List;

import okio.ByteString;

public final class Ack extends Message<Ack, Ack.Builder> {
    /**
     * This one shared adapter is handed to every constructor through super, so each instance
     * encodes and decodes with it.
     */
    public static final ProtoAdapter<Ack> ADAPTER = new ProtoAdapter_Ack();

    private static final long serialVersionUID = 0L;
    /**
     * Proto default for msgid; neither the constructor nor decode puts it in place, so an absent
     * field stays null.
     */
    public static final String DEFAULT_MSGID = "";
    public static final Long DEFAULT_MSG_TIME = 0L;
    public static final Boolean DEFAULT_REMAIN = Boolean.FALSE;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String msgid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long msg_time;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean remain;
    @WireField(
            tag = 4,
            adapter = "com.lanritia.linkcore.im.impb.bean.MsgLvs#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgLvs> lvs;

    public Ack(String msgid, Long msg_time, Boolean remain, List<MsgLvs> lvs) {
        this(msgid, msg_time, remain, lvs, ByteString.EMPTY);
    }

    public Ack(String msgid, Long msg_time, Boolean remain, List<MsgLvs> lvs, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msgid = msgid;
        this.msg_time = msg_time;
        this.remain = remain;
        this.lvs = Internal.immutableCopyOf("lvs", lvs);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msgid = this.msgid;
        // The Builder calls this field msgTime while the message calls it msg_time; both hold the
        // same value.
        builder.msgTime = this.msg_time;
        builder.remain = this.remain;
        builder.lvs = Internal.copyOf("lvs", this.lvs);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Ack)) {
            return false;
        } else {
            Ack o = (Ack)other;
            // Unknown fields count toward equality, so two messages with the same known values but
            // different preserved extra bytes are not equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.msgid, o.msgid) && Internal.equals(this.msg_time, o.msg_time) && Internal.equals(this.remain, o.remain) && this.lvs.equals(o.lvs);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that works out to 0 is computed again on each call.
        int result = this.hashCode;
        if (result == 0) {
            // Each part is folded in as result*37 + part: with unknown-field hash u, only msgid
            // set to "a" (hash 97) and an empty lvs (List hash 1), this gives
            // (((u*37+97)*37+0)*37+0)*37+1.
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.msgid != null ? this.msgid.hashCode() : 0);
            result = result * 37 + (this.msg_time != null ? this.msg_time.hashCode() : 0);
            result = result * 37 + (this.remain != null ? this.remain.hashCode() : 0);
            result = result * 37 + this.lvs.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a ", name=value" piece, and the leading ", " of the first piece
        // is overwritten below.
        if (this.msgid != null) {
            builder.append(", msgid=").append(this.msgid);
        }

        if (this.msg_time != null) {
            builder.append(", msg_time=").append(this.msg_time);
        }

        if (this.remain != null) {
            builder.append(", remain=").append(this.remain);
        }

        if (!this.lvs.isEmpty()) {
            builder.append(", lvs=").append(this.lvs);
        }

        // replace(0, 2, ...) turns the first ", " into "Ack{"; if nothing was appended the builder
        // is empty, the end index is clamped to length 0, and the result is "Ack{}".
        return builder.replace(0, 2, "Ack{").append('}').toString();
    }

    public static final class ProtoAdapter_Ack extends ProtoAdapter<Ack> {
        public ProtoAdapter_Ack() {
            super(FieldEncoding.LENGTH_DELIMITED, Ack.class);
        }

        @Override
        public int encodedSize(Ack value) {
            // This has to equal exactly what encode writes, the same four tags plus the raw
            // unknown-field bytes, because a length prefix written from this size must match the
            // bytes that follow.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.remain) + MsgLvs.ADAPTER.asRepeated().encodedSizeWithTag(4, value.lvs) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Ack value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.remain);
            MsgLvs.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.lvs);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Ack decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is what endMessage needs to close this message's bounds
            // once nextTag reports -1 at the end.
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch(tag) {
                        case 1:
                            // A repeated scalar tag overwrites the earlier value, so the last
                            // occurrence on the wire wins.
                            builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.setRemain(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            // This appends rather than replaces, so every tag-4 entry is kept, in
                            // the order read.
                            builder.lvs.add(MsgLvs.ADAPTER.decode(reader));
                            break;
                        default:
                            // An unrecognized tag is read with the raw adapter for its peeked wire
                            // encoding and stored on the builder, so encoding the message again
                            // writes it back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        @Override
        public Ack redact(Ack value) {
            Builder builder = value.newBuilder();
            // Each MsgLvs element in the builder's list is redacted in place, then unknown fields
            // are dropped; msgid, msg_time and remain stay as they were.
            Internal.redactElements(builder.lvs, MsgLvs.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Ack, Builder> {
        public String msgid;
        public Long msgTime;
        public Boolean remain;
        public List<MsgLvs> lvs = Internal.newMutableList();

        public Builder() {
        }

        public Builder setMsgid(String msgid) {
            this.msgid = msgid;
            return this;
        }

        public Builder setMsgTime(Long msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        public Builder setRemain(Boolean remain) {
            this.remain = remain;
            return this;
        }

        @Override
        public Ack build() {
            return new Ack(this.msgid, this.msgTime, this.remain, this.lvs, super.buildUnknownFields());
        }
    }
}
