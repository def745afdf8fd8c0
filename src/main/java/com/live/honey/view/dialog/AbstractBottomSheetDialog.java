/*
 * A base for bottom sheets that builds its own BottomSheetDialog in the constructor instead of
 * going through the DialogFragment lifecycle. The constructor inflates getLayoutId and lets the
 * subclass wire the views. It then creates the dialog, applies the height, cancel and hide rules
 * to the sheet behavior, and registers the dialog with a life holder if one is set. show checks
 * the activity, calls loadData and then shows the dialog. dismiss, onLifeEnd and a swipe to the
 * hidden state all close the dialog directly.
 */
package com.live.honey.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector;
import com.live.honey.R;

import java.lang.ref.WeakReference;

import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.lifeholder.WeakObject;

public abstract class AbstractBottomSheetDialog extends DialogFragment {

    private static final String TAG = "AbstractBottomSheetDial";

    /**
     * The context is held weakly, so getContext returns null once it has been collected.
     */
    private WeakReference<Context> contextWeakReference;
    protected ILifeHoldable lifeHoldable;

    private BottomSheetDialog bottomSheetDialog;

    protected View view;


    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void loadData();

    public int getHeight() {
        return 0;
    }

    public boolean isHideable() {
        return false;
    }

    public AbstractBottomSheetDialog(Context context) {
        contextWeakReference = new WeakReference<>(context);
        // init runs inside this constructor, so subclass overrides such as getLayoutId, initView
        // and getHeight run before the subclass's own fields are initialized.
        init();
    }

    private void configHeight() {
        if (getHeight() != 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = getHeight();
            view.setLayoutParams(layoutParams);
        }
    }

    private void init() {
        view = View.inflate(contextWeakReference.get(), getLayoutId(), null);
        initView(view);

        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(contextWeakReference.get());
        }
        // The fragment itself is the dismiss listener, and its onDismiss is empty, so closing the
        // dialog runs none of DialogFragment's dismissal handling.
        bottomSheetDialog.setOnDismissListener(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(isCancelable());
        // This must follow setContentView, because a view inflated with no parent has no
        // LayoutParams until the dialog adds it to its container.
        configHeight();
        setBehaviour();


        // At this point lifeHoldable is set only if initView assigned it; otherwise registration
        // happens later, in holdBy.
        holdDialog();
    }


    private void setBehaviour() {
        // The design_bottom_sheet container exists only after setContentView, which is why this
        // step comes after it.
        View bottomSheet = bottomSheetDialog.getWindow()
                .findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);

        if (getHeight() != 0) {
            // The peek height is set to the full requested height, so the sheet opens at that
            // height instead of partly collapsed.
            mBehavior.setPeekHeight(getHeight());
        }

        mBehavior.setHideable(isHideable());

        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // The hidden state can only be reached when isHideable returns true.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    AbstractBottomSheetDialog.this.dismiss();
                }
            }
        });
    }


    private void showSafety() {
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            WindowShowInjector.dialogShow(bottomSheetDialog);
            bottomSheetDialog.show();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

    }

    public void show() {
        if (isActivityDead()) {
            return;
        }
        loadData();
        // loadData runs on every call, but showSafety skips showing when the dialog is already on
        // screen.
        showSafety();
    }


    @Override
    public void dismiss() {
        // Unlike show, this still dismisses while the activity is finishing, so the window is removed.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        if (contextWeakReference != null) {
            return contextWeakReference.get();
        }
        return null;
    }

    public boolean isActivityDead() {
        if (contextWeakReference != null && contextWeakReference.get() instanceof Activity) {
            return ((Activity) contextWeakReference.get()).isFinishing();
        }
        // A cleared context or a context that is not an Activity counts as dead, so show does
        // nothing for those.
        return true;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    public boolean isShowing() {
        if (bottomSheetDialog == null) {
            return false;
        }
        return bottomSheetDialog.isShowing();
    }

    public void onLifeEnd() {
        dismiss();
    }

    public void holdBy(ILifeHoldable lifeHoldable) {
        this.lifeHoldable = lifeHoldable;
        // Each call adds another entry to the holder's dialogs, so calling holdBy twice registers
        // the same dialog twice.
        holdDialog();
    }

    /**
     * Hands the built dialog to the holder's life holder, which dismisses it when its life ends.
     * Does nothing until both the holder and the dialog exist.
     */
    private void holdDialog() {
        if (lifeHoldable != null && lifeHoldable.getLifeHolder() != null && bottomSheetDialog != null) {
            lifeHoldable.getLifeHolder().dialogs.add(new WeakObject<>(bottomSheetDialog));
        }
    }


    @Override
    public BottomSheetDialog getDialog() {
        // Returns the dialog built in the constructor, which is non-null once construction has
        // finished.
        return bottomSheetDialog;
    }
}
