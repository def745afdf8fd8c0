/*
 * Debug action that sends ClearProfileRequest() for the logged-in user and, in the same call,
 * tears down floating windows, resets the language choice, logs out and opens the login screen.
 * The request result only decides which toast appears.
 */
package com.live.honey.module.debug;

import com.live.honey.AppManager;
import com.live.honey.account.SimpleUser;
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

public class DeletePersonalInfo extends ItemOperate{
    public DeletePersonalInfo(String title) {
        super(title);
    }
    @Override
    public void execute() {
        // When nobody is logged in, only a toast is shown, and neither the request nor the cleanup
        // runs.
        if (!SimpleUser.isLoggedIn()) {
            Toaster.show("当前未登录，请登录需要清理的账号");
            return;
        }
        new ClearProfileRequest()
                .execute(new RequestCallback<BaseApiBean>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        Toaster.show("Fail: " + errorCode + " - " + errorMessage);
                    }

                    @Override
                    public void onSuccess(int code, BaseApiBean result) {
                        Toaster.show("Success: " + code);
                    }
                });

        // This cleanup starts right after the request is sent, not from its callbacks, so it runs
        // whether the request succeeds or fails.
        ScreenFloatManager.getInstance().release();
        RoomStatusFloatingManager.getInstance().release();
        ScreenVoiceFloatManager.getInstance().releaseWithReason("DeletePersonalInfo");

        //語言設置
        SPUtils.getInstance("SP_NAME_SETTING").put("language_setting", "");
        LocalManageUtil.saveSystemCurrentLanguage(AppContext.getContext());

        LoginManager.INSTANCE.logout(1, null);

        // With no current activity, logout still runs but the login screen is not opened.
        if (AppManager.getInstance().getCurrentActivity() != null) {
            LoginActivity.start(AppManager.getInstance().getCurrentActivity());
        }
    }
}
