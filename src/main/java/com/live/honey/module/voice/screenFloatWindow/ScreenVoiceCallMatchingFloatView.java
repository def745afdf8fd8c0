/*
 * Float window shown while a voice call is matching. initView sets the matching text and starts
 * the waiting animation, and close or release stop it.
 */
package com.live.honey.module.voice.screenFloatWindow;

import android.content.Context;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenBaseFloatView;
import com.tortaria.svgaplayer.view.SVGAImageView;

/**
 * @description 语音通话匹配中悬浮窗口：等待动画 + 匹配中文案
 */
public class ScreenVoiceCallMatchingFloatView extends ScreenBaseFloatView {

    private SVGAImageView waitingSvga;
    private TextView waitingTv;

    public ScreenVoiceCallMatchingFloatView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutInflateId() {
        return R.layout.layout_voicecall_matching_float_view;
    }

    @Override
    public void initView() {
        waitingSvga = findViewById(R.id.matching_svga);
        waitingTv = findViewById(R.id.matching_tv);

        waitingTv.setText(R.string.text_matching);
        waitingSvga.startSVGAAnim("voice_call_waiting.svga", 0);
    }

    @Override
    public void close() {
        if (waitingSvga != null) {
            // Close keeps the view reference, so the animation can be stopped again on release.
            waitingSvga.stopAnimation();
        }
    }

    @Override
    public void release() {
        if (waitingSvga != null) {
            waitingSvga.stopAnimation();
        }
        // After release the reference is null, so a later close or release skips the animation.
        waitingSvga = null;
    }

    @Override
    public String getFloatViewPositionKey() {
        // Shares its key with the call float view, so both use one saved position.
        return "SKEY_CALL_VIDEO_FLOAT_VIEW_POSITION";
    }
}
