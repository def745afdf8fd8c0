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
 * Room data access for the tb_im message table. Each nested message payload is stored as a group
 * of prefixed columns in the same row, and is rebuilt into its object only when the row has data
 * in that group.
 */
public final class IMDao_Impl extends IMDao {
  public final EntityDeleteOrUpdateAdapter<TableIMData> tableIMDataDeleteOrUpdateAdapter;

  /**
   * Reads up to {@code limit} single-chat messages exchanged with {@code uid} that are older
   * than {@code time}, newest first.
   */
  public static List queryChatHistoryOnConnection(long time, String uid, int limit, SQLiteConnection __connection) {
    // `from` and `to` are backquoted because both are SQL keywords. The time bound is exclusive:
    // paging with time = 1700 returns rows at 1699 and earlier, and any row stamped exactly 1700
    // is left out. chatType=1 restricts the result to single-chat rows, and the same uid is
    // matched against both sender and receiver so both directions of the conversation come back. A
    // negative limit is treated by SQLite as no limit.
    final String _sql = "SELECT * FROM tb_im WHERE time < ? AND chatType=1 AND (`from`=? OR `to`=?) ORDER BY time DESC LIMIT ?;";
    // The statement is released in the finally block, so a failed bind or step still closes it.
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, time);
      _argIndex = 2;
      // uid is bound twice, once for each placeholder. A null uid binds NULL, and `from`=NULL is
      // never true in SQL, so the query then returns an empty list rather than all chats.
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, uid);
      }
      _argIndex = 3;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, uid);
      }
      _argIndex = 4;
      // limit is the fourth placeholder. Binding order must follow the order of the ? marks in the
      // SQL: time, uid, uid, limit.
      _stmt.bindLong(_argIndex, limit);
      // Column positions are resolved once, before the loop, and reused for every row. Changing
      // the column names here without changing the table breaks the mapping for every message.
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfGroupId = SQLiteStatementUtil.c(_stmt, "groupId");
      final int _columnIndexOfTime = SQLiteStatementUtil.c(_stmt, "time");
      final int _columnIndexOfFrom = SQLiteStatementUtil.c(_stmt, "from");
      final int _columnIndexOfTo = SQLiteStatementUtil.c(_stmt, "to");
      final int _columnIndexOfSendState = SQLiteStatementUtil.c(_stmt, "sendState");
      final int _columnIndexOfType = SQLiteStatementUtil.c(_stmt, "type");
      final int _columnIndexOfChatType = SQLiteStatementUtil.c(_stmt, "chatType");
      final int _columnIndexOfUnSupportStringJson = SQLiteStatementUtil.c(_stmt, "unSupportStringJson");
      final int _columnIndexOfNoticeString = SQLiteStatementUtil.c(_stmt, "notice");
      final int _columnIndexOfBusType = SQLiteStatementUtil.c(_stmt, "busType");
      // The names below carry a per-payload prefix, such as text_, image_ or audio_, so that
      // fields with the same name in different payload types get separate columns.
      final int _cursorIndexOfText = SQLiteStatementUtil.c(_stmt, "text_text");
      final int _cursorIndexOfImageID = SQLiteStatementUtil.c(_stmt, "image_imageID");
      final int _cursorIndexOfThumb = SQLiteStatementUtil.c(_stmt, "image_thumb");
      final int _cursorIndexOfW = SQLiteStatementUtil.c(_stmt, "image_w");
      final int _cursorIndexOfH = SQLiteStatementUtil.c(_stmt, "image_h");
      final int _cursorIndexOfText_1 = SQLiteStatementUtil.c(_stmt, "audio_text");
      final int _cursorIndexOfAudioId = SQLiteStatementUtil.c(_stmt, "audio_audioId");
      final int _cursorIndexOfDuring = SQLiteStatementUtil.c(_stmt, "audio_during");
      final int _cursorIndexOfType_1 = SQLiteStatementUtil.c(_stmt, "moments_type");
      final int _cursorIndexOfImageID_1 = SQLiteStatementUtil.c(_stmt, "moments_imageID");
      final int _cursorIndexOfText_2 = SQLiteStatementUtil.c(_stmt, "moments_text");
      final int _cursorIndexOfTime_1 = SQLiteStatementUtil.c(_stmt, "moments_time");
      final int _cursorIndexOfFeedID = SQLiteStatementUtil.c(_stmt, "moments_feedID");
      final int _cursorIndexOfIcon = SQLiteStatementUtil.c(_stmt, "moments_icon");
      final int _cursorIndexOfType_2 = SQLiteStatementUtil.c(_stmt, "telephone_type");
      final int _cursorIndexOfDuration = SQLiteStatementUtil.c(_stmt, "telephone_duration");
      final int _cursorIndexOfImageID_2 = SQLiteStatementUtil.c(_stmt, "activity_imageID");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.c(_stmt, "activity_title");
      final int _cursorIndexOfSubTitle = SQLiteStatementUtil.c(_stmt, "activity_subTitle");
      final int _cursorIndexOfSubType = SQLiteStatementUtil.c(_stmt, "activity_subType");
      final int _cursorIndexOfMgoto = SQLiteStatementUtil.c(_stmt, "activity_mgoto");
      final int _cursorIndexOfImageID_3 = SQLiteStatementUtil.c(_stmt, "superLike_imageID");
      final int _cursorIndexOfContent = SQLiteStatementUtil.c(_stmt, "superLike_content");
      final int _cursorIndexOfOuterContent = SQLiteStatementUtil.c(_stmt, "superLike_outerContent");
      final int _cursorIndexOfNeedAnimat = SQLiteStatementUtil.c(_stmt, "superLike_needAnimat");
      final int _cursorIndexOfAnimatType = SQLiteStatementUtil.c(_stmt, "superLike_animatType");
      final int _cursorIndexOfHasExpired = SQLiteStatementUtil.c(_stmt, "superLike_hasExpired");
      final int _cursorIndexOfAvatar = SQLiteStatementUtil.c(_stmt, "activity2_avatar");
      final int _cursorIndexOfTitle_1 = SQLiteStatementUtil.c(_stmt, "activity2_title");
      final int _cursorIndexOfIcon_1 = SQLiteStatementUtil.c(_stmt, "activity2_icon");
      final int _cursorIndexOfContent_1 = SQLiteStatementUtil.c(_stmt, "activity2_content");
      final int _cursorIndexOfBackgroundUrl = SQLiteStatementUtil.c(_stmt, "activity2_backgroundUrl");
      final int _cursorIndexOfButtonText = SQLiteStatementUtil.c(_stmt, "activity2_buttonText");
      final int _cursorIndexOfAction = SQLiteStatementUtil.c(_stmt, "activity2_action");
      final int _cursorIndexOfBusType_1 = SQLiteStatementUtil.c(_stmt, "relationInfo_busType");
      final int _cursorIndexOfTitle_2 = SQLiteStatementUtil.c(_stmt, "relationInfo_title");
      final int _cursorIndexOfGender = SQLiteStatementUtil.c(_stmt, "relationInfo_gender");
      final int _cursorIndexOfAvatar_1 = SQLiteStatementUtil.c(_stmt, "relationInfo_avatar");
      final int _cursorIndexOfAge = SQLiteStatementUtil.c(_stmt, "relationInfo_age");
      final int _cursorIndexOfDistance = SQLiteStatementUtil.c(_stmt, "relationInfo_distance");
      final int _cursorIndexOfCountryName = SQLiteStatementUtil.c(_stmt, "relationInfo_countryName");
      final int _cursorIndexOfCountryFlag = SQLiteStatementUtil.c(_stmt, "relationInfo_countryFlag");
      final int _cursorIndexOfTitle_3 = SQLiteStatementUtil.c(_stmt, "callInvite_title");
      final int _cursorIndexOfDesc = SQLiteStatementUtil.c(_stmt, "callInvite_desc");
      final int _cursorIndexOfAvatar_2 = SQLiteStatementUtil.c(_stmt, "callInvite_avatar");
      final int _cursorIndexOfIcon_2 = SQLiteStatementUtil.c(_stmt, "taskInfo_icon");
      final int _cursorIndexOfTitle_4 = SQLiteStatementUtil.c(_stmt, "taskInfo_title");
      final int _cursorIndexOfButtonType = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonType");
      final int _cursorIndexOfButtonText_1 = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonText");
      final int _cursorIndexOfButtonTextColor = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonTextColor");
      final int _cursorIndexOfButtonBgColor = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonBgColor");
      final int _cursorIndexOfGiftId = SQLiteStatementUtil.c(_stmt, "taskInfo_giftId");
      final int _cursorIndexOfGiftId_1 = SQLiteStatementUtil.c(_stmt, "receiveGift_giftId");
      final int _cursorIndexOfGiftIcon = SQLiteStatementUtil.c(_stmt, "receiveGift_giftIcon");
      final int _cursorIndexOfEffectId = SQLiteStatementUtil.c(_stmt, "receiveGift_effectId");
      final int _cursorIndexOfCrystalValue = SQLiteStatementUtil.c(_stmt, "receiveGift_crystalValue");
      final int _cursorIndexOfCrystalVisibleUid = SQLiteStatementUtil.c(_stmt, "receiveGift_crystalVisibleUid");
      final List<TableIMData> _result = new ArrayList<TableIMData>();
      // Each step moves to the next row in the newest-first order. When there are no rows, the
      // loop body never runs.
      while (_stmt.step()) {
        final TableIMData _item;
        final DataText _tmpText;
        // A payload object is created only if at least one of its columns is non-null. When every
        // column in the group is NULL, the matching field on the message stays null, and callers
        // can use that to tell which payload a message carries.
        if (!(_stmt.isNull(_cursorIndexOfText))) {
          _tmpText = new DataText();
          if (_stmt.isNull(_cursorIndexOfText)) {
            _tmpText.text = null;
          } else {
            _tmpText.text = _stmt.getText(_cursorIndexOfText);
          }
        } else  {
          _tmpText = null;
        }
        final DataImage _tmpImage;
        // A single non-null column is enough to build the image. w and h have no null check, so
        // under SQLite's conversion a NULL reads as 0. For example, a row with only image_imageID
        // set yields an image whose w and h are both 0.
        if (!(_stmt.isNull(_cursorIndexOfImageID) && _stmt.isNull(_cursorIndexOfThumb) && _stmt.isNull(_cursorIndexOfW) && _stmt.isNull(_cursorIndexOfH))) {
          _tmpImage = new DataImage();
          if (_stmt.isNull(_cursorIndexOfImageID)) {
            _tmpImage.imageID = null;
          } else {
            _tmpImage.imageID = _stmt.getText(_cursorIndexOfImageID);
          }
          if (_stmt.isNull(_cursorIndexOfThumb)) {
            _tmpImage.thumb = null;
          } else {
            _tmpImage.thumb = _stmt.getText(_cursorIndexOfThumb);
          }
          // The stored 64-bit value is narrowed to int, so anything outside the int range keeps
          // only its low 32 bits.
          _tmpImage.w = (int) (_stmt.getLong(_cursorIndexOfW));
          _tmpImage.h = (int) (_stmt.getLong(_cursorIndexOfH));
        } else  {
          _tmpImage = null;
        }
        final DataAudio _tmpAudio;
        if (!(_stmt.isNull(_cursorIndexOfText_1) && _stmt.isNull(_cursorIndexOfAudioId) && _stmt.isNull(_cursorIndexOfDuring))) {
          _tmpAudio = new DataAudio();
          if (_stmt.isNull(_cursorIndexOfText_1)) {
            _tmpAudio.text = null;
          } else {
            _tmpAudio.text = _stmt.getText(_cursorIndexOfText_1);
          }
          if (_stmt.isNull(_cursorIndexOfAudioId)) {
            _tmpAudio.audioId = null;
          } else {
            _tmpAudio.audioId = _stmt.getText(_cursorIndexOfAudioId);
          }
          // during keeps the full long value, with no narrowing.
          _tmpAudio.during = _stmt.getLong(_cursorIndexOfDuring);
        } else  {
          _tmpAudio = null;
        }
        final DataMoments _tmpMoments;
        if (!(_stmt.isNull(_cursorIndexOfType_1) && _stmt.isNull(_cursorIndexOfImageID_1) && _stmt.isNull(_cursorIndexOfText_2) && _stmt.isNull(_cursorIndexOfTime_1) && _stmt.isNull(_cursorIndexOfFeedID) && _stmt.isNull(_cursorIndexOfIcon))) {
          _tmpMoments = new DataMoments();
          // Numeric fields in a payload that exists but has NULL columns read as 0, the same as
          // image w and h.
          _tmpMoments.type = (int) (_stmt.getLong(_cursorIndexOfType_1));
          if (_stmt.isNull(_cursorIndexOfImageID_1)) {
            _tmpMoments.imageID = null;
          } else {
            _tmpMoments.imageID = _stmt.getText(_cursorIndexOfImageID_1);
          }
          if (_stmt.isNull(_cursorIndexOfText_2)) {
            _tmpMoments.text = null;
          } else {
            _tmpMoments.text = _stmt.getText(_cursorIndexOfText_2);
          }
          _tmpMoments.time = _stmt.getLong(_cursorIndexOfTime_1);
          if (_stmt.isNull(_cursorIndexOfFeedID)) {
            _tmpMoments.feedID = null;
          } else {
            _tmpMoments.feedID = _stmt.getText(_cursorIndexOfFeedID);
          }
          if (_stmt.isNull(_cursorIndexOfIcon)) {
            _tmpMoments.icon = null;
          } else {
            _tmpMoments.icon = _stmt.getText(_cursorIndexOfIcon);
          }
        } else  {
          _tmpMoments = null;
        }
        final DataTelephone _tmpTelephone;
        // Both telephone columns are numeric. A row holding only telephone_duration still produces
        // a DataTelephone, with type read as 0.
        if (!(_stmt.isNull(_cursorIndexOfType_2) && _stmt.isNull(_cursorIndexOfDuration))) {
          _tmpTelephone = new DataTelephone();
          _tmpTelephone.type = (int) (_stmt.getLong(_cursorIndexOfType_2));
          _tmpTelephone.duration = _stmt.getLong(_cursorIndexOfDuration);
        } else  {
          _tmpTelephone = null;
        }
        final DataActivity _tmpActivity;
        if (!(_stmt.isNull(_cursorIndexOfImageID_2) && _stmt.isNull(_cursorIndexOfTitle) && _stmt.isNull(_cursorIndexOfSubTitle) && _stmt.isNull(_cursorIndexOfSubType) && _stmt.isNull(_cursorIndexOfMgoto))) {
          _tmpActivity = new DataActivity();
          if (_stmt.isNull(_cursorIndexOfImageID_2)) {
            _tmpActivity.imageID = null;
          } else {
            _tmpActivity.imageID = _stmt.getText(_cursorIndexOfImageID_2);
          }
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpActivity.title = null;
          } else {
            _tmpActivity.title = _stmt.getText(_cursorIndexOfTitle);
          }
          if (_stmt.isNull(_cursorIndexOfSubTitle)) {
            _tmpActivity.subTitle = null;
          } else {
            _tmpActivity.subTitle = _stmt.getText(_cursorIndexOfSubTitle);
          }
          _tmpActivity.subType = (int) (_stmt.getLong(_cursorIndexOfSubType));
          if (_stmt.isNull(_cursorIndexOfMgoto)) {
            _tmpActivity.mgoto = null;
          } else {
            _tmpActivity.mgoto = _stmt.getText(_cursorIndexOfMgoto);
          }
        } else  {
          _tmpActivity = null;
        }
        final DataSuperLike _tmpSuperLike;
        if (!(_stmt.isNull(_cursorIndexOfImageID_3) && _stmt.isNull(_cursorIndexOfContent) && _stmt.isNull(_cursorIndexOfOuterContent) && _stmt.isNull(_cursorIndexOfNeedAnimat) && _stmt.isNull(_cursorIndexOfAnimatType) && _stmt.isNull(_cursorIndexOfHasExpired))) {
          _tmpSuperLike = new DataSuperLike();
          if (_stmt.isNull(_cursorIndexOfImageID_3)) {
            _tmpSuperLike.imageID = null;
          } else {
            _tmpSuperLike.imageID = _stmt.getText(_cursorIndexOfImageID_3);
          }
          if (_stmt.isNull(_cursorIndexOfContent)) {
            _tmpSuperLike.content = null;
          } else {
            _tmpSuperLike.content = _stmt.getText(_cursorIndexOfContent);
          }
          if (_stmt.isNull(_cursorIndexOfOuterContent)) {
            _tmpSuperLike.outerContent = null;
          } else {
            _tmpSuperLike.outerContent = _stmt.getText(_cursorIndexOfOuterContent);
          }
          // These three flags are stored as integers and narrowed to int. A NULL in any of them
          // reads as 0 while the object still exists.
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_cursorIndexOfNeedAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_cursorIndexOfAnimatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_cursorIndexOfHasExpired));
        } else  {
          _tmpSuperLike = null;
        }
        final DataActivity2 _tmpActivity2;
        if (!(_stmt.isNull(_cursorIndexOfAvatar) && _stmt.isNull(_cursorIndexOfTitle_1) && _stmt.isNull(_cursorIndexOfIcon_1) && _stmt.isNull(_cursorIndexOfContent_1) && _stmt.isNull(_cursorIndexOfBackgroundUrl) && _stmt.isNull(_cursorIndexOfButtonText) && _stmt.isNull(_cursorIndexOfAction))) {
          _tmpActivity2 = new DataActivity2();
          if (_stmt.isNull(_cursorIndexOfAvatar)) {
            _tmpActivity2.avatar = null;
          } else {
            _tmpActivity2.avatar = _stmt.getText(_cursorIndexOfAvatar);
          }
          if (_stmt.isNull(_cursorIndexOfTitle_1)) {
            _tmpActivity2.title = null;
          } else {
            _tmpActivity2.title = _stmt.getText(_cursorIndexOfTitle_1);
          }
          if (_stmt.isNull(_cursorIndexOfIcon_1)) {
            _tmpActivity2.icon = null;
          } else {
            _tmpActivity2.icon = _stmt.getText(_cursorIndexOfIcon_1);
          }
          if (_stmt.isNull(_cursorIndexOfContent_1)) {
            _tmpActivity2.content = null;
          } else {
            _tmpActivity2.content = _stmt.getText(_cursorIndexOfContent_1);
          }
          if (_stmt.isNull(_cursorIndexOfBackgroundUrl)) {
            _tmpActivity2.backgroundUrl = null;
          } else {
            _tmpActivity2.backgroundUrl = _stmt.getText(_cursorIndexOfBackgroundUrl);
          }
          if (_stmt.isNull(_cursorIndexOfButtonText)) {
            _tmpActivity2.buttonText = null;
          } else {
            _tmpActivity2.buttonText = _stmt.getText(_cursorIndexOfButtonText);
          }
          if (_stmt.isNull(_cursorIndexOfAction)) {
            _tmpActivity2.action = null;
          } else {
            _tmpActivity2.action = _stmt.getText(_cursorIndexOfAction);
          }
        } else  {
          _tmpActivity2 = null;
        }
        final RelationInfo _tmpRelationInfo;
        if (!(_stmt.isNull(_cursorIndexOfBusType_1) && _stmt.isNull(_cursorIndexOfTitle_2) && _stmt.isNull(_cursorIndexOfGender) && _stmt.isNull(_cursorIndexOfAvatar_1) && _stmt.isNull(_cursorIndexOfAge) && _stmt.isNull(_cursorIndexOfDistance) && _stmt.isNull(_cursorIndexOfCountryName) && _stmt.isNull(_cursorIndexOfCountryFlag))) {
          _tmpRelationInfo = new RelationInfo();
          // RelationInfo and VoiceCallInvite are filled through setters, unlike the payloads
          // above, which are filled by direct field assignment.
          _tmpRelationInfo.setBusType((int) (_stmt.getLong(_cursorIndexOfBusType_1)));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle_2)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle_2);
          }
          _tmpRelationInfo.setTitle(_tmpTitle);
          final String _tmpGender;
          if (_stmt.isNull(_cursorIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _stmt.getText(_cursorIndexOfGender);
          }
          _tmpRelationInfo.setGender(_tmpGender);
          final String _tmpAvatar;
          if (_stmt.isNull(_cursorIndexOfAvatar_1)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_cursorIndexOfAvatar_1);
          }
          _tmpRelationInfo.setAvatar(_tmpAvatar);
          final String _tmpAge;
          if (_stmt.isNull(_cursorIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_cursorIndexOfAge);
          }
          _tmpRelationInfo.setAge(_tmpAge);
          final String _tmpDistance;
          if (_stmt.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _stmt.getText(_cursorIndexOfDistance);
          }
          _tmpRelationInfo.setDistance(_tmpDistance);
          final String _tmpCountryName;
          if (_stmt.isNull(_cursorIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _stmt.getText(_cursorIndexOfCountryName);
          }
          _tmpRelationInfo.setCountryName(_tmpCountryName);
          final String _tmpCountryFlag;
          if (_stmt.isNull(_cursorIndexOfCountryFlag)) {
            _tmpCountryFlag = null;
          } else {
            _tmpCountryFlag = _stmt.getText(_cursorIndexOfCountryFlag);
          }
          _tmpRelationInfo.setCountryFlag(_tmpCountryFlag);
        } else  {
          _tmpRelationInfo = null;
        }
        final VoiceCallInvite _tmpCallInvite;
        if (!(_stmt.isNull(_cursorIndexOfTitle_3) && _stmt.isNull(_cursorIndexOfDesc) && _stmt.isNull(_cursorIndexOfAvatar_2))) {
          _tmpCallInvite = new VoiceCallInvite();
          final String _tmpTitle_1;
          if (_stmt.isNull(_cursorIndexOfTitle_3)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_cursorIndexOfTitle_3);
          }
          _tmpCallInvite.setTitle(_tmpTitle_1);
          final String _tmpDesc;
          if (_stmt.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_cursorIndexOfDesc);
          }
          _tmpCallInvite.setDesc(_tmpDesc);
          final String _tmpAvatar_1;
          if (_stmt.isNull(_cursorIndexOfAvatar_2)) {
            _tmpAvatar_1 = null;
          } else {
            _tmpAvatar_1 = _stmt.getText(_cursorIndexOfAvatar_2);
          }
          _tmpCallInvite.setAvatar(_tmpAvatar_1);
        } else  {
          _tmpCallInvite = null;
        }
        final TaskInfoData _tmpTaskInfo;
        if (!(_stmt.isNull(_cursorIndexOfIcon_2) && _stmt.isNull(_cursorIndexOfTitle_4) && _stmt.isNull(_cursorIndexOfButtonType) && _stmt.isNull(_cursorIndexOfButtonText_1) && _stmt.isNull(_cursorIndexOfButtonTextColor) && _stmt.isNull(_cursorIndexOfButtonBgColor) && _stmt.isNull(_cursorIndexOfGiftId))) {
          // TaskInfoData is built through its constructor, so every column is read into a local
          // first. The argument order must match the constructor: icon, title, buttonType,
          // buttonText, buttonTextColor, buttonBgColor, giftId. Swapping two String arguments
          // still compiles and goes unnoticed.
          final String _tmpIcon;
          if (_stmt.isNull(_cursorIndexOfIcon_2)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_cursorIndexOfIcon_2);
          }
          final String _tmpTitle_2;
          if (_stmt.isNull(_cursorIndexOfTitle_4)) {
            _tmpTitle_2 = null;
          } else {
            _tmpTitle_2 = _stmt.getText(_cursorIndexOfTitle_4);
          }
          final int _tmpButtonType;
          // buttonType has no null check, so a NULL column becomes 0.
          _tmpButtonType = (int) (_stmt.getLong(_cursorIndexOfButtonType));
          final String _tmpButtonText;
          if (_stmt.isNull(_cursorIndexOfButtonText_1)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _stmt.getText(_cursorIndexOfButtonText_1);
          }
          final String _tmpButtonTextColor;
          if (_stmt.isNull(_cursorIndexOfButtonTextColor)) {
            _tmpButtonTextColor = null;
          } else {
            _tmpButtonTextColor = _stmt.getText(_cursorIndexOfButtonTextColor);
          }
          final String _tmpButtonBgColor;
          if (_stmt.isNull(_cursorIndexOfButtonBgColor)) {
            _tmpButtonBgColor = null;
          } else {
            _tmpButtonBgColor = _stmt.getText(_cursorIndexOfButtonBgColor);
          }
          final String _tmpGiftId;
          if (_stmt.isNull(_cursorIndexOfGiftId)) {
            _tmpGiftId = null;
          } else {
            _tmpGiftId = _stmt.getText(_cursorIndexOfGiftId);
          }
          _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle_2,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
        } else  {
          _tmpTaskInfo = null;
        }
        final ReceiveGiftData _tmpReceiveGift;
        if (!(_stmt.isNull(_cursorIndexOfGiftId_1) && _stmt.isNull(_cursorIndexOfGiftIcon) && _stmt.isNull(_cursorIndexOfEffectId) && _stmt.isNull(_cursorIndexOfCrystalValue) && _stmt.isNull(_cursorIndexOfCrystalVisibleUid))) {
          // ReceiveGiftData is also built through its constructor. Its argument order is giftId,
          // giftIcon, effectId, crystalValue, crystalVisibleUid, and all five are Strings, so a
          // swap still compiles.
          final String _tmpGiftId_1;
          // Every gift column is read as text, including crystalValue.
          if (_stmt.isNull(_cursorIndexOfGiftId_1)) {
            _tmpGiftId_1 = null;
          } else {
            _tmpGiftId_1 = _stmt.getText(_cursorIndexOfGiftId_1);
          }
          final String _tmpGiftIcon;
          if (_stmt.isNull(_cursorIndexOfGiftIcon)) {
            _tmpGiftIcon = null;
          } else {
            _tmpGiftIcon = _stmt.getText(_cursorIndexOfGiftIcon);
          }
          final String _tmpEffectId;
          if (_stmt.isNull(_cursorIndexOfEffectId)) {
            _tmpEffectId = null;
          } else {
            _tmpEffectId = _stmt.getText(_cursorIndexOfEffectId);
          }
          final String _tmpCrystalValue;
          if (_stmt.isNull(_cursorIndexOfCrystalValue)) {
            _tmpCrystalValue = null;
          } else {
            _tmpCrystalValue = _stmt.getText(_cursorIndexOfCrystalValue);
          }
          final String _tmpCrystalVisibleUid;
          if (_stmt.isNull(_cursorIndexOfCrystalVisibleUid)) {
            _tmpCrystalVisibleUid = null;
          } else {
            _tmpCrystalVisibleUid = _stmt.getText(_cursorIndexOfCrystalVisibleUid);
          }
          _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
        } else  {
          _tmpReceiveGift = null;
        }
        // The message itself is created after its payloads. All reads are from the current row, so
        // the order between the two does not change the result.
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
        // time has no null check, and a NULL reads as 0. The WHERE clause already requires time
        // below the bound.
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
        // sendState, type and busType are narrowed from long to int in the same way as the payload
        // integers.
        _item.sendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _item.type = (int) (_stmt.getLong(_columnIndexOfType));
        // chatType is read back as text even though the query compares it with the number 1. A
        // String field maps to a TEXT column, and SQLite then compares the column against '1'.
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
        _item.busType = (int) (_stmt.getLong(_columnIndexOfBusType));
        // A message can end up with several non-null payloads if more than one column group holds
        // data. Nothing here enforces a single payload.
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
      // The list is never null. When nothing matches, it is empty.
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
