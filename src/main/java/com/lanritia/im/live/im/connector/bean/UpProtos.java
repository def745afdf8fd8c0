/*
 * Defines Wire protobuf message classes for upstream frames: an authentication request that can
 * carry a nested link-auth block, and a general client message with an opaque byte payload. Each
 * message is immutable and is built through its Builder, whose build rejects a missing required
 * field. Each class's static ADAPTER computes the encoded size and writes the set fields in
 * ascending tag order, followed by any preserved unknown bytes. Decoding reads tags into a fresh
 * Builder and ends with build, so the same required-field rule applies to parsed input. Tags the
 * code does not recognise are kept and written back out when the message is encoded again.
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
 * Only a namespace for the nested message types; it holds no state of its own.
 */
public class UpProtos {
  /**
   * Authentication request with six required fields (tags 1-4, 7 and 8) and seven optional ones
   * (tags 9-15); no field is declared for tags 5 and 6, so if they arrive they are kept as unknown
   * fields.
   */
  public static final class Sauth extends Message<Sauth, Sauth.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * Single codec instance shared by sizing, encoding, decoding and redaction; the constructors
     * also hand it to the Message base class.
     */
    public static final ProtoAdapter<Sauth> ADAPTER = new ProtoAdapter_Sauth();

    public static final String DEFAULT_MSGID = "";

    public static final Long DEFAULT_MSG_TIME = 0L;

    public static final String DEFAULT_APPID = "";

    public static final String DEFAULT_TOKEN = "";

    public static final String DEFAULT_USERID = "";

    public static final String DEFAULT_ROOMID = "";

    public static final Integer DEFAULT_CLIENTVERSION = 0;

    /**
     * This is the same boxed 0 as DEFAULT_CLIENTVERSION, so an absent netType also reads as 0.
     */
    public static final Integer DEFAULT_NETTYPE = DEFAULT_CLIENTVERSION;

    public static final String DEFAULT_SRC = "";

    public static final String DEFAULT_UA = "";

    public static final String DEFAULT_DEVICEID = "";

    public static final String DEFAULT_CLIENT = "";

    /** message id，must */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String msgid;

    /** message sent time */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long msg_time;

    /** app id */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String appId;

    /** auth token */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String token;

    /** user id */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String userId;

    /** roomid */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String roomId;

    /**
     * Optional string at tag 9; null means the field was not sent.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String client;

    /** client version number */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer clientVersion;

    /** device Id */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String deviceId;

    /** ua info */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ua;

    /** Source */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String src;

    /** network type */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer netType;

    /**
     * Optional nested LinkAuth at tag 15, written length-prefixed by LinkAuth.ADAPTER; null means
     * absent.
     */
    @WireField(
            tag = 15,
            adapter = "com.lanritia.im.live.im.connector.bean.UpProtos.Sauth$LinkAuth#ADAPTER"
    )
    public final LinkAuth linkAuth;

    /**
     * For messages built in code, which have no unknown fields, so it passes ByteString.EMPTY.
     */
    public Sauth(String msgid, Long msg_time, String appId, String token, String userId, String roomId, String client, Integer clientVersion, String deviceId, String ua, String src, Integer netType, LinkAuth linkAuth) {
      this(msgid, msg_time, appId, token, userId, roomId, client, clientVersion, deviceId, ua, src, netType, linkAuth, ByteString.EMPTY);
    }

    /**
     * Stores each reference as given and does no validation; only Builder.build checks the
     * required fields. Direct callers must pass non-null values for msgid through roomId, because
     * equals and hashCode call methods on those fields directly.
     */
    public Sauth(String msgid, Long msg_time, String appId, String token, String userId, String roomId, String client, Integer clientVersion, String deviceId, String ua, String src, Integer netType, LinkAuth linkAuth, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.msgid = msgid;
      this.msg_time = msg_time;
      this.appId = appId;
      this.token = token;
      this.userId = userId;
      this.roomId = roomId;
      this.client = client;
      this.clientVersion = clientVersion;
      this.deviceId = deviceId;
      this.ua = ua;
      this.src = src;
      this.netType = netType;
      this.linkAuth = linkAuth;
    }

