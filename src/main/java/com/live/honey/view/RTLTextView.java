package com.live.honey.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView laid out in the direction of the app's language, so in RTL languages the text starts
 * at the right whatever characters it begins with.
 */
public class RTLTextView extends AppCompatTextView {

    public RTLTextView(Context context) {
        this(context, null);
    }

    public RTLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RTLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextDirection(TEXT_DIRECTION_LOCALE);
        setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
    }
}
