/*
 * Debug action that asks the server to clear the logged-in user's profile through
 * ClearProfileRequest(true). Once the server reports success, it removes that user from the
 * device's saved accounts, tears down floating windows, resets the language choice, logs out and
 * opens the login screen. When no user is logged in, or the request fails, none of these steps
 * runs, and a failure only toasts the error code and message.
 */
package com.live.honey.module.debug;

import com.live.honey.AppManager;
import com.live.honey.account.DeviceAccountManager;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.DeviceAccountData;
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.module.login.LoginActivity;
import com.live.honey.module.login.manager.LoginManager;
import com.live.honey.module.setting.api.ClearProfileRequest;
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public class DeletePersonalAccount extends ItemOperate {
    public DeletePersonalAccount(String title) {
        super(title);
    }

    @Override
    public void execute() {
        if (!SimpleUser.isLoggedIn()) {
            Toaster.show("当前未登录，请登录需要注销的账号");
            return;
        }
        // The uid is captured before the request, so the saved-account match below uses the
        // account that was current when the action started.
        final String uid = SimpleUser.getUid();

        new ClearProfileRequest(true)
                .execute(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        Toaster.show("Fail: " + errorCode + " - " + errorMessage);
                    }

                    @Override
                    public void onSuccess(int code, BaseApiBean result) {
                        List<DeviceAccountData> data = DeviceAccountManager.INSTANCE.getAccountData();
                        if (data != null && !data.isEmpty()) {
                            // Every saved entry whose uid equals the captured one is deleted; null
                            // entries are skipped, and a null or empty list leaves the saved
                            // accounts unchanged.
                            for (DeviceAccountData accountData : data) {
                                if (accountData != null && accountData.getUid().equals(uid)) {
                                    DeviceAccountManager.INSTANCE.deleteAccount(accountData);
                                }
                            }
                        }
                        Toaster.show("Success: " + code);
                        ScreenFloatManager.getInstance().release();
                        RoomStatusFloatingManager.getInstance().release();
                        ScreenVoiceFloatManager.getInstance().releaseWithReason("DeletePersonalAccount");

                        //語言設置
                        SPUtils.getInstance("SP_NAME_SETTING").put("language_setting", "");
                        LocalManageUtil.saveSystemCurrentLanguage(AppContext.getContext());

                        // Logout is called without a callback, so the login screen is started
                        // right after the call instead of waiting for any result.
                        LoginManager.INSTANCE.logout(1, null);

                        // With no current activity, logout still happens but no login screen is
                        // opened.
                        if (AppManager.getInstance().getCurrentActivity() != null) {
                            LoginActivity.start(AppManager.getInstance().getCurrentActivity());
                        }
                    }
                });
    }
}
