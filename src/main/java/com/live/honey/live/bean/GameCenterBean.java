/*
 * A game-center response that holds a list of BunchGame items, a list of Amusement items and a
 * gameCoins double. bunchList and gameCoins are public fields. amusement is private and can only
 * be read, through getAmusement. Both nested types are static, so they can be built on their own:
 * BunchGame through its setters, and Amusement through a constructor that fills only a title, a
 * resource icon and a subType.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * 游戏中心实体类
 */
public class GameCenterBean extends BaseApiBean {

    /**
     * Public and also returned by getBunchList, so callers can replace the list directly as well
     * as read it.
     */
    public List<BunchGame> bunchList;
    private List<Amusement> amusement;
    /**
     * Public double with no accessor; it defaults to 0.0 when nothing assigns it.
     */
    public double gameCoins;

    public List<Amusement> getAmusement() {
        return amusement;
    }

    public List<BunchGame> getBunchList() {
        return bunchList;
    }

    /**
     * Has no constructor of its own, so it is built with the default constructor and filled field
     * by field through the setters.
     */
    public static class BunchGame {
        private String gameId;
        private String gameName;
        private String icon;
        private int redDot;
        private String action;

        public String getAction() {
            return action;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public int getRedDot() {
            return redDot;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRedDot(int redDot) {
            this.redDot = redDot;
        }
    }

    /**
     * Of its private fields, only redDot has a setter; gameId, icon, action and actionType can
     * only be read.
     */
    public static class Amusement {
        private String gameId;
        private int redDot;
        private String icon;
        private String title;
        private String action;
        private String actionType;
        public int resIcon;
        public int subType;

        /**
         * Sets only title, resIcon and subType; gameId, icon, action and actionType stay null and
         * redDot stays 0 until setRedDot is called.
         */
        public Amusement(String title, int resIcon, int subType) {
            this.title = title;
            this.resIcon = resIcon;
            this.subType = subType;
        }

        public String getAction() {
            return action;
        }

        public String getActionType() {
            return actionType;
        }

        public String getGameId() {
            return gameId;
        }

        public String getIcon() {
            return icon;
        }

        public int getRedDot() {
            return redDot;
        }

        public String getTitle() {
            return title;
        }

        public void setRedDot(int redDot) {
            this.redDot = redDot;
        }
    }
}
