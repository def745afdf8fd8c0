/*
 * Flips the image view horizontally, once, at construction, when UIUtil reports an RTL context.
 */
package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.live.honey.util.UIUtil;

public class RtlImageView extends AppCompatImageView {

    public RtlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RtlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RtlImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Mirror the image horizontally in RTL layouts
        if(UIUtil.isRtl(getContext())) {
            // The flip is about the pivot, which defaults to the view centre, so the view stays in
            // place. A later change of direction does not undo it.
            setScaleX(-1.0f);
        }
    }

}
