/*
 * Room entity for one chat message keyed by id. Sender, receiver, group, type and send state are
 * columns, and each message kind has an embedded object whose fields are stored as columns of the
 * same row. Fields marked @Ignore are not stored. toJson serializes objects through a shared Gson
 * that drops bookkeeping fields by name, and Builder makes an outgoing text, image or audio
 * message with send state 1.
 */
package com.live.honey.module.cloudim.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.live.honey.bean.EntranceEffect;
import com.live.honey.bean.GuideTask;
import com.live.honey.bean.group.GroupOperateNotice;
import com.live.honey.bean.im.DataActivity;
import com.live.honey.bean.im.DataActivity2;
import com.live.honey.bean.im.DataAudio;
import com.live.honey.bean.im.DataImage;
import com.live.honey.bean.im.DataInform;
import com.live.honey.bean.im.DataMoments;
import com.live.honey.bean.im.DataNotice;
import com.live.honey.bean.im.DataSuperLike;
import com.live.honey.bean.im.DataTelephone;
import com.live.honey.bean.im.DataText;
import com.live.honey.bean.im.ReceiveGiftData;
import com.live.honey.bean.im.RelationInfo;
import com.live.honey.bean.im.StarImUser;
import com.live.honey.bean.im.TaskInfoData;
import com.live.honey.bean.im.VoiceCallInvite;
import com.live.honey.util.UIUtil;

import java.util.ArrayList;

@Keep
@Entity
public class TableIMData {

    /**
     * Built once and shared. The exclusion strategy applies to serialization only, so reading JSON
     * through this instance still fills every field.
     */
    private static final Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            final Expose expose = f.getAnnotation(Expose.class);
            // A field annotated @Expose with serialize true is always written, even when its name
            // is in the list below.
            if (null != expose && expose.serialize()) {
                return false;
            }
            final String name = f.getName();
            // Matching is by field name in every class being serialized, so a nested object's
            // field called id or time is dropped too.
            if ("id".equals(name)) return true;
            if ("from".equals(name)) return true;
            if ("time".equals(name)) return true;
            if ("to".equals(name)) return true;
            if ("groupId".equals(name)) return true;
            if ("noticeString".equals(name)) return true;
            if ("sendState".equals(name)) return true;
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No whole class is skipped.
            return false;
        }
    }).create();

    @NonNull
    @ColumnInfo
    @PrimaryKey
    public String id;

    @ColumnInfo
    public long time;

    @ColumnInfo
    public String from;

    @ColumnInfo
    public String to;

    @ColumnInfo
    public String groupId;

    @ColumnInfo
    public String chatType;

    @ColumnInfo
    public int type;//1文本,2图片,4语音

    @ColumnInfo
    public int sendState;

    @ColumnInfo
    public String noticeString;

    /**
     * Not stored by Room; noticeString is the stored column.
     */
    @Ignore
    public ArrayList<DataNotice> notice;

    @Ignore
    public boolean showTypeNotChange;

    @Ignore
    public int subType;

    @ColumnInfo
    public String unSupportStringJson;

    @Ignore
    public GroupOperateNotice groupOperateNotice;

    @Ignore
    public GuideTask guideTask;

    @Ignore
    public EntranceEffect effect;//入场动画效果

    @Ignore
    public DataInform inform;

    @Ignore
    public StarImUser fromUser;

    //文本
    @Embedded
    public DataText text;

    //图片
    @Embedded
    public DataImage image;

    //音频
    @Embedded
    public DataAudio audio;

    //活动
    @Embedded
    public DataActivity activity;
    //通话邀请
    @Embedded
    public VoiceCallInvite callInvite;

    @Embedded
    public DataActivity2 activity2;

    //电话
    @Embedded
    public DataTelephone telephone;

    @Embedded
    public DataMoments moments;

    @Embedded
    public DataSuperLike superLike;

    @Embedded
    public RelationInfo relationInfo;
    /**
     * A plain int, which Room stores as NOT NULL; this matches the DEFAULT 0 used when
     * MIGRATION_10_11 added the column.
     */
    @ColumnInfo()
    public int busType;

    @Embedded
    public TaskInfoData taskInfo;//任务消息

    @Embedded
    public ReceiveGiftData receiveGift;//赠送礼物

    /**
     * Returns null for null input instead of the string "null" that Gson would write.
     */
    public static String toJson(Object o) {
        if (null == o) return null;
        return gson.toJson(o);
    }

    /**
     * Only type, content, duration and imageId are taken; id, from, to and time stay unset on the
     * built message.
     */
    public static class Builder {
        public int type;
        public String content;
        public long duration;
        public String imageId;

        public Builder() {
        }

        public Builder setType(int type) { // 1文本,2图片,4语音
            this.type = type;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setImageId(String id) {
            this.imageId = id;
            return this;
        }

        public TableIMData build() {
            TableIMData tb = new TableIMData();
            tb.type = type;
            tb.sendState = 1;
            switch (type) {
                // Types 1 and -404 both carry content as plain text. Any type not listed gets no
                // payload object.
                case 1, -404 -> {
                    DataText text = new DataText();
                    text.text = content;
                    tb.text = text;
                }
                case 2 -> {
                    DataImage image = new DataImage();
                    image.imageID = imageId;
                    // Width and height are both set to 120 dp converted to pixels.
                    image.w = image.h = UIUtil.dpToPx(120);
                    tb.image = image;
                }
                // Type 4 uses content as the audio id and duration as its length.
                case 4 -> {
                    DataAudio audio = new DataAudio();
                    audio.audioId = content;
                    audio.during = duration;
                    tb.audio = audio;
                }
            }
            tb.sendState = 1;
            return tb;
        }
    }

    @Override
    public String toString() {
        // Prints the id only.
        return "TableIMData{" +
                "id='" + id + '\'' +
                '}';
    }
}
