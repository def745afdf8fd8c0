/*
 * Small tip popup of fixed size (250×55 dp) that closes on a touch outside it and is placed below
 * an anchor view. It keeps only a weak reference to the context, and both show and dismiss swallow
 * any exception thrown by the window.
 */
package com.live.honey.live.view.dialog.onlineuser;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.live.honey.R;
import com.live.honey.util.UIUtil;
import com.live.honey.util.lang.LocalManageUtil;

import java.lang.ref.WeakReference;

public class QuestionMarkLittlePop {
    WeakReference<Context> mWeakContextRef;
    PopupWindow mPopWindow;

    public QuestionMarkLittlePop(Context context, View v) {
        mWeakContextRef = new WeakReference<>(context);
        mPopWindow = new PopupWindow(v, UIUtil.dpToPx(250), UIUtil.dpToPx(55));
        mPopWindow.setOutsideTouchable(true);
        View content = View.inflate(mWeakContextRef.get(), R.layout.pop_question_mark_little, null);
        mPopWindow.setContentView(content);
    }

    public void dismiss() {
        if (mPopWindow != null) {
            try {
                mPopWindow.dismiss();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Nothing is shown when the context is gone or its activity is finishing, and the context must
     * be an Activity because it is cast. The x offset is +5 dp when languageIsAR is true and −5 dp
     * otherwise, and the y offset of −80 dp lifts the popup above the anchor's bottom edge.
     */
    public void show(View anchor) {
        if (
                mWeakContextRef == null || mWeakContextRef.get() == null || ((Activity) mWeakContextRef.get()).isFinishing()
        ) {
            return;
        }
        try {
            mPopWindow.showAsDropDown(anchor, LocalManageUtil.languageIsAR() ? UIUtil.dpToPx(5) : -UIUtil.dpToPx(5), -UIUtil.dpToPx(80));
        } catch (Exception ignore) {
        }
    }
}
