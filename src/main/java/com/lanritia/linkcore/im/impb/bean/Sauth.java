/*
 * Holds one protobuf message with twelve optional fields, tagged 1 to 12, together with the raw
 * bytes of any fields the schema does not know. Ten fields are strings, one is a 64-bit integer
 * and two are 32-bit integers. Values are collected in the nested Builder, whose build() creates
 * the immutable message, and newBuilder() copies a message back into a Builder so it can be
 * changed and rebuilt. The shared ADAPTER writes a message field by field in tag order and reads
 * bytes back by filling a Builder, so encode and decode must agree on the tag and wire type of
 * every field.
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

public final class Sauth extends Message<Sauth, Sauth.Builder> {
    public static final ProtoAdapter<Sauth> ADAPTER = new ProtoAdapter_Sauth();

    private static final long serialVersionUID = 0L;

    /**
     * These are schema defaults, but decode leaves a field null when its tag is absent instead of
     * filling in these values. Readers of the message must treat null as unset.
     */
    public static final String DEFAULT_MSGID = "";

    public static final Long DEFAULT_MSGTIME = 0L;

    public static final String DEFAULT_APPID = "";

    public static final String DEFAULT_SESSIONID = "";

    public static final String DEFAULT_USERID = "";

    public static final String DEFAULT_ROOMID = "";

    public static final String DEFAULT_CLIENT = "";

    public static final Integer DEFAULT_CLIENTVERSION = 0;

    public static final String DEFAULT_DEVICEID = "";

    public static final String DEFAULT_UA = "";

    public static final String DEFAULT_SRC = "";

    public static final Integer DEFAULT_NETTYPE = 0;

    /**
     * Tag numbers are each field's identity on the wire, and the same number is repeated in the
     * adapter's encodedSize, encode and decode. Renumbering a field stops bytes written under the
     * old number from decoding into it.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String msgId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long msgTime;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appId;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sessionId;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String userid;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String roomid;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer clientVersion;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String deviceId;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ua;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String src;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer netType;

    /**
     * This constructor is for messages with no unknown fields. Any argument may be null, which
     * means that field is left out when encoding.
     */
    public Sauth(String msgId, Long msgTime, String appId, String sessionId
            , String userid, String roomid, String client, Integer clientVersion
            , String deviceId, String ua, String src, Integer netType) {
        this(msgId, msgTime, appId, sessionId, userid, roomid, client, clientVersion, deviceId, ua, src, netType, ByteString.EMPTY);
    }

    public Sauth(String msgId, Long msgTime, String appId, String sessionId
            , String userid, String roomid, String client, Integer clientVersion
            , String deviceId, String ua, String src, Integer netType
            , ByteString unknownFields) {

        // The adapter and unknown bytes go to Wire's Message base, which keeps them for
        // unknownFields() and serialization.
        super(ADAPTER, unknownFields);
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.appId = appId;
        this.sessionId = sessionId;
        this.userid = userid;
        this.roomid = roomid;
        this.client = client;
        this.clientVersion = clientVersion;
        this.deviceId = deviceId;
        this.ua = ua;
        this.src = src;
        this.netType = netType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msgId = msgId;
        builder.msgTime = msgTime;
        builder.appId = appId;
        builder.sessionId = sessionId;
        builder.userid = userid;
        builder.roomid = roomid;
        builder.client = client;
        builder.clientVersion = clientVersion;
        builder.deviceId = deviceId;
        builder.ua = ua;
        builder.src = src;
        builder.netType = netType;
        // Unknown fields are carried over, so a message rebuilt from this builder still re-encodes
        // bytes it did not understand.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Sauth)) return false;
        Sauth o = (Sauth) other;
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(msgId, o.msgId)
                && Internal.equals(msgTime, o.msgTime)
                && Internal.equals(appId, o.appId)
                && Internal.equals(sessionId, o.sessionId)
                && Internal.equals(userid, o.userid)
                && Internal.equals(roomid, o.roomid)
                && Internal.equals(client, o.client)
                && Internal.equals(clientVersion, o.clientVersion)
                && Internal.equals(deviceId, o.deviceId)
                && Internal.equals(ua, o.ua)
                && Internal.equals(src, o.src)
                && Internal.equals(netType, o.netType);
    }

    @Override
    public int hashCode() {
        // The hashCode field is a cache in the Message base, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on each call, which still gives the same
        // answer because every field is final.
        int result = hashCode;
        if (result != 0) return result;
        result = unknownFields().hashCode();
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
        // the line order fixes the result. For example, with h for the unknown bytes and msgId "a"
        // (hash 97), the result after this line is h*37+97, and each later null field only
        // multiplies it by 37.
        result = result * 37 + (msgId != null ? msgId.hashCode() : 0);
        result = result * 37 + (msgTime != null ? msgTime.hashCode() : 0);
        result = result * 37 + (appId != null ? appId.hashCode() : 0);
        result = result * 37 + (sessionId != null ? sessionId.hashCode() : 0);
        result = result * 37 + (userid != null ? userid.hashCode() : 0);
        result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
        result = result * 37 + (client != null ? client.hashCode() : 0);
        result = result * 37 + (clientVersion != null ? clientVersion.hashCode() : 0);
        result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
        result = result * 37 + (ua != null ? ua.hashCode() : 0);
        result = result * 37 + (src != null ? src.hashCode() : 0);
        result = result * 37 + (netType != null ? netType.hashCode() : 0);
        hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (msgId != null) builder.append(", msgId=").append(msgId);
        if (msgTime != null) builder.append(", msgTime=").append(msgTime);
        if (appId != null) builder.append(", appId=").append(appId);
        if (sessionId != null) builder.append(", sessionId=").append(sessionId);
        if (userid != null) builder.append(", userid=").append(userid);
        if (roomid != null) builder.append(", roomid=").append(roomid);
        if (client != null) builder.append(", client=").append(client);
        if (clientVersion != null) builder.append(", clientVersion=").append(clientVersion);
        if (deviceId != null) builder.append(", deviceId=").append(deviceId);
        if (ua != null) builder.append(", ua=").append(ua);
        if (src != null) builder.append(", src=").append(src);
        if (netType != null) builder.append(", netType=").append(netType);
        // Only non-null fields are appended, each prefixed with ", ", and replace(0, 2, ...) swaps
        // that leading ", " for the class name. With msgId "a" and netType 1 the text is ",
        // msgId=a, netType=1", which becomes "Sauth{msgId=a, netType=1}". With every field null
        // the builder is empty, replace clamps to length 0, and the result is "Sauth{}".
        return builder.replace(0, 2, "Sauth{").append('}').toString();
    }

    /**
     * The builder is a mutable holder of the same twelve fields, which start null. The fields are
     * public, so they can be set directly or through the chained setters that decode also uses.
     */
    public static final class Builder extends Message.Builder<Sauth, Builder> {
        public String msgId;

        public Long msgTime;

        public String appId;

        public String sessionId;

        public String userid;

        public String roomid;

        public String client;

        public Integer clientVersion;

        public String deviceId;

        public String ua;

        public String src;

        public Integer netType;

        public Builder() {
        }

        /**
         * Each setter overwrites its field and returns this for chaining. Decode calls them once
         * per tag read, so if a tag repeats in the input the last value wins.
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        @Override
        public Sauth build() {
            // Build performs no checks because every field is optional, so any mix of nulls
            // builds. The collected unknown fields go into the new message.
            return new Sauth(msgId, msgTime, appId, sessionId, userid, roomid, client, clientVersion, deviceId, ua, src, netType, super.buildUnknownFields());
        }

        public Builder setClient(String client) {
            this.client = client;
            return this;
        }

        public Builder setClientVersion(Integer clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setMsgId(String msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder setMsgTime(Long msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        public Builder setNetType(Integer netType) {
            this.netType = netType;
            return this;
        }

        public Builder setRoomid(String roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setSrc(String src) {
            this.src = src;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder setUserid(String userid) {
            this.userid = userid;
            return this;
        }
    }

    public static final class ProtoAdapter_Sauth extends ProtoAdapter<Sauth> {
        public ProtoAdapter_Sauth() {
            // LENGTH_DELIMITED is the framing used when this message is nested inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, Sauth.class);
        }

        @Override
        public int encodedSize(Sauth value) {
            // The size is the sum of each field's tag plus value size, and Wire's
            // encodedSizeWithTag returns 0 for a null value, matching encode, which writes nothing
            // for it. The unknown bytes are counted as they are because they are written
            // unchanged.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgId)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msgTime)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.appId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sessionId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.userid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.roomid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.client)
                    + ProtoAdapter.INT32.encodedSizeWithTag(8, value.clientVersion)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.deviceId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.ua)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.src)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.netType)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Sauth value) throws IOException {
            // Fields are written in tag order and the stored unknown bytes follow them. Null
            // fields are skipped, so an all-null message with no unknown fields encodes to zero
            // bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgId);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msgTime);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appId);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sessionId);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.userid);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.roomid);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.clientVersion);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.deviceId);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ua);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.src);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.netType);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Sauth decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage once the loop ends. Between
            // the two calls, nextTag yields each field's tag and returns -1 at the end of this
            // message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setMsgId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.setAppId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setSessionId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.setUserid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.setRoomid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.setClient(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.setClientVersion(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 9:
                        builder.setDeviceId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.setUa(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.setSrc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.setNetType(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept on the builder. It then survives into unknownFields() and is
                        // written back by encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // This closes the message scope opened above before building, and build cannot fail
            // here because no field is required.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Sauth redact(Sauth value) {
            // No field here is marked as redacted, so redaction keeps every known field and drops
            // only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
