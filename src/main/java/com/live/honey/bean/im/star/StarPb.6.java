package com.live.honey.bean.im.star;

public final class StarPb {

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
}
