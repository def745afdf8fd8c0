/*
 * Defines a Wire-based protobuf message for one downstream unit: an envelope with msgid, msg_time,
 * an enum type and businessExt, plus eight optional nested payloads on tags 101 to 108.
 * ProtoAdapter_DownUnit turns instances into bytes and back: decode fills a Builder tag by tag and
 * calls build(), and encode writes each field in tag order followed by any preserved unknown
 * bytes. newBuilder() and Builder.build() convert between the immutable message and its mutable
 * builder. Nothing in the class requires exactly one payload to be set, or requires type to agree
 * with whichever payload is present.
 */
package com.lanritia.linkcore.im.impb.bean;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DownUnit extends com.squareup.wire.Message<DownUnit, DownUnit.Builder> {
    public static final ProtoAdapter<DownUnit> ADAPTER = new ProtoAdapter_DownUnit();

    /**
     * The DEFAULT_ constants are published for callers; decode only sets fields it actually reads,
     * so an absent field stays null in the built message rather than taking one of these values.
     */
    public static final String DEFAULT_BUSINESSEXT = "";

    public static final String DEFAULT_MSGID = "";

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_MSG_TIME = 0L;

    public static final Type DEFAULT_TYPE = Type.Unknown;

    /**
     * Tag numbers in these annotations must match the literals used in encodedSize, decode and
     * encode; changing one place without the others breaks round-tripping.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long msg_time;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String businessExt;

    /**
     * Each payload field is nullable and independent of the others; a decoded message may carry
     * none, one or several of them, depending on what the sender wrote.
     */
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ReceiveApplyLink#ADAPTER", tag = 101)
    public final ReceiveApplyLink ReceiveApplyLink_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ReceiveInviteLink#ADAPTER", tag = 102)
    public final ReceiveInviteLink ReceiveInviteLink_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ReceiveConfirmLink#ADAPTER", tag = 103)
    public final ReceiveConfirmLink ReceiveConfirmLink_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.LinkProfile#ADAPTER", tag = 104)
    public final LinkProfile LinkProfile_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ReceiveKickUser#ADAPTER", tag = 105)
    public final ReceiveKickUser ReceiveKickUser_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ReceiveDestroyChannel#ADAPTER", tag = 106)
    public final ReceiveDestroyChannel ReceiveDestroyChannel_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.ReceiveCancelLink#ADAPTER", tag = 107)
    public final ReceiveCancelLink ReceiveCancelLink_;

    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.DownCustomMessage#ADAPTER", tag = 108)
    public final DownCustomMessage DownCustomMessage_;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String msgid;

    /**
     * Null when tag 3 was absent or carried a number that Type.fromValue does not know; in the
     * second case the raw number survives in unknownFields instead.
     */
    @WireField(adapter = "com.lanritia.linkcore.im.impb.bean.DownUnit$Type#ADAPTER", tag = 3)
    public final Type type;

    /**
     * Convenience form that supplies ByteString.EMPTY, so a message built this way carries no
     * unknown fields.
     */
    public DownUnit(String msgid, Long msgTime, Type type, String businessExt, ReceiveApplyLink receiveApplyLink, ReceiveInviteLink receiveInviteLink, ReceiveConfirmLink receiveConfirmLink, LinkProfile linkProfile, ReceiveKickUser receiveKickUser, ReceiveDestroyChannel receiveDestroyChannel, ReceiveCancelLink receiveCancelLink, DownCustomMessage downCustomMessage) {
        this(msgid, msgTime, type, businessExt, receiveApplyLink, receiveInviteLink, receiveConfirmLink, linkProfile, receiveKickUser, receiveDestroyChannel, receiveCancelLink, downCustomMessage, okio.ByteString.EMPTY);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DownUnit)) {
            return false;
        }
        DownUnit downUnit = (DownUnit) obj;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unknown bytes are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(downUnit.unknownFields()) && Internal.equals(this.msgid, downUnit.msgid) && Internal.equals(this.msg_time, downUnit.msg_time) && Internal.equals(this.type, downUnit.type) && Internal.equals(this.businessExt, downUnit.businessExt) && Internal.equals(this.ReceiveApplyLink_, downUnit.ReceiveApplyLink_) && Internal.equals(this.ReceiveInviteLink_, downUnit.ReceiveInviteLink_) && Internal.equals(this.ReceiveConfirmLink_, downUnit.ReceiveConfirmLink_) && Internal.equals(this.LinkProfile_, downUnit.LinkProfile_) && Internal.equals(this.ReceiveKickUser_, downUnit.ReceiveKickUser_) && Internal.equals(this.ReceiveDestroyChannel_, downUnit.ReceiveDestroyChannel_) && Internal.equals(this.ReceiveCancelLink_, downUnit.ReceiveCancelLink_) && Internal.equals(this.DownCustomMessage_, downUnit.DownCustomMessage_);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, which is sound only because every
        // field is final; 0 means "not yet computed", so a message whose real hash is 0 is
        // recomputed on every call.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Polynomial hash with base 37 in fixed field order, null fields contributing 0 and int
        // overflow wrapping silently; for example, with unknownFields hash 0 and only msgid "a"
        // (hash 97) set, the first steps give 0*37+97 = 97, and each later null field just
        // multiplies by 37.
        int hashCode = (((((((((((((((((((((((unknownFields().hashCode() * 37) + (this.msgid != null ? this.msgid.hashCode() : 0)) * 37) + (this.msg_time != null ? this.msg_time.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.businessExt != null ? this.businessExt.hashCode() : 0)) * 37) + (this.ReceiveApplyLink_ != null ? this.ReceiveApplyLink_.hashCode() : 0)) * 37) + (this.ReceiveInviteLink_ != null ? this.ReceiveInviteLink_.hashCode() : 0)) * 37) + (this.ReceiveConfirmLink_ != null ? this.ReceiveConfirmLink_.hashCode() : 0)) * 37) + (this.LinkProfile_ != null ? this.LinkProfile_.hashCode() : 0)) * 37) + (this.ReceiveKickUser_ != null ? this.ReceiveKickUser_.hashCode() : 0)) * 37) + (this.ReceiveDestroyChannel_ != null ? this.ReceiveDestroyChannel_.hashCode() : 0)) * 37) + (this.ReceiveCancelLink_ != null ? this.ReceiveCancelLink_.hashCode() : 0)) * 37) + (this.DownCustomMessage_ != null ? this.DownCustomMessage_.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        // Every present field is appended with a leading ", " and null fields are left out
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
        if (this.ReceiveApplyLink_ != null) {
            sb.append(", ReceiveApplyLink_=");
            sb.append(this.ReceiveApplyLink_);
        }
        if (this.ReceiveInviteLink_ != null) {
            sb.append(", ReceiveInviteLink_=");
            sb.append(this.ReceiveInviteLink_);
        }
        if (this.ReceiveConfirmLink_ != null) {
            sb.append(", ReceiveConfirmLink_=");
            sb.append(this.ReceiveConfirmLink_);
        }
        if (this.LinkProfile_ != null) {
            sb.append(", LinkProfile_=");
            sb.append(this.LinkProfile_);
        }
        if (this.ReceiveKickUser_ != null) {
            sb.append(", ReceiveKickUser_=");
            sb.append(this.ReceiveKickUser_);
        }
        if (this.ReceiveDestroyChannel_ != null) {
            sb.append(", ReceiveDestroyChannel_=");
            sb.append(this.ReceiveDestroyChannel_);
        }
        if (this.ReceiveCancelLink_ != null) {
            sb.append(", ReceiveCancelLink_=");
            sb.append(this.ReceiveCancelLink_);
        }
        if (this.DownCustomMessage_ != null) {
            sb.append(", DownCustomMessage_=");
            sb.append(this.DownCustomMessage_);
        }
        // Swaps the first ", " for "DownUnit{", so msgid "a" alone yields "DownUnit{msgid=a}";
        // when every field is null the builder is empty, replace clamps its end to length 0, and
        // the result is "DownUnit{}".
        return sb.replace(0, 2, "DownUnit{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because a DownUnit, like any message, is written with a length
     * prefix whenever it is nested inside another message.
     */
    public static final class ProtoAdapter_DownUnit extends ProtoAdapter<DownUnit> {
        public ProtoAdapter_DownUnit() {
            super(FieldEncoding.LENGTH_DELIMITED, DownUnit.class);
        }

        @Override
        public int encodedSize(DownUnit downUnit) {
            // Must agree byte for byte with encode, because writers use this size for length
            // prefixes; a null field adds 0, and unknown fields add their raw byte length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, downUnit.msgid) + ProtoAdapter.INT64.encodedSizeWithTag(2, downUnit.msg_time) + Type.ADAPTER.encodedSizeWithTag(3, downUnit.type) + ProtoAdapter.STRING.encodedSizeWithTag(4, downUnit.businessExt) + ReceiveApplyLink.ADAPTER.encodedSizeWithTag(101, downUnit.ReceiveApplyLink_) + ReceiveInviteLink.ADAPTER.encodedSizeWithTag(102, downUnit.ReceiveInviteLink_) + ReceiveConfirmLink.ADAPTER.encodedSizeWithTag(103, downUnit.ReceiveConfirmLink_) + LinkProfile.ADAPTER.encodedSizeWithTag(104, downUnit.LinkProfile_) + ReceiveKickUser.ADAPTER.encodedSizeWithTag(105, downUnit.ReceiveKickUser_) + ReceiveDestroyChannel.ADAPTER.encodedSizeWithTag(106, downUnit.ReceiveDestroyChannel_) + ReceiveCancelLink.ADAPTER.encodedSizeWithTag(107, downUnit.ReceiveCancelLink_) + DownCustomMessage.ADAPTER.encodedSizeWithTag(108, downUnit.DownCustomMessage_) + downUnit.unknownFields().size();
        }

        @Override
        public DownUnit decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage below, which checks that
            // reading stopped exactly at this message's boundary.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // -1 means the message's bytes are exhausted; if a tag appears more than once, the
                // setter simply overwrites it, so the last occurrence wins.
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                } else if (nextTag != 1) {
                    if (nextTag == 2) {
                        builder.setMsgTime(ProtoAdapter.INT64.decode(protoReader));
                    } else if (nextTag != 3) {
                        if (nextTag != 4) {
                            switch (nextTag) {
                                case 101:
                                    builder.setApplyLink(ReceiveApplyLink.ADAPTER.decode(protoReader));
                                    continue;
                                case 102:
                                    builder.setInviteLink(ReceiveInviteLink.ADAPTER.decode(protoReader));
                                    continue;
                                case 103:
                                    builder.setConfirmLink(ReceiveConfirmLink.ADAPTER.decode(protoReader));
                                    continue;
                                case 104:
                                    builder.setLinkProfile(LinkProfile.ADAPTER.decode(protoReader));
                                    continue;
                                case 105:
                                    builder.setKickUser(ReceiveKickUser.ADAPTER.decode(protoReader));
                                    continue;
                                case 106:
                                    builder.setDestroyChannel(ReceiveDestroyChannel.ADAPTER.decode(protoReader));
                                    continue;
                                case 107:
                                    builder.setCancelLink(ReceiveCancelLink.ADAPTER.decode(protoReader));
                                    continue;
                                case 108:
                                    builder.setCustomMessage(DownCustomMessage.ADAPTER.decode(protoReader));
                                    continue;
                                default:
                                    // Any tag this class does not recognise is kept with its
                                    // original wire encoding, so re-encoding the message
                                    // reproduces the data rather than dropping it.
                                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                    continue;
                            }
                        } else {
                            builder.setBusinessExt(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        // The enum adapter throws when Type.fromValue returns null; for example, a
                        // value of 9 is stored as a VARINT unknown field under tag 3, and type is
                        // left null instead of failing the whole decode.
                        try {
                            builder.setType(Type.ADAPTER.decode(protoReader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    builder.setMsgid(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            protoReader.endMessage(beginMessage);
            // Unknown fields gathered above are attached by build() through buildUnknownFields.
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, DownUnit downUnit) throws IOException {
            // Fields go out in ascending tag order, and Wire writes nothing for a null value, so
            // unset fields cost no bytes.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, downUnit.msgid);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, downUnit.msg_time);
            Type.ADAPTER.encodeWithTag(protoWriter, 3, downUnit.type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, downUnit.businessExt);
            ReceiveApplyLink.ADAPTER.encodeWithTag(protoWriter, 101, downUnit.ReceiveApplyLink_);
            ReceiveInviteLink.ADAPTER.encodeWithTag(protoWriter, 102, downUnit.ReceiveInviteLink_);
            ReceiveConfirmLink.ADAPTER.encodeWithTag(protoWriter, 103, downUnit.ReceiveConfirmLink_);
            LinkProfile.ADAPTER.encodeWithTag(protoWriter, 104, downUnit.LinkProfile_);
            ReceiveKickUser.ADAPTER.encodeWithTag(protoWriter, 105, downUnit.ReceiveKickUser_);
            ReceiveDestroyChannel.ADAPTER.encodeWithTag(protoWriter, 106, downUnit.ReceiveDestroyChannel_);
            ReceiveCancelLink.ADAPTER.encodeWithTag(protoWriter, 107, downUnit.ReceiveCancelLink_);
            DownCustomMessage.ADAPTER.encodeWithTag(protoWriter, 108, downUnit.DownCustomMessage_);
            // Preserved unknown bytes are appended after every known field, so on re-encode they
            // move to the end of the message whatever their original position.
            protoWriter.writeBytes(downUnit.unknownFields());
        }

        @Override
        public DownUnit redact(DownUnit downUnit) {
            // Starts from a builder copy, so the input message is not altered; the scalar fields
            // msgid, msg_time, type and businessExt are kept as they are.
            Builder newBuilder = downUnit.newBuilder();
            if (newBuilder.applyLink != null) {
                // Each non-null payload is replaced with the result of its own adapter's redact,
                // which handles any marking inside that nested type.
                newBuilder.applyLink = ReceiveApplyLink.ADAPTER.redact(newBuilder.applyLink);
            }
            if (newBuilder.inviteLink != null) {
                newBuilder.inviteLink = ReceiveInviteLink.ADAPTER.redact(newBuilder.inviteLink);
            }
            if (newBuilder.confirmLink != null) {
                newBuilder.confirmLink = ReceiveConfirmLink.ADAPTER.redact(newBuilder.confirmLink);
            }
            if (newBuilder.linkProfile != null) {
                newBuilder.linkProfile = LinkProfile.ADAPTER.redact(newBuilder.linkProfile);
            }
            if (newBuilder.kickUser != null) {
                newBuilder.kickUser = ReceiveKickUser.ADAPTER.redact(newBuilder.kickUser);
            }
            if (newBuilder.destroyChannel != null) {
                newBuilder.destroyChannel = ReceiveDestroyChannel.ADAPTER.redact(newBuilder.destroyChannel);
            }
            if (newBuilder.cancelLink != null) {
                newBuilder.cancelLink = ReceiveCancelLink.ADAPTER.redact(newBuilder.cancelLink);
            }
            if (newBuilder.customMessage != null) {
                newBuilder.customMessage = DownCustomMessage.ADAPTER.redact(newBuilder.customMessage);
            }
            // Unknown fields are dropped here, because their content cannot be inspected for
            // redaction.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies references, not deep copies; the nested payloads are shared between this message
        // and the builder.
        builder.msgid = this.msgid;
        builder.msgTime = this.msg_time;
        builder.type = this.type;
        builder.businessExt = this.businessExt;
        builder.applyLink = this.ReceiveApplyLink_;
        builder.inviteLink = this.ReceiveInviteLink_;
        builder.confirmLink = this.ReceiveConfirmLink_;
        builder.linkProfile = this.LinkProfile_;
        builder.kickUser = this.ReceiveKickUser_;
        builder.destroyChannel = this.ReceiveDestroyChannel_;
        builder.cancelLink = this.ReceiveCancelLink_;
        builder.customMessage = this.DownCustomMessage_;
        // Carries the raw unknown bytes across, so build() on an unmodified builder yields a
        // message equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The numbers given to the constants are the values written on the wire; Unknown uses 999999,
     * well outside the 1 to 8 range.
     */
    public enum Type implements WireEnum {
        ReceiveApplyLink(1),
        ReceiveInviteLink(2),
        ReceiveConfirmLink(3),
        LinkProfile(4),
        ReceiveKickUser(5),
        ReceiveDestroyChannel(6),
        ReceiveCancelLink(7),
        DownCustomMessage(8),
        Unknown(999999);
        
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        public static Type fromValue(int value) {
            // 999999 is checked before the switch; any value outside 1 to 8 other than this one
            // returns null, which EnumAdapter turns into EnumConstantNotFoundException during
            // decode.
            if (value == 999999) {
                return Unknown;
            }
            switch (value) {
                case 1:
                    return ReceiveApplyLink;
                case 2:
                    return ReceiveInviteLink;
                case 3:
                    return ReceiveConfirmLink;
                case 4:
                    return LinkProfile;
                case 5:
                    return ReceiveKickUser;
                case 6:
                    return ReceiveDestroyChannel;
                case 7:
                    return ReceiveCancelLink;
                case 8:
                    return DownCustomMessage;
                default:
                    return null;
            }
        }

        /**
         * Returns a new array on each call, listing all nine constants in declaration order, so
         * callers may modify it without affecting other callers.
         */
        public static Type[] all() {
            return new Type[]{ReceiveApplyLink, ReceiveInviteLink, ReceiveConfirmLink, LinkProfile, ReceiveKickUser, ReceiveDestroyChannel, ReceiveCancelLink, DownCustomMessage, Unknown};
        }

        /**
         * Delegates number lookup to Type.fromValue, so decode and direct lookups share one
         * mapping table.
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

    /**
     * Every field starts null and is public, so callers may assign fields directly or use the
     * chaining setters; the builder names differ from the message names (applyLink vs
     * ReceiveApplyLink_), and newBuilder and build map between them.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<DownUnit, Builder> {
        public String businessExt;
        public ReceiveApplyLink applyLink;
        public ReceiveCancelLink cancelLink;
        public ReceiveConfirmLink confirmLink;
        public DownCustomMessage customMessage;
        public ReceiveDestroyChannel destroyChannel;
        public ReceiveInviteLink inviteLink;
        public ReceiveKickUser kickUser;
        public LinkProfile linkProfile;
        public String msgid;
        public Long msgTime;
        public Type type;

        /**
         * Every setter here stores its argument as given, null included, and returns this so that
         * calls can be chained.
         */
        public Builder setCustomMessage(DownCustomMessage downCustomMessage) {
            this.customMessage = downCustomMessage;
            return this;
        }

        public Builder setLinkProfile(LinkProfile linkProfile) {
            this.linkProfile = linkProfile;
            return this;
        }

        public Builder setApplyLink(ReceiveApplyLink receiveApplyLink) {
            this.applyLink = receiveApplyLink;
            return this;
        }

        public Builder setCancelLink(ReceiveCancelLink receiveCancelLink) {
            this.cancelLink = receiveCancelLink;
            return this;
        }

        public Builder setConfirmLink(ReceiveConfirmLink receiveConfirmLink) {
            this.confirmLink = receiveConfirmLink;
            return this;
        }

        public Builder setDestroyChannel(ReceiveDestroyChannel receiveDestroyChannel) {
            this.destroyChannel = receiveDestroyChannel;
            return this;
        }

        public Builder setInviteLink(ReceiveInviteLink receiveInviteLink) {
            this.inviteLink = receiveInviteLink;
            return this;
        }

        public Builder setKickUser(ReceiveKickUser receiveKickUser) {
            this.kickUser = receiveKickUser;
            return this;
        }

        @Override
        public DownUnit build() {
            // Argument order must match the full constructor's parameter list exactly; adjacent
            // parameters of the same type, such as msgid and businessExt, would swap silently if
            // they were reordered.
            return new DownUnit(this.msgid, this.msgTime, this.type, this.businessExt, this.applyLink, this.inviteLink, this.confirmLink, this.linkProfile, this.kickUser, this.destroyChannel, this.cancelLink, this.customMessage, super.buildUnknownFields());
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
     * super stores the adapter and the unknown bytes that unknownFields() later returns; the field
     * assignments below perform no validation or null checks.
     */
    public DownUnit(String msgid, Long msgTime, Type type, String businessExt, ReceiveApplyLink receiveApplyLink, ReceiveInviteLink receiveInviteLink, ReceiveConfirmLink receiveConfirmLink, LinkProfile linkProfile, ReceiveKickUser receiveKickUser, ReceiveDestroyChannel receiveDestroyChannel, ReceiveCancelLink receiveCancelLink, DownCustomMessage downCustomMessage, ByteString byteString) {
        super(ADAPTER, byteString);
        this.msgid = msgid;
        this.msg_time = msgTime;
        this.type = type;
        this.businessExt = businessExt;
        this.ReceiveApplyLink_ = receiveApplyLink;
        this.ReceiveInviteLink_ = receiveInviteLink;
        this.ReceiveConfirmLink_ = receiveConfirmLink;
        this.LinkProfile_ = linkProfile;
        this.ReceiveKickUser_ = receiveKickUser;
        this.ReceiveDestroyChannel_ = receiveDestroyChannel;
        this.ReceiveCancelLink_ = receiveCancelLink;
        this.DownCustomMessage_ = downCustomMessage;
    }
}
