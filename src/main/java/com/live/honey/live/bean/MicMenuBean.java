/*
 * Holds the seat menu from a server response as a list of entries, each with a title, an icon and
 * an int type. Only getters exist, and getMicMenu is null when nothing filled the list.
 */
package com.live.honey.live.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

/**
 * The actions a seat menu offers (see MicMenuRequest).
 */
public class MicMenuBean extends BaseApiBean {
    private List<Menu> micMenu;

    public List<Menu> getMicMenu() {
        return micMenu;
    }

    public static class Menu {
        private String title;
        private String icon;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }
    }
}
