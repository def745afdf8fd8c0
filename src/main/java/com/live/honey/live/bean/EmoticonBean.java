/*
 * An emoticon shown for a user, holding an id, uid and result along with display timing and two
 * chat-message forms. The static factory builds one from a protobuf PbMicEmoji and fills only the
 * protobuf chat message. The LiveChatMsgBean form, the gif URL and both display times come only
 * through setters. All fields are mutable through setters.
 */
package com.live.honey.live.bean;

import com.live.honey.live.component.chat.LiveChatHandler;
import com.live.honey.live.proto.PbChatMsg;
import com.live.honey.live.proto.PbMicEmoji;
import com.welvavik.core.api.base.BaseApiBean;

public class EmoticonBean extends BaseApiBean {

    private String id;//表情id
    private String uid;//用户
    private String result;//结果
    private String gifUrl;//表情gif url
    private int showTime;//表情显示时长
    private int resultShowTime;//结果显示时长
    private LiveChatMsgBean chatMsg;
    private PbChatMsg pbChatMsg;

    /**
     * Fills only id, uid and result; gifUrl and both chat messages stay null, and showTime and
     * resultShowTime stay 0.
     */
    public EmoticonBean(String id, String uid, String result) {
        this.id = id;
        this.uid = uid;
        this.result = result;
    }

    /**
     * Reads id, uid and result from emoji.getMsg(). It then asks LiveChatHandler.buildPbChatMsg to
     * build the protobuf chat message from the emoji's room id and nested chat message. chatMsg,
     * gifUrl and the two display times are left at their defaults, so callers that need them must
     * set them afterwards.
     */
    public static EmoticonBean toEmoticonBean(PbMicEmoji emoji) {
        EmoticonBean bean = new EmoticonBean(emoji.getMsg().getId(), emoji.getMsg().getUid(), emoji.getMsg().getResult());
        bean.setPbChatMsg(LiveChatHandler.buildPbChatMsg(emoji.getRoomId(), emoji.getMsg().getChatMsg()));
        return bean;
    }

    public LiveChatMsgBean getChatMsg() {
        return chatMsg;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getId() {
        return id;
    }

    public PbChatMsg getPbChatMsg() {
        return pbChatMsg;
    }

    public String getResult() {
        return result;
    }

    public int getResultShowTime() {
        return resultShowTime;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getUid() {
        return uid;
    }

    public void setChatMsg(LiveChatMsgBean chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPbChatMsg(PbChatMsg pbChatMsg) {
        this.pbChatMsg = pbChatMsg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
