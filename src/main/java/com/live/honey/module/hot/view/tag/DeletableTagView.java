/*
 * A tag view styled with dark, bold, 13-size title text and its delete icon shown. It is set up in
 * every constructor once the parent layout exists.
 */
package com.live.honey.module.hot.view.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class DeletableTagView extends TagView {
    public DeletableTagView(Context context) {
        super(context);
        applyDeletableStyle();
    }

    public DeletableTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDeletableStyle();
    }

    public DeletableTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDeletableStyle();
    }
    private void applyDeletableStyle() {
        titleView.setTextColor(Color.parseColor("#3c3c3c"));
        titleView.setTextSize(13);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Sets the flag and shows the delete icon; no title or icon is set here, so callers
        // provide them.
        setDeletable(true);
    }

}
