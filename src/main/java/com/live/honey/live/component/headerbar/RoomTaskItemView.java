/*
 * Compact 64x18dp task badge inflated from a layout holding a progress bar, an icon and a count
 * label, all filled from a RoomTaskBean by setData.
 */
package com.live.honey.live.component.headerbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.live.honey.R;
import com.live.honey.live.bean.RoomTaskBean;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.AppTextView;

public class RoomTaskItemView extends FrameLayout {
    private ProgressBar mProgressBarView;
    private ImageView mTaskImageView;
    private AppTextView mTaskProgressNumView;

    public RoomTaskItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(UIUtil.dpToPx(64), UIUtil.dpToPx(18)));
        LayoutInflater.from(context).inflate(R.layout.layout_room_task, this);
        mProgressBarView = findViewById(R.id.task_progress_bar);
        mTaskImageView = findViewById(R.id.task_iv);
        mTaskProgressNumView = findViewById(R.id.task_progress_tv);
    }

    public void setData(RoomTaskBean bean) {
        int totalNum = bean.getTotalNum();
        int currentNum = bean.getCurrentNum();
        // Clamps over-completion: 12 of 10 shows as 10/10 and takes the finish color, since
        // equality picks that branch.
        currentNum = Math.min(currentNum, totalNum);
        int color;
        if (totalNum == currentNum) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            color = Color.parseColor(bean.getFinishColor());
        } else {
            color = Color.parseColor(bean.getFrontColor());
        }
        // Expects the progress drawable to be a layer list whose layer 0 is a GradientDrawable
        // track and layer 1 a ScaleDrawable wrapping a GradientDrawable; any other structure fails
        // these casts.
        LayerDrawable layerDrawable = (LayerDrawable) mProgressBarView.getProgressDrawable();
        GradientDrawable backgroundDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
        backgroundDrawable.setColor(Color.parseColor("#26000000"));
        ScaleDrawable progressDrawable = (ScaleDrawable) layerDrawable.getDrawable(1);
        GradientDrawable progress = (GradientDrawable) progressDrawable.getDrawable();
        progress.setColor(color);
        // Max is set before progress so the new value is not clipped against the old max.
        mProgressBarView.setMax(totalNum);
        mProgressBarView.setProgress(currentNum);
        ImgLoadUtil.loadIntoView(getContext(), mTaskImageView, bean.getImageUrl());
        mTaskProgressNumView.setText(String.format(UIUtil.getString(R.string.text_live_task_num), currentNum, totalNum));
    }
}
