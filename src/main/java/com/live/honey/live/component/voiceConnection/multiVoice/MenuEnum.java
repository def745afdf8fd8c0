/*
 * Holds the int codes for seat menu actions, grouped inside a source-only annotation so that they
 * work as a typed int set without a runtime enum.
 */
package com.live.honey.live.component.voiceConnection.multiVoice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 麦位菜单操作类型
 */

public class MenuEnum {

    /**
     * SOURCE retention means the annotation is dropped at compile time; only the int constants
     * remain. Codes 11 and 12 are unused, so a new code must avoid every existing value.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {
        int ONLINE = 1;
        int OFFLINE = 2;
        int HUG_UP = 3;
        int HUG_DOWN = 4;
        int LOCK = 5;
        int UNLOCK = 6;
        int MUTE = 7;
        int UNMUTE = 8;
        int HUG = 9;
        int KICK_OUT = 10;
        int SET_ADMIN = 13;
        int REMOVE_ADMIN = 14;
        int INVITE_MEMBER = 15;
        int REMOVE_MEMBER = 16;
        int PROHIBITION = 17;
        int BAN_JOIN_ROOM = 1000;
    }
}
