/*
 * Defines an immutable protobuf message, built on the Wire library, that carries one upstream
 * command: an id, a creation time, a Type tag, a free-form business string and up to nine optional
 * nested payloads under tags 101 to 109. Instances are made through Builder or the constructors,
 * serialized and parsed by the nested ProtoAdapter_UpUnit held in ADAPTER, and copied back into a
 * Builder by newBuilder. Decoding fills a Builder tag by tag and calls build at the end of input,
 * so any field not present in the bytes stays null. Fields the adapter does not recognise,
 * including Type numbers outside the enum, are kept as unknown fields and written back out by
 * encode; redact drops them.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Extends Wire's Message, whose base keeps the unknown-field bytes and the cached hashCode used
 * below. All declared fields are final, so a change means calling newBuilder, editing and calling
 * build.
 */
public final class UpUnit extends Message<UpUnit, UpUnit.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * Single shared adapter, handed to the superclass by the constructor and named by other
     * messages' WireField annotations. It is the first static field, so it is initialized before
     * any instance can be constructed.
     */
    public static final ProtoAdapter<UpUnit> ADAPTER = new ProtoAdapter_UpUnit();

    /**
     * Defaults for the scalar fields. Neither the constructors nor build substitute them, so an
     * unset field reads as null, not as these values.
     */
    public static final Long DEFAULT_MSG_TIME = 0L;

    /**
     * Unknown is the named default for type, yet decode leaves type null when tag 3 is absent from
     * the input.
     */
    public static final Type DEFAULT_TYPE = Type.Unknown;

    public static final String DEFAULT_MSGID = "";

    public static final String DEFAULT_BUSINESSEXT = "";

    // a unique msgid
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String msgid;

    // msg_time :CMD消息的生成时间
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long msg_time;

    // 联麦行为描述
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.UpUnit$Type#ADAPTER", tag = 3)
    public final Type type;

    // 包括业务字段，比如：频道号、接收人等
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String businessExt;

    // 对端申请连麦 - 联麦请求
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ApplyLink#ADAPTER", tag = 101)
    public final ApplyLink ApplyLink_;

    // 主播通知对端发起连麦
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.InviteLink#ADAPTER", tag = 102)
    public final InviteLink InviteLink_;

    // 取消连麦
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.CancelLink#ADAPTER", tag = 103)
    public final CancelLink CancelLink_;

    // 对端确认连麦
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ConfirmLink#ADAPTER", tag = 104)
    public final ConfirmLink ConfirmLink_;

    // 结束连麦
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.CloseLink#ADAPTER", tag = 105)
    public final CloseLink CloseLink_;

    // 连麦成功
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.SuccessLink#ADAPTER", tag = 106)
    public final SuccessLink SuccessLink_;

    // 拉取成员信息（申请连麦后自动触发）
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.PullLinkProfile#ADAPTER", tag = 107)
    public final PullLinkProfile PullLinkProfile_;

    // 连麦成功后将对端踢下麦
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.KickUser#ADAPTER", tag = 108)
    public final KickUser KickUser_;

    // 业务自定义消息，转发给自己的终端
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.UpCustomMessage#ADAPTER", tag = 109)
    public final UpCustomMessage UpCustomMessage_;

    /**
     * Constructor for new messages with no unknown fields; it delegates with ByteString.EMPTY. Any
     * argument may be null, which means the field is absent and will not be written.
     */
    public UpUnit(String msgid, Long msgTime, Type type, String businessExt, ApplyLink applyLink, InviteLink inviteLink, CancelLink cancelLink, ConfirmLink confirmLink, CloseLink closeLink, SuccessLink successLink, PullLinkProfile pullLinkProfile, KickUser kickUser, UpCustomMessage upCustomMessage) {
        this(msgid, msgTime, type, businessExt, applyLink, inviteLink, cancelLink, confirmLink, closeLink, successLink, pullLinkProfile, kickUser, upCustomMessage, ByteString.EMPTY);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut that skips comparing all thirteen fields when a message is compared
        // with itself.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpUnit)) {
            return false;
        }
        UpUnit other = (UpUnit) obj;
        // Two messages are equal only if their unknown-field bytes also match. A decoded message
        // that carried an unrecognised tag therefore differs from one built with the same known
        // fields. Internal.equals treats two nulls as equal.
        return unknownFields().equals(other.unknownFields()) && Internal.equals(this.msgid, other.msgid) && Internal.equals(this.msg_time, other.msg_time) && Internal.equals(this.type, other.type) && Internal.equals(this.businessExt, other.businessExt) && Internal.equals(this.ApplyLink_, other.ApplyLink_) && Internal.equals(this.InviteLink_, other.InviteLink_) && Internal.equals(this.CancelLink_, other.CancelLink_) && Internal.equals(this.ConfirmLink_, other.ConfirmLink_) && Internal.equals(this.CloseLink_, other.CloseLink_) && Internal.equals(this.SuccessLink_, other.SuccessLink_) && Internal.equals(this.PullLinkProfile_, other.PullLinkProfile_) && Internal.equals(this.KickUser_, other.KickUser_) && Internal.equals(this.UpCustomMessage_, other.UpCustomMessage_);
    }

    @Override
    public int hashCode() {
        // The base class caches the hash in this field, with 0 meaning not yet computed. A hash
        // that really is 0 is simply recomputed on each call, which stays correct because every
        // input is final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields in declaration order with multiplier 37, and a null field contributes
        // 0. For example, with unknown-field hash h and msgid hashing to 5, this step gives
        // (h*37+5)*37. Each later null field just multiplies the running value by 37 again, and
        // int overflow wraps silently.
        result = ((unknownFields().hashCode() * 37) + (this.msgid != null ? this.msgid.hashCode() : 0)) * 37;
        result = (result + (this.msg_time != null ? this.msg_time.hashCode() : 0)) * 37;
        result = (result + (this.type != null ? this.type.hashCode() : 0)) * 37;
        result = (result + (this.businessExt != null ? this.businessExt.hashCode() : 0)) * 37;
        result = (result + (this.ApplyLink_ != null ? this.ApplyLink_.hashCode() : 0)) * 37;
        result = (result + (this.InviteLink_ != null ? this.InviteLink_.hashCode() : 0)) * 37;
        result = (result + (this.CancelLink_ != null ? this.CancelLink_.hashCode() : 0)) * 37;
        result = (result + (this.ConfirmLink_ != null ? this.ConfirmLink_.hashCode() : 0)) * 37;
        result = (result + (this.CloseLink_ != null ? this.CloseLink_.hashCode() : 0)) * 37;
        result = (result + (this.SuccessLink_ != null ? this.SuccessLink_.hashCode() : 0)) * 37;
        result = (result + (this.PullLinkProfile_ != null ? this.PullLinkProfile_.hashCode() : 0)) * 37;
        result = (result + (this.KickUser_ != null ? this.KickUser_.hashCode() : 0)) * 37;
        // The last field is added without a trailing multiply, which closes the fold.
        result = result + (this.UpCustomMessage_ != null ? this.UpCustomMessage_.hashCode() : 0);
        // Caches the result. Threads that race here all compute and store the same value.
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and null fields are left out
        // entirely.
        StringBuilder sb = new StringBuilder();
        if (this.msgid != null) {
            sb.append(", msgid=");
            sb.append(this.msgid);
        }
        if (this.msg_time != null) {
            sb.append(", msg_time=");
            sb.append(this.msg_time);
        }
        if (this.type != null) {
            sb.append(", type=");
            sb.append(this.type);
        }
        if (this.businessExt != null) {
            sb.append(", businessExt=");
            sb.append(this.businessExt);
        }
        if (this.ApplyLink_ != null) {
            sb.append(", ApplyLink_=");
            sb.append(this.ApplyLink_);
        }
        if (this.InviteLink_ != null) {
            sb.append(", InviteLink_=");
            sb.append(this.InviteLink_);
        }
        if (this.CancelLink_ != null) {
            sb.append(", CancelLink_=");
            sb.append(this.CancelLink_);
        }
        if (this.ConfirmLink_ != null) {
            sb.append(", ConfirmLink_=");
            sb.append(this.ConfirmLink_);
        }
        if (this.CloseLink_ != null) {
            sb.append(", CloseLink_=");
            sb.append(this.CloseLink_);
        }
        if (this.SuccessLink_ != null) {
            sb.append(", SuccessLink_=");
            sb.append(this.SuccessLink_);
        }
        if (this.PullLinkProfile_ != null) {
            sb.append(", PullLinkProfile_=");
            sb.append(this.PullLinkProfile_);
        }
        if (this.KickUser_ != null) {
            sb.append(", KickUser_=");
            sb.append(this.KickUser_);
        }
        if (this.UpCustomMessage_ != null) {
            sb.append(", UpCustomMessage_=");
            sb.append(this.UpCustomMessage_);
        }
        // Replaces the first leading ", " with the class name and an opening brace. When every
        // field is null the builder is empty; StringBuilder.replace clamps the end index to the
        // length, so the result is "UpUnit{}" rather than an exception.
        return sb.replace(0, 2, "UpUnit{").append('}').toString();
    }

    /**
     * Main constructor. The ByteString holds raw unknown-field bytes captured during decode and is
     * passed to Message, so encode, equals and hashCode include it. Arguments are stored as given,
     * and nothing here relates type to which payload field is set.
     */
    public UpUnit(String msgid, Long msgTime, Type type, String businessExt, ApplyLink applyLink, InviteLink inviteLink, CancelLink cancelLink, ConfirmLink confirmLink, CloseLink closeLink, SuccessLink successLink, PullLinkProfile pullLinkProfile, KickUser kickUser, UpCustomMessage upCustomMessage, ByteString byteString) {
        super(ADAPTER, byteString);
        this.msgid = msgid;
        this.msg_time = msgTime;
        this.type = type;
        this.businessExt = businessExt;
        this.ApplyLink_ = applyLink;
        this.InviteLink_ = inviteLink;
        this.CancelLink_ = cancelLink;
        this.ConfirmLink_ = confirmLink;
        this.CloseLink_ = closeLink;
        this.SuccessLink_ = successLink;
        this.PullLinkProfile_ = pullLinkProfile;
        this.KickUser_ = kickUser;
        this.UpCustomMessage_ = upCustomMessage;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown-field bytes into a fresh Builder, so building an
        // unmodified result gives a message equal to this one.
        Builder builder = new Builder();
        builder.msgid = this.msgid;
        builder.msgTime = this.msg_time;
        builder.type = this.type;
        builder.businessExt = this.businessExt;
        builder.applyLink = this.ApplyLink_;
        builder.inviteLink = this.InviteLink_;
        builder.cancelLink = this.CancelLink_;
        builder.confirmLink = this.ConfirmLink_;
        builder.closeLink = this.CloseLink_;
        builder.successLink = this.SuccessLink_;
        builder.pullLinkProfile = this.PullLinkProfile_;
        builder.kickUser = this.KickUser_;
        builder.upCustomMessage = this.UpCustomMessage_;
        // Carries the raw unknown bytes over, so a rebuilt message still re-encodes tags this
        // class does not read.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable counterpart used by decode, newBuilder and callers. Its fields are public and may be
     * set directly, as redact does, or through the chaining setters. build does not reset the
     * builder, so one builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<UpUnit, Builder> {
        public ApplyLink applyLink;

        public CancelLink cancelLink;

        public CloseLink closeLink;

        public ConfirmLink confirmLink;

        public String businessExt;

        public InviteLink inviteLink;

        public Long msgTime;

        public String msgid;

        public KickUser kickUser;

        public PullLinkProfile pullLinkProfile;

        public SuccessLink successLink;

        public UpCustomMessage upCustomMessage;

        public Type type;

        /**
         * Setters only assign and return this. Setting one payload does not clear another, so more
         * than one of tags 101 to 109 can be present at once.
         */
        public Builder setApplyLink(ApplyLink applyLink) {
            this.applyLink = applyLink;
            return this;
        }

        public Builder setCancelLink(CancelLink cancelLink) {
            this.cancelLink = cancelLink;
            return this;
        }

        public Builder setCloseLink(CloseLink closeLink) {
            this.closeLink = closeLink;
            return this;
        }

        public Builder setConfirmLink(ConfirmLink confirmLink) {
            this.confirmLink = confirmLink;
            return this;
        }

        public Builder setInviteLink(InviteLink inviteLink) {
            this.inviteLink = inviteLink;
            return this;
        }

        public Builder setKickUser(KickUser kickUser) {
            this.kickUser = kickUser;
            return this;
        }

        public Builder setPullLinkProfile(PullLinkProfile pullLinkProfile) {
            this.pullLinkProfile = pullLinkProfile;
            return this;
        }

        public Builder setSuccessLink(SuccessLink successLink) {
            this.successLink = successLink;
            return this;
        }

        public Builder setUpCustomMessage(UpCustomMessage upCustomMessage) {
            this.upCustomMessage = upCustomMessage;
            return this;
        }

        @Override
        public UpUnit build() {
            // Builds from the current values plus any unknown fields added through
            // addUnknownField.
            return new UpUnit(this.msgid, this.msgTime, this.type, this.businessExt, this.applyLink, this.inviteLink, this.cancelLink, this.confirmLink, this.closeLink, this.successLink, this.pullLinkProfile, this.kickUser, this.upCustomMessage, super.buildUnknownFields());
        }

        public Builder setBusinessExt(String businessExt) {
            this.businessExt = businessExt;
            return this;
        }

        public Builder setMsgTime(Long msgTime) {
            this.msgTime = msgTime;
            return this;
        }

        public Builder setMsgid(String msgid) {
            this.msgid = msgid;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Binary codec for UpUnit, registered as length-delimited because a nested message is written
     * as a length prefix followed by its bytes.
     */
    public static final class ProtoAdapter_UpUnit extends ProtoAdapter<UpUnit> {
        public ProtoAdapter_UpUnit() {
            super(FieldEncoding.LENGTH_DELIMITED, UpUnit.class);
        }

        @Override
        public int encodedSize(UpUnit value) {
            // Must agree byte for byte with encode, because the total is used as this message's
            // length prefix when it is nested. encodedSizeWithTag counts 0 for a null field, so
            // only present fields add to the sum, and the unknown-field bytes are added at their
            // stored size.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.msgid) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.msg_time) + Type.ADAPTER.encodedSizeWithTag(3, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.businessExt) + ApplyLink.ADAPTER.encodedSizeWithTag(101, value.ApplyLink_) + InviteLink.ADAPTER.encodedSizeWithTag(102, value.InviteLink_) + CancelLink.ADAPTER.encodedSizeWithTag(103, value.CancelLink_) + ConfirmLink.ADAPTER.encodedSizeWithTag(104, value.ConfirmLink_) + CloseLink.ADAPTER.encodedSizeWithTag(105, value.CloseLink_) + SuccessLink.ADAPTER.encodedSizeWithTag(106, value.SuccessLink_) + PullLinkProfile.ADAPTER.encodedSizeWithTag(107, value.PullLinkProfile_) + KickUser.ADAPTER.encodedSizeWithTag(108, value.KickUser_) + UpCustomMessage.ADAPTER.encodedSizeWithTag(109, value.UpCustomMessage_) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, UpUnit value) throws IOException {
            // Writes fields in ascending tag order. Each encodeWithTag writes nothing for null, so
            // absent fields cost no bytes. Any field written here must also be counted in
            // encodedSize.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, value.msgid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, value.msg_time);
            Type.ADAPTER.encodeWithTag(protoWriter, 3, value.type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, value.businessExt);
            ApplyLink.ADAPTER.encodeWithTag(protoWriter, 101, value.ApplyLink_);
            InviteLink.ADAPTER.encodeWithTag(protoWriter, 102, value.InviteLink_);
            CancelLink.ADAPTER.encodeWithTag(protoWriter, 103, value.CancelLink_);
            ConfirmLink.ADAPTER.encodeWithTag(protoWriter, 104, value.ConfirmLink_);
            CloseLink.ADAPTER.encodeWithTag(protoWriter, 105, value.CloseLink_);
            SuccessLink.ADAPTER.encodeWithTag(protoWriter, 106, value.SuccessLink_);
            PullLinkProfile.ADAPTER.encodeWithTag(protoWriter, 107, value.PullLinkProfile_);
            KickUser.ADAPTER.encodeWithTag(protoWriter, 108, value.KickUser_);
            UpCustomMessage.ADAPTER.encodeWithTag(protoWriter, 109, value.UpCustomMessage_);
            // Appends the unknown fields unchanged after the known ones, so tags this class could
            // not read survive a decode and re-encode.
            protoWriter.writeBytes(value.unknownFields());
        }

        @Override
        public UpUnit decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be passed back to endMessage to close this
            // nested scope. The loop then reads one tag per pass.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 marks the end of this message's bytes. endMessage closes the scope before the
                // message is built.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    // The nested ifs pick out tags 1 to 4, each handled in its matching else
                    // branch further down. Any other tag falls into the switch.
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            if (nextTag != 4) {
                                // Nested payloads are decoded by their own adapters. If a tag
                                // appears twice, the setter replaces the earlier value rather than
                                // merging the two.
                                switch (nextTag) {
                                    case 101:
                                        builder.setApplyLink(ApplyLink.ADAPTER.decode(protoReader));
                                        continue;
                                    case 102:
                                        builder.setInviteLink(InviteLink.ADAPTER.decode(protoReader));
                                        continue;
                                    case 103:
                                        builder.setCancelLink(CancelLink.ADAPTER.decode(protoReader));
                                        continue;
                                    case 104:
                                        builder.setConfirmLink(ConfirmLink.ADAPTER.decode(protoReader));
                                        continue;
                                    case 105:
                                        builder.setCloseLink(CloseLink.ADAPTER.decode(protoReader));
                                        continue;
                                    case 106:
                                        builder.setSuccessLink(SuccessLink.ADAPTER.decode(protoReader));
                                        continue;
                                    case 107:
                                        builder.setPullLinkProfile(PullLinkProfile.ADAPTER.decode(protoReader));
                                        continue;
                                    case 108:
                                        builder.setKickUser(KickUser.ADAPTER.decode(protoReader));
                                        continue;
                                    case 109:
                                        builder.setUpCustomMessage(UpCustomMessage.ADAPTER.decode(protoReader));
                                        continue;
                                    default:
                                        // For an unrecognised tag, peeks its wire encoding, reads
                                        // the raw value with the matching raw adapter and stores
                                        // it as an unknown field, so encode writes it out again.
                                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                        continue;
                                }
                            } else {
                                // Tag 4. As with every field here, a repeated tag overwrites the
                                // earlier value.
                                builder.setBusinessExt(ProtoAdapter.STRING.decode(protoReader));
                            }
                        } else {
                            // Tag 3 is the Type enum. EnumAdapter reads a varint and calls
                            // fromValue; a number with no constant, such as 42, yields null there,
                            // and the adapter throws EnumConstantNotFoundException.
                            try {
                                builder.setType(Type.ADAPTER.decode(protoReader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Keeps the unrecognised number as unknown varint field 3. In the
                                // example above, type stays null but 42 is re-encoded under tag 3.
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            }
                        }
                    } else {
                        builder.setMsgTime(ProtoAdapter.INT64.decode(protoReader));
                    }
                } else {
                    builder.setMsgid(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        @Override
        public UpUnit redact(UpUnit value) {
            // Starts from a full copy. Only the nested messages go through their own adapters'
            // redact; msgid, msg_time, type and businessExt are kept as they are.
            Builder newBuilder = value.newBuilder();
            if (newBuilder.applyLink != null) {
                newBuilder.applyLink = ApplyLink.ADAPTER.redact(newBuilder.applyLink);
            }
            if (newBuilder.inviteLink != null) {
                newBuilder.inviteLink = InviteLink.ADAPTER.redact(newBuilder.inviteLink);
            }
            if (newBuilder.cancelLink != null) {
                newBuilder.cancelLink = CancelLink.ADAPTER.redact(newBuilder.cancelLink);
            }
            if (newBuilder.confirmLink != null) {
                newBuilder.confirmLink = ConfirmLink.ADAPTER.redact(newBuilder.confirmLink);
            }
            if (newBuilder.closeLink != null) {
                newBuilder.closeLink = CloseLink.ADAPTER.redact(newBuilder.closeLink);
            }
            if (newBuilder.successLink != null) {
                newBuilder.successLink = SuccessLink.ADAPTER.redact(newBuilder.successLink);
            }
            if (newBuilder.pullLinkProfile != null) {
                newBuilder.pullLinkProfile = PullLinkProfile.ADAPTER.redact(newBuilder.pullLinkProfile);
            }
            if (newBuilder.kickUser != null) {
                newBuilder.kickUser = KickUser.ADAPTER.redact(newBuilder.kickUser);
            }
            if (newBuilder.upCustomMessage != null) {
                newBuilder.upCustomMessage = UpCustomMessage.ADAPTER.redact(newBuilder.upCustomMessage);
            }
            // Drops unknown fields in the redacted copy, including any Type number kept by decode,
            // so the result may not re-encode to the original bytes.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Each constant's number is what is written for field 3, and WireEnum's getValue supplies it
     * during encoding.
     */
    public enum Type implements WireEnum {
        // 对端申请连麦 - 联麦请求
        ApplyLink(1),
        // 主播通知对端发起连麦
        InviteLink(2),
        // 取消连麦
        CancelLink(3),
        // 对端确认连麦
        ConfirmLink(4),
        // 结束连麦
        CloseLink(5),
        // 连麦成功
        SuccessLink(6),
        // 拉取成员信息（申请连麦后自动触发）
        PullLinkProfile(7),
        // 踢下麦
        KickUser(8),
        // 业务自定义消息，转发给自己的终端
        UpCustomMessage(9),
        // 未定义
        Unknown(999999);

        /**
         * Shared adapter named in the type field's WireField annotation and used directly by the
         * message adapter.
         */
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Returns a new array on each call, in declaration order, so a caller may change it
         * without affecting others.
         */
        public static Type[] allValues() {
            return new Type[]{ApplyLink, InviteLink, CancelLink, ConfirmLink, CloseLink, SuccessLink, PullLinkProfile, KickUser, UpCustomMessage, Unknown};
        }

        /**
         * Maps a wire number to its constant, or to null for any number not listed. 999999 is
         * checked before the switch. 0 is not mapped, so an explicit 0 in the input takes the
         * unknown-field path in decode.
         */
        public static Type fromValue(int value) {
            if (value == 999999) {
                return Unknown;
            }
            switch (value) {
                case 1:
                    return ApplyLink;
                case 2:
                    return InviteLink;
                case 3:
                    return CancelLink;
                case 4:
                    return ConfirmLink;
                case 5:
                    return CloseLink;
                case 6:
                    return SuccessLink;
                case 7:
                    return PullLinkProfile;
                case 8:
                    return KickUser;
                case 9:
                    return UpCustomMessage;
                default:
                    return null;
            }
        }

        /**
         * Connects Wire's EnumAdapter to the static fromValue. A null returned here is what makes
         * decode throw EnumConstantNotFoundException.
         */
        public static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            public ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            public Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }
}
