/*
 * Float window of a running voice call. setData loads the other user's avatar, and each
 * VoiceCallTimeHelper tick writes the duration text. The view subscribes on attach and
 * unsubscribes on detach, close and release.
 */
package com.live.honey.module.voice.screenFloatWindow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.call.CallInfoBean;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenBaseFloatView;
import com.live.honey.module.voice.VoiceCallTimeHelper;
import com.live.honey.module.voice.listener.TimerUpdateListener;
import com.live.honey.util.glide.UserImageLoader;

/**
 * @description 语音通话中悬浮窗口：对方头像 + 通话时长
 */
public class ScreenVoiceCallFloatView extends ScreenBaseFloatView implements TimerUpdateListener {

    /**
     * Both are found in initView and stay null before it.
     */
    private ImageView avatarView;
    private TextView durationTv;

    public ScreenVoiceCallFloatView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutInflateId() {
        return R.layout.layout_voicecall_float_view;
    }

    @Override
    public void initView() {
        avatarView = findViewById(R.id.float_avatar_view);
        durationTv = findViewById(R.id.call_duration_tv);
    }

    public void setData(CallInfoBean callInfo) {
        // Without another user, or with an empty avatar, the image is left unchanged.
        if (callInfo != null && callInfo.getOther() != null && !TextUtils.isEmpty(callInfo.getOther().avatar)) {
            UserImageLoader.avatar(getContext(), avatarView, callInfo.getOther().avatar);
        }
    }

    /**
     * The call timer keeps running in VoiceCallTimeHelper; this view only listens while attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VoiceCallTimeHelper.INSTANCE.addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VoiceCallTimeHelper.INSTANCE.removeListener(this);
    }

    @Override
    public void onTimeUpdated(String timeText) {
        // Ticks that arrive before initView has found the text view are dropped.
        if (durationTv != null) {
            durationTv.setText(timeText);
        }
    }

    @Override
    public void close() {
        // Closing only stops the duration updates; the avatar and the last text stay.
        VoiceCallTimeHelper.INSTANCE.removeListener(this);
    }

    @Override
    public void release() {
        VoiceCallTimeHelper.INSTANCE.removeListener(this);
    }

    @Override
    public String getFloatViewPositionKey() {
        // Same key as the matching float view, so both windows share one saved position.
        return "SKEY_CALL_VIDEO_FLOAT_VIEW_POSITION";
    }
}
