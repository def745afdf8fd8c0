/*
 * Converts decoded downlink units into typed message objects. addMessages walks a group's units in
 * order, asks toMessage to convert each one, and keeps only the non-null results. Unit types with
 * no mapping are therefore skipped without error. Each message it produces carries the unit's id,
 * channel and time; LinkGroupMsgHandler later uses the id to filter duplicates.
 */
package com.lanritia.linkcore.im.impb.utils;

import com.lanritia.linkcore.im.eventpb.PbBaseMessage;
import com.lanritia.linkcore.im.eventpb.PbCustomMessage;
import com.lanritia.linkcore.im.eventpb.PbLinkProfile;
import com.lanritia.linkcore.im.eventpb.PbReceiveApplyLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveCancelLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveConfirmLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveDestroyChannel;
import com.lanritia.linkcore.im.eventpb.PbReceiveInviteLink;
import com.lanritia.linkcore.im.eventpb.PbReceiveKickUser;
import com.lanritia.linkcore.im.impb.bean.DownUnit;
import com.lanritia.linkcore.im.impb.bean.Group;
import com.lanritia.logutil.LogUtil;

import java.util.List;

public class PbToMsgUtils {

    /**
     * Returns null for any type not listed in the switch, so callers must check the result.
     */
    public static PbBaseMessage<?> toMessage(DownUnit unit) {
        // The log runs before the switch, so unmapped types still show up in it.
        LogUtil.logLianMai("PbToMsgUtils#getType:" + unit.type + ", " + unit.msgid);
        PbBaseMessage<?> message = null;

        // Each case wraps only the payload field that matches the unit's type; the other payload
        // fields are ignored.
        switch (unit.type) {
            case ReceiveApplyLink:
                message = new PbReceiveApplyLink(unit.ReceiveApplyLink_);
                break;
            case ReceiveInviteLink:
                message = new PbReceiveInviteLink(unit.ReceiveInviteLink_);
                break;
            case ReceiveConfirmLink:
                message = new PbReceiveConfirmLink(unit.ReceiveConfirmLink_);
                break;
            case LinkProfile:
                message = new PbLinkProfile(unit.LinkProfile_);
                break;
            case ReceiveKickUser:
                message = new PbReceiveKickUser(unit.ReceiveKickUser_);
                break;
            case ReceiveDestroyChannel:
                message = new PbReceiveDestroyChannel(unit.ReceiveDestroyChannel_);
                break;
            case ReceiveCancelLink:
                message = new PbReceiveCancelLink(unit.ReceiveCancelLink_);
                break;
            case DownCustomMessage:
                message = new PbCustomMessage(unit.DownCustomMessage_);
                break;
            default:
                break;

        }

        // Metadata is copied only when a mapping exists; businessExt becomes the channel id.
        if (message != null) {
            message.setMsgId(unit.msgid);
            message.setChannelId(unit.businessExt);
            message.setMsgTime(unit.msg_time);
        }
        return message;
    }

    /**
     * Appends to the caller's list in unit order and never clears it first; an empty group adds
     * nothing.
     */
    public static void addMessages(Group group, List<PbBaseMessage> messages) {
        for (DownUnit downUnit : group.units) {
            PbBaseMessage<?> message = toMessage(downUnit);
            if (message == null) {
                continue;
            }
            messages.add(message);
        }
    }

}
