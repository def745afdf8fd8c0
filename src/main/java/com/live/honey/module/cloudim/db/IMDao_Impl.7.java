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

public final class IMDao_Impl extends IMDao {
    public final EntityDeleteOrUpdateAdapter<TableIMData> deleteOrUpdateAdapterOfTableIMData;

    // Loads up to count group chat messages of the given group older than cursor, newest first,
    // and maps each row, with its embedded message parts, into a TableIMData.
    public static List<TableIMData> loadGroupMessagesBefore(final long cursor,
            final String groupId, final int count, final SQLiteConnection _connection) {
        // Both the time filter and the LIMIT are bound parameters, while chatType=2 is fixed in
        // the text, so this query never returns rows of any other chat type. The comparison on
        // time is strict, so a row whose time equals cursor is left out. Passing Long.MAX_VALUE as
        // cursor starts from the newest stored message.
        final String _sql = "SELECT * FROM tb_im WHERE time < ? AND chatType=2 AND groupId=? ORDER BY time DESC LIMIT ?;";
        // The statement is prepared on the caller's connection and closed in the finally block
        // below. The connection itself is never closed here, so the caller keeps ownership of it.
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // SQLite parameters are 1-based and follow the order of the question marks: 1 is time,
            // 2 is groupId and 3 is the LIMIT.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, cursor);
            _argIndex = 2;
            // A null groupId is bound as SQL NULL. Since groupId=NULL is never true in SQL, a null
            // groupId always yields an empty list rather than an error.
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, groupId);
            }
            _argIndex = 3;
            // count goes straight into LIMIT. A count of 0 returns an empty list, and in SQLite a
            // negative LIMIT means no upper bound, so every matching older row would be returned.
            _stmt.bindLong(_argIndex, count);
            // Each column position is looked up by name once, before stepping, and reused for
            // every row. getColumnIndexOrThrow throws if the result of SELECT * lacks that column,
            // so renaming a column in the table without renaming it here fails on the first call,
            // not on the first row.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
            final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
            final int _columnIndexOfSendState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendState");
            final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
            final int _columnIndexOfUnSupportStringJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unSupportStringJson");
            final int _columnIndexOfNoticeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notice");
            final int _columnIndexOfBusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "busType");
            // Columns from here on carry the prefix of the part they belong to (text_, image_,
            // audio_ and so on). Each group is rebuilt below into its own object on TableIMData.
            final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_text");
            final int _columnIndexOfImageImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_imageID");
            final int _columnIndexOfImageThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_thumb");
            final int _columnIndexOfImageW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_w");
            final int _columnIndexOfImageH = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_h");
            final int _columnIndexOfAudioText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_text");
            final int _columnIndexOfAudioAudioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_audioId");
            final int _columnIndexOfAudioDuring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_during");
            final int _columnIndexOfMomentsType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_type");
            final int _columnIndexOfMomentsImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_imageID");
            final int _columnIndexOfMomentsText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_text");
            final int _columnIndexOfMomentsTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_time");
            final int _columnIndexOfMomentsFeedID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_feedID");
            final int _columnIndexOfMomentsIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_icon");
            final int _columnIndexOfTelephoneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_type");
            final int _columnIndexOfTelephoneDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_duration");
            final int _columnIndexOfActivityImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_imageID");
            final int _columnIndexOfActivityTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_title");
            final int _columnIndexOfActivitySubTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subTitle");
            final int _columnIndexOfActivitySubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subType");
            final int _columnIndexOfActivityMgoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_mgoto");
            final int _columnIndexOfSuperLikeImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_imageID");
            final int _columnIndexOfSuperLikeContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_content");
            final int _columnIndexOfSuperLikeOuterContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_outerContent");
            final int _columnIndexOfSuperLikeNeedAnimat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_needAnimat");
            final int _columnIndexOfSuperLikeAnimatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_animatType");
            final int _columnIndexOfSuperLikeHasExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_hasExpired");
            final int _columnIndexOfActivity2Avatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_avatar");
            final int _columnIndexOfActivity2Title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_title");
            final int _columnIndexOfActivity2Icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_icon");
            final int _columnIndexOfActivity2Content = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_content");
            final int _columnIndexOfActivity2BackgroundUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_backgroundUrl");
            final int _columnIndexOfActivity2ButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_buttonText");
            final int _columnIndexOfActivity2Action = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_action");
            final int _columnIndexOfRelationInfoBusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_busType");
            final int _columnIndexOfRelationInfoTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_title");
            final int _columnIndexOfRelationInfoGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_gender");
            final int _columnIndexOfRelationInfoAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_avatar");
            final int _columnIndexOfRelationInfoAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_age");
            final int _columnIndexOfRelationInfoDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_distance");
            final int _columnIndexOfRelationInfoCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryName");
            final int _columnIndexOfRelationInfoCountryFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryFlag");
            final int _columnIndexOfCallInviteTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_title");
            final int _columnIndexOfCallInviteDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_desc");
            final int _columnIndexOfCallInviteAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_avatar");
            final int _columnIndexOfTaskInfoIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_icon");
            final int _columnIndexOfTaskInfoTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_title");
            final int _columnIndexOfTaskInfoButtonType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonType");
            final int _columnIndexOfTaskInfoButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonText");
            final int _columnIndexOfTaskInfoButtonTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonTextColor");
            final int _columnIndexOfTaskInfoButtonBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonBgColor");
            final int _columnIndexOfTaskInfoGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_giftId");
            final int _columnIndexOfReceiveGiftGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftId");
            final int _columnIndexOfReceiveGiftGiftIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftIcon");
            final int _columnIndexOfReceiveGiftEffectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_effectId");
            final int _columnIndexOfReceiveGiftCrystalValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalValue");
            final int _columnIndexOfReceiveGiftCrystalVisibleUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalVisibleUid");
            // The list is created before the first step, so the method returns an empty list,
            // never null, when no row matches.
            final List<TableIMData> _result = new ArrayList<TableIMData>();
            // Rows arrive in the ORDER BY time DESC order, so the list is newest first. A caller
            // that shows messages oldest first has to reverse it.
            while (_stmt.step()) {
                final TableIMData _item;
                _item = new TableIMData();
                if (_stmt.isNull(_columnIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _stmt.getText(_columnIndexOfId);
                }
                if (_stmt.isNull(_columnIndexOfGroupId)) {
                    _item.groupId = null;
                } else {
                    _item.groupId = _stmt.getText(_columnIndexOfGroupId);
                }
                // time is read without a null check. getLong returns 0 for a NULL column, so a row
                // with no time would come back as 0.
                _item.time = _stmt.getLong(_columnIndexOfTime);
                if (_stmt.isNull(_columnIndexOfFrom)) {
                    _item.from = null;
                } else {
                    _item.from = _stmt.getText(_columnIndexOfFrom);
                }
                if (_stmt.isNull(_columnIndexOfTo)) {
                    _item.to = null;
                } else {
                    _item.to = _stmt.getText(_columnIndexOfTo);
                }
                // Integer columns are read as long and narrowed to int. A stored value outside the
                // int range keeps only its low 32 bits, for example 4294967297 becomes 1.
                _item.sendState = (int) (_stmt.getLong(_columnIndexOfSendState));
                _item.type = (int) (_stmt.getLong(_columnIndexOfType));
                if (_stmt.isNull(_columnIndexOfChatType)) {
                    _item.chatType = null;
                } else {
                    // chatType is read back as text even though the query compares it with the
                    // number 2. The field on TableIMData is therefore a String such as "2".
                    _item.chatType = _stmt.getText(_columnIndexOfChatType);
                }
                if (_stmt.isNull(_columnIndexOfUnSupportStringJson)) {
                    _item.unSupportStringJson = null;
                } else {
                    _item.unSupportStringJson = _stmt.getText(_columnIndexOfUnSupportStringJson);
                }
                if (_stmt.isNull(_columnIndexOfNoticeString)) {
                    _item.noticeString = null;
                } else {
                    _item.noticeString = _stmt.getText(_columnIndexOfNoticeString);
                }
                _item.busType = (int) (_stmt.getLong(_columnIndexOfBusType));
                final DataText _tmpText;
                // An embedded part is built only when at least one of its columns is non-null.
                // When all of them are NULL the field on the item is set to null, so callers must
                // null-check text, image, audio and the other parts.
                if (!(_stmt.isNull(_columnIndexOfText))) {
                    _tmpText = new DataText();
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText.text = null;
                    } else {
                        _tmpText.text = _stmt.getText(_columnIndexOfText);
                    }
                } else {
                    _tmpText = null;
                }
                _item.text = _tmpText;
                final DataImage _tmpImage;
                // The image part exists as soon as any one of its four columns has a value. Its w
                // and h are then read with getLong, which yields 0 for NULL, so an image with only
                // imageID stored gets w = 0 and h = 0.
                if (!(_stmt.isNull(_columnIndexOfImageImageID) && _stmt.isNull(_columnIndexOfImageThumb) && _stmt.isNull(_columnIndexOfImageW) && _stmt.isNull(_columnIndexOfImageH))) {
                    _tmpImage = new DataImage();
                    if (_stmt.isNull(_columnIndexOfImageImageID)) {
                        _tmpImage.imageID = null;
                    } else {
                        _tmpImage.imageID = _stmt.getText(_columnIndexOfImageImageID);
                    }
                    if (_stmt.isNull(_columnIndexOfImageThumb)) {
                        _tmpImage.thumb = null;
                    } else {
                        _tmpImage.thumb = _stmt.getText(_columnIndexOfImageThumb);
                    }
                    _tmpImage.w = (int) (_stmt.getLong(_columnIndexOfImageW));
                    _tmpImage.h = (int) (_stmt.getLong(_columnIndexOfImageH));
                } else {
                    _tmpImage = null;
                }
                _item.image = _tmpImage;
                final DataAudio _tmpAudio;
                // For audio, during is a long read without a null check. An audio part with only
                // text stored therefore has during = 0.
                if (!(_stmt.isNull(_columnIndexOfAudioText) && _stmt.isNull(_columnIndexOfAudioAudioId) && _stmt.isNull(_columnIndexOfAudioDuring))) {
                    _tmpAudio = new DataAudio();
                    if (_stmt.isNull(_columnIndexOfAudioText)) {
                        _tmpAudio.text = null;
                    } else {
                        _tmpAudio.text = _stmt.getText(_columnIndexOfAudioText);
                    }
                    if (_stmt.isNull(_columnIndexOfAudioAudioId)) {
                        _tmpAudio.audioId = null;
                    } else {
                        _tmpAudio.audioId = _stmt.getText(_columnIndexOfAudioAudioId);
                    }
                    _tmpAudio.during = _stmt.getLong(_columnIndexOfAudioDuring);
                } else {
                    _tmpAudio = null;
                }
                _item.audio = _tmpAudio;
                final DataMoments _tmpMoments;
                // type and time of the moments part are numeric and read unconditionally once the
                // part exists. A NULL in either becomes 0, and type is narrowed to int like the
                // other integer columns.
                if (!(_stmt.isNull(_columnIndexOfMomentsType) && _stmt.isNull(_columnIndexOfMomentsImageID) && _stmt.isNull(_columnIndexOfMomentsText) && _stmt.isNull(_columnIndexOfMomentsTime) && _stmt.isNull(_columnIndexOfMomentsFeedID) && _stmt.isNull(_columnIndexOfMomentsIcon))) {
                    _tmpMoments = new DataMoments();
                    _tmpMoments.type = (int) (_stmt.getLong(_columnIndexOfMomentsType));
                    if (_stmt.isNull(_columnIndexOfMomentsImageID)) {
                        _tmpMoments.imageID = null;
                    } else {
                        _tmpMoments.imageID = _stmt.getText(_columnIndexOfMomentsImageID);
                    }
                    if (_stmt.isNull(_columnIndexOfMomentsText)) {
                        _tmpMoments.text = null;
                    } else {
                        _tmpMoments.text = _stmt.getText(_columnIndexOfMomentsText);
                    }
                    _tmpMoments.time = _stmt.getLong(_columnIndexOfMomentsTime);
                    if (_stmt.isNull(_columnIndexOfMomentsFeedID)) {
                        _tmpMoments.feedID = null;
                    } else {
                        _tmpMoments.feedID = _stmt.getText(_columnIndexOfMomentsFeedID);
                    }
                    if (_stmt.isNull(_columnIndexOfMomentsIcon)) {
                        _tmpMoments.icon = null;
                    } else {
                        _tmpMoments.icon = _stmt.getText(_columnIndexOfMomentsIcon);
                    }
                } else {
                    _tmpMoments = null;
                }
                _item.moments = _tmpMoments;
                final DataTelephone _tmpTelephone;
                // Both telephone columns are numeric. If only one of them is stored, the other
                // comes back as 0 rather than null.
                if (!(_stmt.isNull(_columnIndexOfTelephoneType) && _stmt.isNull(_columnIndexOfTelephoneDuration))) {
                    _tmpTelephone = new DataTelephone();
                    _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephoneType));
                    _tmpTelephone.duration = _stmt.getLong(_columnIndexOfTelephoneDuration);
                } else {
                    _tmpTelephone = null;
                }
                _item.telephone = _tmpTelephone;
                final DataActivity _tmpActivity;
                if (!(_stmt.isNull(_columnIndexOfActivityImageID) && _stmt.isNull(_columnIndexOfActivityTitle) && _stmt.isNull(_columnIndexOfActivitySubTitle) && _stmt.isNull(_columnIndexOfActivitySubType) && _stmt.isNull(_columnIndexOfActivityMgoto))) {
                    _tmpActivity = new DataActivity();
                    if (_stmt.isNull(_columnIndexOfActivityImageID)) {
                        _tmpActivity.imageID = null;
                    } else {
                        _tmpActivity.imageID = _stmt.getText(_columnIndexOfActivityImageID);
                    }
                    if (_stmt.isNull(_columnIndexOfActivityTitle)) {
                        _tmpActivity.title = null;
                    } else {
                        _tmpActivity.title = _stmt.getText(_columnIndexOfActivityTitle);
                    }
                    if (_stmt.isNull(_columnIndexOfActivitySubTitle)) {
                        _tmpActivity.subTitle = null;
                    } else {
                        _tmpActivity.subTitle = _stmt.getText(_columnIndexOfActivitySubTitle);
                    }
                    _tmpActivity.subType = (int) (_stmt.getLong(_columnIndexOfActivitySubType));
                    if (_stmt.isNull(_columnIndexOfActivityMgoto)) {
                        _tmpActivity.mgoto = null;
                    } else {
                        _tmpActivity.mgoto = _stmt.getText(_columnIndexOfActivityMgoto);
                    }
                } else {
                    _tmpActivity = null;
                }
                _item.activity = _tmpActivity;
                final DataSuperLike _tmpSuperLike;
                // needAnimat, animatType and hasExpired are stored as integers and narrowed to
                // int. A super-like part with only text columns stored gets 0 for all three.
                if (!(_stmt.isNull(_columnIndexOfSuperLikeImageID) && _stmt.isNull(_columnIndexOfSuperLikeContent) && _stmt.isNull(_columnIndexOfSuperLikeOuterContent) && _stmt.isNull(_columnIndexOfSuperLikeNeedAnimat) && _stmt.isNull(_columnIndexOfSuperLikeAnimatType) && _stmt.isNull(_columnIndexOfSuperLikeHasExpired))) {
                    _tmpSuperLike = new DataSuperLike();
                    if (_stmt.isNull(_columnIndexOfSuperLikeImageID)) {
                        _tmpSuperLike.imageID = null;
                    } else {
                        _tmpSuperLike.imageID = _stmt.getText(_columnIndexOfSuperLikeImageID);
                    }
                    if (_stmt.isNull(_columnIndexOfSuperLikeContent)) {
                        _tmpSuperLike.content = null;
                    } else {
                        _tmpSuperLike.content = _stmt.getText(_columnIndexOfSuperLikeContent);
                    }
                    if (_stmt.isNull(_columnIndexOfSuperLikeOuterContent)) {
                        _tmpSuperLike.outerContent = null;
                    } else {
                        _tmpSuperLike.outerContent = _stmt.getText(_columnIndexOfSuperLikeOuterContent);
                    }
                    _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfSuperLikeNeedAnimat));
                    _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfSuperLikeAnimatType));
                    _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfSuperLikeHasExpired));
                } else {
                    _tmpSuperLike = null;
                }
                _item.superLike = _tmpSuperLike;
                final DataActivity2 _tmpActivity2;
                if (!(_stmt.isNull(_columnIndexOfActivity2Avatar) && _stmt.isNull(_columnIndexOfActivity2Title) && _stmt.isNull(_columnIndexOfActivity2Icon) && _stmt.isNull(_columnIndexOfActivity2Content) && _stmt.isNull(_columnIndexOfActivity2BackgroundUrl) && _stmt.isNull(_columnIndexOfActivity2ButtonText) && _stmt.isNull(_columnIndexOfActivity2Action))) {
                    _tmpActivity2 = new DataActivity2();
                    if (_stmt.isNull(_columnIndexOfActivity2Avatar)) {
                        _tmpActivity2.avatar = null;
                    } else {
                        _tmpActivity2.avatar = _stmt.getText(_columnIndexOfActivity2Avatar);
                    }
                    if (_stmt.isNull(_columnIndexOfActivity2Title)) {
                        _tmpActivity2.title = null;
                    } else {
                        _tmpActivity2.title = _stmt.getText(_columnIndexOfActivity2Title);
                    }
                    if (_stmt.isNull(_columnIndexOfActivity2Icon)) {
                        _tmpActivity2.icon = null;
                    } else {
                        _tmpActivity2.icon = _stmt.getText(_columnIndexOfActivity2Icon);
                    }
                    if (_stmt.isNull(_columnIndexOfActivity2Content)) {
                        _tmpActivity2.content = null;
                    } else {
                        _tmpActivity2.content = _stmt.getText(_columnIndexOfActivity2Content);
                    }
                    if (_stmt.isNull(_columnIndexOfActivity2BackgroundUrl)) {
                        _tmpActivity2.backgroundUrl = null;
                    } else {
                        _tmpActivity2.backgroundUrl = _stmt.getText(_columnIndexOfActivity2BackgroundUrl);
                    }
                    if (_stmt.isNull(_columnIndexOfActivity2ButtonText)) {
                        _tmpActivity2.buttonText = null;
                    } else {
                        _tmpActivity2.buttonText = _stmt.getText(_columnIndexOfActivity2ButtonText);
                    }
                    if (_stmt.isNull(_columnIndexOfActivity2Action)) {
                        _tmpActivity2.action = null;
                    } else {
                        _tmpActivity2.action = _stmt.getText(_columnIndexOfActivity2Action);
                    }
                } else {
                    _tmpActivity2 = null;
                }
                _item.activity2 = _tmpActivity2;
                final RelationInfo _tmpRelationInfo;
                // Unlike the plain parts above, RelationInfo is filled through its setters, not by
                // direct field writes. Each value is first read into a local and then passed to
                // the matching setter.
                if (!(_stmt.isNull(_columnIndexOfRelationInfoBusType) && _stmt.isNull(_columnIndexOfRelationInfoTitle) && _stmt.isNull(_columnIndexOfRelationInfoGender) && _stmt.isNull(_columnIndexOfRelationInfoAvatar) && _stmt.isNull(_columnIndexOfRelationInfoAge) && _stmt.isNull(_columnIndexOfRelationInfoDistance) && _stmt.isNull(_columnIndexOfRelationInfoCountryName) && _stmt.isNull(_columnIndexOfRelationInfoCountryFlag))) {
                    _tmpRelationInfo = new RelationInfo();
                    // busType of the relation part is numeric and read without a null check, so it
                    // is 0 whenever that column is NULL but another relation column is set.
                    _tmpRelationInfo.setBusType((int) (_stmt.getLong(_columnIndexOfRelationInfoBusType)));
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfRelationInfoTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfRelationInfoTitle);
                    }
                    _tmpRelationInfo.setTitle(_tmpTitle);
                    final String _tmpGender;
                    if (_stmt.isNull(_columnIndexOfRelationInfoGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _stmt.getText(_columnIndexOfRelationInfoGender);
                    }
                    _tmpRelationInfo.setGender(_tmpGender);
                    final String _tmpAvatar;
                    if (_stmt.isNull(_columnIndexOfRelationInfoAvatar)) {
                        _tmpAvatar = null;
                    } else {
                        _tmpAvatar = _stmt.getText(_columnIndexOfRelationInfoAvatar);
                    }
                    _tmpRelationInfo.setAvatar(_tmpAvatar);
                    // age and distance of the relation part are read as text, not numbers, so they
                    // reach RelationInfo exactly as stored.
                    final String _tmpAge;
                    if (_stmt.isNull(_columnIndexOfRelationInfoAge)) {
                        _tmpAge = null;
                    } else {
                        _tmpAge = _stmt.getText(_columnIndexOfRelationInfoAge);
                    }
                    _tmpRelationInfo.setAge(_tmpAge);
                    final String _tmpDistance;
                    if (_stmt.isNull(_columnIndexOfRelationInfoDistance)) {
                        _tmpDistance = null;
                    } else {
                        _tmpDistance = _stmt.getText(_columnIndexOfRelationInfoDistance);
                    }
                    _tmpRelationInfo.setDistance(_tmpDistance);
                    final String _tmpCountryName;
                    if (_stmt.isNull(_columnIndexOfRelationInfoCountryName)) {
                        _tmpCountryName = null;
                    } else {
                        _tmpCountryName = _stmt.getText(_columnIndexOfRelationInfoCountryName);
                    }
                    _tmpRelationInfo.setCountryName(_tmpCountryName);
                    final String _tmpCountryFlag;
                    if (_stmt.isNull(_columnIndexOfRelationInfoCountryFlag)) {
                        _tmpCountryFlag = null;
                    } else {
                        _tmpCountryFlag = _stmt.getText(_columnIndexOfRelationInfoCountryFlag);
                    }
                    _tmpRelationInfo.setCountryFlag(_tmpCountryFlag);
                } else {
                    _tmpRelationInfo = null;
                }
                _item.relationInfo = _tmpRelationInfo;
                final VoiceCallInvite _tmpCallInvite;
                if (!(_stmt.isNull(_columnIndexOfCallInviteTitle) && _stmt.isNull(_columnIndexOfCallInviteDesc) && _stmt.isNull(_columnIndexOfCallInviteAvatar))) {
                    _tmpCallInvite = new VoiceCallInvite();
                    // The suffixes _1 and _2 on locals such as _tmpTitle_1 only keep names unique,
                    // because every part is read inside the same loop body.
                    final String _tmpTitle_1;
                    if (_stmt.isNull(_columnIndexOfCallInviteTitle)) {
                        _tmpTitle_1 = null;
                    } else {
                        _tmpTitle_1 = _stmt.getText(_columnIndexOfCallInviteTitle);
                    }
                    _tmpCallInvite.setTitle(_tmpTitle_1);
                    final String _tmpDesc;
                    if (_stmt.isNull(_columnIndexOfCallInviteDesc)) {
                        _tmpDesc = null;
                    } else {
                        _tmpDesc = _stmt.getText(_columnIndexOfCallInviteDesc);
                    }
                    _tmpCallInvite.setDesc(_tmpDesc);
                    final String _tmpAvatar_1;
                    if (_stmt.isNull(_columnIndexOfCallInviteAvatar)) {
                        _tmpAvatar_1 = null;
                    } else {
                        _tmpAvatar_1 = _stmt.getText(_columnIndexOfCallInviteAvatar);
                    }
                    _tmpCallInvite.setAvatar(_tmpAvatar_1);
                } else {
                    _tmpCallInvite = null;
                }
                _item.callInvite = _tmpCallInvite;
                final TaskInfoData _tmpTaskInfo;
                // TaskInfoData is built through its constructor, so all seven values are read
                // first and passed in the constructor's parameter order. Reordering the columns or
                // the constructor parameters must keep these two in step.
                if (!(_stmt.isNull(_columnIndexOfTaskInfoIcon) && _stmt.isNull(_columnIndexOfTaskInfoTitle) && _stmt.isNull(_columnIndexOfTaskInfoButtonType) && _stmt.isNull(_columnIndexOfTaskInfoButtonText) && _stmt.isNull(_columnIndexOfTaskInfoButtonTextColor) && _stmt.isNull(_columnIndexOfTaskInfoButtonBgColor) && _stmt.isNull(_columnIndexOfTaskInfoGiftId))) {
                    final String _tmpIcon;
                    if (_stmt.isNull(_columnIndexOfTaskInfoIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = _stmt.getText(_columnIndexOfTaskInfoIcon);
                    }
                    final String _tmpTitle_2;
                    if (_stmt.isNull(_columnIndexOfTaskInfoTitle)) {
                        _tmpTitle_2 = null;
                    } else {
                        _tmpTitle_2 = _stmt.getText(_columnIndexOfTaskInfoTitle);
                    }
                    final int _tmpButtonType;
                    // buttonType is the only numeric column of the task part. It is 0 when NULL,
                    // while the other task values stay null.
                    _tmpButtonType = (int) (_stmt.getLong(_columnIndexOfTaskInfoButtonType));
                    final String _tmpButtonText;
                    if (_stmt.isNull(_columnIndexOfTaskInfoButtonText)) {
                        _tmpButtonText = null;
                    } else {
                        _tmpButtonText = _stmt.getText(_columnIndexOfTaskInfoButtonText);
                    }
                    final String _tmpButtonTextColor;
                    if (_stmt.isNull(_columnIndexOfTaskInfoButtonTextColor)) {
                        _tmpButtonTextColor = null;
                    } else {
                        _tmpButtonTextColor = _stmt.getText(_columnIndexOfTaskInfoButtonTextColor);
                    }
                    final String _tmpButtonBgColor;
                    if (_stmt.isNull(_columnIndexOfTaskInfoButtonBgColor)) {
                        _tmpButtonBgColor = null;
                    } else {
                        _tmpButtonBgColor = _stmt.getText(_columnIndexOfTaskInfoButtonBgColor);
                    }
                    final String _tmpGiftId;
                    if (_stmt.isNull(_columnIndexOfTaskInfoGiftId)) {
                        _tmpGiftId = null;
                    } else {
                        _tmpGiftId = _stmt.getText(_columnIndexOfTaskInfoGiftId);
                    }
                    _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle_2,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
                } else {
                    _tmpTaskInfo = null;
                }
                _item.taskInfo = _tmpTaskInfo;
                final ReceiveGiftData _tmpReceiveGift;
                // ReceiveGiftData is also built through its constructor, from five values read in
                // order. crystalValue is read as text, so it reaches the object as stored, not as
                // a number.
                if (!(_stmt.isNull(_columnIndexOfReceiveGiftGiftId) && _stmt.isNull(_columnIndexOfReceiveGiftGiftIcon) && _stmt.isNull(_columnIndexOfReceiveGiftEffectId) && _stmt.isNull(_columnIndexOfReceiveGiftCrystalValue) && _stmt.isNull(_columnIndexOfReceiveGiftCrystalVisibleUid))) {
                    final String _tmpGiftId_1;
                    if (_stmt.isNull(_columnIndexOfReceiveGiftGiftId)) {
                        _tmpGiftId_1 = null;
                    } else {
                        _tmpGiftId_1 = _stmt.getText(_columnIndexOfReceiveGiftGiftId);
                    }
                    final String _tmpGiftIcon;
                    if (_stmt.isNull(_columnIndexOfReceiveGiftGiftIcon)) {
                        _tmpGiftIcon = null;
                    } else {
                        _tmpGiftIcon = _stmt.getText(_columnIndexOfReceiveGiftGiftIcon);
                    }
                    final String _tmpEffectId;
                    if (_stmt.isNull(_columnIndexOfReceiveGiftEffectId)) {
                        _tmpEffectId = null;
                    } else {
                        _tmpEffectId = _stmt.getText(_columnIndexOfReceiveGiftEffectId);
                    }
                    final String _tmpCrystalValue;
                    if (_stmt.isNull(_columnIndexOfReceiveGiftCrystalValue)) {
                        _tmpCrystalValue = null;
                    } else {
                        _tmpCrystalValue = _stmt.getText(_columnIndexOfReceiveGiftCrystalValue);
                    }
                    final String _tmpCrystalVisibleUid;
                    if (_stmt.isNull(_columnIndexOfReceiveGiftCrystalVisibleUid)) {
                        _tmpCrystalVisibleUid = null;
                    } else {
                        _tmpCrystalVisibleUid = _stmt.getText(_columnIndexOfReceiveGiftCrystalVisibleUid);
                    }
                    _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
                } else {
                    _tmpReceiveGift = null;
                }
                _item.receiveGift = _tmpReceiveGift;
                // Each item is added only after all of its parts are attached, so the list never
                // holds a half-filled row even if reading a later row throws.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement also when stepping or a column
            // lookup throws, and also after the normal return of the list.
            _stmt.close();
        }
    }
}
