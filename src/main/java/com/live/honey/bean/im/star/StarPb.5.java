package com.live.honey.bean.im.star;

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
  public interface SKSauthRetOrBuilder extends MessageLiteOrBuilder {

    /*string msgid = 1;*/
    String getMsgid();
    
    /*string msgid = 1;*/
    ByteString getMsgidBytes();

    /*int64 msg_time = 2;*/
    long getMsgTime();

    /*string down_aes_key = 3;*/
    String getDownAesKey();
    
    /*string down_aes_key = 3;*/
    ByteString getDownAesKeyBytes();
  }

  public static final class SKSauthRet extends
      GeneratedMessageLite<
          SKSauthRet, SKSauthRet.Builder> implements
      SKSauthRetOrBuilder {
    private SKSauthRet() {
      msgid_ = "";
      downAesKey_ = "";
    }
    /*string msgid = 1;*/
    private String msgid_;
    /*string msgid = 1;*/
    @Override
    public String getMsgid() {
      return msgid_;
    }
    /*string msgid = 1;*/
    @Override
    public ByteString
        getMsgidBytes() {
      return ByteString.copyFromUtf8(msgid_);
    }

    /*int64 msg_time = 2;*/
    private long msgTime_;
    /*int64 msg_time = 2;*/
    @Override
    public long getMsgTime() {
      return msgTime_;
    }

    /*string down_aes_key = 3;*/
    private String downAesKey_;
    /*string down_aes_key = 3;*/
    @Override
    public String getDownAesKey() {
      return downAesKey_;
    }
    /*string down_aes_key = 3;*/
    @Override
    public ByteString
        getDownAesKeyBytes() {
      return ByteString.copyFromUtf8(downAesKey_);
    }

    public static final int MSGID_FIELD_NUMBER = 1;
    public static final int MSG_TIME_FIELD_NUMBER = 2;
    public static final int DOWN_AES_KEY_FIELD_NUMBER = 3;
    public static SKSauthRet parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    
    public static Parser<SKSauthRet> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            SKSauthRet, Builder> implements
        SKSauthRetOrBuilder {
      public Builder(BuilderAccess marker) {
        this();
      }

      private Builder() {
        super(SKSauthRet.defaultInstance());
      }

      /*string msgid = 1;*/
      @Override
      public String getMsgid() {
        return instance.getMsgid();
      }

      /*string msgid = 1;*/
      @Override
      public ByteString getMsgidBytes() {
        return instance.getMsgidBytes();
      }

      /*string msgid = 1;*/
      public Builder setMsgid(String value) {
        copyOnWrite();
        SKSauthRet.setMsgid(instance, value);
        return this;
      }

      /*string msgid = 1;*/
      public Builder setMsgidBytes(ByteString value) {
        copyOnWrite();
        SKSauthRet.setMsgidBytes(instance, value);
        return this;
      }

      /*string msgid = 1;*/
      public Builder clearMsgid() {
        copyOnWrite();
        SKSauthRet.clearMsgid(instance);
        return this;
      }

      /*int64 msg_time = 2;*/
      @Override
      public long getMsgTime() {
        return instance.getMsgTime();
      }

      /*int64 msg_time = 2;*/
      public Builder setMsgTime(long value) {
        copyOnWrite();
        SKSauthRet.setMsgTime(instance, value);
        return this;
      }

      /*int64 msg_time = 2;*/
      public Builder clearMsgTime() {
        copyOnWrite();
        SKSauthRet.clearMsgTime(instance);
        return this;
      }

      /*string down_aes_key = 3;*/
      @Override
      public String getDownAesKey() {
        return instance.getDownAesKey();
      }

      /*string down_aes_key = 3;*/
      @Override
      public ByteString getDownAesKeyBytes() {
        return instance.getDownAesKeyBytes();
      }

      /*string down_aes_key = 3;*/
      public Builder setDownAesKey(String value) {
        copyOnWrite();
        SKSauthRet.setDownAesKey(instance, value);
        return this;
      }

      /*string down_aes_key = 3;*/
      public Builder setDownAesKeyBytes(ByteString value) {
        copyOnWrite();
        SKSauthRet.setDownAesKeyBytes(instance, value);
        return this;
      }

      /*string down_aes_key = 3;*/
      public Builder clearDownAesKey() {
        copyOnWrite();
        SKSauthRet.clearDownAesKey(instance);
        return this;
      }
    }
    
    public static void clearMsgid(SKSauthRet instance) { instance.clearMsgid(); }
    private void clearMsgid() {
      msgid_ = getDefaultInstance().getMsgid();
    }
    
    public static void clearMsgTime(SKSauthRet instance) { instance.clearMsgTime(); }
    private void clearMsgTime() {
      msgTime_ = 0L;
    }

    public static void setMsgTime(SKSauthRet instance, long value) { instance.setMsgTime(value); }
    private void setMsgTime(long value) {
      
      msgTime_ = value;
    }

    public static void clearDownAesKey(SKSauthRet instance) { instance.clearDownAesKey(); }

    private void clearDownAesKey() {
      downAesKey_ = getDefaultInstance().getDownAesKey();
    }

    public static void setMsgid( SKSauthRet instance, String value) { instance.setMsgid(value); }
    private void setMsgid(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      msgid_ = value;
    }

    public static void setMsgidBytes( SKSauthRet instance, ByteString value) { instance.setMsgidBytes(value); }

    private void setMsgidBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      msgid_ = value.toStringUtf8();
    }

    public static void setDownAesKey( SKSauthRet instance, String value) { instance.setDownAesKey(value); }

    private void setDownAesKey(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      downAesKey_ = value;
    }

    public static void setDownAesKeyBytes( SKSauthRet instance, ByteString value) { instance.setDownAesKeyBytes(value); }

    private void setDownAesKeyBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      downAesKey_ = value.toStringUtf8();
    }

    /* Default instance handed to the builder's constructor. */
    public static SKSauthRet defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SKSauthRet();
        }
        case NEW_BUILDER: {
          return new Builder(null);
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "msgid_",
              "msgTime_",
              "downAesKey_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003" +
                "\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SKSauthRet> parser = PARSER;
          if (parser == null) {
            synchronized (SKSauthRet.class) {
              parser = PARSER;
              if (parser == null) {
                 parser = new DefaultInstanceBasedParser<SKSauthRet>(
                     DEFAULT_INSTANCE);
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
        default: {
        throw new UnsupportedOperationException();
        }
      }
    }


    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SKSauthRet prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SKSauthRet parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SKSauthRet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SKSauthRet parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SKSauthRet parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SKSauthRet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SKSauthRet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SKSauthRet parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SKSauthRet parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SKSauthRet parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SKSauthRet parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SKSauthRet parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    private static final SKSauthRet DEFAULT_INSTANCE = new SKSauthRet();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        SKSauthRet.class, DEFAULT_INSTANCE);
    }

    public static SKSauthRet getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SKSauthRet> PARSER;

  }
  public interface SKReportOrBuilder extends MessageLiteOrBuilder {

    /*string msgid = 1;*/
    String getMsgid();
    
    /*string msgid = 1;*/
    ByteString getMsgidBytes();

    /*int64 msg_time = 2;*/
    long getMsgTime();

    /*int32 type = 3;*/
    int getType();
  }

  public static final class SKReport extends
      GeneratedMessageLite<
          SKReport, SKReport.Builder> implements
      SKReportOrBuilder {
    private SKReport() {
      msgid_ = "";
    }

    /*string msgid = 1;*/
    private String msgid_;
    /*string msgid = 1;*/
    @Override
    public String getMsgid() {
      return msgid_;
    }
    /*string msgid = 1;*/
    @Override
    public ByteString
        getMsgidBytes() {
      return ByteString.copyFromUtf8(msgid_);
    }

    /*int64 msg_time = 2;*/
    private long msgTime_;
    /*int64 msg_time = 2;*/
    @Override
    public long getMsgTime() {
      return msgTime_;
    }

    /*int32 type = 3;*/
    private int type_;
    /*int32 type = 3;*/
    @Override
    public int getType() {
      return type_;
    }

    public static final int MSGID_FIELD_NUMBER = 1;
    public static final int MSG_TIME_FIELD_NUMBER = 2;
    public static final int TYPE_FIELD_NUMBER = 3;

    public static SKReport parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<SKReport> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static void clearMsgid(SKReport instance) { instance.clearMsgid(); }
    private void clearMsgid() {
      msgid_ = getDefaultInstance().getMsgid();
    }

    public static void setMsgid( SKReport instance, String value) { instance.setMsgid(value); }
    private void setMsgid(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      msgid_ = value;
    }

    public static void setMsgidBytes( SKReport instance, ByteString value) { instance.setMsgidBytes(value); }

    private void setMsgidBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      msgid_ = value.toStringUtf8();
    }

    public static void clearMsgTime(SKReport instance) { instance.clearMsgTime(); }
    private void clearMsgTime() {
      msgTime_ = 0L;
    }

    public static void setMsgTime(SKReport instance, long value) { instance.setMsgTime(value); }
    private void setMsgTime(long value) {
      
      msgTime_ = value;
    }

    public static void clearType(SKReport instance) { instance.clearType(); }
    private void clearType() {

      type_ = 0;
    }

    public static void setType(SKReport instance, int value) { instance.setType(value); }
    private void setType(int value) {

      type_ = value;
    }

    /* Default instance handed to the builder's constructor. */
    public static SKReport defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            SKReport, Builder> implements
        SKReportOrBuilder {
      public Builder(BuilderAccess marker) {
        this();
      }

      private Builder() {
        super(SKReport.defaultInstance());
      }

      /*string msgid = 1;*/
      @Override
      public String getMsgid() {
        return instance.getMsgid();
      }

      /*string msgid = 1;*/
      @Override
      public ByteString getMsgidBytes() {
        return instance.getMsgidBytes();
      }

      /*string msgid = 1;*/
      public Builder setMsgid(String value) {
        copyOnWrite();
        SKReport.setMsgid(instance, value);
        return this;
      }

      /*string msgid = 1;*/
      public Builder setMsgidBytes(ByteString value) {
        copyOnWrite();
        SKReport.setMsgidBytes(instance, value);
        return this;
      }

      /*string msgid = 1;*/
      public Builder clearMsgid() {
        copyOnWrite();
        SKReport.clearMsgid(instance);
        return this;
      }

      /*int64 msg_time = 2;*/
      @Override
      public long getMsgTime() {
        return instance.getMsgTime();
      }

      /*int64 msg_time = 2;*/
      public Builder setMsgTime(long value) {
        copyOnWrite();
        SKReport.setMsgTime(instance, value);
        return this;
      }

      /*int64 msg_time = 2;*/
      public Builder clearMsgTime() {
        copyOnWrite();
        SKReport.clearMsgTime(instance);
        return this;
      }

      /*int32 type = 3;*/
      @Override
      public int getType() {
        return instance.getType();
      }

      /*int32 type = 3;*/
      public Builder setType(int value) {
        copyOnWrite();
        SKReport.setType(instance, value);
        return this;
      }

      /*int32 type = 3;*/
      public Builder clearType() {
        copyOnWrite();
        SKReport.clearType(instance);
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
          return new SKReport();
        }
        case NEW_BUILDER: {
          return new Builder(null);
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "msgid_",
              "msgTime_",
              "type_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SKReport> parser = PARSER;
          if (parser == null) {
            synchronized (SKReport.class) {
              parser = PARSER;
              if (parser == null) {
                 parser = new DefaultInstanceBasedParser<SKReport>(
                     DEFAULT_INSTANCE);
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
        default: {
        throw new UnsupportedOperationException();
        }
      }
    }


    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SKReport prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SKReport parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SKReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SKReport parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SKReport parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SKReport parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SKReport parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SKReport parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SKReport parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SKReport parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SKReport parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SKReport parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private static final SKReport DEFAULT_INSTANCE = new SKReport();
    static {
      GeneratedMessageLite.registerDefaultInstance(
        SKReport.class, DEFAULT_INSTANCE);
    }

    public static SKReport getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SKReport> PARSER;
  }
}
