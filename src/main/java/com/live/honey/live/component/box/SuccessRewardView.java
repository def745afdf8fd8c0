/*
 * Same three-slot reward strip as RewardView, built from its own success layout, plus setters that
 * restyle all three count labels at once. Construction inflates the layout and caches the views.
 * setData hides every slot, then reveals one per reward, up to three. The text setters work any
 * time after construction, because the labels exist from then on.
 */
package com.live.honey.live.component.box;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.bean.BoxInfoBean;
import com.live.honey.util.glide.ImgLoadUtil;

import java.util.List;

public class SuccessRewardView extends LinearLayout {


    public SuccessRewardView(Context context) {
        super(context);
        initView(context);
    }

    public SuccessRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuccessRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private LinearLayout firstLayout;
    private ImageView firstDiamondImageView;
    private TextView firstDiamondView;

    private LinearLayout secondLayout;
    private ImageView secondDiamondImageView;
    private TextView secondDiamondView;

    private LinearLayout thirdLayout;
    private ImageView thirdDiamondImageView;
    private TextView thirdDiamondView;


    /**
     * Inflates the success layout straight into this view and caches each slot's container, icon
     * and count label. The view IDs match those of RewardView; only the layout resource differs.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_success_ranking_reward_layout, this, true);
        firstLayout = findViewById(R.id.first_layout);
        firstDiamondImageView = findViewById(R.id.first_diamond_imageview);
        firstDiamondView = findViewById(R.id.first_diamond_textview);


        secondLayout = findViewById(R.id.second_layout);
        secondDiamondImageView = findViewById(R.id.second_diamond_imageview);
        secondDiamondView = findViewById(R.id.second_diamond_textview);


        thirdLayout = findViewById(R.id.third_layout);
        thirdDiamondImageView = findViewById(R.id.third_diamond_imageview);
        thirdDiamondView = findViewById(R.id.third_diamond_textview);
    }

    /**
     * Hiding all slots first means a shorter list after a longer one leaves no stale slot on
     * screen.
     */
    private void hideAllView() {
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the slot, loads the reward image from its URL, and prints the count as decimal text.
     */
    private void setRewardData(LinearLayout layout, ImageView diamondImageView, TextView diamondCountTextView, BoxInfoBean.Reward reward) {
        layout.setVisibility(View.VISIBLE);
        ImgLoadUtil.loadIntoView(getContext(), diamondImageView, reward.getImage().getUrl());
        diamondCountTextView.setText(String.valueOf(reward.getCount()));
    }

    /**
     * Fills slots by list position. One reward shows only the first slot, three or more show all
     * three, and null or empty input keeps all of them hidden.
     */
    public void setData(List<BoxInfoBean.Reward> rewards) {
        hideAllView();
        if (rewards != null && !rewards.isEmpty()) {
            for (int i = 0; i < rewards.size(); i++) {
                if (i == 0) {
                    setRewardData(firstLayout, firstDiamondImageView, firstDiamondView, rewards.get(0));
                } else if (i == 1) {
                    setRewardData(secondLayout, secondDiamondImageView, secondDiamondView, rewards.get(1));
                } else if (i == 2) {
                    setRewardData(thirdLayout, thirdDiamondImageView, thirdDiamondView, rewards.get(2));
                }
            }
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read. A parsed color
     * goes to all three labels, hidden ones included, so it carries over to slots that are shown
     * later.
     */
    public void setTextColor(String color) {
        int textColor = Color.parseColor(color);
        firstDiamondView.setTextColor(textColor);
        secondDiamondView.setTextColor(textColor);
        thirdDiamondView.setTextColor(textColor);
    }

    /**
     * TextView.setTextSize with a bare float takes scaled-pixel units, so 14f means 14sp on each
     * count label.
     */
    public void setTextSize(float textSize){
        firstDiamondView.setTextSize(textSize);
        secondDiamondView.setTextSize(textSize);
        thirdDiamondView.setTextSize(textSize);
    }

}
