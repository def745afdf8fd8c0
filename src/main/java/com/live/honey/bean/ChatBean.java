/*
 * Chat message model for a multi-type list. itemType picks the row layout through MultiItemEntity,
 * and the public fields hold the content for each kind of message: text, image URL and display
 * size, audio URL and length, notices, and structured payloads. The static convert methods map to
 * and from the TableIMData storage record. The two overloads that read a record also fill in the
 * avatar and bubble and decide which messages show a timestamp. That decision depends on the
 * static sCurrentTime, which persists between calls and is cleared by reset. Equality and hashing
 * use only msgID, while compareTo orders messages by time.
 */
package com.live.honey.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elmelin.hiui.HJLOG;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.im.DataActivity;
import com.live.honey.bean.im.DataActivity2;
import com.live.honey.bean.im.DataAudio;
import com.live.honey.bean.im.DataImage;
import com.live.honey.bean.im.DataTelephone;
import com.live.honey.bean.im.DataText;
import com.live.honey.bean.im.ReceiveGiftData;
import com.live.honey.bean.im.RelationInfo;
import com.live.honey.bean.im.StarImUser;
import com.live.honey.bean.im.TaskInfoData;
import com.live.honey.bean.im.VoiceCallInvite;
import com.live.honey.module.cloudim.handler.ChatHelper;
import com.live.honey.module.cloudim.table.TableGroupUser;
import com.live.honey.module.cloudim.table.TableGroupUtil;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableUser;
import com.live.honey.util.DateUtil;
import com.live.honey.util.UIUtil;

