/*
 * Stores chat messages in the SQLite table tb_im through Room and turns rows back into TableIMData
 * objects. Each message is flattened into one row: its own columns plus prefixed columns for each
 * optional embedded part (text, image, audio, moments and the rest). Writing binds NULL into every
 * column of an absent part, and reading rebuilds a part only when at least one of its columns is
 * non-null. The static query helpers each take a connection from the caller, prepare one
 * statement, map every row and close the statement in a finally block. The IMDao overrides wrap
 * those helpers, or their own inline SQL, in DBUtil.performBlocking, which picks a read-only or
 * writable connection and a transaction or none.
 */
package com.live.honey.module.cloudim.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.live.honey.bean.im.DataActivity2;
import com.live.honey.bean.im.DataActivity;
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
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Holds the database handle and the statement adapters that write, delete and update
// rows of the IM message table, the queries that read its rows on a caller's connection, and the
// IMDao methods built on them.
@SuppressWarnings({"unchecked", "deprecation"})
public final class IMDao_Impl extends IMDao {
  // Room database that every performBlocking call in the IMDao overrides runs against; the static
  // query helpers never use it and work only on the connection passed to them.
  public final RoomDatabase __db;

  // Writes one full 68-column row per message. It is built once in the constructor and reused by
  // insertAll, so its SQL text and the positions its bind method uses must stay in step, column by
  // column.
  public final EntityInsertAdapter<TableIMData> __insertAdapterOfTableIMData;

  // Removes a row by matching its id column; only the entity's id is bound, so every other field
  // of the entity passed in is ignored.
  public final EntityDeleteOrUpdateAdapter<TableIMData> __deleteAdapterOfTableIMData;

  // Rewrites all 68 columns of the row whose id matches, binding the id a second time as the 69th
  // argument for the WHERE clause.
  public final EntityDeleteOrUpdateAdapter<TableIMData> __updateAdapterOfTableIMData;

