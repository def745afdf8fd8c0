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

    public static interface SKMsgOrBuilder extends MessageLiteOrBuilder {
        ByteString getData();

        String getFr();

        ByteString getFrBytes();

        SKUser getFrUser();

        String getGid();

        ByteString getGidBytes();

        long getTimeStamp();

        String getTo();

        ByteString getToBytes();

        int getType();

        String getUniqueId();

        ByteString getUniqueIdBytes();

        boolean hasFrUser();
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
                    return new Builder(null);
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
            public Builder(BuilderToken token) {
                this();
            }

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
                    return new Builder(null);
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
            public Builder(BuilderToken token) {
                this();
            }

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
}
