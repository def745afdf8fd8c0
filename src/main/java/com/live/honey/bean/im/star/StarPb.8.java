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
}
