/*
 * Base dialog fragment that builds a dialog with no title, a transparent background and the window
 * type from getType, and refuses to show twice. Both show overloads check the volatile mShow flag,
 * then isAdded and isVisible, and set the flag before committing. If committing throws, they
 * dismiss the fragment and clear the flag again. onDismiss and onDestroyView also clear it once
 * the dialog is gone. dismiss is routed to dismissAllowingStateLoss, which skips detached or
 * hidden fragments and swallows exceptions from the superclass.
 */
package com.elmelin.hiui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autotrack.inject.WindowShowInjector;

import dialog.ThemedDialog;

import org.jetbrains.annotations.NotNull;

/**
 * DialogFragment 基类
 * 固定 window 类型，并防止重复显示
 */
public class CompatDialogFragment2 extends DialogFragment {

    /**
     * Set to true before the transaction runs and cleared in onDismiss, onDestroyView, or when
     * showing fails. It
     * stops a second show while the first is pending, when isAdded can still be false.
     */
    private static final String TAG = "CompatDialogFragment2";
    //是否显示中
    private volatile boolean mShow = false;

    protected Window mWindow = null;
    protected Dialog mDialog = null;

    @Override
    public void dismiss() {
        // Always takes the state-loss path, so dismissing after the host has saved its state does
        // not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // A detached or hidden fragment is left alone; any exception from the superclass dismiss
        // is printed and not rethrown.
        if (!isDetached() && !isHidden()) {
            try {
                super.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses override this to change the window type that onCreateDialog applies; the default
     * is an ordinary application window.
     */
    public int getType() {
        return WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    public boolean isShow() {
        return mShow;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated. savedInstanceState:" + savedInstanceState
                + ", class:" + getClass().getSimpleName());
    }

    @NotNull
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the framework's default Dialog is used; otherwise a ThemedDialog is
        // built with this fragment's theme.
        if (getContext() == null) {
            mDialog = super.onCreateDialog(savedInstanceState);
        } else {
            mDialog = new ThemedDialog(requireContext(), getTheme());
        }
        if (mDialog != null) {
            mWindow = mDialog.getWindow();
        }

        if (mWindow != null) {
            // requestFeature has to run before the dialog's content is set, which is why it is
            // done here while the dialog is still fresh.
            mWindow.requestFeature(Window.FEATURE_NO_TITLE);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mWindow.setType(getType());
        }
        return mDialog;
    }


    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        Log.d(TAG, "onDestroyView. class:" + getClass().getSimpleName());
        mShow = false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d(TAG, "onDismiss. dialog:" + dialog + ", class:" + getClass().getSimpleName());
        mShow = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Every refusal or failure returns -1; on success the superclass result, the commit id, is
        // passed through.
        if (transaction == null) {
            return -1; // show fail
        }

        if (mShow) {
            return -1;
        }

        // The flag is raised before the transaction runs, so a second call made before it executes
        // is refused at the mShow check above.
        if (isAdded() || isVisible()) {
            return -1;
        } else {
            mShow = true;
        }

        try {
            WindowShowInjector.dialogFragmentShowFt(this, transaction, tag);
            int ret = super.show(transaction, tag);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the fragment is dismissed and the flag cleared, so a later show can try
            // again.
            dismissAllowingStateLoss();
            mShow = false;
        }

        return -1; // show fail
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        if (mShow) {
            return;
        }

        if (isAdded() || isVisible()) {
            return;
        } else {
            mShow = true;
        }

        // Opens a transaction with manager.p. Any fragment already found under the same tag by j0
        // is passed to p on that transaction before this fragment is added with e and committed
        // with i.
        FragmentTransaction transaction = manager.p();

        //show的时候如果有预先的同Tag的DialogFragment，remove
        Fragment prev = manager.j0(tag);
        if (prev != null) {
            transaction.p(prev);
        }

        try {
            transaction.e(this, tag);
            transaction.i();
        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
            mShow = false;
        }
    }
}
