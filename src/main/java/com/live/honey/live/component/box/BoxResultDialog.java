/*
 * Dialog that shows an opened treasure box: a title or a reward row, a subtitle, and a vertical
 * list of winners with avatars, names and rewards. onCreate finds the views first, then fills them
 * from the box info and wires the close button, in that order, because initView and initEvent use
 * the found views. Every value comes from the opened part of the box info, which must be present.
 */
package com.live.honey.live.component.box;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.R;
import com.live.honey.live.bean.BoxInfoBean;
import com.live.honey.util.glide.ImgLoadUtil;

import java.util.List;

import com.live.honey.util.UIUtil;

public class BoxResultDialog extends Dialog {
    RecyclerView resultRecyclerView;

    View closeView;

    TextView titleView;
    TextView subTitleView;
    SuccessRewardView rewardView;

    private BoxInfoBean boxInfoBean;

    public BoxResultDialog(Context context, BoxInfoBean boxInfoBean) {
        super(context);
        this.boxInfoBean = boxInfoBean;
    }

    private void initEvent() {
        closeView.setOnClickListener(v -> {
            // Dismisses on close; the two injector calls report the click and the lambda to the
            // autotrack library.
            ViewClickInjector.viewOnClick(null, v);
            dismiss();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initEvent$0$GIO0");
        });
    }

    private void initView() {
        // A hit shows the reward row in place of the title; a miss shows the title text and hides
        // the rewards.
        if (boxInfoBean.getOpened().isHit()) {
            titleView.setVisibility(View.GONE);
            rewardView.setVisibility(View.VISIBLE);
            rewardView.setData(boxInfoBean.getOpened().getRewardList());
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(boxInfoBean.getOpened().getTitle());
            rewardView.setVisibility(View.GONE);
        }
        // The subtitle is set in both cases.
        subTitleView.setText(boxInfoBean.getOpened().getSubTitle());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultRecyclerView.setLayoutManager(linearLayoutManager);
        ResultAdapter areaAdapter = new ResultAdapter(getContext(), boxInfoBean.getOpened().getWinnerList());
        resultRecyclerView.setAdapter(areaAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box_result);
        resultRecyclerView = findViewById(R.id.view_result_list);
        closeView = findViewById(R.id.tv_box_result_close);

        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        rewardView = findViewById(R.id.view_reward);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // initView must follow the findViewById calls above, because it dereferences every field
        // they set.
        initView();
        initEvent();

    }

    /**
     * Binds one row per winner; views are looked up on every bind rather than cached in the
     * holder.
     */
    public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<BoxInfoBean.Winner> winnerList;

        public ResultAdapter(Context context, List<BoxInfoBean.Winner> winnerList) {
            this.context = context;
            this.winnerList = winnerList;
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty instead of failing.
            return winnerList == null ? 0 : winnerList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView avatar = holder.itemView.findViewById(R.id.iv_head_photo);
            TextView name = holder.itemView.findViewById(R.id.tv_nick_name);
            RewardItemView reward = holder.itemView.findViewById(R.id.view_reward);
            //加载头像
            ImgLoadUtil.avatar(context, avatar, winnerList.get(position).getAvatar());
            // The name view shows the winner's getSign value.
            name.setText(winnerList.get(position).getSign());


            // Each row's RewardItemView hides its slots before filling them, so a recycled row
            // keeps no rewards from an earlier winner.
            reward.setData(winnerList.get(position).getRewardList());

        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with no parent drops the layout's root params, which is why they are set
            // by hand below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_box_result, null, false);
            // Full width and a fixed height of 34 dp.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(34.0F));
            view.setLayoutParams(layoutParams);
            // ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }
}