  // Builds the three statement adapters from the database handle. The adapters hold only SQL text
  // and bind logic, so building them runs no SQL.
  public IMDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL text and bind fills its placeholders for one
    // entity at a time, in the same order as the column list.
    this.__insertAdapterOfTableIMData = new EntityInsertAdapter<TableIMData>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a unique key such as id
        // before inserting, so inserting a message whose id is already stored overwrites that row
        // instead of failing. The 68 placeholders map one to one onto the 68 listed columns.
        return "INSERT OR REPLACE INTO `tb_im` (`id`,`groupId`,`time`,`from`,`to`,`sendState`,`type`,`chatType`,`unSupportStringJson`,`notice`,`busType`,`text_text`,`image_imageID`,`image_thumb`,`image_w`,`image_h`,`audio_text`,`audio_audioId`,`audio_during`,`moments_type`,`moments_imageID`,`moments_text`,`moments_time`,`moments_feedID`,`moments_icon`,`telephone_type`,`telephone_duration`,`activity_imageID`,`activity_title`,`activity_subTitle`,`activity_subType`,`activity_mgoto`,`superLike_imageID`,`superLike_content`,`superLike_outerContent`,`superLike_needAnimat`,`superLike_animatType`,`superLike_hasExpired`,`activity2_avatar`,`activity2_title`,`activity2_icon`,`activity2_content`,`activity2_backgroundUrl`,`activity2_buttonText`,`activity2_action`,`relationInfo_busType`,`relationInfo_title`,`relationInfo_gender`,`relationInfo_avatar`,`relationInfo_age`,`relationInfo_distance`,`relationInfo_countryName`,`relationInfo_countryFlag`,`callInvite_title`,`callInvite_desc`,`callInvite_avatar`,`taskInfo_icon`,`taskInfo_title`,`taskInfo_buttonType`,`taskInfo_buttonText`,`taskInfo_buttonTextColor`,`taskInfo_buttonBgColor`,`taskInfo_giftId`,`receiveGift_giftId`,`receiveGift_giftIcon`,`receiveGift_effectId`,`receiveGift_crystalValue`,`receiveGift_crystalVisibleUid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by 1-based position: 1 to 11 are the message's own columns, then each embedded part
      // takes a fixed run: text 12, image 13-16, audio 17-19, moments 20-25, telephone 26-27,
      // activity 28-32, superLike 33-38, activity2 39-45, relationInfo 46-53, callInvite 54-56,
      // taskInfo 57-63, receiveGift 64-68.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final TableIMData entity) {
        // bindText takes a String value, so each nullable String goes through bindNull when it is
        // null. The same check guards every text column below.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
        // A null groupId is stored as NULL, and the group queries compare groupId=?, so such a row
        // is matched by none of them.
        if (entity.groupId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.groupId);
        }
        // time is a primitive, so it is bound as an integer and the column is never NULL in a row
        // written here; every time-ordered query and every time cursor reads this value.
        statement.bindLong(3, entity.time);
        // from and to feed the private-chat filters (`from`=? OR `to`=?), so a null in one of them
        // only stops the row from matching on that side.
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
        // sendState and type are primitives bound as integers. Later single-column UPDATEs rewrite
        // them: updateMessageStatus, updateMessageTime, clearMessage and deleteAllMessages change
        // sendState, and updateMessageState changes type.
        statement.bindLong(6, entity.sendState);
        statement.bindLong(7, entity.type);
        // chatType is bound as text; the queries select rows with chatType=1 or chatType=2.
        if (entity.chatType == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.chatType);
        }
        // getUnsupportedMessages selects only rows where unSupportStringJson IS NOT NULL, so
        // binding NULL here keeps the message out of that list.
        if (entity.unSupportStringJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.unSupportStringJson);
        }
        // The field noticeString is stored in the column named notice, and every reader maps that
        // column back to noticeString.
        if (entity.noticeString == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.noticeString);
        }
        // busType closes the run of base columns at position 11; the embedded parts start at 12.
        statement.bindLong(11, entity.busType);
        // A null text part and a text part whose text is null both leave column 12 NULL, so both
        // read back as a null DataText.
        final DataText _tmpText = entity.text;
        if (_tmpText != null) {
          if (_tmpText.text == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpText.text);
          }
        } else {
          // The else branch writes NULL for the part's whole run of columns; readers treat a run
          // made entirely of NULLs as no part at all.
          statement.bindNull(12);
        }
        // When the image part is present, w and h are bound as integers even if imageID and thumb
        // are null. Those two columns are then non-null, so the image part reads back as a
        // DataImage object, never as null.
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
          // w and h are ints widened to the long that bindLong takes, so no value is lost on the
          // way in.
          statement.bindLong(15, _tmpImage.w);
          statement.bindLong(16, _tmpImage.h);
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
        }
        // A present audio part always has a non-null audio_during column because during is bound
        // as a long, so it reads back as an object even if text and audioId are both null.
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
          // An absent audio part writes NULL into positions 17 to 19.
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // moments type and time are primitives bound as integers, so a present moments part always
        // leaves columns 20 and 23 non-null.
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
          // An absent moments part writes NULL into all six of its positions, 20 through 25.
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
        // Both telephone fields are primitives, so a present telephone part is stored with
        // non-null type and duration. Example: type 0 and duration 0 are written as 0 and 0 and
        // read back as a DataTelephone, not as null.
        final DataTelephone _tmpTelephone = entity.telephone;
        if (_tmpTelephone != null) {
          statement.bindLong(26, _tmpTelephone.type);
          statement.bindLong(27, _tmpTelephone.duration);
        } else {
          // An absent telephone part leaves positions 26 and 27 NULL, the only case in which both
          // are NULL.
          statement.bindNull(26);
          statement.bindNull(27);
        }
        // subType is the one integer field of the activity part, bound at position 31; the four
        // text fields around it can each be NULL.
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
          // An absent activity part writes NULL into positions 28 to 32.
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        // needAnimat, animatType and hasExpired are bound as integers, so a present superLike part
        // always has three non-null columns and reads back as an object.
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
          // An absent superLike part writes NULL into positions 33 to 38.
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        // Every activity2 field is text, so a present activity2 whose seven fields are all null is
        // stored as seven NULLs and reads back as a null DataActivity2.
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
          // An absent activity2 part writes NULL into positions 39 to 45.
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
        }
        // RelationInfo exposes getters rather than public fields. Its busType is an int, so a
        // present RelationInfo always leaves column 46 non-null and reads back as an object.
        final RelationInfo _tmpRelationInfo = entity.relationInfo;
        if (_tmpRelationInfo != null) {
          statement.bindLong(46, _tmpRelationInfo.getBusType());
          // Each getter is called twice, once for the null test and once for the value; both calls
          // must return the same value for the bound text to match the test.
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
          // An absent relationInfo part writes NULL into positions 46 to 53.
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
        }
        // VoiceCallInvite has only text fields, so one whose title, desc and avatar are all null
        // is stored as three NULLs and reads back as null.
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
          // An absent callInvite writes NULL into positions 54 to 56.
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
        }
        // taskInfo's buttonType is an int bound at 59, so a present taskInfo always has that
        // column non-null and reads back as a TaskInfoData.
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
          // An absent taskInfo writes NULL into positions 57 to 63.
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
        }
        // Every receiveGift field is text, including crystalValue, so it is stored as text; a part
        // whose five fields are all null reads back as null.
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
          // An absent receiveGift writes NULL into the last five positions, 64 to 68, which
          // completes all 68 placeholders of the INSERT.
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
        }
      }
    };
    // Delete adapter: its single placeholder is the id, so two entities with the same id delete
    // the same row.
    this.__deleteAdapterOfTableIMData = new EntityDeleteOrUpdateAdapter<TableIMData>() {
      @Override
      @NonNull
      public String createQuery() {
        // A null id binds NULL, and id = NULL matches no row in SQL, so deleting an entity without
        // an id removes nothing.
        return "DELETE FROM `tb_im` WHERE `id` = ?";
      }

      // Binds only position 1, because the DELETE has one placeholder.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableIMData entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.id);
        }
      }
    };
    // Update adapter: the SET list repeats the insert's 68 columns in the same order, followed by
    // one WHERE placeholder.
    this.__updateAdapterOfTableIMData = new EntityDeleteOrUpdateAdapter<TableIMData>() {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with another row on a unique key, SQLite
        // removes that other row instead of failing. Setting id to the id the WHERE clause matches
        // leaves the key unchanged.
        return "UPDATE OR REPLACE `tb_im` SET `id` = ?,`groupId` = ?,`time` = ?,`from` = ?,`to` = ?,`sendState` = ?,`type` = ?,`chatType` = ?,`unSupportStringJson` = ?,`notice` = ?,`busType` = ?,`text_text` = ?,`image_imageID` = ?,`image_thumb` = ?,`image_w` = ?,`image_h` = ?,`audio_text` = ?,`audio_audioId` = ?,`audio_during` = ?,`moments_type` = ?,`moments_imageID` = ?,`moments_text` = ?,`moments_time` = ?,`moments_feedID` = ?,`moments_icon` = ?,`telephone_type` = ?,`telephone_duration` = ?,`activity_imageID` = ?,`activity_title` = ?,`activity_subTitle` = ?,`activity_subType` = ?,`activity_mgoto` = ?,`superLike_imageID` = ?,`superLike_content` = ?,`superLike_outerContent` = ?,`superLike_needAnimat` = ?,`superLike_animatType` = ?,`superLike_hasExpired` = ?,`activity2_avatar` = ?,`activity2_title` = ?,`activity2_icon` = ?,`activity2_content` = ?,`activity2_backgroundUrl` = ?,`activity2_buttonText` = ?,`activity2_action` = ?,`relationInfo_busType` = ?,`relationInfo_title` = ?,`relationInfo_gender` = ?,`relationInfo_avatar` = ?,`relationInfo_age` = ?,`relationInfo_distance` = ?,`relationInfo_countryName` = ?,`relationInfo_countryFlag` = ?,`callInvite_title` = ?,`callInvite_desc` = ?,`callInvite_avatar` = ?,`taskInfo_icon` = ?,`taskInfo_title` = ?,`taskInfo_buttonType` = ?,`taskInfo_buttonText` = ?,`taskInfo_buttonTextColor` = ?,`taskInfo_buttonBgColor` = ?,`taskInfo_giftId` = ?,`receiveGift_giftId` = ?,`receiveGift_giftIcon` = ?,`receiveGift_effectId` = ?,`receiveGift_crystalValue` = ?,`receiveGift_crystalVisibleUid` = ? WHERE `id` = ?";
      }

      // Binds positions 1 to 68 exactly as the insert adapter does, then the entity's id again at
      // 69. A change to the column list has to be made in both adapters and in the readers.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, final TableIMData entity) {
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
        // Same integer binding as the insert: time, sendState, type and busType are never written
        // as NULL.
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
        // The text part handling matches the insert: a null part or null text both store NULL at
        // 12.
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
        // Image, audio and the parts after them reuse the insert's positions, so a part rewritten
        // here reads back the same way as one inserted.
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
        // A present telephone part again writes two non-null integers, so an update cannot turn it
        // into a null part on read.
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
        // RelationInfo is read through getters here too; its int busType keeps column 46 non-null
        // whenever the part is present.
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
        // The receiveGift run ends at 68; position 69 below belongs to the WHERE clause, not to a
        // column.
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
          statement.bindNull(69);
        } else {
          statement.bindText(69, entity.id);
        }
      }
    };
  }

  // No type converters are needed: every column is read and written directly as text or an
  // integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads one message by id on the caller's connection and returns null when no row matches. The
  // statement is closed in the finally block even if binding or mapping throws.
  public static TableIMData __findById(final String id, final SQLiteConnection _connection) {
    // SELECT * takes its column order from the table definition, so every index below is looked up
    // by name instead of being fixed.
    final String _sql = "SELECT * FROM tb_im WHERE `id`=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null id binds NULL, which `id`=NULL never matches, so the lookup then returns null.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, id);
      }
      // getColumnIndexOrThrow resolves each name against the result columns once, before any row
      // is stepped, and throws if the result has no column of that name.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
      final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
      final int _columnIndexOfSendState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendState");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
      final int _columnIndexOfUnSupportStringJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unSupportStringJson");
      // The noticeString field is read from the column named notice.
      final int _columnIndexOfNoticeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notice");
      final int _columnIndexOfBusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "busType");
      // Embedded columns are found by their prefixed names, for example image_w for the image
      // part's w field.
      final int _columnIndexOfText_Data_text = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_text");
      final int _columnIndexOfImage_imageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_imageID");
      final int _columnIndexOfImage_thumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_thumb");
      final int _columnIndexOfImage_w = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_w");
      final int _columnIndexOfImage_h = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_h");
      final int _columnIndexOfAudio_text = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_text");
      final int _columnIndexOfAudio_audioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_audioId");
      final int _columnIndexOfAudio_during = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_during");
      final int _columnIndexOfMoments_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_type");
      final int _columnIndexOfMoments_imageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_imageID");
      final int _columnIndexOfMoments_text = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_text");
      final int _columnIndexOfMoments_time = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_time");
      final int _columnIndexOfMoments_feedID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_feedID");
      final int _columnIndexOfMoments_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_icon");
      final int _columnIndexOfTelephone_type = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_type");
      final int _columnIndexOfTelephone_duration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_duration");
      final int _columnIndexOfActivity_imageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_imageID");
      final int _columnIndexOfActivity_title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_title");
      final int _columnIndexOfActivity_subTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subTitle");
      final int _columnIndexOfActivity_subType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subType");
      final int _columnIndexOfActivity_mgoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_mgoto");
      final int _columnIndexOfSuperLike_imageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_imageID");
      final int _columnIndexOfSuperLike_content = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_content");
      final int _columnIndexOfSuperLike_outerContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_outerContent");
      final int _columnIndexOfSuperLike_needAnimat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_needAnimat");
      final int _columnIndexOfSuperLike_animatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_animatType");
      final int _columnIndexOfSuperLike_hasExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_hasExpired");
      final int _columnIndexOfActivity2_avatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_avatar");
      final int _columnIndexOfActivity2_title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_title");
      final int _columnIndexOfActivity2_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_icon");
      final int _columnIndexOfActivity2_content = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_content");
      final int _columnIndexOfActivity2_backgroundUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_backgroundUrl");
      final int _columnIndexOfActivity2_buttonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_buttonText");
      final int _columnIndexOfActivity2_action = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_action");
      final int _columnIndexOfRelationInfo_busType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_busType");
      final int _columnIndexOfRelationInfo_title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_title");
      final int _columnIndexOfRelationInfo_gender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_gender");
      final int _columnIndexOfRelationInfo_avatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_avatar");
      final int _columnIndexOfRelationInfo_age = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_age");
      final int _columnIndexOfRelationInfo_distance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_distance");
      final int _columnIndexOfRelationInfo_countryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryName");
      final int _columnIndexOfRelationInfo_countryFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryFlag");
      final int _columnIndexOfCallInvite_title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_title");
      final int _columnIndexOfCallInvite_desc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_desc");
      final int _columnIndexOfCallInvite_avatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_avatar");
      final int _columnIndexOfTaskInfo_icon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_icon");
      final int _columnIndexOfTaskInfo_title = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_title");
      final int _columnIndexOfTaskInfo_buttonType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonType");
      final int _columnIndexOfTaskInfo_buttonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonText");
      final int _columnIndexOfTaskInfo_buttonTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonTextColor");
      final int _columnIndexOfTaskInfo_buttonBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonBgColor");
      final int _columnIndexOfTaskInfo_giftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_giftId");
      final int _columnIndexOfReceiveGift_giftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftId");
      final int _columnIndexOfReceiveGift_giftIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftIcon");
      final int _columnIndexOfReceiveGift_effectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_effectId");
      final int _columnIndexOfReceiveGift_crystalValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalValue");
      final int _columnIndexOfReceiveGift_crystalVisibleUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalVisibleUid");
      final TableIMData _result;
      // Steps once: a match yields the first row and no match leaves _result null. Rows after the
      // first, if any, are not read.
      if (_stmt.step()) {
        final DataText _tmpText;
        // The text part exists only when its single column text_text is non-null; otherwise the
        // message gets a null text part.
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
        // A part is left null only when every one of its columns is NULL, and one non-null column
        // is enough to build it. Example: image_imageID NULL, image_thumb NULL, image_w 0, image_h
        // 0 gives a DataImage with null strings and a 0 by 0 size.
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
          // Integer columns are read with getLong and narrowed to int, so a stored value outside
          // int range would wrap. A NULL in one of these columns, possible when only the part's
          // text columns are set, reads as 0.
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
          // during is kept as a long, so no narrowing happens for the audio duration.
          _tmpAudio.during = (_stmt.getLong(_columnIndexOfAudio_during));
        }
        final DataMoments _tmpMoments;
        // The moments part is checked across all six columns; only the row whose six moments
        // columns are all NULL gets a null part.
        if (_stmt.isNull(_columnIndexOfMoments_type) && _stmt.isNull(_columnIndexOfMoments_imageID) && _stmt.isNull(_columnIndexOfMoments_text) && _stmt.isNull(_columnIndexOfMoments_time) && _stmt.isNull(_columnIndexOfMoments_feedID) && _stmt.isNull(_columnIndexOfMoments_icon)) {
          _tmpMoments = null;
        } else {
          _tmpMoments = new DataMoments();
          // moments type is narrowed to int while moments time stays a long, matching how the
          // insert bound them.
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
        // telephone type and duration are both primitives in the writer, so for rows written by
        // this class the two columns are NULL together or non-null together.
        if (_stmt.isNull(_columnIndexOfTelephone_type) && _stmt.isNull(_columnIndexOfTelephone_duration)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = new DataTelephone();
          // telephone type is narrowed to int; duration is read as a long.
          _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephone_type));
          _tmpTelephone.duration = (_stmt.getLong(_columnIndexOfTelephone_duration));
        }
        final DataActivity _tmpActivity;
        // The activity part is null only when all five of its columns are NULL.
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
          // subType reads as 0 when its column is NULL but some other activity column is set.
          _tmpActivity.subType = (int) (_stmt.getLong(_columnIndexOfActivity_subType));
          if (_stmt.isNull(_columnIndexOfActivity_mgoto)) {
            _tmpActivity.mgoto = null;
          } else {
            _tmpActivity.mgoto = _stmt.getText(_columnIndexOfActivity_mgoto);
          }
        }
        final DataSuperLike _tmpSuperLike;
        // superLike is null only when all six of its columns are NULL; rows written with a present
        // superLike always have the three integer columns set.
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
          // The three superLike flags are stored as integers and narrowed back to int.
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfSuperLike_needAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfSuperLike_animatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfSuperLike_hasExpired));
        }
        final DataActivity2 _tmpActivity2;
        // activity2 is all text, so it is null here exactly when its seven text columns are all
        // NULL.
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
        // RelationInfo is rebuilt when any of its eight columns holds a value.
        if (_stmt.isNull(_columnIndexOfRelationInfo_busType) && _stmt.isNull(_columnIndexOfRelationInfo_title) && _stmt.isNull(_columnIndexOfRelationInfo_gender) && _stmt.isNull(_columnIndexOfRelationInfo_avatar) && _stmt.isNull(_columnIndexOfRelationInfo_age) && _stmt.isNull(_columnIndexOfRelationInfo_distance) && _stmt.isNull(_columnIndexOfRelationInfo_countryName) && _stmt.isNull(_columnIndexOfRelationInfo_countryFlag)) {
          _tmpRelationInfo = null;
        } else {
          // RelationInfo is created with its no-argument constructor and filled through setters,
          // the counterpart of the getters the writer calls.
          _tmpRelationInfo = new RelationInfo();
          // busType is set first and reads as 0 if its column is NULL but another relationInfo
          // column is set.
          _tmpRelationInfo.setBusType((int) (_stmt.getLong(_columnIndexOfRelationInfo_busType)));
          // Each setter receives null for a NULL column and the stored text otherwise.
          _tmpRelationInfo.setTitle(_stmt.isNull(_columnIndexOfRelationInfo_title) ? null : _stmt.getText(_columnIndexOfRelationInfo_title));
          _tmpRelationInfo.setGender(_stmt.isNull(_columnIndexOfRelationInfo_gender) ? null : _stmt.getText(_columnIndexOfRelationInfo_gender));
          _tmpRelationInfo.setAvatar(_stmt.isNull(_columnIndexOfRelationInfo_avatar) ? null : _stmt.getText(_columnIndexOfRelationInfo_avatar));
          _tmpRelationInfo.setAge(_stmt.isNull(_columnIndexOfRelationInfo_age) ? null : _stmt.getText(_columnIndexOfRelationInfo_age));
          _tmpRelationInfo.setDistance(_stmt.isNull(_columnIndexOfRelationInfo_distance) ? null : _stmt.getText(_columnIndexOfRelationInfo_distance));
          _tmpRelationInfo.setCountryName(_stmt.isNull(_columnIndexOfRelationInfo_countryName) ? null : _stmt.getText(_columnIndexOfRelationInfo_countryName));
          _tmpRelationInfo.setCountryFlag(_stmt.isNull(_columnIndexOfRelationInfo_countryFlag) ? null : _stmt.getText(_columnIndexOfRelationInfo_countryFlag));
        }
        final VoiceCallInvite _tmpCallInvite;
        // VoiceCallInvite is rebuilt when any of its three text columns is non-null.
        if (_stmt.isNull(_columnIndexOfCallInvite_title) && _stmt.isNull(_columnIndexOfCallInvite_desc) && _stmt.isNull(_columnIndexOfCallInvite_avatar)) {
          _tmpCallInvite = null;
        } else {
          _tmpCallInvite = new VoiceCallInvite();
          _tmpCallInvite.setTitle(_stmt.isNull(_columnIndexOfCallInvite_title) ? null : _stmt.getText(_columnIndexOfCallInvite_title));
          _tmpCallInvite.setDesc(_stmt.isNull(_columnIndexOfCallInvite_desc) ? null : _stmt.getText(_columnIndexOfCallInvite_desc));
          _tmpCallInvite.setAvatar(_stmt.isNull(_columnIndexOfCallInvite_avatar) ? null : _stmt.getText(_columnIndexOfCallInvite_avatar));
        }
        final TaskInfoData _tmpTaskInfo;
        // TaskInfoData is rebuilt when any of its seven columns is non-null.
        if (_stmt.isNull(_columnIndexOfTaskInfo_icon) && _stmt.isNull(_columnIndexOfTaskInfo_title) && _stmt.isNull(_columnIndexOfTaskInfo_buttonType) && _stmt.isNull(_columnIndexOfTaskInfo_buttonText) && _stmt.isNull(_columnIndexOfTaskInfo_buttonTextColor) && _stmt.isNull(_columnIndexOfTaskInfo_buttonBgColor) && _stmt.isNull(_columnIndexOfTaskInfo_giftId)) {
          _tmpTaskInfo = null;
        } else {
          // TaskInfoData is built through its constructor, not through setters, so all seven
          // values are first read into locals.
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
          // buttonType is a primitive and reads as 0 when its column is NULL.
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
          // Constructor argument order is icon, title, buttonType, buttonText, buttonTextColor,
          // buttonBgColor, giftId; swapping two String arguments would compile and silently mix
          // the fields.
          _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
        }
        final ReceiveGiftData _tmpReceiveGift;
        // ReceiveGiftData is rebuilt when any of its five text columns is non-null.
        if (_stmt.isNull(_columnIndexOfReceiveGift_giftId) && _stmt.isNull(_columnIndexOfReceiveGift_giftIcon) && _stmt.isNull(_columnIndexOfReceiveGift_effectId) && _stmt.isNull(_columnIndexOfReceiveGift_crystalValue) && _stmt.isNull(_columnIndexOfReceiveGift_crystalVisibleUid)) {
          _tmpReceiveGift = null;
        } else {
          // The local is named _tmpGiftId_1 to keep it apart from taskInfo's own giftId value read
          // above.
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
          // Constructor argument order is giftId, giftIcon, effectId, crystalValue,
          // crystalVisibleUid, the same order as the columns.
          _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
        }
        // The base columns are copied after the parts are built. The order has no effect because
        // every read comes from the same current row.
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
        // time is read as a long with no narrowing, so it keeps the full value the writer bound.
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
        // sendState and type are narrowed from long to int, the reverse of the writer's widening.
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
        if (_stmt.isNull(_columnIndexOfNoticeString)) {
          _result.noticeString = null;
        } else {
          _result.noticeString = _stmt.getText(_columnIndexOfNoticeString);
        }
        _result.busType = (int) (_stmt.getLong(_columnIndexOfBusType));
        // The parts built above are attached last; each one is either a filled object or null.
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
        // No matching row: the method returns null rather than an empty TableIMData.
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally releases the prepared statement on every path, including a thrown
      // getColumnIndexOrThrow.
      _stmt.close();
    }
  }

  // Latest private-chat messages sent to or from the given user, newest first, at most count rows.
  public static List<TableIMData> queryLatestPrivateChat(final String userID, final int count, final SQLiteConnection _connection) {
    // chatType=1 together with a match on either `from` or `to` selects the one-to-one
    // conversation with userID in both directions. `from` is backtick-quoted because FROM is a
    // reserved SQL keyword.
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) ORDER BY time DESC LIMIT ?;");
    try {
      // userID is bound twice, once for each side of the OR, because each ? is a separate
      // positional placeholder.
      int _argIndex = 1;
      if (userID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userID);
      }
      _argIndex = 2;
      // A null userID makes both comparisons NULL, so no row matches and the list comes back
      // empty.
      if (userID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, userID);
      }
      _argIndex = 3;
      // LIMIT takes count as an integer: 0 returns no rows and SQLite treats a negative limit as
      // no limit. Example: count 20 with 50 matching rows returns the 20 rows with the largest
      // time.
      _stmt.bindLong(_argIndex, count);
      // Column indices are resolved by name once per call and then reused for every row.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
      final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
      final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from");
      final int _columnIndexOfTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "to");
      final int _columnIndexOfSendState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sendState");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfChatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chatType");
      final int _columnIndexOfUnSupportStringJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unSupportStringJson");
      // The notice column again maps to noticeString.
      final int _columnIndexOfNoticeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notice");
      final int _columnIndexOfBusType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "busType");
      // Index names with _1, _2 suffixes tell apart same-named fields of different parts, for
      // example text of the text part and text of the audio part.
      final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_text");
      final int _columnIndexOfImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_imageID");
      final int _columnIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_thumb");
      final int _columnIndexOfW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_w");
      final int _columnIndexOfH = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_h");
      final int _columnIndexOfText_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_text");
      final int _columnIndexOfAudioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_audioId");
      final int _columnIndexOfDuring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_during");
      final int _columnIndexOfType_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_type");
      final int _columnIndexOfImageID_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_imageID");
      final int _columnIndexOfText_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_text");
      final int _columnIndexOfTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_time");
      final int _columnIndexOfFeedID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_feedID");
      final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_icon");
      final int _columnIndexOfType_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_type");
      final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_duration");
      final int _columnIndexOfImageID_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_imageID");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_title");
      final int _columnIndexOfSubTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subTitle");
      final int _columnIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subType");
      final int _columnIndexOfMgoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_mgoto");
      final int _columnIndexOfImageID_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_imageID");
      final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_content");
      final int _columnIndexOfOuterContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_outerContent");
      final int _columnIndexOfNeedAnimat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_needAnimat");
      final int _columnIndexOfAnimatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_animatType");
      final int _columnIndexOfHasExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_hasExpired");
      final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_avatar");
      final int _columnIndexOfTitle_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_title");
      final int _columnIndexOfIcon_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_icon");
      final int _columnIndexOfContent_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_content");
      final int _columnIndexOfBackgroundUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_backgroundUrl");
      final int _columnIndexOfButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_buttonText");
      final int _columnIndexOfAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_action");
      final int _columnIndexOfBusType_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_busType");
      final int _columnIndexOfTitle_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_title");
      final int _columnIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_gender");
      final int _columnIndexOfAvatar_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_avatar");
      final int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_age");
      final int _columnIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_distance");
      final int _columnIndexOfCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryName");
      final int _columnIndexOfCountryFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryFlag");
      final int _columnIndexOfTitle_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_title");
      final int _columnIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_desc");
      final int _columnIndexOfAvatar_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_avatar");
      final int _columnIndexOfIcon_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_icon");
      final int _columnIndexOfTitle_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_title");
      final int _columnIndexOfButtonType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonType");
      final int _columnIndexOfButtonText_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonText");
      final int _columnIndexOfButtonTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonTextColor");
      final int _columnIndexOfButtonBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonBgColor");
      final int _columnIndexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_giftId");
      final int _columnIndexOfGiftId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftId");
      final int _columnIndexOfGiftIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftIcon");
      final int _columnIndexOfEffectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_effectId");
      final int _columnIndexOfCrystalValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalValue");
      final int _columnIndexOfCrystalVisibleUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalVisibleUid");
      // The list is filled in the order the rows arrive, which is descending time.
      final List<TableIMData> _result = new ArrayList<TableIMData>();
      // Each step maps one row; the loop ends when step returns false after the last row, leaving
      // an empty list when nothing matched.
      while (_stmt.step()) {
        final TableIMData _item;
        // Unlike __findById, this reader creates the TableIMData first and attaches each part as
        // soon as it is built.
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
        // time is read as a long, the value the ORDER BY sorted on.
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
        // sendState goes through a local before being stored; the value is the same as a direct
        // assignment.
        final int _tmpSendState;
        _tmpSendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _item.sendState = _tmpSendState;
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        _item.type = _tmpType;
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
        final DataText _tmpText;
        // The text part is null when text_text is NULL, otherwise a DataText holding that text.
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = new DataText();
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText.text = null;
          } else {
            _tmpText.text = _stmt.getText(_columnIndexOfText);
          }
        }
        _item.text = _tmpText;
        final DataImage _tmpImage;
        // The image part is null only when all four image columns are NULL.
        if (_stmt.isNull(_columnIndexOfImageID) && _stmt.isNull(_columnIndexOfThumb) && _stmt.isNull(_columnIndexOfW) && _stmt.isNull(_columnIndexOfH)) {
          _tmpImage = null;
        } else {
          _tmpImage = new DataImage();
          if (_stmt.isNull(_columnIndexOfImageID)) {
            _tmpImage.imageID = null;
          } else {
            _tmpImage.imageID = _stmt.getText(_columnIndexOfImageID);
          }
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpImage.thumb = null;
          } else {
            _tmpImage.thumb = _stmt.getText(_columnIndexOfThumb);
          }
          // A NULL image_w or image_h reads as 0 when another image column is set.
          _tmpImage.w = (int) (_stmt.getLong(_columnIndexOfW));
          _tmpImage.h = (int) (_stmt.getLong(_columnIndexOfH));
        }
        _item.image = _tmpImage;
        final DataAudio _tmpAudio;
        // The audio part is rebuilt when any of its three columns holds a value.
        if (_stmt.isNull(_columnIndexOfText_1) && _stmt.isNull(_columnIndexOfAudioId) && _stmt.isNull(_columnIndexOfDuring)) {
          _tmpAudio = null;
        } else {
          _tmpAudio = new DataAudio();
          if (_stmt.isNull(_columnIndexOfText_1)) {
            _tmpAudio.text = null;
          } else {
            _tmpAudio.text = _stmt.getText(_columnIndexOfText_1);
          }
          if (_stmt.isNull(_columnIndexOfAudioId)) {
            _tmpAudio.audioId = null;
          } else {
            _tmpAudio.audioId = _stmt.getText(_columnIndexOfAudioId);
          }
          _tmpAudio.during = _stmt.getLong(_columnIndexOfDuring);
        }
        _item.audio = _tmpAudio;
        final DataMoments _tmpMoments;
        // moments needs all six of its columns NULL to stay null.
        if (_stmt.isNull(_columnIndexOfType_1) && _stmt.isNull(_columnIndexOfImageID_1) && _stmt.isNull(_columnIndexOfText_2) && _stmt.isNull(_columnIndexOfTime_1) && _stmt.isNull(_columnIndexOfFeedID) && _stmt.isNull(_columnIndexOfIcon)) {
          _tmpMoments = null;
        } else {
          _tmpMoments = new DataMoments();
          _tmpMoments.type = (int) (_stmt.getLong(_columnIndexOfType_1));
          if (_stmt.isNull(_columnIndexOfImageID_1)) {
            _tmpMoments.imageID = null;
          } else {
            _tmpMoments.imageID = _stmt.getText(_columnIndexOfImageID_1);
          }
          if (_stmt.isNull(_columnIndexOfText_2)) {
            _tmpMoments.text = null;
          } else {
            _tmpMoments.text = _stmt.getText(_columnIndexOfText_2);
          }
          _tmpMoments.time = _stmt.getLong(_columnIndexOfTime_1);
          if (_stmt.isNull(_columnIndexOfFeedID)) {
            _tmpMoments.feedID = null;
          } else {
            _tmpMoments.feedID = _stmt.getText(_columnIndexOfFeedID);
          }
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpMoments.icon = null;
          } else {
            _tmpMoments.icon = _stmt.getText(_columnIndexOfIcon);
          }
        }
        _item.moments = _tmpMoments;
        final DataTelephone _tmpTelephone;
        // telephone stays null only when both of its columns are NULL.
        if (_stmt.isNull(_columnIndexOfType_2) && _stmt.isNull(_columnIndexOfDuration)) {
          _tmpTelephone = null;
        } else {
          _tmpTelephone = new DataTelephone();
          _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfType_2));
          _tmpTelephone.duration = _stmt.getLong(_columnIndexOfDuration);
        }
        _item.telephone = _tmpTelephone;
        final DataActivity _tmpActivity;
        // activity stays null only when all five of its columns are NULL.
        if (_stmt.isNull(_columnIndexOfImageID_2) && _stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfSubTitle) && _stmt.isNull(_columnIndexOfSubType) && _stmt.isNull(_columnIndexOfMgoto)) {
          _tmpActivity = null;
        } else {
          _tmpActivity = new DataActivity();
          if (_stmt.isNull(_columnIndexOfImageID_2)) {
            _tmpActivity.imageID = null;
          } else {
            _tmpActivity.imageID = _stmt.getText(_columnIndexOfImageID_2);
          }
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpActivity.title = null;
          } else {
            _tmpActivity.title = _stmt.getText(_columnIndexOfTitle);
          }
          if (_stmt.isNull(_columnIndexOfSubTitle)) {
            _tmpActivity.subTitle = null;
          } else {
            _tmpActivity.subTitle = _stmt.getText(_columnIndexOfSubTitle);
          }
          _tmpActivity.subType = (int) (_stmt.getLong(_columnIndexOfSubType));
          if (_stmt.isNull(_columnIndexOfMgoto)) {
            _tmpActivity.mgoto = null;
          } else {
            _tmpActivity.mgoto = _stmt.getText(_columnIndexOfMgoto);
          }
        }
        _item.activity = _tmpActivity;
        final DataSuperLike _tmpSuperLike;
        // superLike stays null only when all six of its columns are NULL.
        if (_stmt.isNull(_columnIndexOfImageID_3) && _stmt.isNull(_columnIndexOfContent) && _stmt.isNull(_columnIndexOfOuterContent) && _stmt.isNull(_columnIndexOfNeedAnimat) && _stmt.isNull(_columnIndexOfAnimatType) && _stmt.isNull(_columnIndexOfHasExpired)) {
          _tmpSuperLike = null;
        } else {
          _tmpSuperLike = new DataSuperLike();
          if (_stmt.isNull(_columnIndexOfImageID_3)) {
            _tmpSuperLike.imageID = null;
          } else {
            _tmpSuperLike.imageID = _stmt.getText(_columnIndexOfImageID_3);
          }
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpSuperLike.content = null;
          } else {
            _tmpSuperLike.content = _stmt.getText(_columnIndexOfContent);
          }
          if (_stmt.isNull(_columnIndexOfOuterContent)) {
            _tmpSuperLike.outerContent = null;
          } else {
            _tmpSuperLike.outerContent = _stmt.getText(_columnIndexOfOuterContent);
          }
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfNeedAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfAnimatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfHasExpired));
        }
        _item.superLike = _tmpSuperLike;
        final DataActivity2 _tmpActivity2;
        // activity2 stays null only when all seven of its text columns are NULL.
        if (_stmt.isNull(_columnIndexOfAvatar) && _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfIcon_1) && _stmt.isNull(_columnIndexOfContent_1) && _stmt.isNull(_columnIndexOfBackgroundUrl) && _stmt.isNull(_columnIndexOfButtonText) && _stmt.isNull(_columnIndexOfAction)) {
          _tmpActivity2 = null;
        } else {
          _tmpActivity2 = new DataActivity2();
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpActivity2.avatar = null;
          } else {
            _tmpActivity2.avatar = _stmt.getText(_columnIndexOfAvatar);
          }
          if (_stmt.isNull(_columnIndexOfTitle_1)) {
            _tmpActivity2.title = null;
          } else {
            _tmpActivity2.title = _stmt.getText(_columnIndexOfTitle_1);
          }
          if (_stmt.isNull(_columnIndexOfIcon_1)) {
            _tmpActivity2.icon = null;
          } else {
            _tmpActivity2.icon = _stmt.getText(_columnIndexOfIcon_1);
          }
          if (_stmt.isNull(_columnIndexOfContent_1)) {
            _tmpActivity2.content = null;
          } else {
            _tmpActivity2.content = _stmt.getText(_columnIndexOfContent_1);
          }
          if (_stmt.isNull(_columnIndexOfBackgroundUrl)) {
            _tmpActivity2.backgroundUrl = null;
          } else {
            _tmpActivity2.backgroundUrl = _stmt.getText(_columnIndexOfBackgroundUrl);
          }
          if (_stmt.isNull(_columnIndexOfButtonText)) {
            _tmpActivity2.buttonText = null;
          } else {
            _tmpActivity2.buttonText = _stmt.getText(_columnIndexOfButtonText);
          }
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpActivity2.action = null;
          } else {
            _tmpActivity2.action = _stmt.getText(_columnIndexOfAction);
          }
        }
        _item.activity2 = _tmpActivity2;
        final RelationInfo _tmpRelationInfo;
        // relationInfo stays null only when all eight of its columns are NULL.
        if (_stmt.isNull(_columnIndexOfBusType_1) && _stmt.isNull(_columnIndexOfTitle_2) && _stmt.isNull(_columnIndexOfGender) && _stmt.isNull(_columnIndexOfAvatar_1) && _stmt.isNull(_columnIndexOfAge) && _stmt.isNull(_columnIndexOfDistance) && _stmt.isNull(_columnIndexOfCountryName) && _stmt.isNull(_columnIndexOfCountryFlag)) {
          _tmpRelationInfo = null;
        } else {
          _tmpRelationInfo = new RelationInfo();
          // busType is set through the setter before the text fields; it reads as 0 when its
          // column is NULL.
          _tmpRelationInfo.setBusType((int) (_stmt.getLong(_columnIndexOfBusType_1)));
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle_2)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle_2);
          }
          _tmpRelationInfo.setTitle(_tmpTitle);
          final String _tmpGender;
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpGender = null;
          } else {
            _tmpGender = _stmt.getText(_columnIndexOfGender);
          }
          _tmpRelationInfo.setGender(_tmpGender);
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar_1)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar_1);
          }
          _tmpRelationInfo.setAvatar(_tmpAvatar);
          final String _tmpAge;
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null;
          } else {
            _tmpAge = _stmt.getText(_columnIndexOfAge);
          }
          _tmpRelationInfo.setAge(_tmpAge);
          final String _tmpDistance;
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _stmt.getText(_columnIndexOfDistance);
          }
          _tmpRelationInfo.setDistance(_tmpDistance);
          final String _tmpCountryName;
          if (_stmt.isNull(_columnIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _stmt.getText(_columnIndexOfCountryName);
          }
          _tmpRelationInfo.setCountryName(_tmpCountryName);
          final String _tmpCountryFlag;
          if (_stmt.isNull(_columnIndexOfCountryFlag)) {
            _tmpCountryFlag = null;
          } else {
            _tmpCountryFlag = _stmt.getText(_columnIndexOfCountryFlag);
          }
          _tmpRelationInfo.setCountryFlag(_tmpCountryFlag);
        }
        _item.relationInfo = _tmpRelationInfo;
        final VoiceCallInvite _tmpCallInvite;
        // callInvite stays null only when its three columns are NULL.
        if (_stmt.isNull(_columnIndexOfTitle_3) && _stmt.isNull(_columnIndexOfDesc) && _stmt.isNull(_columnIndexOfAvatar_2)) {
          _tmpCallInvite = null;
        } else {
          _tmpCallInvite = new VoiceCallInvite();
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfTitle_3)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_3);
          }
          _tmpCallInvite.setTitle(_tmpTitle_1);
          final String _tmpDesc;
          if (_stmt.isNull(_columnIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _stmt.getText(_columnIndexOfDesc);
          }
          _tmpCallInvite.setDesc(_tmpDesc);
          final String _tmpAvatar_1;
          if (_stmt.isNull(_columnIndexOfAvatar_2)) {
            _tmpAvatar_1 = null;
          } else {
            _tmpAvatar_1 = _stmt.getText(_columnIndexOfAvatar_2);
          }
          _tmpCallInvite.setAvatar(_tmpAvatar_1);
        }
        _item.callInvite = _tmpCallInvite;
        final TaskInfoData _tmpTaskInfo;
        // taskInfo stays null only when all seven of its columns are NULL.
        if (_stmt.isNull(_columnIndexOfIcon_2) && _stmt.isNull(_columnIndexOfTitle_4) && _stmt.isNull(_columnIndexOfButtonType) && _stmt.isNull(_columnIndexOfButtonText_1) && _stmt.isNull(_columnIndexOfButtonTextColor) && _stmt.isNull(_columnIndexOfButtonBgColor) && _stmt.isNull(_columnIndexOfGiftId)) {
          _tmpTaskInfo = null;
        } else {
          final String _tmpIcon;
          if (_stmt.isNull(_columnIndexOfIcon_2)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon_2);
          }
          final String _tmpTitle_2;
          if (_stmt.isNull(_columnIndexOfTitle_4)) {
            _tmpTitle_2 = null;
          } else {
            _tmpTitle_2 = _stmt.getText(_columnIndexOfTitle_4);
          }
          final int _tmpButtonType;
          _tmpButtonType = (int) (_stmt.getLong(_columnIndexOfButtonType));
          final String _tmpButtonText;
          if (_stmt.isNull(_columnIndexOfButtonText_1)) {
            _tmpButtonText = null;
          } else {
            _tmpButtonText = _stmt.getText(_columnIndexOfButtonText_1);
          }
          final String _tmpButtonTextColor;
          if (_stmt.isNull(_columnIndexOfButtonTextColor)) {
            _tmpButtonTextColor = null;
          } else {
            _tmpButtonTextColor = _stmt.getText(_columnIndexOfButtonTextColor);
          }
          final String _tmpButtonBgColor;
          if (_stmt.isNull(_columnIndexOfButtonBgColor)) {
            _tmpButtonBgColor = null;
          } else {
            _tmpButtonBgColor = _stmt.getText(_columnIndexOfButtonBgColor);
          }
          final String _tmpGiftId;
          if (_stmt.isNull(_columnIndexOfGiftId)) {
            _tmpGiftId = null;
          } else {
            _tmpGiftId = _stmt.getText(_columnIndexOfGiftId);
          }
          // Same seven-argument constructor order as in __findById: icon, title, buttonType,
          // buttonText, buttonTextColor, buttonBgColor, giftId.
          _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle_2,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
        }
        _item.taskInfo = _tmpTaskInfo;
        final ReceiveGiftData _tmpReceiveGift;
        // receiveGift stays null only when all five of its columns are NULL.
        if (_stmt.isNull(_columnIndexOfGiftId_1) && _stmt.isNull(_columnIndexOfGiftIcon) && _stmt.isNull(_columnIndexOfEffectId) && _stmt.isNull(_columnIndexOfCrystalValue) && _stmt.isNull(_columnIndexOfCrystalVisibleUid)) {
          _tmpReceiveGift = null;
        } else {
          final String _tmpGiftId_1;
          if (_stmt.isNull(_columnIndexOfGiftId_1)) {
            _tmpGiftId_1 = null;
          } else {
            _tmpGiftId_1 = _stmt.getText(_columnIndexOfGiftId_1);
          }
          final String _tmpGiftIcon;
          if (_stmt.isNull(_columnIndexOfGiftIcon)) {
            _tmpGiftIcon = null;
          } else {
            _tmpGiftIcon = _stmt.getText(_columnIndexOfGiftIcon);
          }
          final String _tmpEffectId;
          if (_stmt.isNull(_columnIndexOfEffectId)) {
            _tmpEffectId = null;
          } else {
            _tmpEffectId = _stmt.getText(_columnIndexOfEffectId);
          }
          final String _tmpCrystalValue;
          if (_stmt.isNull(_columnIndexOfCrystalValue)) {
            _tmpCrystalValue = null;
          } else {
            _tmpCrystalValue = _stmt.getText(_columnIndexOfCrystalValue);
          }
          final String _tmpCrystalVisibleUid;
          if (_stmt.isNull(_columnIndexOfCrystalVisibleUid)) {
            _tmpCrystalVisibleUid = null;
          } else {
            _tmpCrystalVisibleUid = _stmt.getText(_columnIndexOfCrystalVisibleUid);
          }
          _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
        }
        _item.receiveGift = _tmpReceiveGift;
        // The item is added only after every part has been attached, so the list never holds a
        // half-filled message.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is closed whether the loop finishes or throws; the list built so far is then
      // not returned.
      _stmt.close();
    }
  }

  /**
   * Reads up to {@code limit} single-chat messages exchanged with {@code uid} that are older
   * than {@code time}, newest first.
   */
  public static List queryChatHistoryOnConnection(long time, String uid, int limit, SQLiteConnection __connection) {
    // The strict time < ? is what makes paging work: passing the time of the oldest message
    // already shown returns only older ones, and a row whose time equals that value is not
    // returned. Example: time 5000 with rows at 4000, 5000 and 6000 returns only the 4000 row.
    final String _sql = "SELECT * FROM tb_im WHERE time < ? AND chatType=1 AND (`from`=? OR `to`=?) ORDER BY time DESC LIMIT ?;";
    final SQLiteStatement _stmt = __connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // The cursor time is bound first because it is the first placeholder in the SQL.
      _stmt.bindLong(_argIndex, time);
      _argIndex = 2;
      // uid fills positions 2 and 3, the two sides of the from/to OR; a null uid matches nothing.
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
      // limit is the fourth placeholder; a negative value lets SQLite return every older row.
      _stmt.bindLong(_argIndex, limit);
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
      // The embedded-column indices use a _cursorIndexOf prefix while the base ones use
      // _columnIndexOf; both come from the same name lookup.
      final int _cursorIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_text");
      final int _cursorIndexOfImageID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_imageID");
      final int _cursorIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_thumb");
      final int _cursorIndexOfW = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_w");
      final int _cursorIndexOfH = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_h");
      final int _cursorIndexOfText_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_text");
      final int _cursorIndexOfAudioId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_audioId");
      final int _cursorIndexOfDuring = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_during");
      final int _cursorIndexOfType_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_type");
      final int _cursorIndexOfImageID_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_imageID");
      final int _cursorIndexOfText_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_text");
      final int _cursorIndexOfTime_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_time");
      final int _cursorIndexOfFeedID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_feedID");
      final int _cursorIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "moments_icon");
      final int _cursorIndexOfType_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_type");
      final int _cursorIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telephone_duration");
      final int _cursorIndexOfImageID_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_imageID");
      final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_title");
      final int _cursorIndexOfSubTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subTitle");
      final int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_subType");
      final int _cursorIndexOfMgoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_mgoto");
      final int _cursorIndexOfImageID_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_imageID");
      final int _cursorIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_content");
      final int _cursorIndexOfOuterContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_outerContent");
      final int _cursorIndexOfNeedAnimat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_needAnimat");
      final int _cursorIndexOfAnimatType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_animatType");
      final int _cursorIndexOfHasExpired = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "superLike_hasExpired");
      final int _cursorIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_avatar");
      final int _cursorIndexOfTitle_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_title");
      final int _cursorIndexOfIcon_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_icon");
      final int _cursorIndexOfContent_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_content");
      final int _cursorIndexOfBackgroundUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_backgroundUrl");
      final int _cursorIndexOfButtonText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_buttonText");
      final int _cursorIndexOfAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity2_action");
      final int _cursorIndexOfBusType_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_busType");
      final int _cursorIndexOfTitle_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_title");
      final int _cursorIndexOfGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_gender");
      final int _cursorIndexOfAvatar_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_avatar");
      final int _cursorIndexOfAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_age");
      final int _cursorIndexOfDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_distance");
      final int _cursorIndexOfCountryName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryName");
      final int _cursorIndexOfCountryFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "relationInfo_countryFlag");
      final int _cursorIndexOfTitle_3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_title");
      final int _cursorIndexOfDesc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_desc");
      final int _cursorIndexOfAvatar_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callInvite_avatar");
      final int _cursorIndexOfIcon_2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_icon");
      final int _cursorIndexOfTitle_4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_title");
      final int _cursorIndexOfButtonType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonType");
      final int _cursorIndexOfButtonText_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonText");
      final int _cursorIndexOfButtonTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonTextColor");
      final int _cursorIndexOfButtonBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_buttonBgColor");
      final int _cursorIndexOfGiftId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskInfo_giftId");
      final int _cursorIndexOfGiftId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftId");
      final int _cursorIndexOfGiftIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_giftIcon");
      final int _cursorIndexOfEffectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_effectId");
      final int _cursorIndexOfCrystalValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalValue");
      final int _cursorIndexOfCrystalVisibleUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiveGift_crystalVisibleUid");
      // Rows arrive newest first, so the last element of the list is the oldest message and its
      // time is the next cursor for the following page.
      final List<TableIMData> _result = new ArrayList<TableIMData>();
      // Each pass builds the parts first and the TableIMData last, the same order as __findById.
      while (_stmt.step()) {
        final TableIMData _item;
        final DataText _tmpText;
        // The condition is written as "not NULL" with the object built in the if branch; the
        // outcome is the same as the null-first form used in the other readers.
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
        // The image part is built unless all four image columns are NULL.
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
          _tmpImage.w = (int) (_stmt.getLong(_cursorIndexOfW));
          _tmpImage.h = (int) (_stmt.getLong(_cursorIndexOfH));
        } else  {
          _tmpImage = null;
        }
        final DataAudio _tmpAudio;
        // The audio part is built unless all three audio columns are NULL.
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
          _tmpAudio.during = _stmt.getLong(_cursorIndexOfDuring);
        } else  {
          _tmpAudio = null;
        }
        final DataMoments _tmpMoments;
        // The moments part is built unless all six moments columns are NULL.
        if (!(_stmt.isNull(_cursorIndexOfType_1) && _stmt.isNull(_cursorIndexOfImageID_1) && _stmt.isNull(_cursorIndexOfText_2) && _stmt.isNull(_cursorIndexOfTime_1) && _stmt.isNull(_cursorIndexOfFeedID) && _stmt.isNull(_cursorIndexOfIcon))) {
          _tmpMoments = new DataMoments();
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
        // The telephone part is built unless both of its columns are NULL.
        if (!(_stmt.isNull(_cursorIndexOfType_2) && _stmt.isNull(_cursorIndexOfDuration))) {
          _tmpTelephone = new DataTelephone();
          _tmpTelephone.type = (int) (_stmt.getLong(_cursorIndexOfType_2));
          _tmpTelephone.duration = _stmt.getLong(_cursorIndexOfDuration);
        } else  {
          _tmpTelephone = null;
        }
        final DataActivity _tmpActivity;
        // The activity part is built unless all five of its columns are NULL.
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
        // The superLike part is built unless all six of its columns are NULL.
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
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_cursorIndexOfNeedAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_cursorIndexOfAnimatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_cursorIndexOfHasExpired));
        } else  {
          _tmpSuperLike = null;
        }
        final DataActivity2 _tmpActivity2;
        // The activity2 part is built unless all seven of its columns are NULL.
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
        // relationInfo is built unless all eight of its columns are NULL, then filled through
        // setters.
        if (!(_stmt.isNull(_cursorIndexOfBusType_1) && _stmt.isNull(_cursorIndexOfTitle_2) && _stmt.isNull(_cursorIndexOfGender) && _stmt.isNull(_cursorIndexOfAvatar_1) && _stmt.isNull(_cursorIndexOfAge) && _stmt.isNull(_cursorIndexOfDistance) && _stmt.isNull(_cursorIndexOfCountryName) && _stmt.isNull(_cursorIndexOfCountryFlag))) {
          _tmpRelationInfo = new RelationInfo();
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
        // callInvite is built unless its three columns are all NULL.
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
        // taskInfo is built unless all seven of its columns are NULL; its values go to the
        // constructor.
        if (!(_stmt.isNull(_cursorIndexOfIcon_2) && _stmt.isNull(_cursorIndexOfTitle_4) && _stmt.isNull(_cursorIndexOfButtonType) && _stmt.isNull(_cursorIndexOfButtonText_1) && _stmt.isNull(_cursorIndexOfButtonTextColor) && _stmt.isNull(_cursorIndexOfButtonBgColor) && _stmt.isNull(_cursorIndexOfGiftId))) {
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
        // receiveGift is built unless all five of its columns are NULL.
        if (!(_stmt.isNull(_cursorIndexOfGiftId_1) && _stmt.isNull(_cursorIndexOfGiftIcon) && _stmt.isNull(_cursorIndexOfEffectId) && _stmt.isNull(_cursorIndexOfCrystalValue) && _stmt.isNull(_cursorIndexOfCrystalVisibleUid))) {
          final String _tmpGiftId_1;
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
        // The message object is created only now, after all parts exist, and takes the base
        // columns from the same row.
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
        // sendState and type are narrowed to int as in every other reader.
        _item.sendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _item.type = (int) (_stmt.getLong(_columnIndexOfType));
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
      // Declared as a raw List, so callers get the elements without a compile-time type; getPage
      // relies on the unchecked conversion the class annotation suppresses.
      return _result;
    } finally {
      // The finally block closes the statement before the list reaches the caller.
      _stmt.close();
    }
  }

    // Reads the private text, image and audio messages exchanged with a user, oldest first,
    // together with their optional embedded payloads.
    public static List<TableIMData> queryPrivateMessagesOnConnection(final String uid, final int limit, final SQLiteConnection _connection) {
        // ORDER BY time ASC with LIMIT returns the oldest matching messages of the conversation.
        // Example: limit 10 on a conversation of 40 such messages gives the first ten sent, not
        // the latest ten.
        final String _sql = "SELECT * FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) AND (type=1 OR type=2 OR type=4) ORDER BY time ASC LIMIT ?;";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // uid is bound at positions 1 and 2 for the from/to OR; a null uid binds NULL twice
            // and matches nothing.
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, uid);
            }
            _argIndex = 2;
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, uid);
            }
            _argIndex = 3;
            // limit fills the third placeholder; 0 returns an empty list.
            _stmt.bindLong(_argIndex, limit);
            // The base-column indices are looked up by name because SELECT * gives the table's own
            // column order.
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
            // Index names here join the part name and the field name, for example
            // _cursorIndexOfImageW for image_w.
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
            // One TableIMData is built per row, in ascending time order.
            while (_stmt.step()) {
                final TableIMData _item;
                final DataText _tmpText;
                // Here each field is first read into its own local and then assigned; the result
                // is the same as the direct assignments in the other readers.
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
                // The image part stays null only when all four of its columns are NULL.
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
                    // A NULL image width reads as 0 when the part exists because of another
                    // column.
                    _tmpW = (int) (_stmt.getLong(_cursorIndexOfImageW));
                    _tmpImage.w = _tmpW;
                    final int _tmpH;
                    _tmpH = (int) (_stmt.getLong(_cursorIndexOfImageH));
                    _tmpImage.h = _tmpH;
                } else {
                    _tmpImage = null;
                }
                final DataAudio _tmpAudio;
                // The audio part stays null only when its three columns are NULL.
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
                    // The duration stays a long, matching the writer's bindLong.
                    _tmpDuring = _stmt.getLong(_cursorIndexOfAudioDuring);
                    _tmpAudio.during = _tmpDuring;
                } else {
                    _tmpAudio = null;
                }
                final DataMoments _tmpMoments;
                // The moments part stays null only when all six of its columns are NULL.
                if ( !( (_stmt.isNull(_cursorIndexOfMomentsType)) && (_stmt.isNull(_cursorIndexOfMomentsImageID)) && (_stmt.isNull(_cursorIndexOfMomentsText)) && (_stmt.isNull(_cursorIndexOfMomentsTime)) && (_stmt.isNull(_cursorIndexOfMomentsFeedID)) && (_stmt.isNull(_cursorIndexOfMomentsIcon)) ) ) {
                    _tmpMoments = new DataMoments();
                    final int _tmpType;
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
                // The telephone part stays null only when both columns are NULL.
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
                // The activity part stays null only when all five columns are NULL.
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
                // The superLike part stays null only when all six columns are NULL.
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
                // The activity2 part stays null only when all seven columns are NULL.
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
                // The relationInfo part stays null only when all eight columns are NULL.
                if ( !( (_stmt.isNull(_cursorIndexOfRelationInfoBusType)) && (_stmt.isNull(_cursorIndexOfRelationInfoTitle)) && (_stmt.isNull(_cursorIndexOfRelationInfoGender)) && (_stmt.isNull(_cursorIndexOfRelationInfoAvatar)) && (_stmt.isNull(_cursorIndexOfRelationInfoAge)) && (_stmt.isNull(_cursorIndexOfRelationInfoDistance)) && (_stmt.isNull(_cursorIndexOfRelationInfoCountryName)) && (_stmt.isNull(_cursorIndexOfRelationInfoCountryFlag)) ) ) {
                    _tmpRelationInfo = new RelationInfo();
                    final int _tmpBusType;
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
                // The callInvite part stays null only when its three columns are NULL.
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
                // The taskInfo part stays null only when all seven columns are NULL.
                if ( !( (_stmt.isNull(_cursorIndexOfTaskInfoIcon)) && (_stmt.isNull(_cursorIndexOfTaskInfoTitle)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonType)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonText)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonTextColor)) && (_stmt.isNull(_cursorIndexOfTaskInfoButtonBgColor)) && (_stmt.isNull(_cursorIndexOfTaskInfoGiftId)) ) ) {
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
                    // Arguments go to the TaskInfoData constructor in column order;
                    // _tmpButtonText_1 is taskInfo's button text, kept apart from activity2's
                    // _tmpButtonText.
                    _tmpTaskInfo = new TaskInfoData(_tmpIcon_2,_tmpTitle_4,_tmpButtonType,_tmpButtonText_1,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
                } else {
                    _tmpTaskInfo = null;
                }
                final ReceiveGiftData _tmpReceiveGift;
                // The receiveGift part stays null only when all five columns are NULL.
                if ( !( (_stmt.isNull(_cursorIndexOfReceiveGiftGiftId)) && (_stmt.isNull(_cursorIndexOfReceiveGiftGiftIcon)) && (_stmt.isNull(_cursorIndexOfReceiveGiftEffectId)) && (_stmt.isNull(_cursorIndexOfReceiveGiftCrystalValue)) && (_stmt.isNull(_cursorIndexOfReceiveGiftCrystalVisibleUid)) ) ) {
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
                // The message object is created after its parts and filled from the base columns
                // of the same row.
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
                if (_stmt.isNull(_cursorIndexOfNoticeString)) {
                    _item.noticeString = null;
                } else {
                    _item.noticeString = _stmt.getText(_cursorIndexOfNoticeString);
                }
                // busType closes the base columns before the parts are attached.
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
            // The list holds at most limit messages, oldest first.
            return _result;
        } finally {
            _stmt.close();
        }
    }

  // Reads up to limit group messages (chatType 2) of one group on the caller's connection, newest
  // first; a null groupId binds NULL and matches nothing.
  public static List<TableIMData> queryRecentGroupMessages(final String groupId, final int limit,
      final SQLiteConnection _connection) {
    // Group rows are matched on groupId alone; from and to play no part in this filter.
    final String _sql = "SELECT * FROM tb_im WHERE chatType=2 AND groupId=? ORDER BY time DESC LIMIT ?;";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (groupId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // groupId is the only text placeholder, bound at position 1.
        _stmt.bindText(_argIndex, groupId);
      }
      _argIndex = 2;
      // limit is bound at position 2; a negative value lets SQLite return all of the group's
      // messages.
      _stmt.bindLong(_argIndex, limit);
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
      // The text part index is named after its full column, text_text.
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
      // Rows arrive newest first, so the first element is the group's most recent message.
      while (_stmt.step()) {
        final TableIMData _item;
        final DataText _tmpText;
        // The text part is built only when text_text is non-null.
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
        // The image part is built unless all four image columns are NULL.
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
          _tmpImage.w = (int) (_stmt.getLong(_columnIndexOfImageW));
          _tmpImage.h = (int) (_stmt.getLong(_columnIndexOfImageH));
        } else {
          _tmpImage = null;
        }
        final DataAudio _tmpAudio;
        // The audio part is built unless all three audio columns are NULL.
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
          _tmpAudio.during = _stmt.getLong(_columnIndexOfAudioDuring);
        } else {
          _tmpAudio = null;
        }
        final DataMoments _tmpMoments;
        // The moments part is built unless all six moments columns are NULL.
        if ( !((_stmt.isNull(_columnIndexOfMomentsType)) && (_stmt.isNull(_columnIndexOfMomentsImageID)) && (_stmt.isNull(_columnIndexOfMomentsText)) && (_stmt.isNull(_columnIndexOfMomentsTime)) && (_stmt.isNull(_columnIndexOfMomentsFeedID)) && (_stmt.isNull(_columnIndexOfMomentsIcon))) ) {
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
        final DataTelephone _tmpTelephone;
        // The telephone part is built unless both of its columns are NULL.
        if ( !((_stmt.isNull(_columnIndexOfTelephoneType)) && (_stmt.isNull(_columnIndexOfTelephoneDuration))) ) {
          _tmpTelephone = new DataTelephone();
          _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephoneType));
          _tmpTelephone.duration = _stmt.getLong(_columnIndexOfTelephoneDuration);
        } else {
          _tmpTelephone = null;
        }
        final DataActivity _tmpActivity;
        // The activity part is built unless all five of its columns are NULL.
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
        // The superLike part is built unless all six of its columns are NULL.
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
          _tmpSuperLike.needAnimat = (int) (_stmt.getLong(_columnIndexOfSuperLikeNeedAnimat));
          _tmpSuperLike.animatType = (int) (_stmt.getLong(_columnIndexOfSuperLikeAnimatType));
          _tmpSuperLike.hasExpired = (int) (_stmt.getLong(_columnIndexOfSuperLikeHasExpired));
        } else {
          _tmpSuperLike = null;
        }
        final DataActivity2 _tmpActivity2;
        // The activity2 part is built unless all seven of its columns are NULL.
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
        // relationInfo is built unless all eight of its columns are NULL.
        if ( !((_stmt.isNull(_columnIndexOfRelationInfoBusType)) && (_stmt.isNull(_columnIndexOfRelationInfoTitle)) && (_stmt.isNull(_columnIndexOfRelationInfoGender)) && (_stmt.isNull(_columnIndexOfRelationInfoAvatar)) && (_stmt.isNull(_columnIndexOfRelationInfoAge)) && (_stmt.isNull(_columnIndexOfRelationInfoDistance)) && (_stmt.isNull(_columnIndexOfRelationInfoCountryName)) && (_stmt.isNull(_columnIndexOfRelationInfoCountryFlag))) ) {
          _tmpRelationInfo = new RelationInfo();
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
        // callInvite is built unless its three columns are all NULL.
        if ( !((_stmt.isNull(_columnIndexOfCallInviteTitle)) && (_stmt.isNull(_columnIndexOfCallInviteDesc)) && (_stmt.isNull(_columnIndexOfCallInviteAvatar))) ) {
          _tmpCallInvite = new VoiceCallInvite();
          final String _tmpTitle_1;
          if (_stmt.isNull(_columnIndexOfCallInviteTitle)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getText(_columnIndexOfCallInviteTitle);
          }
          _tmpCallInvite.setTitle(_tmpTitle_1);
          // The local _tmpDesc_1 holds the call invite's description.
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
        // taskInfo is built unless all seven of its columns are NULL.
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
        // receiveGift is built unless all five of its columns are NULL.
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
        // The message is created after its parts, like in __findById.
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
        // time goes through a local; its value is the sort key of this query.
        final long _tmpTime;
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
        _tmpSendState = (int) (_stmt.getLong(_columnIndexOfSendState));
        _item.sendState = _tmpSendState;
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        _item.type = _tmpType;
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
      // The list holds at most limit messages of the group, newest first.
      return _result;
    } finally {
      _stmt.close();
    }
  }

    // Loads up to count group chat messages of the given group older than cursor, newest first,
    // and maps each row, with its embedded message parts, into a TableIMData.
    public static List<TableIMData> loadGroupMessagesBefore(final long cursor,
            final String groupId, final int count, final SQLiteConnection _connection) {
        // The strict time < ? keeps the cursor row out of the page. Example: cursor 1000 and count
        // 2 with rows at 900, 950, 1000 and 1100 returns 950 then 900.
        final String _sql = "SELECT * FROM tb_im WHERE time < ? AND chatType=2 AND groupId=? ORDER BY time DESC LIMIT ?;";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // The cursor is bound first because it is the first placeholder in the SQL.
            _stmt.bindLong(_argIndex, cursor);
            _argIndex = 2;
            // A null groupId binds NULL and the page comes back empty.
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, groupId);
            }
            _argIndex = 3;
            // count is the row limit at position 3.
            _stmt.bindLong(_argIndex, count);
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
            final List<TableIMData> _result = new ArrayList<TableIMData>();
            // Each row becomes one TableIMData, newest first.
            while (_stmt.step()) {
                final TableIMData _item;
                // This reader fills the base columns before the parts and attaches each part as
                // soon as it is built; the result matches readers that build the parts first.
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
                // time is read as a long; the caller can pass the last element's time as the next
                // cursor.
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
                _item.sendState = (int) (_stmt.getLong(_columnIndexOfSendState));
                _item.type = (int) (_stmt.getLong(_columnIndexOfType));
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
                // busType is narrowed to int before the parts are read.
                _item.busType = (int) (_stmt.getLong(_columnIndexOfBusType));
                final DataText _tmpText;
                // The text part is built only when text_text is non-null.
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
                // The image part is built unless all four of its columns are NULL.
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
                // The audio part is built unless all three of its columns are NULL.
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
                // The moments part is built unless all six of its columns are NULL.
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
                // The telephone part is built unless both of its columns are NULL.
                if (!(_stmt.isNull(_columnIndexOfTelephoneType) && _stmt.isNull(_columnIndexOfTelephoneDuration))) {
                    _tmpTelephone = new DataTelephone();
                    _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephoneType));
                    _tmpTelephone.duration = _stmt.getLong(_columnIndexOfTelephoneDuration);
                } else {
                    _tmpTelephone = null;
                }
                _item.telephone = _tmpTelephone;
                final DataActivity _tmpActivity;
                // The activity part is built unless all five of its columns are NULL.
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
                // The superLike part is built unless all six of its columns are NULL.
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
                // The activity2 part is built unless all seven of its columns are NULL.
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
                // relationInfo is built unless all eight of its columns are NULL.
                if (!(_stmt.isNull(_columnIndexOfRelationInfoBusType) && _stmt.isNull(_columnIndexOfRelationInfoTitle) && _stmt.isNull(_columnIndexOfRelationInfoGender) && _stmt.isNull(_columnIndexOfRelationInfoAvatar) && _stmt.isNull(_columnIndexOfRelationInfoAge) && _stmt.isNull(_columnIndexOfRelationInfoDistance) && _stmt.isNull(_columnIndexOfRelationInfoCountryName) && _stmt.isNull(_columnIndexOfRelationInfoCountryFlag))) {
                    _tmpRelationInfo = new RelationInfo();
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
                _item.relationInfo = _tmpRelationInfo;
                final VoiceCallInvite _tmpCallInvite;
                // callInvite is built unless its three columns are all NULL.
                if (!(_stmt.isNull(_columnIndexOfCallInviteTitle) && _stmt.isNull(_columnIndexOfCallInviteDesc) && _stmt.isNull(_columnIndexOfCallInviteAvatar))) {
                    _tmpCallInvite = new VoiceCallInvite();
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
                // taskInfo is built unless all seven of its columns are NULL.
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
                // receiveGift is built unless all five of its columns are NULL.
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
                // The item is complete when it is added; parts attached earlier cannot change
                // later in the loop.
                _result.add(_item);
            }
            // An empty list means the group has no messages older than the cursor.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Loads up to count group chat messages of the given group newer than cursor, oldest first:
    // the page that follows cursor, mapped like loadGroupMessagesBefore.
    public static List<TableIMData> queryMessagesAfter(final long cursor,
            final String groupId, final int count, final SQLiteConnection _connection) {
        // Uses time > ? with ascending order. Example: cursor 1000 and count 2 with rows at 950,
        // 1100, 1200 and 1300 returns 1100 then 1200, the two closest after the cursor.
        final String _sql = "SELECT * FROM tb_im WHERE time > ? AND chatType=2 AND groupId=? ORDER BY time ASC LIMIT ?;";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // The cursor is bound at position 1; a row whose time equals it is not returned.
            _stmt.bindLong(_argIndex, cursor);
            _argIndex = 2;
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, groupId);
            }
            _argIndex = 3;
            // count limits the page; a negative count returns every newer row.
            _stmt.bindLong(_argIndex, count);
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
            final List<TableIMData> _result = new ArrayList<TableIMData>();
            // Rows arrive oldest first, so the last element's time is the next cursor for paging
            // forward.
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
                // time is read as a long.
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
                _item.sendState = (int) (_stmt.getLong(_columnIndexOfSendState));
                _item.type = (int) (_stmt.getLong(_columnIndexOfType));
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
                final DataText _tmpText;
                // The text part is built only when text_text is non-null.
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
                // The image part is built unless all four of its columns are NULL.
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
                // The audio part is built unless all three of its columns are NULL.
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
                // The moments part is built unless all six of its columns are NULL.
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
                // The telephone part is built unless both of its columns are NULL.
                if (!(_stmt.isNull(_columnIndexOfTelephoneType) && _stmt.isNull(_columnIndexOfTelephoneDuration))) {
                    _tmpTelephone = new DataTelephone();
                    _tmpTelephone.type = (int) (_stmt.getLong(_columnIndexOfTelephoneType));
                    _tmpTelephone.duration = _stmt.getLong(_columnIndexOfTelephoneDuration);
                } else {
                    _tmpTelephone = null;
                }
                _item.telephone = _tmpTelephone;
                final DataActivity _tmpActivity;
                // The activity part is built unless all five of its columns are NULL.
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
                // The superLike part is built unless all six of its columns are NULL.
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
                // The activity2 part is built unless all seven of its columns are NULL.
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
                // relationInfo is built unless all eight of its columns are NULL.
                if (!(_stmt.isNull(_columnIndexOfRelationInfoBusType) && _stmt.isNull(_columnIndexOfRelationInfoTitle) && _stmt.isNull(_columnIndexOfRelationInfoGender) && _stmt.isNull(_columnIndexOfRelationInfoAvatar) && _stmt.isNull(_columnIndexOfRelationInfoAge) && _stmt.isNull(_columnIndexOfRelationInfoDistance) && _stmt.isNull(_columnIndexOfRelationInfoCountryName) && _stmt.isNull(_columnIndexOfRelationInfoCountryFlag))) {
                    _tmpRelationInfo = new RelationInfo();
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
                _item.relationInfo = _tmpRelationInfo;
                final VoiceCallInvite _tmpCallInvite;
                // callInvite is built unless its three columns are all NULL.
                if (!(_stmt.isNull(_columnIndexOfCallInviteTitle) && _stmt.isNull(_columnIndexOfCallInviteDesc) && _stmt.isNull(_columnIndexOfCallInviteAvatar))) {
                    _tmpCallInvite = new VoiceCallInvite();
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
                // taskInfo is built unless all seven of its columns are NULL.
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
                // receiveGift is built unless all five of its columns are NULL.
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
                _result.add(_item);
            }
            // An empty list means no group message is newer than the cursor.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    // Reads up to limit private messages of one type exchanged with userId, newest first, on the
    // caller's connection. It binds by literal positions and returns the list after the finally
    // block has closed the statement.
    public static List queryPrivateMessages(String userId, int type, int limit, SQLiteConnection connection) {
        // Four placeholders in order: userId for `from`, userId for `to`, the type and the limit.
        SQLiteStatement statement = connection.prepare("SELECT * FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) AND type=? ORDER BY time DESC LIMIT ?;");
        // Declared outside the try so it can be returned after the finally block; if anything
        // throws before it is assigned, the exception leaves the method and no list is returned.
        List list;
        try {
            // A null userId binds NULL at both positions and matches no row.
            if (userId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, userId);
            }
            if (userId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, userId);
            }
            // type is matched exactly; a type no stored row has returns an empty list.
            statement.bindLong(3, type);
            // limit 0 returns nothing; a negative limit lets SQLite return every match.
            statement.bindLong(4, limit);
            // Indices are looked up by column name because SELECT * fixes the order only through
            // the table definition.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupId");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int fromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "from");
            int toIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "to");
            int sendStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sendState");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int chatTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chatType");
            int unSupportStringJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unSupportStringJson");
            // The notice column maps to the noticeString field.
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
            // A fresh list per call, filled in descending time order.
            list = new ArrayList<>();
            // Each step maps one row until step returns false.
            while (statement.step()) {
                // Each embedded object is created only when at least one of its columns is non-null
                DataText dataText = statement.isNull(textTextIndex) ? null : new DataText();
                // The text is read only when the part was created, so a NULL text_text leaves both
                // the part and its text absent.
                if (dataText != null) {
                    if (statement.isNull(textTextIndex)) {
                        dataText.text = null;
                    } else {
                        dataText.text = statement.getText(textTextIndex);
                    }
                }
                // The conditional picks null or a new instance, and the fields are filled only in
                // the non-null branch below.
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
                    // A NULL width or height reads as 0 when the image part exists because of
                    // another column.
                    dataImage.w = (int) statement.getLong(imageWIndex);
                    dataImage.h = (int) statement.getLong(imageHIndex);
                }
                // The audio part is null only when its three columns are NULL.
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
                    dataAudio.during = statement.getLong(audioDuringIndex);
                }
                // The moments part is null only when all six of its columns are NULL.
                DataMoments dataMoments = (statement.isNull(momentsTypeIndex) && statement.isNull(momentsImageIdIndex) && statement.isNull(momentsTextIndex) && statement.isNull(momentsTimeIndex) && statement.isNull(momentsFeedIdIndex) && statement.isNull(momentsIconIndex)) ? null : new DataMoments();
                if (dataMoments != null) {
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
                // The telephone part is null only when both of its columns are NULL.
                DataTelephone dataTelephone = (statement.isNull(telephoneTypeIndex) && statement.isNull(telephoneDurationIndex)) ? null : new DataTelephone();
                if (dataTelephone != null) {
                    dataTelephone.type = (int) statement.getLong(telephoneTypeIndex);
                    dataTelephone.duration = statement.getLong(telephoneDurationIndex);
                }
                // The activity part is null only when all five of its columns are NULL.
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
                    dataActivity.subType = (int) statement.getLong(activitySubTypeIndex);
                    if (statement.isNull(activityMgotoIndex)) {
                        dataActivity.mgoto = null;
                    } else {
                        dataActivity.mgoto = statement.getText(activityMgotoIndex);
                    }
                }
                // The superLike part is null only when all six of its columns are NULL.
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
                    dataSuperLike.needAnimat = (int) statement.getLong(superLikeNeedAnimatIndex);
                    dataSuperLike.animatType = (int) statement.getLong(superLikeAnimatTypeIndex);
                    dataSuperLike.hasExpired = (int) statement.getLong(superLikeHasExpiredIndex);
                }
                // The activity2 part is null only when all seven of its columns are NULL.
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
                // The relationInfo part is null only when all eight of its columns are NULL;
                // otherwise it is filled through setters.
                RelationInfo relationInfo2 = (statement.isNull(relationBusTypeIndex) && statement.isNull(relationTitleIndex) && statement.isNull(relationGenderIndex) && statement.isNull(relationAvatarIndex) && statement.isNull(relationAgeIndex) && statement.isNull(relationDistanceIndex) && statement.isNull(relationCountryNameIndex) && statement.isNull(relationCountryFlagIndex)) ? null : new RelationInfo();
                if (relationInfo2 != null) {
                    // busType reads as 0 when its column is NULL but another relationInfo column
                    // is set.
                    relationInfo2.setBusType((int) statement.getLong(relationBusTypeIndex));
                    relationInfo2.setTitle(statement.isNull(relationTitleIndex) ? null : statement.getText(relationTitleIndex));
                    relationInfo2.setGender(statement.isNull(relationGenderIndex) ? null : statement.getText(relationGenderIndex));
                    relationInfo2.setAvatar(statement.isNull(relationAvatarIndex) ? null : statement.getText(relationAvatarIndex));
                    relationInfo2.setAge(statement.isNull(relationAgeIndex) ? null : statement.getText(relationAgeIndex));
                    relationInfo2.setDistance(statement.isNull(relationDistanceIndex) ? null : statement.getText(relationDistanceIndex));
                    relationInfo2.setCountryName(statement.isNull(relationCountryNameIndex) ? null : statement.getText(relationCountryNameIndex));
                    relationInfo2.setCountryFlag(statement.isNull(relationCountryFlagIndex) ? null : statement.getText(relationCountryFlagIndex));
                }
                // The callInvite part is null only when its three columns are NULL.
                VoiceCallInvite voiceCallInvite = (statement.isNull(inviteTitleIndex) && statement.isNull(inviteDescIndex) && statement.isNull(inviteAvatarIndex)) ? null : new VoiceCallInvite();
                if (voiceCallInvite != null) {
                    voiceCallInvite.setTitle(statement.isNull(inviteTitleIndex) ? null : statement.getText(inviteTitleIndex));
                    voiceCallInvite.setDesc(statement.isNull(inviteDescIndex) ? null : statement.getText(inviteDescIndex));
                    voiceCallInvite.setAvatar(statement.isNull(inviteAvatarIndex) ? null : statement.getText(inviteAvatarIndex));
                }
                TaskInfoData taskInfoData;
                // taskInfo is built through its constructor, so the null test comes first and the
                // values are read inline as constructor arguments.
                if (statement.isNull(taskIconIndex) && statement.isNull(taskTitleIndex) && statement.isNull(taskButtonTypeIndex) && statement.isNull(taskButtonTextIndex) && statement.isNull(taskButtonTextColorIndex) && statement.isNull(taskButtonBgColorIndex) && statement.isNull(taskGiftIdIndex)) {
                    taskInfoData = null;
                } else {
                    // Arguments follow the constructor order icon, title, buttonType, buttonText,
                    // buttonTextColor, buttonBgColor, giftId; buttonType reads as 0 from a NULL
                    // column.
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
                // receiveGift is null only when all five of its columns are NULL.
                if (statement.isNull(giftIdIndex) && statement.isNull(giftIconIndex) && statement.isNull(giftEffectIdIndex) && statement.isNull(giftCrystalValueIndex) && statement.isNull(giftCrystalVisibleUidIndex)) {
                    receiveGiftData = null;
                } else {
                    // Arguments follow the order giftId, giftIcon, effectId, crystalValue,
                    // crystalVisibleUid.
                    receiveGiftData = new ReceiveGiftData(
                            statement.isNull(giftIdIndex) ? null : statement.getText(giftIdIndex),
                            statement.isNull(giftIconIndex) ? null : statement.getText(giftIconIndex),
                            statement.isNull(giftEffectIdIndex) ? null : statement.getText(giftEffectIdIndex),
                            statement.isNull(giftCrystalValueIndex) ? null : statement.getText(giftCrystalValueIndex),
                            statement.isNull(giftCrystalVisibleUidIndex) ? null : statement.getText(giftCrystalVisibleUidIndex));
                }
                // The message object is built after its parts and takes the base columns of the
                // same row.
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
                tableIMData.sendState = (int) statement.getLong(sendStateIndex);
                tableIMData.type = (int) statement.getLong(typeIndex);
                // The ternaries map NULL to null and any other value to its text, the same rule as
                // the if/else blocks elsewhere.
                tableIMData.chatType = statement.isNull(chatTypeIndex) ? null : statement.getText(chatTypeIndex);
                tableIMData.unSupportStringJson = statement.isNull(unSupportStringJsonIndex) ? null : statement.getText(unSupportStringJsonIndex);
                tableIMData.noticeString = statement.isNull(noticeIndex) ? null : statement.getText(noticeIndex);
                // busType is narrowed to int; the parts are attached below.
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
                // One element per row, in the query's descending time order.
                list.add(tableIMData);
            }
        } finally {
            // The statement is closed before the list is returned, so the caller gets plain
            // objects with no open statement behind them.
            statement.close();
        }
        return list;
    }

    // Inserts every entity of the array on the given connection through the shared insert adapter,
    // executing its INSERT OR REPLACE once per element. An element whose id is already stored
    // replaces that row; an empty array writes nothing. The null return satisfies the Object
    // return type used by insertMessages' block.
    public final Object insertAll(TableIMData[] entities, SQLiteConnection connection) {
        __insertAdapterOfTableIMData.insert(connection, entities);
        return null;
    }

    // Runs in a writable transaction and removes no rows: one UPDATE moves every row whose
    // sendState is 1 to sendState 3, across private and group chats alike.
    @Override
    public void deleteAllMessages() {
        // Arguments false, true: not read-only and inside a transaction, so the statement runs on
        // a writer connection and commits when the block returns without throwing.
        DBUtil.performBlocking(__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE tb_im  SET sendState=3 WHERE sendState=1");
            try {
                // A single step runs the UPDATE; it yields no result rows to read.
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    // Deletes every group message (chatType 2) of one group in a write transaction; a null groupId
    // binds NULL and deletes nothing.
    @Override
    public void deleteMessages(String groupId) {
        DBUtil.performBlocking(__db, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM tb_im WHERE chatType=2 AND groupId=?");
            try {
                if (groupId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, groupId);
                }
                // One step executes the DELETE for all matching rows at once.
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

  // Counts the private messages of one type exchanged with userId. It runs read-only and outside a
  // transaction, since a single SELECT needs none.
  @Override
  public int countMessages(String userId, int type) {
    final String sql = "SELECT COUNT(*) FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?) AND type=?;";
    // performBlocking returns the block's value as an object; the cast unboxes the Integer the
    // lambda produced.
    return (int)DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, type);
        final int _result;
        // COUNT(*) with no GROUP BY always yields exactly one row, so the else branch is a
        // fallback. getLong(0) reads that single column. Example: three matching rows give 3.
        if (_stmt.step()) {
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

  // Deletes the whole private conversation with userId, messages in both directions, in one write
  // transaction; a null userId deletes nothing.
  @Override
  public void deleteMessagesFrom(final String userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM tb_im WHERE chatType=1 AND (`from`=? OR `to`=?)");
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        // One step executes the DELETE; the method returns nothing, so the block's value is
        // discarded.
        _stmt.step();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes at most the row or rows whose id equals the argument, in a write transaction; a null
  // id deletes nothing.
  @Override
  public void deleteMessage(final String id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM tb_im WHERE `id`=? ");
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Messages whose payload was stored as unsupported JSON, newest first.
  @Override
  public List<TableIMData> getUnsupportedMessages() {
    // Columns are listed explicitly, embedded ones first, so the reader below uses fixed
    // positions: 0 is text_text, 1 to 4 the image, 57 id and 67 busType. The AS aliases keep the
    // base column names unchanged. Editing this list means renumbering every index below.
    final String sql = "SELECT `text_text`, `image_imageID`, `image_thumb`, `image_w`, `image_h`, `audio_text`, `audio_audioId`, `audio_during`, `moments_type`, `moments_imageID`, `moments_text`, `moments_time`, `moments_feedID`, `moments_icon`, `telephone_type`, `telephone_duration`, `activity_imageID`, `activity_title`, `activity_subTitle`, `activity_subType`, `activity_mgoto`, `superLike_imageID`, `superLike_content`, `superLike_outerContent`, `superLike_needAnimat`, `superLike_animatType`, `superLike_hasExpired`, `activity2_avatar`, `activity2_title`, `activity2_icon`, `activity2_content`, `activity2_backgroundUrl`, `activity2_buttonText`, `activity2_action`, `relationInfo_busType`, `relationInfo_title`, `relationInfo_gender`, `relationInfo_avatar`, `relationInfo_age`, `relationInfo_distance`, `relationInfo_countryName`, `relationInfo_countryFlag`, `callInvite_title`, `callInvite_desc`, `callInvite_avatar`, `taskInfo_icon`, `taskInfo_title`, `taskInfo_buttonType`, `taskInfo_buttonText`, `taskInfo_buttonTextColor`, `taskInfo_buttonBgColor`, `taskInfo_giftId`, `receiveGift_giftId`, `receiveGift_giftIcon`, `receiveGift_effectId`, `receiveGift_crystalValue`, `receiveGift_crystalVisibleUid`, `tb_im`.`id` AS `id`, `tb_im`.`groupId` AS `groupId`, `tb_im`.`time` AS `time`, `tb_im`.`from` AS `from`, `tb_im`.`to` AS `to`, `tb_im`.`sendState` AS `sendState`, `tb_im`.`type` AS `type`, `tb_im`.`chatType` AS `chatType`, `tb_im`.`unSupportStringJson` AS `unSupportStringJson`, `tb_im`.`notice` AS `notice`, `tb_im`.`busType` AS `busType` FROM tb_im WHERE unSupportStringJson IS NOT NULL ORDER BY time DESC;";
    // Arguments true, true: a read-only connection inside a transaction; the list is built and the
    // statement closed before the block returns.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        final List<TableIMData> _result = new ArrayList<TableIMData>();
        // Rows arrive newest first, one TableIMData per row.
        while (_stmt.step()) {
          final TableIMData _item;
          final DataText _tmpText;
          // Position 0 is text_text; the text part exists only when it is non-null.
          if (!(_stmt.isNull(0))) {
            _tmpText = new DataText();
            if (_stmt.isNull(0)) {
              _tmpText.text = null;
            } else {
              _tmpText.text = _stmt.getText(0);
            }
          } else {
            _tmpText = null;
          }
          final DataImage _tmpImage;
          // Positions 1 to 4 are image_imageID, image_thumb, image_w and image_h.
          if (!(_stmt.isNull(1) && _stmt.isNull(2) && _stmt.isNull(3) && _stmt.isNull(4))) {
            _tmpImage = new DataImage();
            if (_stmt.isNull(1)) {
              _tmpImage.imageID = null;
            } else {
              _tmpImage.imageID = _stmt.getText(1);
            }
            if (_stmt.isNull(2)) {
              _tmpImage.thumb = null;
            } else {
              _tmpImage.thumb = _stmt.getText(2);
            }
            _tmpImage.w = (int) (_stmt.getLong(3));
            _tmpImage.h = (int) (_stmt.getLong(4));
          } else {
            _tmpImage = null;
          }
          final DataAudio _tmpAudio;
          // Positions 5 to 7 are audio_text, audio_audioId and audio_during.
          if (!(_stmt.isNull(5) && _stmt.isNull(6) && _stmt.isNull(7))) {
            _tmpAudio = new DataAudio();
            if (_stmt.isNull(5)) {
              _tmpAudio.text = null;
            } else {
              _tmpAudio.text = _stmt.getText(5);
            }
            if (_stmt.isNull(6)) {
              _tmpAudio.audioId = null;
            } else {
              _tmpAudio.audioId = _stmt.getText(6);
            }
            _tmpAudio.during = _stmt.getLong(7);
          } else {
            _tmpAudio = null;
          }
          final DataMoments _tmpMoments;
          // Positions 8 to 13 are the six moments columns in the order type, imageID, text, time,
          // feedID, icon.
          if (!(_stmt.isNull(8) && _stmt.isNull(9) && _stmt.isNull(10) && _stmt.isNull(11) && _stmt.isNull(12) && _stmt.isNull(13))) {
            _tmpMoments = new DataMoments();
            _tmpMoments.type = (int) (_stmt.getLong(8));
            if (_stmt.isNull(9)) {
              _tmpMoments.imageID = null;
            } else {
              _tmpMoments.imageID = _stmt.getText(9);
            }
            if (_stmt.isNull(10)) {
              _tmpMoments.text = null;
            } else {
              _tmpMoments.text = _stmt.getText(10);
            }
            _tmpMoments.time = _stmt.getLong(11);
            if (_stmt.isNull(12)) {
              _tmpMoments.feedID = null;
            } else {
              _tmpMoments.feedID = _stmt.getText(12);
            }
            if (_stmt.isNull(13)) {
              _tmpMoments.icon = null;
            } else {
              _tmpMoments.icon = _stmt.getText(13);
            }
          } else {
            _tmpMoments = null;
          }
          final DataTelephone _tmpTelephone;
          // Positions 14 and 15 are telephone_type and telephone_duration.
          if (!(_stmt.isNull(14) && _stmt.isNull(15))) {
            _tmpTelephone = new DataTelephone();
            _tmpTelephone.type = (int) (_stmt.getLong(14));
            _tmpTelephone.duration = _stmt.getLong(15);
          } else {
            _tmpTelephone = null;
          }
          final DataActivity _tmpActivity;
          // Positions 16 to 20 are the activity columns; 19 is the integer subType.
          if (!(_stmt.isNull(16) && _stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20))) {
            _tmpActivity = new DataActivity();
            if (_stmt.isNull(16)) {
              _tmpActivity.imageID = null;
            } else {
              _tmpActivity.imageID = _stmt.getText(16);
            }
            if (_stmt.isNull(17)) {
              _tmpActivity.title = null;
            } else {
              _tmpActivity.title = _stmt.getText(17);
            }
            if (_stmt.isNull(18)) {
              _tmpActivity.subTitle = null;
            } else {
              _tmpActivity.subTitle = _stmt.getText(18);
            }
            _tmpActivity.subType = (int) (_stmt.getLong(19));
            if (_stmt.isNull(20)) {
              _tmpActivity.mgoto = null;
            } else {
              _tmpActivity.mgoto = _stmt.getText(20);
            }
          } else {
            _tmpActivity = null;
          }
          final DataSuperLike _tmpSuperLike;
          // Positions 21 to 26 are the superLike columns; 24 to 26 are its three integer flags.
          if (!(_stmt.isNull(21) && _stmt.isNull(22) && _stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26))) {
            _tmpSuperLike = new DataSuperLike();
            if (_stmt.isNull(21)) {
              _tmpSuperLike.imageID = null;
            } else {
              _tmpSuperLike.imageID = _stmt.getText(21);
            }
            if (_stmt.isNull(22)) {
              _tmpSuperLike.content = null;
            } else {
              _tmpSuperLike.content = _stmt.getText(22);
            }
            if (_stmt.isNull(23)) {
              _tmpSuperLike.outerContent = null;
            } else {
              _tmpSuperLike.outerContent = _stmt.getText(23);
            }
            _tmpSuperLike.needAnimat = (int) (_stmt.getLong(24));
            _tmpSuperLike.animatType = (int) (_stmt.getLong(25));
            _tmpSuperLike.hasExpired = (int) (_stmt.getLong(26));
          } else {
            _tmpSuperLike = null;
          }
          final DataActivity2 _tmpActivity2;
          // Positions 27 to 33 are the seven activity2 text columns.
          if (!(_stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) && _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33))) {
            _tmpActivity2 = new DataActivity2();
            if (_stmt.isNull(27)) {
              _tmpActivity2.avatar = null;
            } else {
              _tmpActivity2.avatar = _stmt.getText(27);
            }
            if (_stmt.isNull(28)) {
              _tmpActivity2.title = null;
            } else {
              _tmpActivity2.title = _stmt.getText(28);
            }
            if (_stmt.isNull(29)) {
              _tmpActivity2.icon = null;
            } else {
              _tmpActivity2.icon = _stmt.getText(29);
            }
            if (_stmt.isNull(30)) {
              _tmpActivity2.content = null;
            } else {
              _tmpActivity2.content = _stmt.getText(30);
            }
            if (_stmt.isNull(31)) {
              _tmpActivity2.backgroundUrl = null;
            } else {
              _tmpActivity2.backgroundUrl = _stmt.getText(31);
            }
            if (_stmt.isNull(32)) {
              _tmpActivity2.buttonText = null;
            } else {
              _tmpActivity2.buttonText = _stmt.getText(32);
            }
            if (_stmt.isNull(33)) {
              _tmpActivity2.action = null;
            } else {
              _tmpActivity2.action = _stmt.getText(33);
            }
          } else {
            _tmpActivity2 = null;
          }
          final RelationInfo _tmpRelationInfo;
          // Positions 34 to 41 are the relationInfo columns, 34 being the integer busType.
          if (!(_stmt.isNull(34) && _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38) && _stmt.isNull(39) && _stmt.isNull(40) && _stmt.isNull(41))) {
            _tmpRelationInfo = new RelationInfo();
            _tmpRelationInfo.setBusType((int) (_stmt.getLong(34)));
            final String _tmp;
            if (_stmt.isNull(35)) {
              _tmp = null;
            } else {
              _tmp = _stmt.getText(35);
            }
            _tmpRelationInfo.setTitle(_tmp);
            final String _tmp_1;
            if (_stmt.isNull(36)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getText(36);
            }
            _tmpRelationInfo.setGender(_tmp_1);
            final String _tmp_2;
            if (_stmt.isNull(37)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _stmt.getText(37);
            }
            _tmpRelationInfo.setAvatar(_tmp_2);
            final String _tmp_3;
            if (_stmt.isNull(38)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _stmt.getText(38);
            }
            _tmpRelationInfo.setAge(_tmp_3);
            final String _tmp_4;
            if (_stmt.isNull(39)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _stmt.getText(39);
            }
            _tmpRelationInfo.setDistance(_tmp_4);
            final String _tmp_5;
            if (_stmt.isNull(40)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _stmt.getText(40);
            }
            _tmpRelationInfo.setCountryName(_tmp_5);
            final String _tmp_6;
            if (_stmt.isNull(41)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _stmt.getText(41);
            }
            _tmpRelationInfo.setCountryFlag(_tmp_6);
          } else {
            _tmpRelationInfo = null;
          }
          final VoiceCallInvite _tmpCallInvite;
          // Positions 42 to 44 are callInvite title, desc and avatar.
          if (!(_stmt.isNull(42) && _stmt.isNull(43) && _stmt.isNull(44))) {
            _tmpCallInvite = new VoiceCallInvite();
            final String _tmp_7;
            if (_stmt.isNull(42)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _stmt.getText(42);
            }
            _tmpCallInvite.setTitle(_tmp_7);
            final String _tmp_8;
            if (_stmt.isNull(43)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _stmt.getText(43);
            }
            _tmpCallInvite.setDesc(_tmp_8);
            final String _tmp_9;
            if (_stmt.isNull(44)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _stmt.getText(44);
            }
            _tmpCallInvite.setAvatar(_tmp_9);
          } else {
            _tmpCallInvite = null;
          }
          final TaskInfoData _tmpTaskInfo;
          // Positions 45 to 51 are the taskInfo columns, 47 being the integer buttonType.
          if (!(_stmt.isNull(45) && _stmt.isNull(46) && _stmt.isNull(47) && _stmt.isNull(48) && _stmt.isNull(49) && _stmt.isNull(50) && _stmt.isNull(51))) {
            final String _tmpIcon;
            if (_stmt.isNull(45)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _stmt.getText(45);
            }
            final String _tmpTitle;
            if (_stmt.isNull(46)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getText(46);
            }
            final int _tmpButtonType;
            _tmpButtonType = (int) (_stmt.getLong(47));
            final String _tmpButtonText;
            if (_stmt.isNull(48)) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _stmt.getText(48);
            }
            final String _tmpButtonTextColor;
            if (_stmt.isNull(49)) {
              _tmpButtonTextColor = null;
            } else {
              _tmpButtonTextColor = _stmt.getText(49);
            }
            final String _tmpButtonBgColor;
            if (_stmt.isNull(50)) {
              _tmpButtonBgColor = null;
            } else {
              _tmpButtonBgColor = _stmt.getText(50);
            }
            final String _tmpGiftId;
            if (_stmt.isNull(51)) {
              _tmpGiftId = null;
            } else {
              _tmpGiftId = _stmt.getText(51);
            }
            _tmpTaskInfo = new TaskInfoData(_tmpIcon,_tmpTitle,_tmpButtonType,_tmpButtonText,_tmpButtonTextColor,_tmpButtonBgColor,_tmpGiftId);
          } else {
            _tmpTaskInfo = null;
          }
          final ReceiveGiftData _tmpReceiveGift;
          // Positions 52 to 56 are the receiveGift columns, the last embedded ones.
          if (!(_stmt.isNull(52) && _stmt.isNull(53) && _stmt.isNull(54) && _stmt.isNull(55) && _stmt.isNull(56))) {
            final String _tmpGiftId_1;
            if (_stmt.isNull(52)) {
              _tmpGiftId_1 = null;
            } else {
              _tmpGiftId_1 = _stmt.getText(52);
            }
            final String _tmpGiftIcon;
            if (_stmt.isNull(53)) {
              _tmpGiftIcon = null;
            } else {
              _tmpGiftIcon = _stmt.getText(53);
            }
            final String _tmpEffectId;
            if (_stmt.isNull(54)) {
              _tmpEffectId = null;
            } else {
              _tmpEffectId = _stmt.getText(54);
            }
            final String _tmpCrystalValue;
            if (_stmt.isNull(55)) {
              _tmpCrystalValue = null;
            } else {
              _tmpCrystalValue = _stmt.getText(55);
            }
            final String _tmpCrystalVisibleUid;
            if (_stmt.isNull(56)) {
              _tmpCrystalVisibleUid = null;
            } else {
              _tmpCrystalVisibleUid = _stmt.getText(56);
            }
            _tmpReceiveGift = new ReceiveGiftData(_tmpGiftId_1,_tmpGiftIcon,_tmpEffectId,_tmpCrystalValue,_tmpCrystalVisibleUid);
          } else {
            _tmpReceiveGift = null;
          }
          // Positions 57 to 67 are the aliased base columns in the order id, groupId, time, from,
          // to, sendState, type, chatType, unSupportStringJson, notice, busType.
          _item = new TableIMData();
          if (_stmt.isNull(57)) {
            _item.id = null;
          } else {
            _item.id = _stmt.getText(57);
          }
          if (_stmt.isNull(58)) {
            _item.groupId = null;
          } else {
            _item.groupId = _stmt.getText(58);
          }
          // Position 59 is time, the key the ORDER BY sorted on.
          _item.time = _stmt.getLong(59);
          if (_stmt.isNull(60)) {
            _item.from = null;
          } else {
            _item.from = _stmt.getText(60);
          }
          if (_stmt.isNull(61)) {
            _item.to = null;
          } else {
            _item.to = _stmt.getText(61);
          }
          _item.sendState = (int) (_stmt.getLong(62));
          _item.type = (int) (_stmt.getLong(63));
          if (_stmt.isNull(64)) {
            _item.chatType = null;
          } else {
            _item.chatType = _stmt.getText(64);
          }
          // The WHERE clause keeps only rows where this column is non-null, so for these rows the
          // value at 65 is text.
          if (_stmt.isNull(65)) {
            _item.unSupportStringJson = null;
          } else {
            _item.unSupportStringJson = _stmt.getText(65);
          }
          if (_stmt.isNull(66)) {
            _item.noticeString = null;
          } else {
            _item.noticeString = _stmt.getText(66);
          }
          // Position 67, busType, is the last column of the SELECT.
          _item.busType = (int) (_stmt.getLong(67));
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
   * loadGroupMessagesBefore takes before first and userId second, unlike this method's own
   * parameter order. Keep the two in step when editing either one.
   */
  @Override
  public List<TableIMData> getMessagesBefore(String userId, int chatType, long before) {
    // Runs inside a read transaction on a connection Room picks; the helper prepares and closes
    // its own statement there.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> loadGroupMessagesBefore(before, userId, chatType, _connection));
  }

  /**
   * queryMessagesAfter uses the same argument order as loadGroupMessagesBefore, with after first.
   */
  @Override
  public List<TableIMData> getMessagesAfter(String userId, int chatType, long after) {
    // Same read-transaction wrapping as getMessagesBefore; the rows come back oldest first, the
    // order queryMessagesAfter produces.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> queryMessagesAfter(after, userId, chatType, _connection));
  }

  // Looks up one message by id, read-only and without a transaction, and returns null when no row
  // has that id.
  @Override
  public TableIMData getMessage(String id) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> __findById(id, _connection));
  }

  // Runs queryLatestPrivateChat in a read transaction and returns its newest-first list of at most
  // size messages.
  @Override
  public List<TableIMData> getLatest(String userId, int size) {
    return DBUtil.performBlocking(__db, true, true, (_connection) -> queryLatestPrivateChat(userId, size, _connection));
  }

  // Runs queryPrivateMessages in a read transaction and returns the list it builds.
  @Override
  public List<TableIMData> getMessagesRange(String userId, int from,
      int to) {
    return DBUtil.performBlocking(__db, true, true, (_connection) -> queryPrivateMessages(userId, from, to, _connection));
  }

  /**
   * The private chat with userId before time, newest first: queryChatHistoryOnConnection takes
   * time first.
   */
  @Override
  public List<TableIMData> getPage(String userId, int size, long time) {
    // Read transaction; the raw List from the helper is returned as List<TableIMData> through an
    // unchecked conversion.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> queryChatHistoryOnConnection(time, userId, size, _connection));
  }

  // Returns queryPrivateMessagesOnConnection's list, ordered oldest first, unlike getLatest's
  // newest-first list.
  @Override
  public List<TableIMData> getRecentMessages(String userId, int limit) {
    return DBUtil.performBlocking(__db, true, true, (_connection) -> queryPrivateMessagesOnConnection(userId, limit, _connection));
  }

  // Returns the newest-first page of queryRecentGroupMessages for the id it is given, which that
  // query matches against groupId.
  @Override
  public List<TableIMData> getLatestMessages(String userId, int limit) {
    return DBUtil.performBlocking(__db, true, true, (_connection) -> queryRecentGroupMessages(userId, limit, _connection));
  }

  // Inserts all given messages in one write transaction, so they commit together or, if one insert
  // throws, none of them do. With no arguments the varargs array is empty and nothing is written.
  @Override
  public void insertMessages(final TableIMData... infos) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> insertAll(infos, _connection));
  }

  // Overwrites only image_imageID of the row with the given id. A message stored with no image
  // part gains one on the next read, because its image_imageID becomes non-null; its width and
  // height then read as 0.
  @Override
  public void updateImageUrl(final String id,
      final String imageUrl) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.prepare("UPDATE tb_im SET image_imageID=? WHERE `id`=? ");
      try {
        int _argIndex = 1;
        // A null imageUrl clears the column; if the other three image columns are also NULL, the
        // image part reads back as null.
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, imageUrl);
        }
        _argIndex = 2;
        // A null id binds NULL and updates no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets notice and type for one id in a write transaction; readers return the notice text as
  // noticeString.
  @Override
  public void updateMessageState(final String id, final String notice) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      // type=3 is a literal in the SQL, so every call sets the same type whatever the row held
      // before.
      final SQLiteStatement _stmt = _connection.prepare("UPDATE tb_im SET notice=? , type=3 WHERE `id`=?");
      try {
        int _argIndex = 1;
        if (notice == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, notice);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets sendState of one row to the given value in a write transaction; other columns stay as
  // they are.
  @Override
  public void updateMessageStatus(final String id, final int state) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.prepare("UPDATE tb_im SET sendState=? WHERE `id`=? ");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets sendState and time in one statement, so both change together. A new time moves the
  // message in every time-ordered query and relative to the time < ? and time > ? paging cursors.
  @Override
  public void updateMessageTime(final String id, final int state, final long time) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      final SQLiteStatement _stmt = _connection.prepare("UPDATE tb_im SET sendState=? , time=? WHERE `id`=? ");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        // time is bound as a long, matching how the writer stores it.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets sendState to 1 for one id in a write transaction. The block is an anonymous Function1
  // instead of a lambda, with the same effect.
  @Override
  public void clearMessage(final String clickMessageId) {
    DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Void>() {
      @Override
      public Void invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE tb_im  SET sendState=1 WHERE `id`=?");
        try {
          int _argIndex = 1;
          // A null clickMessageId binds NULL and changes no row.
          if (clickMessageId == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, clickMessageId);
          }
          _stmt.step();
          // The Void block returns null; the statement is still closed by the finally block.
          return null;
        } finally {
          _stmt.close();
        }
      }
    });
  }
}
