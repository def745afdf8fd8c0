/*
 * Base IM message event carrying id, sender, recipient, time, body, sender profile, an extra map
 * and an optional group id.
 */
package com.live.honey.bean.im.star;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.bean.User;
import com.live.honey.bean.im.StarImUser;

import java.util.Map;

public class StarIMMessage extends BaseEvent {

    /**
     * 全局uuid
     */
    public String id;

    /**
     * 发送方uid
     */
    public String from;
    /**
     * 接收方uid
     */
    public String to;

    /**
     * 时间戳ms
     */
    public long time;

    /**
     * 具体内容主体
     */
    public StarIMBaseBody body;

    public StarImUser fromUser;

    public Map<String, String> extra;

    /**
     * 多人群聊
     */
    public String groupId;

    /**
     * id, from and to start as empty strings, not null; time is 0, and body, fromUser, extra and
     * groupId are null.
     */
    public StarIMMessage() {
        id = "";
        from = "";
        to = "";
    }

    /**
     * 构造starIM消息发送方
     */
    public static StarImUser constructStarImUser(User user){
        // Always returns a user object; for a null user it stays unpopulated rather than being
        // null.
        StarImUser u = new StarImUser();
        if(user!=null){
            u.setUid(user.uid);
            u.setName(user.getName());
            u.setAvatar(user.getAvatar());
            u.setBubble(user.bubble);
        }
        return u;
    }
}
