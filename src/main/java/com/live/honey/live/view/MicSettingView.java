/*
 * Container for a microphone setting: it inflates custom_mic_setting_view into itself and shows a
 * main text plus an optional tip. Every constructor calls initView, so both TextView fields are
 * set before any setter runs. The selection state is mirrored onto the main text, and the tip is
 * hidden whenever its text is empty.
 */
package com.live.honey.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.honey.R;

public class MicSettingView extends FrameLayout {

    /**
     * Public and assigned in initView, so they can be used right after construction.
     */
    public TextView mSettingTextView;
    public TextView mTipTv;

    public MicSettingView(Context context) {
        super(context);
        initView(context);
    }

    public MicSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MicSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MicSettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with this view as the root, then looks up both text views among its children.
     */
    private void initView(final Context context) {
        View.inflate(context, R.layout.custom_mic_setting_view, this);
        mSettingTextView = findViewById(R.id.text);
        mTipTv = findViewById(R.id.tip_tv);
    }

    @Override
    public void setSelected(boolean selected) {
        // Passes the selection on so the main text's selected-state styling follows the container.
        super.setSelected(selected);
        mSettingTextView.setSelected(selected);
    }

    public void setText(final CharSequence charSequence) {
        mSettingTextView.setText(charSequence);
    }

    public void setTipText(final String text) {
        // Null or empty text hides the tip with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(text)) {
            mTipTv.setVisibility(VISIBLE);
            mTipTv.setText(text);
        } else {
            mTipTv.setVisibility(GONE);
        }
    }
}
