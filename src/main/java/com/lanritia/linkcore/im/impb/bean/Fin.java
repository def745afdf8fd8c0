/*
 * Models an immutable protobuf message on the Wire runtime, with a string under tag 1, a 64-bit
 * integer under tag 2 and a repeated MsgLvs field under tag 3. Instances come from the
 * constructors, from Builder.build, or from ProtoAdapter_Fin.decode, which fills a Builder one tag
 * at a time and then builds. Encoding writes the known fields in tag order and then any preserved
 * unknown bytes, so fields this class does not know survive a decode and re-encode. newBuilder
 * copies the state back into a mutable Builder for edits.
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

public final class Fin extends Message<Fin, Fin.Builder> {
    /**
     * Single adapter shared by all instances; each constructor passes it to the Message
     * superclass, which uses it for encoding and redaction.
     */
    public static final ProtoAdapter<Fin> ADAPTER = new ProtoAdapter_Fin();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MSGID = "";

    public static final Long DEFAULT_MSG_TIME = 0L;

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
            adapter = "com.lanritia.linkcore.im.impb.bean.MsgLvs#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgLvs> lvs;

    public Fin(String msgid, Long msg_time, List<MsgLvs> lvs) {
        this(msgid, msg_time, lvs, ByteString.EMPTY);
    }

    public Fin(String msgid, Long msg_time, List<MsgLvs> lvs, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msgid = msgid;
        this.msg_time = msg_time;
        // The "lvs" string only names the field for the Wire helper; the returned list is the one
        // that equals, hashCode, toString and the adapter read.
        this.lvs = Internal.immutableCopyOf("lvs", lvs);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msgid = msgid;
        // The Builder spells this field msgTime while the message uses msg_time; both carry the
        // tag 2 value.
        builder.msgTime = msg_time;
        builder.lvs = Internal.copyOf("lvs", lvs);
        // Carrying the unknown fields over means a Builder built unchanged re-encodes the same
        // extra bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Fin)) return false;
        Fin o = (Fin) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved extra bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(msgid, o.msgid)
                && Internal.equals(msg_time, o.msg_time)
                && lvs.equals(o.lvs);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field inherited from Message where 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call; caching holds because all
        // fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            result = result * 37 + (msg_time != null ? msg_time.hashCode() : 0);
            // The result is ((u*37 + m)*37 + t)*37 + l, where u, m, t and l are the hashes of the
            // unknown fields, msgid, msg_time and lvs, with 0 used for a null field.
            result = result * 37 + lvs.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (msgid != null) builder.append(", msgid=").append(msgid);
        if (msg_time != null) builder.append(", msg_time=").append(msg_time);
        if (!lvs.isEmpty()) builder.append(", lvs=").append(lvs);
        // Replacing the first two characters swaps the leading ", " for "Fin{": msgid "a" and
        // msg_time 5 build ", msgid=a, msg_time=5", which becomes "Fin{msgid=a, msg_time=5}"; with
        // nothing set the buffer is empty and the result is "Fin{}".
        return builder.replace(0, 2, "Fin{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Fin, Builder> {
        public String msgid;

        public Long msgTime;

        public List<MsgLvs> lvs;

        public Builder() {
            // Starting with an empty mutable list lets decode append entries straight into lvs.
            lvs = Internal.newMutableList();
        }

        @Override
        public Fin build() {
            return new Fin(msgid, msgTime, lvs, super.buildUnknownFields());
        }

        public Builder setMsgTime(Long msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        public Builder setMsgid(String msgid) {
            this.msgid = msgid;
            return this;
        }
    }

    public static final class ProtoAdapter_Fin extends ProtoAdapter<Fin> {
        public ProtoAdapter_Fin() {
            super(FieldEncoding.LENGTH_DELIMITED, Fin.class);
        }

        @Override
        public int encodedSize(Fin value) {
            // Must match the byte count that encode writes, because Wire relies on it for the
            // length prefix when a Fin is nested; a null msgid or msg_time adds 0 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                    + MsgLvs.ADAPTER.asRepeated().encodedSizeWithTag(3, value.lvs)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Fin value) throws IOException {
            // Fields go out in tag order 1, 2, 3 and null values are skipped; each MsgLvs element
            // is written as its own tag-3 record.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
            MsgLvs.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.lvs);
            // Unknown fields are appended raw after the known ones, keeping their original bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Fin decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage to close this message;
            // nextTag returns -1 once its bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.setMsgid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.setMsgTime(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag-3 occurrence appends one element, so the list keeps the order the
                    // entries had on the wire.
                    case 3: builder.lvs.add(MsgLvs.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the adapter for its wire type and kept
                        // as an unknown field rather than dropped.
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
        public Fin redact(Fin value) {
            Builder builder = value.newBuilder();
            // Each MsgLvs entry is replaced by its own redacted form and the unknown fields are
            // then discarded; msgid and msg_time pass through unchanged.
            Internal.redactElements(builder.lvs, MsgLvs.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
