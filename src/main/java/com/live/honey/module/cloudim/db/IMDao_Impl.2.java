package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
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
import java.util.Collections;
import java.util.List;

// Data access for IM messages: the converter list and the lookup of a single
// message row by its id.
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDao_Impl extends IMDao {
  public final EntityDeleteOrUpdateAdapter<TableIMData> __deleteOrUpdateAdapterOfTableIMData;

  // No type converters are needed: every column is read directly as text or integer. The list
  // returned is the immutable empty list, so callers cannot add to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the first tb_im row whose id equals the argument, or null when none matches. A null id
  // binds SQL NULL, and `id`=NULL is never true in SQL, so a null id always yields null. The
  // statement is closed in the finally block on every path, including exceptions thrown while
  // reading columns.
  public static TableIMData __findById(final String id, final SQLiteConnection _connection) {
    // Columns are picked out below by name, not by position in SELECT *. Adding columns to tb_im
    // or reordering them does not shift these reads. Renaming a column means the matching string
    // below must change with it.
    final String _sql = "SELECT * FROM tb_im WHERE `id`=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // SQLite bind positions start at 1. This is the single ? in the query.
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, id);
      }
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
      final int _columnIndexOfText_Data_text = SQLiteStatementUtil.c(_stmt, "text_text");
      final int _columnIndexOfImage_imageID = SQLiteStatementUtil.c(_stmt, "image_imageID");
      final int _columnIndexOfImage_thumb = SQLiteStatementUtil.c(_stmt, "image_thumb");
      final int _columnIndexOfImage_w = SQLiteStatementUtil.c(_stmt, "image_w");
      final int _columnIndexOfImage_h = SQLiteStatementUtil.c(_stmt, "image_h");
      final int _columnIndexOfAudio_text = SQLiteStatementUtil.c(_stmt, "audio_text");
      final int _columnIndexOfAudio_audioId = SQLiteStatementUtil.c(_stmt, "audio_audioId");
      final int _columnIndexOfAudio_during = SQLiteStatementUtil.c(_stmt, "audio_during");
      final int _columnIndexOfMoments_type = SQLiteStatementUtil.c(_stmt, "moments_type");
      final int _columnIndexOfMoments_imageID = SQLiteStatementUtil.c(_stmt, "moments_imageID");
      final int _columnIndexOfMoments_text = SQLiteStatementUtil.c(_stmt, "moments_text");
      final int _columnIndexOfMoments_time = SQLiteStatementUtil.c(_stmt, "moments_time");
      final int _columnIndexOfMoments_feedID = SQLiteStatementUtil.c(_stmt, "moments_feedID");
      final int _columnIndexOfMoments_icon = SQLiteStatementUtil.c(_stmt, "moments_icon");
      final int _columnIndexOfTelephone_type = SQLiteStatementUtil.c(_stmt, "telephone_type");
      final int _columnIndexOfTelephone_duration = SQLiteStatementUtil.c(_stmt, "telephone_duration");
      final int _columnIndexOfActivity_imageID = SQLiteStatementUtil.c(_stmt, "activity_imageID");
      final int _columnIndexOfActivity_title = SQLiteStatementUtil.c(_stmt, "activity_title");
      final int _columnIndexOfActivity_subTitle = SQLiteStatementUtil.c(_stmt, "activity_subTitle");
      final int _columnIndexOfActivity_subType = SQLiteStatementUtil.c(_stmt, "activity_subType");
      final int _columnIndexOfActivity_mgoto = SQLiteStatementUtil.c(_stmt, "activity_mgoto");
      final int _columnIndexOfSuperLike_imageID = SQLiteStatementUtil.c(_stmt, "superLike_imageID");
      final int _columnIndexOfSuperLike_content = SQLiteStatementUtil.c(_stmt, "superLike_content");
      final int _columnIndexOfSuperLike_outerContent = SQLiteStatementUtil.c(_stmt, "superLike_outerContent");
      final int _columnIndexOfSuperLike_needAnimat = SQLiteStatementUtil.c(_stmt, "superLike_needAnimat");
      final int _columnIndexOfSuperLike_animatType = SQLiteStatementUtil.c(_stmt, "superLike_animatType");
      final int _columnIndexOfSuperLike_hasExpired = SQLiteStatementUtil.c(_stmt, "superLike_hasExpired");
      final int _columnIndexOfActivity2_avatar = SQLiteStatementUtil.c(_stmt, "activity2_avatar");
      final int _columnIndexOfActivity2_title = SQLiteStatementUtil.c(_stmt, "activity2_title");
      final int _columnIndexOfActivity2_icon = SQLiteStatementUtil.c(_stmt, "activity2_icon");
      final int _columnIndexOfActivity2_content = SQLiteStatementUtil.c(_stmt, "activity2_content");
      final int _columnIndexOfActivity2_backgroundUrl = SQLiteStatementUtil.c(_stmt, "activity2_backgroundUrl");
      final int _columnIndexOfActivity2_buttonText = SQLiteStatementUtil.c(_stmt, "activity2_buttonText");
      final int _columnIndexOfActivity2_action = SQLiteStatementUtil.c(_stmt, "activity2_action");
      final int _columnIndexOfRelationInfo_busType = SQLiteStatementUtil.c(_stmt, "relationInfo_busType");
      final int _columnIndexOfRelationInfo_title = SQLiteStatementUtil.c(_stmt, "relationInfo_title");
      final int _columnIndexOfRelationInfo_gender = SQLiteStatementUtil.c(_stmt, "relationInfo_gender");
      final int _columnIndexOfRelationInfo_avatar = SQLiteStatementUtil.c(_stmt, "relationInfo_avatar");
      final int _columnIndexOfRelationInfo_age = SQLiteStatementUtil.c(_stmt, "relationInfo_age");
      final int _columnIndexOfRelationInfo_distance = SQLiteStatementUtil.c(_stmt, "relationInfo_distance");
      final int _columnIndexOfRelationInfo_countryName = SQLiteStatementUtil.c(_stmt, "relationInfo_countryName");
      final int _columnIndexOfRelationInfo_countryFlag = SQLiteStatementUtil.c(_stmt, "relationInfo_countryFlag");
      final int _columnIndexOfCallInvite_title = SQLiteStatementUtil.c(_stmt, "callInvite_title");
      final int _columnIndexOfCallInvite_desc = SQLiteStatementUtil.c(_stmt, "callInvite_desc");
      final int _columnIndexOfCallInvite_avatar = SQLiteStatementUtil.c(_stmt, "callInvite_avatar");
      final int _columnIndexOfTaskInfo_icon = SQLiteStatementUtil.c(_stmt, "taskInfo_icon");
      final int _columnIndexOfTaskInfo_title = SQLiteStatementUtil.c(_stmt, "taskInfo_title");
      final int _columnIndexOfTaskInfo_buttonType = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonType");
      final int _columnIndexOfTaskInfo_buttonText = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonText");
      final int _columnIndexOfTaskInfo_buttonTextColor = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonTextColor");
      final int _columnIndexOfTaskInfo_buttonBgColor = SQLiteStatementUtil.c(_stmt, "taskInfo_buttonBgColor");
      final int _columnIndexOfTaskInfo_giftId = SQLiteStatementUtil.c(_stmt, "taskInfo_giftId");
      final int _columnIndexOfReceiveGift_giftId = SQLiteStatementUtil.c(_stmt, "receiveGift_giftId");
      final int _columnIndexOfReceiveGift_giftIcon = SQLiteStatementUtil.c(_stmt, "receiveGift_giftIcon");
      final int _columnIndexOfReceiveGift_effectId = SQLiteStatementUtil.c(_stmt, "receiveGift_effectId");
      final int _columnIndexOfReceiveGift_crystalValue = SQLiteStatementUtil.c(_stmt, "receiveGift_crystalValue");
      final int _columnIndexOfReceiveGift_crystalVisibleUid = SQLiteStatementUtil.c(_stmt, "receiveGift_crystalVisibleUid");
      final TableIMData _result;
      // Only one row is read. If several rows share the id, which one comes first is not fixed,
      // because the query has no ORDER BY.
      if (_stmt.step()) {
        final DataText _tmpText;
        // DataText depends on the single column text_text. A NULL there leaves the text field of
        // the result null, not an empty DataText.
        if (!_stmt.isNull(_columnIndexOfText_Data_text)) {
          _tmpText = new DataText();
          if (_stmt.isNull(_columnIndexOfText_Data_text)) {
            _tmpText.text = null;
          } else {
            _tmpText.text = _stmt.getText(_columnIndexOfText_Data_text);
          }
        } else {
          _tmpText = null;
        }
        final DataImage _tmpImage;
        // An embedded object is built only when at least one of its columns is non-null. When all
        // of them are NULL, the field is left null rather than set to an empty object, so callers
        // must null-check each embedded field on the result.
        if (_stmt.isNull(_columnIndexOfImage_imageID) && _stmt.isNull(_columnIndexOfImage_thumb) && _stmt.isNull(_columnIndexOfImage_w) && _stmt.isNull(_columnIndexOfImage_h)) {
          _tmpImage = null;
        } else {
          _tmpImage = new DataImage();
          if (_stmt.isNull(_columnIndexOfImage_imageID)) {
            _tmpImage.imageID = null;
          } else {
            _tmpImage.imageID = _stmt.getText(_columnIndexOfImage_imageID);
          }
          if (_stmt.isNull(_columnIndexOfImage_thumb)) {
            _tmpImage.thumb = null;
          } else {
            _tmpImage.thumb = _stmt.getText(_columnIndexOfImage_thumb);
          }
          // These reads have no null check. SQLite reads NULL as 0 through getLong, so a row with
          // only image_imageID set gives w and h of 0. The cast keeps only the low 32 bits, so a
          // stored 4294967297 comes back as 1.
          _tmpImage.w = (int) (_stmt.getLong(_columnIndexOfImage_w));
          _tmpImage.h = (int) (_stmt.getLong(_columnIndexOfImage_h));
        }
        final DataAudio _tmpAudio;
        if (_stmt.isNull(_columnIndexOfAudio_text) && _stmt.isNull(_columnIndexOfAudio_audioId) && _stmt.isNull(_columnIndexOfAudio_during)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = new DataAudio();
          if (_stmt.isNull(_columnIndexOfAudio_text)) {
            _tmpAudio.text = null;
          } else {
            _tmpAudio.text = _stmt.getText(_columnIndexOfAudio_text);
          }
          if (_stmt.isNull(_columnIndexOfAudio_audioId)) {
            _tmpAudio.audioId = null;
          } else {
            _tmpAudio.audioId = _stmt.getText(_columnIndexOfAudio_audioId);
          }
          // during stays a long, so it is not truncated the way the int fields are. A NULL still
          // reads as 0.
          _tmpAudio.during = (_stmt.getLong(_columnIndexOfAudio_during));
        }
        final DataMoments _tmpMoments;
        if (_stmt.isNull(_columnIndexOfMoments_type) && _stmt.isNull(_columnIndexOfMoments_imageID) && _stmt.isNull(_columnIndexOfMoments_text) && _stmt.isNull(_columnIndexOfMoments_time) && _stmt.isNull(_columnIndexOfMoments_feedID) && _stmt.isNull(_columnIndexOfMoments_icon)) {
          _tmpMoments = null;
        } else {
          _tmpMoments = new DataMoments();
          // type has no null check, so a moments object built only because, for example,
          // moments_text is set gets type 0.
          _tmpMoments.type = (int) (_stmt.getLong(_columnIndexOfMoments_type));
          if (_stmt.isNull(_columnIndexOfMoments_imageID)) {
            _tmpMoments.imageID = null;
          } else {
            _tmpMoments.imageID = _stmt.getText(_columnIndexOfMoments_imageID);
          }
          if (_stmt.isNull(_columnIndexOfMoments_text)) {
            _tmpMoments.text = null;
          } else {
            _tmpMoments.text = _stmt.getText(_columnIndexOfMoments_text);
          }
          // time stays a long. A NULL reads as 0.
          _tmpMoments.time = (_stmt.getLong(_columnIndexOfMoments_time));
          if (_stmt.isNull(_columnIndexOfMoments_feedID)) {
            _tmpMoments.feedID = null;
          } else {
            _tmpMoments.feedID = _stmt.getText(_columnIndexOfMoments_feedID);
          }
          if (_stmt.isNull(_columnIndexOfMoments_icon)) {
            _tmpMoments.icon = null;
          } else {
            _tmpMoments.icon = _stmt.getText(_columnIndexOfMoments_icon);
          }
        }
        final DataTelephone _tmpTelephone;
        if (_stmt.isNull(_columnIndexOfTelephone_type) && _stmt.isNull(_columnIndexOfTelephone_duration)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = new DataTelephone();
          // When only telephone_duration is set, type reads as 0 because NULL reads as 0. A
          // missing type cannot be told apart from a stored 0.
          _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephone_type));
          _tmpTelephone.duration = (_stmt.getLong(_columnIndexOfTelephone_duration));
        }
        final DataActivity _tmpActivity;
        if (_stmt.isNull(_columnIndexOfActivity_imageID) && _stmt.isNull(_columnIndexOfActivity_title) && _stmt.isNull(_columnIndexOfActivity_subTitle) && _stmt.isNull(_columnIndexOfActivity_subType) && _stmt.isNull(_columnIndexOfActivity_mgoto)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = new DataActivity();
          if (_stmt.isNull(_columnIndexOfActivity_imageID)) {
            _tmpActivity.imageID = null;
          } else {
            _tmpActivity.imageID = _stmt.getText(_columnIndexOfActivity_imageID);
          }
          if (_stmt.isNull(_columnIndexOfActivity_title)) {
            _tmpActivity.title = null;
          } else {
            _tmpActivity.title = _stmt.getText(_columnIndexOfActivity_title);
          }
          if (_stmt.isNull(_columnIndexOfActivity_subTitle)) {
            _tmpActivity.subTitle = null;
          } else {
            _tmpActivity.subTitle = _stmt.getText(_columnIndexOfActivity_subTitle);
          }
          // subType reads as 0 when NULL, like the other integer columns of an embedded object
          // that exists only because a sibling column is set.
          _tmpActivity.subType = (int) (_stmt.getLong(_columnIndexOfActivity_subType));
          if (_stmt.isNull(_columnIndexOfActivity_mgoto)) {
            _tmpActivity.mgoto = null;
          } else {
            _tmpActivity.mgoto = _stmt.getText(_columnIndexOfActivity_mgoto);
          }
        }
        final DataSuperLike _tmpSuperLike;
        if (_stmt.isNull(_columnIndexOfSuperLike_imageID) && _stmt.isNull(_columnIndexOfSuperLike_content) && _stmt.isNull(_columnIndexOfSuperLike_outerContent) && _stmt.isNull(_columnIndexOfSuperLike_needAnimat) && _stmt.isNull(_columnIndexOfSuperLike_animatType) && _stmt.isNull(_columnIndexOfSuperLike_hasExpired)) {
          _tmpSuperLike = null;
        } else {
          _tmpSuperLike = new DataSuperLike();
          if (_stmt.isNull(_columnIndexOfSuperLike_imageID)) {
            _tmpSuperLike.imageID = null;
          } else {
            _tmpSuperLike.imageID = _stmt.getText(_columnIndexOfSuperLike_imageID);
          }
          if (_stmt.isNull(_columnIndexOfSuperLike_content)) {
            _tmpSuperLike.content = null;
          } else {
            _tmpSuperLike.content = _stmt.getText(_columnIndexOfSuperLike_content);
          }
          if (_stmt.isNull(_columnIndexOfSuperLike_outerContent)) {
            _tmpSuperLike.outerContent = null;
          } else {
            _tmpSuperLike.outerContent = _stmt.getText(_columnIndexOfSuperLike_outerContent);
          }
          // needAnimat, animatType and hasExpired each read as 0 when NULL and are narrowed to
          // int, with the same low-32-bit truncation as the image size.
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfSuperLike_needAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfSuperLike_animatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfSuperLike_hasExpired));
        }
        final DataActivity2 _tmpActivity2;
        if (_stmt.isNull(_columnIndexOfActivity2_avatar) && _stmt.isNull(_columnIndexOfActivity2_title) && _stmt.isNull(_columnIndexOfActivity2_icon) && _stmt.isNull(_columnIndexOfActivity2_content) && _stmt.isNull(_columnIndexOfActivity2_backgroundUrl) && _stmt.isNull(_columnIndexOfActivity2_buttonText) && _stmt.isNull(_columnIndexOfActivity2_action)) {
          _tmpActivity2 = null;
        } else {
          _tmpActivity2 = new DataActivity2();
          if (_stmt.isNull(_columnIndexOfActivity2_avatar)) {
            _tmpActivity2.avatar = null;
          } else {
            _tmpActivity2.avatar = _stmt.getText(_columnIndexOfActivity2_avatar);
          }
          if (_stmt.isNull(_columnIndexOfActivity2_title)) {
            _tmpActivity2.title = null;
          } else {
            _tmpActivity2.title = _stmt.getText(_columnIndexOfActivity2_title);
          }
          if (_stmt.isNull(_columnIndexOfActivity2_icon)) {
            _tmpActivity2.icon = null;
          } else {
            _tmpActivity2.icon = _stmt.getText(_columnIndexOfActivity2_icon);
          }
          if (_stmt.isNull(_columnIndexOfActivity2_content)) {
            _tmpActivity2.content = null;
          } else {
            _tmpActivity2.content = _stmt.getText(_columnIndexOfActivity2_content);
          }
          if (_stmt.isNull(_columnIndexOfActivity2_backgroundUrl)) {
            _tmpActivity2.backgroundUrl = null;
          } else {
            _tmpActivity2.backgroundUrl = _stmt.getText(_columnIndexOfActivity2_backgroundUrl);
          }
          if (_stmt.isNull(_columnIndexOfActivity2_buttonText)) {
            _tmpActivity2.buttonText = null;
          } else {
            _tmpActivity2.buttonText = _stmt.getText(_columnIndexOfActivity2_buttonText);
          }
          if (_stmt.isNull(_columnIndexOfActivity2_action)) {
            _tmpActivity2.action = null;
          } else {
            _tmpActivity2.action = _stmt.getText(_columnIndexOfActivity2_action);
          }
        }
        final RelationInfo _tmpRelationInfo;
        if (_stmt.isNull(_columnIndexOfRelationInfo_busType) && _stmt.isNull(_columnIndexOfRelationInfo_title) && _stmt.isNull(_columnIndexOfRelationInfo_gender) && _stmt.isNull(_columnIndexOfRelationInfo_avatar) && _stmt.isNull(_columnIndexOfRelationInfo_age) && _stmt.isNull(_columnIndexOfRelationInfo_distance) && _stmt.isNull(_columnIndexOfRelationInfo_countryName) && _stmt.isNull(_columnIndexOfRelationInfo_countryFlag)) {
          _tmpRelationInfo = null;
        } else {
          _tmpRelationInfo = new RelationInfo();
          // busType reads as 0 when its column is NULL, even though the object itself exists
          // because another relationInfo column is set. The string fields keep NULL as null
          // through the ternaries.
          _tmpRelationInfo.setBusType((int) (_stmt.getLong(_columnIndexOfRelationInfo_busType)));
          _tmpRelationInfo.setTitle(_stmt.isNull(_columnIndexOfRelationInfo_title) ? null : _stmt.getText(_columnIndexOfRelationInfo_title));
          _tmpRelationInfo.setGender(_stmt.isNull(_columnIndexOfRelationInfo_gender) ? null : _stmt.getText(_columnIndexOfRelationInfo_gender));
          _tmpRelationInfo.setAvatar(_stmt.isNull(_columnIndexOfRelationInfo_avatar) ? null : _stmt.getText(_columnIndexOfRelationInfo_avatar));
          _tmpRelationInfo.setAge(_stmt.isNull(_columnIndexOfRelationInfo_age) ? null : _stmt.getText(_columnIndexOfRelationInfo_age));
          _tmpRelationInfo.setDistance(_stmt.isNull(_columnIndexOfRelationInfo_distance) ? null : _stmt.getText(_columnIndexOfRelationInfo_distance));
          _tmpRelationInfo.setCountryName(_stmt.isNull(_columnIndexOfRelationInfo_countryName) ? null : _stmt.getText(_columnIndexOfRelationInfo_countryName));
          _tmpRelationInfo.setCountryFlag(_stmt.isNull(_columnIndexOfRelationInfo_countryFlag) ? null : _stmt.getText(_columnIndexOfRelationInfo_countryFlag));
        }
        final VoiceCallInvite _tmpCallInvite;
        if (_stmt.isNull(_columnIndexOfCallInvite_title) && _stmt.isNull(_columnIndexOfCallInvite_desc) && _stmt.isNull(_columnIndexOfCallInvite_avatar)) {
          _tmpCallInvite = null;
        } else {
          _tmpCallInvite = new VoiceCallInvite();
          // VoiceCallInvite is filled through setters. A NULL in any one of its three columns
          // stays null while the others are still read.
          _tmpCallInvite.setTitle(_stmt.isNull(_columnIndexOfCallInvite_title) ? null : _stmt.getText(_columnIndexOfCallInvite_title));
          _tmpCallInvite.setDesc(_stmt.isNull(_columnIndexOfCallInvite_desc) ? null : _stmt.getText(_columnIndexOfCallInvite_desc));
          _tmpCallInvite.setAvatar(_stmt.isNull(_columnIndexOfCallInvite_avatar) ? null : _stmt.getText(_columnIndexOfCallInvite_avatar));
        }
        final TaskInfoData _tmpTaskInfo;
        if (_stmt.isNull(_columnIndexOfTaskInfo_icon) && _stmt.isNull(_columnIndexOfTaskInfo_title) && _stmt.isNull(_columnIndexOfTaskInfo_buttonType) && _stmt.isNull(_columnIndexOfTaskInfo_buttonText) && _stmt.isNull(_columnIndexOfTaskInfo_buttonTextColor) && _stmt.isNull(_columnIndexOfTaskInfo_buttonBgColor) && _stmt.isNull(_columnIndexOfTaskInfo_giftId)) {
          _tmpTaskInfo = null;
        } else {
          // TaskInfoData is built through its constructor, so every column is read into a local
          // first. All values except buttonType are strings, so swapping two of them at the
          // constructor call below still compiles. The argument order there must follow the
          // constructor's parameter order.
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfTaskInfo_icon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfTaskInfo_icon);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTaskInfo_title)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTaskInfo_title);
          }
          final int _tmpButtonType;
          _tmpButtonType = (int) (_stmt.getLong(_columnIndexOfTaskInfo_buttonType));
          final String _tmpButtonText;
          if (_stmt.isNull(_columnIndexOfTaskInfo_buttonText)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _stmt.getText(_columnIndexOfTaskInfo_buttonText);
          }
          final String _tmpButtonTextColor;
          if (_stmt.isNull(_columnIndexOfTaskInfo_buttonTextColor)) {
            _tmpButtonTextColor = null;
          } else {
            _tmpButtonTextColor = _stmt.getText(_columnIndexOfTaskInfo_buttonTextColor);
          }
          final String _tmpButtonBgColor;
          if (_stmt.isNull(_columnIndexOfTaskInfo_buttonBgColor)) {
            _tmpButtonBgColor = null;
          } else {
            _tmpButtonBgColor = _stmt.getText(_columnIndexOfTaskInfo_buttonBgColor);
          }
          final String _tmpGiftId;
          if (_stmt.isNull(_columnIndexOfTaskInfo_giftId)) {
            _tmpGiftId = null;
          } else {
            _tmpGiftId = _stmt.getText(_columnIndexOfTaskInfo_giftId);
          }
          _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
        }
        final ReceiveGiftData _tmpReceiveGift;
        if (_stmt.isNull(_columnIndexOfReceiveGift_giftId) && _stmt.isNull(_columnIndexOfReceiveGift_giftIcon) && _stmt.isNull(_columnIndexOfReceiveGift_effectId) && _stmt.isNull(_columnIndexOfReceiveGift_crystalValue) && _stmt.isNull(_columnIndexOfReceiveGift_crystalVisibleUid)) {
          _tmpReceiveGift = null;
        } else {
          final String _tmpGiftId_1;
          if (_stmt.isNull(_columnIndexOfReceiveGift_giftId)) {
            _tmpGiftId_1 = null;
          } else {
            _tmpGiftId_1 = _stmt.getText(_columnIndexOfReceiveGift_giftId);
          }
          final String _tmpGiftIcon;
          if (_stmt.isNull(_columnIndexOfReceiveGift_giftIcon)) {
            _tmpGiftIcon = null;
          } else {
            _tmpGiftIcon = _stmt.getText(_columnIndexOfReceiveGift_giftIcon);
          }
          final String _tmpEffectId;
          if (_stmt.isNull(_columnIndexOfReceiveGift_effectId)) {
            _tmpEffectId = null;
          } else {
            _tmpEffectId = _stmt.getText(_columnIndexOfReceiveGift_effectId);
          }
          final String _tmpCrystalValue;
          if (_stmt.isNull(_columnIndexOfReceiveGift_crystalValue)) {
            _tmpCrystalValue = null;
          } else {
            _tmpCrystalValue = _stmt.getText(_columnIndexOfReceiveGift_crystalValue);
          }
          final String _tmpCrystalVisibleUid;
          if (_stmt.isNull(_columnIndexOfReceiveGift_crystalVisibleUid)) {
            _tmpCrystalVisibleUid = null;
          } else {
            _tmpCrystalVisibleUid = _stmt.getText(_columnIndexOfReceiveGift_crystalVisibleUid);
          }
          // All five arguments are strings, so the compiler will not catch a swapped pair. The
          // order must follow ReceiveGiftData's constructor parameters.
          _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
        }
        // The embedded objects are built before the row object. The order of reads is free,
        // because every read comes from the same current row that step() moved to.
        _result = new TableIMData();
        if (_stmt.isNull(_columnIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _stmt.getText(_columnIndexOfId);
        }
        if (_stmt.isNull(_columnIndexOfGroupId)) {
          _result.groupId = null;
        } else {
          _result.groupId = _stmt.getText(_columnIndexOfGroupId);
        }
        // A NULL time reads as 0.
        _result.time = (_stmt.getLong(_columnIndexOfTime));
        if (_stmt.isNull(_columnIndexOfFrom)) {
          _result.from = null;
        } else {
          _result.from = _stmt.getText(_columnIndexOfFrom);
        }
        if (_stmt.isNull(_columnIndexOfTo)) {
          _result.to = null;
        } else {
          _result.to = _stmt.getText(_columnIndexOfTo);
        }
        // sendState and type read as 0 when NULL and are narrowed to int.
        _result.sendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _result.type = (int) (_stmt.getLong(_columnIndexOfType));
        if (_stmt.isNull(_columnIndexOfChatType)) {
          _result.chatType = null;
        } else {
          _result.chatType = _stmt.getText(_columnIndexOfChatType);
        }
        if (_stmt.isNull(_columnIndexOfUnSupportStringJson)) {
          _result.unSupportStringJson = null;
        } else {
          _result.unSupportStringJson = _stmt.getText(_columnIndexOfUnSupportStringJson);
        }
        // The column is named "notice" while the field is noticeString. The string here follows
        // the column name, not the field name.
        if (_stmt.isNull(_columnIndexOfNoticeString)) {
          _result.noticeString = null;
        } else {
          _result.noticeString = _stmt.getText(_columnIndexOfNoticeString);
        }
        // busType reads as 0 when NULL. This is the row's own column, separate from
        // relationInfo_busType.
        _result.busType = (int) (_stmt.getLong(_columnIndexOfBusType));
        // Each of these embedded fields may be null, following the all-columns-NULL rule above.
        _result.text = _tmpText;
        _result.image = _tmpImage;
        _result.audio = _tmpAudio;
        _result.moments = _tmpMoments;
        _result.telephone = _tmpTelephone;
        _result.activity = _tmpActivity;
        _result.superLike = _tmpSuperLike;
        _result.activity2 = _tmpActivity2;
        _result.relationInfo = _tmpRelationInfo;
        _result.callInvite = _tmpCallInvite;
        _result.taskInfo = _tmpTaskInfo;
        _result.receiveGift = _tmpReceiveGift;
      } else {
        // A missing row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether the method returns a row, returns null or throws, so the prepared statement
      // is never left open by this method.
      _stmt.close();
    }
  }
}
