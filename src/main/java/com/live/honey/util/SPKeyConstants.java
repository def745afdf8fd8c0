/*
 * Defines keys for values kept in shared preferences. Each key puts SimpleUser.getUid() in front
 * of a fixed suffix, which keeps values for different uids apart on one device. concatKey joins a
 * prefix and a key the same way, with nothing between them.
 */
package com.live.honey.util;

import com.live.honey.account.SimpleUser;

/**
 * sp key
 */
public class SPKeyConstants {

    /**
     * Plain concatenation: concatKey("42", "X") gives "42X", and a null argument becomes the text
     * "null".
     */
    public static String concatKey(String prefix, String key) {
        return prefix + key;
    }

    /**
     * Every key is built once, when this class loads, from getUid() at that moment. A later
     * change of user does not update the keys. Separators differ between keys: uid "42" gives
     * "42_SP_KEY_RED_DOT" but "42SP_KEY_RED_DOT_FOLLOWER". Changing either one changes the stored
     * key, so existing values would no longer be found.
     */
    public static final String RED_DOT_KEY = SimpleUser.getUid() + "_SP_KEY_RED_DOT";

    /**
     * The suffix follows the uid directly; most keys in this class use this form.
     */
    public static final String FOLLOWER_RED_DOT_KEY = SimpleUser.getUid() + "SP_KEY_RED_DOT_FOLLOWER";

    public static final String FRIEND_RED_DOT_KEY = SimpleUser.getUid() + "SP_KEY_RED_DOT_FRIEND";

    public static final String MENU_IDS_RED_DOT_KEY = SimpleUser.getUid() + "SP_KEY_RED_DOT_MENU_IDS";

    public static final String FIRST_SEND_MESSAGE_KEY = SimpleUser.getUid() + "SP_KEY_FIRST_SEND_MESSAGE";

    /**
     * Uses an underscore after the uid, like RED_DOT_KEY, CALL_REMIND_KEY and the STAR_IM and
     * OLD_UPGRADE keys.
     */
    public static final String VOICE_CALL_FIRST_REMIND_KEY = SimpleUser.getUid() + "_SP_KEY_VOICE_CALL_FIRST_REMIND";

    public static final String NEW_MOMENT_DOT_KEY = SimpleUser.getUid() + "SP_KEY_NEW_MOMENT_DOT";

    public static final String CONFIG_REQUEST_TIME_KEY = SimpleUser.getUid() + "SP_KEY_CONFIG_REQUEST_TIME";

    public static final String ROOM_CHAT_FILTER_KEY = SimpleUser.getUid() + "SP_KEY_ROOM_CHAT_FILTER";

    public static final String SPECIAL_FOLLOW_REMIND_TIP_KEY = SimpleUser.getUid() + "SP_KEY_SPECIAL_FOLLOW_REMIND_TIP";

    public static final String FIRST_CHARGE_PACKAGE_KEY = SimpleUser.getUid() + "SP_KEY_FIRST_CHARGE_PACKAGE";

    public static final String UNLIMITED_CHAT_KEY = SimpleUser.getUid() + "SP_KEY_UNLIMITED_CHAT";

    public static final String VIDEO_LANGUAGE_KEY = SimpleUser.getUid() + "SP_KEY_VIDEO_LANGUAGE";

    public static final String VIDEO_VOLUME_KEY = SimpleUser.getUid() + "SP_KEY_VIDEO_VOLUME";

    public static final String GREET_FOLD_SWITCH_KEY = SimpleUser.getUid() + "SP_KEY_GREET_FOLD_SWITCH";

    public static final String ROOM_GAME_CENTER_RED_KEY = SimpleUser.getUid() + "SP_KEY_ROOM_GAME_CENTER_RED";

    public static final String CALL_REMIND_KEY = SimpleUser.getUid() + "_SP_KEY_CALL_REMIND";

    public static final String SAY_HI_REMIND_KEY = SimpleUser.getUid() + "SP_KEY_SAY_HI_REMIND";

    /**
     * With uid 42 this is "42_SP_KEY_STAR_IM_PARAMS"; STAR_IM_LAST_UNIQUEID_KEY below has the same
     * form.
     */
    public static final String STAR_IM_PARAMS_KEY = SimpleUser.getUid() + "_SP_KEY_STAR_IM_PARAMS";

    public static final String STAR_IM_LAST_UNIQUEID_KEY = SimpleUser.getUid() + "_SP_KEY_STAR_IM_LAST_UNIQUEID";

    /**
     * These two keys use "_SP_" without "KEY", unlike every other key here.
     */
    public static final String OLD_UPGRADE_FIRST_PUSH_RECEIVE_KEY = SimpleUser.getUid() + "_SP_OLD_UPGRADE_NEW_VERSION_FIRST_PUSH_RECEIVE";
    public static final String OLD_UPGRADE_FIRST_PUSH_OPEN_KEY = SimpleUser.getUid() + "_SP_OLD_UPGRADE_NEW_VERSION_FIRST_PUSH_OPEN";

    public static final String ROOM_FIRST_CREATED_KEY = SimpleUser.getUid() + "SP_KEY_ROOM_FIRST_CREATED";

    public static final String SILVER_SUPPORT_KEY = SimpleUser.getUid() + "SP_KEY_SILVER_SUPPORT";

    /**
     * The DEBUG keys use the no-separator form and are also kept per uid.
     */
    public static final String DEBUG_ROOM_GAME_MODEL_KEY = SimpleUser.getUid() + "SP_KEY_DEBUG_ROOM_GAME_MODEL";

    public static final String DEBUG_ROOM_GAME_SCALE_KEY = SimpleUser.getUid() + "SP_KEY_DEBUG_ROOM_GAME_SCALE";

    public static final String DEBUG_VOICE_CALL_TIME_KEY = SimpleUser.getUid() + "SP_KEY_DEBUG_VOICE_CALL_TIME";

    public static final String DEBUG_MATCH_SHOW_KEY = SimpleUser.getUid() + "SP_KEY_DEBUG_MATCH_SHOW";
}
