/*
 * Holds five protobuf message types on the Wire runtime: Kick, ReConn, RetMsg, ServerMsg and
 * SauthRet. Each is an immutable Message with a nested Builder and a ProtoAdapter exposed as
 * ADAPTER. Decoding runs ADAPTER.decode, which reads tags into a fresh Builder and finishes with
 * build(), so input missing a required field fails there instead of yielding a half-filled
 * message. Encoding walks the same tags in the same order through encodedSize and encode, then
 * appends any unknown fields kept from decoding. Every type has a required msgid at tag 1 and
 * msg_time at tag 2, and the getters swap a null field for its DEFAULT_ constant.
 */
package com.lanritia.im.live.im.connector.bean;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 下行协议
 */
public class DownProtos {

    /**
     * Message with only the two shared fields, msgid and msg_time, both required; wire bytes
     * become a Kick through ADAPTER.decode, and Builder.build() checks both fields.
     */
    public static final class Kick extends Message<Kick, Kick.Builder> {
        /**
         * Fixed serial version, so Java serialization of this Message subclass stays compatible
         * while the field layout is unchanged.
         */
        private static final long serialVersionUID = 0L;

        /**
         * One adapter instance per class; both constructors hand it to the Message superclass,
         * which lets the message encode itself through it.
         */
        public static final ProtoAdapter<Kick> ADAPTER = new ProtoAdapter_Kick();

        /**
         * Fallbacks for the getters when a field is null; decode and build() always set required
         * fields, so these only apply to instances made straight through the constructors.
         */
        public static final Long DEFAULT_MSG_TIME = 0L;
        public static final String DEFAULT_MSGID = "";

        /**
         * 消息Id
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String msgid;

        /**
         * 消息时间
         */
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.REQUIRED
        )
        public final Long msg_time;

        /**
         * Shorthand for a message with no unknown fields; unlike Builder.build(), the constructors
         * perform no required-field check.
         */
        public Kick(String msgid, Long msg_time) {
            this(msgid, msg_time, ByteString.EMPTY);
        }

        /**
         * unknownFields carries the raw bytes of tags this class does not model, so encoding the
         * message again writes them back out.
         */
        public Kick(String msgid, Long msg_time, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.msgid = msgid;
            this.msg_time = msg_time;
        }

        /**
         * Gives a mutable copy of this immutable message: every field plus the unknown fields is
         * copied, with msg_time landing in the Builder's msgTime.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.msgid = msgid;
            builder.msgTime = msg_time;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Kick)) {
                return false;
            }
            Kick o = (Kick) other;
            // Unknown fields take part, so two Kicks with equal msgid and msg_time but different
            // extra tags from the wire are not equal; required fields use plain equals.
            return unknownFields().equals(o.unknownFields())
                    && msgid.equals(o.msgid)
                    && msg_time.equals(o.msg_time);
        }

        @Override
        public int hashCode() {
            // hashCode is the cache field inherited from Message, and 0 means not yet computed;
            // with unknown-field hash h, msgid hash m and msg_time 5 the result is (h*37 + m)*37 +
            // 5.
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + msgid.hashCode();
                result = result * 37 + msg_time.hashCode();
                // Cached so later calls skip the arithmetic; a result that happens to be 0 is
                // simply recomputed on each call.
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Each field is appended with a leading comma and space, and the replace below swaps
            // the first two characters for the prefix: ", msgid=a, msg_time=7" becomes
            // "Kick{msgid=a, msg_time=7}".
            builder.append(", msgid=").append(msgid);
            builder.append(", msg_time=").append(msg_time);
            return builder.replace(0, 2, "Kick{").append('}').toString();
        }

        public String getMsgid() {
            // Null-safe read that returns DEFAULT_MSGID when msgid is null.
            return msgid == null ? DEFAULT_MSGID : msgid;
        }

        public long getMsgTime() {
            // Returns a primitive by unboxing either the field or DEFAULT_MSG_TIME, so a null
            // msg_time reads as 0 instead of throwing NullPointerException.
            return msg_time == null ? DEFAULT_MSG_TIME : msg_time;
        }

        /**
         * Mutable holder filled by ADAPTER.decode or by callers through the chained setters;
         * build() reads its public fields directly.
         */
        public static final class Builder extends Message.Builder<Kick, Builder> {
            public String msgid;
            public Long msgTime;


