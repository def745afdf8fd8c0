package com.live.honey.bean.im.star;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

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

    public static final class SKSynMsg extends GeneratedMessageLite<SKSynMsg, SKSynMsg.Builder> implements SKSynMsgOrBuilder {
        public static final int MSGID_FIELD_NUMBER = 1;

        public static final int MSGLIST_FIELD_NUMBER = 3;

        public static final int MSG_TIME_FIELD_NUMBER = 2;

        private static final SKSynMsg DEFAULT_INSTANCE;

        private static volatile Parser<SKSynMsg> PARSER;

        private long msgTime_;

        private String msgid_ = "";

        private Internal.ProtobufList<StarPb.SKMsg> msgList_ = emptyProtobufList();

        public static Builder newBuilder() {
            return (Builder) StarPb.SKSynMsg.DEFAULT_INSTANCE.createBuilder();
        }

        public static SKSynMsg parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(StarPb.SKSynMsg.DEFAULT_INSTANCE, buffer);
        }

        public static Parser<SKSynMsg> parser() {
            return StarPb.SKSynMsg.DEFAULT_INSTANCE.getParserForType();
        }

        private void setMsgidBytes(ByteString bytes) {
            if (bytes != null) {
                checkByteStringIsUtf8(bytes);
                this.msgid_ = bytes.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SKSynMsg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"msgid_", "msgTime_", "msgList_", StarPb.SKMsg.class};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0208\u0002\u0002\u0003\u001b", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<SKSynMsg> parser = PARSER;
                    if (parser == null)
                        synchronized (StarPb.SKSynMsg.class) {
                            Parser<SKSynMsg> current = PARSER;
                            if (current == null) {
                                current = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = current;
                            }
                            return current;
                        }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte)1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public StarPb.SKMsg getMsgList(int index) {
            return this.msgList_.get(index);
        }

        public int getMsgListCount() {
            return this.msgList_.size();
        }

        public List<StarPb.SKMsg> getMsgListList() {
            return this.msgList_;
        }

        public StarPb.SKMsgOrBuilder getMsgListOrBuilder(int index) {
            return this.msgList_.get(index);
        }

        public List<? extends StarPb.SKMsgOrBuilder> getMsgListOrBuilderList() {
            return this.msgList_;
        }

        public long getMsgTime() {
            return this.msgTime_;
        }

        public String getMsgid() {
            return this.msgid_;
        }

        public ByteString getMsgidBytes() {
            return ByteString.copyFromUtf8(this.msgid_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StarPb.SKSynMsg, Builder> implements StarPb.SKSynMsgOrBuilder {
            private Builder() {
                super(StarPb.SKSynMsg.defaultInstance());
            }

            public Builder addAllMsgList(Iterable<? extends StarPb.SKMsg> values) {
                copyOnWrite();
                SKSynMsg.callAddAllMsgList(instance, values);
                return this;
            }

            public Builder addMsgList(StarPb.SKMsg msg) {
                copyOnWrite();
                SKSynMsg.callAddMsgList(instance, msg);
                return this;
            }

            public Builder addMsgList(int index, StarPb.SKMsg msg) {
                copyOnWrite();
                SKSynMsg.callAddMsgListAt(instance, index, msg);
                return this;
            }

            public Builder addMsgList(StarPb.SKMsg.Builder builder) {
                copyOnWrite();
                SKSynMsg.callAddMsgListBuilder(instance, builder);
                return this;
            }

            public Builder addMsgList(int index, StarPb.SKMsg.Builder builder) {
                copyOnWrite();
                SKSynMsg.callAddMsgListBuilderAt(instance, index, builder);
                return this;
            }

            public Builder clearMsgList() {
                copyOnWrite();
                SKSynMsg.callClearMsgList(instance);
                return this;
            }

            public Builder clearMsgTime() {
                copyOnWrite();
                SKSynMsg.callClearMsgTime(instance);
                return this;
            }

            public Builder clearMsgid() {
                copyOnWrite();
                SKSynMsg.callClearMsgid(instance);
                return this;
            }

            public StarPb.SKMsg getMsgList(int index) {
                return instance.getMsgList(index);
            }

            public int getMsgListCount() {
                return instance.getMsgListCount();
            }

            public List<StarPb.SKMsg> getMsgListList() {
                return Collections.unmodifiableList(instance.getMsgListList());
            }

            public long getMsgTime() {
                return instance.getMsgTime();
            }

            public String getMsgid() {
                return instance.getMsgid();
            }

            public ByteString getMsgidBytes() {
                return instance.getMsgidBytes();
            }

            public Builder removeMsgList(int index) {
                copyOnWrite();
                SKSynMsg.callRemoveMsgList(instance, index);
                return this;
            }

            public Builder setMsgList(int index, StarPb.SKMsg msg) {
                copyOnWrite();
                SKSynMsg.callSetMsgList(instance, index, msg);
                return this;
            }

            public Builder setMsgList(int index, StarPb.SKMsg.Builder builder) {
                copyOnWrite();
                SKSynMsg.callSetMsgListBuilder(instance, index, builder);
                return this;
            }

            public Builder setMsgTime(long value) {
                copyOnWrite();
                SKSynMsg.callSetMsgTime(instance, value);
                return this;
            }

            public Builder setMsgid(String value) {
                copyOnWrite();
                SKSynMsg.callSetMsgid(instance, value);
                return this;
            }

            public Builder setMsgidBytes(ByteString value) {
                copyOnWrite();
                SKSynMsg.callSetMsgidBytes(instance, value);
                return this;
            }
        }

        static {
            SKSynMsg synMsg = new SKSynMsg();
            DEFAULT_INSTANCE = synMsg;
            GeneratedMessageLite.registerDefaultInstance(SKSynMsg.class, synMsg);
        }

        private SKSynMsg() {
        }

        private void addAllMsgList(Iterable<? extends StarPb.SKMsg> values) {
            ensureMsgListIsMutable();
            AbstractMessageLite.addAll(values, this.msgList_);
        }

        private void addMsgList(int index, StarPb.SKMsg msg) {
            msg.getClass();
            ensureMsgListIsMutable();
            this.msgList_.add(index, msg);
        }

        private void addMsgList(StarPb.SKMsg msg) {
            msg.getClass();
            ensureMsgListIsMutable();
            this.msgList_.add(msg);
        }

        private void addMsgList(StarPb.SKMsg.Builder builder) {
            ensureMsgListIsMutable();
            this.msgList_.add(builder.build());
        }

        private void addMsgList(int index, StarPb.SKMsg.Builder builder) {
            ensureMsgListIsMutable();
            this.msgList_.add(index, builder.build());
        }

        // Static accessors used by the Builder to mutate its private instance.
        public static void callAddAllMsgList(SKSynMsg msg, Iterable values) {
            msg.addAllMsgList(values);
        }

        public static void callAddMsgListBuilderAt(SKSynMsg msg, int index, StarPb.SKMsg.Builder builder) {
            msg.addMsgList(index, builder);
        }

        public static void callAddMsgListAt(SKSynMsg msg, int index, StarPb.SKMsg item) {
            msg.addMsgList(index, item);
        }

        public static void callAddMsgListBuilder(SKSynMsg msg, StarPb.SKMsg.Builder builder) {
            msg.addMsgList(builder);
        }

        public static void callAddMsgList(SKSynMsg msg, StarPb.SKMsg item) {
            msg.addMsgList(item);
        }

        public static void callClearMsgList(SKSynMsg msg) {
            msg.clearMsgList();
        }

        public static void callClearMsgTime(SKSynMsg msg) {
            msg.clearMsgTime();
        }

        public static void callClearMsgid(SKSynMsg msg) {
            msg.clearMsgid();
        }

        public static void callRemoveMsgList(SKSynMsg msg, int index) {
            msg.removeMsgList(index);
        }

        public static void callSetMsgListBuilder(SKSynMsg msg, int index, StarPb.SKMsg.Builder builder) {
            msg.setMsgList(index, builder);
        }

        public static void callSetMsgList(SKSynMsg msg, int index, StarPb.SKMsg item) {
            msg.setMsgList(index, item);
        }

        public static void callSetMsgTime(SKSynMsg msg, long value) {
            msg.setMsgTime(value);
        }

        public static void callSetMsgid(SKSynMsg msg, String value) {
            msg.setMsgid(value);
        }

        public static void callSetMsgidBytes(SKSynMsg msg, ByteString value) {
            msg.setMsgidBytes(value);
        }

        public static SKSynMsg defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearMsgList() {
            this.msgList_ = emptyProtobufList();
        }

        private void clearMsgTime() {
            this.msgTime_ = 0L;
        }

        private void clearMsgid() {
            this.msgid_ = getDefaultInstance().getMsgid();
        }

        private void ensureMsgListIsMutable() {
            Internal.ProtobufList<StarPb.SKMsg> protobufList = this.msgList_;
            if (!protobufList.isModifiable())
                this.msgList_ = GeneratedMessageLite.mutableCopy(protobufList);
        }

        public static SKSynMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(SKSynMsg prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SKSynMsg parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSynMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static SKSynMsg parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
        }

        public static SKSynMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SKSynMsg parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        public static SKSynMsg parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSynMsg parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static SKSynMsg parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSynMsg parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static SKSynMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SKSynMsg parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        private void removeMsgList(int index) {
            ensureMsgListIsMutable();
            this.msgList_.remove(index);
        }

        private void setMsgList(int index, StarPb.SKMsg msg) {
            msg.getClass();
            ensureMsgListIsMutable();
            this.msgList_.set(index, msg);
        }

        private void setMsgList(int index, StarPb.SKMsg.Builder builder) {
            ensureMsgListIsMutable();
            this.msgList_.set(index, builder.build());
        }

        private void setMsgTime(long value) {
            this.msgTime_ = value;
        }

        private void setMsgid(String value) {
            value.getClass();
            this.msgid_ = value;
        }
    }

    public static interface SKSynMsgOrBuilder extends MessageLiteOrBuilder {
        StarPb.SKMsg getMsgList(int index);

        int getMsgListCount();

        List<StarPb.SKMsg> getMsgListList();

        long getMsgTime();

        String getMsgid();

        ByteString getMsgidBytes();
    }

    public static final class SKKick extends GeneratedMessageLite<SKKick, SKKick.Builder> implements SKKickOrBuilder {
        public static final int MSGID_FIELD_NUMBER = 1;

        public static final int MSG_TIME_FIELD_NUMBER = 2;

        private static final SKKick DEFAULT_INSTANCE;

        private static volatile Parser<SKKick> PARSER;

        private long msgTime_;

        private String msgid_ = "";

        public static Builder newBuilder() {
            return (Builder) StarPb.SKKick.DEFAULT_INSTANCE.createBuilder();
        }

        public static SKKick parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(StarPb.SKKick.DEFAULT_INSTANCE, buffer);
        }

        public static Parser<SKKick> parser() {
            return StarPb.SKKick.DEFAULT_INSTANCE.getParserForType();
        }

        private void setMsgidBytes(ByteString bytes) {
            if (bytes != null) {
                checkByteStringIsUtf8(bytes);
                this.msgid_ = bytes.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SKKick();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {"msgid_", "msgTime_"};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0002", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<SKKick> parser = PARSER;
                    if (parser == null)
                        synchronized (StarPb.SKKick.class) {
                            Parser<SKKick> current = PARSER;
                            if (current == null) {
                                current = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = current;
                            }
                            return current;
                        }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte)1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public long getMsgTime() {
            return this.msgTime_;
        }

        public String getMsgid() {
            return this.msgid_;
        }

        public ByteString getMsgidBytes() {
            return ByteString.copyFromUtf8(this.msgid_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StarPb.SKKick, Builder> implements StarPb.SKKickOrBuilder {
            private Builder() {
                super(StarPb.SKKick.defaultInstance());
            }

            public Builder clearMsgTime() {
                copyOnWrite();
                SKKick.callClearMsgTime(instance);
                return this;
            }

            public Builder clearMsgid() {
                copyOnWrite();
                SKKick.callClearMsgid(instance);
                return this;
            }

            public long getMsgTime() {
                return instance.getMsgTime();
            }

            public String getMsgid() {
                return instance.getMsgid();
            }

            public ByteString getMsgidBytes() {
                return instance.getMsgidBytes();
            }

            public Builder setMsgTime(long value) {
                copyOnWrite();
                SKKick.callSetMsgTime(instance, value);
                return this;
            }

            public Builder setMsgid(String value) {
                copyOnWrite();
                SKKick.callSetMsgid(instance, value);
                return this;
            }

            public Builder setMsgidBytes(ByteString value) {
                copyOnWrite();
                SKKick.callSetMsgidBytes(instance, value);
                return this;
            }
        }

        static {
            SKKick kick = new SKKick();
            DEFAULT_INSTANCE = kick;
            GeneratedMessageLite.registerDefaultInstance(SKKick.class, kick);
        }

        private SKKick() {
        }

        // Static accessors used by the Builder to mutate its private instance.
        public static void callClearMsgTime(SKKick kick) {
            kick.clearMsgTime();
        }

        public static void callClearMsgid(SKKick kick) {
            kick.clearMsgid();
        }

        public static void callSetMsgTime(SKKick kick, long value) {
            kick.setMsgTime(value);
        }

        public static void callSetMsgid(SKKick kick, String value) {
            kick.setMsgid(value);
        }

        public static void callSetMsgidBytes(SKKick kick, ByteString value) {
            kick.setMsgidBytes(value);
        }

        public static SKKick defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearMsgTime() {
            this.msgTime_ = 0L;
        }

        private void clearMsgid() {
            this.msgid_ = getDefaultInstance().getMsgid();
        }

        public static SKKick getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder(SKKick prototype) {
            return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SKKick parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SKKick parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static SKKick parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
        }

        public static SKKick parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SKKick parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        public static SKKick parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKKick parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static SKKick parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKKick parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
        }

        public static SKKick parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SKKick parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
        }

        private void setMsgTime(long value) {
            this.msgTime_ = value;
        }

        private void setMsgid(String value) {
            value.getClass();
            this.msgid_ = value;
        }
    }

    public static interface SKKickOrBuilder extends MessageLiteOrBuilder {
        long getMsgTime();

        String getMsgid();

        ByteString getMsgidBytes();
    }

  /**
   * Protobuf type {@code SKRetMsg}
   */
  public static final class SKRetMsg extends
      com.google.protobuf.GeneratedMessageLite<
          SKRetMsg, SKRetMsg.Builder> implements
      // @@protoc_insertion_point(message_implements:SKRetMsg)
      SKRetMsgOrBuilder {
    private SKRetMsg() {
      msgid_ = "";
      em_ = "";
    }
    public static final int MSGID_FIELD_NUMBER = 1;
    private String msgid_;
    /**
     * <code>string msgid = 1;</code>
     */
    public String getMsgid() {
      return msgid_;
    }
    /**
     * <code>string msgid = 1;</code>
     */
    public com.google.protobuf.ByteString
        getMsgidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msgid_);
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void setMsgid(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      msgid_ = value;
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void clearMsgid() {
      
      msgid_ = getDefaultInstance().getMsgid();
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void setMsgidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
      checkByteStringIsUtf8(value);
      msgid_ = value.toStringUtf8();

    }

    public static final int MSG_TIME_FIELD_NUMBER = 2;
    private long msgTime_;
    /**
     * <code>int64 msg_time = 2;</code>
     */
    public long getMsgTime() {
      return msgTime_;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     */
    private void setMsgTime(long value) {
      
      msgTime_ = value;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     */
    private void clearMsgTime() {
      
      msgTime_ = 0L;
    }

    public static final int EC_FIELD_NUMBER = 3;
    private int ec_;
    /**
     * <code>int32 ec = 3;</code>
     */
    public int getEc() {
      return ec_;
    }
    /**
     * <code>int32 ec = 3;</code>
     */
    private void setEc(int value) {
      
      ec_ = value;
    }
    /**
     * <code>int32 ec = 3;</code>
     */
    private void clearEc() {
      
      ec_ = 0;
    }

    public static final int EM_FIELD_NUMBER = 4;
    private String em_;
    /**
     * <code>string em = 4;</code>
     */
    public String getEm() {
      return em_;
    }
    /**
     * <code>string em = 4;</code>
     */
    public com.google.protobuf.ByteString
        getEmBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(em_);
    }
    /**
     * <code>string em = 4;</code>
     */
    private void setEm(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      em_ = value;
    }
    /**
     * <code>string em = 4;</code>
     */
    private void clearEm() {
      
      em_ = getDefaultInstance().getEm();
    }
    /**
     * <code>string em = 4;</code>
     */
    private void setEmBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
      checkByteStringIsUtf8(value);
      em_ = value.toStringUtf8();

    }

    public static SKRetMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKRetMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKRetMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SKRetMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKRetMsg parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SKRetMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKRetMsg parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SKRetMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKRetMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SKRetMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SKRetMsg parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }

    public static SKRetMsg parseFrom(ByteBuffer input,
                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SKRetMsg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code SKRetMsg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SKRetMsg, Builder> implements
        // @@protoc_insertion_point(builder_implements:SKRetMsg)
        SKRetMsgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string msgid = 1;</code>
       */
      public String getMsgid() {
        return instance.getMsgid();
      }
      /**
       * <code>string msgid = 1;</code>
       */
      public com.google.protobuf.ByteString
          getMsgidBytes() {
        return instance.getMsgidBytes();
      }
      /**
       * <code>string msgid = 1;</code>
       */
      public Builder setMsgid(
          String value) {
        copyOnWrite();
        instance.setMsgid(value);
        return this;
      }
      /**
       * <code>string msgid = 1;</code>
       */
      public Builder clearMsgid() {
        copyOnWrite();
        instance.clearMsgid();
        return this;
      }
      /**
       * <code>string msgid = 1;</code>
       */
      public Builder setMsgidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgidBytes(value);
        return this;
      }

      /**
       * <code>int64 msg_time = 2;</code>
       */
      public long getMsgTime() {
        return instance.getMsgTime();
      }
      /**
       * <code>int64 msg_time = 2;</code>
       */
      public Builder setMsgTime(long value) {
        copyOnWrite();
        instance.setMsgTime(value);
        return this;
      }
      /**
       * <code>int64 msg_time = 2;</code>
       */
      public Builder clearMsgTime() {
        copyOnWrite();
        instance.clearMsgTime();
        return this;
      }

      /**
       * <code>int32 ec = 3;</code>
       */
      public int getEc() {
        return instance.getEc();
      }
      /**
       * <code>int32 ec = 3;</code>
       */
      public Builder setEc(int value) {
        copyOnWrite();
        instance.setEc(value);
        return this;
      }
      /**
       * <code>int32 ec = 3;</code>
       */
      public Builder clearEc() {
        copyOnWrite();
        instance.clearEc();
        return this;
      }

      /**
       * <code>string em = 4;</code>
       */
      public String getEm() {
        return instance.getEm();
      }
      /**
       * <code>string em = 4;</code>
       */
      public com.google.protobuf.ByteString
          getEmBytes() {
        return instance.getEmBytes();
      }
      /**
       * <code>string em = 4;</code>
       */
      public Builder setEm(
          String value) {
        copyOnWrite();
        instance.setEm(value);
        return this;
      }
      /**
       * <code>string em = 4;</code>
       */
      public Builder clearEm() {
        copyOnWrite();
        instance.clearEm();
        return this;
      }
      /**
       * <code>string em = 4;</code>
       */
      public Builder setEmBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEmBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:SKRetMsg)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SKRetMsg();
        }
        case NEW_BUILDER: {
          return new SKRetMsg.Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = {"msgid_", "msgTime_", "ec_", "em_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
              "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0002\u0003\u0004\u0004\u0208",
              objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (SKRetMsg.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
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


    // @@protoc_insertion_point(class_scope:SKRetMsg)
    private static final SKRetMsg DEFAULT_INSTANCE;
    static {
      SKRetMsg defaultInstance = new SKRetMsg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        SKRetMsg.class, defaultInstance);
    }

    public static SKRetMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SKRetMsg> PARSER;

    public static com.google.protobuf.Parser<SKRetMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

/**
 * 重连信息
 *
 * Protobuf type {@code SKReConn}
 */
public static final class SKReConn extends
        com.google.protobuf.GeneratedMessageLite<
        SKReConn, SKReConn.Builder> implements
        // @@protoc_insertion_point(message_implements:SKReConn)
        SKReConnOrBuilder {
    private SKReConn() {
        msgid_ = "";
        host_ = "";
    }
    public static final int MSGID_FIELD_NUMBER = 1;
    private String msgid_;
    /**
     * <code>string msgid = 1;</code>
     */
    public String getMsgid() {
        return msgid_;
    }
    /**
     * <code>string msgid = 1;</code>
     */
    public com.google.protobuf.ByteString
    getMsgidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(msgid_);
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void setMsgid(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        msgid_ = value;
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void clearMsgid() {

        msgid_ = getDefaultInstance().getMsgid();
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void setMsgidBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        msgid_ = value.toStringUtf8();

    }

    public static final int MSG_TIME_FIELD_NUMBER = 2;
    private long msgTime_;
    /**
     * <code>int64 msg_time = 2;</code>
     */
    public long getMsgTime() {
        return msgTime_;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     */
    private void setMsgTime(long value) {

        msgTime_ = value;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     */
    private void clearMsgTime() {

        msgTime_ = 0L;
    }

    public static final int HOST_FIELD_NUMBER = 3;
    private String host_;
    /**
     * <code>string host = 3;</code>
     */
    public String getHost() {
        return host_;
    }
    /**
     * <code>string host = 3;</code>
     */
    public com.google.protobuf.ByteString
    getHostBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(host_);
    }
    /**
     * <code>string host = 3;</code>
     */
    private void setHost(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        host_ = value;
    }
    /**
     * <code>string host = 3;</code>
     */
    private void clearHost() {

        host_ = getDefaultInstance().getHost();
    }
    /**
     * <code>string host = 3;</code>
     */
    private void setHostBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        host_ = value.toStringUtf8();

    }

    public static final int PORT_FIELD_NUMBER = 4;
    private int port_;
    /**
     * <code>int32 port = 4;</code>
     */
    public int getPort() {
        return port_;
    }
    /**
     * <code>int32 port = 4;</code>
     */
    private void setPort(int value) {

        port_ = value;
    }
    /**
     * <code>int32 port = 4;</code>
     */
    private void clearPort() {

        port_ = 0;
    }

    public static SKReConn parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SKReConn parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKReConn parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SKReConn parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SKReConn parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SKReConn parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKReConn parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SKReConn parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SKReConn parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SKReConn parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SKReConn parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SKReConn parseFrom(ByteBuffer input,
                                     com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SKReConn prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 重连信息
     * </pre>
     *
     * Protobuf type {@code SKReConn}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SKReConn, Builder> implements
            // @@protoc_insertion_point(builder_implements:SKReConn)
            SKReConnOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string msgid = 1;</code>
         */
        public String getMsgid() {
            return instance.getMsgid();
        }
        /**
         * <code>string msgid = 1;</code>
         */
        public com.google.protobuf.ByteString
        getMsgidBytes() {
            return instance.getMsgidBytes();
        }
        /**
         * <code>string msgid = 1;</code>
         */
        public Builder setMsgid(
                String value) {
            copyOnWrite();
            instance.setMsgid(value);
            return this;
        }
        /**
         * <code>string msgid = 1;</code>
         */
        public Builder clearMsgid() {
            copyOnWrite();
            instance.clearMsgid();
            return this;
        }
        /**
         * <code>string msgid = 1;</code>
         */
        public Builder setMsgidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMsgidBytes(value);
            return this;
        }

        /**
         * <code>int64 msg_time = 2;</code>
         */
        public long getMsgTime() {
            return instance.getMsgTime();
        }
        /**
         * <code>int64 msg_time = 2;</code>
         */
        public Builder setMsgTime(long value) {
            copyOnWrite();
            instance.setMsgTime(value);
            return this;
        }
        /**
         * <code>int64 msg_time = 2;</code>
         */
        public Builder clearMsgTime() {
            copyOnWrite();
            instance.clearMsgTime();
            return this;
        }

        /**
         * <code>string host = 3;</code>
         */
        public String getHost() {
            return instance.getHost();
        }
        /**
         * <code>string host = 3;</code>
         */
        public com.google.protobuf.ByteString
        getHostBytes() {
            return instance.getHostBytes();
        }
        /**
         * <code>string host = 3;</code>
         */
        public Builder setHost(
                String value) {
            copyOnWrite();
            instance.setHost(value);
            return this;
        }
        /**
         * <code>string host = 3;</code>
         */
        public Builder clearHost() {
            copyOnWrite();
            instance.clearHost();
            return this;
        }
        /**
         * <code>string host = 3;</code>
         */
        public Builder setHostBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setHostBytes(value);
            return this;
        }

        /**
         * <code>int32 port = 4;</code>
         */
        public int getPort() {
            return instance.getPort();
        }
        /**
         * <code>int32 port = 4;</code>
         */
        public Builder setPort(int value) {
            copyOnWrite();
            instance.setPort(value);
            return this;
        }
        /**
         * <code>int32 port = 4;</code>
         */
        public Builder clearPort() {
            copyOnWrite();
            instance.clearPort();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:SKReConn)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SKReConn();
            }
            case NEW_BUILDER: {
                return new SKReConn.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"msgid_", "msgTime_", "host_", "port_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0004",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) { synchronized (SKReConn.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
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


    // @@protoc_insertion_point(class_scope:SKReConn)
    private static final SKReConn DEFAULT_INSTANCE;
    static {
        SKReConn defaultInstance = new SKReConn();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SKReConn.class, defaultInstance);
    }

    public static SKReConn getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SKReConn> PARSER;

    public static com.google.protobuf.Parser<SKReConn> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}


    public interface SKRetMsgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SKRetMsg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string msgid = 1;</code>
     */
    String getMsgid();
    /**
     * <code>string msgid = 1;</code>
     */
    com.google.protobuf.ByteString
        getMsgidBytes();

    /**
     * <code>int64 msg_time = 2;</code>
     */
    long getMsgTime();

    /**
     * <code>int32 ec = 3;</code>
     */
    int getEc();

    /**
     * <code>string em = 4;</code>
     */
    String getEm();
    /**
     * <code>string em = 4;</code>
     */
    com.google.protobuf.ByteString
        getEmBytes();
  }


  public interface SKReConnOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SKReConn)
            com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string msgid = 1;</code>
     */
    String getMsgid();
    /**
     * <code>string msgid = 1;</code>
     */
    com.google.protobuf.ByteString
    getMsgidBytes();

    /**
     * <code>int64 msg_time = 2;</code>
     */
    long getMsgTime();

    /**
     * <code>string host = 3;</code>
     */
    String getHost();
    /**
     * <code>string host = 3;</code>
     */
    com.google.protobuf.ByteString
    getHostBytes();

    /**
     * <code>int32 port = 4;</code>
     */
    int getPort();
  }

	public interface SKSendMsgRetOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * string msgid = 1;
         */
        public abstract String getMsgid();
        /**
         * string msgid = 1;
         */
        public abstract com.google.protobuf.ByteString getMsgidBytes();

        /**
         * int64 msg_time = 2;
         */
        public abstract long getMsgTime();

        /**
         * int32 ec = 3;
         */
        public abstract int getEc();

        /**
         * string em = 4;
         */
        public abstract String getEm();
        /**
         * string em = 4;
         */
        public abstract com.google.protobuf.ByteString getEmBytes();

        /**
         * SKMsg msg = 5;
         */
        public abstract boolean hasMsg();
        /**
         * SKMsg msg = 5;
         */
        public abstract SKMsg getMsg();
    }

    public  static final class SKSendMsgRet extends
            com.google.protobuf.GeneratedMessageLite<
                    SKSendMsgRet, SKSendMsgRet.Builder> implements
            SKSendMsgRetOrBuilder {
        private static volatile Parser<SKSendMsgRet> PARSER;

        private SKSendMsgRet() {
            msgid_ = "";
            em_ = "";
        }
        public static final int MSGID_FIELD_NUMBER = 1;
        private String msgid_;
        /**
         * string msgid = 1;
         */
        @Override
        public String getMsgid() {
            return msgid_;
        }
        /**
         * string msgid = 1;
         */
        @Override
        public com.google.protobuf.ByteString
        getMsgidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(msgid_);
        }
        /**
         * string msgid = 1;
         */
        private void setMsgid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            msgid_ = value;
        }
        /**
         * string msgid = 1;
         */
        private void clearMsgid() {

            msgid_ = getDefaultInstance().getMsgid();
        }
        /**
         * string msgid = 1;
         */
        private void setMsgidBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            msgid_ = value.toStringUtf8();

        }

        public static final int MSG_TIME_FIELD_NUMBER = 2;
        private long msgTime_;
        /**
         * int64 msg_time = 2;
         */
        @Override
        public long getMsgTime() {
            return msgTime_;
        }
        /**
         * int64 msg_time = 2;
         */
        private void setMsgTime(long value) {

            msgTime_ = value;
        }
        /**
         * int64 msg_time = 2;
         */
        private void clearMsgTime() {

            msgTime_ = 0L;
        }

        public static final int EC_FIELD_NUMBER = 3;
        private int ec_;
        /**
         * int32 ec = 3;
         */
        @Override
        public int getEc() {
            return ec_;
        }
        /**
         * int32 ec = 3;
         */
        private void setEc(int value) {

            ec_ = value;
        }
        /**
         * int32 ec = 3;
         */
        private void clearEc() {

            ec_ = 0;
        }

        public static final int EM_FIELD_NUMBER = 4;
        private String em_;
        /**
         * string em = 4;
         */
        @Override
        public String getEm() {
            return em_;
        }
        /**
         * string em = 4;
         */
        @Override
        public com.google.protobuf.ByteString
        getEmBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(em_);
        }
        /**
         * string em = 4;
         */
        private void setEm(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            em_ = value;
        }
        /**
         * string em = 4;
         */
        private void clearEm() {

            em_ = getDefaultInstance().getEm();
        }
        /**
         * string em = 4;
         */
        private void setEmBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            em_ = value.toStringUtf8();

        }

        public static final int MSG_FIELD_NUMBER = 5;
        private SKMsg msg_;
        /**
         * SKMsg msg = 5;
         */
        @Override
        public boolean hasMsg() {
            return msg_ != null;
        }
        /**
         * SKMsg msg = 5;
         */
        @Override
        public SKMsg getMsg() {
            return msg_ == null ? SKMsg.getDefaultInstance() : msg_;
        }
        /**
         * SKMsg msg = 5;
         */
        private void setMsg(SKMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            msg_ = value;

        }
        /**
         * SKMsg msg = 5;
         */
        private void setMsg(
                SKMsg.Builder builderForValue) {
            msg_ = builderForValue.build();

        }
        /**
         * SKMsg msg = 5;
         */
        private void mergeMsg(SKMsg value)
        {
            if (value == null) {
                throw new NullPointerException();
            }
            if (msg_ != null &&
                    msg_ != SKMsg.getDefaultInstance()) {
                msg_ =
                        SKMsg.newBuilder(msg_).mergeFrom(value).buildPartial();
            } else {
                msg_ = value;
            }
        }
        /**
         * SKMsg msg = 5;
         */
        private void clearMsg() {  msg_ = null;

        }

        public static SKSendMsgRet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SKSendMsgRet> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SKSendMsgRet parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSendMsgRet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SKSendMsgRet parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKSendMsgRet parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKSendMsgRet parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKSendMsgRet parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKSendMsgRet parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKSendMsgRet parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SKSendMsgRet parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSendMsgRet parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SKSendMsgRet parseFrom(
                CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSendMsgRet parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SKSendMsgRet prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "msgid_",
                            "msgTime_",
                            "ec_",
                            "em_",
                            "msg_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005" +
                                    "\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0004\u0004\u0208" +
                                    "\u0005\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazily created parser, double-checked under the class lock
                    com.google.protobuf.Parser<SKSendMsgRet> parser = PARSER;
                    if (parser == null) {
                        synchronized (SKSendMsgRet.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<SKSendMsgRet>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new SKSendMsgRet();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final SKSendMsgRet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SKSendMsgRet();
            GeneratedMessageLite.registerDefaultInstance(SKSendMsgRet.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SKSendMsgRet, Builder> implements
                SKSendMsgRetOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * string msgid = 1;
             */
            @Override
            public String getMsgid() {
                return instance.getMsgid();
            }
            /**
             * string msgid = 1;
             */
            @Override
            public com.google.protobuf.ByteString
            getMsgidBytes() {
                return instance.getMsgidBytes();
            }
            /**
             * string msgid = 1;
             */
            public Builder setMsgid(
                    String value) {
                copyOnWrite();
                instance.setMsgid(value);
                return this;
            }
            /**
             * string msgid = 1;
             */
            public Builder clearMsgid() {
                copyOnWrite();
                instance.clearMsgid();
                return this;
            }
            /**
             * string msgid = 1;
             */
            public Builder setMsgidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setMsgidBytes(value);
                return this;
            }

            /**
             * int64 msg_time = 2;
             */
            @Override
            public long getMsgTime() {
                return instance.getMsgTime();
            }
            /**
             * int64 msg_time = 2;
             */
            public Builder setMsgTime(long value) {
                copyOnWrite();
                instance.setMsgTime(value);
                return this;
            }
            /**
             * int64 msg_time = 2;
             */
            public Builder clearMsgTime() {
                copyOnWrite();
                instance.clearMsgTime();
                return this;
            }

            /**
             * int32 ec = 3;
             */
            @Override
            public int getEc() {
                return instance.getEc();
            }
            /**
             * int32 ec = 3;
             */
            public Builder setEc(int value) {
                copyOnWrite();
                instance.setEc(value);
                return this;
            }
            /**
             * int32 ec = 3;
             */
            public Builder clearEc() {
                copyOnWrite();
                instance.clearEc();
                return this;
            }

            /**
             * string em = 4;
             */
            @Override
            public String getEm() {
                return instance.getEm();
            }
            /**
             * string em = 4;
             */
            @Override
            public com.google.protobuf.ByteString
            getEmBytes() {
                return instance.getEmBytes();
            }
            /**
             * string em = 4;
             */
            public Builder setEm(
                    String value) {
                copyOnWrite();
                instance.setEm(value);
                return this;
            }
            /**
             * string em = 4;
             */
            public Builder clearEm() {
                copyOnWrite();
                instance.clearEm();
                return this;
            }
            /**
             * string em = 4;
             */
            public Builder setEmBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setEmBytes(value);
                return this;
            }

            /**
             * SKMsg msg = 5;
             */
            @Override
            public boolean hasMsg() {
                return instance.hasMsg();
            }
            /**
             * SKMsg msg = 5;
             */
            @Override
            public SKMsg getMsg() {
                return instance.getMsg();
            }
            /**
             * SKMsg msg = 5;
             */
            public Builder setMsg(SKMsg value) {
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }
            /**
             * SKMsg msg = 5;
             */
            public Builder setMsg(
                    SKMsg.Builder builderForValue) {
                copyOnWrite();
                instance.setMsg(builderForValue);
                return this;
            }
            /**
             * SKMsg msg = 5;
             */
            public Builder mergeMsg(SKMsg value) {
                copyOnWrite();
                instance.mergeMsg(value);
                return this;
            }
            /**
             * SKMsg msg = 5;
             */
            public Builder clearMsg() {
                copyOnWrite();
                instance.clearMsg();
                return this;
            }
        }
    }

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
          return new Builder();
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
          return new Builder();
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

