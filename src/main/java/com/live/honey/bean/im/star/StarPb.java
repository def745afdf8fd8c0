package com.live.honey.bean.im.star;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StarPb {

  public interface SKNoticeOrBuilder extends MessageLiteOrBuilder {
    long getMsgTime();

    String getMsgid();
    ByteString getMsgidBytes();
  }

  private StarPb() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public interface SKUserOrBuilder extends MessageLiteOrBuilder {

    String getUid();
    ByteString getUidBytes();

    String getName();
    ByteString getNameBytes();

    String getAvatar();
    ByteString getAvatarBytes();

    String getBubble();
    ByteString getBubbleBytes();
  }
  public static final class SKUser extends com.google.protobuf.GeneratedMessageLite<SKUser, SKUser.Builder> implements SKUserOrBuilder {
    private SKUser() {
      uid_ = "";
      name_ = "";
      avatar_ = "";
      bubble_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;

    @Override
    public String getUid() {
      return uid_;
    }
    @Override
    public com.google.protobuf.ByteString getUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    private void clearUid() {
      uid_ = getDefaultInstance().getUid();
    }
    private void setUid(String string) {
      string.getClass();
      uid_ = string;
    }
    private void setUidBytes(
        com.google.protobuf.ByteString string) {
      string.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(string);
      uid_ = string.toStringUtf8();
    }
    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;

    @Override
    public String getName() {
      return name_;
    }
    @Override
    public com.google.protobuf.ByteString getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void clearName() {
      name_ = getDefaultInstance().getName();
    }
    private void setName(String string) {
      string.getClass();
      name_ = string;
    }
    private void setNameBytes(
        com.google.protobuf.ByteString string) {
      string.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(string);
      name_ = string.toStringUtf8();
    }
    public static final int AVATAR_FIELD_NUMBER = 3;
    private String avatar_;

    @Override
    public String getAvatar() {
      return avatar_;
    }
    @Override
    public com.google.protobuf.ByteString getAvatarBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
    }
    private void clearAvatar() {
      avatar_ = getDefaultInstance().getAvatar();
    }
    private void setAvatar(String string) {
      string.getClass();
      avatar_ = string;
    }
    private void setAvatarBytes(
        com.google.protobuf.ByteString string) {
      string.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(string);
      avatar_ = string.toStringUtf8();
    }
    public static final int BUBBLE_FIELD_NUMBER = 4;
    private String bubble_;

    @Override
    public String getBubble() {
      return bubble_;
    }
    @Override
    public com.google.protobuf.ByteString getBubbleBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bubble_);
    }
    private void clearBubble() {
      bubble_ = getDefaultInstance().getBubble();
    }
    private void setBubble(String string) {
      string.getClass();
      bubble_ = string;
    }
    private void setBubbleBytes(
        com.google.protobuf.ByteString string) {
      string.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(string);
      bubble_ = string.toStringUtf8();
    }
    public static SKUser parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKUser parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKUser parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKUser parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKUser parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKUser parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKUser parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SKUser parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKUser parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SKUser parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKUser parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SKUser parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SKUser prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            SKUser, Builder> implements SKUserOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getUid() {
        return instance.getUid();
      }

      @Override
      public com.google.protobuf.ByteString
      getUidBytes() {
        return instance.getUidBytes();
      }

      public Builder setUid(String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      public Builder setUidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      @Override
      public String getName() {
        return instance.getName();
      }

      @Override
      public com.google.protobuf.ByteString
      getNameBytes() {
        return instance.getNameBytes();
      }

      public Builder setName(String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }

      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @Override
      public String getAvatar() {
        return instance.getAvatar();
      }

      @Override
      public com.google.protobuf.ByteString
      getAvatarBytes() {
        return instance.getAvatarBytes();
      }

      public Builder setAvatar(String value) {
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }

      public Builder clearAvatar() {
        copyOnWrite();
        instance.clearAvatar();
        return this;
      }

      public Builder setAvatarBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAvatarBytes(value);
        return this;
      }

      @Override
      public String getBubble() {
        return instance.getBubble();
      }

      @Override
      public com.google.protobuf.ByteString
      getBubbleBytes() {
        return instance.getBubbleBytes();
      }

      public Builder setBubble(String value) {
        copyOnWrite();
        instance.setBubble(value);
        return this;
      }

      public Builder clearBubble() {
        copyOnWrite();
        instance.clearBubble();
        return this;
      }

      public Builder setBubbleBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBubbleBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SKUser();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "uid_",
              "name_",
              "avatar_",
              "bubble_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                  "\u0003\u0208\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SKUser> parser = PARSER;
          if (parser == null) {
            synchronized (SKUser.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SKUser>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final SKUser DEFAULT_INSTANCE = new SKUser();
    static {
      GeneratedMessageLite.registerDefaultInstance(SKUser.class, DEFAULT_INSTANCE);
    }
    public static SKUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SKUser> PARSER;

    public static Parser<SKUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public static final class SKNotice extends com.google.protobuf.GeneratedMessageLite<SKNotice, SKNotice.Builder> implements SKNoticeOrBuilder {
    private SKNotice() {
      msgid_ = "";
    }
    public static final int MSGID_FIELD_NUMBER = 1;
    private String msgid_;

    @Override
    public String getMsgid() {
      return msgid_;
    }
    @Override
    public com.google.protobuf.ByteString getMsgidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msgid_);
    }
    private void clearMsgid() {
      msgid_ = getDefaultInstance().getMsgid();
    }
    private void setMsgid(String string) {
      string.getClass();
      msgid_ = string;
    }
    private void setMsgidBytes(
        com.google.protobuf.ByteString string) {
      string.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(string);
      msgid_ = string.toStringUtf8();
    }
    public static final int MSG_TIME_FIELD_NUMBER = 2;
    private long msgTime_;

    @Override
    public long getMsgTime() {
      return msgTime_;
    }
    private void clearMsgTime() {
      msgTime_ = 0L;
    }
    private void setMsgTime(long value) {
      msgTime_ = value;
    }
    public static SKNotice parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKNotice parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKNotice parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKNotice parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKNotice parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKNotice parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKNotice parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SKNotice parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKNotice parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SKNotice parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKNotice parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SKNotice parseFrom(
        CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SKNotice prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            SKNotice, Builder> implements SKNoticeOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getMsgid() {
        return instance.getMsgid();
      }

      @Override
      public com.google.protobuf.ByteString
      getMsgidBytes() {
        return instance.getMsgidBytes();
      }

      public Builder setMsgid(String value) {
        copyOnWrite();
        instance.setMsgid(value);
        return this;
      }

      public Builder clearMsgid() {
        copyOnWrite();
        instance.clearMsgid();
        return this;
      }

      public Builder setMsgidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgidBytes(value);
        return this;
      }

      @Override
      public long getMsgTime() {
        return instance.getMsgTime();
      }

      public Builder setMsgTime(long value) {
        copyOnWrite();
        instance.setMsgTime(value);
        return this;
      }

      public Builder clearMsgTime() {
        copyOnWrite();
        instance.clearMsgTime();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SKNotice();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "msgid_",
              "msgTime_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SKNotice> parser = PARSER;
          if (parser == null) {
            synchronized (SKNotice.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SKNotice>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static final SKNotice DEFAULT_INSTANCE = new SKNotice();
    static {
      GeneratedMessageLite.registerDefaultInstance(SKNotice.class, DEFAULT_INSTANCE);
    }
    public static SKNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SKNotice> PARSER;

    public static Parser<SKNotice> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
