/*
 * Debug action that opens the live room for the value typed into the item, starting LiveActivity
 * from the current activity.
 */
package com.live.honey.module.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.live.honey.AppManager;
import com.live.honey.live.LiveActivity;

public class SearchRoom extends ItemOperate {

    public SearchRoom(String title, boolean enabled) {
        super(title, enabled);
    }

    @Override
    public void execute() {
        Activity curActivity = null;
        
        if (AppManager.getInstance().getCurrentActivity() != null) {
            curActivity = AppManager.getInstance().getCurrentActivity();
        }

        if (!TextUtils.isEmpty(getValue()) && curActivity != null) {
            // The other two arguments are empty strings; an empty value or no current activity
            // skips the start.
            LiveActivity.startForLive(curActivity, getValue(), "", "");
        }
    }
}
