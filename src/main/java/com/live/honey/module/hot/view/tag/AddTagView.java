/*
 * A tag view preset as an add-tag prompt: gray, bold, 13-size title text, the localized add-tag
 * label and a gray tag icon. The style is applied in every constructor right after the parent has
 * inflated its layout.
 */
package com.live.honey.module.hot.view.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.live.honey.R;
import com.live.honey.util.UIUtil;

public class AddTagView extends TagView {
    public AddTagView(Context context) {
        super(context);
        applyAddStyle();
    }

    public AddTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAddStyle();
    }

    public AddTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAddStyle();
    }
    /**
     * Depends on titleView, which TagView's constructor has already found, so this must run after
     * super.
     */
    public final void applyAddStyle() {
        titleView.setTextColor(Color.parseColor("#aaaaaa"));
        titleView.setTextSize(13);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        setTitle(UIUtil.getString(R.string.text_add_tag));
        setIcon(R.drawable.ic_gray_tag);
    }

}
