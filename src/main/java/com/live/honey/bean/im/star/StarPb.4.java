package com.live.honey.bean.im.star;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;

public final class StarPb {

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


}
