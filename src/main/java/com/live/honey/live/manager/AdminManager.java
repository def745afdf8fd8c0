/*
 * A process-wide singleton holds one admin flag, and isIdentity combines that flag with a
 * current-user check to return an identity code.
 */
package com.live.honey.live.manager;

import com.live.honey.account.SimpleUser;

public class AdminManager {


    private static final AdminManager adminManager = new AdminManager();

    private boolean isAdmin = false;

    public static AdminManager getInstance() {
        return adminManager;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    //用户身份  1-自己  2-普通用户  3-管理员
    public String isIdentity(String userUid) {
        try {
            // The self check runs first, so the signed-in user gets "1" even when the flag is set;
            // for any other uid only the shared flag decides, and an exception falls back to "2".
            if (SimpleUser.isCurrentUser(userUid)) {
                return "1";
            } else if (isAdmin) {
                return "3";
            } else {
                return "2";
            }
        } catch (Exception e) {
            return "2";
        }
    }
}
