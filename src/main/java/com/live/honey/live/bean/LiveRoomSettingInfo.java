/*
 * Carries a room's seat and chat settings, partly as public fields and partly as private fields
 * behind accessors, with nested types for role options and seat configs. Callers read or replace
 * whole lists through the getters and setters. Nothing here copies, validates or cross-checks
 * those lists, so the stored selections and current values are not tied to the list contents by
 * this class.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;
import java.util.Objects;

public class LiveRoomSettingInfo extends BaseApiBean {

    public List<RoomMemberSeatRole> micRole;
    public List<RoomMemberSeatRole> chatRole;
    public SeatLayoutData seatLayout;
    public RoomInfoBean roomInfo;
    public RoomMember member;
    /**
     * selectMicRole and selectChatRole are plain ints; this class does not check that they match
     * any entry in micRole or chatRole.
     */
    public int selectMicRole;
    public int selectChatRole;



    /**
     * One selectable role option. type, text and isLock have setters, but tip has only a getter
     * and no setter in this class.
     */
    public static class MicRoleSetting {

        private int type;
        private String text;
        private String tip;
        private boolean isLock;

        public String getText() {
            return text;
        }

        public String getTip() {
            return tip;
        }

        public int getType() {
            return type;
        }


        public boolean isIsLock() {
            return isLock;
        }

        public void setIsLock(boolean isLock) {
            this.isLock = isLock;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 麦位设置
     */
    public static class MicConfig {
        /**
         * Equality and hashing use only micNum, so two configs with the same micNum but a
         * different tip or lock state are equal. For example, a HashSet holding micNum "4" with
         * isLock false already contains one with micNum "4" and isLock true, and List.contains
         * matches the same way.
         */
        private String micNum;
        private String tip;
        private boolean isLock;

        public String gotoAction;
        public String popupTip;
        public String popupButtonTip;

        public String getMicNum() {
            return micNum;
        }

        public String getTip() {
            return tip;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because this uses getClass rather than instanceof, a subclass instance never equals
            // a plain MicConfig.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            MicConfig micConfig = (MicConfig) o;
            return Objects.equals(micNum, micConfig.micNum);
        }

        @Override
        public int hashCode() {
            return Objects.hash(micNum);
        }
        public boolean isLock() {
            return isLock;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }

        public void setMicNum(String micNum) {
            this.micNum = micNum;
        }
    }


    private boolean isMicPlayMusic;
    private boolean isShowMicThumb;
    private String currentMicNum;
    private int currentTheme;
    private int currentRoleType;
    /**
     * Stays null until setMicConfig is called. The getter returns the stored list itself, so a
     * caller's changes to that list show here.
     */
    private List<MicConfig> micConfig;


    private List<MicRoleSetting> micRoleSettings;

    public List<MicRoleSetting> getMicRoleSettings() {
        return micRoleSettings;
    }

    public String getCurrentMicNum() {
        return currentMicNum;
    }

    public int getCurrentRoleType() {
        return currentRoleType;
    }

    public int getCurrentTheme() {
        return currentTheme;
    }

    public List<MicConfig> getMicConfig() {
        return micConfig;
    }

    public boolean isMicPlayMusic() {
        return isMicPlayMusic;
    }

    public boolean isShowMicThumb() {
        return isShowMicThumb;
    }

    public void setCurrentMicNum(String currentMicNum) {
        this.currentMicNum = currentMicNum;
    }


    public void setCurrentRoleType(int currentRoleType) {
        this.currentRoleType = currentRoleType;
    }


    public void setCurrentTheme(int currentTheme) {
        this.currentTheme = currentTheme;
    }


    public void setMicConfig(List<MicConfig> micConfig) {
        this.micConfig = micConfig;
    }


    public void setMicRoleSettings(List<MicRoleSetting> micRoleSetting) {
        this.micRoleSettings = micRoleSetting;
    }
}
