/*
 * Chat message record with nested gift, content and button parts, plus labels and the room id it
 * was stored under. String fields start as empty strings, so they read as "" rather than null
 * unless assigned null.
 */
package com.live.honey.live.bean;

import com.live.honey.bean.User;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class LiveChatMsgBean extends BaseApiBean {
    public int type; // 1:系统通知，2房间日志，3礼物 4美物
    public int ctrlType; //锁麦状态 1：自由上麦，2：准备上麦，3，生产上麦，4，免下麦权限
    public String nickname = "";//昵称
    public String nicknameColor = "";//昵称颜色值，先解析，有直接用，没有生成
    public String text = "";//消息文案
    public String textColor = "";//消息文字冷层
    public String sex = "";
    public String senderId = ""; //用户id
    public String action = ""; //动作
    public String backgroundUrl = "";//背景图
    public String image = "";//图片
    public String avatar = "";//用户头像
    public String avatarBorder = ""; //头像框
    public String badgeUrl = ""; //角标
    public String micBackgroundUrl = ""; //前端要的 userlist 卡片背景（头像）
    public String micFontColor = ""; //userlist时的字体和宝石颜色

    public MsgGiftBean gift;
    public MsgContentBean content;
    public List<MsgButtonBean> button;
    public List<User.LabelsBean> labels;

    public String mRoomId; // 作为消息记录的房间id，不会随着房间切换改变，saveLocalMsg的时候保存的房间ID

    /**
     * Gift part: receiver name and image with integer width and height; the numeric fields default
     * to 0.
     */
    public static class MsgGiftBean {
        public String receiverName = "";
        public String url = "";
        public int w;
        public int h;
        public int roomHeat;
        public int giftCount;
    }

    public static class MsgButtonBean {
        public String tid = "";
        public String defaultText = "";
        public String color = "";
        public String action = "";
    }

    /**
     * Text content given by a template id plus a list of replacement strings, which is null until
     * set.
     */
    public static class MsgContentBean {
        public String tid = "";
        public List<String> replaceText;
    }

}
