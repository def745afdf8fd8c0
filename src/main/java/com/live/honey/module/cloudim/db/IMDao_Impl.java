package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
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

// Holds the database handle and the statement adapters that write, delete and update
// rows of the IM message table.
public final class IMDao_Impl extends IMDao {
  /**
   * Kept so the adapters and the rest of the DAO work against one database instance. Nothing in
   * this constructor opens or queries it.
   */
  public final RoomDatabase __db;

  /**
   * Writes one row per entity. Any existing row that conflicts with the new one is replaced, not
   * kept.
   */
  public final EntityInsertAdapter<TableIMData> __insertAdapterOfTableIMData;

  /**
   * Removes rows by `id` alone. Every other field of the entity is ignored.
   */
  public final EntityDeleteOrUpdateAdapter<TableIMData> __deleteAdapterOfTableIMData;

  /**
   * Rewrites every column of the row whose `id` matches the entity's. It binds one more parameter
   * than the insert adapter.
   */
  public final EntityDeleteOrUpdateAdapter<TableIMData> __updateAdapterOfTableIMData;

  /**
   * All three adapters are built once here and share the same column-to-index layout. The SQL text
   * and the bind order must change together.
   */
  public IMDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder indices run 1 to 68 in the column order of the INSERT text. Top-level fields use
    // 1–11, text 12, image 13–16, audio 17–19, moments 20–25, telephone 26–27, activity 28–32,
    // superLike 33–38, activity2 39–45, relationInfo 46–53, callInvite 54–56, taskInfo 57–63 and
    // receiveGift 64–68.
    this.__insertAdapterOfTableIMData = new EntityInsertAdapter<TableIMData>() {
      @Override
      @NonNull
      public String createQuery() {
        // Every column name is back-quoted so that keyword names such as `from` and `to` parse as
        // identifiers. OR REPLACE deletes any row that clashes on a uniqueness constraint before
        // the new one goes in, so a repeated message overwrites the old row rather than failing.
        // The 68 columns must match the 68 question marks. Adding a field means adding a name, a
        // placeholder and a bind call at the same position.
        return "INSERT OR REPLACE INTO `tb_im` (`id`,`groupId`,`time`,`from`,`to`,`sendState`,`type`,`chatType`,`unSupportStringJson`,`notice`,`busType`,`text_text`,`image_imageID`,`image_thumb`,`image_w`,`image_h`,`audio_text`,`audio_audioId`,`audio_during`,`moments_type`,`moments_imageID`,`moments_text`,`moments_time`,`moments_feedID`,`moments_icon`,`telephone_type`,`telephone_duration`,`activity_imageID`,`activity_title`,`activity_subTitle`,`activity_subType`,`activity_mgoto`,`superLike_imageID`,`superLike_content`,`superLike_outerContent`,`superLike_needAnimat`,`superLike_animatType`,`superLike_hasExpired`,`activity2_avatar`,`activity2_title`,`activity2_icon`,`activity2_content`,`activity2_backgroundUrl`,`activity2_buttonText`,`activity2_action`,`relationInfo_busType`,`relationInfo_title`,`relationInfo_gender`,`relationInfo_avatar`,`relationInfo_age`,`relationInfo_distance`,`relationInfo_countryName`,`relationInfo_countryFlag`,`callInvite_title`,`callInvite_desc`,`callInvite_avatar`,`taskInfo_icon`,`taskInfo_title`,`taskInfo_buttonType`,`taskInfo_buttonText`,`taskInfo_buttonTextColor`,`taskInfo_buttonBgColor`,`taskInfo_giftId`,`receiveGift_giftId`,`receiveGift_giftIcon`,`receiveGift_effectId`,`receiveGift_crystalValue`,`receiveGift_crystalVisibleUid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every index from 1 to 68 is bound on every call, including when a nested object is absent.
      // SQLite keeps earlier bindings across a statement reset, so a skipped index could carry a
      // value from the previously written entity into this row.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableIMData entity) {
        // Text fields bind SQL NULL rather than an empty string, so a missing value stays
        // distinguishable from "" when read back.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.groupId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.groupId);
        }
        // Primitive fields have no null case and are written as they are, so a zero time is stored
        // as 0, not NULL.
        statement.bindLong(3, entity.time);
        if (entity.from == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.from);
        }
        if (entity.to == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.to);
        }
        statement.bindLong(6, entity.sendState);
        statement.bindLong(7, entity.type);
        if (entity.chatType == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.chatType);
        }
        if (entity.unSupportStringJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.unSupportStringJson);
        }
        // The Java field `noticeString` is stored in the column `notice`. The names differ, so
        // renaming either side alone breaks the mapping.
        if (entity.noticeString == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.noticeString);
        }
        statement.bindLong(11, entity.busType);
        // Each nested object is flattened into columns prefixed with its own name, for example
        // `text_text` and `image_w`. When the object itself is null, all of its columns are
        // written as NULL.
        final DataText _tmpText = entity.text;
        if (_tmpText != null) {
          if (_tmpText.text == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpText.text);
          }
        } else {
          statement.bindNull(12);
        }
        final DataImage _tmpImage = entity.image;
        if (_tmpImage != null) {
          if (_tmpImage.imageID == null) {
            statement.bindNull(13);
          } else {
            statement.bindText(13, _tmpImage.imageID);
          }
          if (_tmpImage.thumb == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmpImage.thumb);
          }
          // Width and height are primitives. With an image present they are always stored, even as
          // 0. Only a missing image makes them NULL.
          statement.bindLong(15, _tmpImage.w);
          statement.bindLong(16, _tmpImage.h);
        } else {
          // Binding NULL to the numeric columns as well lets a reader tell "no image" (NULL) apart
          // from "image with zero size" (0).
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // Same rule as the image block. `audio_during` holds the number only while an audio object
        // is attached.
        final DataAudio _tmpAudio = entity.audio;
        if (_tmpAudio != null) {
          if (_tmpAudio.text == null) {
            statement.bindNull(17);
          } else {
            statement.bindText(17, _tmpAudio.text);
          }
          if (_tmpAudio.audioId == null) {
            statement.bindNull(18);
          } else {
            statement.bindText(18, _tmpAudio.audioId);
          }
          statement.bindLong(19, _tmpAudio.during);
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // `moments_type` and `moments_time` are numeric. They are NULL only when the whole moments
        // object is absent.
        final DataMoments _tmpMoments = entity.moments;
        if (_tmpMoments != null) {
          statement.bindLong(20, _tmpMoments.type);
          if (_tmpMoments.imageID == null) {
            statement.bindNull(21);
          } else {
            statement.bindText(21, _tmpMoments.imageID);
          }
          if (_tmpMoments.text == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmpMoments.text);
          }
          statement.bindLong(23, _tmpMoments.time);
          if (_tmpMoments.feedID == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, _tmpMoments.feedID);
          }
          if (_tmpMoments.icon == null) {
            statement.bindNull(25);
          } else {
            statement.bindText(25, _tmpMoments.icon);
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Both telephone columns are numeric, so this block never writes text. NULL appears in
        // both together or in neither.
        final DataTelephone _tmpTelephone = entity.telephone;
        if (_tmpTelephone != null) {
          statement.bindLong(26, _tmpTelephone.type);
          statement.bindLong(27, _tmpTelephone.duration);
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
        }
        // `activity_subType` is the only numeric column of this group. The four text columns can
        // be NULL individually while an activity is present.
        final DataActivity _tmpActivity = entity.activity;
        if (_tmpActivity != null) {
          if (_tmpActivity.imageID == null) {
            statement.bindNull(28);
          } else {
            statement.bindText(28, _tmpActivity.imageID);
          }
          if (_tmpActivity.title == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, _tmpActivity.title);
          }
          if (_tmpActivity.subTitle == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpActivity.subTitle);
          }
          statement.bindLong(31, _tmpActivity.subType);
          if (_tmpActivity.mgoto == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, _tmpActivity.mgoto);
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        // The three numeric superLike columns, 36 to 38, are always bound from the object when it
        // exists. Only the three text columns can be NULL on their own.
        final DataSuperLike _tmpSuperLike = entity.superLike;
        if (_tmpSuperLike != null) {
          if (_tmpSuperLike.imageID == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, _tmpSuperLike.imageID);
          }
          if (_tmpSuperLike.content == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmpSuperLike.content);
          }
          if (_tmpSuperLike.outerContent == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmpSuperLike.outerContent);
          }
          statement.bindLong(36, _tmpSuperLike.needAnimat);
          statement.bindLong(37, _tmpSuperLike.animatType);
          statement.bindLong(38, _tmpSuperLike.hasExpired);
        } else {
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        // All seven activity2 columns are text. With the object present, each one is NULL only if
        // its own field is.
        final DataActivity2 _tmpActivity2 = entity.activity2;
        if (_tmpActivity2 != null) {
          if (_tmpActivity2.avatar == null) {
            statement.bindNull(39);
          } else {
            statement.bindText(39, _tmpActivity2.avatar);
          }
          if (_tmpActivity2.title == null) {
            statement.bindNull(40);
          } else {
            statement.bindText(40, _tmpActivity2.title);
          }
          if (_tmpActivity2.icon == null) {
            statement.bindNull(41);
          } else {
            statement.bindText(41, _tmpActivity2.icon);
          }
          if (_tmpActivity2.content == null) {
            statement.bindNull(42);
          } else {
            statement.bindText(42, _tmpActivity2.content);
          }
          if (_tmpActivity2.backgroundUrl == null) {
            statement.bindNull(43);
          } else {
            statement.bindText(43, _tmpActivity2.backgroundUrl);
          }
          if (_tmpActivity2.buttonText == null) {
            statement.bindNull(44);
          } else {
            statement.bindText(44, _tmpActivity2.buttonText);
          }
          if (_tmpActivity2.action == null) {
            statement.bindNull(45);
          } else {
            statement.bindText(45, _tmpActivity2.action);
          }
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
        // This group is read through getters rather than fields. Each text getter is called once
        // for the null test and again for the value.
        final RelationInfo _tmpRelationInfo = entity.relationInfo;
        if (_tmpRelationInfo != null) {
          // Business type is numeric and is written even when it is 0. Its column is NULL only
          // with no relation info.
          statement.bindLong(46, _tmpRelationInfo.getBusType());
          if (_tmpRelationInfo.getTitle() == null) {
            statement.bindNull(47);
          } else {
            statement.bindText(47, _tmpRelationInfo.getTitle());
          }
          if (_tmpRelationInfo.getGender() == null) {
            statement.bindNull(48);
          } else {
            statement.bindText(48, _tmpRelationInfo.getGender());
          }
          if (_tmpRelationInfo.getAvatar() == null) {
            statement.bindNull(49);
          } else {
            statement.bindText(49, _tmpRelationInfo.getAvatar());
          }
          if (_tmpRelationInfo.getAge() == null) {
            statement.bindNull(50);
          } else {
            statement.bindText(50, _tmpRelationInfo.getAge());
          }
          if (_tmpRelationInfo.getDistance() == null) {
            statement.bindNull(51);
          } else {
            statement.bindText(51, _tmpRelationInfo.getDistance());
          }
          if (_tmpRelationInfo.getCountryName() == null) {
            statement.bindNull(52);
          } else {
            statement.bindText(52, _tmpRelationInfo.getCountryName());
          }
          if (_tmpRelationInfo.getCountryFlag() == null) {
            statement.bindNull(53);
          } else {
            statement.bindText(53, _tmpRelationInfo.getCountryFlag());
          }
        } else {
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
        }
        // Three text columns. Each is NULL when the invite is absent or its own value is missing.
        final VoiceCallInvite _tmpCallInvite = entity.callInvite;
        if (_tmpCallInvite != null) {
          if (_tmpCallInvite.getTitle() == null) {
            statement.bindNull(54);
          } else {
            statement.bindText(54, _tmpCallInvite.getTitle());
          }
          if (_tmpCallInvite.getDesc() == null) {
            statement.bindNull(55);
          } else {
            statement.bindText(55, _tmpCallInvite.getDesc());
          }
          if (_tmpCallInvite.getAvatar() == null) {
            statement.bindNull(56);
          } else {
            statement.bindText(56, _tmpCallInvite.getAvatar());
          }
        } else {
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
        }
        // `taskInfo_buttonType`, index 59, is the only numeric column of the group. The colour
        // columns are stored as text, exactly as supplied.
        final TaskInfoData _tmpTaskInfo = entity.taskInfo;
        if (_tmpTaskInfo != null) {
          if (_tmpTaskInfo.getIcon() == null) {
            statement.bindNull(57);
          } else {
            statement.bindText(57, _tmpTaskInfo.getIcon());
          }
          if (_tmpTaskInfo.getTitle() == null) {
            statement.bindNull(58);
          } else {
            statement.bindText(58, _tmpTaskInfo.getTitle());
          }
          statement.bindLong(59, _tmpTaskInfo.getButtonType());
          if (_tmpTaskInfo.getButtonText() == null) {
            statement.bindNull(60);
          } else {
            statement.bindText(60, _tmpTaskInfo.getButtonText());
          }
          if (_tmpTaskInfo.getButtonTextColor() == null) {
            statement.bindNull(61);
          } else {
            statement.bindText(61, _tmpTaskInfo.getButtonTextColor());
          }
          if (_tmpTaskInfo.getButtonBgColor() == null) {
            statement.bindNull(62);
          } else {
            statement.bindText(62, _tmpTaskInfo.getButtonBgColor());
          }
          if (_tmpTaskInfo.getGiftId() == null) {
            statement.bindNull(63);
          } else {
            statement.bindText(63, _tmpTaskInfo.getGiftId());
          }
        } else {
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
        // The gift group closes the list at index 68. The update statement's WHERE placeholder
        // follows it at 69.
        final ReceiveGiftData _tmpReceiveGift = entity.receiveGift;
        if (_tmpReceiveGift != null) {
          if (_tmpReceiveGift.getGiftId() == null) {
            statement.bindNull(64);
          } else {
            statement.bindText(64, _tmpReceiveGift.getGiftId());
          }
          if (_tmpReceiveGift.getGiftIcon() == null) {
            statement.bindNull(65);
          } else {
            statement.bindText(65, _tmpReceiveGift.getGiftIcon());
          }
          if (_tmpReceiveGift.getEffectId() == null) {
            statement.bindNull(66);
          } else {
            statement.bindText(66, _tmpReceiveGift.getEffectId());
          }
          if (_tmpReceiveGift.getCrystalValue() == null) {
            statement.bindNull(67);
          } else {
            statement.bindText(67, _tmpReceiveGift.getCrystalValue());
          }
          if (_tmpReceiveGift.getCrystalVisibleUid() == null) {
            statement.bindNull(68);
          } else {
            statement.bindText(68, _tmpReceiveGift.getCrystalVisibleUid());
          }
        } else {
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
        }
      }
    };
    // Deletes exactly the rows whose `id` equals the entity's. An entity with no matching row
    // deletes nothing.
    this.__deleteAdapterOfTableIMData = new EntityDeleteOrUpdateAdapter<TableIMData>() {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL id never matches, because `NULL = NULL` is not true in SQL. Deleting an entity
        // whose id is null removes no row.
        return "DELETE FROM `tb_im` WHERE `id` = ?";
      }

      // Only index 1 exists in this statement, so only the id is bound.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableIMData entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
      }
    };
    // The SET list reuses the insert layout for indices 1 to 68. The key used to find the row is
    // bound separately at 69.
    this.__updateAdapterOfTableIMData = new EntityDeleteOrUpdateAdapter<TableIMData>() {
      @Override
      @NonNull
      public String createQuery() {
        // `id` is both assigned and matched. Binding the same value at 1 and 69 leaves the key
        // unchanged. OR REPLACE means that if the new values clash with a uniqueness constraint
        // held by a different row, that other row is removed and the update goes ahead. A row with
        // no matching id is not created.
        return "UPDATE OR REPLACE `tb_im` SET `id` = ?,`groupId` = ?,`time` = ?,`from` = ?,`to` = ?,`sendState` = ?,`type` = ?,`chatType` = ?,`unSupportStringJson` = ?,`notice` = ?,`busType` = ?,`text_text` = ?,`image_imageID` = ?,`image_thumb` = ?,`image_w` = ?,`image_h` = ?,`audio_text` = ?,`audio_audioId` = ?,`audio_during` = ?,`moments_type` = ?,`moments_imageID` = ?,`moments_text` = ?,`moments_time` = ?,`moments_feedID` = ?,`moments_icon` = ?,`telephone_type` = ?,`telephone_duration` = ?,`activity_imageID` = ?,`activity_title` = ?,`activity_subTitle` = ?,`activity_subType` = ?,`activity_mgoto` = ?,`superLike_imageID` = ?,`superLike_content` = ?,`superLike_outerContent` = ?,`superLike_needAnimat` = ?,`superLike_animatType` = ?,`superLike_hasExpired` = ?,`activity2_avatar` = ?,`activity2_title` = ?,`activity2_icon` = ?,`activity2_content` = ?,`activity2_backgroundUrl` = ?,`activity2_buttonText` = ?,`activity2_action` = ?,`relationInfo_busType` = ?,`relationInfo_title` = ?,`relationInfo_gender` = ?,`relationInfo_avatar` = ?,`relationInfo_age` = ?,`relationInfo_distance` = ?,`relationInfo_countryName` = ?,`relationInfo_countryFlag` = ?,`callInvite_title` = ?,`callInvite_desc` = ?,`callInvite_avatar` = ?,`taskInfo_icon` = ?,`taskInfo_title` = ?,`taskInfo_buttonType` = ?,`taskInfo_buttonText` = ?,`taskInfo_buttonTextColor` = ?,`taskInfo_buttonBgColor` = ?,`taskInfo_giftId` = ?,`receiveGift_giftId` = ?,`receiveGift_giftIcon` = ?,`receiveGift_effectId` = ?,`receiveGift_crystalValue` = ?,`receiveGift_crystalVisibleUid` = ? WHERE `id` = ?";
      }

      // Indices 1 to 68 must be bound exactly as in the insert adapter. The whole row is
      // rewritten, so any field left null or zero in the entity overwrites the stored value.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableIMData entity) {
        // Index 1 sets the new key value. It comes from the same field as the lookup key bound at
        // the end.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        if (entity.groupId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.groupId);
        }
        statement.bindLong(3, entity.time);
        if (entity.from == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.from);
        }
        if (entity.to == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.to);
        }
        statement.bindLong(6, entity.sendState);
        statement.bindLong(7, entity.type);
        if (entity.chatType == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.chatType);
        }
        if (entity.unSupportStringJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.unSupportStringJson);
        }
        if (entity.noticeString == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.noticeString);
        }
        statement.bindLong(11, entity.busType);
        final DataText _tmpText = entity.text;
        if (_tmpText != null) {
          if (_tmpText.text == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpText.text);
          }
        } else {
          statement.bindNull(12);
        }
        final DataImage _tmpImage = entity.image;
        if (_tmpImage != null) {
          if (_tmpImage.imageID == null) {
            statement.bindNull(13);
          } else {
            statement.bindText(13, _tmpImage.imageID);
          }
          if (_tmpImage.thumb == null) {
            statement.bindNull(14);
          } else {
            statement.bindText(14, _tmpImage.thumb);
          }
          statement.bindLong(15, _tmpImage.w);
          statement.bindLong(16, _tmpImage.h);
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        final DataAudio _tmpAudio = entity.audio;
        if (_tmpAudio != null) {
          if (_tmpAudio.text == null) {
            statement.bindNull(17);
          } else {
            statement.bindText(17, _tmpAudio.text);
          }
          if (_tmpAudio.audioId == null) {
            statement.bindNull(18);
          } else {
            statement.bindText(18, _tmpAudio.audioId);
          }
          statement.bindLong(19, _tmpAudio.during);
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        final DataMoments _tmpMoments = entity.moments;
        if (_tmpMoments != null) {
          statement.bindLong(20, _tmpMoments.type);
          if (_tmpMoments.imageID == null) {
            statement.bindNull(21);
          } else {
            statement.bindText(21, _tmpMoments.imageID);
          }
          if (_tmpMoments.text == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmpMoments.text);
          }
          statement.bindLong(23, _tmpMoments.time);
          if (_tmpMoments.feedID == null) {
            statement.bindNull(24);
          } else {
            statement.bindText(24, _tmpMoments.feedID);
          }
          if (_tmpMoments.icon == null) {
            statement.bindNull(25);
          } else {
            statement.bindText(25, _tmpMoments.icon);
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        final DataTelephone _tmpTelephone = entity.telephone;
        if (_tmpTelephone != null) {
          statement.bindLong(26, _tmpTelephone.type);
          statement.bindLong(27, _tmpTelephone.duration);
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
        }
        final DataActivity _tmpActivity = entity.activity;
        if (_tmpActivity != null) {
          if (_tmpActivity.imageID == null) {
            statement.bindNull(28);
          } else {
            statement.bindText(28, _tmpActivity.imageID);
          }
          if (_tmpActivity.title == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, _tmpActivity.title);
          }
          if (_tmpActivity.subTitle == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpActivity.subTitle);
          }
          statement.bindLong(31, _tmpActivity.subType);
          if (_tmpActivity.mgoto == null) {
            statement.bindNull(32);
          } else {
            statement.bindText(32, _tmpActivity.mgoto);
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        final DataSuperLike _tmpSuperLike = entity.superLike;
        if (_tmpSuperLike != null) {
          if (_tmpSuperLike.imageID == null) {
            statement.bindNull(33);
          } else {
            statement.bindText(33, _tmpSuperLike.imageID);
          }
          if (_tmpSuperLike.content == null) {
            statement.bindNull(34);
          } else {
            statement.bindText(34, _tmpSuperLike.content);
          }
          if (_tmpSuperLike.outerContent == null) {
            statement.bindNull(35);
          } else {
            statement.bindText(35, _tmpSuperLike.outerContent);
          }
          statement.bindLong(36, _tmpSuperLike.needAnimat);
          statement.bindLong(37, _tmpSuperLike.animatType);
          statement.bindLong(38, _tmpSuperLike.hasExpired);
        } else {
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        final DataActivity2 _tmpActivity2 = entity.activity2;
        if (_tmpActivity2 != null) {
          if (_tmpActivity2.avatar == null) {
            statement.bindNull(39);
          } else {
            statement.bindText(39, _tmpActivity2.avatar);
          }
          if (_tmpActivity2.title == null) {
            statement.bindNull(40);
          } else {
            statement.bindText(40, _tmpActivity2.title);
          }
          if (_tmpActivity2.icon == null) {
            statement.bindNull(41);
          } else {
            statement.bindText(41, _tmpActivity2.icon);
          }
          if (_tmpActivity2.content == null) {
            statement.bindNull(42);
          } else {
            statement.bindText(42, _tmpActivity2.content);
          }
          if (_tmpActivity2.backgroundUrl == null) {
            statement.bindNull(43);
          } else {
            statement.bindText(43, _tmpActivity2.backgroundUrl);
          }
          if (_tmpActivity2.buttonText == null) {
            statement.bindNull(44);
          } else {
            statement.bindText(44, _tmpActivity2.buttonText);
          }
          if (_tmpActivity2.action == null) {
            statement.bindNull(45);
          } else {
            statement.bindText(45, _tmpActivity2.action);
          }
        } else {
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
        final RelationInfo _tmpRelationInfo = entity.relationInfo;
        if (_tmpRelationInfo != null) {
          statement.bindLong(46, _tmpRelationInfo.getBusType());
          if (_tmpRelationInfo.getTitle() == null) {
            statement.bindNull(47);
          } else {
            statement.bindText(47, _tmpRelationInfo.getTitle());
          }
          if (_tmpRelationInfo.getGender() == null) {
            statement.bindNull(48);
          } else {
            statement.bindText(48, _tmpRelationInfo.getGender());
          }
          if (_tmpRelationInfo.getAvatar() == null) {
            statement.bindNull(49);
          } else {
            statement.bindText(49, _tmpRelationInfo.getAvatar());
          }
          if (_tmpRelationInfo.getAge() == null) {
            statement.bindNull(50);
          } else {
            statement.bindText(50, _tmpRelationInfo.getAge());
          }
          if (_tmpRelationInfo.getDistance() == null) {
            statement.bindNull(51);
          } else {
            statement.bindText(51, _tmpRelationInfo.getDistance());
          }
          if (_tmpRelationInfo.getCountryName() == null) {
            statement.bindNull(52);
          } else {
            statement.bindText(52, _tmpRelationInfo.getCountryName());
          }
          if (_tmpRelationInfo.getCountryFlag() == null) {
            statement.bindNull(53);
          } else {
            statement.bindText(53, _tmpRelationInfo.getCountryFlag());
          }
        } else {
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
        }
        final VoiceCallInvite _tmpCallInvite = entity.callInvite;
        if (_tmpCallInvite != null) {
          if (_tmpCallInvite.getTitle() == null) {
            statement.bindNull(54);
          } else {
            statement.bindText(54, _tmpCallInvite.getTitle());
          }
          if (_tmpCallInvite.getDesc() == null) {
            statement.bindNull(55);
          } else {
            statement.bindText(55, _tmpCallInvite.getDesc());
          }
          if (_tmpCallInvite.getAvatar() == null) {
            statement.bindNull(56);
          } else {
            statement.bindText(56, _tmpCallInvite.getAvatar());
          }
        } else {
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
        }
        final TaskInfoData _tmpTaskInfo = entity.taskInfo;
        if (_tmpTaskInfo != null) {
          if (_tmpTaskInfo.getIcon() == null) {
            statement.bindNull(57);
          } else {
            statement.bindText(57, _tmpTaskInfo.getIcon());
          }
          if (_tmpTaskInfo.getTitle() == null) {
            statement.bindNull(58);
          } else {
            statement.bindText(58, _tmpTaskInfo.getTitle());
          }
          statement.bindLong(59, _tmpTaskInfo.getButtonType());
          if (_tmpTaskInfo.getButtonText() == null) {
            statement.bindNull(60);
          } else {
            statement.bindText(60, _tmpTaskInfo.getButtonText());
          }
          if (_tmpTaskInfo.getButtonTextColor() == null) {
            statement.bindNull(61);
          } else {
            statement.bindText(61, _tmpTaskInfo.getButtonTextColor());
          }
          if (_tmpTaskInfo.getButtonBgColor() == null) {
            statement.bindNull(62);
          } else {
            statement.bindText(62, _tmpTaskInfo.getButtonBgColor());
          }
          if (_tmpTaskInfo.getGiftId() == null) {
            statement.bindNull(63);
          } else {
            statement.bindText(63, _tmpTaskInfo.getGiftId());
          }
        } else {
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
        final ReceiveGiftData _tmpReceiveGift = entity.receiveGift;
        if (_tmpReceiveGift != null) {
          if (_tmpReceiveGift.getGiftId() == null) {
            statement.bindNull(64);
          } else {
            statement.bindText(64, _tmpReceiveGift.getGiftId());
          }
          if (_tmpReceiveGift.getGiftIcon() == null) {
            statement.bindNull(65);
          } else {
            statement.bindText(65, _tmpReceiveGift.getGiftIcon());
          }
          if (_tmpReceiveGift.getEffectId() == null) {
            statement.bindNull(66);
          } else {
            statement.bindText(66, _tmpReceiveGift.getEffectId());
          }
          if (_tmpReceiveGift.getCrystalValue() == null) {
            statement.bindNull(67);
          } else {
            statement.bindText(67, _tmpReceiveGift.getCrystalValue());
          }
          if (_tmpReceiveGift.getCrystalVisibleUid() == null) {
            statement.bindNull(68);
          } else {
            statement.bindText(68, _tmpReceiveGift.getCrystalVisibleUid());
          }
        } else {
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
        }
        // WHERE `id` = ?
        if (entity.id == null) {
          // With a null id the WHERE clause matches no row, so the update changes nothing. Index
          // 69 must stay the last placeholder, after all 68 SET values.
          statement.bindNull(69);
        } else {
          statement.bindText(69, entity.id);
        }
      }
    };
  }

}
