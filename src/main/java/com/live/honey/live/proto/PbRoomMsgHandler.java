/*
 * Receives raw live-room IM payloads, decodes each one as a Live.Group protobuf and turns every
 * unit in it into a typed PbRoomMessage event. onEventLiveMessage is the EventBus entry point.
 * liveMessage walks the group's units, drops repeats by message id using the shared id list, and
 * stamps group-level metadata onto each event. parse maps the unit type to the matching wrapper
 * class, and each resulting event goes to NotifyDispatcher. Decode failures are logged and never
 * rethrown to the poster.
 */
package com.live.honey.live.proto;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.im.liveim.impb.event.subcriber.XMessageSubscriber;
import com.lanritia.im.liveim.message.BaseMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PbRoomMsgHandler extends XMessageSubscriber {

    /**
     * Recently seen message ids in arrival order, oldest first. It lives as long as this
     * subscriber instance, so duplicates are caught only across messages this instance has
     * handled, and after each add it holds at most 1000 ids.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * BACKGROUND mode keeps decoding and dispatch off the main thread: a post made from the main
     * thread is handed to a background thread, and one made elsewhere runs on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventLiveMessage(BaseMessage event) {
        // Any exception is logged under IM_LIVE and swallowed. This includes a malformed group,
        // and also a dispatch that throws. It ends work on the current group, so units after the
        // failing one are not delivered.
        try {
            liveMessage(event.getData());
        } catch (Exception e) {
            HJLOG.instance.error("IM_LIVE", e.toString());
        }
    }

    private void liveMessage(byte[] data) throws InvalidProtocolBufferException {
        // Bytes that are not a valid Group make this throw InvalidProtocolBufferException, which
        // the catch in onEventLiveMessage absorbs.
        Live.Group group = Live.Group.parseFrom(data);
        if (group != null) {
            HJLOG.instance.debug("IM_LIVE",
                    "group.getUnitsList().size = " + group.getUnitsList().size() + ", toString" + group.getUnitsList().toString());
            // Units are handled in list order, so events from one group reach subscribers in the
            // order the server listed them.
            for (Live.Unit unit : group.getUnitsList()) {
                if (unit == null) {
                    continue;
                }

                // Protobuf string getters return an empty string rather than null for an unset id,
                // so msgId is never null here.
                String msgId = unit.getMsgId();
                //去重
                if (list.contains(msgId)) {
                    continue;
                }

                // Empty ids are never recorded, so units without an id always pass the duplicate
                // check.
                if (!TextUtils.isEmpty(msgId)) {
                    list.add(msgId);
                    // When the 1001st id is added, indexes 0 to 799 (the oldest 800) are cleared,
                    // leaving 201 ids, so the next trim comes 800 adds later.
                    if (list.size() > 1000) {
                        list.subList(0, 800).clear();
                    }
                }

                // The id is recorded before parsing, so a unit whose parse returns null still
                // counts as seen, and a later copy with the same id is skipped.
                PbRoomMessage msg = parse(unit);
                if (msg != null) {
                    msg.setMsgId(msgId);
                    // Metadata is set here because the wrapper constructors take only the payload,
                    // and it is set before dispatch so that subscribers see it filled in.
                    msg.setMsgTime(group.getServerTime());
                    msg.setRoomId(group.getRoomId());
                    msg.setAllPlatform(group.getIsAllPlatform());
                    NotifyDispatcher.dispatchEvent(msg);

                    // This log line runs after dispatch, so a subscriber that throws skips it
                    // along with the rest of the group.
                    HJLOG.instance.debug("IM_LIVE", unit.getType() + ", " + unit.getMsgId() + ", " + msg.toString());
                }
            }
        }
    }

    /**
     * Decodes the unit's nested object bytes into the protobuf type chosen by unit.getType() and
     * wraps the result in the matching PbRoomMessage subclass. It returns null when the type has
     * no case or when decoding throws.
     */
    private static PbRoomMessage parse(Live.Unit unit) {
        try {
            // Every case reads the same nested object bytes, so a new message type needs one case
            // here plus a wrapper class extending PbRoomMessage. A type without a case leaves the
            // switch and ends at the null return.
            switch (unit.getType()) {
                case BACKGROUND:
                    return new PbBackgroundMessage(Live.BackgroundMessage.parseFrom(unit.getObject().getValue()));
                case TITLE:
                    return new PbTitleMessage(Live.TitleMessage.parseFrom(unit.getObject().getValue()));
                case ANNOUNCE:
                    return new PbAnnounceMessage(Live.AnnounceMessage.parseFrom(unit.getObject().getValue()));
                case COVER:
                    return new PbCoverMessage(Live.CoverMessage.parseFrom(unit.getObject().getValue()));
                case ROOM_COVER_BORDER_UPDATE:
                    return new PbCoverBorderMessage(Live.RoomCoverBorder.parseFrom(unit.getObject().getValue()));
                case ONLINE_NUM:
                    return new PbOnlineNumMessage(Live.OnlineNumMessage.parseFrom(unit.getObject().getValue()));
                case VERSION:
                    return new PbVersion(Live.Version.parseFrom(unit.getObject().getValue()));
                case LINK_VERSION:
                    return new PbLinkVersion(Live.LinkVersion.parseFrom(unit.getObject().getValue()));
                case MIC_EMOJI:
                    return new PbMicEmoji(Live.MicEmoji.parseFrom(unit.getObject().getValue()));
                case GIFT:
                    return new PbGift(Live.Gift.parseFrom(unit.getObject().getValue()));
                case EFFECT:
                    return new PbEffect(Live.Effect.parseFrom(unit.getObject().getValue()));
                case EFFECT_REMOVE:
                    return new PbEffectRemove(Live.EffectRemove.parseFrom(unit.getObject().getValue()));
                case HUG_UP_MIC_SEAT:
                    return new PbHugUpMicSeat(Live.HugUpMicSeat.parseFrom(unit.getObject().getValue()));
                case HUG_DOWN_MIC_SEAT:
                    return new PbHugDownMicSeat(Live.HugDownMicSeat.parseFrom(unit.getObject().getValue()));
                case MUTE_MIC_SEAT:
                    return new PbMuteMicSeat(Live.MuteMicSeat.parseFrom(unit.getObject().getValue()));
                case UN_MUTE_MIC_SEAT:
                    return new PbUnMuteMicSeat(Live.UnMuteMicSeat.parseFrom(unit.getObject().getValue()));
                case KICK_OUT:
                    return new PbKickOut(Live.KickOut.parseFrom(unit.getObject().getValue()));
                case LOCK_MIC_SEAT:
                    return new PbLockMicSeat(Live.LockMicSeat.parseFrom(unit.getObject().getValue()));
                case Chat_MSG:
                    return new PbChatMsg(Live.ChatMsg.parseFrom(unit.getObject().getValue()));
                case UPGRADE_ANIMATION:
                    return new PbUpgrade(Live.upgradeAnimation.parseFrom(unit.getObject().getValue()));
                // This is the only case that does not wrap the protobuf itself. It copies the link
                // version, the isUse flag and the link data list into an UpdateLinkBean,
                // converting the list through PbRoomMsgUtil.INSTANCE.adapterLinkDataPb, and then
                // wraps the bean.
                case UPDATE_LINK_DATA:
                    Live.UpdateLinkData dataPb = Live.UpdateLinkData.parseFrom(unit.getObject().getValue());
                    UpdateLinkBean bean = new UpdateLinkBean();
                    bean.linkVersion = dataPb.getLinkVersion();
                    bean.linkDataBeanList = PbRoomMsgUtil.INSTANCE.adapterLinkDataPb(dataPb.getLinkDatasList());
                    bean.isUse = dataPb.getIsUse();
                    return new PbUpdateLink(bean);
                case HEART:
                    return new PbHeart(Live.Heart.parseFrom(unit.getObject().getValue()));
                case MIC_STAR_LIGHT:
                    return new PbMicStarLight(Live.MicStarLightMessage.parseFrom(unit.getObject().getValue()));
                case ROOM_LOCK:
                    return new PbRoomLock(Live.roomLockMessage.parseFrom(unit.getObject().getValue()));
                case BACKPACK_NUM:
                    return new PbBackpackNum(Live.BackpackNum.parseFrom(unit.getObject().getValue()));
                case UPDATE_SINGLE_GIFT:
                    return new PbUpdateSingleGift(Live.UpdateSingleGift.parseFrom(unit.getObject().getValue()));
                case UPDATE_PRODUCT_LIST:
                    return new PbUpdateProductList(Live.UpdateProductList.parseFrom(unit.getObject().getValue()));
                case ROULETTE:
                    return new PbRoulettle(Live.rouletteMessage.parseFrom(unit.getObject().getValue()));
                case TASK_INFO:
                    return new PbRoomTask(Live.TaskInfo.parseFrom(unit.getObject().getValue()));
                case TASK_LIST:
                    return new PbRoomTaskList(Live.TaskList.parseFrom(unit.getObject().getValue()));
                case OPERATIONS_LOCATION:
                    return new PbRoomOperations(Live.OperationsLocation.parseFrom(unit.getObject().getValue()));
                case ROOM_INVITE_MEMBER:
                    return new PbInviteMember(Live.RoomInviteMember.parseFrom(unit.getObject().getValue()));
                case ROOM_MIC_ROLE:
                    return new PbMicRole(Live.RoomMicRole.parseFrom(unit.getObject().getValue()));
                case ROOM_CHAT_ROLE:
                    return new PbChatRole(Live.RoomChatRole.parseFrom(unit.getObject().getValue()));
                case RED_DOT:
                    return new PbRedDot(Live.RedDot.parseFrom(unit.getObject().getValue()));
                case ROOM_MEMBER_COUNT:
                    return new PbMemberCount(Live.RoomMemberCount.parseFrom(unit.getObject().getValue()));
                case ENTRANCE_BANNER:
                    return new PbEnterMsg(Live.EntranceBanner.parseFrom(unit.getObject().getValue()));
                case SERVICE_NOTICE:
                    return new PbServiceNotice(Live.ServiceNotice.parseFrom(unit.getObject().getValue()));
                case WHEEL_DATA:
                    return new PbWheelData(Live.WheelData.parseFrom(unit.getObject().getValue()));
                case BUNCH_GAME_ENTRANCE:
                    return new PbBunchGameEntrance(Live.BunchGameEntrance.parseFrom(unit.getObject().getValue()));
                case SHAKE_HEAD:
                    return new PbShakeHead(Live.ShakeHead.parseFrom(unit.getObject().getValue()));
                case IS_SHOW_MIC_THUMBS:
                    return new PbIsShowMicThumbs(Live.IsShowMicThumbs.parseFrom(unit.getObject().getValue()));
                case PLAY_MUSIC_PERMISSION:
                    return new PbPlayMusicPermission(Live.PlayMusicPermission.parseFrom(unit.getObject().getValue()));
                case ROOM_ADMIN:
                    return new PbRoomAdmin(Live.RoomAdmin.parseFrom(unit.getObject().getValue()));
                case CONTRIBUTION_RANK_CHANGE:
                    return new PbContributionRankMessage(Live.RoomContributionRankChange.parseFrom(unit.getObject().getValue()));
                case ROOM_LEVEL:
                    return new PbRoomLevelMessage(Live.RoomLevelMessage.parseFrom(unit.getObject().getValue()));
                case ROOM_PK:
                    return new PbRoomPK(Live.RoomPK.parseFrom(unit.getObject().getValue()));
                case HOURLY_ROOM_RANK:
                    return new PbRoomHourRank(Live.HourlyRoomRank.parseFrom(unit.getObject().getValue()));
                case GAME_REFRESH:
                    return new PbGameRefreshMessage(Live.GameRefresh.parseFrom(unit.getObject().getValue()));
                case WEALTH_LEVEL_PROCESS:
                    return new PbLevelProcessMessage(Live.LevelProcess.parseFrom(unit.getObject().getValue()));
                case ROOM_HEAT_CHANGE:
                    return new PbRoomHeatChangeMessage(Live.RoomHeat.parseFrom(unit.getObject().getValue()));
                case BIG_SEAT_ALERT:
                    return new PbRoomBigSeatAlert(Live.BigSeatAlert.parseFrom(unit.getObject().getValue()));
                case BIG_SEAT_TIPS:
                    return new PbRoomBigSeatTips(Live.BigSeatTips.parseFrom(unit.getObject().getValue()));
                case ROOM_USER_INVISIBLE:
                    return new PbRoomUserInvisible(Live.roomUserInvisible.parseFrom(unit.getObject().getValue()));
                case ROOM_SETTING_LIST:
                    return new PbRoomSettingList(Live.RoomSettingList.parseFrom(unit.getObject().getValue()));
                case ROOM_CHAT_PROHIBITION:
                    return new PbRoomChatProhibition(Live.RoomChatProhibition.parseFrom(unit.getObject().getValue()));
                case ROOM_SHOW_MODE_CHANGE:
                    return new PbRoomModeChange(Live.RoomShowModeChange.parseFrom(unit.getObject().getValue()));
                case ROOM_DRAMA:
                    return new PbRoomDrama(Live.RoomDrama.parseFrom(unit.getObject().getValue()));
                case CLEAR_ROOM_CHAT:
                    return new PbClearRoomChat(Live.ClearRoomChat.parseFrom(unit.getObject().getValue()));
            }
        } catch (Exception e) {
            // A decode error is logged under the mLogU tag rather than IM_LIVE and becomes a null
            // return, which liveMessage skips without a log line.
            HJLOG.instance.error("mLogU", "PbRoomMessage: " + e.toString());
        }
        return null;
    }
}
