package com.live.honey.module.cloudim.db;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.bean.im.DataActivity;
import com.live.honey.bean.im.DataActivity2;
import com.live.honey.bean.im.DataAudio;
import com.live.honey.bean.im.DataImage;
import com.live.honey.bean.im.DataMoments;
import com.live.honey.bean.im.DataSuperLike;
import com.live.honey.bean.im.DataTelephone;
import com.live.honey.bean.im.DataText;
import com.live.honey.bean.im.ReceiveGiftData;
import com.live.honey.bean.im.RelationInfo;
import com.live.honey.bean.im.TaskInfoData;
import com.live.honey.bean.im.VoiceCallInvite;
import com.live.honey.module.cloudim.table.TableIMData;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the tb_im table to TableIMData. Each embedded object is stored flat in columns that carry
 * its prefix, such as image_ or receiveGift_, and is rebuilt from them when a row is read.
 */
public final class IMDao_Impl extends IMDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter<TableIMData> __upsertAdapterOfTableIMData;
    public final EntityDeleteOrUpdateAdapter<TableIMData> __updateAdapterOfTableIMData;

    /**
     * Runs on a connection the caller already holds, so it joins whatever transaction that
     * connection is in. The statement is always closed before returning or throwing.
     */
    public static List queryPrivateMessages(String userId, int type, int limit, SQLiteConnection connection) {
        // Only private messages (chatType 1) are returned, in either direction between the given
        // user and anyone else, filtered by type. Rows come newest first, and rows with equal time
        // have no defined order between them.
        SQLiteStatement statement = connection.prepare("SELECT * FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) AND type=? ORDER BY time DESC LIMIT ?;");
        List list;
        try {
            // A null userId binds SQL NULL, and `from`=NULL is never true in SQL. A null userId
            // therefore matches no rows and returns an empty list rather than every message.
            if (userId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, userId);
            }
            // The same userId is bound a second time because each positional placeholder needs its
            // own value. Binding only index 1 would leave `to` unbound, so it would compare as
            // NULL and match nothing.
            if (userId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, userId);
            }
            statement.bindLong(3, type);
            // LIMIT caps the number of rows returned. A limit of 0 yields an empty list, and a
            // negative limit removes the cap in SQLite, so every matching row is returned.
            statement.bindLong(4, limit);
            // Column positions are resolved by name once, before any row is read.
            // getColumnIndexOrThrow throws if a column is absent from the result, so a schema that
            // drops any of these columns fails before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupId");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int fromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "from");
            int toIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "to");
            int sendStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sendState");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int chatTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chatType");
            int unSupportStringJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unSupportStringJson");
            int noticeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notice");
            int busTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "busType");
            int textTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text_text");
            int imageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_imageID");
            int imageThumbIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_thumb");
            int imageWIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_w");
            int imageHIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_h");
            int audioTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_text");
            int audioIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_audioId");
            int audioDuringIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audio_during");
            int momentsTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moments_type");
            int momentsImageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moments_imageID");
            int momentsTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moments_text");
            int momentsTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moments_time");
            int momentsFeedIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moments_feedID");
            int momentsIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moments_icon");
            int telephoneTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "telephone_type");
            int telephoneDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "telephone_duration");
            int activityImageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity_imageID");
            int activityTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity_title");
            int activitySubTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity_subTitle");
            int activitySubTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity_subType");
            int activityMgotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity_mgoto");
            int superLikeImageIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "superLike_imageID");
            int superLikeContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "superLike_content");
            int superLikeOuterContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "superLike_outerContent");
            int superLikeNeedAnimatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "superLike_needAnimat");
            int superLikeAnimatTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "superLike_animatType");
            int superLikeHasExpiredIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "superLike_hasExpired");
            int activity2AvatarIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_avatar");
            int activity2TitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_title");
            int activity2IconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_icon");
            int activity2ContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_content");
            int activity2BackgroundUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_backgroundUrl");
            int activity2ButtonTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_buttonText");
            int activity2ActionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activity2_action");
            int relationBusTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_busType");
            int relationTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_title");
            int relationGenderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_gender");
            int relationAvatarIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_avatar");
            int relationAgeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_age");
            int relationDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_distance");
            int relationCountryNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_countryName");
            int relationCountryFlagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationInfo_countryFlag");
            int inviteTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "callInvite_title");
            int inviteDescIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "callInvite_desc");
            int inviteAvatarIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "callInvite_avatar");
            int taskIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_icon");
            int taskTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_title");
            int taskButtonTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_buttonType");
            int taskButtonTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_buttonText");
            int taskButtonTextColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_buttonTextColor");
            int taskButtonBgColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_buttonBgColor");
            int taskGiftIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "taskInfo_giftId");
            int giftIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiveGift_giftId");
            int giftIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiveGift_giftIcon");
            int giftEffectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiveGift_effectId");
            int giftCrystalValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiveGift_crystalValue");
            int giftCrystalVisibleUidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "receiveGift_crystalVisibleUid");
            // The list is created only after every column lookup succeeds. A query that matches
            // nothing returns an empty list, never null.
            list = new ArrayList<>();
            while (statement.step()) {
                // Each embedded object is created only when at least one of its columns is non-null
                DataText dataText = statement.isNull(textTextIndex) ? null : new DataText();
                if (dataText != null) {
                    if (statement.isNull(textTextIndex)) {
                        dataText.text = null;
                    } else {
                        dataText.text = statement.getText(textTextIndex);
                    }
                }
                DataImage dataImage = (statement.isNull(imageIdIndex) && statement.isNull(imageThumbIndex) && statement.isNull(imageWIndex) && statement.isNull(imageHIndex)) ? null : new DataImage();
                if (dataImage != null) {
                    if (statement.isNull(imageIdIndex)) {
                        dataImage.imageID = null;
                    } else {
                        dataImage.imageID = statement.getText(imageIdIndex);
                    }
                    if (statement.isNull(imageThumbIndex)) {
                        dataImage.thumb = null;
                    } else {
                        dataImage.thumb = statement.getText(imageThumbIndex);
                    }
                    // A NULL w or h reads as 0 here, because getLong returns 0 for a NULL column.
                    // So an image that has an ID but no stored size comes back with w and h of 0,
                    // not absent. The (int) cast keeps only the low 32 bits of the stored value.
                    dataImage.w = (int) statement.getLong(imageWIndex);
                    dataImage.h = (int) statement.getLong(imageHIndex);
                }
                DataAudio dataAudio = (statement.isNull(audioTextIndex) && statement.isNull(audioIdIndex) && statement.isNull(audioDuringIndex)) ? null : new DataAudio();
                if (dataAudio != null) {
                    if (statement.isNull(audioTextIndex)) {
                        dataAudio.text = null;
                    } else {
                        dataAudio.text = statement.getText(audioTextIndex);
                    }
                    if (statement.isNull(audioIdIndex)) {
                        dataAudio.audioId = null;
                    } else {
                        dataAudio.audioId = statement.getText(audioIdIndex);
                    }
                    // during reads as 0 when NULL, which happens when only the text or audioId
                    // column is set.
                    dataAudio.during = statement.getLong(audioDuringIndex);
                }
                DataMoments dataMoments = (statement.isNull(momentsTypeIndex) && statement.isNull(momentsImageIdIndex) && statement.isNull(momentsTextIndex) && statement.isNull(momentsTimeIndex) && statement.isNull(momentsFeedIdIndex) && statement.isNull(momentsIconIndex)) ? null : new DataMoments();
                if (dataMoments != null) {
                    // type and time read as 0 when NULL. A moments object created only because,
                    // for example, its feedID is set still gets type 0 and time 0.
                    dataMoments.type = (int) statement.getLong(momentsTypeIndex);
                    if (statement.isNull(momentsImageIdIndex)) {
                        dataMoments.imageID = null;
                    } else {
                        dataMoments.imageID = statement.getText(momentsImageIdIndex);
                    }
                    if (statement.isNull(momentsTextIndex)) {
                        dataMoments.text = null;
                    } else {
                        dataMoments.text = statement.getText(momentsTextIndex);
                    }
                    dataMoments.time = statement.getLong(momentsTimeIndex);
                    if (statement.isNull(momentsFeedIdIndex)) {
                        dataMoments.feedID = null;
                    } else {
                        dataMoments.feedID = statement.getText(momentsFeedIdIndex);
                    }
                    if (statement.isNull(momentsIconIndex)) {
                        dataMoments.icon = null;
                    } else {
                        dataMoments.icon = statement.getText(momentsIconIndex);
                    }
                }
                DataTelephone dataTelephone = (statement.isNull(telephoneTypeIndex) && statement.isNull(telephoneDurationIndex)) ? null : new DataTelephone();
                if (dataTelephone != null) {
                    // Both fields are numeric, so this object is built whenever either column is
                    // non-null. The other field then reads as 0, for example type 0 when only
                    // duration was stored.
                    dataTelephone.type = (int) statement.getLong(telephoneTypeIndex);
                    dataTelephone.duration = statement.getLong(telephoneDurationIndex);
                }
                DataActivity dataActivity = (statement.isNull(activityImageIdIndex) && statement.isNull(activityTitleIndex) && statement.isNull(activitySubTitleIndex) && statement.isNull(activitySubTypeIndex) && statement.isNull(activityMgotoIndex)) ? null : new DataActivity();
                if (dataActivity != null) {
                    if (statement.isNull(activityImageIdIndex)) {
                        dataActivity.imageID = null;
                    } else {
                        dataActivity.imageID = statement.getText(activityImageIdIndex);
                    }
                    if (statement.isNull(activityTitleIndex)) {
                        dataActivity.title = null;
                    } else {
                        dataActivity.title = statement.getText(activityTitleIndex);
                    }
                    if (statement.isNull(activitySubTitleIndex)) {
                        dataActivity.subTitle = null;
                    } else {
                        dataActivity.subTitle = statement.getText(activitySubTitleIndex);
                    }
                    // subType reads as 0 when NULL. The string fields keep null instead.
                    dataActivity.subType = (int) statement.getLong(activitySubTypeIndex);
                    if (statement.isNull(activityMgotoIndex)) {
                        dataActivity.mgoto = null;
                    } else {
                        dataActivity.mgoto = statement.getText(activityMgotoIndex);
                    }
                }
                DataSuperLike dataSuperLike = (statement.isNull(superLikeImageIdIndex) && statement.isNull(superLikeContentIndex) && statement.isNull(superLikeOuterContentIndex) && statement.isNull(superLikeNeedAnimatIndex) && statement.isNull(superLikeAnimatTypeIndex) && statement.isNull(superLikeHasExpiredIndex)) ? null : new DataSuperLike();
                if (dataSuperLike != null) {
                    if (statement.isNull(superLikeImageIdIndex)) {
                        dataSuperLike.imageID = null;
                    } else {
                        dataSuperLike.imageID = statement.getText(superLikeImageIdIndex);
                    }
                    if (statement.isNull(superLikeContentIndex)) {
                        dataSuperLike.content = null;
                    } else {
                        dataSuperLike.content = statement.getText(superLikeContentIndex);
                    }
                    if (statement.isNull(superLikeOuterContentIndex)) {
                        dataSuperLike.outerContent = null;
                    } else {
                        dataSuperLike.outerContent = statement.getText(superLikeOuterContentIndex);
                    }
                    // needAnimat, animatType and hasExpired each read as 0 when their column is
                    // NULL, because the object may exist only because a text column was set. Code
                    // that checks these flags cannot tell 0 from "not stored".
                    dataSuperLike.needAnimat = (int) statement.getLong(superLikeNeedAnimatIndex);
                    dataSuperLike.animatType = (int) statement.getLong(superLikeAnimatTypeIndex);
                    dataSuperLike.hasExpired = (int) statement.getLong(superLikeHasExpiredIndex);
                }
                DataActivity2 dataActivity2 = (statement.isNull(activity2AvatarIndex) && statement.isNull(activity2TitleIndex) && statement.isNull(activity2IconIndex) && statement.isNull(activity2ContentIndex) && statement.isNull(activity2BackgroundUrlIndex) && statement.isNull(activity2ButtonTextIndex) && statement.isNull(activity2ActionIndex)) ? null : new DataActivity2();
                if (dataActivity2 != null) {
                    if (statement.isNull(activity2AvatarIndex)) {
                        dataActivity2.avatar = null;
                    } else {
                        dataActivity2.avatar = statement.getText(activity2AvatarIndex);
                    }
                    if (statement.isNull(activity2TitleIndex)) {
                        dataActivity2.title = null;
                    } else {
                        dataActivity2.title = statement.getText(activity2TitleIndex);
                    }
                    if (statement.isNull(activity2IconIndex)) {
                        dataActivity2.icon = null;
                    } else {
                        dataActivity2.icon = statement.getText(activity2IconIndex);
                    }
                    if (statement.isNull(activity2ContentIndex)) {
                        dataActivity2.content = null;
                    } else {
                        dataActivity2.content = statement.getText(activity2ContentIndex);
                    }
                    if (statement.isNull(activity2BackgroundUrlIndex)) {
                        dataActivity2.backgroundUrl = null;
                    } else {
                        dataActivity2.backgroundUrl = statement.getText(activity2BackgroundUrlIndex);
                    }
                    if (statement.isNull(activity2ButtonTextIndex)) {
                        dataActivity2.buttonText = null;
                    } else {
                        dataActivity2.buttonText = statement.getText(activity2ButtonTextIndex);
                    }
                    if (statement.isNull(activity2ActionIndex)) {
                        dataActivity2.action = null;
                    } else {
                        dataActivity2.action = statement.getText(activity2ActionIndex);
                    }
                }
                RelationInfo relationInfo2 = (statement.isNull(relationBusTypeIndex) && statement.isNull(relationTitleIndex) && statement.isNull(relationGenderIndex) && statement.isNull(relationAvatarIndex) && statement.isNull(relationAgeIndex) && statement.isNull(relationDistanceIndex) && statement.isNull(relationCountryNameIndex) && statement.isNull(relationCountryFlagIndex)) ? null : new RelationInfo();
                if (relationInfo2 != null) {
                    // busType is the one non-text field of RelationInfo. It reads as 0 when NULL,
                    // while the other setters receive null for NULL columns.
                    relationInfo2.setBusType((int) statement.getLong(relationBusTypeIndex));
                    relationInfo2.setTitle(statement.isNull(relationTitleIndex) ? null : statement.getText(relationTitleIndex));
                    relationInfo2.setGender(statement.isNull(relationGenderIndex) ? null : statement.getText(relationGenderIndex));
                    relationInfo2.setAvatar(statement.isNull(relationAvatarIndex) ? null : statement.getText(relationAvatarIndex));
                    relationInfo2.setAge(statement.isNull(relationAgeIndex) ? null : statement.getText(relationAgeIndex));
                    relationInfo2.setDistance(statement.isNull(relationDistanceIndex) ? null : statement.getText(relationDistanceIndex));
                    relationInfo2.setCountryName(statement.isNull(relationCountryNameIndex) ? null : statement.getText(relationCountryNameIndex));
                    relationInfo2.setCountryFlag(statement.isNull(relationCountryFlagIndex) ? null : statement.getText(relationCountryFlagIndex));
                }
                VoiceCallInvite voiceCallInvite = (statement.isNull(inviteTitleIndex) && statement.isNull(inviteDescIndex) && statement.isNull(inviteAvatarIndex)) ? null : new VoiceCallInvite();
                if (voiceCallInvite != null) {
                    voiceCallInvite.setTitle(statement.isNull(inviteTitleIndex) ? null : statement.getText(inviteTitleIndex));
                    voiceCallInvite.setDesc(statement.isNull(inviteDescIndex) ? null : statement.getText(inviteDescIndex));
                    voiceCallInvite.setAvatar(statement.isNull(inviteAvatarIndex) ? null : statement.getText(inviteAvatarIndex));
                }
                TaskInfoData taskInfoData;
                // TaskInfoData and ReceiveGiftData are built through their constructors rather
                // than by setting fields. The argument order must follow the constructor
                // parameters, or values land in the wrong fields.
                if (statement.isNull(taskIconIndex) && statement.isNull(taskTitleIndex) && statement.isNull(taskButtonTypeIndex) && statement.isNull(taskButtonTextIndex) && statement.isNull(taskButtonTextColorIndex) && statement.isNull(taskButtonBgColorIndex) && statement.isNull(taskGiftIdIndex)) {
                    taskInfoData = null;
                } else {
                    // Unlike the text arguments, buttonType cannot carry null. If its column is
                    // NULL while another task column is set, it is passed as 0.
                    taskInfoData = new TaskInfoData(
                            statement.isNull(taskIconIndex) ? null : statement.getText(taskIconIndex),
                            statement.isNull(taskTitleIndex) ? null : statement.getText(taskTitleIndex),
                            (int) statement.getLong(taskButtonTypeIndex),
                            statement.isNull(taskButtonTextIndex) ? null : statement.getText(taskButtonTextIndex),
                            statement.isNull(taskButtonTextColorIndex) ? null : statement.getText(taskButtonTextColorIndex),
                            statement.isNull(taskButtonBgColorIndex) ? null : statement.getText(taskButtonBgColorIndex),
                            statement.isNull(taskGiftIdIndex) ? null : statement.getText(taskGiftIdIndex));
                }
                ReceiveGiftData receiveGiftData;
                if (statement.isNull(giftIdIndex) && statement.isNull(giftIconIndex) && statement.isNull(giftEffectIdIndex) && statement.isNull(giftCrystalValueIndex) && statement.isNull(giftCrystalVisibleUidIndex)) {
                    receiveGiftData = null;
                } else {
                    // Every gift column is read as text, crystalValue included. The constructor
                    // receives null for any NULL column.
                    receiveGiftData = new ReceiveGiftData(
                            statement.isNull(giftIdIndex) ? null : statement.getText(giftIdIndex),
                            statement.isNull(giftIconIndex) ? null : statement.getText(giftIconIndex),
                            statement.isNull(giftEffectIdIndex) ? null : statement.getText(giftEffectIdIndex),
                            statement.isNull(giftCrystalValueIndex) ? null : statement.getText(giftCrystalValueIndex),
                            statement.isNull(giftCrystalVisibleUidIndex) ? null : statement.getText(giftCrystalVisibleUidIndex));
                }
                // The embedded objects are built before the row object and then attached. A null
                // embedded field means every one of its columns was NULL in this row.
                TableIMData tableIMData = new TableIMData();
                if (statement.isNull(idIndex)) {
                    tableIMData.id = null;
                } else {
                    tableIMData.id = statement.getText(idIndex);
                }
                if (statement.isNull(groupIdIndex)) {
                    tableIMData.groupId = null;
                } else {
                    tableIMData.groupId = statement.getText(groupIdIndex);
                }
                // A NULL time reads as 0. Such rows sort last in the newest-first order of the
                // query.
                tableIMData.time = statement.getLong(timeIndex);
                if (statement.isNull(fromIndex)) {
                    tableIMData.from = null;
                } else {
                    tableIMData.from = statement.getText(fromIndex);
                }
                if (statement.isNull(toIndex)) {
                    tableIMData.to = null;
                } else {
                    tableIMData.to = statement.getText(toIndex);
                }
                // sendState, type and busType read as 0 when NULL and are truncated to int. They
                // never come back null.
                tableIMData.sendState = (int) statement.getLong(sendStateIndex);
                tableIMData.type = (int) statement.getLong(typeIndex);
                // chatType is filtered numerically in the WHERE clause but read back here as text.
                // A matched row therefore carries its chatType as a string.
                tableIMData.chatType = statement.isNull(chatTypeIndex) ? null : statement.getText(chatTypeIndex);
                tableIMData.unSupportStringJson = statement.isNull(unSupportStringJsonIndex) ? null : statement.getText(unSupportStringJsonIndex);
                tableIMData.noticeString = statement.isNull(noticeIndex) ? null : statement.getText(noticeIndex);
                tableIMData.busType = (int) statement.getLong(busTypeIndex);
                tableIMData.text = dataText;
                tableIMData.image = dataImage;
                tableIMData.audio = dataAudio;
                tableIMData.moments = dataMoments;
                tableIMData.telephone = dataTelephone;
                tableIMData.activity = dataActivity;
                tableIMData.superLike = dataSuperLike;
                tableIMData.activity2 = dataActivity2;
                tableIMData.relationInfo = relationInfo2;
                tableIMData.callInvite = voiceCallInvite;
                tableIMData.taskInfo = taskInfoData;
                tableIMData.receiveGift = receiveGiftData;
                list.add(tableIMData);
            }
        } finally {
            // Closing in finally releases the statement even when binding, a column lookup or a
            // row read throws.
            statement.close();
        }
        return list;
    }

    /**
     * The entities are written on the caller's connection, so they commit or roll back with that
     * connection's transaction. The Object return always carries null.
     */
    public final Object insertAll(TableIMData[] entities, SQLiteConnection connection) {
        __upsertAdapterOfTableIMData.insert(connection, entities);
        return null;
    }

    @Override
    public void deleteAllMessages() {
        // The update runs as a writable operation inside a transaction and blocks the calling
        // thread until it finishes.
        DBUtil.performBlocking(__db, false, true, connection -> {
            // Only rows whose sendState is 1 change, and they change to 3. No row leaves the
            // table, and rows in any other sendState keep their value.
            SQLiteStatement statement = connection.prepare("UPDATE tb_im  SET sendState=3 WHERE sendState=1");
            try {
                // One step executes the update. Matching no rows is not an error.
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    @Override
    public void deleteMessages(String groupId) {
        // The delete runs as a writable operation inside a transaction and blocks the calling
        // thread until it finishes.
        DBUtil.performBlocking(__db, false, true, connection -> {
            // Only rows with chatType 2 for this groupId are deleted. Rows with chatType 1, which
            // queryPrivateMessages reads, are left in place even if they share the groupId.
            SQLiteStatement statement = connection.prepare("DELETE FROM tb_im WHERE chatType=2 AND groupId=?");
            try {
                // A null groupId binds SQL NULL, and groupId=NULL never matches. A null groupId
                // deletes nothing instead of deleting every group row.
                if (groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, groupId);
                }
                // One step executes the delete. A group with no rows is not an error.
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
