/*
 * Debug action that opens the profile page for the value typed into the item, using the activity
 * that is current when it runs.
 */
package com.live.honey.module.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.live.honey.AppManager;
import com.live.honey.module.me.util.OtherProfileJumpHelper;

public class SearchProfile extends ItemOperate {
    public SearchProfile(String title, boolean enabled) {
        super(title, enabled);
    }

    @Override
    public void execute() {
        Activity curActivity = null;
        if (AppManager.getInstance().getCurrentActivity() != null) {
            curActivity = AppManager.getInstance().getCurrentActivity();
        }

        // Nothing happens when the value is empty or no activity is current.
        if (!TextUtils.isEmpty(getValue()) && curActivity != null) {
            OtherProfileJumpHelper.jumpToProfile(curActivity, getValue(), "");
        }
    }
}