public static final class SKAckMsg extends
    com.google.protobuf.GeneratedMessageLite<
        SKAckMsg, SKAckMsg.Builder> implements
    SKAckMsgOrBuilder {
  private SKAckMsg() {
    msgid_ = "";
    lastUniqueId_ = "";
  }
  public static final int MSGID_FIELD_NUMBER = 1;
  private java.lang.String msgid_;
  /**
   * <code>string msgid = 1;</code>
   * @return The msgid.
   */
  @java.lang.Override
  public java.lang.String getMsgid() {
    return msgid_;
  }
  /**
   * <code>string msgid = 1;</code>
   * @return The bytes for msgid.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMsgidBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(msgid_);
  }
  /**
   * <code>string msgid = 1;</code>
   * @param value The msgid to set.
   */
  private void setMsgid(
      java.lang.String value) {
    value.getClass();
  
    msgid_ = value;
  }
  /**
   * <code>string msgid = 1;</code>
   */
  private void clearMsgid() {

    msgid_ = getDefaultInstance().getMsgid();
  }
  /**
   * <code>string msgid = 1;</code>
   * @param value The bytes for msgid to set.
   */
  private void setMsgidBytes(
      com.google.protobuf.ByteString value) {
    value.getClass();
    checkByteStringIsUtf8(value);
    msgid_ = value.toStringUtf8();

  }

  public static final int MSG_TIME_FIELD_NUMBER = 2;
  private long msgTime_;
  /**
   * <code>int64 msg_time = 2;</code>
   * @return The msgTime.
   */
  @java.lang.Override
  public long getMsgTime() {
    return msgTime_;
  }
  /**
   * <code>int64 msg_time = 2;</code>
   * @param value The msgTime to set.
   */
  private void setMsgTime(long value) {
    
    msgTime_ = value;
  }
  /**
   * <code>int64 msg_time = 2;</code>
   */
  private void clearMsgTime() {

    msgTime_ = 0L;
  }

  public static final int LASTUNIQUEID_FIELD_NUMBER = 3;
  private java.lang.String lastUniqueId_;
  /**
   * <code>string lastUniqueId = 3;</code>
   * @return The lastUniqueId.
   */
  @java.lang.Override
  public java.lang.String getLastUniqueId() {
    return lastUniqueId_;
  }
  /**
   * <code>string lastUniqueId = 3;</code>
   * @return The bytes for lastUniqueId.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLastUniqueIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(lastUniqueId_);
  }
  /**
   * <code>string lastUniqueId = 3;</code>
   * @param value The lastUniqueId to set.
   */
  private void setLastUniqueId(
      java.lang.String value) {
    value.getClass();
  
    lastUniqueId_ = value;
  }
  /**
   * <code>string lastUniqueId = 3;</code>
   */
  private void clearLastUniqueId() {

    lastUniqueId_ = getDefaultInstance().getLastUniqueId();
  }
  /**
   * <code>string lastUniqueId = 3;</code>
   * @param value The bytes for lastUniqueId to set.
   */
  private void setLastUniqueIdBytes(
      com.google.protobuf.ByteString value) {
    value.getClass();
    checkByteStringIsUtf8(value);
    lastUniqueId_ = value.toStringUtf8();

  }

  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.live.honey.bean.im.star.StarPb.SKAckMsg parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.live.honey.bean.im.star.StarPb.SKAckMsg prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.live.honey.bean.im.star.StarPb.SKAckMsg, Builder> implements
      com.live.honey.bean.im.star.StarPb.SKAckMsgOrBuilder {
    // Construct using com.live.honey.bean.im.star.StarPb.SKAckMsg.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string msgid = 1;</code>
     * @return The msgid.
     */
    @java.lang.Override
    public java.lang.String getMsgid() {
      return instance.getMsgid();
    }
    /**
     * <code>string msgid = 1;</code>
     * @return The bytes for msgid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgidBytes() {
      return instance.getMsgidBytes();
    }
    /**
     * <code>string msgid = 1;</code>
     * @param value The msgid to set.
     * @return This builder for chaining.
     */
    public Builder setMsgid(
        java.lang.String value) {
      copyOnWrite();
      instance.setMsgid(value);
      return this;
    }
    /**
     * <code>string msgid = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMsgid() {
      copyOnWrite();
      instance.clearMsgid();
      return this;
    }
    /**
     * <code>string msgid = 1;</code>
     * @param value The bytes for msgid to set.
     * @return This builder for chaining.
     */
    public Builder setMsgidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMsgidBytes(value);
      return this;
    }

    /**
     * <code>int64 msg_time = 2;</code>
     * @return The msgTime.
     */
    @java.lang.Override
    public long getMsgTime() {
      return instance.getMsgTime();
    }
    /**
     * <code>int64 msg_time = 2;</code>
     * @param value The msgTime to set.
     * @return This builder for chaining.
     */
    public Builder setMsgTime(long value) {
      copyOnWrite();
      instance.setMsgTime(value);
      return this;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMsgTime() {
      copyOnWrite();
      instance.clearMsgTime();
      return this;
    }

    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The lastUniqueId.
     */
    @java.lang.Override
    public java.lang.String getLastUniqueId() {
      return instance.getLastUniqueId();
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The bytes for lastUniqueId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastUniqueIdBytes() {
      return instance.getLastUniqueIdBytes();
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @param value The lastUniqueId to set.
     * @return This builder for chaining.
     */
    public Builder setLastUniqueId(
        java.lang.String value) {
      copyOnWrite();
      instance.setLastUniqueId(value);
      return this;
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastUniqueId() {
      copyOnWrite();
      instance.clearLastUniqueId();
      return this;
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @param value The bytes for lastUniqueId to set.
     * @return This builder for chaining.
     */
    public Builder setLastUniqueIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLastUniqueIdBytes(value);
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.live.honey.bean.im.star.StarPb.SKAckMsg();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "msgid_",
            "msgTime_",
            "lastUniqueId_",
          };
          java.lang.String info =
              "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.live.honey.bean.im.star.StarPb.SKAckMsg> parser = PARSER;
        if (parser == null) {
          synchronized (com.live.honey.bean.im.star.StarPb.SKAckMsg.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.live.honey.bean.im.star.StarPb.SKAckMsg>(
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
    }
    throw new UnsupportedOperationException();
  }


  private static final com.live.honey.bean.im.star.StarPb.SKAckMsg DEFAULT_INSTANCE;
  static {
    SKAckMsg defaultInstance = new SKAckMsg();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SKAckMsg.class, defaultInstance);
  }

  public static com.live.honey.bean.im.star.StarPb.SKAckMsg getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SKAckMsg> PARSER;

  public static com.google.protobuf.Parser<SKAckMsg> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

  public interface SKAckMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string msgid = 1;</code>
     * @return The msgid.
     */
    java.lang.String getMsgid();
    /**
     * <code>string msgid = 1;</code>
     * @return The bytes for msgid.
     */
    com.google.protobuf.ByteString
        getMsgidBytes();

    /**
     * <code>int64 msg_time = 2;</code>
     * @return The msgTime.
     */
    long getMsgTime();

    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The lastUniqueId.
     */
    java.lang.String getLastUniqueId();
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The bytes for lastUniqueId.
     */
    com.google.protobuf.ByteString
        getLastUniqueIdBytes();
  }
  public static final class SKAskMsg extends
      com.google.protobuf.GeneratedMessageLite<
          SKAskMsg, SKAskMsg.Builder> implements
      SKAskMsgOrBuilder {
    private SKAskMsg() {
      msgid_ = "";
      lastUniqueId_ = "";
    }
    public static final int MSGID_FIELD_NUMBER = 1;
    private java.lang.String msgid_;
    /**
     * <code>string msgid = 1;</code>
     * @return The msgid.
     */
    @java.lang.Override
    public java.lang.String getMsgid() {
      return msgid_;
    }
    /**
     * <code>string msgid = 1;</code>
     * @return The bytes for msgid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msgid_);
    }
    /**
     * <code>string msgid = 1;</code>
     * @param value The msgid to set.
     */
    private void setMsgid(
        java.lang.String value) {
      value.getClass();
    
      msgid_ = value;
    }
    /**
     * <code>string msgid = 1;</code>
     */
    private void clearMsgid() {
  
      msgid_ = getDefaultInstance().getMsgid();
    }
    /**
     * <code>string msgid = 1;</code>
     * @param value The bytes for msgid to set.
     */
    private void setMsgidBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      msgid_ = value.toStringUtf8();
  
    }
  
    public static final int MSG_TIME_FIELD_NUMBER = 2;
    private long msgTime_;
    /**
     * <code>int64 msg_time = 2;</code>
     * @return The msgTime.
     */
    @java.lang.Override
    public long getMsgTime() {
      return msgTime_;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     * @param value The msgTime to set.
     */
    private void setMsgTime(long value) {
      
      msgTime_ = value;
    }
    /**
     * <code>int64 msg_time = 2;</code>
     */
    private void clearMsgTime() {
  
      msgTime_ = 0L;
    }
  
    public static final int LASTUNIQUEID_FIELD_NUMBER = 3;
    private java.lang.String lastUniqueId_;
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The lastUniqueId.
     */
    @java.lang.Override
    public java.lang.String getLastUniqueId() {
      return lastUniqueId_;
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The bytes for lastUniqueId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLastUniqueIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lastUniqueId_);
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @param value The lastUniqueId to set.
     */
    private void setLastUniqueId(
        java.lang.String value) {
      value.getClass();
    
      lastUniqueId_ = value;
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     */
    private void clearLastUniqueId() {
  
      lastUniqueId_ = getDefaultInstance().getLastUniqueId();
    }
    /**
     * <code>string lastUniqueId = 3;</code>
     * @param value The bytes for lastUniqueId to set.
     */
    private void setLastUniqueIdBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      lastUniqueId_ = value.toStringUtf8();
  
    }
  
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.live.honey.bean.im.star.StarPb.SKAskMsg prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.live.honey.bean.im.star.StarPb.SKAskMsg, Builder> implements
        com.live.honey.bean.im.star.StarPb.SKAskMsgOrBuilder {
      // Construct using com.live.honey.bean.im.star.StarPb.SKAskMsg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      /**
       * <code>string msgid = 1;</code>
       * @return The msgid.
       */
      @java.lang.Override
      public java.lang.String getMsgid() {
        return instance.getMsgid();
      }
      /**
       * <code>string msgid = 1;</code>
       * @return The bytes for msgid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgidBytes() {
        return instance.getMsgidBytes();
      }
      /**
       * <code>string msgid = 1;</code>
       * @param value The msgid to set.
       * @return This builder for chaining.
       */
      public Builder setMsgid(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsgid(value);
        return this;
      }
      /**
       * <code>string msgid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsgid() {
        copyOnWrite();
        instance.clearMsgid();
        return this;
      }
      /**
       * <code>string msgid = 1;</code>
       * @param value The bytes for msgid to set.
       * @return This builder for chaining.
       */
      public Builder setMsgidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgidBytes(value);
        return this;
      }
  
      /**
       * <code>int64 msg_time = 2;</code>
       * @return The msgTime.
       */
      @java.lang.Override
      public long getMsgTime() {
        return instance.getMsgTime();
      }
      /**
       * <code>int64 msg_time = 2;</code>
       * @param value The msgTime to set.
       * @return This builder for chaining.
       */
      public Builder setMsgTime(long value) {
        copyOnWrite();
        instance.setMsgTime(value);
        return this;
      }
      /**
       * <code>int64 msg_time = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsgTime() {
        copyOnWrite();
        instance.clearMsgTime();
        return this;
      }
  
      /**
       * <code>string lastUniqueId = 3;</code>
       * @return The lastUniqueId.
       */
      @java.lang.Override
      public java.lang.String getLastUniqueId() {
        return instance.getLastUniqueId();
      }
      /**
       * <code>string lastUniqueId = 3;</code>
       * @return The bytes for lastUniqueId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLastUniqueIdBytes() {
        return instance.getLastUniqueIdBytes();
      }
      /**
       * <code>string lastUniqueId = 3;</code>
       * @param value The lastUniqueId to set.
       * @return This builder for chaining.
       */
      public Builder setLastUniqueId(
          java.lang.String value) {
        copyOnWrite();
        instance.setLastUniqueId(value);
        return this;
      }
      /**
       * <code>string lastUniqueId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearLastUniqueId() {
        copyOnWrite();
        instance.clearLastUniqueId();
        return this;
      }
      /**
       * <code>string lastUniqueId = 3;</code>
       * @param value The bytes for lastUniqueId to set.
       * @return This builder for chaining.
       */
      public Builder setLastUniqueIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLastUniqueIdBytes(value);
        return this;
      }
  
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.live.honey.bean.im.star.StarPb.SKAskMsg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "msgid_",
              "msgTime_",
              "lastUniqueId_",
            };
            java.lang.String info =
                "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.live.honey.bean.im.star.StarPb.SKAskMsg> parser = PARSER;
          if (parser == null) {
            synchronized (com.live.honey.bean.im.star.StarPb.SKAskMsg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.live.honey.bean.im.star.StarPb.SKAskMsg>(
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
      }
      throw new UnsupportedOperationException();
    }
  
  
    private static final com.live.honey.bean.im.star.StarPb.SKAskMsg DEFAULT_INSTANCE;
    static {
      SKAskMsg defaultInstance = new SKAskMsg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SKAskMsg.class, defaultInstance);
    }
  
    public static com.live.honey.bean.im.star.StarPb.SKAskMsg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<SKAskMsg> PARSER;
  
    public static com.google.protobuf.Parser<SKAskMsg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface SKAskMsgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    /**
     * <code>string msgid = 1;</code>
     * @return The msgid.
     */
    java.lang.String getMsgid();
    /**
     * <code>string msgid = 1;</code>
     * @return The bytes for msgid.
     */
    com.google.protobuf.ByteString
        getMsgidBytes();
  
    /**
     * <code>int64 msg_time = 2;</code>
     * @return The msgTime.
     */
    long getMsgTime();
  
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The lastUniqueId.
     */
    java.lang.String getLastUniqueId();
    /**
     * <code>string lastUniqueId = 3;</code>
     * @return The bytes for lastUniqueId.
     */
    com.google.protobuf.ByteString
        getLastUniqueIdBytes();
  }

    public interface SKSendMsgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>SKMsg msg = 3;</code>
         * @return Whether the msg field is set.
         */
        boolean hasMsg();
        /**
         * <code>SKMsg msg = 3;</code>
         * @return The msg.
         */
        SKMsg getMsg();

        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * <code>int64 msgTime = 2;</code>
         * @return The msgTime.
         */
        long getMsgTime();

        /**
         * <code>string msgid = 1;</code>
         * @return The msgid.
         */
        String getMsgid();
        /**
         * <code>string msgid = 1;</code>
         * @return The bytes for msgid.
         */
        ByteString
        getMsgidBytes();
    }

    /**
     * <pre>
     *发送消息
     * </pre>
     */
    public static final class SKSendMsg extends
            GeneratedMessageLite<
                    SKSendMsg, SKSendMsg.Builder> implements
            SKSendMsgOrBuilder {
        private SKSendMsg() {
            msgid_ = "";
        }
        public static final int MSGID_FIELD_NUMBER = 1;
        private String msgid_;
        /**
         * <code>string msgid = 1;</code>
         * @return The msgid.
         */
        @Override
        public String getMsgid() {
            return msgid_;
        }
        /**
         * <code>string msgid = 1;</code>
         * @return The bytes for msgid.
         */
        @Override
        public ByteString
        getMsgidBytes() {
            return ByteString.copyFromUtf8(msgid_);
        }
        /**
         * <code>string msgid = 1;</code>
         * @param value The msgid to set.
         */
        private void setMsgid(
                String value) {
            value.getClass();
            msgid_ = value;
        }
        /**
         * <code>string msgid = 1;</code>
         */
        private void clearMsgid() {

            msgid_ = getDefaultInstance().getMsgid();
        }
        /**
         * <code>string msgid = 1;</code>
         * @param value The bytes for msgid to set.
         */
        private void setMsgidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgid_ = value.toStringUtf8();
        }

        public static final int MSG_TIME_FIELD_NUMBER = 2;
        private long msgTime_;
        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * <code>int64 msgTime = 2;</code>
         * @return The msgTime.
         */
        @Override
        public long getMsgTime() {
            return msgTime_;
        }
        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * <code>int64 msgTime = 2;</code>
         * @param value The msgTime to set.
         */
        private void setMsgTime(long value) {

            msgTime_ = value;
        }
        /**
         * <pre>
         * 消息发送时间
         * </pre>
         *
         * <code>int64 msgTime = 2;</code>
         */
        private void clearMsgTime() {

            msgTime_ = 0L;
        }

        public static final int MSG_FIELD_NUMBER = 3;
        private SKMsg msg_;
        /**
         * <code>SKMsg msg = 3;</code>
         */
        @Override
        public boolean hasMsg() {
            return msg_ != null;
        }
        /**
         * <code>SKMsg msg = 3;</code>
         * @return The msg.
         */
        @Override
        public SKMsg getMsg() {
            return msg_ == null ? StarPb.SKMsg.getDefaultInstance() : msg_;
        }
        /**
         * <code>SKMsg msg = 3;</code>
         */
        private void setMsg(SKMsg value) {
            value.getClass();
            msg_ = value;
        }
        /**
         * <code>SKMsg msg = 3;</code>
         */
        private void setMsg(
                SKMsg.Builder builderForValue) {
            msg_ = builderForValue.build();
        }
        /**
         * <code>SKMsg msg = 3;</code>
         */
        private void mergeMsg(SKMsg value) {
            value.getClass();
            if (msg_ != null &&
                    msg_ != StarPb.SKMsg.getDefaultInstance()) {
                msg_ =
                        StarPb.SKMsg.newBuilder(msg_).mergeFrom(value).buildPartial();
            } else {
                msg_ = value;
            }
        }
        /**
         * <code>SKMsg msg = 3;</code>
         */
        private void clearMsg() {
            msg_ = null;
        }

        public static SKSendMsg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKSendMsg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKSendMsg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKSendMsg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKSendMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKSendMsg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKSendMsg parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SKSendMsg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SKSendMsg parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SKSendMsg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SKSendMsg parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SKSendMsg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(SKSendMsg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *发送消息
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SKSendMsg, Builder> implements
                SKSendMsgOrBuilder {
            // Construct using SKSendMsg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string msgid = 1;</code>
             * @return The msgid.
             */
            @Override
            public String getMsgid() {
                return instance.getMsgid();
            }
            /**
             * <code>string msgid = 1;</code>
             * @return The bytes for msgid.
             */
            @Override
            public ByteString
            getMsgidBytes() {
                return instance.getMsgidBytes();
            }
            /**
             * <code>string msgid = 1;</code>
             * @param value The msgid to set.
             * @return This builder for chaining.
             */
            public Builder setMsgid(
                    String value) {
                copyOnWrite();
                instance.setMsgid(value);
                return this;
            }
            /**
             * <code>string msgid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsgid() {
                copyOnWrite();
                instance.clearMsgid();
                return this;
            }
            /**
             * <code>string msgid = 1;</code>
             * @param value The bytes for msgid to set.
             * @return This builder for chaining.
             */
            public Builder setMsgidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgidBytes(value);
                return this;
            }

            /**
             * <pre>
             * 消息发送时间
             * </pre>
             *
             * <code>int64 msgTime = 2;</code>
             * @return The msgTime.
             */
            @Override
            public long getMsgTime() {
                return instance.getMsgTime();
            }
            /**
             * <pre>
             * 消息发送时间
             * </pre>
             *
             * <code>int64 msgTime = 2;</code>
             * @param value The msgTime to set.
             * @return This builder for chaining.
             */
            public Builder setMsgTime(long value) {
                copyOnWrite();
                instance.setMsgTime(value);
                return this;
            }
            /**
             * <pre>
             * 消息发送时间
             * </pre>
             *
             * <code>int64 msgTime = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsgTime() {
                copyOnWrite();
                instance.clearMsgTime();
                return this;
            }

            /**
             * <code>SKMsg msg = 3;</code>
             */
            @Override
            public boolean hasMsg() {
                return instance.hasMsg();
            }
            /**
             * <code>SKMsg msg = 3;</code>
             * @return The msg.
             */
            @Override
            public SKMsg getMsg() {
                return instance.getMsg();
            }
            /**
             * <code>SKMsg msg = 3;</code>
             */
            public Builder setMsg(SKMsg value) {
                copyOnWrite();
                instance.setMsg(value);
                return this;
            }
            /**
             * <code>SKMsg msg = 3;</code>
             */
            public Builder setMsg(
                    SKMsg.Builder builderForValue) {
                copyOnWrite();
                instance.setMsg(builderForValue);
                return this;
            }
            /**
             * <code>SKMsg msg = 3;</code>
             */
            public Builder mergeMsg(SKMsg value) {
                copyOnWrite();
                instance.mergeMsg(value);
                return this;
            }
            /**
             * <code>SKMsg msg = 3;</code>
             */
            public Builder clearMsg() {  copyOnWrite();
                instance.clearMsg();
                return this;
            }
        }
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SKSendMsg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "msgid_",
                            "msgTime_",
                            "msg_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0002\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<SKSendMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (SKSendMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<SKSendMsg>(
                                                        DEFAULT_INSTANCE);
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


        private static final SKSendMsg DEFAULT_INSTANCE;
        static {
            SKSendMsg defaultInstance = new SKSendMsg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SKSendMsg.class, defaultInstance);
        }

        public static SKSendMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SKSendMsg> PARSER;

        public static Parser<SKSendMsg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SKSauthOrBuilder extends
            MessageLiteOrBuilder {
        /**
         * <code>string msgid = 1;</code>
         *
         * @return The msgid.
         */
        String getMsgid();

        /**
         * <code>string msgid = 1;</code>
         *
         * @return The bytes for msgid.
         */
        ByteString
        getMsgidBytes();

        /**
         * <code>int64 msgTime = 2;</code>
         *
         * @return The msgTime.
         */
        long getMsgTime();

        /**
         * <code>string appId = 3;</code>
         *
         * @return The appId.
         */
        String getAppId();

        /**
         * <code>string appId = 3;</code>
         *
         * @return The bytes for appId.
         */
        ByteString
        getAppIdBytes();

        /**
         * <code>string token = 4;</code>
         *
         * @return The token.
         */
        String getToken();

        /**
         * <code>string token = 4;</code>
         *
         * @return The bytes for token.
         */
        ByteString
        getTokenBytes();

        /**
         * <code>string userId = 7;</code>
         *
         * @return The userId.
         */
        String getUserId();

        /**
         * <code>string userId = 7;</code>
         *
         * @return The bytes for userId.
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string client = 9;</code>
         *
         * @return The client.
         */
        String getClient();

        /**
         * <code>string client = 9;</code>
         *
         * @return The bytes for client.
         */
        ByteString
        getClientBytes();

        /**
         * <code>int32 clientVersion = 10;</code>
         *
         * @return The clientVersion.
         */
        int getClientVersion();

        /**
         * <code>string deviceId = 11;</code>
         *
         * @return The deviceId.
         */
        String getDeviceId();

        /**
         * <code>string deviceId = 11;</code>
         *
         * @return The bytes for deviceId.
         */
        ByteString
        getDeviceIdBytes();

        /**
         * <code>string ua = 12;</code>
         *
         * @return The ua.
         */
        String getUa();

        /**
         * <code>string ua = 12;</code>
         *
         * @return The bytes for ua.
         */
        ByteString
        getUaBytes();

        /**
         * <code>string src = 13;</code>
         *
         * @return The src.
         */
        String getSrc();

        /**
         * <code>string src = 13;</code>
         *
         * @return The bytes for src.
         */
        ByteString
        getSrcBytes();

        /**
         * <code>int32 netType = 14;</code>
         *
         * @return The netType.
         */
        int getNetType();
    }

    public static final class SKSauth extends
            GeneratedMessageLite<
                    SKSauth,
                    SKSauth.Builder> implements
            SKSauthOrBuilder {
        private SKSauth() {
            msgid_ = "";
            appId_ = "";
            token_ = "";
            userId_ = "";
            client_ = "";
            deviceId_ = "";
            ua_ = "";
            src_ = "";
        }

        public static final int MSGID_FIELD_NUMBER = 1;
        private String msgid_;

        /**
         * <code>string msgid = 1;</code>
         *
         * @return The msgid.
         */
        @Override
        public String getMsgid() {
            return msgid_;
        }

        /**
         * <code>string msgid = 1;</code>
         *
         * @return The bytes for msgid.
         */
        @Override
        public ByteString
        getMsgidBytes() {
            return ByteString.copyFromUtf8(msgid_);
        }

        /**
         * <code>string msgid = 1;</code>
         *
         * @param value The msgid to set.
         */
        private void setMsgid(
                String value) {
            value.getClass();

            msgid_ = value;
        }

        /**
         * <code>string msgid = 1;</code>
         */
        private void clearMsgid() {

            msgid_ = getDefaultInstance().getMsgid();
        }

        /**
         * <code>string msgid = 1;</code>
         *
         * @param value The bytes for msgid to set.
         */
        private void setMsgidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            msgid_ = value.toStringUtf8();

        }

        public static final int MSG_TIME_FIELD_NUMBER = 2;
        private long msgTime_;

        /**
         * <code>int64 msgTime = 2;</code>
         *
         * @return The msgTime.
         */
        @Override
        public long getMsgTime() {
            return msgTime_;
        }

        /**
         * <code>int64 msgTime = 2;</code>
         *
         * @param value The msgTime to set.
         */
        private void setMsgTime(long value) {

            msgTime_ = value;
        }

        /**
         * <code>int64 msgTime = 2;</code>
         */
        private void clearMsgTime() {

            msgTime_ = 0L;
        }

        public static final int APPID_FIELD_NUMBER = 3;
        private String appId_;

        /**
         * <code>string appId = 3;</code>
         *
         * @return The appId.
         */
        @Override
        public String getAppId() {
            return appId_;
        }

        /**
         * <code>string appId = 3;</code>
         *
         * @return The bytes for appId.
         */
        @Override
        public ByteString
        getAppIdBytes() {
            return ByteString.copyFromUtf8(appId_);
        }

        /**
         * <code>string appId = 3;</code>
         *
         * @param value The appId to set.
         */
        private void setAppId(
                String value) {
            value.getClass();

            appId_ = value;
        }

        /**
         * <code>string appId = 3;</code>
         */
        private void clearAppId() {

            appId_ = getDefaultInstance().getAppId();
        }

        /**
         * <code>string appId = 3;</code>
         *
         * @param value The bytes for appId to set.
         */
        private void setAppIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            appId_ = value.toStringUtf8();

        }

        public static final int TOKEN_FIELD_NUMBER = 4;
        private String token_;

        /**
         * <code>string token = 4;</code>
         *
         * @return The token.
         */
        @Override
        public String getToken() {
            return token_;
        }

        /**
         * <code>string token = 4;</code>
         *
         * @return The bytes for token.
         */
        @Override
        public ByteString
        getTokenBytes() {
            return ByteString.copyFromUtf8(token_);
        }

        /**
         * <code>string token = 4;</code>
         *
         * @param value The token to set.
         */
        private void setToken(
                String value) {
            value.getClass();

            token_ = value;
        }

        /**
         * <code>string token = 4;</code>
         */
        private void clearToken() {

            token_ = getDefaultInstance().getToken();
        }

        /**
         * <code>string token = 4;</code>
         *
         * @param value The bytes for token to set.
         */
        private void setTokenBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            token_ = value.toStringUtf8();

        }

        public static final int USERID_FIELD_NUMBER = 7;
        private String userId_;

        /**
         * <code>string userId = 7;</code>
         *
         * @return The userId.
         */
        @Override
        public String getUserId() {
            return userId_;
        }

        /**
         * <code>string userId = 7;</code>
         *
         * @return The bytes for userId.
         */
        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        /**
         * <code>string userId = 7;</code>
         *
         * @param value The userId to set.
         */
        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }

        /**
         * <code>string userId = 7;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        /**
         * <code>string userId = 7;</code>
         *
         * @param value The bytes for userId to set.
         */
        private void setUserIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();

        }

        public static final int CLIENT_FIELD_NUMBER = 9;
        private String client_;

        /**
         * <code>string client = 9;</code>
         *
         * @return The client.
         */
        @Override
        public String getClient() {
            return client_;
        }

        /**
         * <code>string client = 9;</code>
         *
         * @return The bytes for client.
         */
        @Override
        public ByteString
        getClientBytes() {
            return ByteString.copyFromUtf8(client_);
        }

        /**
         * <code>string client = 9;</code>
         *
         * @param value The client to set.
         */
        private void setClient(
                String value) {
            value.getClass();

            client_ = value;
        }

        /**
         * <code>string client = 9;</code>
         */
        private void clearClient() {

            client_ = getDefaultInstance().getClient();
        }

        /**
         * <code>string client = 9;</code>
         *
         * @param value The bytes for client to set.
         */
        private void setClientBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            client_ = value.toStringUtf8();

        }

        public static final int CLIENTVERSION_FIELD_NUMBER = 10;
        private int clientVersion_;

        /**
         * <code>int32 clientVersion = 10;</code>
         *
         * @return The clientVersion.
         */
        @Override
        public int getClientVersion() {
            return clientVersion_;
        }

        /**
         * <code>int32 clientVersion = 10;</code>
         *
         * @param value The clientVersion to set.
         */
        private void setClientVersion(int value) {

            clientVersion_ = value;
        }

        /**
         * <code>int32 clientVersion = 10;</code>
         */
        private void clearClientVersion() {

            clientVersion_ = 0;
        }

        public static final int DEVICEID_FIELD_NUMBER = 11;
        private String deviceId_;

        /**
         * <code>string deviceId = 11;</code>
         *
         * @return The deviceId.
         */
        @Override
        public String getDeviceId() {
            return deviceId_;
        }

        /**
         * <code>string deviceId = 11;</code>
         *
         * @return The bytes for deviceId.
         */
        @Override
        public ByteString
        getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        /**
         * <code>string deviceId = 11;</code>
         *
         * @param value The deviceId to set.
         */
        private void setDeviceId(
                String value) {
            value.getClass();

            deviceId_ = value;
        }

        /**
         * <code>string deviceId = 11;</code>
         */
        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }

        /**
         * <code>string deviceId = 11;</code>
         *
         * @param value The bytes for deviceId to set.
         */
        private void setDeviceIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();

        }

        public static final int UA_FIELD_NUMBER = 12;
        private String ua_;

        /**
         * <code>string ua = 12;</code>
         *
         * @return The ua.
         */
        @Override
        public String getUa() {
            return ua_;
        }

        /**
         * <code>string ua = 12;</code>
         *
         * @return The bytes for ua.
         */
        @Override
        public ByteString
        getUaBytes() {
            return ByteString.copyFromUtf8(ua_);
        }

        /**
         * <code>string ua = 12;</code>
         *
         * @param value The ua to set.
         */
        private void setUa(
                String value) {
            value.getClass();

            ua_ = value;
        }

        /**
         * <code>string ua = 12;</code>
         */
        private void clearUa() {

            ua_ = getDefaultInstance().getUa();
        }

        /**
         * <code>string ua = 12;</code>
         *
         * @param value The bytes for ua to set.
         */
        private void setUaBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            ua_ = value.toStringUtf8();

        }

        public static final int SRC_FIELD_NUMBER = 13;
        private String src_;

        /**
         * <code>string src = 13;</code>
         *
         * @return The src.
         */
        @Override
        public String getSrc() {
            return src_;
        }

        /**
         * <code>string src = 13;</code>
         *
         * @return The bytes for src.
         */
        @Override
        public ByteString
        getSrcBytes() {
            return ByteString.copyFromUtf8(src_);
        }

        /**
         * <code>string src = 13;</code>
         *
         * @param value The src to set.
         */
        private void setSrc(
                String value) {
            value.getClass();

            src_ = value;
        }

        /**
         * <code>string src = 13;</code>
         */
        private void clearSrc() {

            src_ = getDefaultInstance().getSrc();
        }

        /**
         * <code>string src = 13;</code>
         *
         * @param value The bytes for src to set.
         */
        private void setSrcBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            src_ = value.toStringUtf8();

        }

        public static final int NETTYPE_FIELD_NUMBER = 14;
        private int netType_;

        /**
         * <code>int32 netType = 14;</code>
         *
         * @return The netType.
         */
        @Override
        public int getNetType() {
            return netType_;
        }

        /**
         * <code>int32 netType = 14;</code>
         *
         * @param value The netType to set.
         */
        private void setNetType(int value) {

            netType_ = value;
        }

        /**
         * <code>int32 netType = 14;</code>
         */
        private void clearNetType() {

            netType_ = 0;
        }

        public static SKSauth parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SKSauth parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SKSauth parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SKSauth parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SKSauth parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSauth parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SKSauth parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSauth parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SKSauth parseFrom(ByteBuffer input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSauth parseFrom(
                ByteBuffer input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static SKSauth parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SKSauth parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SKSauth.Builder newBuilder() {
            return (SKSauth.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SKSauth.Builder newBuilder(SKSauth prototype) {
            return (SKSauth.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SKSauth, Builder> implements
                SKSauthOrBuilder {
            private Builder() {
                super(SKSauth.getSharedInstance());
            }


            /**
             * <code>string msgid = 1;</code>
             *
             * @return The msgid.
             */
            @Override
            public String getMsgid() {
                return instance.getMsgid();
            }

            /**
             * <code>string msgid = 1;</code>
             *
             * @return The bytes for msgid.
             */
            @Override
            public ByteString
            getMsgidBytes() {
                return instance.getMsgidBytes();
            }

            /**
             * <code>string msgid = 1;</code>
             *
             * @param value The msgid to set.
             * @return This builder for chaining.
             */
            public Builder setMsgid(
                    String value) {
                copyOnWrite();
                SKSauth.applyMsgid(instance, value);
                return this;
            }

            /**
             * <code>string msgid = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMsgid() {
                copyOnWrite();
                SKSauth.resetMsgid(instance);
                return this;
            }

            /**
             * <code>string msgid = 1;</code>
             *
             * @param value The bytes for msgid to set.
             * @return This builder for chaining.
             */
            public Builder setMsgidBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyMsgidBytes(instance, value);
                return this;
            }

            /**
             * <code>int64 msgTime = 2;</code>
             *
             * @return The msgTime.
             */
            @Override
            public long getMsgTime() {
                return instance.getMsgTime();
            }

            /**
             * <code>int64 msgTime = 2;</code>
             *
             * @param value The msgTime to set.
             * @return This builder for chaining.
             */
            public Builder setMsgTime(long value) {
                copyOnWrite();
                SKSauth.applyMsgTime(instance, value);
                return this;
            }

            /**
             * <code>int64 msgTime = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMsgTime() {
                copyOnWrite();
                SKSauth.resetMsgTime(instance);
                return this;
            }

            /**
             * <code>string appId = 3;</code>
             *
             * @return The appId.
             */
            @Override
            public String getAppId() {
                return instance.getAppId();
            }

            /**
             * <code>string appId = 3;</code>
             *
             * @return The bytes for appId.
             */
            @Override
            public ByteString
            getAppIdBytes() {
                return instance.getAppIdBytes();
            }

            /**
             * <code>string appId = 3;</code>
             *
             * @param value The appId to set.
             * @return This builder for chaining.
             */
            public Builder setAppId(
                    String value) {
                copyOnWrite();
                SKSauth.applyAppId(instance, value);
                return this;
            }

            /**
             * <code>string appId = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAppId() {
                copyOnWrite();
                SKSauth.resetAppId(instance);
                return this;
            }

            /**
             * <code>string appId = 3;</code>
             *
             * @param value The bytes for appId to set.
             * @return This builder for chaining.
             */
            public Builder setAppIdBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyAppIdBytes(instance, value);
                return this;
            }

            /**
             * <code>string token = 4;</code>
             *
             * @return The token.
             */
            @Override
            public String getToken() {
                return instance.getToken();
            }

            /**
             * <code>string token = 4;</code>
             *
             * @return The bytes for token.
             */
            @Override
            public ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }

            /**
             * <code>string token = 4;</code>
             *
             * @param value The token to set.
             * @return This builder for chaining.
             */
            public Builder setToken(
                    String value) {
                copyOnWrite();
                SKSauth.applyToken(instance, value);
                return this;
            }

            /**
             * <code>string token = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearToken() {
                copyOnWrite();
                SKSauth.resetToken(instance);
                return this;
            }

            /**
             * <code>string token = 4;</code>
             *
             * @param value The bytes for token to set.
             * @return This builder for chaining.
             */
            public Builder setTokenBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyTokenBytes(instance, value);
                return this;
            }

            /**
             * <code>string userId = 7;</code>
             *
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            /**
             * <code>string userId = 7;</code>
             *
             * @return The bytes for userId.
             */
            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * <code>string userId = 7;</code>
             *
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                SKSauth.applyUserId(instance, value);
                return this;
            }

            /**
             * <code>string userId = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                SKSauth.resetUserId(instance);
                return this;
            }

            /**
             * <code>string userId = 7;</code>
             *
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyUserIdBytes(instance, value);
                return this;
            }

            /**
             * <code>string client = 9;</code>
             *
             * @return The client.
             */
            @Override
            public String getClient() {
                return instance.getClient();
            }

            /**
             * <code>string client = 9;</code>
             *
             * @return The bytes for client.
             */
            @Override
            public ByteString
            getClientBytes() {
                return instance.getClientBytes();
            }

            /**
             * <code>string client = 9;</code>
             *
             * @param value The client to set.
             * @return This builder for chaining.
             */
            public Builder setClient(
                    String value) {
                copyOnWrite();
                SKSauth.applyClient(instance, value);
                return this;
            }

            /**
             * <code>string client = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearClient() {
                copyOnWrite();
                SKSauth.resetClient(instance);
                return this;
            }

            /**
             * <code>string client = 9;</code>
             *
             * @param value The bytes for client to set.
             * @return This builder for chaining.
             */
            public Builder setClientBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyClientBytes(instance, value);
                return this;
            }

            /**
             * <code>int32 clientVersion = 10;</code>
             *
             * @return The clientVersion.
             */
            @Override
            public int getClientVersion() {
                return instance.getClientVersion();
            }

            /**
             * <code>int32 clientVersion = 10;</code>
             *
             * @param value The clientVersion to set.
             * @return This builder for chaining.
             */
            public Builder setClientVersion(int value) {
                copyOnWrite();
                SKSauth.applyClientVersion(instance, value);
                return this;
            }

            /**
             * <code>int32 clientVersion = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearClientVersion() {
                copyOnWrite();
                SKSauth.resetClientVersion(instance);
                return this;
            }

            /**
             * <code>string deviceId = 11;</code>
             *
             * @return The deviceId.
             */
            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }

            /**
             * <code>string deviceId = 11;</code>
             *
             * @return The bytes for deviceId.
             */
            @Override
            public ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            /**
             * <code>string deviceId = 11;</code>
             *
             * @param value The deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                SKSauth.applyDeviceId(instance, value);
                return this;
            }

            /**
             * <code>string deviceId = 11;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                SKSauth.resetDeviceId(instance);
                return this;
            }

            /**
             * <code>string deviceId = 11;</code>
             *
             * @param value The bytes for deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyDeviceIdBytes(instance, value);
                return this;
            }

            /**
             * <code>string ua = 12;</code>
             *
             * @return The ua.
             */
            @Override
            public String getUa() {
                return instance.getUa();
            }

            /**
             * <code>string ua = 12;</code>
             *
             * @return The bytes for ua.
             */
            @Override
            public ByteString
            getUaBytes() {
                return instance.getUaBytes();
            }

            /**
             * <code>string ua = 12;</code>
             *
             * @param value The ua to set.
             * @return This builder for chaining.
             */
            public Builder setUa(
                    String value) {
                copyOnWrite();
                SKSauth.applyUa(instance, value);
                return this;
            }

            /**
             * <code>string ua = 12;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUa() {
                copyOnWrite();
                SKSauth.resetUa(instance);
                return this;
            }

            /**
             * <code>string ua = 12;</code>
             *
             * @param value The bytes for ua to set.
             * @return This builder for chaining.
             */
            public Builder setUaBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applyUaBytes(instance, value);
                return this;
            }

            /**
             * <code>string src = 13;</code>
             *
             * @return The src.
             */
            @Override
            public String getSrc() {
                return instance.getSrc();
            }

            /**
             * <code>string src = 13;</code>
             *
             * @return The bytes for src.
             */
            @Override
            public ByteString
            getSrcBytes() {
                return instance.getSrcBytes();
            }

            /**
             * <code>string src = 13;</code>
             *
             * @param value The src to set.
             * @return This builder for chaining.
             */
            public Builder setSrc(
                    String value) {
                copyOnWrite();
                SKSauth.applySrc(instance, value);
                return this;
            }

            /**
             * <code>string src = 13;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSrc() {
                copyOnWrite();
                SKSauth.resetSrc(instance);
                return this;
            }

            /**
             * <code>string src = 13;</code>
             *
             * @param value The bytes for src to set.
             * @return This builder for chaining.
             */
            public Builder setSrcBytes(
                    ByteString value) {
                copyOnWrite();
                SKSauth.applySrcBytes(instance, value);
                return this;
            }

            /**
             * <code>int32 netType = 14;</code>
             *
             * @return The netType.
             */
            @Override
            public int getNetType() {
                return instance.getNetType();
            }

            /**
             * <code>int32 netType = 14;</code>
             *
             * @param value The netType to set.
             * @return This builder for chaining.
             */
            public Builder setNetType(int value) {
                copyOnWrite();
                SKSauth.applyNetType(instance, value);
                return this;
            }

            /**
             * <code>int32 netType = 14;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearNetType() {
                copyOnWrite();
                SKSauth.resetNetType(instance);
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
                    return new SKSauth();
                }
                case NEW_BUILDER: {
                    return new SKSauth.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "msgid_",
                            "msgTime_",
                            "appId_",
                            "token_",
                            "userId_",
                            "client_",
                            "clientVersion_",
                            "deviceId_",
                            "ua_",
                            "src_",
                            "netType_",
                    };
                    String info =
                            "\0\u000b\0\0\u0001\u000e\u000b\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208\u0004\u0208\u0007\u0208\t\u0208\n\u0004\u000b\u0208\f\u0208\r\u0208\u000e\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<SKSauth> parser = PARSER;
                    if (parser == null) {
                        synchronized (SKSauth.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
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
        private static final SKSauth DEFAULT_INSTANCE;


        public static void applyMsgid(SKSauth instance, String value) {
            instance.setMsgid(value);
        }

        public static void resetMsgid(SKSauth instance) {
            instance.clearMsgid();
        }

        public static void applyMsgidBytes(SKSauth instance, ByteString value) {
            instance.setMsgidBytes(value);
        }

        public static void applyMsgTime(SKSauth instance, long value) {
            instance.setMsgTime(value);
        }

        public static void resetMsgTime(SKSauth instance) {
            instance.clearMsgTime();
        }

        public static void applyAppId(SKSauth instance, String value) {
            instance.setAppId(value);
        }

        public static void resetAppId(SKSauth instance) {
            instance.clearAppId();
        }

        public static void applyAppIdBytes(SKSauth instance, ByteString value) {
            instance.setAppIdBytes(value);
        }

        public static void applyToken(SKSauth instance, String value) {
            instance.setToken(value);
        }

        public static void resetToken(SKSauth instance) {
            instance.clearToken();
        }

        public static void applyTokenBytes(SKSauth instance, ByteString value) {
            instance.setTokenBytes(value);
        }

        public static void applyUserId(SKSauth instance, String value) {
            instance.setUserId(value);
        }

        public static void resetUserId(SKSauth instance) {
            instance.clearUserId();
        }

        public static void applyUserIdBytes(SKSauth instance, ByteString value) {
            instance.setUserIdBytes(value);
        }

        public static void applyClient(SKSauth instance, String value) {
            instance.setClient(value);
        }

        public static void resetClient(SKSauth instance) {
            instance.clearClient();
        }

        public static void applyClientBytes(SKSauth instance, ByteString value) {
            instance.setClientBytes(value);
        }

        public static void applyClientVersion(SKSauth instance, int value) {
            instance.setClientVersion(value);
        }

        public static void resetClientVersion(SKSauth instance) {
            instance.clearClientVersion();
        }

        public static void applyDeviceId(SKSauth instance, String value) {
            instance.setDeviceId(value);
        }

        public static void resetDeviceId(SKSauth instance) {
            instance.clearDeviceId();
        }

        public static void applyDeviceIdBytes(SKSauth instance, ByteString value) {
            instance.setDeviceIdBytes(value);
        }

        public static void applyUa(SKSauth instance, String value) {
            instance.setUa(value);
        }

        public static void resetUa(SKSauth instance) {
            instance.clearUa();
        }

        public static void applyUaBytes(SKSauth instance, ByteString value) {
            instance.setUaBytes(value);
        }

        public static void applySrc(SKSauth instance, String value) {
            instance.setSrc(value);
        }

        public static void resetSrc(SKSauth instance) {
            instance.clearSrc();
        }

        public static void applySrcBytes(SKSauth instance, ByteString value) {
            instance.setSrcBytes(value);
        }

        public static void applyNetType(SKSauth instance, int value) {
            instance.setNetType(value);
        }

        public static void resetNetType(SKSauth instance) {
            instance.clearNetType();
        }

        public static SKSauth getSharedInstance() {
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE = new SKSauth();
            registerDefaultInstance(SKSauth.class, DEFAULT_INSTANCE);
        }

        public static SKSauth getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SKSauth> PARSER;


        public static Parser<SKSauth> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class SKMsg extends
            GeneratedMessageLite<SKMsg, SKMsg.Builder> implements SKMsgOrBuilder {
        private SKMsg() {}
        public static final int UNIQUEID_FIELD_NUMBER = 1;
        private String uniqueId_ = "";
        /**
         * <code>string uniqueId = 1;</code>
         */
        @Override
        public String getUniqueId() {
            return uniqueId_;
        }
        /**
         * <code>string uniqueId = 1;</code>
         */
        @Override
        public ByteString
        getUniqueIdBytes() {
            return ByteString.copyFromUtf8(uniqueId_);
        }
        /**
         * <code>string uniqueId = 1;</code>
         * @param value The uniqueId to set.
         */
        private void setUniqueId(
                String value) {
            value.getClass();

            uniqueId_ = value;
        }
        /**
         * <code>string uniqueId = 1;</code>
         */
        private void clearUniqueId() {

            uniqueId_ = getDefaultInstance().getUniqueId();
        }
        /**
         * <code>string uniqueId = 1;</code>
         * @param value The bytes for uniqueId to set.
         */
        private void setUniqueIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            uniqueId_ = value.toStringUtf8();

        }

        public static final int FR_FIELD_NUMBER = 2;
        private String fr_ = "";
        /**
         * <code>string Fr = 2;</code>
         * @return The fr.
         */
        @Override
        public String getFr() {
            return fr_;
        }
        /**
         * <code>string Fr = 2;</code>
         * @return The bytes for fr.
         */
        @Override
        public ByteString
        getFrBytes() {
            return ByteString.copyFromUtf8(fr_);
        }
        /**
         * <code>string Fr = 2;</code>
         * @param value The fr to set.
         */
        private void setFr(
                String value) {
            value.getClass();

            fr_ = value;
        }
        /**
         * <code>string Fr = 2;</code>
         */
        private void clearFr() {

            fr_ = getDefaultInstance().getFr();
        }
        /**
         * <code>string Fr = 2;</code>
         * @param value The bytesForFr to set.
         */
        private void setFrBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            fr_ = value.toStringUtf8();

        }

        public static final int TO_FIELD_NUMBER = 3;
        private String to_ = "";
        /**
         * <code>string To = 3;</code>
         * @return The to.
         */
        @Override
        public String getTo() {
            return to_;
        }
        /**
         * <code>string To = 3;</code>
         * @return The bytes for to.
         */
        @Override
        public ByteString
        getToBytes() {
            return ByteString.copyFromUtf8(to_);
        }
        /**
         * <code>string To = 3;</code>
         * @param value The to to set.
         */
        private void setTo(
                String value) {
            value.getClass();

            to_ = value;
        }
        /**
         * <code>string To = 3;</code>
         */
        private void clearTo() {

            to_ = getDefaultInstance().getTo();
        }
        /**
         * <code>string To = 3;</code>
         * @param value The bytesForTo to set.
         */
        private void setToBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            to_ = value.toStringUtf8();

        }

        public static final int TYPE_FIELD_NUMBER = 4;
        private int type_;
        /**
         * <code>int32 Type = 4;</code>
         * @return The type.
         */
        @Override
        public int getType() {
            return type_;
        }
        /**
         * <code>int32 Type = 4;</code>
         * @param value The type to set.
         */
        private void setType(int value) {

            type_ = value;
        }
        /**
         * <code>int32 Type = 4;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 5;
        private ByteString data_ = ByteString.EMPTY;
        /**
         * <code>bytes Data = 5;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * <code>bytes Data = 5;</code>
         * @param value The data to set.
         */
        private void setData(ByteString value) {
            value.getClass();

            data_ = value;
        }
        /**
         * <code>bytes Data = 5;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 7;
        private long timeStamp_;
        /**
         * <code>int64 TimeStamp = 7;</code>
         * @return The timeStamp.
         */
        @Override
        public long getTimeStamp() {
            return timeStamp_;
        }
        /**
         * <code>int64 TimeStamp = 7;</code>
         * @param value The timeStamp to set.
         */
        private void setTimeStamp(long value) {

            timeStamp_ = value;
        }
        /**
         * <code>int64 TimeStamp = 7;</code>
         */
        private void clearTimeStamp() {

            timeStamp_ = 0L;
        }

        public static final int GID_FIELD_NUMBER = 8;
        private String gid_ = "";
        /**
         * <code>string Gid = 8;</code>
         * @return The gid.
         */
        @Override
        public String getGid() {
            return gid_;
        }
        /**
         * <code>string Gid = 8;</code>
         * @return The bytes for gid.
         */
        @Override
        public ByteString
        getGidBytes() {
            return ByteString.copyFromUtf8(gid_);
        }
        /**
         * <code>string Gid = 8;</code>
         * @param value The gid to set.
         */
        private void setGid(
                String value) {
            value.getClass();

            gid_ = value;
        }
        /**
         * <code>string Gid = 8;</code>
         */
        private void clearGid() {

            gid_ = getDefaultInstance().getGid();
        }
        /**
         * <code>string Gid = 8;</code>
         * @param value The bytesForGid to set.
         */
        private void setGidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            gid_ = value.toStringUtf8();

        }

        public static final int FRUSER_FIELD_NUMBER = 9;
        private SKUser frUser_;
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        @Override
        public boolean hasFrUser() {
            return frUser_ != null;
        }
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        @Override
        public SKUser getFrUser() {
            return frUser_ == null ? SKUser.getDefaultInstance() : frUser_;
        }
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        private void setFrUser(SKUser value) {
            value.getClass();
            frUser_ = value;

        }
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        private void setFrUser(
                SKUser.Builder builderForValue) {
            frUser_ = builderForValue.build();

        }
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        private void mergeFrUser(SKUser value) {
            value.getClass();
            if (frUser_ != null &&
                    frUser_ != SKUser.getDefaultInstance()) {
                frUser_ =
                        SKUser.newBuilder(frUser_).mergeFrom(value).buildPartial();
            } else {
                frUser_ = value;
            }

        }
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        private void clearFrUser() {  frUser_ = null;

        }

        public static SKMsg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKMsg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKMsg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKMsg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SKMsg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SKMsg parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SKMsg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SKMsg parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SKMsg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SKMsg parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SKMsg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SKMsg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<SKMsg, Builder>
                implements SKMsgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string uniqueId = 1;</code>
             * @return The uniqueId.
             */
            @Override
            public String getUniqueId() {
                return instance.getUniqueId();
            }
            /**
             * <code>string uniqueId = 1;</code>
             */
            @Override
            public ByteString
            getUniqueIdBytes() {
                return instance.getUniqueIdBytes();
            }
            /**
             * <code>string uniqueId = 1;</code>
             * @param value The uniqueId to set.
             * @return This builder for chaining.
             */
            public Builder setUniqueId(
                    String value) {
                copyOnWrite();
                instance.setUniqueId(value);
                return this;
            }
            /**
             * <code>string uniqueId = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUniqueId() {
                copyOnWrite();
                instance.clearUniqueId();
                return this;
            }
            /**
             * <code>string uniqueId = 1;</code>
             * @param value The bytes for uniqueId to set.
             * @return This builder for chaining.
             */
            public Builder setUniqueIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUniqueIdBytes(value);
                return this;
            }

            /**
             * <code>string Fr = 2;</code>
             * @return The fr.
             */
            @Override
            public String getFr() {
                return instance.getFr();
            }
            /**
             * <code>string Fr = 2;</code>
             * @return The bytes for fr.
             */
            @Override
            public ByteString
            getFrBytes() {
                return instance.getFrBytes();
            }
            /**
             * <code>string Fr = 2;</code>
             * @param value The fr to set.
             * @return This builder for chaining.
             */
            public Builder setFr(
                    String value) {
                copyOnWrite();
                instance.setFr(value);
                return this;
            }
            /**
             * <code>string Fr = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearFr() {
                copyOnWrite();
                instance.clearFr();
                return this;
            }
            /**
             * <code>string Fr = 2;</code>
             * @param value The bytes for fr to set.
             * @return This builder for chaining.
             */
            public Builder setFrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFrBytes(value);
                return this;
            }

            /**
             * <code>string To = 3;</code>
             * @return The to.
             */
            @Override
            public String getTo() {
                return instance.getTo();
            }
            /**
             * <code>string To = 3;</code>
             * @return The bytes for to.
             */
            @Override
            public ByteString
            getToBytes() {
                return instance.getToBytes();
            }
            /**
             * <code>string To = 3;</code>
             * @param value The to to set.
             * @return This builder for chaining.
             */
            public Builder setTo(
                    String value) {
                copyOnWrite();
                instance.setTo(value);
                return this;
            }
            /**
             * <code>string To = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearTo() {
                copyOnWrite();
                instance.clearTo();
                return this;
            }
            /**
             * <code>string To = 3;</code>
             * @param value The bytes for to to set.
             * @return This builder for chaining.
             */
            public Builder setToBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToBytes(value);
                return this;
            }

            /**
             * <code>int32 Type = 4;</code>
             * @return The type.
             */
            @Override
            public int getType() {
                return instance.getType();
            }
            /**
             * <code>int32 Type = 4;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(int value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>int32 Type = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>bytes Data = 5;</code>
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <code>bytes Data = 5;</code>
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            /**
             * <code>bytes Data = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <code>int64 TimeStamp = 7;</code>
             * @return The timeStamp.
             */
            @Override
            public long getTimeStamp() {
                return instance.getTimeStamp();
            }
            /**
             * <code>int64 TimeStamp = 7;</code>
             * @param value The timeStamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimeStamp(long value) {
                copyOnWrite();
                instance.setTimeStamp(value);
                return this;
            }
            /**
             * <code>int64 TimeStamp = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimeStamp() {
                copyOnWrite();
                instance.clearTimeStamp();
                return this;
            }

            /**
             * <code>string Gid = 8;</code>
             * @return The gid.
             */
            @Override
            public String getGid() {
                return instance.getGid();
            }
            /**
             * <code>string Gid = 8;</code>
             * @return The bytes for gid.
             */
            @Override
            public ByteString
            getGidBytes() {
                return instance.getGidBytes();
            }
            /**
             * <code>string Gid = 8;</code>
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public Builder setGid(
                    String value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>string Gid = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }
            /**
             * <code>string Gid = 8;</code>
             * @param value The bytes for gid to set.
             * @return This builder for chaining.
             */
            public Builder setGidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGidBytes(value);
                return this;
            }

            /**
             * <code>SKUser FrUser = 9;</code>
             */
            @Override
            public boolean hasFrUser() {
                return instance.hasFrUser();
            }
            /**
             * <code>SKUser FrUser = 9;</code>
             */
            @Override
            public SKUser getFrUser() {
                return instance.getFrUser();
            }
            /**
             * <code>SKUser FrUser = 9;</code>
             */
            public Builder setFrUser(SKUser value) {
                copyOnWrite();
                instance.setFrUser(value);
                return this;
            }
            /**
             * <code>SKUser FrUser = 9;</code>
             */
            public Builder setFrUser(
                    SKUser.Builder builderForValue) {
                copyOnWrite();
                instance.setFrUser(builderForValue);
                return this;
            }
            /**
             * <code>SKUser FrUser = 9;</code>
             */
            public Builder mergeFrUser(SKUser value) {
                copyOnWrite();
                instance.mergeFrUser(value);
                return this;
            }
            /**
             * <code>SKUser FrUser = 9;</code>
             */
            public Builder clearFrUser() {  copyOnWrite();
                instance.clearFrUser();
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
                    return new SKMsg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "uniqueId_",
                            "fr_",
                            "to_",
                            "type_",
                            "data_",
                            "timeStamp_",
                            "gid_",
                            "frUser_",
                    };
                    String info =
                            "\0\b\0\0\u0001\t\b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0004\u0005\n\u0007\u0002\b\u0208\t\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<SKMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (SKMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SKMsg>(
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
            }
            throw new UnsupportedOperationException();
        }


        private static final SKMsg DEFAULT_INSTANCE;
        static {
            SKMsg defaultInstance = new SKMsg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SKMsg.class, defaultInstance);
        }

        public static SKMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SKMsg> PARSER;

        public static Parser<SKMsg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SKMsgOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string uniqueId = 1;</code>
         * @return The uniqueId.
         */
        String getUniqueId();
        /**
         * <code>string uniqueId = 1;</code>
         * @return The bytes for uniqueId.
         */
        ByteString
        getUniqueIdBytes();

        /**
         * <code>string Fr = 2;</code>
         * @return The fr.
         */
        String getFr();
        /**
         * <code>string Fr = 2;</code>
         * @return The bytes for fr.
         */
        ByteString
        getFrBytes();

        /**
         * <code>string To = 3;</code>
         * @return The to.
         */
        String getTo();
        /**
         * <code>string To = 3;</code>
         * @return The bytes for to.
         */
        ByteString
        getToBytes();

        /**
         * <code>int32 Type = 4;</code>
         * @return The type.
         */
        int getType();

        /**
         * <code>bytes Data = 5;</code>
         * @return The data.
         */
        ByteString getData();

        /**
         * <code>int64 TimeStamp = 7;</code>
         * @return The timeStamp.
         */
        long getTimeStamp();

        /**
         * <code>string Gid = 8;</code>
         * @return The gid.
         */
        String getGid();
        /**
         * <code>string Gid = 8;</code>
         * @return The bytes for gid.
         */
        ByteString
        getGidBytes();

        /**
         * <code>SKUser FrUser = 9;</code>
         */
        boolean hasFrUser();
        /**
         * <code>SKUser FrUser = 9;</code>
         */
        SKUser getFrUser();
    }

    public enum SKType
            implements Internal.EnumLite {
        /**
         * <code>NOTHING = 0;</code>
         */
        NOTHING(0),
        /**
         * <code>PING = 1;</code>
         */
        PING(1),
        /**
         * <code>PONG = 2;</code>
         */
        PONG(2),
        /**
         * <code>SAUTH = 3;</code>
         */
        SAUTH(3),
        /**
         * <code>SAUTH_RET = 4;</code>
         */
        SAUTH_RET(4),
        /**
         * <code>RET = 7;</code>
         */
        RET(7),
        /**
         * <code>KICK = 8;</code>
         */
        KICK(8),
        /**
         * <code>RECONN = 9;</code>
         */
        RECONN(9),
        /**
         * <code>NOTICE = 10;</code>
         */
        NOTICE(10),
        /**
         * <code>SEND_MSG = 11;</code>
         */
        SEND_MSG(11),
        /**
         * <code>ASK_MSG = 12;</code>
         */
        ASK_MSG(12),
        /**
         * <code>SYN_MSG = 13;</code>
         */
        SYN_MSG(13),
        /**
         * <code>ACK_MSG = 14;</code>
         */
        ACK_MSG(14),
        /**
         * <code>SEND_MSG_RET = 15;</code>
         */
        SEND_MSG_RET(15),
        /**
         * <code>REPORT = 16;</code>
         */
        REPORT(16),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NOTHING = 0;</code>
         */
        public static final int NOTHING_VALUE = 0;
        /**
         * <code>PING = 1;</code>
         */
        public static final int PING_VALUE = 1;
        /**
         * <code>PONG = 2;</code>
         */
        public static final int PONG_VALUE = 2;
        /**
         * <code>SAUTH = 3;</code>
         */
        public static final int SAUTH_VALUE = 3;
        /**
         * <code>SAUTH_RET = 4;</code>
         */
        public static final int SAUTH_RET_VALUE = 4;
        /**
         * <code>RET = 7;</code>
         */
        public static final int RET_VALUE = 7;
        /**
         * <code>KICK = 8;</code>
         */
        public static final int KICK_VALUE = 8;
        /**
         * <code>RECONN = 9;</code>
         */
        public static final int RECONN_VALUE = 9;
        /**
         * <code>NOTICE = 10;</code>
         */
        public static final int NOTICE_VALUE = 10;
        /**
         * <code>SEND_MSG = 11;</code>
         */
        public static final int SEND_MSG_VALUE = 11;
        /**
         * <code>ASK_MSG = 12;</code>
         */
        public static final int ASK_MSG_VALUE = 12;
        /**
         * <code>SYN_MSG = 13;</code>
         */
        public static final int SYN_MSG_VALUE = 13;
        /**
         * <code>ACK_MSG = 14;</code>
         */
        public static final int ACK_MSG_VALUE = 14;
        /**
         * <code>SEND_MSG_RET = 15;</code>
         */
        public static final int SEND_MSG_RET_VALUE = 15;
        /**
         * <code>REPORT = 16;</code>
         */
        public static final int REPORT_VALUE = 16;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SKType valueOf(int value) {
            return forNumber(value);
        }

        public static SKType forNumber(int value) {
            switch (value) {
                case 0: return NOTHING;
                case 1: return PING;
                case 2: return PONG;
                case 3: return SAUTH;
                case 4: return SAUTH_RET;
                case 7: return RET;
                case 8: return KICK;
                case 9: return RECONN;
                case 10: return NOTICE;
                case 11: return SEND_MSG;
                case 12: return ASK_MSG;
                case 13: return SYN_MSG;
                case 14: return ACK_MSG;
                case 15: return SEND_MSG_RET;
                case 16: return REPORT;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<SKType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                SKType> internalValueMap =
                new Internal.EnumLiteMap<SKType>() {
                    @Override
                    public SKType findValueByNumber(int number) {
                        return SKType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return SKTypeVerifier.INSTANCE;
        }

        public static final class SKTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SKTypeVerifier();

            private SKTypeVerifier() {}

            @Override
            public boolean isInRange(int number) {
                return SKType.forNumber(number) != null;
            }
        }

        private final int value;

        SKType(int value) {
            this.value = value;
        }
    }
}
