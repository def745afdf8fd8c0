/*
 * Popup that shows an announcement text under an anchor view. It is 295dp wide and as tall as its
 * content, and has a transparent background. Touching outside it can dismiss it. Text passed to
 * setContent is only written to the view when the popup is shown. Both showing and dismissing
 * swallow any exception.
 */
package com.live.honey.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.util.UIUtil;

public class AnnouncePopupWindow extends PopupWindow {
    private TextView mContentView;
    private String mContent;

    public AnnouncePopupWindow(Context context) {
        View view = View.inflate(context, R.layout.layout_announce, null);
        setContentView(view);
        setWidth(UIUtil.dpToPx(295));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Lets the layout's background flip in right-to-left layouts.
        getContentView().getBackground().setAutoMirrored(true);
        setOutsideTouchable(true);
        // Fully transparent background, so only the layout's own background is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        mContentView = view.findViewById(R.id.announce_content);
    }

    /**
     * Only stored; it reaches the TextView on the next showAsDropDown.
     */
    public void setContent(String announceContent) {
        mContent = announceContent;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            // Null or empty content keeps whatever text the view already had.
            if (!TextUtils.isEmpty(mContent)) {
                mContentView.setText(mContent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
