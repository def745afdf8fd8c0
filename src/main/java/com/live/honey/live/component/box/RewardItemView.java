/*
 * Horizontal row with three fixed reward slots, each made of an image and a count. Every
 * constructor inflates the same layout into this view and caches the slot views. setData hides all
 * slots and then fills them in list order, so at most three rewards show and any beyond the third
 * are ignored.
 */
package com.live.honey.live.component.box;

import android.content.Context;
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

public class RewardItemView extends LinearLayout {
    private LinearLayout firstLayout;
    private ImageView firstDiamondImageView;
    private TextView firstDiamondView;

    private LinearLayout secondLayout;
    private ImageView secondDiamondImageView;
    private TextView secondDiamondView;

    private LinearLayout thirdLayout;
    private ImageView thirdDiamondImageView;
    private TextView thirdDiamondView;

    public RewardItemView(Context context) {
        super(context);
        initView(context);
    }

    public RewardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RewardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs at the start of each setData so that slots left over from earlier data never stay
     * visible.
     */
    private void hideAllView() {
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
    }


    private void initView(Context context) {
        setOrientation(HORIZONTAL);

        // attachToRoot true adds the layout's children directly to this view, which is where the
        // findViewById calls below look for them.
        LayoutInflater.from(context).inflate(R.layout.view_reward_item, this, true);
        firstLayout = findViewById(R.id.ll_first);
        firstDiamondImageView = findViewById(R.id.iv_first_diamond);
        firstDiamondView = findViewById(R.id.tv_first_diamond);

        secondLayout = findViewById(R.id.ll_second);
        secondDiamondImageView = findViewById(R.id.iv_second_diamond);
        secondDiamondView = findViewById(R.id.tv_second_diamond);


        thirdLayout = findViewById(R.id.ll_third);
        thirdDiamondImageView = findViewById(R.id.iv_third_diamond);
        thirdDiamondView = findViewById(R.id.tv_third_diamond);


    }


    /**
     * Shows one slot, loading the reward image from its URL and writing its count as text.
     */
    private void setRewardData(LinearLayout layout, ImageView imageView, TextView textView, BoxInfoBean.Reward reward) {
        layout.setVisibility(VISIBLE);

        ImgLoadUtil.loadIntoView(getContext(), imageView, reward.getImage().getUrl());
        textView.setText(String.valueOf(reward.getCount()));

    }

    public void setData(List<BoxInfoBean.Reward> rewardList) {


        hideAllView();

        // A null or empty list leaves every slot hidden.
        if (rewardList == null || rewardList.isEmpty()) {
            return;
        }

        // For two rewards the loop fills the first and second slots and the third stays hidden;
        // indexes from 3 on match no branch.
        for (int i = 0; i < rewardList.size(); i++) {
            if (i == 0) {
                setRewardData(firstLayout, firstDiamondImageView, firstDiamondView, rewardList.get(0));
            } else if (i == 1) {
                setRewardData(secondLayout, secondDiamondImageView, secondDiamondView, rewardList.get(1));
            } else if (i == 2) {
                setRewardData(thirdLayout, thirdDiamondImageView, thirdDiamondView, rewardList.get(2));
            }
        }


    }
}
