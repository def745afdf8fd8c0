// Stand-in for GSYVideoPlayer's render holder (com.shuyu.gsyvideoplayer.render.GSYRenderView), not served by any
// registry: puts a TextureView in the player's surface container, centred and sized to show the whole video at its
// aspect ratio.
package com.shuyu.gsyvideoplayer.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class GSYRenderView {

    /**
     * Where the video size comes from.
     */
    public interface VideoSizeSource {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }

    private FittingTextureView mShowView;

    public void addView(Context context, ViewGroup container, TextureView.SurfaceTextureListener listener,
                        VideoSizeSource sizeSource) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        mShowView = new FittingTextureView(context, sizeSource);
        mShowView.setSurfaceTextureListener(listener);
        if (container instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(mShowView, lp);
        } else {
            container.addView(mShowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /**
     * A TextureView keeps its last frame, so there is nothing to resume.
     */
    public void onResume() {
    }

    public void requestLayout() {
        if (mShowView != null) {
            mShowView.requestLayout();
        }
    }

    @SuppressLint("ViewConstructor")
    private static final class FittingTextureView extends TextureView {
        private final VideoSizeSource sizeSource;

        FittingTextureView(Context context, VideoSizeSource sizeSource) {
            super(context);
            this.sizeSource = sizeSource;
        }

        /**
         * This always fits the whole video inside the container at its aspect ratio.
         * GSYVideoPlayer instead measures by the show type chosen in GSYVideoType (full, cropped,
         * 16:9 and others). For example, a 1920x1080 video in a 1000x1000 container gives
         * 1920*1000 > 1000*1080, so the height becomes 1000*1080/1920 = 562 and the view is
         * 1000x562.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int videoWidth = sizeSource.getCurrentVideoWidth();
            int videoHeight = sizeSource.getCurrentVideoHeight();
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
