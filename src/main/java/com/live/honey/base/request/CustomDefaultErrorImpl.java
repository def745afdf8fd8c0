/*
 * Default handler for failed API calls and forced log-outs. handleFailure reports the failure
 * under a tag when one is given, runs the reaction for the code in handleError, and then shows a
 * toast. Depending on the code, handleError logs out, opens the login screen, closes the live
 * room, or shows a dialog on the current activity. The kick-out methods repeat the login teardown
 * or the room teardown.
 */
package com.live.honey.base.request;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.AppManager;
import com.live.honey.R;
import com.live.honey.live.component.stealth.StealthRemindFragment;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.event.CloseLiveEvent;
import com.live.honey.live.event.FinishLiveActivityEvent;
import com.live.honey.live.floatWindow.roomStatus.RoomStatusFloatingManager;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.module.login.LoginActivity;
import com.live.honey.module.login.manager.LoginManager;
import com.live.honey.perf.MetricReport;
import com.live.honey.util.ContactsUtils;
import com.live.honey.util.UIUtil;
import com.live.honey.view.MaterialDialogFactory;
import com.welvavik.core.api.http.IDefaultError;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.toast.Toaster;

public class CustomDefaultErrorImpl implements IDefaultError {

    /**
     * A null tag skips metric reporting; the failure is still handled and shown as a toast.
     */
    public String reportTag;

    public CustomDefaultErrorImpl(String reportTag) {
        this.reportTag = reportTag;
    }

    @Override
    public void handleFailure(int code, String error, Bundle bundle) {
        if(null != reportTag){
            MetricReport.INSTANCE.reportNativeError(this.reportTag, code, error, bundle);
        }
        handleError(code, error, bundle);
        // Codes 20400 and 20503 get no toast because handleError shows its own dialog or fragment
        // for them. Other codes show a toast, prefixed with the code when the ContactsUtils flag
        // is on, for example "500 : msg".
        if (code != 20400 && code != 20503)
            Toaster.show(ContactsUtils.INSTANCE.isEnabled() ? String.format("%s : %s", code, error) : error);
    }

    @Override
    public void handleError(int code, String error, Bundle bundle) {
        // Code 20403 logs out with reason 2 and passes the error text to the login screen, while
        // 403 only opens the login screen and leaves login state alone.
        if (code == 20403) {
            ScreenFloatManager.getInstance().release();
            RoomStatusFloatingManager.getInstance().release();
            LoginManager.INSTANCE.logout(2, null);
            LoginActivity.startWithSource(AppContext.getContext(), error);
            ConnectManager.getConnectManager().release();
        } else if (code == 403) {
            ScreenFloatManager.getInstance().release();
            RoomStatusFloatingManager.getInstance().release();
            LoginActivity.start(AppContext.getContext());
        } else if (code == 20500) {
            ScreenFloatManager.getInstance().release();
            NotifyDispatcher.dispatchEvent(new CloseLiveEvent(false));
            NotifyDispatcher.dispatchEvent(new FinishLiveActivityEvent());
        } else if (code == 20400) {
            // show the error text in a dialog on the current activity
            Activity activity = AppManager.getInstance().getCurrentActivity();
            MaterialDialog dialog = MaterialDialogFactory.INSTANCE.createDialog(activity, R.string.button_ok);
            // A null dialog from the factory is skipped, so nothing appears in that case.
            if (null != dialog) {
                dialog.message(null, error, null);
                dialog.show();
            }
        } else if (code == 20503) {
            Activity activity = AppManager.getInstance().getCurrentActivity();
            // A null current activity, or one that is not a FragmentActivity, shows nothing, since
            // instanceof is false for null.
            if (activity instanceof FragmentActivity) {
                StealthRemindFragment.Companion.newInstance().show((FragmentActivity) activity);
            }
        }
    }

    /**
     * Same teardown as code 20403, but it logs out with reason 3, opens the plain login screen and
     * shows a fixed kick-out message.
     */
    public void onKickOut() {
        HJLOG.INSTANCE.i("DefaultErrorImpl", "IMKickOut");
        ScreenFloatManager.getInstance().release();
        RoomStatusFloatingManager.getInstance().release();
        LoginManager.INSTANCE.logout(3, null);
        LoginActivity.start(AppContext.getContext());
        ConnectManager.getConnectManager().release();
        Toaster.show(UIUtil.getString(R.string.error_kick_logout));
    }

    /**
     * Same room teardown as code 20500; login state is left untouched.
     */
    public void onKickOutRoom() {
        HJLOG.INSTANCE.i("DefaultErrorImpl", "IMKickOutRoom");
        ScreenFloatManager.getInstance().release();
        NotifyDispatcher.dispatchEvent(new CloseLiveEvent(false));
        NotifyDispatcher.dispatchEvent(new FinishLiveActivityEvent());

    }
}
