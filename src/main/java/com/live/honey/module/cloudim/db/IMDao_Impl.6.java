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
  public final EntityDeleteOrUpdateAdapter<TableIMData> __deleteOrUpdateAdapterOfTableIMData;

  /**
   * Returns up to limit rows of group chat groupId, newest first by time, each mapped to a
   * TableIMData with its embedded parts filled in. It uses the caller's connection and never
   * closes it; only the statement it prepares here is released. No rows gives an empty list, never
   * null.
   */
  public static List<TableIMData> queryRecentGroupMessages(final String groupId, final int limit,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM tb_im WHERE chatType=2 AND groupId=? ORDER BY time DESC LIMIT ?;";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Bind positions are 1-based and follow the order of the ? marks: 1 is groupId and 2 is the
      // limit.
      int _argIndex = 1;
      // Binding NULL makes the condition groupId = NULL, which is never true in SQL, so a null
      // groupId always yields an empty list rather than the rows whose groupId is NULL.
      if (groupId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, groupId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, limit);
      // Columns are found by name, so a change in the column order of SELECT * has no effect. If
      // the table lacks any of these columns, the lookup throws before any row is read, and the
      // finally block still closes the statement.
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
      final int _columnIndexOfTextText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_text");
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
      final List<TableIMData> _result = new ArrayList<TableIMData>();
      // step() moves to the next row and returns false once the rows run out.
      while (_stmt.step()) {
        final TableIMData _item;
        final DataText _tmpText;
        // A DataText is created only when text_text is non-NULL, so the inner NULL check always
        // takes the else branch and text is never null on a built DataText.
        if (!(_stmt.isNull(_columnIndexOfTextText))) {
          _tmpText = new DataText();
          if (_stmt.isNull(_columnIndexOfTextText)) {
            _tmpText.text = null;
          } else {
            _tmpText.text = _stmt.getText(_columnIndexOfTextText);
          }
        } else {
          _tmpText = null;
        }
        final DataImage _tmpImage;
        // Each embedded object follows one rule: it is null on the item only when every one of its
        // columns is NULL. If any single column holds a value, the object is built, and its other
        // fields take the NULL handling below.
        if ( !((_stmt.isNull(_columnIndexOfImageImageID)) && (_stmt.isNull(_columnIndexOfImageThumb)) && (_stmt.isNull(_columnIndexOfImageW)) && (_stmt.isNull(_columnIndexOfImageH))) ) {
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
          // w and h are read with no NULL check. When only imageID or thumb is set, they take
          // SQLite's integer reading of NULL, which is 0. The (int) cast keeps only the low 32
          // bits, so a stored 4294967297 becomes 1.
          _tmpImage.w = (int) (_stmt.getLong(_columnIndexOfImageW));
          _tmpImage.h = (int) (_stmt.getLong(_columnIndexOfImageH));
        } else {
          _tmpImage = null;
        }
        final DataAudio _tmpAudio;
        if ( !((_stmt.isNull(_columnIndexOfAudioText)) && (_stmt.isNull(_columnIndexOfAudioAudioId)) && (_stmt.isNull(_columnIndexOfAudioDuring))) ) {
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
          // during stays a long, so no truncation happens here, unlike the int fields.
          _tmpAudio.during = _stmt.getLong(_columnIndexOfAudioDuring);
        } else {
          _tmpAudio = null;
        }
        final DataMoments _tmpMoments;
        if ( !((_stmt.isNull(_columnIndexOfMomentsType)) && (_stmt.isNull(_columnIndexOfMomentsImageID)) && (_stmt.isNull(_columnIndexOfMomentsText)) && (_stmt.isNull(_columnIndexOfMomentsTime)) && (_stmt.isNull(_columnIndexOfMomentsFeedID)) && (_stmt.isNull(_columnIndexOfMomentsIcon))) ) {
          _tmpMoments = new DataMoments();
          // type is a primitive int. A row where only other moments columns are set gets type 0
          // instead of null.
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
          // time is read the same way: NULL becomes 0, and values beyond int range are kept
          // because the field is long.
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
        final DataTelephone _tmpTelephone;
        if ( !((_stmt.isNull(_columnIndexOfTelephoneType)) && (_stmt.isNull(_columnIndexOfTelephoneDuration))) ) {
          _tmpTelephone = new DataTelephone();
          // A row with only telephone_duration set still gets a DataTelephone, with type 0.
          _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephoneType));
          _tmpTelephone.duration = _stmt.getLong(_columnIndexOfTelephoneDuration);
        } else {
          _tmpTelephone = null;
        }
        final DataActivity _tmpActivity;
        if ( !((_stmt.isNull(_columnIndexOfActivityImageID)) && (_stmt.isNull(_columnIndexOfActivityTitle)) && (_stmt.isNull(_columnIndexOfActivitySubTitle)) && (_stmt.isNull(_columnIndexOfActivitySubType)) && (_stmt.isNull(_columnIndexOfActivityMgoto))) ) {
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
          // subType goes through the same NULL-to-0 reading and (int) cast as the other integer
          // columns.
          _tmpActivity.subType = (int) (_stmt.getLong(_columnIndexOfActivitySubType));
          if (_stmt.isNull(_columnIndexOfActivityMgoto)) {
            _tmpActivity.mgoto = null;
          } else {
            _tmpActivity.mgoto = _stmt.getText(_columnIndexOfActivityMgoto);
          }
        } else {
          _tmpActivity = null;
        }
        final DataSuperLike _tmpSuperLike;
        if ( !((_stmt.isNull(_columnIndexOfSuperLikeImageID)) && (_stmt.isNull(_columnIndexOfSuperLikeContent)) && (_stmt.isNull(_columnIndexOfSuperLikeOuterContent)) && (_stmt.isNull(_columnIndexOfSuperLikeNeedAnimat)) && (_stmt.isNull(_columnIndexOfSuperLikeAnimatType)) && (_stmt.isNull(_columnIndexOfSuperLikeHasExpired))) ) {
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
          // These three flags are primitive ints, so a NULL in any of them reads back as 0 and
          // cannot be told apart from a stored 0.
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfSuperLikeNeedAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfSuperLikeAnimatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfSuperLikeHasExpired));
        } else {
          _tmpSuperLike = null;
        }
        final DataActivity2 _tmpActivity2;
        if ( !((_stmt.isNull(_columnIndexOfActivity2Avatar)) && (_stmt.isNull(_columnIndexOfActivity2Title)) && (_stmt.isNull(_columnIndexOfActivity2Icon)) && (_stmt.isNull(_columnIndexOfActivity2Content)) && (_stmt.isNull(_columnIndexOfActivity2BackgroundUrl)) && (_stmt.isNull(_columnIndexOfActivity2ButtonText)) && (_stmt.isNull(_columnIndexOfActivity2Action))) ) {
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
        final RelationInfo _tmpRelationInfo;
        if ( !((_stmt.isNull(_columnIndexOfRelationInfoBusType)) && (_stmt.isNull(_columnIndexOfRelationInfoTitle)) && (_stmt.isNull(_columnIndexOfRelationInfoGender)) && (_stmt.isNull(_columnIndexOfRelationInfoAvatar)) && (_stmt.isNull(_columnIndexOfRelationInfoAge)) && (_stmt.isNull(_columnIndexOfRelationInfoDistance)) && (_stmt.isNull(_columnIndexOfRelationInfoCountryName)) && (_stmt.isNull(_columnIndexOfRelationInfoCountryFlag))) ) {
          _tmpRelationInfo = new RelationInfo();
          // RelationInfo is filled through setters rather than direct fields. busType gets the
          // NULL-to-0 reading and the int cast, while every other RelationInfo column is text and
          // may stay null.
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
        final VoiceCallInvite _tmpCallInvite;
        if ( !((_stmt.isNull(_columnIndexOfCallInviteTitle)) && (_stmt.isNull(_columnIndexOfCallInviteDesc)) && (_stmt.isNull(_columnIndexOfCallInviteAvatar))) ) {
          // VoiceCallInvite is built empty and then filled through setters, so any of its three
          // fields may be null as long as at least one column is set.
          _tmpCallInvite = new VoiceCallInvite();
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfCallInviteTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_columnIndexOfCallInviteTitle);
          }
          _tmpCallInvite.setTitle(_tmpTitle_1);
          final String _tmpDesc_1;
          if (_stmt.isNull(_columnIndexOfCallInviteDesc)) {
            _tmpDesc_1 = null;
          } else {
            _tmpDesc_1 = _stmt.getText(_columnIndexOfCallInviteDesc);
          }
          _tmpCallInvite.setDesc(_tmpDesc_1);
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
        final TaskInfoData _tmpTaskInfo;
        if ( !((_stmt.isNull(_columnIndexOfTaskInfoIcon)) && (_stmt.isNull(_columnIndexOfTaskInfoTitle)) && (_stmt.isNull(_columnIndexOfTaskInfoButtonType)) && (_stmt.isNull(_columnIndexOfTaskInfoButtonText)) && (_stmt.isNull(_columnIndexOfTaskInfoButtonTextColor)) && (_stmt.isNull(_columnIndexOfTaskInfoButtonBgColor)) && (_stmt.isNull(_columnIndexOfTaskInfoGiftId))) ) {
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
          // buttonType is the only integer in TaskInfoData, so NULL reads back as 0 and values
          // outside int range wrap.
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
        final ReceiveGiftData _tmpReceiveGift;
        if ( !((_stmt.isNull(_columnIndexOfReceiveGiftGiftId)) && (_stmt.isNull(_columnIndexOfReceiveGiftGiftIcon)) && (_stmt.isNull(_columnIndexOfReceiveGiftEffectId)) && (_stmt.isNull(_columnIndexOfReceiveGiftCrystalValue)) && (_stmt.isNull(_columnIndexOfReceiveGiftCrystalVisibleUid))) ) {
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
        _item = new TableIMData();
        // id is nullable here; a NULL id column becomes a null id, not an empty string.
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
        final long _tmpTime;
        // time has no NULL check, so a NULL time reads back as 0. Because the query is ordered by
        // time DESC, such rows come last.
        _tmpTime = _stmt.getLong(_columnIndexOfTime);
        _item.time = _tmpTime;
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
        final int _tmpSendState;
        // sendState, type and busType are read with the same NULL-to-0 reading and (int)
        // truncation.
        _tmpSendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _item.sendState = _tmpSendState;
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        _item.type = _tmpType;
        // chatType is read back as text and may be null, even though the query filters on it.
        if (_stmt.isNull(_columnIndexOfChatType)) {
          _item.chatType = null;
        } else {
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
        final int _tmpBusType;
        _tmpBusType = (int) (_stmt.getLong(_columnIndexOfBusType));
        _item.busType = _tmpBusType;
        // Each embedded field is assigned exactly once per row, and it is null exactly when all of
        // that part's columns were NULL.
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
      return _result;
    } finally {
      // The statement is closed whether the method returns or throws, whether from a missing
      // column, a bind, or step(). The connection itself is left open for the caller.
      _stmt.close();
    }
  }

}
