package com.live.honey.module.cloudim.db;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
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

import kotlin.jvm.functions.Function1;

/**
 * Implements IMDao over the tb_im table of the RoomDatabase held in database. Every method
 * prepares its statement inside the lambda passed to DBUtil.c and closes it in a finally block, so
 * the statement is released even when binding or stepping throws.
 */
public final class IMDao_Impl extends IMDao {
  public final RoomDatabase database;

  public final EntityDeleteOrUpdateAdapter<TableIMData> deleteAdapter;

  public final EntityDeleteOrUpdateAdapter<TableIMData> deleteOrUpdateAdapter;

  /**
   * Counts chatType 1 rows where userId is either the sender or the receiver and the type matches.
   * The COUNT result is narrowed to int.
   */
  @Override
  public int countMessages(String userId, int type) {
    final String sql = "SELECT COUNT(*) FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) AND type=?;";
    return (int)DBUtil.c(database, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.s1(sql);
      try {
        // Both placeholders take the same userId. Positions follow the order of the ? marks in
        // sql, starting at 1, so 1 is `from`, 2 is `to` and 3 is type.
        int _argIndex = 1;
        if (userId == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.g(_argIndex, type);
        final int _result;
        // COUNT(*) yields one row even when nothing matches, so the 0 branch only covers an empty
        // result set.
        if (_stmt.p1()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Removes every chatType 1 row sent by or to userId. Rows of other chat types for the same user
   * stay. Nothing is returned, so callers cannot tell how many rows went.
   */
  @Override
  public void deleteMessagesFrom(final String userId) {
    DBUtil.c(database, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.s1("DELETE FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?)");
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, userId);
        }
        _stmt.p1();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Removes rows whose id equals id. The method returns nothing, so callers cannot tell whether
   * any row matched.
   */
  @Override
  public void deleteMessage(final String id) {
    DBUtil.c(database, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.s1("DELETE FROM tb_im WHERE `id`=? ");
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, id);
        }
        _stmt.p1();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Messages whose payload was stored as unsupported JSON, newest first.
  @Override
  public List<TableIMData> getUnsupportedMessages() {
    // The position of each column in this SELECT is the index read below. Indexes 0 to 56 are the
    // flattened columns of the twelve embedded payloads, and 57 to 67 are tb_im's own columns.
    // Adding, removing or reordering a column shifts every later index.
    final String sql = "SELECT `text_text`, `image_imageID`, `image_thumb`, `image_w`, `image_h`, `audio_text`, `audio_audioId`, `audio_during`, `moments_type`, `moments_imageID`, `moments_text`, `moments_time`, `moments_feedID`, `moments_icon`, `telephone_type`, `telephone_duration`, `activity_imageID`, `activity_title`, `activity_subTitle`, `activity_subType`, `activity_mgoto`, `superLike_imageID`, `superLike_content`, `superLike_outerContent`, `superLike_needAnimat`, `superLike_animatType`, `superLike_hasExpired`, `activity2_avatar`, `activity2_title`, `activity2_icon`, `activity2_content`, `activity2_backgroundUrl`, `activity2_buttonText`, `activity2_action`, `relationInfo_busType`, `relationInfo_title`, `relationInfo_gender`, `relationInfo_avatar`, `relationInfo_age`, `relationInfo_distance`, `relationInfo_countryName`, `relationInfo_countryFlag`, `callInvite_title`, `callInvite_desc`, `callInvite_avatar`, `taskInfo_icon`, `taskInfo_title`, `taskInfo_buttonType`, `taskInfo_buttonText`, `taskInfo_buttonTextColor`, `taskInfo_buttonBgColor`, `taskInfo_giftId`, `receiveGift_giftId`, `receiveGift_giftIcon`, `receiveGift_effectId`, `receiveGift_crystalValue`, `receiveGift_crystalVisibleUid`, `tb_im`.`id` AS `id`, `tb_im`.`groupId` AS `groupId`, `tb_im`.`time` AS `time`, `tb_im`.`from` AS `from`, `tb_im`.`to` AS `to`, `tb_im`.`sendState` AS `sendState`, `tb_im`.`type` AS `type`, `tb_im`.`chatType` AS `chatType`, `tb_im`.`unSupportStringJson` AS `unSupportStringJson`, `tb_im`.`notice` AS `notice`, `tb_im`.`busType` AS `busType` FROM tb_im WHERE unSupportStringJson IS NOT NULL ORDER BY time DESC;";
    return DBUtil.c(database, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.s1(sql);
      try {
        // An empty result gives an empty list, never null.
        final List<TableIMData> _result = new ArrayList<TableIMData>();
        while (_stmt.p1()) {
          final TableIMData _item;
          // Every payload block below follows one rule: the object is built if at least one of its
          // columns is non-null, and otherwise the field stays null. For example, a row with only
          // text_text set gets text filled, while image, audio and the other ten payloads stay
          // null.
          final DataText _tmpText;
          if (!(_stmt.isNull(0))) {
            _tmpText = new DataText();
            if (_stmt.isNull(0)) {
              _tmpText.text = null;
            } else {
              _tmpText.text = _stmt.Y0(0);
            }
          } else {
            _tmpText = null;
          }
          final DataImage _tmpImage;
          if (!(_stmt.isNull(1) && _stmt.isNull(2) && _stmt.isNull(3) && _stmt.isNull(4))) {
            _tmpImage = new DataImage();
            if (_stmt.isNull(1)) {
              _tmpImage.imageID = null;
            } else {
              _tmpImage.imageID = _stmt.Y0(1);
            }
            if (_stmt.isNull(2)) {
              _tmpImage.thumb = null;
            } else {
              _tmpImage.thumb = _stmt.Y0(2);
            }
            // w and h are read without a null check. A row with image_imageID set but w NULL still
            // builds a DataImage, and SQLite reads that NULL as 0. The cast to int also truncates
            // values outside int range.
            _tmpImage.w = (int) (_stmt.getLong(3));
            _tmpImage.h = (int) (_stmt.getLong(4));
          } else {
            _tmpImage = null;
          }
          final DataAudio _tmpAudio;
          if (!(_stmt.isNull(5) && _stmt.isNull(6) && _stmt.isNull(7))) {
            _tmpAudio = new DataAudio();
            if (_stmt.isNull(5)) {
              _tmpAudio.text = null;
            } else {
              _tmpAudio.text = _stmt.Y0(5);
            }
            if (_stmt.isNull(6)) {
              _tmpAudio.audioId = null;
            } else {
              _tmpAudio.audioId = _stmt.Y0(6);
            }
            // during stays a long, so no narrowing happens here, unlike w and h.
            _tmpAudio.during = _stmt.getLong(7);
          } else {
            _tmpAudio = null;
          }
          final DataMoments _tmpMoments;
          if (!(_stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10) && _stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13))) {
            _tmpMoments = new DataMoments();
            _tmpMoments.type = (int) (_stmt.getLong(8));
            if (_stmt.isNull(9)) {
              _tmpMoments.imageID = null;
            } else {
              _tmpMoments.imageID = _stmt.Y0(9);
            }
            if (_stmt.isNull(10)) {
              _tmpMoments.text = null;
            } else {
              _tmpMoments.text = _stmt.Y0(10);
            }
            _tmpMoments.time = _stmt.getLong(11);
            if (_stmt.isNull(12)) {
              _tmpMoments.feedID = null;
            } else {
              _tmpMoments.feedID = _stmt.Y0(12);
            }
            if (_stmt.isNull(13)) {
              _tmpMoments.icon = null;
            } else {
              _tmpMoments.icon = _stmt.Y0(13);
            }
          } else {
            _tmpMoments = null;
          }
          final DataTelephone _tmpTelephone;
          if (!(_stmt.isNull(14) && _stmt.isNull(15))) {
            _tmpTelephone = new DataTelephone();
            _tmpTelephone.type = (int) (_stmt.getLong(14));
            _tmpTelephone.duration = _stmt.getLong(15);
          } else {
            _tmpTelephone = null;
          }
          final DataActivity _tmpActivity;
          if (!(_stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20))) {
            _tmpActivity = new DataActivity();
            if (_stmt.isNull(16)) {
              _tmpActivity.imageID = null;
            } else {
              _tmpActivity.imageID = _stmt.Y0(16);
            }
            if (_stmt.isNull(17)) {
              _tmpActivity.title = null;
            } else {
              _tmpActivity.title = _stmt.Y0(17);
            }
            if (_stmt.isNull(18)) {
              _tmpActivity.subTitle = null;
            } else {
              _tmpActivity.subTitle = _stmt.Y0(18);
            }
            _tmpActivity.subType = (int) (_stmt.getLong(19));
            if (_stmt.isNull(20)) {
              _tmpActivity.mgoto = null;
            } else {
              _tmpActivity.mgoto = _stmt.Y0(20);
            }
          } else {
            _tmpActivity = null;
          }
          final DataSuperLike _tmpSuperLike;
          if (!(_stmt.isNull(21) && _stmt.isNull(22) && _stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26))) {
            _tmpSuperLike = new DataSuperLike();
            if (_stmt.isNull(21)) {
              _tmpSuperLike.imageID = null;
            } else {
              _tmpSuperLike.imageID = _stmt.Y0(21);
            }
            if (_stmt.isNull(22)) {
              _tmpSuperLike.content = null;
            } else {
              _tmpSuperLike.content = _stmt.Y0(22);
            }
            if (_stmt.isNull(23)) {
              _tmpSuperLike.outerContent = null;
            } else {
              _tmpSuperLike.outerContent = _stmt.Y0(23);
            }
            _tmpSuperLike.needAnimat = (int) (_stmt.getLong(24));
            _tmpSuperLike.animatType = (int) (_stmt.getLong(25));
            _tmpSuperLike.hasExpired = (int) (_stmt.getLong(26));
          } else {
            _tmpSuperLike = null;
          }
          final DataActivity2 _tmpActivity2;
          if (!(_stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33))) {
            _tmpActivity2 = new DataActivity2();
            if (_stmt.isNull(27)) {
              _tmpActivity2.avatar = null;
            } else {
              _tmpActivity2.avatar = _stmt.Y0(27);
            }
            if (_stmt.isNull(28)) {
              _tmpActivity2.title = null;
            } else {
              _tmpActivity2.title = _stmt.Y0(28);
            }
            if (_stmt.isNull(29)) {
              _tmpActivity2.icon = null;
            } else {
              _tmpActivity2.icon = _stmt.Y0(29);
            }
            if (_stmt.isNull(30)) {
              _tmpActivity2.content = null;
            } else {
              _tmpActivity2.content = _stmt.Y0(30);
            }
            if (_stmt.isNull(31)) {
              _tmpActivity2.backgroundUrl = null;
            } else {
              _tmpActivity2.backgroundUrl = _stmt.Y0(31);
            }
            if (_stmt.isNull(32)) {
              _tmpActivity2.buttonText = null;
            } else {
              _tmpActivity2.buttonText = _stmt.Y0(32);
            }
            if (_stmt.isNull(33)) {
              _tmpActivity2.action = null;
            } else {
              _tmpActivity2.action = _stmt.Y0(33);
            }
          } else {
            _tmpActivity2 = null;
          }
          final RelationInfo _tmpRelationInfo;
          if (!(_stmt.isNull(34) && _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38) && _stmt.isNull(39) && _stmt.isNull(40) && _stmt.isNull(41))) {
            _tmpRelationInfo = new RelationInfo();
            // RelationInfo is filled through setters, so each String is read into a local first
            // and then handed over.
            _tmpRelationInfo.setBusType((int) (_stmt.getLong(34)));
            final String _tmp;
            if (_stmt.isNull(35)) {
              _tmp = null;
            } else {
              _tmp = _stmt.Y0(35);
            }
            _tmpRelationInfo.setTitle(_tmp);
            final String _tmp_1;
            if (_stmt.isNull(36)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.Y0(36);
            }
            _tmpRelationInfo.setGender(_tmp_1);
            final String _tmp_2;
            if (_stmt.isNull(37)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.Y0(37);
            }
            _tmpRelationInfo.setAvatar(_tmp_2);
            final String _tmp_3;
            if (_stmt.isNull(38)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.Y0(38);
            }
            _tmpRelationInfo.setAge(_tmp_3);
            final String _tmp_4;
            if (_stmt.isNull(39)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.Y0(39);
            }
            _tmpRelationInfo.setDistance(_tmp_4);
            final String _tmp_5;
            if (_stmt.isNull(40)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.Y0(40);
            }
            _tmpRelationInfo.setCountryName(_tmp_5);
            final String _tmp_6;
            if (_stmt.isNull(41)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _stmt.Y0(41);
            }
            _tmpRelationInfo.setCountryFlag(_tmp_6);
          } else {
            _tmpRelationInfo = null;
          }
          final VoiceCallInvite _tmpCallInvite;
          if (!(_stmt.isNull(42) && _stmt.isNull(43) && _stmt.isNull(44))) {
            _tmpCallInvite = new VoiceCallInvite();
            final String _tmp_7;
            if (_stmt.isNull(42)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _stmt.Y0(42);
            }
            _tmpCallInvite.setTitle(_tmp_7);
            final String _tmp_8;
            if (_stmt.isNull(43)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.Y0(43);
            }
            _tmpCallInvite.setDesc(_tmp_8);
            final String _tmp_9;
            if (_stmt.isNull(44)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.Y0(44);
            }
            _tmpCallInvite.setAvatar(_tmp_9);
          } else {
            _tmpCallInvite = null;
          }
          final TaskInfoData _tmpTaskInfo;
          if (!(_stmt.isNull(45) && _stmt.isNull(46) && _stmt.isNull(47) && _stmt.isNull(48) && _stmt.isNull(49) && _stmt.isNull(50) && _stmt.isNull(51))) {
            // TaskInfoData takes every value in its constructor, so all seven columns are read
            // before it is built. The arguments must stay in the constructor's parameter order.
            final String _tmpIcon;
            if (_stmt.isNull(45)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _stmt.Y0(45);
            }
            final String _tmpTitle;
            if (_stmt.isNull(46)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.Y0(46);
            }
            final int _tmpButtonType;
            _tmpButtonType = (int) (_stmt.getLong(47));
            final String _tmpButtonText;
            if (_stmt.isNull(48)) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _stmt.Y0(48);
            }
            final String _tmpButtonTextColor;
            if (_stmt.isNull(49)) {
              _tmpButtonTextColor = null;
            } else {
              _tmpButtonTextColor = _stmt.Y0(49);
            }
            final String _tmpButtonBgColor;
            if (_stmt.isNull(50)) {
              _tmpButtonBgColor = null;
            } else {
              _tmpButtonBgColor = _stmt.Y0(50);
            }
            final String _tmpGiftId;
            if (_stmt.isNull(51)) {
              _tmpGiftId = null;
            } else {
              _tmpGiftId = _stmt.Y0(51);
            }
            _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
          } else {
            _tmpTaskInfo = null;
          }
          final ReceiveGiftData _tmpReceiveGift;
          if (!(_stmt.isNull(52) && _stmt.isNull(53) && _stmt.isNull(54) && _stmt.isNull(55) && _stmt.isNull(56))) {
            // ReceiveGiftData is also built through its constructor. All five values are read
            // first and passed in column order.
            final String _tmpGiftId_1;
            if (_stmt.isNull(52)) {
              _tmpGiftId_1 = null;
            } else {
              _tmpGiftId_1 = _stmt.Y0(52);
            }
            final String _tmpGiftIcon;
            if (_stmt.isNull(53)) {
              _tmpGiftIcon = null;
            } else {
              _tmpGiftIcon = _stmt.Y0(53);
            }
            final String _tmpEffectId;
            if (_stmt.isNull(54)) {
              _tmpEffectId = null;
            } else {
              _tmpEffectId = _stmt.Y0(54);
            }
            final String _tmpCrystalValue;
            if (_stmt.isNull(55)) {
              _tmpCrystalValue = null;
            } else {
              _tmpCrystalValue = _stmt.Y0(55);
            }
            final String _tmpCrystalVisibleUid;
            if (_stmt.isNull(56)) {
              _tmpCrystalVisibleUid = null;
            } else {
              _tmpCrystalVisibleUid = _stmt.Y0(56);
            }
            _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
          } else {
            _tmpReceiveGift = null;
          }
          // tb_im's own columns start at index 57. The item is created only after every payload
          // has been read.
          _item = new TableIMData();
          if (_stmt.isNull(57)) {
            _item.id = null;
          } else {
            _item.id = _stmt.Y0(57);
          }
          if (_stmt.isNull(58)) {
            _item.groupId = null;
          } else {
            _item.groupId = _stmt.Y0(58);
          }
          _item.time = _stmt.getLong(59);
          if (_stmt.isNull(60)) {
            _item.from = null;
          } else {
            _item.from = _stmt.Y0(60);
          }
          if (_stmt.isNull(61)) {
            _item.to = null;
          } else {
            _item.to = _stmt.Y0(61);
          }
          _item.sendState = (int) (_stmt.getLong(62));
          _item.type = (int) (_stmt.getLong(63));
          // chatType is read as text onto the item, even though the filters in this class compare
          // the column with 1.
          if (_stmt.isNull(64)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.Y0(64);
          }
          if (_stmt.isNull(65)) {
            _item.unSupportStringJson = null;
          } else {
            _item.unSupportStringJson = _stmt.Y0(65);
          }
          // The notice column is stored in noticeString. The field name differs from the column
          // name.
          if (_stmt.isNull(66)) {
            _item.noticeString = null;
          } else {
            _item.noticeString = _stmt.Y0(66);
          }
          _item.busType = (int) (_stmt.getLong(67));
          // Payloads are attached last, and any left null above stay null on the item.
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
        _stmt.close();
      }
    });
  }

  /**
   * queryMessagesBefore takes before first and userId second, unlike this method's own parameter
   * order. Keep the two in step when editing either one.
   */
  @Override
  public List<TableIMData> getMessagesBefore(String userId, int chatType, long before) {
    return DBUtil.c(database, true, true, (_connection) -> queryMessagesBefore(before, userId, chatType, _connection));
  }

  /**
   * queryMessagesAfter uses the same argument order as queryMessagesBefore, with after first.
   */
  @Override
  public List<TableIMData> getMessagesAfter(String userId, int chatType, long after) {
    return DBUtil.c(database, true, true, (_connection) -> queryMessagesAfter(after, userId, chatType, _connection));
  }

  @Override
  public TableIMData getMessage(String id) {
    return DBUtil.c(database, true, false, (_connection) -> queryMessage(id, _connection));
  }

  @Override
  public List<TableIMData> getMessagesPage(String userId, int size) {
    return DBUtil.c(database, true, true, (_connection) -> queryMessagesPage(userId, size, _connection));
  }

  @Override
  public List<TableIMData> getMessagesRange(String userId, int from,
      int to) {
    return DBUtil.c(database, true, true, (_connection) -> queryMessagesRange(userId, from, to, _connection));
  }

  @Override
  public List<TableIMData> getRecentMessages(String userId, int limit) {
    return DBUtil.c(database, true, true, (_connection) -> queryRecentMessages(userId, limit, _connection));
  }

  @Override
  public List<TableIMData> getUnreadMessages(String userId, int limit) {
    return DBUtil.c(database, true, true, (_connection) -> queryUnreadMessages(userId, limit, _connection));
  }

  /**
   * infos is passed on as given, so an empty varargs call still reaches insertAll.
   */
  @Override
  public void insertMessages(final TableIMData... infos) {
    DBUtil.c(database, false, true, (_connection) -> insertAll(infos, _connection));
  }

  /**
   * Only image_imageID changes, and the other image columns keep their values. Because the image
   * block is built when any of its columns is non-null, setting imageUrl on a row that had no
   * image data makes a DataImage appear on the next read. Its w and h then come from whatever
   * those columns hold.
   */
  @Override
  public void updateMessageContent(final String id,
      final String imageUrl) {
    DBUtil.c(database, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.s1("UPDATE tb_im SET image_imageID=? WHERE `id`=? ");
      try {
        int _argIndex = 1;
        if (imageUrl == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, imageUrl);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, id);
        }
        _stmt.p1();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Writes notice and also forces type to 3 in the same statement, so the row's type changes even
   * when notice is null. The binding order is notice, then id.
   */
  @Override
  public void updateMessageState(final String id, final String notice) {
    DBUtil.c(database, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.s1("UPDATE tb_im SET notice=? , type=3 WHERE `id`=?");
      try {
        int _argIndex = 1;
        if (notice == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, notice);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, id);
        }
        _stmt.p1();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Changes only sendState. time and the content columns stay as they are.
   */
  @Override
  public void updateMessageStatus(final String id, final int state) {
    DBUtil.c(database, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.s1("UPDATE tb_im SET sendState=? WHERE `id`=? ");
      try {
        int _argIndex = 1;
        _stmt.g(_argIndex, state);
        _argIndex = 2;
        if (id == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, id);
        }
        _stmt.p1();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Sets sendState and time in one statement, so both change together. The binding order is state,
   * time, id.
   */
  @Override
  public void updateMessageTime(final String id, final int state, final long time) {
    DBUtil.c(database, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.s1("UPDATE tb_im SET sendState=? , time=? WHERE `id`=? ");
      try {
        int _argIndex = 1;
        _stmt.g(_argIndex, state);
        _argIndex = 2;
        _stmt.g(_argIndex, time);
        _argIndex = 3;
        if (id == null) {
          _stmt.i(_argIndex);
        } else {
          _stmt.L(_argIndex, id);
        }
        _stmt.p1();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * No row is removed. The statement only sets sendState to 1 for the row whose id matches
   * clickMessageId. Unlike the other writes, this one uses an anonymous Function1 and returns
   * null.
   */
  @Override
  public void clearMessage(final String clickMessageId) {
    DBUtil.c(database, false, true, new Function1<SQLiteConnection, Void>() {
      @Override
      public Void invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.s1("UPDATE tb_im  SET sendState=1 WHERE `id`=?");
        try {
          int _argIndex = 1;
          if (clickMessageId == null) {
            _stmt.i(_argIndex);
          } else {
            _stmt.L(_argIndex, clickMessageId);
          }
          _stmt.p1();
          return null;
        } finally {
          _stmt.close();
        }
      }
    });
  }
}
