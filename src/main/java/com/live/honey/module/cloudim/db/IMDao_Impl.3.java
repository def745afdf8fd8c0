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

@SuppressWarnings("unchecked")
public final class IMDao_Impl extends IMDao {
  public final EntityDeleteOrUpdateAdapter<TableIMData> tableIMDataDeleteOrUpdateAdapter;

  // Latest private-chat messages sent to or from the given user, newest first, at most count rows.
  public static List<TableIMData> queryLatestPrivateChat(final String userID, final int count, final SQLiteConnection _connection) {
    // The user may be sender or receiver, so both placeholders take userID. `from` and `to` are
    // quoted because both are SQL keywords. Only rows with chatType=1 are returned. In SQLite a
    // LIMIT of 0 returns no rows, and a negative LIMIT returns every matching row.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) ORDER BY time DESC LIMIT ?;");
    try {
      // Placeholder numbers start at 1 and follow the order of ? in the SQL: 1 and 2 for userID, 3
      // for count.
      int _argIndex = 1;
      if (userID == null) {
        _stmt.i(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userID);
      }
      _argIndex = 2;
      if (userID == null) {
        _stmt.i(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userID);
      }
      _argIndex = 3;
      _stmt.g(_argIndex, count);
      // These positions are looked up once, before the row loop, and reused for every row. The
      // columns of each nested value carry a prefix naming the TableIMData field it fills, such as
      // image_ for image and audio_ for audio.
      final int _columnIndexOfId = SQLiteStatementUtil.c(_stmt, "id");
      final int _columnIndexOfGroupId = SQLiteStatementUtil.c(_stmt, "groupId");
      final int _columnIndexOfTime = SQLiteStatementUtil.c(_stmt, "time");
      final int _columnIndexOfFrom = SQLiteStatementUtil.c(_stmt, "from");
      final int _columnIndexOfTo = SQLiteStatementUtil.c(_stmt, "to");
      final int _columnIndexOfSendState = SQLiteStatementUtil.c(_stmt, "sendState");
      final int _columnIndexOfType = SQLiteStatementUtil.c(_stmt, "type");
      final int _columnIndexOfChatType = SQLiteStatementUtil.c(_stmt, "chatType");
      final int _columnIndexOfUnSupportStringJson = SQLiteStatementUtil.c(_stmt, "unSupportStringJson");
      // The notice column fills the noticeString field. Because the names differ, renaming either
      // side means keeping this lookup in step with it.
      final int _columnIndexOfNoticeString = SQLiteStatementUtil.c(_stmt, "notice");
      final int _columnIndexOfBusType = SQLiteStatementUtil.c(_stmt, "busType");
      final int _columnIndexOfText = SQLiteStatementUtil.c(_stmt, "text_text");
      final int _columnIndexOfImageID = SQLiteStatementUtil.c(_stmt, "image_imageID");
      final int _columnIndexOfThumb = SQLiteStatementUtil.c(_stmt, "image_thumb");
      final int _columnIndexOfW = SQLiteStatementUtil.c(_stmt, "image_w");
      final int _columnIndexOfH = SQLiteStatementUtil.c(_stmt, "image_h");
      final int _columnIndexOfText_1 = SQLiteStatementUtil.c(_stmt, "audio_text");
      final int _columnIndexOfAudioId = SQLiteStatementUtil.c(_stmt, "audio_audioId");
      final int _columnIndexOfDuring = SQLiteStatementUtil.c(_stmt, "audio_during");
      final int _columnIndexOfType_1 = SQLiteStatementUtil.c(_stmt, "moments_type");
      final int _columnIndexOfImageID_1 = SQLiteStatementUtil.c(_stmt, "moments_imageID");
      final int _columnIndexOfText_2 = SQLiteStatementUtil.c(_stmt, "moments_text");
      final int _columnIndexOfTime_1 = SQLiteStatementUtil.c(_stmt, "moments_time");
      final int _columnIndexOfFeedID = SQLiteStatementUtil.c(_stmt, "moments_feedID");
      final int _columnIndexOfIcon = SQLiteStatementUtil.c(_stmt, "moments_icon");
      final int _columnIndexOfType_2 = SQLiteStatementUtil.c(_stmt, "telephone_type");
      final int _columnIndexOfDuration = SQLiteStatementUtil.c(_stmt, "telephone_duration");
      final int _columnIndexOfImageID_2 = SQLiteStatementUtil.c(_stmt, "activity_imageID");
      final int _columnIndexOfTitle = SQLiteStatementUtil.c(_stmt, "activity_title");
      final int _columnIndexOfSubTitle = SQLiteStatementUtil.c(_stmt, "activity_subTitle");
      final int _columnIndexOfSubType = SQLiteStatementUtil.c(_stmt, "activity_subType");
      final int _columnIndexOfMgoto = SQLiteStatementUtil.c(_stmt, "activity_mgoto");
      final int _columnIndexOfImageID_3 = SQLiteStatementUtil.c(_stmt, "superLike_imageID");
      final int _columnIndexOfContent = SQLiteStatementUtil.c(_stmt, "superLike_content");
      final int _columnIndexOfOuterContent = SQLiteStatementUtil.c(_stmt, "superLike_outerContent");
      final int _columnIndexOfNeedAnimat = SQLiteStatementUtil.c(_stmt, "superLike_needAnimat");
      final int _columnIndexOfAnimatType = SQLiteStatementUtil.c(_stmt, "superLike_animatType");
      final int _columnIndexOfHasExpired = SQLiteStatementUtil.c(_stmt, "superLike_hasExpired");
      final int _columnIndexOfAvatar = SQLiteStatementUtil.c(_stmt, "activity2_avatar");
      final int _columnIndexOfTitle_1 = SQLiteStatementUtil.c(_stmt, "activity2_title");
      final int _columnIndexOfIcon_1 = SQLiteStatementUtil.c(_stmt, "activity2_icon");
      final int _columnIndexOfContent_1 = SQLiteStatementUtil.c(_stmt, "activity2_content");
      final int _columnIndexOfBackgroundUrl = SQLiteStatementUtil.c(_stmt, "activity2_backgroundUrl");
      final int _columnIndexOfButtonText = SQLiteStatementUtil.c(_stmt, "activity2_buttonText");
      final int _columnIndexOfAction = SQLiteStatementUtil.c(_stmt, "activity2_action");
      final int _columnIndexOfBusType_1 = SQLiteStatementUtil.c(_stmt, "relationInfo_busType");
      final int _columnIndexOfTitle_2 = SQLiteStatementUtil.c(_stmt, "relationInfo_title");
      final int _columnIndexOfGender = SQLiteStatementUtil.c(_stmt, "relationInfo_gender");
      final int _columnIndexOfAvatar_1 = SQLiteStatementUtil.c(_stmt, "relationInfo_avatar");
      final int _columnIndexOfAge = SQLiteStatementUtil.c(_stmt, "relationInfo_age");
      final int _columnIndexOfDistance = SQLiteStatementUtil.c(_stmt, "relationInfo_distance");
      final int _columnIndexOfCountryName = SQLiteStatementUtil.c(_stmt, "relationInfo_countryName");
      final int _columnIndexOfCountryFlag = SQLiteStatementUtil.c(_stmt, "relationInfo_countryFlag");
      final int _columnIndexOfTitle_3 = SQLiteStatementUtil.c(_stmt, "callInvite_title");
      final int _columnIndexOfDesc = SQLiteStatementUtil.c(_stmt, "callInvite_desc");
      final int _columnIndexOfAvatar_2 = SQLiteStatementUtil.c(_stmt, "callInvite_avatar");
      final int _columnIndexOfIcon_2 = SQLiteStatementUtil.c(_stmt, "taskInfo_icon");
      final int _columnIndexOfTitle_4 = SQLiteStatementUtil.c(_stmt, "taskInfo_title");
      final int _columnIndexOfButtonType = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonType");
      final int _columnIndexOfButtonText_1 = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonText");
      final int _columnIndexOfButtonTextColor = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonTextColor");
      final int _columnIndexOfButtonBgColor = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonBgColor");
      final int _columnIndexOfGiftId = SQLiteStatementUtil.c(_stmt, "taskInfo_giftId");
      final int _columnIndexOfGiftId_1 = SQLiteStatementUtil.c(_stmt, "receiveGift_giftId");
      final int _columnIndexOfGiftIcon = SQLiteStatementUtil.c(_stmt, "receiveGift_giftIcon");
      final int _columnIndexOfEffectId = SQLiteStatementUtil.c(_stmt, "receiveGift_effectId");
      final int _columnIndexOfCrystalValue = SQLiteStatementUtil.c(_stmt, "receiveGift_crystalValue");
      final int _columnIndexOfCrystalVisibleUid = SQLiteStatementUtil.c(_stmt, "receiveGift_crystalVisibleUid");
      final List<TableIMData> _result = new ArrayList<TableIMData>();
      // Each step yields one row. With no matching rows the loop never runs, and an empty list,
      // not null, is returned.
      while (_stmt.step()) {
        final TableIMData _item;
        _item = new TableIMData();
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _stmt.Y0(_columnIndexOfId);
        }
        if (_stmt.isNull(_columnIndexOfGroupId)) {
          _item.groupId = null;
        } else {
          _item.groupId = _stmt.Y0(_columnIndexOfGroupId);
        }
        // time, sendState, type and busType are read without a NULL check, so a NULL in any of
        // them reads as 0.
        _item.time = _stmt.getLong(_columnIndexOfTime);
        if (_stmt.isNull(_columnIndexOfFrom)) {
          _item.from = null;
        } else {
          _item.from = _stmt.Y0(_columnIndexOfFrom);
        }
        if (_stmt.isNull(_columnIndexOfTo)) {
          _item.to = null;
        } else {
          _item.to = _stmt.Y0(_columnIndexOfTo);
        }
        final int _tmpSendState;
        // The narrowing cast keeps only the low 32 bits, so a stored 4294967297 becomes 1. Values
        // outside the int range come back changed, not rejected, and every other (int) cast in
        // this method behaves the same.
        _tmpSendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _item.sendState = _tmpSendState;
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        _item.type = _tmpType;
        if (_stmt.isNull(_columnIndexOfChatType)) {
          _item.chatType = null;
        } else {
          _item.chatType = _stmt.Y0(_columnIndexOfChatType);
        }
        if (_stmt.isNull(_columnIndexOfUnSupportStringJson)) {
          _item.unSupportStringJson = null;
        } else {
          _item.unSupportStringJson = _stmt.Y0(_columnIndexOfUnSupportStringJson);
        }
        if (_stmt.isNull(_columnIndexOfNoticeString)) {
          _item.noticeString = null;
        } else {
          _item.noticeString = _stmt.Y0(_columnIndexOfNoticeString);
        }
        final int _tmpBusType;
        _tmpBusType = (int) (_stmt.getLong(_columnIndexOfBusType));
        _item.busType = _tmpBusType;
        final DataText _tmpText;
        // text is null when text_text is NULL. Otherwise a DataText holding that string is built.
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = new DataText();
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText.text = null;
          } else {
            _tmpText.text = _stmt.Y0(_columnIndexOfText);
          }
        }
        _item.text = _tmpText;
        final DataImage _tmpImage;
        // A DataImage is built when at least one of its four columns is non-NULL. image stays null
        // only when all four are NULL. The same all-NULL rule decides every nested value below.
        if (_stmt.isNull(_columnIndexOfImageID) && _stmt.isNull(_columnIndexOfThumb) && _stmt.isNull(_columnIndexOfW) && _stmt.isNull(_columnIndexOfH)) {
          _tmpImage = null;
        } else {
          _tmpImage = new DataImage();
          if (_stmt.isNull(_columnIndexOfImageID)) {
            _tmpImage.imageID = null;
          } else {
            _tmpImage.imageID = _stmt.Y0(_columnIndexOfImageID);
          }
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpImage.thumb = null;
          } else {
            _tmpImage.thumb = _stmt.Y0(_columnIndexOfThumb);
          }
          // The image exists here because at least one of its columns is set, but image_w and
          // image_h get no NULL check. Under SQLite's type conversion a NULL reads as 0, so a row
          // with only image_imageID set gives w = 0 and h = 0.
          _tmpImage.w = (int) (_stmt.getLong(_columnIndexOfW));
          _tmpImage.h = (int) (_stmt.getLong(_columnIndexOfH));
        }
        _item.image = _tmpImage;
        final DataAudio _tmpAudio;
        // audio follows the same rule, so a set audio_audioId with a NULL audio_during gives
        // during = 0.
        if (_stmt.isNull(_columnIndexOfText_1) && _stmt.isNull(_columnIndexOfAudioId) && _stmt.isNull(_columnIndexOfDuring)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = new DataAudio();
          if (_stmt.isNull(_columnIndexOfText_1)) {
            _tmpAudio.text = null;
          } else {
            _tmpAudio.text = _stmt.Y0(_columnIndexOfText_1);
          }
          if (_stmt.isNull(_columnIndexOfAudioId)) {
            _tmpAudio.audioId = null;
          } else {
            _tmpAudio.audioId = _stmt.Y0(_columnIndexOfAudioId);
          }
          _tmpAudio.during = _stmt.getLong(_columnIndexOfDuring);
        }
        _item.audio = _tmpAudio;
        final DataMoments _tmpMoments;
        // moments.type and moments.time read as 0 when their own columns are NULL but another
        // moments_ column is set.
        if (_stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfImageID_1) && _stmt.isNull(_columnIndexOfText_2) && _stmt.isNull(_columnIndexOfTime_1) && _stmt.isNull(_columnIndexOfFeedID) && _stmt.isNull(_columnIndexOfIcon)) {
          _tmpMoments = null;
        } else {
          _tmpMoments = new DataMoments();
          _tmpMoments.type = (int) (_stmt.getLong(_columnIndexOfType_1));
          if (_stmt.isNull(_columnIndexOfImageID_1)) {
            _tmpMoments.imageID = null;
          } else {
            _tmpMoments.imageID = _stmt.Y0(_columnIndexOfImageID_1);
          }
          if (_stmt.isNull(_columnIndexOfText_2)) {
            _tmpMoments.text = null;
          } else {
            _tmpMoments.text = _stmt.Y0(_columnIndexOfText_2);
          }
          _tmpMoments.time = _stmt.getLong(_columnIndexOfTime_1);
          if (_stmt.isNull(_columnIndexOfFeedID)) {
            _tmpMoments.feedID = null;
          } else {
            _tmpMoments.feedID = _stmt.Y0(_columnIndexOfFeedID);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpMoments.icon = null;
          } else {
            _tmpMoments.icon = _stmt.Y0(_columnIndexOfIcon);
          }
        }
        _item.moments = _tmpMoments;
        final DataTelephone _tmpTelephone;
        // A telephone value exists when either telephone_ column is set. If the other column is
        // NULL, it reads as 0.
        if (_stmt.isNull(_columnIndexOfType_2) && _stmt.isNull(_columnIndexOfDuration)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = new DataTelephone();
          _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfType_2));
          _tmpTelephone.duration = _stmt.getLong(_columnIndexOfDuration);
        }
        _item.telephone = _tmpTelephone;
        final DataActivity _tmpActivity;
        if (_stmt.isNull(_columnIndexOfImageID_2) && _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfSubTitle) && _stmt.isNull(_columnIndexOfSubType) && _stmt.isNull(_columnIndexOfMgoto)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = new DataActivity();
          if (_stmt.isNull(_columnIndexOfImageID_2)) {
            _tmpActivity.imageID = null;
          } else {
            _tmpActivity.imageID = _stmt.Y0(_columnIndexOfImageID_2);
          }
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpActivity.title = null;
          } else {
            _tmpActivity.title = _stmt.Y0(_columnIndexOfTitle);
          }
          if (_stmt.isNull(_columnIndexOfSubTitle)) {
            _tmpActivity.subTitle = null;
          } else {
            _tmpActivity.subTitle = _stmt.Y0(_columnIndexOfSubTitle);
          }
          _tmpActivity.subType = (int) (_stmt.getLong(_columnIndexOfSubType));
          if (_stmt.isNull(_columnIndexOfMgoto)) {
            _tmpActivity.mgoto = null;
          } else {
            _tmpActivity.mgoto = _stmt.Y0(_columnIndexOfMgoto);
          }
        }
        _item.activity = _tmpActivity;
        final DataSuperLike _tmpSuperLike;
        // needAnimat, animatType and hasExpired read as 0 when they are NULL but the superLike
        // value exists because another of its columns is set.
        if (_stmt.isNull(_columnIndexOfImageID_3) && _stmt.isNull(_columnIndexOfContent) && _stmt.isNull(_columnIndexOfOuterContent) && _stmt.isNull(_columnIndexOfNeedAnimat) && _stmt.isNull(_columnIndexOfAnimatType) && _stmt.isNull(_columnIndexOfHasExpired)) {
          _tmpSuperLike = null;
        } else {
          _tmpSuperLike = new DataSuperLike();
          if (_stmt.isNull(_columnIndexOfImageID_3)) {
            _tmpSuperLike.imageID = null;
          } else {
            _tmpSuperLike.imageID = _stmt.Y0(_columnIndexOfImageID_3);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpSuperLike.content = null;
          } else {
            _tmpSuperLike.content = _stmt.Y0(_columnIndexOfContent);
          }
          if (_stmt.isNull(_columnIndexOfOuterContent)) {
            _tmpSuperLike.outerContent = null;
          } else {
            _tmpSuperLike.outerContent = _stmt.Y0(_columnIndexOfOuterContent);
          }
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfNeedAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfAnimatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfHasExpired));
        }
        _item.superLike = _tmpSuperLike;
        final DataActivity2 _tmpActivity2;
        if (_stmt.isNull(_columnIndexOfAvatar) && _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfIcon_1) && _stmt.isNull(_columnIndexOfContent_1) && _stmt.isNull(_columnIndexOfBackgroundUrl) && _stmt.isNull(_columnIndexOfButtonText) && _stmt.isNull(_columnIndexOfAction)) {
          _tmpActivity2 = null;
        } else {
          _tmpActivity2 = new DataActivity2();
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpActivity2.avatar = null;
          } else {
            _tmpActivity2.avatar = _stmt.Y0(_columnIndexOfAvatar);
          }
          if (_stmt.isNull(_columnIndexOfTitle_1)) {
            _tmpActivity2.title = null;
          } else {
            _tmpActivity2.title = _stmt.Y0(_columnIndexOfTitle_1);
          }
          if (_stmt.isNull(_columnIndexOfIcon_1)) {
            _tmpActivity2.icon = null;
          } else {
            _tmpActivity2.icon = _stmt.Y0(_columnIndexOfIcon_1);
          }
          if (_stmt.isNull(_columnIndexOfContent_1)) {
            _tmpActivity2.content = null;
          } else {
            _tmpActivity2.content = _stmt.Y0(_columnIndexOfContent_1);
          }
          if (_stmt.isNull(_columnIndexOfBackgroundUrl)) {
            _tmpActivity2.backgroundUrl = null;
          } else {
            _tmpActivity2.backgroundUrl = _stmt.Y0(_columnIndexOfBackgroundUrl);
          }
          if (_stmt.isNull(_columnIndexOfButtonText)) {
            _tmpActivity2.buttonText = null;
          } else {
            _tmpActivity2.buttonText = _stmt.Y0(_columnIndexOfButtonText);
          }
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpActivity2.action = null;
          } else {
            _tmpActivity2.action = _stmt.Y0(_columnIndexOfAction);
          }
        }
        _item.activity2 = _tmpActivity2;
        final RelationInfo _tmpRelationInfo;
        if (_stmt.isNull(_columnIndexOfBusType_1) && _stmt.isNull(_columnIndexOfTitle_2) && _stmt.isNull(_columnIndexOfGender) && _stmt.isNull(_columnIndexOfAvatar_1) && _stmt.isNull(_columnIndexOfAge) && _stmt.isNull(_columnIndexOfDistance) && _stmt.isNull(_columnIndexOfCountryName) && _stmt.isNull(_columnIndexOfCountryFlag)) {
          _tmpRelationInfo = null;
        } else {
          _tmpRelationInfo = new RelationInfo();
          // RelationInfo is filled through setters. busType reads as 0 when relationInfo_busType
          // is NULL but another relationInfo_ column is set.
          _tmpRelationInfo.setBusType((int) (_stmt.getLong(_columnIndexOfBusType_1)));
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle_2)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.Y0(_columnIndexOfTitle_2);
          }
          _tmpRelationInfo.setTitle(_tmpTitle);
          final String _tmpGender;
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _stmt.Y0(_columnIndexOfGender);
          }
          _tmpRelationInfo.setGender(_tmpGender);
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar_1)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.Y0(_columnIndexOfAvatar_1);
          }
          _tmpRelationInfo.setAvatar(_tmpAvatar);
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.Y0(_columnIndexOfAge);
          }
          _tmpRelationInfo.setAge(_tmpAge);
          final String _tmpDistance;
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _stmt.Y0(_columnIndexOfDistance);
          }
          _tmpRelationInfo.setDistance(_tmpDistance);
          final String _tmpCountryName;
          if (_stmt.isNull(_columnIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _stmt.Y0(_columnIndexOfCountryName);
          }
          _tmpRelationInfo.setCountryName(_tmpCountryName);
          final String _tmpCountryFlag;
          if (_stmt.isNull(_columnIndexOfCountryFlag)) {
            _tmpCountryFlag = null;
          } else {
            _tmpCountryFlag = _stmt.Y0(_columnIndexOfCountryFlag);
          }
          _tmpRelationInfo.setCountryFlag(_tmpCountryFlag);
        }
        _item.relationInfo = _tmpRelationInfo;
        final VoiceCallInvite _tmpCallInvite;
        if (_stmt.isNull(_columnIndexOfTitle_3) && _stmt.isNull(_columnIndexOfDesc) && _stmt.isNull(_columnIndexOfAvatar_2)) {
          _tmpCallInvite = null;
        } else {
          _tmpCallInvite = new VoiceCallInvite();
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfTitle_3)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.Y0(_columnIndexOfTitle_3);
          }
          _tmpCallInvite.setTitle(_tmpTitle_1);
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.Y0(_columnIndexOfDesc);
          }
          _tmpCallInvite.setDesc(_tmpDesc);
          final String _tmpAvatar_1;
          if (_stmt.isNull(_columnIndexOfAvatar_2)) {
            _tmpAvatar_1 = null;
          } else {
            _tmpAvatar_1 = _stmt.Y0(_columnIndexOfAvatar_2);
          }
          _tmpCallInvite.setAvatar(_tmpAvatar_1);
        }
        _item.callInvite = _tmpCallInvite;
        final TaskInfoData _tmpTaskInfo;
        if (_stmt.isNull(_columnIndexOfIcon_2) && _stmt.isNull(_columnIndexOfTitle_4) && _stmt.isNull(_columnIndexOfButtonType) && _stmt.isNull(_columnIndexOfButtonText_1) && _stmt.isNull(_columnIndexOfButtonTextColor) && _stmt.isNull(_columnIndexOfButtonBgColor) && _stmt.isNull(_columnIndexOfGiftId)) {
          _tmpTaskInfo = null;
        } else {
          // TaskInfoData takes all its values through its constructor, so each field is first read
          // into a local. The call below must list them in the constructor's parameter order.
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon_2)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.Y0(_columnIndexOfIcon_2);
          }
          final String _tmpTitle_2;
          if (_stmt.isNull(_columnIndexOfTitle_4)) {
            _tmpTitle_2 = null;
          } else {
            _tmpTitle_2 = _stmt.Y0(_columnIndexOfTitle_4);
          }
          final int _tmpButtonType;
          _tmpButtonType = (int) (_stmt.getLong(_columnIndexOfButtonType));
          final String _tmpButtonText;
          if (_stmt.isNull(_columnIndexOfButtonText_1)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _stmt.Y0(_columnIndexOfButtonText_1);
          }
          final String _tmpButtonTextColor;
          if (_stmt.isNull(_columnIndexOfButtonTextColor)) {
            _tmpButtonTextColor = null;
          } else {
            _tmpButtonTextColor = _stmt.Y0(_columnIndexOfButtonTextColor);
          }
          final String _tmpButtonBgColor;
          if (_stmt.isNull(_columnIndexOfButtonBgColor)) {
            _tmpButtonBgColor = null;
          } else {
            _tmpButtonBgColor = _stmt.Y0(_columnIndexOfButtonBgColor);
          }
          final String _tmpGiftId;
          if (_stmt.isNull(_columnIndexOfGiftId)) {
            _tmpGiftId = null;
          } else {
            _tmpGiftId = _stmt.Y0(_columnIndexOfGiftId);
          }
          // Argument order is icon, title, buttonType, buttonText, buttonTextColor, buttonBgColor,
          // giftId. Swapping two String arguments would still compile and would store the values
          // in the wrong fields.
          _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle_2,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
        }
        _item.taskInfo = _tmpTaskInfo;
        final ReceiveGiftData _tmpReceiveGift;
        if (_stmt.isNull(_columnIndexOfGiftId_1) && _stmt.isNull(_columnIndexOfGiftIcon) && _stmt.isNull(_columnIndexOfEffectId) && _stmt.isNull(_columnIndexOfCrystalValue) && _stmt.isNull(_columnIndexOfCrystalVisibleUid)) {
          _tmpReceiveGift = null;
        } else {
          // This follows the same constructor pattern as taskInfo. crystalValue is kept as a
          // String, not a number.
          final String _tmpGiftId_1;
          if (_stmt.isNull(_columnIndexOfGiftId_1)) {
            _tmpGiftId_1 = null;
          } else {
            _tmpGiftId_1 = _stmt.Y0(_columnIndexOfGiftId_1);
          }
          final String _tmpGiftIcon;
          if (_stmt.isNull(_columnIndexOfGiftIcon)) {
            _tmpGiftIcon = null;
          } else {
            _tmpGiftIcon = _stmt.Y0(_columnIndexOfGiftIcon);
          }
          final String _tmpEffectId;
          if (_stmt.isNull(_columnIndexOfEffectId)) {
            _tmpEffectId = null;
          } else {
            _tmpEffectId = _stmt.Y0(_columnIndexOfEffectId);
          }
          final String _tmpCrystalValue;
          if (_stmt.isNull(_columnIndexOfCrystalValue)) {
            _tmpCrystalValue = null;
          } else {
            _tmpCrystalValue = _stmt.Y0(_columnIndexOfCrystalValue);
          }
          final String _tmpCrystalVisibleUid;
          if (_stmt.isNull(_columnIndexOfCrystalVisibleUid)) {
            _tmpCrystalVisibleUid = null;
          } else {
            _tmpCrystalVisibleUid = _stmt.Y0(_columnIndexOfCrystalVisibleUid);
          }
          // Argument order is giftId, giftIcon, effectId, crystalValue, crystalVisibleUid. All
          // five are Strings, so a swap compiles without any warning.
          _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
        }
        _item.receiveGift = _tmpReceiveGift;
        _result.add(_item);
      }
      // The list keeps the SQL order, newest time first.
      return _result;
    } finally {
      // The statement is closed on every exit, including when a read throws. The connection stays
      // open and belongs to the caller.
      _stmt.close();
    }
  }

}
