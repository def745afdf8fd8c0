/*
 * Debug action that logs in as the uid typed into the item's value using a mock login request,
 * then restarts by ending the process. If a user is already logged in, it first logs out and
 * clears local session state, and only then issues the mock login from the logout callback.
 * Otherwise it requests the mock login directly.
 */
package com.live.honey.module.debug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.live.honey.account.SimpleUser;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.LoginBean;
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager;
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.module.bubble.BubbleManager;
import com.live.honey.module.login.api.DebugLoginMockRequest;
import com.live.honey.module.login.manager.LoginManager;
import com.live.honey.module.namestyle.NameStyleManager;
import com.live.honey.module.privilege.UserPrivilegeManager;
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.mklibrary.core.offline.MKPackageManager;
import com.welvavik.core.toast.Toaster;
import com.blankj.utilcode.util.ActivityUtils;

public class MockLoginModel extends ItemOperate {

    public MockLoginModel(String title, boolean enabled) {
        super(title, enabled);
    }

    /**
     * Static bridge used from the logout callback to call requestMockLogin on the given instance.
     */
    public static void requestMockLoginFor(MockLoginModel mockLoginModel, String uid) {
        mockLoginModel.requestMockLogin(uid);
    }

    @Override
    public void execute() {

        final String uid = getValue();
        if (TextUtils.isEmpty(uid)) {
            Toaster.show("请输入需要模拟登录的Uid");
            return;
        }

        if (SimpleUser.isLoggedIn()) {
            // Starting the mock login inside onFinish keeps it from running before the previous
            // session's user, cloud session and caches are cleared.
            LoginManager.INSTANCE.logout(1, new RequestCallback<BaseApiBean>() {
                @Override
                public void onFinish() {
                    super.onFinish();

                    SDKManager.INSTANCE.cloudLogout();
                    SimpleUser.clear();
                    ScreenFloatManager.getInstance().release();
                    RoomStatusFloatingManager.getInstance().release();
                    ScreenVoiceFloatManager.getInstance().releaseWithReason("debug mock login");
                    MKPackageManager.getInstance().clearPackages();
                    RoomProductDataManager.getInstance().resetSyncVersion();
                    BubbleManager.INSTANCE.clearBubbles();
                    NameStyleManager.INSTANCE.clearCache();
                    UserPrivilegeManager.INSTANCE.clear();
                    requestMockLoginFor(MockLoginModel.this, uid);
                }
            });
            // Returning here prevents a second mock login request, so the one in the callback is
            // the only one on this path.
            return;
        }

        requestMockLogin(uid);
    }

    public final void requestMockLogin(final String uid) {
        new DebugLoginMockRequest(uid)
                .execute(new RequestCallback<LoginBean>() {

                    @Override
                    public void onSuccess(int code, LoginBean result) {
                        super.onSuccess(code, result);
                        // 保存本地账号信息
                        SimpleUser.saveUser(SimpleUser.buildUser(result));
                        Toaster.show("[" + uid + "] 模拟登录成功");

                        // Exit is delayed by one second on the main looper so the toast can show;
                        // then all activities are finished and the process ends with the new user
                        // already saved.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.finishAllActivities();
                                System.exit(0);
                            }
                        }, 1000L);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Errors only go to the base callback: no toast is shown, no user is saved
                        // and the app keeps running, and if a previous user was logged in, that
                        // session stays cleared.
                        super.onError(errorCode, errorMessage);
                    }
                });
    }
}
