package com.live.honey.bean.im.star;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;

public  final class StarPb {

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
}
