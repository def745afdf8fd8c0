/*
 * Debug action that flips a persisted flag between a dev and a release domain, then signs the user
 * out and ends the process. The flag is stored under SP_KEY_DOMAIN in the SP_NAME_SETTING
 * preferences, and both isDevDomain and getTitle read it from there on each call. execute toggles
 * the flag and posts logout to run 200 ms later, and logout clears local caches before the final
 * exit.
 */
package com.live.honey.module.debug;

import android.os.Handler;

import com.live.honey.AppManager;
import com.live.honey.account.SimpleUser;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager;
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.module.bubble.BubbleManager;
import com.live.honey.module.login.manager.LoginManager;
import com.live.honey.module.namestyle.NameStyleManager;
import com.live.honey.module.privilege.UserPrivilegeManager;
import com.live.honey.module.setting.SettingReport;
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.mklibrary.core.offline.MKPackageManager;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.SPUtils;

public class Domain extends ItemOperate {

    public Domain(String title) {
        super(title);
    }

    public static void logoutInstance(Domain domain) {
        domain.logout();
    }

    public static boolean isDevDomain() {
        return SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_DOMAIN", false);
    }

    @Override
    public String getTitle() {
        // The title comes from the stored flag rather than the title field, so it matches the flag
        // even for an instance built with another title.
        if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_DOMAIN", false)) {
            return "Domain_DEV";
        } else {
            return "Domain_RELEASE";
        }
    }

    @Override
    public void execute() {
        if (SPUtils.getInstance("SP_NAME_SETTING").getBoolean("SP_KEY_DOMAIN", false)) { //DEV -> PRO
            SPUtils.getInstance("SP_NAME_SETTING").put("SP_KEY_DOMAIN", false);
            this.setTitle("Domain_RELEASE");
        } else { //PRO -> DEV
            SPUtils.getInstance("SP_NAME_SETTING").put("SP_KEY_DOMAIN", true);
            this.setTitle("Domain_DEV");
        }

        // new Handler() binds to the calling thread's Looper, so execute must be called on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                logoutInstance(Domain.this);
            }
        }, 200L);
    }


    /**
     * Clears floating windows, offline packages, the product sync version, bubbles, name styles
     * and privileges, and sends a logout report before asking LoginManager to log out.
     */
    public final void logout() {
        Toaster.show("Success!!!");
        ScreenFloatManager.getInstance().release();
        RoomStatusFloatingManager.getInstance().release();
        ScreenVoiceFloatManager.getInstance().releaseWithReason("Domain");
        MKPackageManager.getInstance().clearPackages();
        RoomProductDataManager.getInstance().resetSyncVersion();
        SettingReport.INSTANCE.send("click_personpage_button_logout");

        BubbleManager.INSTANCE.clearBubbles();
        NameStyleManager.INSTANCE.clearCache();
        UserPrivilegeManager.INSTANCE.clear();

        LoginManager.INSTANCE.logout(1, new RequestCallback<BaseApiBean>() {
            @Override
            public void onFinish() {
                super.onFinish();

                // The account is cleared and the process exits only when an activity is current;
                // otherwise the finished logout leaves the process and the local user in place.
                if (AppManager.getInstance().getCurrentActivity() != null) {
                    SDKManager.INSTANCE.cloudLogout();
                    SimpleUser.clear();
                    LoginManager.INSTANCE.setServerTime(0L); // reset serverTime

                    AppManager.getInstance().getCurrentActivity().finishAffinity();
                    System.exit(0);
                }
            }
        });
    }
}
