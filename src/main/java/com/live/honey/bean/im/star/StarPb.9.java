package com.live.honey.bean.im.star;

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

public final class StarPb {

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
