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

}
