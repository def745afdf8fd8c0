/*
 * Image view that shows a gender icon based on a sex code string.
 */
package com.live.honey.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.live.honey.R;

public class GenderView extends AppCompatImageView {

    public GenderView(Context context) {
        super(context);
    }

    public GenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSex(String sex) {
        // Null or empty input clears the image with resource 0.
        if (TextUtils.isEmpty(sex)) {
            setImageResource(0);
        } else {
            // Only the exact string "M" shows the male icon; any other non-empty value, including
            // "m", shows the female icon.
            if (TextUtils.equals(sex, "M")) {
                setImageResource(R.drawable.sex_male);
            } else {
                setImageResource(R.drawable.sex_female);
            }
        }
    }
}