    /**
     * Gives "" instead of null so callers need no null check; the other string getters below
     * follow the same rule.
     */
    public String getMsgid() {
      return this.msgid == null ? "" : this.msgid;
    }

    /**
     * Unboxes to a primitive long; a null msg_time returns DEFAULT_MSG_TIME (0) instead of
     * throwing while unboxing.
     */
    public long getMsgTime() {
      return this.msg_time == null ? DEFAULT_MSG_TIME : this.msg_time;
    }

    public String getAppId() {
      return this.appId == null ? "" : this.appId;
    }

    public String getToken() {
      return this.token == null ? "" : this.token;
    }

    public String getUserId() {
      return this.userId == null ? "" : this.userId;
    }

    public String getRoomId() {
      return this.roomId == null ? "" : this.roomId;
    }

    public String getClient() {
      return this.client == null ? "" : this.client;
    }

    /**
     * A null clientVersion reads as 0 through DEFAULT_CLIENTVERSION, so 0 and absent look the same
     * to callers.
     */
    public int getClientVersion() {
      return this.clientVersion == null ? DEFAULT_CLIENTVERSION : this.clientVersion;
    }

    public String getDeviceId() {
      return this.deviceId == null ? "" : this.deviceId;
    }

    public String getUa() {
      return this.ua == null ? "" : this.ua;
    }

    public String getSrc() {
      return this.src == null ? "" : this.src;
    }

    /**
     * A null netType reads as 0, so callers cannot tell a sent 0 from an absent field through this
     * getter.
     */
    public int getNetType() {
      return this.netType == null ? DEFAULT_NETTYPE : this.netType;
    }

    /**
     * Unlike the other getters this returns the raw field, so it is null whenever tag 15 was
     * absent.
     */
    public LinkAuth getLinkAuth() {
      return this.linkAuth;
    }

    @Override
    public Sauth.Builder newBuilder() {
      // Copies every field and the unknown bytes into a new builder, so changes made to the
      // builder do not affect this instance.
      Sauth.Builder builder = new Sauth.Builder();
      builder.msgid = this.msgid;
      // The builder names this field msgTime, while the message keeps the msg_time spelling; both
      // hold tag 2.
      builder.msgTime = this.msg_time;
      builder.appId = this.appId;
      builder.token = this.token;
      builder.userId = this.userId;
      builder.roomId = this.roomId;
      builder.client = this.client;
      builder.clientVersion = this.clientVersion;
      builder.deviceId = this.deviceId;
      builder.ua = this.ua;
      builder.src = this.src;
      builder.netType = this.netType;
      builder.linkAuth = this.linkAuth;
      builder.addUnknownFields(this.unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Sauth)) return false;
      Sauth o = (Sauth) other;
      // Unknown bytes are compared first, so two messages that differ only in unknown fields are
      // unequal. Required fields use plain equals; optional ones use Internal.equals, which treats
      // two nulls as equal.
      return this.unknownFields().equals(o.unknownFields())
              && this.msgid.equals(o.msgid)
              && this.msg_time.equals(o.msg_time)
              && this.appId.equals(o.appId)
              && this.token.equals(o.token)
              && this.userId.equals(o.userId)
              && this.roomId.equals(o.roomId)
              && Internal.equals(this.client, o.client)
              && Internal.equals(this.clientVersion, o.clientVersion)
              && Internal.equals(this.deviceId, o.deviceId)
              && Internal.equals(this.ua, o.ua)
              && Internal.equals(this.src, o.src)
              && Internal.equals(this.netType, o.netType)
              && Internal.equals(this.linkAuth, o.linkAuth);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means not yet computed. Each
      // step multiplies by 37 and adds the next field's hash. For example, if the running value is
      // 2 and the next hash is 5, the result becomes 2*37+5 = 79.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + msgid.hashCode();
        result = result * 37 + msg_time.hashCode();
        result = result * 37 + appId.hashCode();
        result = result * 37 + token.hashCode();
        result = result * 37 + userId.hashCode();
        result = result * 37 + roomId.hashCode();
        // An absent optional field adds 0, so a null field and a field whose hash is 0 both add
        // nothing at this step.
        result = result * 37 + (client != null ? client.hashCode() : 0);
        result = result * 37 + (clientVersion != null ? clientVersion.hashCode() : 0);
        result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
        result = result * 37 + (ua != null ? ua.hashCode() : 0);
        result = result * 37 + (src != null ? src.hashCode() : 0);
        result = result * 37 + (netType != null ? netType.hashCode() : 0);
        result = result * 37 + (linkAuth != null ? linkAuth.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Every entry starts with ", " and the final replace removes the first one. For example, ",
      // msgid=a, msg_time=1, ..." becomes "Sauth{msgid=a, msg_time=1, ...}".
      builder.append(", msgid=");
      builder.append(this.msgid);
      builder.append(", msg_time=");
      builder.append(this.msg_time);
      builder.append(", appId=");
      builder.append(this.appId);
      builder.append(", token=");
      builder.append(this.token);
      builder.append(", userId=");
      builder.append(this.userId);
      builder.append(", roomId=");
      builder.append(this.roomId);
      // Optional fields are printed only when set; the required ones above are always printed.
      if (this.client != null) {
        builder.append(", client=");
        builder.append(this.client);
      }
      if (this.clientVersion != null) {
        builder.append(", clientVersion=");
        builder.append(this.clientVersion);
      }
      if (this.deviceId != null) {
        builder.append(", deviceId=");
        builder.append(this.deviceId);
      }
      if (this.ua != null) {
        builder.append(", ua=");
        builder.append(this.ua);
      }
      if (this.src != null) {
        builder.append(", src=");
        builder.append(this.src);
      }
      if (this.netType != null) {
        builder.append(", netType=");
        builder.append(this.netType);
      }
      if (this.linkAuth != null) {
        builder.append(", linkAuth=");
        builder.append(this.linkAuth);
      }
      // replace(0, 2, ...) needs at least two characters in the buffer, and the required entries
      // are always appended above, so it is never empty here.
      return builder.replace(0, 2, "Sauth{").append('}').toString();
    }