            public Builder() {
            }

            /**
             * Setters return this for chaining and accept null, which leaves the field unset until
             * build() checks it.
             */
            public Builder setMsgid(String msgid) {
                this.msgid = msgid;
                return this;
            }


            public Builder setMsgTime(Long msgTime) {
                this.msgTime = msgTime;
                return this;
            }

            @Override
            public Kick build() {
                // If either field is null, Internal.missingRequiredFields builds an exception
                // naming each missing field and it is thrown, so no Kick is created.
                if (msgid == null || msgTime == null) {
                    throw Internal.missingRequiredFields(msgid, "msgid",
                            msgTime, "msg_time");
                }
                // buildUnknownFields() passes on any unknown tags gathered by decode or copied in
                // by newBuilder.
                return new Kick(msgid, msgTime, buildUnknownFields());
            }
        }

        /**
         * LENGTH_DELIMITED means a Kick embedded in another message is written as a length prefix
         * followed by its encoded bytes.
         */
        public static final class ProtoAdapter_Kick extends ProtoAdapter<Kick> {
            public ProtoAdapter_Kick() {
                super(FieldEncoding.LENGTH_DELIMITED, Kick.class);
            }

            @Override
            public int encodedSize(Kick value) {
                // Must match exactly what encode writes: each field's tag-plus-value size, in the
                // same order, plus the raw length of the kept unknown fields.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Kick value) throws IOException {
                // Known fields go out in tag order 1 then 2, and the unknown-field bytes follow
                // unchanged.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Kick decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage must be passed back to endMessage after the loop,
                // which closes this message's span of the input.
                long token = reader.beginMessage();
                // nextTag yields -1 at the end of this message; a tag that appears twice keeps its
                // last value because the setter overwrites.
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Any tag other than 1 or 2 is read in its own wire encoding and
                            // stored raw, so fields this class lacks survive a decode and
                            // re-encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                // Throws here if the input had no tag 1 or no tag 2.
                return builder.build();
            }

            @Override
            public Kick redact(Kick value) {
                // Produces a copy with only the unknown fields dropped; msgid and msg_time are
                // left as they are.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Carries a host and port pair besides the shared msgid and msg_time; all four fields are
     * required, and build() rejects the message if any is absent.
     */
    public static final class ReConn extends Message<ReConn, ReConn.Builder> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<ReConn> ADAPTER = new ProtoAdapter_ReConn();

        public static final Long DEFAULT_MSG_TIME = 0L;
        public static final String DEFAULT_MSGID = "";
        public static final String DEFAULT_HOST = "";
        /**
         * Getter fallback for port; getPort() unboxes it to 0 when the field is null.
         */
        public static final Integer DEFAULT_PORT = 0;

        /**
         * 消息Id
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String msgid;

        /**
         * 消息时间
         */
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.REQUIRED
        )
        public final Long msg_time;

        /**
         * 主机
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String host;

        /**
         * 主机端口
         */
        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.REQUIRED
        )
        public final Integer port;

        /**
         * Shorthand with empty unknown fields; like the other constructor it accepts nulls, as
         * only Builder.build() enforces the required fields.
         */
        public ReConn(String msgid, Long msg_time, String host, Integer port) {
            this(msgid, msg_time, host, port, ByteString.EMPTY);
        }

        public ReConn(String msgid, Long msg_time, String host, Integer port, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.msgid = msgid;
            this.msg_time = msg_time;
            this.host = host;
            this.port = port;
        }

