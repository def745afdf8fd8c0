package com.live.honey.module.cloudim.db;
import androidx.room.EntityDeleteOrUpdateAdapter;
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
 * Implementation of IMDao on the androidx.sqlite connection API. It maps rows of tb_im into
 * TableIMData and rebuilds each embedded payload from its column group (text_, image_, audio_,
 * moments_ and the rest).
 */
public final class IMDao_Impl extends IMDao {

    public final EntityDeleteOrUpdateAdapter<TableIMData> __deleteOrUpdateAdapterOfTableIMData;

    // Reads the private text, image and audio messages exchanged with a user, oldest first,
    // together with their optional embedded payloads.
    public static List<TableIMData> queryPrivateMessagesOnConnection(final String uid, final int limit, final SQLiteConnection _connection) {
        // The same uid is matched against both `from` and `to`, so the result holds both
        // directions of the conversation. LIMIT applies after ORDER BY time ASC, so this returns
        // the oldest `limit` matching messages, not the newest. With 500 stored rows and a limit
        // of 20, the caller gets the first 20 by time. The backticks are required because FROM and
        // TO are SQL keywords. Only types 1, 2 and 4 pass the filter, so rows of any other type
        // are skipped even when they belong to this user.
        final String _sql = "SELECT * FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) AND (type=1 OR type=2 OR type=4) ORDER BY time ASC LIMIT ?;";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // A null uid binds SQL NULL, and a comparison with NULL is never true. A null uid
            // therefore always yields an empty list rather than an error.
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, uid);
            }
            // The same uid is bound a second time for the `to` placeholder. Placeholder indices
            // start at 1 and must follow the order of the question marks in the SQL, so reordering
            // the WHERE clause means renumbering these binds.
            _argIndex = 2;
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, uid);
            }
            _argIndex = 3;
            // SQLite treats a negative LIMIT as no limit, so -1 returns every matching row, and a
            // limit of 0 returns an empty list. The int widens to long without loss.
            _stmt.bindLong(_argIndex, limit);
            // Every column index is resolved by name once, before the first row is read. If the
            // table lacks any of these names, getColumnIndexOrThrow throws and no rows are
            // returned. Because the query uses SELECT *, adding a column to tb_im leaves this
            // intact, but renaming or dropping any column listed here breaks the query.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _cursorIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _cursorIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _cursorIndexOfSendState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendState");
            final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _cursorIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
            final int _cursorIndexOfUnSupportStringJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unSupportStringJson");
            final int _cursorIndexOfNoticeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notice");
            final int _cursorIndexOfBusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "busType");
            final int _cursorIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_text");
            final int _cursorIndexOfImageImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_imageID");
            final int _cursorIndexOfImageThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_thumb");
            final int _cursorIndexOfImageW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_w");
            final int _cursorIndexOfImageH = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_h");
            final int _cursorIndexOfAudioText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_text");
            final int _cursorIndexOfAudioAudioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_audioId");
            final int _cursorIndexOfAudioDuring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_during");
            final int _cursorIndexOfMomentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_type");
            final int _cursorIndexOfMomentsImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_imageID");
            final int _cursorIndexOfMomentsText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_text");
            final int _cursorIndexOfMomentsTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_time");
            final int _cursorIndexOfMomentsFeedID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_feedID");
            final int _cursorIndexOfMomentsIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_icon");
            final int _cursorIndexOfTelephoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_type");
            final int _cursorIndexOfTelephoneDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_duration");
            final int _cursorIndexOfActivityImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_imageID");
            final int _cursorIndexOfActivityTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_title");
            final int _cursorIndexOfActivitySubTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subTitle");
            final int _cursorIndexOfActivitySubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subType");
            final int _cursorIndexOfActivityMgoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_mgoto");
            final int _cursorIndexOfSuperLikeImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_imageID");
            final int _cursorIndexOfSuperLikeContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_content");
            final int _cursorIndexOfSuperLikeOuterContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_outerContent");
            final int _cursorIndexOfSuperLikeNeedAnimat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_needAnimat");
            final int _cursorIndexOfSuperLikeAnimatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_animatType");
            final int _cursorIndexOfSuperLikeHasExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_hasExpired");
            final int _cursorIndexOfActivity2Avatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_avatar");
            final int _cursorIndexOfActivity2Title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_title");
            final int _cursorIndexOfActivity2Icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_icon");
            final int _cursorIndexOfActivity2Content = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_content");
            final int _cursorIndexOfActivity2BackgroundUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_backgroundUrl");
            final int _cursorIndexOfActivity2ButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_buttonText");
            final int _cursorIndexOfActivity2Action = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_action");
            final int _cursorIndexOfRelationInfoBusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_busType");
            final int _cursorIndexOfRelationInfoTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_title");
            final int _cursorIndexOfRelationInfoGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_gender");
            final int _cursorIndexOfRelationInfoAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_avatar");
            final int _cursorIndexOfRelationInfoAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_age");
            final int _cursorIndexOfRelationInfoDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_distance");
            final int _cursorIndexOfRelationInfoCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryName");
            final int _cursorIndexOfRelationInfoCountryFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryFlag");
            final int _cursorIndexOfVoiceCallInviteTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_title");
            final int _cursorIndexOfVoiceCallInviteDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_desc");
            final int _cursorIndexOfVoiceCallInviteAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_avatar");
            final int _cursorIndexOfTaskInfoIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_icon");
            final int _cursorIndexOfTaskInfoTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_title");
            final int _cursorIndexOfTaskInfoButtonType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonType");
            final int _cursorIndexOfTaskInfoButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonText");
            final int _cursorIndexOfTaskInfoButtonTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonTextColor");
            final int _cursorIndexOfTaskInfoButtonBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonBgColor");
            final int _cursorIndexOfTaskInfoGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_giftId");
            final int _cursorIndexOfReceiveGiftGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftId");
            final int _cursorIndexOfReceiveGiftGiftIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftIcon");
            final int _cursorIndexOfReceiveGiftEffectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_effectId");
            final int _cursorIndexOfReceiveGiftCrystalValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalValue");
            final int _cursorIndexOfReceiveGiftCrystalVisibleUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalVisibleUid");
            final List<TableIMData> _result = new ArrayList<TableIMData>();
            // Each step() moves to the next row and returns false after the last one. Rows are
            // therefore added in the order the SQL sets, oldest first.
            while (_stmt.step()) {
                final TableIMData _item;
                final DataText _tmpText;
                // The text payload depends on the text_text column alone. A row with that column
                // NULL gets no DataText at all, rather than a DataText whose text is null.
                if ( !(_stmt.isNull(_cursorIndexOfText)) ) {
                    _tmpText = new DataText();
                    final String _tmpText_1;
                    if (_stmt.isNull(_cursorIndexOfText)) {
                        _tmpText_1 = null;
                    } else {
                        _tmpText_1 = _stmt.getText(_cursorIndexOfText);
                    }
                    _tmpText.text = _tmpText_1;
                } else {
                    _tmpText = null;
                }
                final DataImage _tmpImage;
                // Each embedded payload is created only when at least one of its columns is
                // non-null. When all of them are NULL the field stays null, so callers can test
                // the field itself to see whether the row carries that payload. A payload with
                // only some columns set is still built, with the missing ones read as null or 0.
                if ( !( (_stmt.isNull(_cursorIndexOfImageImageID)) && (_stmt.isNull(_cursorIndexOfImageThumb)) && (_stmt.isNull(_cursorIndexOfImageW)) && (_stmt.isNull(_cursorIndexOfImageH)) ) ) {
                    _tmpImage = new DataImage();
                    final String _tmpImageID;
                    if (_stmt.isNull(_cursorIndexOfImageImageID)) {
                        _tmpImageID = null;
                    } else {
                        _tmpImageID = _stmt.getText(_cursorIndexOfImageImageID);
                    }
                    _tmpImage.imageID = _tmpImageID;
                    final String _tmpThumb;
                    if (_stmt.isNull(_cursorIndexOfImageThumb)) {
                        _tmpThumb = null;
                    } else {
                        _tmpThumb = _stmt.getText(_cursorIndexOfImageThumb);
                    }
                    _tmpImage.thumb = _tmpThumb;
                    final int _tmpW;
                    // Reading a NULL column with getLong returns 0, so an image row with an ID but
                    // no size gets w and h of 0. The cast to int keeps only the low 32 bits, so a
                    // stored 4294967297 reads back as 1.
                    _tmpW = (int) (_stmt.getLong(_cursorIndexOfImageW));
                    _tmpImage.w = _tmpW;
                    final int _tmpH;
                    _tmpH = (int) (_stmt.getLong(_cursorIndexOfImageH));
                    _tmpImage.h = _tmpH;
                } else {
                    _tmpImage = null;
                }
                final DataAudio _tmpAudio;
                if ( !( (_stmt.isNull(_cursorIndexOfAudioText)) && (_stmt.isNull(_cursorIndexOfAudioAudioId)) && (_stmt.isNull(_cursorIndexOfAudioDuring)) ) ) {
                    _tmpAudio = new DataAudio();
                    final String _tmpText_2;
                    if (_stmt.isNull(_cursorIndexOfAudioText)) {
                        _tmpText_2 = null;
                    } else {
                        _tmpText_2 = _stmt.getText(_cursorIndexOfAudioText);
                    }
                    _tmpAudio.text = _tmpText_2;
                    final String _tmpAudioId;
                    if (_stmt.isNull(_cursorIndexOfAudioAudioId)) {
                        _tmpAudioId = null;
                    } else {
                        _tmpAudioId = _stmt.getText(_cursorIndexOfAudioAudioId);
                    }
                    _tmpAudio.audioId = _tmpAudioId;
                    final long _tmpDuring;
                    // during is kept as a long, so no narrowing happens here. A NULL duration
                    // reads as 0.
                    _tmpDuring = _stmt.getLong(_cursorIndexOfAudioDuring);
                    _tmpAudio.during = _tmpDuring;
                } else {
                    _tmpAudio = null;
                }
                final DataMoments _tmpMoments;
                if ( !( (_stmt.isNull(_cursorIndexOfMomentsType)) && (_stmt.isNull(_cursorIndexOfMomentsImageID)) && (_stmt.isNull(_cursorIndexOfMomentsText)) && (_stmt.isNull(_cursorIndexOfMomentsTime)) && (_stmt.isNull(_cursorIndexOfMomentsFeedID)) && (_stmt.isNull(_cursorIndexOfMomentsIcon)) ) ) {
                    _tmpMoments = new DataMoments();
                    final int _tmpType;
                    // A moments payload whose type column is NULL, but with any other moments
                    // column set, gets type 0.
                    _tmpType = (int) (_stmt.getLong(_cursorIndexOfMomentsType));
                    _tmpMoments.type = _tmpType;
                    final String _tmpImageID_1;
                    if (_stmt.isNull(_cursorIndexOfMomentsImageID)) {
                        _tmpImageID_1 = null;
                    } else {
                        _tmpImageID_1 = _stmt.getText(_cursorIndexOfMomentsImageID);
                    }
                    _tmpMoments.imageID = _tmpImageID_1;
                    final String _tmpText_3;
                    if (_stmt.isNull(_cursorIndexOfMomentsText)) {
                        _tmpText_3 = null;
                    } else {
                        _tmpText_3 = _stmt.getText(_cursorIndexOfMomentsText);
                    }
                    _tmpMoments.text = _tmpText_3;
                    final long _tmpTime;
                    _tmpTime = _stmt.getLong(_cursorIndexOfMomentsTime);
                    _tmpMoments.time = _tmpTime;
                    final String _tmpFeedID;
                    if (_stmt.isNull(_cursorIndexOfMomentsFeedID)) {
                        _tmpFeedID = null;
                    } else {
                        _tmpFeedID = _stmt.getText(_cursorIndexOfMomentsFeedID);
                    }
                    _tmpMoments.feedID = _tmpFeedID;
                    final String _tmpIcon;
                    if (_stmt.isNull(_cursorIndexOfMomentsIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = _stmt.getText(_cursorIndexOfMomentsIcon);
                    }
                    _tmpMoments.icon = _tmpIcon;
                } else {
                    _tmpMoments = null;
                }
                final DataTelephone _tmpTelephone;
                // A telephone payload exists when either column is set. A row with only a duration
                // gets type 0, and a row with only a type gets duration 0.
                if ( !( (_stmt.isNull(_cursorIndexOfTelephoneType)) && (_stmt.isNull(_cursorIndexOfTelephoneDuration)) ) ) {
                    _tmpTelephone = new DataTelephone();
                    final int _tmpType_1;
                    _tmpType_1 = (int) (_stmt.getLong(_cursorIndexOfTelephoneType));
                    _tmpTelephone.type = _tmpType_1;
                    final long _tmpDuration;
                    _tmpDuration = _stmt.getLong(_cursorIndexOfTelephoneDuration);
                    _tmpTelephone.duration = _tmpDuration;
                } else {
                    _tmpTelephone = null;
                }
                final DataActivity _tmpActivity;
                if ( !( (_stmt.isNull(_cursorIndexOfActivityImageID)) && (_stmt.isNull(_cursorIndexOfActivityTitle)) && (_stmt.isNull(_cursorIndexOfActivitySubTitle)) && (_stmt.isNull(_cursorIndexOfActivitySubType)) && (_stmt.isNull(_cursorIndexOfActivityMgoto)) ) ) {
                    _tmpActivity = new DataActivity();
                    final String _tmpImageID_2;
                    if (_stmt.isNull(_cursorIndexOfActivityImageID)) {
                        _tmpImageID_2 = null;
                    } else {
                        _tmpImageID_2 = _stmt.getText(_cursorIndexOfActivityImageID);
                    }
                    _tmpActivity.imageID = _tmpImageID_2;
                    final String _tmpTitle;
                    if (_stmt.isNull(_cursorIndexOfActivityTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_cursorIndexOfActivityTitle);
                    }
                    _tmpActivity.title = _tmpTitle;
                    final String _tmpSubTitle;
                    if (_stmt.isNull(_cursorIndexOfActivitySubTitle)) {
                        _tmpSubTitle = null;
                    } else {
                        _tmpSubTitle = _stmt.getText(_cursorIndexOfActivitySubTitle);
                    }
                    _tmpActivity.subTitle = _tmpSubTitle;
                    final int _tmpSubType;
                    // A NULL subType becomes 0 while the string fields of the same activity stay
                    // null.
                    _tmpSubType = (int) (_stmt.getLong(_cursorIndexOfActivitySubType));
                    _tmpActivity.subType = _tmpSubType;
                    final String _tmpMgoto;
                    if (_stmt.isNull(_cursorIndexOfActivityMgoto)) {
                        _tmpMgoto = null;
                    } else {
                        _tmpMgoto = _stmt.getText(_cursorIndexOfActivityMgoto);
                    }
                    _tmpActivity.mgoto = _tmpMgoto;
                } else {
                    _tmpActivity = null;
                }
                final DataSuperLike _tmpSuperLike;
                // needAnimat, animatType and hasExpired are stored as ints. Any of them that is
                // NULL reads as 0, so a super like with only content set looks like one with all
                // three flags at 0.
                if ( !( (_stmt.isNull(_cursorIndexOfSuperLikeImageID)) && (_stmt.isNull(_cursorIndexOfSuperLikeContent)) && (_stmt.isNull(_cursorIndexOfSuperLikeOuterContent)) && (_stmt.isNull(_cursorIndexOfSuperLikeNeedAnimat)) && (_stmt.isNull(_cursorIndexOfSuperLikeAnimatType)) && (_stmt.isNull(_cursorIndexOfSuperLikeHasExpired)) ) ) {
                    _tmpSuperLike = new DataSuperLike();
                    final String _tmpImageID_3;
                    if (_stmt.isNull(_cursorIndexOfSuperLikeImageID)) {
                        _tmpImageID_3 = null;
                    } else {
                        _tmpImageID_3 = _stmt.getText(_cursorIndexOfSuperLikeImageID);
                    }
                    _tmpSuperLike.imageID = _tmpImageID_3;
                    final String _tmpContent;
                    if (_stmt.isNull(_cursorIndexOfSuperLikeContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_cursorIndexOfSuperLikeContent);
                    }
                    _tmpSuperLike.content = _tmpContent;
                    final String _tmpOuterContent;
                    if (_stmt.isNull(_cursorIndexOfSuperLikeOuterContent)) {
                        _tmpOuterContent = null;
                    } else {
                        _tmpOuterContent = _stmt.getText(_cursorIndexOfSuperLikeOuterContent);
                    }
                    _tmpSuperLike.outerContent = _tmpOuterContent;
                    final int _tmpNeedAnimat;
                    _tmpNeedAnimat = (int) (_stmt.getLong(_cursorIndexOfSuperLikeNeedAnimat));
                    _tmpSuperLike.needAnimat = _tmpNeedAnimat;
                    final int _tmpAnimatType;
                    _tmpAnimatType = (int) (_stmt.getLong(_cursorIndexOfSuperLikeAnimatType));
                    _tmpSuperLike.animatType = _tmpAnimatType;
                    final int _tmpHasExpired;
                    _tmpHasExpired = (int) (_stmt.getLong(_cursorIndexOfSuperLikeHasExpired));
                    _tmpSuperLike.hasExpired = _tmpHasExpired;
                } else {
                    _tmpSuperLike = null;
                }
                final DataActivity2 _tmpActivity2;
                if ( !( (_stmt.isNull(_cursorIndexOfActivity2Avatar)) && (_stmt.isNull(_cursorIndexOfActivity2Title)) && (_stmt.isNull(_cursorIndexOfActivity2Icon)) && (_stmt.isNull(_cursorIndexOfActivity2Content)) && (_stmt.isNull(_cursorIndexOfActivity2BackgroundUrl)) && (_stmt.isNull(_cursorIndexOfActivity2ButtonText)) && (_stmt.isNull(_cursorIndexOfActivity2Action)) ) ) {
                    _tmpActivity2 = new DataActivity2();
                    final String _tmpAvatar;
                    if (_stmt.isNull(_cursorIndexOfActivity2Avatar)) {
                        _tmpAvatar = null;
                    } else {
                        _tmpAvatar = _stmt.getText(_cursorIndexOfActivity2Avatar);
                    }
                    _tmpActivity2.avatar = _tmpAvatar;
                    final String _tmpTitle_1;
                    if (_stmt.isNull(_cursorIndexOfActivity2Title)) {
                        _tmpTitle_1 = null;
                    } else {
                        _tmpTitle_1 = _stmt.getText(_cursorIndexOfActivity2Title);
                    }
                    _tmpActivity2.title = _tmpTitle_1;
                    final String _tmpIcon_1;
                    if (_stmt.isNull(_cursorIndexOfActivity2Icon)) {
                        _tmpIcon_1 = null;
                    } else {
                        _tmpIcon_1 = _stmt.getText(_cursorIndexOfActivity2Icon);
                    }
                    _tmpActivity2.icon = _tmpIcon_1;
                    final String _tmpContent_1;
                    if (_stmt.isNull(_cursorIndexOfActivity2Content)) {
                        _tmpContent_1 = null;
                    } else {
                        _tmpContent_1 = _stmt.getText(_cursorIndexOfActivity2Content);
                    }
                    _tmpActivity2.content = _tmpContent_1;
                    final String _tmpBackgroundUrl;
                    if (_stmt.isNull(_cursorIndexOfActivity2BackgroundUrl)) {
                        _tmpBackgroundUrl = null;
                    } else {
                        _tmpBackgroundUrl = _stmt.getText(_cursorIndexOfActivity2BackgroundUrl);
                    }
                    _tmpActivity2.backgroundUrl = _tmpBackgroundUrl;
                    final String _tmpButtonText;
                    if (_stmt.isNull(_cursorIndexOfActivity2ButtonText)) {
                        _tmpButtonText = null;
                    } else {
                        _tmpButtonText = _stmt.getText(_cursorIndexOfActivity2ButtonText);
                    }
                    _tmpActivity2.buttonText = _tmpButtonText;
                    final String _tmpAction;
                    if (_stmt.isNull(_cursorIndexOfActivity2Action)) {
                        _tmpAction = null;
                    } else {
                        _tmpAction = _stmt.getText(_cursorIndexOfActivity2Action);
                    }
                    _tmpActivity2.action = _tmpAction;
                } else {
                    _tmpActivity2 = null;
                }
                final RelationInfo _tmpRelationInfo;
                if ( !( (_stmt.isNull(_cursorIndexOfRelationInfoBusType)) && (_stmt.isNull(_cursorIndexOfRelationInfoTitle)) && (_stmt.isNull(_cursorIndexOfRelationInfoGender)) && (_stmt.isNull(_cursorIndexOfRelationInfoAvatar)) && (_stmt.isNull(_cursorIndexOfRelationInfoAge)) && (_stmt.isNull(_cursorIndexOfRelationInfoDistance)) && (_stmt.isNull(_cursorIndexOfRelationInfoCountryName)) && (_stmt.isNull(_cursorIndexOfRelationInfoCountryFlag)) ) ) {
                    _tmpRelationInfo = new RelationInfo();
                    final int _tmpBusType;
                    // A NULL busType becomes 0 here. Every other RelationInfo field is a String,
                    // so age and distance come back exactly as stored text, not as numbers.
                    _tmpBusType = (int) (_stmt.getLong(_cursorIndexOfRelationInfoBusType));
                    _tmpRelationInfo.setBusType(_tmpBusType);
                    final String _tmpTitle_2;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoTitle)) {
                        _tmpTitle_2 = null;
                    } else {
                        _tmpTitle_2 = _stmt.getText(_cursorIndexOfRelationInfoTitle);
                    }
                    _tmpRelationInfo.setTitle(_tmpTitle_2);
                    final String _tmpGender;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _stmt.getText(_cursorIndexOfRelationInfoGender);
                    }
                    _tmpRelationInfo.setGender(_tmpGender);
                    final String _tmpAvatar_1;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoAvatar)) {
                        _tmpAvatar_1 = null;
                    } else {
                        _tmpAvatar_1 = _stmt.getText(_cursorIndexOfRelationInfoAvatar);
                    }
                    _tmpRelationInfo.setAvatar(_tmpAvatar_1);
                    final String _tmpAge;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoAge)) {
                        _tmpAge = null;
                    } else {
                        _tmpAge = _stmt.getText(_cursorIndexOfRelationInfoAge);
                    }
                    _tmpRelationInfo.setAge(_tmpAge);
                    final String _tmpDistance;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoDistance)) {
                        _tmpDistance = null;
                    } else {
                        _tmpDistance = _stmt.getText(_cursorIndexOfRelationInfoDistance);
                    }
                    _tmpRelationInfo.setDistance(_tmpDistance);
                    final String _tmpCountryName;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoCountryName)) {
                        _tmpCountryName = null;
                    } else {
                        _tmpCountryName = _stmt.getText(_cursorIndexOfRelationInfoCountryName);
                    }
                    _tmpRelationInfo.setCountryName(_tmpCountryName);
                    final String _tmpCountryFlag;
                    if (_stmt.isNull(_cursorIndexOfRelationInfoCountryFlag)) {
                        _tmpCountryFlag = null;
                    } else {
                        _tmpCountryFlag = _stmt.getText(_cursorIndexOfRelationInfoCountryFlag);
                    }
                    _tmpRelationInfo.setCountryFlag(_tmpCountryFlag);
                } else {
                    _tmpRelationInfo = null;
                }
                final VoiceCallInvite _tmpCallInvite;
                if ( !( (_stmt.isNull(_cursorIndexOfVoiceCallInviteTitle)) && (_stmt.isNull(_cursorIndexOfVoiceCallInviteDesc)) && (_stmt.isNull(_cursorIndexOfVoiceCallInviteAvatar)) ) ) {
                    _tmpCallInvite = new VoiceCallInvite();
                    final String _tmpTitle_3;
                    if (_stmt.isNull(_cursorIndexOfVoiceCallInviteTitle)) {
                        _tmpTitle_3 = null;
                    } else {
                        _tmpTitle_3 = _stmt.getText(_cursorIndexOfVoiceCallInviteTitle);
                    }
                    _tmpCallInvite.setTitle(_tmpTitle_3);
                    final String _tmpDesc;
                    if (_stmt.isNull(_cursorIndexOfVoiceCallInviteDesc)) {
                        _tmpDesc = null;
                    } else {
                        _tmpDesc = _stmt.getText(_cursorIndexOfVoiceCallInviteDesc);
                    }
                    _tmpCallInvite.setDesc(_tmpDesc);
                    final String _tmpAvatar_2;
                    if (_stmt.isNull(_cursorIndexOfVoiceCallInviteAvatar)) {
                        _tmpAvatar_2 = null;
                    } else {
                        _tmpAvatar_2 = _stmt.getText(_cursorIndexOfVoiceCallInviteAvatar);
                    }
                    _tmpCallInvite.setAvatar(_tmpAvatar_2);
                } else {
                    _tmpCallInvite = null;
                }
                final TaskInfoData _tmpTaskInfo;
                if ( !( (_stmt.isNull(_cursorIndexOfTaskInfoIcon)) && (_stmt.isNull(_cursorIndexOfTaskInfoTitle)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonType)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonText)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonTextColor)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonBgColor)) && (_stmt.isNull(_cursorIndexOfTaskInfoGiftId)) ) ) {
                    // Unlike most payloads above, TaskInfoData is built through its constructor.
                    // Every column is read into a local first, and the object is created only once
                    // all seven values exist. The argument order in the constructor call must
                    // match the constructor's parameter order. Swapping two of the String
                    // arguments would still compile and would quietly put values in the wrong
                    // fields.
                    final String _tmpIcon_2;
                    if (_stmt.isNull(_cursorIndexOfTaskInfoIcon)) {
                        _tmpIcon_2 = null;
                    } else {
                        _tmpIcon_2 = _stmt.getText(_cursorIndexOfTaskInfoIcon);
                    }
                    final String _tmpTitle_4;
                    if (_stmt.isNull(_cursorIndexOfTaskInfoTitle)) {
                        _tmpTitle_4 = null;
                    } else {
                        _tmpTitle_4 = _stmt.getText(_cursorIndexOfTaskInfoTitle);
                    }
                    final int _tmpButtonType;
                    // A NULL button type becomes 0, indistinguishable from a stored 0, while the
                    // text fields beside it stay null.
                    _tmpButtonType = (int) (_stmt.getLong(_cursorIndexOfTaskInfoButtonType));
                    final String _tmpButtonText_1;
                    if (_stmt.isNull(_cursorIndexOfTaskInfoButtonText)) {
                        _tmpButtonText_1 = null;
                    } else {
                        _tmpButtonText_1 = _stmt.getText(_cursorIndexOfTaskInfoButtonText);
                    }
                    final String _tmpButtonTextColor;
                    if (_stmt.isNull(_cursorIndexOfTaskInfoButtonTextColor)) {
                        _tmpButtonTextColor = null;
                    } else {
                        _tmpButtonTextColor = _stmt.getText(_cursorIndexOfTaskInfoButtonTextColor);
                    }
                    final String _tmpButtonBgColor;
                    if (_stmt.isNull(_cursorIndexOfTaskInfoButtonBgColor)) {
                        _tmpButtonBgColor = null;
                    } else {
                        _tmpButtonBgColor = _stmt.getText(_cursorIndexOfTaskInfoButtonBgColor);
                    }
                    final String _tmpGiftId;
                    if (_stmt.isNull(_cursorIndexOfTaskInfoGiftId)) {
                        _tmpGiftId = null;
                    } else {
                        _tmpGiftId = _stmt.getText(_cursorIndexOfTaskInfoGiftId);
                    }
                    _tmpTaskInfo = new TaskInfoData(_tmpIcon_2,_tmpTitle_4,_tmpButtonType,_tmpButtonText_1,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
                } else {
                    _tmpTaskInfo = null;
                }
                final ReceiveGiftData _tmpReceiveGift;
                if ( !( (_stmt.isNull(_cursorIndexOfReceiveGiftGiftId)) && (_stmt.isNull(_cursorIndexOfReceiveGiftGiftIcon)) && (_stmt.isNull(_cursorIndexOfReceiveGiftEffectId)) && (_stmt.isNull(_cursorIndexOfReceiveGiftCrystalValue)) && (_stmt.isNull(_cursorIndexOfReceiveGiftCrystalVisibleUid)) ) ) {
                    // This is built the same way as TaskInfoData: all five values are read as text
                    // first and passed to the constructor in parameter order. crystalValue is kept
                    // as a string, not parsed as a number.
                    final String _tmpGiftId_1;
                    if (_stmt.isNull(_cursorIndexOfReceiveGiftGiftId)) {
                        _tmpGiftId_1 = null;
                    } else {
                        _tmpGiftId_1 = _stmt.getText(_cursorIndexOfReceiveGiftGiftId);
                    }
                    final String _tmpGiftIcon;
                    if (_stmt.isNull(_cursorIndexOfReceiveGiftGiftIcon)) {
                        _tmpGiftIcon = null;
                    } else {
                        _tmpGiftIcon = _stmt.getText(_cursorIndexOfReceiveGiftGiftIcon);
                    }
                    final String _tmpEffectId;
                    if (_stmt.isNull(_cursorIndexOfReceiveGiftEffectId)) {
                        _tmpEffectId = null;
                    } else {
                        _tmpEffectId = _stmt.getText(_cursorIndexOfReceiveGiftEffectId);
                    }
                    final String _tmpCrystalValue;
                    if (_stmt.isNull(_cursorIndexOfReceiveGiftCrystalValue)) {
                        _tmpCrystalValue = null;
                    } else {
                        _tmpCrystalValue = _stmt.getText(_cursorIndexOfReceiveGiftCrystalValue);
                    }
                    final String _tmpCrystalVisibleUid;
                    if (_stmt.isNull(_cursorIndexOfReceiveGiftCrystalVisibleUid)) {
                        _tmpCrystalVisibleUid = null;
                    } else {
                        _tmpCrystalVisibleUid = _stmt.getText(_cursorIndexOfReceiveGiftCrystalVisibleUid);
                    }
                    _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
                } else {
                    _tmpReceiveGift = null;
                }
                // The row object is created only after every embedded payload has been built, and
                // the payloads are attached at the end. A plain row without any payload still
                // yields an entry, with every embedded field null.
                _item = new TableIMData();
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _stmt.getText(_cursorIndexOfId);
                }
                if (_stmt.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null;
                } else {
                    _item.groupId = _stmt.getText(_cursorIndexOfGroupId);
                }
                // time, sendState, type and busType are primitive fields, so a NULL in any of
                // these columns reads as 0 and cannot be told apart from a stored 0.
                _item.time = _stmt.getLong(_cursorIndexOfTime);
                if (_stmt.isNull(_cursorIndexOfFrom)) {
                    _item.from = null;
                } else {
                    _item.from = _stmt.getText(_cursorIndexOfFrom);
                }
                if (_stmt.isNull(_cursorIndexOfTo)) {
                    _item.to = null;
                } else {
                    _item.to = _stmt.getText(_cursorIndexOfTo);
                }
                _item.sendState = (int) (_stmt.getLong(_cursorIndexOfSendState));
                _item.type = (int) (_stmt.getLong(_cursorIndexOfType));
                // chatType is read as text even though the query compares it with the number 1, so
                // callers receive it as a String, not an int.
                if (_stmt.isNull(_cursorIndexOfChatType)) {
                    _item.chatType = null;
                } else {
                    _item.chatType = _stmt.getText(_cursorIndexOfChatType);
                }
                if (_stmt.isNull(_cursorIndexOfUnSupportStringJson)) {
                    _item.unSupportStringJson = null;
                } else {
                    _item.unSupportStringJson = _stmt.getText(_cursorIndexOfUnSupportStringJson);
                }
                // The column is named notice but fills the field noticeString.
                if (_stmt.isNull(_cursorIndexOfNoticeString)) {
                    _item.noticeString = null;
                } else {
                    _item.noticeString = _stmt.getText(_cursorIndexOfNoticeString);
                }
                _item.busType = (int) (_stmt.getLong(_cursorIndexOfBusType));
                _item.text = _tmpText;
                _item.image = _tmpImage;
                _item.audio = _tmpAudio;
                _item.moments = _tmpMoments;
                _item.telephone = _tmpTelephone;
                _item.activity = _tmpActivity;
                _item.superLike = _tmpSuperLike;
                _item.activity2 = _tmpActivity2;
                _item.relationInfo = _tmpRelationInfo;
                _item.callInvite = _tmpCallInvite;
                _item.taskInfo = _tmpTaskInfo;
                _item.receiveGift = _tmpReceiveGift;
                _result.add(_item);
            }
            // With no matching rows the result is an empty list, never null.
            return _result;
        } finally {
            // The statement is closed on every path, including when a column lookup or a step
            // throws. The connection itself is not closed here and stays with the caller.
            _stmt.close();
        }
    }

}
