/*
 * An outgoing chat message built on the shared StarIMMessage fields, carrying an integer tag and a
 * payload held as bytes. Builder collects a TableIMData record, a recipient uid or group id, the
 * tag and a send-to-self flag. buildChat then stamps id, time and sender, writes them back into
 * the record, serializes it to JSON and wraps the bytes in a StarIMBaseBody. The record passed to
 * data() is changed in place, so the caller's object ends up with the same id and time as the
 * message.
 */
package com.live.honey.bean.im;

import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.im.star.StarIMBaseBody;
import com.live.honey.bean.im.star.StarIMMessage;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.util.IMSaasUniqueIDentity;

public class CloudIMMessage extends StarIMMessage {
    public int customArg1;

    public byte[] customData;

    private boolean isFromServer;

    public boolean isFromServer() {
        return isFromServer;
    }

    /**
     * Encodes with the platform default charset, the same one toString decodes with; a null
     * jsonString throws NullPointerException.
     */
    public void setData(String jsonString) {
        customData = jsonString.getBytes();
    }

    public void setFromServer(boolean fromServer) {
        isFromServer = fromServer;
    }

    @Override
    public String toString() {
        return "CloudIMMessage{" +
                "id='" + id + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", time=" + time +
                ", customArg1=" + customArg1 +
                ", customData=" + (customData == null ? "null" : new String(customData)) +
                '}';
    }

    public static class Builder {
        private TableIMData tableIMData;
        private String to;
        private String groupId;
        private int customArg1;
        private boolean sendMessageToMe;

        /**
         * The tag defaults to 1 unless customArg1 is called.
         */
        public Builder() {
            customArg1 = 1;
        }

        /**
         * Returns a message with only the StarIMMessage defaults: empty id, from and to, and no
         * body.
         */
        public static CloudIMMessage buildEmpty() {
            return new CloudIMMessage();
        }

        public Builder customArg1(int arg) {
            this.customArg1 = arg;
            return this;
        }

        public Builder data(TableIMData data) {
            this.tableIMData = data;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder sendMessageToMe(boolean sendMessageToMe) {
            this.sendMessageToMe = sendMessageToMe;
            return this;
        }

        /**
         * 发送对象
         *
         * @param to uid
         */
        public Builder to(String to) {
            this.to = to;
            return this;
        }

        /**
         * 聊天消息
         */
        public CloudIMMessage buildChat() {
            // Needs a record and at least one of recipient or group; otherwise it logs and returns
            // null, so callers must check for null. Example: to "" and groupId null gives null.
            if (tableIMData == null || (TextUtils.isEmpty(to)&&TextUtils.isEmpty(groupId))) {
                HJLOG.instance.debug("IM_CLOUD","data must be called is empty");
                return null;
            }
            CloudIMMessage m = new CloudIMMessage();
            //基本信息
            m.id = IMSaasUniqueIDentity.nextId();
            m.time = System.currentTimeMillis();
            m.from = SimpleUser.getUid();
            m.to = to;
            m.groupId = groupId;
            m.fromUser = StarIMMessage.constructStarImUser(SimpleUser.getUser());

            // sendState is 2 when the recipient is the current user or sendMessageToMe is set,
            // else 1; it is set before serialization so it is part of customData.
            if(SimpleUser.isCurrentUser(to) || sendMessageToMe){
                tableIMData.sendState = 2;
            }else{
                tableIMData.sendState = 1;
            }

            //改变业务数据
            tableIMData.id = m.id;
            tableIMData.from = m.from;
            tableIMData.to = m.to;
            tableIMData.time = m.time;

            m.customArg1 = this.customArg1;
            m.customData = TableIMData.toJson(tableIMData).getBytes();

            // The body mirrors arg1 and data, and size is the payload byte length: a 120-byte JSON
            // gives size 120.
            StarIMBaseBody body = new StarIMBaseBody();
            body.arg1 = m.customArg1;
            body.data = m.customData;
            body.size = body.data.length;
            m.body = body;

            m.setFromServer(false);
            return m;
        }
    }
}
