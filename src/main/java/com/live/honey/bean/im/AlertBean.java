/*
 * Plain data holder for an alert: an integer type code plus a popup with a title, content lines,
 * an upgrade action and a force flag.
 */
package com.live.honey.bean.im;

import java.util.List;

public class AlertBean {

    public Popup popup;

    public int type;

    public static class Popup {
        public String title;
        public String upgradeAction;
        public boolean force;
        public List<String> content;
    }

}