    /**
     * Mutable builder with public fields; newBuilder writes the fields directly, and decode fills
     * them through the setters.
     */
    public static final class Builder extends Message.Builder<Sauth, Sauth.Builder> {
      public String msgid;

      /**
       * Carries the value of the message's msg_time field (tag 2) under a camel-case name.
       */
      public Long msgTime;

      public String appId;

      public String token;

      public String userId;

      public String roomId;

      public String client;

      public Integer clientVersion;

      public String deviceId;

      public String ua;

      public String src;

      public Integer netType;

      public LinkAuth linkAuth;

      /**
       * Each setter only assigns and returns this for chaining; nothing is checked until build.
       */
      public Sauth.Builder setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
      }

      public Sauth.Builder setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
        return this;
      }

      public Sauth.Builder setAppId(String appId) {
        this.appId = appId;
        return this;
      }

      public Sauth.Builder setToken(String token) {
        this.token = token;
        return this;
      }

      public Sauth.Builder setUserId(String userId) {
        this.userId = userId;
        return this;
      }

      public Sauth.Builder setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
      }

      public Sauth.Builder setClient(String client) {
        this.client = client;
        return this;
      }

      public Sauth.Builder setClientVersion(Integer clientVersion) {
        this.clientVersion = clientVersion;
        return this;
      }

      public Sauth.Builder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
      }

      public Sauth.Builder setUa(String ua) {
        this.ua = ua;
        return this;
      }

      public Sauth.Builder setSrc(String src) {
        this.src = src;
        return this;
      }

      public Sauth.Builder setNetType(Integer netType) {
        this.netType = netType;
        return this;
      }

      public Sauth.Builder setLinkAuth(LinkAuth linkAuth) {
        this.linkAuth = linkAuth;
        return this;
      }

      @Override
      public Sauth build() {
        // A null in any of the six required fields throws. missingRequiredFields takes value/name
        // pairs and reports the names whose value is null; if only token and roomId are null, the
        // error names those two.
        if (this.msgid == null || this.msgTime == null || this.appId == null || this.token == null || this.userId == null || this.roomId == null) {
          throw Internal.missingRequiredFields(this.msgid,
                  "msgid",
                  this.msgTime,
                  "msg_time",
                  this.appId,
                  "appId",
                  this.token,
                  "token",
                  this.userId,
                  "userId",
                  this.roomId,
                  "roomId");
        }
        // Optional fields pass through and may be null. buildUnknownFields returns the bytes
        // collected by addUnknownField and addUnknownFields.
        return new Sauth(this.msgid, this.msgTime, this.appId, this.token, this.userId, this.roomId, this.client, this.clientVersion, this.deviceId, this.ua, this.src, this.netType, this.linkAuth, buildUnknownFields());
      }
    }

    /**
     * Codec for Sauth; LENGTH_DELIMITED means that when a Sauth is embedded it is written as a
     * length prefix followed by its body.
     */
    public static final class ProtoAdapter_Sauth extends ProtoAdapter<Sauth> {
      public ProtoAdapter_Sauth() {
        super(FieldEncoding.LENGTH_DELIMITED, Sauth.class);
      }

      @Override
      public int encodedSize(Sauth value) {
        // Adds the tagged size of each field; Wire counts a null field as 0, so absent optional
        // fields add nothing. Unknown bytes are counted as they are. This must match what encode
        // writes, because a length prefix for an embedded Sauth comes from this sum.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.appId)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.token)
                + ProtoAdapter.STRING.encodedSizeWithTag(7, value.userId)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, value.roomId)
                + ProtoAdapter.STRING.encodedSizeWithTag(9, value.client)
                + ProtoAdapter.INT32.encodedSizeWithTag(10, value.clientVersion)
                + ProtoAdapter.STRING.encodedSizeWithTag(11, value.deviceId)
                + ProtoAdapter.STRING.encodedSizeWithTag(12, value.ua)
                + ProtoAdapter.STRING.encodedSizeWithTag(13, value.src)
                + ProtoAdapter.INT32.encodedSizeWithTag(14, value.netType)
                + LinkAuth.ADAPTER.encodedSizeWithTag(15, value.linkAuth)
                + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Sauth value) throws IOException {
        // Fields are written in ascending tag order, and null values are skipped. Any change here
        // needs a matching change in encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.appId);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.userId);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.roomId);
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.client);
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.clientVersion);
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.deviceId);
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.ua);
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.src);
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.netType);
        // Nested message: written as tag 15, then a length taken from LinkAuth's encodedSize, then
        // LinkAuth's own fields.
        LinkAuth.ADAPTER.encodeWithTag(writer, 15, value.linkAuth);
        // Unknown fields are stored as raw bytes that already include their tags, so they are
        // appended after all the known fields.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Sauth decode(ProtoReader reader) throws IOException {
        Sauth.Builder builder = new Sauth.Builder();
        // beginMessage limits reading to this message's bytes; the returned token must go to
        // endMessage to restore the outer limit.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the
        // setter overwrites the first value, so the last one wins.
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
          switch (nextTag) {
            case 1: {
              builder.setMsgid(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
              break;
            }
            case 3: {
              builder.setAppId(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 4: {
              builder.setToken(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 7: {
              builder.setUserId(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 8: {
              builder.setRoomId(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 9: {
              builder.setClient(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 10: {
              builder.setClientVersion(ProtoAdapter.INT32.decode(reader));
              break;
            }
            case 11: {
              builder.setDeviceId(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 12: {
              builder.setUa(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 13: {
              builder.setSrc(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 14: {
              builder.setNetType(ProtoAdapter.INT32.decode(reader));
              break;
            }
            case 15: {
              // Reads the embedded length-prefixed LinkAuth through its adapter, whose build also
              // checks LinkAuth's required fields.
              builder.setLinkAuth(LinkAuth.ADAPTER.decode(reader));
              break;
            }
            // Covers tags 5, 6 and anything above 15. The wire type is peeked, the value is read
            // with the raw adapter for that type, and it is kept in the builder so encode writes
            // it back.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(nextTag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        // build applies the required-field check, so input without, for example, tag 4 fails here
        // rather than returning a partial message.
        return builder.build();
      }

      @Override
      public Sauth redact(Sauth value) {
        Sauth.Builder builder = value.newBuilder();
        // LinkAuth is optional, so it is redacted only when present.
        if (builder.linkAuth != null) {
          builder.linkAuth = LinkAuth.ADAPTER.redact(builder.linkAuth);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Nested link-auth block made of three required strings at tags 1-3; it appears inside Sauth
     * at tag 15.
     */
    public static final class LinkAuth extends Message<LinkAuth, LinkAuth.Builder> {
      private static final long serialVersionUID = 0L;

      /**
       * Shared codec used by Sauth's adapter when sizing, writing, reading and redacting tag 15.
       */
      public static final ProtoAdapter<LinkAuth> ADAPTER = new ProtoAdapter_LinkAuth();

      public static final String DEFAULT_LINKCHANNELID = "";

      public static final String DEFAULT_LINKSESSION = "";

      public static final String DEFAULT_LINKBUSINESSID = "";

      @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING",
              label = WireField.Label.REQUIRED
      )
      public final String linkChannelId;

      @WireField(
              tag = 2,
              adapter = "com.squareup.wire.ProtoAdapter#STRING",
              label = WireField.Label.REQUIRED
      )
      public final String linkSession;

      @WireField(
              tag = 3,
              adapter = "com.squareup.wire.ProtoAdapter#STRING",
              label = WireField.Label.REQUIRED
      )
      public final String linkBusinessId;

      /**
       * For values built in code, which have no unknown fields.
       */
      public LinkAuth(String linkChannelId, String linkSession, String linkBusinessId) {
        this(linkChannelId, linkSession, linkBusinessId, ByteString.EMPTY);
      }

      /**
       * No validation; linkChannelId, linkSession and linkBusinessId must be non-null for equals
       * and hashCode, which call methods on them directly.
       */
      public LinkAuth(String linkChannelId, String linkSession, String linkBusinessId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.linkChannelId = linkChannelId;
        this.linkSession = linkSession;
        this.linkBusinessId = linkBusinessId;
      }

      /**
       * Gives "" for null, as the other two getters do.
       */
      public String getLinkChannelId() {
        return this.linkChannelId == null ? "" : this.linkChannelId;
      }

      public String getLinkSession() {
        return this.linkSession == null ? "" : this.linkSession;
      }

      public String getLinkBusinessId() {
        return this.linkBusinessId == null ? "" : this.linkBusinessId;
      }

      @Override
      public Builder newBuilder() {
        // Copies the three fields and the unknown bytes into a fresh builder.
        Builder builder = new Builder();
        builder.linkChannelId = this.linkChannelId;
        builder.linkSession = this.linkSession;
        builder.linkBusinessId = this.linkBusinessId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkAuth)) return false;
        LinkAuth o = (LinkAuth) other;
        // All three fields are required, so they are compared with plain equals after the unknown
        // bytes.
        return this.unknownFields().equals(o.unknownFields())
                && this.linkChannelId.equals(o.linkChannelId) && this.linkSession.equals(o.linkSession)
                && this.linkBusinessId.equals(o.linkBusinessId);
      }

      @Override
      public int hashCode() {
        // Uses the same lazy cache as Sauth.hashCode: 0 means not computed, and each field is
        // folded in as result*37 + hash.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + linkChannelId.hashCode();
          result = result * 37 + linkSession.hashCode();
          result = result * 37 + linkBusinessId.hashCode();
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", linkChannelId=");
        builder.append(this.linkChannelId);
        builder.append(", linkSession=");
        builder.append(this.linkSession);
        builder.append(", linkBusinessId=");
        builder.append(this.linkBusinessId);
        // Drops the leading ", "; for example, values a, b, c print as "LinkAuth{linkChannelId=a,
        // linkSession=b, linkBusinessId=c}".
        return builder.replace(0, 2, "LinkAuth{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<LinkAuth, Builder> {
        public String linkChannelId;

        public String linkSession;

        public String linkBusinessId;

        public Builder setLinkChannelId(String linkChannelId) {
          this.linkChannelId = linkChannelId;
          return this;
        }

        public Builder setLinkSession(String linkSession) {
          this.linkSession = linkSession;
          return this;
        }

        public Builder setLinkBusinessId(String linkBusinessId) {
          this.linkBusinessId = linkBusinessId;
          return this;
        }

        @Override
        public LinkAuth build() {
          // Throws if any of the three is null; the error names only the fields that are missing.
          if (this.linkChannelId == null || this.linkSession == null || this.linkBusinessId == null) {
            throw Internal.missingRequiredFields(this.linkChannelId, "linkChannelId", this.linkSession, "linkSession", this.linkBusinessId, "linkBusinessId");
          }
          return new LinkAuth(this.linkChannelId, this.linkSession, this.linkBusinessId, buildUnknownFields());
        }
      }

      public static final class ProtoAdapter_LinkAuth extends ProtoAdapter<LinkAuth> {
        public ProtoAdapter_LinkAuth() {
          super(FieldEncoding.LENGTH_DELIMITED, LinkAuth.class);
        }

        @Override
        public int encodedSize(LinkAuth value) {
          // Three tagged strings plus the unknown bytes; this must stay equal to what encode
          // writes, because Sauth's length prefix for tag 15 depends on it.
          return ProtoAdapter.STRING.encodedSizeWithTag(1, value.linkChannelId)
                  + ProtoAdapter.STRING.encodedSizeWithTag(2, value.linkSession)
                  + ProtoAdapter.STRING.encodedSizeWithTag(3, value.linkBusinessId)
                  + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LinkAuth value) throws IOException {
          // Written in tag order 1-3, then the unknown bytes as stored.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.linkChannelId);
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.linkSession);
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.linkBusinessId);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public LinkAuth decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          // The token must be passed to endMessage so that Sauth's decoder can continue after this
          // nested message.
          long token = reader.beginMessage();
          // Reads until the nested length runs out; a repeated tag replaces the earlier value.
          for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
            switch (nextTag) {
              case 1: {
                builder.setLinkChannelId(ProtoAdapter.STRING.decode(reader));
                break;
              }
              case 2: {
                builder.setLinkSession(ProtoAdapter.STRING.decode(reader));
                break;
              }
              case 3: {
                builder.setLinkBusinessId(ProtoAdapter.STRING.decode(reader));
                break;
              }
              // Any tag other than 1-3 is read by its wire type and kept as an unknown field.
              default: {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(nextTag, fieldEncoding, value);
              }
            }
          }
          reader.endMessage(token);
          // Throws if the nested block lacks any of its three fields, which also makes the
          // enclosing Sauth decode fail.
          return builder.build();
        }

        @Override
        public LinkAuth redact(LinkAuth value) {
          // LinkAuth has no nested messages, so redaction only removes the unknown fields.
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }
  }

  /**
   * General upstream message: a required id and send time, plus an optional opaque payload at tag
   * 3 that this code does not interpret.
   */
  public static final class ClientMsg extends Message<ClientMsg, ClientMsg.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ClientMsg> ADAPTER = new ProtoAdapter_ClientMsg();

    public static final String DEFAULT_MSGID = "";

    public static final Long DEFAULT_MSG_TIME = 0L;

    /**
     * Empty byte string, returned by getData when no payload was sent.
     */
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

    /** message id ,must */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String msgid;

    /** message sending time */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long msg_time;

    /** message body */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString data;

    /**
     * For messages built in code, which have no unknown fields.
     */
    public ClientMsg(String msgid, Long msg_time, ByteString data) {
      this(msgid, msg_time, data, ByteString.EMPTY);
    }

    /**
     * Stores the references unchecked; msgid and msg_time must be non-null because equals and
     * hashCode call them directly.
     */
    public ClientMsg(String msgid, Long msg_time, ByteString data, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.msgid = msgid;
      this.msg_time = msg_time;
      this.data = data;
    }

    public String getMsgid() {
      return this.msgid == null ? "" : this.msgid;
    }

    /**
     * A null msg_time reads as 0 rather than failing while unboxing.
     */
    public long getMsgTime() {
      return this.msg_time == null ? DEFAULT_MSG_TIME : this.msg_time;
    }

    /**
     * Gives ByteString.EMPTY for an absent payload, so callers can call size() or other methods
     * without a null check.
     */
    public ByteString getData() {
      return this.data == null ? DEFAULT_DATA : this.data;
    }

    @Override
    public ClientMsg.Builder newBuilder() {
      // Copies the fields and the unknown bytes, so the returned builder can be changed without
      // affecting this message.
      ClientMsg.Builder builder = new ClientMsg.Builder();
      builder.msgid = this.msgid;
      builder.msgTime = this.msg_time;
      builder.data = this.data;
      builder.addUnknownFields(this.unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ClientMsg)) return false;
      ClientMsg o = (ClientMsg) other;
      // The payload is optional and compared with Internal.equals, so two messages without data
      // are equal in that field; ByteString equality compares content.
      return this.unknownFields().equals(o.unknownFields())
              && this.msgid.equals(o.msgid)
              && this.msg_time.equals(o.msg_time)
              && Internal.equals(this.data, o.data);
    }

    @Override
    public int hashCode() {
      // Uses the same lazy cache as the other messages; a missing payload adds 0 at the last step.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + msgid.hashCode();
        result = result * 37 + msg_time.hashCode();
        result = result * 37 + (data != null ? data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", msgid=");
      builder.append(this.msgid);
      builder.append(", msg_time=");
      builder.append(this.msg_time);
      // The payload is printed through ByteString.toString and only when present.
      if (this.data != null) {
        builder.append(", data=");
        builder.append(this.data);
      }
      // Swaps the leading ", " for the class name; for example, ", msgid=x, msg_time=5" becomes
      // "ClientMsg{msgid=x, msg_time=5}".
      return builder.replace(0, 2, "ClientMsg{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientMsg, ClientMsg.Builder> {
      public String msgid;

      public Long msgTime;

      public ByteString data;

      public ClientMsg.Builder setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
      }

      public ClientMsg.Builder setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
        return this;
      }

      public ClientMsg.Builder setData(ByteString data) {
        this.data = data;
        return this;
      }

      @Override
      public ClientMsg build() {
        // Only msgid and msgTime are required; a null data is allowed and passes through as
        // absent.
        if (this.msgid == null || this.msgTime == null) {
          throw Internal.missingRequiredFields(this.msgid, "msgid", this.msgTime, "msg_time");
        }
        return new ClientMsg(this.msgid, this.msgTime, this.data, buildUnknownFields());
      }
    }

    public static final class ProtoAdapter_ClientMsg extends ProtoAdapter<ClientMsg> {
      public ProtoAdapter_ClientMsg() {
        super(FieldEncoding.LENGTH_DELIMITED, ClientMsg.class);
      }

      @Override
      public int encodedSize(ClientMsg value) {
        // The BYTES size is the tag plus a length prefix plus the payload length; a null data adds
        // 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time)
                + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data)
                + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ClientMsg value) throws IOException {
        // Writes tags 1-3 in order, skipping null values, then the unknown bytes as stored.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.msgid);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.msg_time);
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ClientMsg decode(ProtoReader reader) throws IOException {
        ClientMsg.Builder builder = new ClientMsg.Builder();
        // beginMessage and endMessage bracket this message, so the reader stops at its end and
        // then restores the outer limit.
        long token = reader.beginMessage();
        // Reads until nextTag returns -1; a repeated tag keeps only its last value.
        for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
          switch (nextTag) {
            case 1: {
              builder.setMsgid(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.setMsgTime(ProtoAdapter.INT64.decode(reader));
              break;
            }
            case 3: {
              builder.setData(ProtoAdapter.BYTES.decode(reader));
              break;
            }
            // Any tag other than 1-3 is read by its wire type and kept, so encode can write it
            // back.
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(nextTag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        // Fails if tag 1 or 2 was missing from the input.
        return builder.build();
      }

      @Override
      public ClientMsg redact(ClientMsg value) {
        // data is the only payload field and it is kept; redaction only removes the unknown
        // fields.
        ClientMsg.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