import java.util.Arrays;
import java.util.Objects;

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatBean implements MultiItemEntity, Comparable<ChatBean> {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    private static final long INTERVAL_TIME = 10 * 60 * 1000;
    /**
     * Time of the last message that was given a timestamp. It is shared by every instance and by
     * both reading convert overloads, and no synchronization guards it.
     */
    private static long sCurrentTime;
    public String from;
    public String to;
    public String avatar;

    public String avatarBorder;

    public long time;
    /**
     * Filled only when showTime is true, with the relative-time text from DateUtil.
     */
    public String stringTime;
    public boolean showTime;

    //text
    public String text;

    //image
    public String imageUrl;
    /**
     * Display width and height in pixels, either computed by adapterWH or fixed for bitmoji
     * images. It stays null when the message has no image.
     */
    public int[] imageWH;

    //audio
    public String audioUrl;
    /**
     * Copied from the audio record's during value, and 0 when the message has no audio.
     */
    public long audioTime;

    //notice
    public String notice;

    //telephone
    public DataTelephone telephone;

    public DataActivity activity;

    public DataActivity2 activity2;

    //relation
    public RelationInfo relationInfo;

    //call invite
    public VoiceCallInvite callInvite;

    public TaskInfoData taskInfo;
    public ReceiveGiftData receiveGift;

    /**
     * Returned by getItemType and also written to TableIMData.type, so one value drives both the
     * layout choice and the stored type.
     */
    public int itemType;

    public int sendState;

    public String statusIcon; //状态图标

    public int taskStatus = 0;
    public String taskIcon;

    /**
     * The only identity field: equals and hashCode use it, and convert writes it to
     * TableIMData.id.
     */
    public String msgID;

    public String bubble;

    /**
     * Only the convert overload that takes a TableUser sets this; the one-argument overload leaves
     * it at 0.
     */
    public int busType = 0;

    public ChatBean() {
    }

    //调整图片高宽
    private static int[] adapterWH(int w, int h) {
        // Caps the longer side at 250 dp, converted to pixels, and scales the shorter side to keep
        // the aspect ratio; smaller images are returned unchanged. With max = 500 px, a 1000x400
        // image becomes 500x200 (500 * 400 / 1000.0), and a 300x900 image becomes 166x500 (300 *
        // 500 / 900, truncated by integer division).
        int max = UIUtil.dpToPx(250);
        // Square images take this branch, so a 600x600 image with max 500 becomes 500x500.
        if (w >= h) {
            if (w >= max) {
                h = (int) (max * h / (float) w);
                w = max;
            }
        } else {
            if (h >= max) {
                w = w * max / h;
                h = max;
            }
        }
        return new int[]{w, h};
    }

    public static void reset() {
        // Setting the reference to 0 makes the next converted message show its time, because any
        // millisecond timestamp above 600000 is more than INTERVAL_TIME away from 0.
        sCurrentTime = 0L;
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) return true;

        // instanceof also accepts subclasses, and two beans that both have a null msgID compare
        // equal.
        if (o instanceof ChatBean) {
            ChatBean objChatBean = (ChatBean) o;
            return Objects.equals(msgID, objChatBean.msgID);
        }

        return false;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgID);
    }

    @Override
    public String toString() {
        return "ChatBean{" +
                "msgID='" + msgID + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", avatar='" + avatar + '\'' +
                ", time=" + time +
                ", stringTime='" + stringTime + '\'' +
                ", showTime=" + showTime +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageWH=" + Arrays.toString(imageWH) +
                ", audioUrl='" + audioUrl + '\'' +
                ", audioTime=" + audioTime +
                ", notice='" + notice + '\'' +
                ", telephone=" + telephone +
                ", activity=" + activity +
                ", activity2=" + activity2 +
                ", relationInfo=" + relationInfo +
                ", callInvite=" + callInvite +
                ", taskInfo=" + taskInfo +
                ", receiveGift=" + receiveGift +
                ", itemType=" + itemType +
                ", sendState=" + sendState +
                ", avatarBorder='" + avatarBorder + '\'' +
                ", statusIcon='" + statusIcon + '\'' +
                ", taskStatus=" + taskStatus +
                ", taskIcon='" + taskIcon + '\'' +
                '}';
    }

    /**
     * Converts without a group id, so groupId keeps whatever value the Builder gave it.
     */
    public static TableIMData convert(ChatBean chatBean) {
        return convert(chatBean, null);
    }

    public static TableIMData convert(ChatBean chatBean, String groupId) {
        if (chatBean == null) return null;
        // Only the type, text, image URL and audio duration go through the Builder; from, to, id
        // and time are assigned directly afterwards.
        TableIMData data = new TableIMData.Builder()
                .setType(chatBean.itemType)
                .setContent(chatBean.text)
                .setImageId(chatBean.imageUrl)
                .setDuration(chatBean.audioTime)
                .build();
        data.from = chatBean.from;
        data.to = chatBean.to;
        data.id = chatBean.msgID;
        data.time = chatBean.time;
        // A null or empty groupId is ignored rather than written.
        if (!TextUtils.isEmpty(groupId)) {
            data.groupId = groupId;
        }
        return data;
    }

    @Override
    public int compareTo(ChatBean o) {
        // Sorts ascending by time. Two messages with equal times compare as 0 even when their
        // msgIDs differ, so this ordering does not match equals.
        return Long.compare(this.time, o.time);
    }

    /**
     * Builds a row from a stored message plus a TableUser for the other party. Any exception is
     * logged and turned into a null return; for example, a null data, or a null user when the
     * sender is not the current user.
     */
    @Nullable
    public static ChatBean convert(TableIMData data, TableUser user) {
        try {
            ChatBean chatBean = new ChatBean();
            chatBean.itemType = data.type;
            chatBean.msgID = data.id;
            chatBean.from = data.from;
            chatBean.to = data.to;
            chatBean.time = data.time;
            chatBean.sendState = data.sendState;
            chatBean.busType = data.busType;

            //时间节点
            if (Math.abs(chatBean.time - sCurrentTime) > INTERVAL_TIME) {
                // A message more than 10 minutes away from the reference, in either direction
                // because of Math.abs, shows its time and becomes the new reference. With the
                // reference at minute 0, a message at minute 5 shows nothing, and one at minute 11
                // shows its time and moves the reference to minute 11.
                sCurrentTime = data.time;
                chatBean.showTime = true;
                chatBean.stringTime = DateUtil.formatRelativeTimeMillis(chatBean.time);
            }
            // Messages sent by the signed-in user take their avatar and bubble from SimpleUser,
            // while all other messages take them from the TableUser.
            if (SimpleUser.isCurrentUser(data.from)) {
                chatBean.avatar = SimpleUser.getUser().avatar;
                chatBean.bubble = SimpleUser.getUser().bubble;
            } else {
                // The fields map across as nickname to avatar, remark to avatarBorder and badge to
                // bubble.
                chatBean.avatar = user.nickname;
                chatBean.avatarBorder = user.remark;
                chatBean.bubble = user.badge;
            }

            //文字
            chatBean.text = data.text == null ? "" : data.text.text;
            //图片
            if (data.image != null) {
                chatBean.imageUrl = data.image.imageID;
                // Bitmoji images get a fixed 120 dp square whatever their stored size, and all
                // other images are scaled by adapterWH.
                if (ChatHelper.isBitmojiUrl(chatBean.imageUrl)) {
                    //Emoji Image
                    chatBean.imageWH = new int[]{UIUtil.dpToPx(120), UIUtil.dpToPx(120)};
                } else {
                    chatBean.imageWH = adapterWH(data.image.w, data.image.h);
                }
            }
            //音频
            chatBean.audioUrl = data.audio != null ? data.audio.audioId : "";
            // Without audio, audioUrl becomes an empty string and audioTime 0, so readers need no
            // null check for them. imageUrl and imageWH, by contrast, stay null when there is no
            // image.
            chatBean.audioTime = data.audio == null ? 0 : data.audio.during;

            //系统通知
            chatBean.notice = data.noticeString;

            // These payload objects are assigned by reference, so the ChatBean and the TableIMData
            // share the same instances.
            chatBean.telephone = data.telephone;
            chatBean.activity = data.activity;
            chatBean.activity2 = data.activity2;
            chatBean.relationInfo = data.relationInfo;
            chatBean.callInvite = data.callInvite;
            chatBean.taskInfo = data.taskInfo;
            chatBean.receiveGift = data.receiveGift;

            return chatBean;
        } catch (Exception e) {
            HJLOG.INSTANCE.e("ChatBean", e.toString());
            return null;
        }
    }

    /**
     * Same mapping as the overload that takes a TableUser, except that busType is not copied and
     * the sender's avatar and bubble come from data.fromUser. When fromUser is null, they come
     * from the group user table instead.
     */
    @Nullable
    public static ChatBean convert(TableIMData data) {
        try {
            ChatBean chatBean = new ChatBean();
            chatBean.itemType = data.type;
            chatBean.msgID = data.id;
            chatBean.from = data.from;
            chatBean.to = data.to;
            chatBean.time = data.time;
            chatBean.sendState = data.sendState;

            //时间节点
            if (Math.abs(chatBean.time - sCurrentTime) > INTERVAL_TIME) {
                // Shares sCurrentTime with the other overload, so calls to both in one pass
                // produce a single timestamp sequence.
                sCurrentTime = data.time;
                chatBean.showTime = true;
                chatBean.stringTime = DateUtil.formatRelativeTimeMillis(chatBean.time);
            }

            if (data.fromUser != null) {
                chatBean.avatar = data.fromUser.getAvatar();
                chatBean.bubble = data.fromUser.getBubble();
            } else {
                // A database lookup by sender id. If no row is found, avatar and bubble stay null.
                TableGroupUser groupUser = TableGroupUtil.INSTANCE.getGroupUserDao().getById(data.from);
                if (groupUser != null) {
                    chatBean.avatar = groupUser.avatar;
                    chatBean.bubble = groupUser.bubble;
                }
            }

            //文字
            chatBean.text = data.text == null ? "" : data.text.text;
            //图片
            if (data.image != null) {
                chatBean.imageUrl = data.image.imageID;
                if (ChatHelper.isBitmojiUrl(chatBean.imageUrl)) {
                    //Emoji Image
                    chatBean.imageWH = new int[]{UIUtil.dpToPx(120), UIUtil.dpToPx(120)};
                } else {
                    chatBean.imageWH = adapterWH(data.image.w, data.image.h);
                }
            }
            //音频
            chatBean.audioUrl = data.audio != null ? data.audio.audioId : "";
            chatBean.audioTime = data.audio == null ? 0 : data.audio.during;

            //系统通知
            chatBean.notice = data.noticeString;

            chatBean.telephone = data.telephone;
            chatBean.activity = data.activity;
            chatBean.activity2 = data.activity2;
            chatBean.relationInfo = data.relationInfo;
            chatBean.callInvite = data.callInvite;
            chatBean.taskInfo = data.taskInfo;
            chatBean.receiveGift = data.receiveGift;

            return chatBean;
        } catch (Exception e) {
            // A failure such as a null data is logged here, and the method returns null instead of
            // throwing.
            HJLOG.INSTANCE.e("ChatBean", e.toString());
            return null;
        }
    }

}