        @Override
        public Builder newBuilder() {
            // Copies all four fields and the unknown fields, so a changed copy (for example a new
            // port) can be built without touching this instance.
            Builder builder = new Builder();
            builder.msgid = msgid;
            builder.msgTime = msg_time;
            builder.host = host;
            builder.port = port;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ReConn)) {
                return false;
            }
            ReConn o = (ReConn) other;
            // Unknown fields are compared first, then each of the four required fields in turn
            // with plain equals.
            return unknownFields().equals(o.unknownFields())
                    && msgid.equals(o.msgid)
                    && msg_time.equals(o.msg_time)
                    && host.equals(o.host)
                    && port.equals(o.port);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Same 37-multiplier fold over five parts: with hashes h, m, t, s and port 80 the
                // result is (((h*37 + m)*37 + t)*37 + s)*37 + 80.
                result = unknownFields().hashCode();
                result = result * 37 + msgid.hashCode();
                result = result * 37 + msg_time.hashCode();
                result = result * 37 + host.hashCode();
                result = result * 37 + port.hashCode();
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", msgid=").append(msgid);
            builder.append(", msg_time=").append(msg_time);
            builder.append(", host=").append(host);
            builder.append(", port=").append(port);
            // Yields for example "ReConn{msgid=a, msg_time=7, host=x, port=80}" once the leading
            // ", " is replaced by the prefix.
            return builder.replace(0, 2, "ReConn{").append('}').toString();
        }

        public String getMsgid() {
            return msgid == null ? DEFAULT_MSGID : msgid;
        }

        public long getMsgTime() {
            return msg_time == null ? DEFAULT_MSG_TIME : msg_time;
        }

        public String getHost() {
            // Returns DEFAULT_HOST in place of a null host.
            return host == null ? DEFAULT_HOST : host;
        }

        public int getPort() {
            // Unboxes to a primitive int, falling back to DEFAULT_PORT so a null port reads as 0.
            return port == null ? DEFAULT_PORT : port;
        }

        /**
         * The Builder uses msgTime where the message uses msg_time; newBuilder and build() map
         * between the two names.
         */
        public static final class Builder extends Message.Builder<ReConn, Builder> {
            public String msgid;
            public Long msgTime;
            public String host;
            public Integer port;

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

            public Builder setHost(String host) {
                this.host = host;
                return this;
            }

            public Builder setPort(Integer port) {
                this.port = port;
                return this;
            }

            @Override
            public ReConn build() {
                // All four fields are required; any null one is listed by name in the thrown
                // exception.
                if (msgid == null || msgTime == null || host == null || port == null) {
                    throw Internal.missingRequiredFields(msgid, "msgid",
                            msgTime, "msg_time",
                            host, "host",
                            port, "port");
                }
                // Unknown fields collected during decode or copied by newBuilder travel into the
                // new ReConn.
                return new ReConn(msgid, msgTime, host, port, buildUnknownFields());
            }
        }

        public static final class ProtoAdapter_ReConn extends ProtoAdapter<ReConn> {
            public ProtoAdapter_ReConn() {
                super(FieldEncoding.LENGTH_DELIMITED, ReConn.class);
            }

            @Override
            public int encodedSize(ReConn value) {
                // port uses INT32, where a negative value takes a full ten-byte varint and a small
                // one takes a single byte after its tag.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.host)
                        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.port)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, ReConn value) throws IOException {
                // Writes fields in tag order 1 to 4, then the unknown-field bytes, matching the
                // sum in encodedSize.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.host);
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.port);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public ReConn decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage is handed to endMessage after the loop to close this
                // message's section of the input.
                long token = reader.beginMessage();
                // Loops until nextTag gives -1; fields may arrive in any order, and a repeated tag
                // keeps its last value.
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.setHost(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            // Port is read as a protobuf int32.
                            builder.setPort(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Tags 5 and above, or any tag not handled here, are stored raw so
                            // they are re-emitted on encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                // Throws here if any of tags 1 to 4 was missing from the input.
                return builder.build();
            }

            @Override
            public ReConn redact(ReConn value) {
                // Only the unknown fields are cleared; host, port and the shared fields are copied
                // unchanged.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Carries a required int32 ec and an optional string em next to the shared fields; only em may
     * stay null after build(), so every method treats it null-aware.
     */
    public static final class RetMsg extends Message<RetMsg, RetMsg.Builder> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<RetMsg> ADAPTER = new ProtoAdapter_RetMsg();

        public static final Long DEFAULT_MSG_TIME = 0L;
        public static final String DEFAULT_MSGID = "";
        /**
         * getEc() and getEm() fall back to these, so a null em reads as the empty string.
         */
        public static final Integer DEFAULT_EC = 0;
        public static final String DEFAULT_EM = "";

        /**
         * 消息Id
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String msgid;

        /**
         * 消息时间
         */
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.REQUIRED
        )
        public final Long msg_time;

        /**
         * 错误码
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.REQUIRED
        )
        public final Integer ec;

        /**
         * 错误描述
         */
        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public final String em;

        /**
         * Shorthand with no unknown fields; em may be passed as null here.
         */
        public RetMsg(String msgid, Long msg_time, Integer ec, String em) {
            this(msgid, msg_time, ec, em, ByteString.EMPTY);
        }

        public RetMsg(String msgid, Long msg_time, Integer ec, String em, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.msgid = msgid;
            this.msg_time = msg_time;
            this.ec = ec;
            this.em = em;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            // Copies all fields, including a null em, plus the unknown fields into a new Builder.
            builder.msgid = msgid;
            builder.msgTime = msg_time;
            builder.ec = ec;
            builder.em = em;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof RetMsg)) {
                return false;
            }
            RetMsg o = (RetMsg) other;
            // Internal.equals treats two null em values as equal and a null against a non-null em
            // as unequal; the three required fields use plain equals.
            return unknownFields().equals(o.unknownFields())
                    && msgid.equals(o.msgid)
                    && msg_time.equals(o.msg_time)
                    && ec.equals(o.ec)
                    && Internal.equals(em, o.em);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + msgid.hashCode();
                result = result * 37 + msg_time.hashCode();
                result = result * 37 + ec.hashCode();
                // A null em adds 0, so its term is just the running result times 37.
                result = result * 37 + (em != null ? em.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", msgid=").append(msgid);
            builder.append(", msg_time=").append(msg_time);
            builder.append(", ec=").append(ec);
            // em is left out when null; msgid is always appended first, so the leading ", " that
            // replace removes is always present.
            if (em != null) builder.append(", em=").append(em);
            return builder.replace(0, 2, "RetMsg{").append('}').toString();
        }

        public String getMsgid() {
            return msgid == null ? DEFAULT_MSGID : msgid;
        }

        public long getMsgTime() {
            return msg_time == null ? DEFAULT_MSG_TIME : msg_time;
        }


        /**
         * Unboxes ec with DEFAULT_EC as the fallback, so a null ec reads as 0.
         */
        public int getEc() {
            return ec == null ? DEFAULT_EC : ec;
        }

        /**
         * Returns DEFAULT_EM when em was never set, so callers need no null check.
         */
        public String getEm() {
            return em == null ? DEFAULT_EM : em;
        }

        /**
         * Mutable holder for RetMsg; em may remain null through build().
         */
        public static final class Builder extends Message.Builder<RetMsg, Builder> {
            public String msgid;
            public Long msgTime;
            public Integer ec;
            public String em;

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


            public Builder setEc(Integer ec) {
                this.ec = ec;
                return this;
            }


            public Builder setEm(String em) {
                this.em = em;
                return this;
            }

            @Override
            public RetMsg build() {
                // Only msgid, msgTime and ec are required; em is not checked.
                if (msgid == null || msgTime == null || ec == null) {
                    throw Internal.missingRequiredFields(msgid, "msgid", msgTime, "msg_time", ec, "ec");
                }
                // Passes em through as is, null included.
                return new RetMsg(msgid, msgTime, ec, em, buildUnknownFields());
            }
        }

        public static final class ProtoAdapter_RetMsg extends ProtoAdapter<RetMsg> {
            public ProtoAdapter_RetMsg() {
                super(FieldEncoding.LENGTH_DELIMITED, RetMsg.class);
            }

            @Override
            public int encodedSize(RetMsg value) {
                // For a null em, Wire's encodedSizeWithTag adds 0, matching encode, which writes
                // nothing for that tag.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                        + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ec)
                        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.em)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, RetMsg value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ec);
                // A null em writes no tag 4 at all, so a decoder on the other side sees it as
                // unset.
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.em);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public RetMsg decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token pairs with endMessage after the loop to finish this message's span of
                // the input.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.setEc(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            // Tag 4 is optional, so its absence leaves em null without failing
                            // build().
                            builder.setEm(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Tags beyond 4 are kept raw and written back out by encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                // Throws here if the input lacked msgid, msg_time or ec.
                return builder.build();
            }

            @Override
            public RetMsg redact(RetMsg value) {
                // Produces a copy without unknown fields; ec and em are kept as they are.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Wraps an optional opaque byte payload, data, next to the shared fields; the payload is
     * carried as a ByteString and not parsed here.
     */
    public static final class ServerMsg extends Message<ServerMsg, ServerMsg.Builder> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<ServerMsg> ADAPTER = new ProtoAdapter_ServerMsg();

        public static final Long DEFAULT_MSG_TIME = 0L;
        public static final String DEFAULT_MSGID = "";
        /**
         * getData() returns this empty ByteString when data is null, so callers can read its size
         * or bytes without a null check.
         */
        public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

        /**
         * 消息Id
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String msgid;

        /**
         * 消息时间
         */
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.REQUIRED
        )
        public final Long msg_time;

        /**
         * 消息数据
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BYTES"
        )
        public final ByteString data;

        /**
         * Shorthand with no unknown fields; data may be null.
         */
        public ServerMsg(String msgid, Long msg_time, ByteString data) {
            this(msgid, msg_time, data, ByteString.EMPTY);
        }

        public ServerMsg(String msgid, Long msg_time, ByteString data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.msgid = msgid;
            this.msg_time = msg_time;
            this.data = data;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.msgid = msgid;
            builder.msgTime = msg_time;
            // data is an immutable ByteString, so the copy holds the same payload instance.
            builder.data = data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ServerMsg)) {
                return false;
            }
            ServerMsg o = (ServerMsg) other;
            // ByteString equality compares contents, and Internal.equals lets a null data equal
            // only another null data.
            return unknownFields().equals(o.unknownFields())
                    && msgid.equals(o.msgid)
                    && msg_time.equals(o.msg_time)
                    && Internal.equals(data, o.data);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + msgid.hashCode();
                result = result * 37 + msg_time.hashCode();
                // A null data adds 0 to the fold; otherwise the ByteString's content hash is
                // folded in with multiplier 37.
                result = result * 37 + (data != null ? data.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", msgid=").append(msgid);
            builder.append(", msg_time=").append(msg_time);
            // Appends data through ByteString.toString and leaves it out when data is null.
            if (data != null) builder.append(", data=").append(data);
            return builder.replace(0, 2, "ServerMsg{").append('}').toString();
        }

        public String getMsgid() {
            return msgid == null ? DEFAULT_MSGID : msgid;
        }

        public long getMsgTime() {
            return msg_time == null ? DEFAULT_MSG_TIME : msg_time;
        }


        /**
         * Null-safe read of the payload.
         */
        public ByteString getData() {
            return data == null ? DEFAULT_DATA : data;
        }

        /**
         * Mutable holder for ServerMsg; data is optional and may remain null.
         */
        public static final class Builder extends Message.Builder<ServerMsg, Builder> {
            public String msgid;
            public Long msgTime;
            public ByteString data;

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


            public Builder setData(ByteString data) {
                this.data = data;
                return this;
            }

            @Override
            public ServerMsg build() {
                // Only msgid and msgTime are required; a message with no payload still builds.
                if (msgid == null || msgTime == null) {
                    throw Internal.missingRequiredFields(msgid, "msgid", msgTime, "msg_time");
                }
                return new ServerMsg(msgid, msgTime, data, buildUnknownFields());
            }
        }

        public static final class ProtoAdapter_ServerMsg extends ProtoAdapter<ServerMsg> {
            public ProtoAdapter_ServerMsg() {
                super(FieldEncoding.LENGTH_DELIMITED, ServerMsg.class);
            }

            @Override
            public int encodedSize(ServerMsg value) {
                // BYTES writes the tag, a length varint and the raw bytes; a null data adds
                // nothing.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                        + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, ServerMsg value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
                // A null data writes no tag 3, so a decoder sees the payload as unset.
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public ServerMsg decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage pairs with endMessage after the loop, closing this
                // message's span of the input.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            // The payload is read as one length-delimited ByteString, with no
                            // parsing of its contents.
                            builder.setData(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are stored raw so they are written back unchanged
                            // on encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                // Throws here only if msgid or msg_time was missing; tag 3 may be absent.
                return builder.build();
            }

            @Override
            public ServerMsg redact(ServerMsg value) {
                // Produces a copy without unknown fields; the payload bytes are kept.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Carries a required string down_aes_key next to the shared fields; build() rejects a message
     * missing any of the three.
     */
    public static final class SauthRet extends Message<SauthRet, SauthRet.Builder> {
        private static final long serialVersionUID = 0L;

        public static final ProtoAdapter<SauthRet> ADAPTER = new ProtoAdapter_SauthRet();

        public static final Long DEFAULT_MSG_TIME = 0L;
        public static final String DEFAULT_MSGID = "";
        /**
         * Getter fallback used when down_aes_key is null on an instance built through a
         * constructor.
         */
        public static final String DEFAULT_DOWN_AES_KEY = "";

        /**
         * 消息Id
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String msgid;

        /**
         * 消息时间
         */
        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.REQUIRED
        )
        public final Long msg_time;

        /**
         * 下行AES密钥
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public final String down_aes_key;

        /**
         * Shorthand with no unknown fields; the required-field check happens only in
         * Builder.build().
         */
        public SauthRet(String msgid, Long msg_time, String down_aes_key) {
            this(msgid, msg_time, down_aes_key, ByteString.EMPTY);
        }

        public SauthRet(String msgid, Long msg_time, String down_aes_key, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.msgid = msgid;
            this.msg_time = msg_time;
            this.down_aes_key = down_aes_key;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.msgid = msgid;
            builder.msgTime = msg_time;
            // down_aes_key is copied into the Builder field downAesKey, the name build() reads.
            builder.downAesKey = down_aes_key;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SauthRet)) {
                return false;
            }
            SauthRet o = (SauthRet) other;
            // All three required fields use plain equals, after the unknown fields are compared.
            return unknownFields().equals(o.unknownFields())
                    && msgid.equals(o.msgid)
                    && msg_time.equals(o.msg_time)
                    && down_aes_key.equals(o.down_aes_key);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                // Folds msgid, msg_time and down_aes_key in that order with multiplier 37,
                // starting from the unknown-field hash.
                result = result * 37 + msgid.hashCode();
                result = result * 37 + msg_time.hashCode();
                result = result * 37 + down_aes_key.hashCode();
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", msgid=").append(msgid);
            builder.append(", msg_time=").append(msg_time);
            // down_aes_key is appended like the other fields.
            builder.append(", down_aes_key=").append(down_aes_key);
            return builder.replace(0, 2, "SauthRet{").append('}').toString();
        }

        public String getMsgid() {
            return msgid == null ? DEFAULT_MSGID : msgid;
        }

        public long getMsgTime() {
            return msg_time == null ? DEFAULT_MSG_TIME : msg_time;
        }

        /**
         * Returns DEFAULT_DOWN_AES_KEY in place of a null field.
         */
        public String getDownAesKey() {
            return down_aes_key == null ? DEFAULT_DOWN_AES_KEY : down_aes_key;
        }

        /**
         * Mutable holder for SauthRet, using camelCase names for msg_time and down_aes_key.
         */
        public static final class Builder extends Message.Builder<SauthRet, Builder> {
            public String msgid;
            public Long msgTime;
            public String downAesKey;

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


            public Builder setDownAesKey(String downAesKey) {
                this.downAesKey = downAesKey;
                return this;
            }

            @Override
            public SauthRet build() {
                // Any null among the three fields makes missingRequiredFields name it in the
                // exception thrown here.
                if (msgid == null || msgTime == null || downAesKey == null) {
                    throw Internal.missingRequiredFields(msgid, "msgid",
                            msgTime, "msg_time",
                            downAesKey, "down_aes_key");
                }
                return new SauthRet(msgid, msgTime, downAesKey, buildUnknownFields());
            }
        }

        public static final class ProtoAdapter_SauthRet extends ProtoAdapter<SauthRet> {
            public ProtoAdapter_SauthRet() {
                super(FieldEncoding.LENGTH_DELIMITED, SauthRet.class);
            }

            @Override
            public int encodedSize(SauthRet value) {
                // Sums tags 1 to 3 with their values, then the unknown-field bytes, matching
                // encode field for field.
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.down_aes_key)
                        + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SauthRet value) throws IOException {
                // Writes msgid, msg_time and down_aes_key in tag order, followed by the
                // unknown-field bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.down_aes_key);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SauthRet decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token pairs with endMessage after the loop, closing this message's span of
                // the input.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    switch (tag) {
                        case 1:
                            builder.setMsgid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            // Tag 3 is read as a UTF-8 string, the only wire type this adapter
                            // accepts for it.
                            builder.setDownAesKey(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Tags other than 1 to 3 are kept raw for re-encoding.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                // Throws here if the input lacked any of the three required tags.
                return builder.build();
            }

            @Override
            public SauthRet redact(SauthRet value) {
                // Only unknown fields are removed; msgid, msg_time and down_aes_key stay in the
                // redacted copy.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }
}
