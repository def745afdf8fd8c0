/*
 * Wraps DialogFragment so that showing and dismissing go through a guard flag instead of throwing
 * when the fragment's state does not fit. mShow is set by a show request or by onStart, and it is
 * cleared by onDismiss, onDestroyView or a failed show. canSafetyShow and canSafetyDismiss combine
 * that flag with the fragment's added, visible, detached and hidden state. Both dismiss paths end
 * in the state-loss-tolerant dismiss. onCreateDialog builds a WeakDialog when a context exists and
 * gives its window no title, a transparent background and the type from getType.
 */
package com.elmelin.hiui.dialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmelin.hiui.dialog.weak.WeakDialog;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.jetbrains.annotations.NotNull;

/**
 * 兼容弹窗<br/>
 * 0.确保弹窗显示和隐藏不出现异常<br/>
 * 1.使用show代替showAllowingStateLoss<br/>
 * 2.使用dismiss代替dismissAllowingStateLoss<br/>
 */
public class CompatDialogFragment extends DialogFragment {

    /**
     * Log tag shared by every tracker call in this class; it is protected so subclasses can log
     * under the same tag.
     */
    protected static final String Ui_DialogFragment = "Ui_DialogFragment";

    /**
     * True from a show request until onDismiss, onDestroyView or a failed show. Show and dismiss are
     * gated on it.
     */
    private volatile boolean mShow = false;

    /**
     * Set in onCreateDialog from the created dialog; it is null before the first dialog is
     * created.
     */
    protected Window mWindow = null;

    /**
     * Holds the dialog returned by onCreateDialog; onDestroyView releases it.
     */
    protected Dialog mDialog = null;

    /**
     * Returns true only when the fragment is attached, not hidden and mShow is set. A dialog that
     * never went through show or onStart is therefore never dismissed here.
     */
    private Boolean canSafetyDismiss() {
        boolean isSafety = !(isDetached() || isHidden() || !isShowing());
        Tracker.INSTANCE.getTracker(TrackType.WIDGET)
                .tag(Ui_DialogFragment)
                .log(LogLevel.DEBUG, "canSafetyDismiss: isSafety=" + isSafety + ", " + this);
        return isSafety;
    }

    /**
     * Returns true only when mShow is clear and the fragment is neither added nor visible, so a
     * second show on the same instance is ignored.
     */
    private Boolean canSafetyShow() {
        boolean isSafety = !(isShowing() || isAdded() || isVisible());
        Tracker.INSTANCE.getTracker(TrackType.WIDGET)
                .tag(Ui_DialogFragment)
                .log(LogLevel.DEBUG, "canSafetyShow: isSafety=" + isSafety + ", " + this);
        return isSafety;
    }

    @Override
    public void dismiss() {
        // Routed through the state-loss variant so that a dismiss after the host has saved its
        // state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!canSafetyDismiss()) {
            return;
        }

        // Any exception from the framework dismiss is printed and dropped. mShow is left for
        // onDismiss or onDestroyView to clear.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置窗口类型
     *
     * @return {@link WindowManager.LayoutParams#type}
     */
    public int getType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    public boolean isShowing() {
        return mShow;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        Dialog dialog = null;
        if (context != null) {
            dialog = new WeakDialog(context, getTheme());
        }

        // 无 context 时使用默认弹窗
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        if (dialog != null) {
            mWindow = dialog.getWindow();
        }

        if (mWindow != null) {
            // requestFeature has to run before the dialog's content is set, which is why it is
            // called here, at creation time.
            mWindow.requestFeature(Window.FEATURE_NO_TITLE);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // getType defaults to TYPE_APPLICATION; subclasses override it to change the window
            // type.
            mWindow.setType(getType());
        }

        mDialog = dialog;
        Tracker.INSTANCE.getTracker(TrackType.WIDGET).tag(Ui_DialogFragment).log(LogLevel.DEBUG, "onCreateDialog: " + this);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the flag here lets the same instance pass canSafetyShow again once its view is
        // gone.
        mShow = false;
        if (mDialog != null) {
            mDialog = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Tracker.INSTANCE.getTracker(TrackType.WIDGET).tag(Ui_DialogFragment).log(LogLevel.DEBUG, "onDismiss. dialog:" + dialog + ", class:" + getClass().getSimpleName());
        mShow = false;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set even if super.onStart throws, so a dialog the framework starts without
        // going through show still counts as showing.
        mShow = true;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (transaction == null) {
            return -1;
        }

        if (!canSafetyShow()) {
            return -1;
        }

        // The flag is set before the commit so that, if the commit throws,
        // dismissAllowingStateLoss below still passes canSafetyDismiss; the flag is cleared
        // afterwards. The method returns -1 for a null transaction, a failed gate or an exception.
        mShow = true;
        try {
            return super.show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
            mShow = false;
        }
        return -1;
    }

    @Override
    public void show(@Nullable FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }

        if (!canSafetyShow()) {
            return;
        }

        mShow = true;
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment already holding this tag is removed in the same transaction, and is dismissed
        // first when it is a BaseDialogFragment, so only one dialog stays under a given tag.
        Fragment oldFragment = manager.findFragmentByTag(tag);
        if (oldFragment != null) {
            if (oldFragment instanceof BaseDialogFragment){
                ((BaseDialogFragment) oldFragment).dismissAllowingStateLoss();
            }
            // 移除同 tag 的旧弹窗
            transaction.remove(oldFragment);
        }
        try {
            // 添加当前弹窗
            transaction.add(this, tag);
            // commitAllowingStateLoss avoids the exception a plain commit throws once the host has
            // saved its state; a failure resets mShow through the same path as the other show.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
            mShow = false;
        }
    }

}
