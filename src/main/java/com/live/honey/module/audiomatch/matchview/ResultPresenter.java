/*
 * Shows the waiting and result panel. show puts up the waiting view of a new match and reports
 * start mode. showResult swaps the waiting view for the reward totals and reports result mode.
 * showRecommend fills the recommendation block through StartPresenter.bindRecommend. The layout is
 * inflated on first use; hide and dismissWaiting only act on views already made. Taps leave
 * through ResultListener: again sends ACTION_REMATCH, and a recommended user sends ACTION_SELECT
 * with its room id.
 */
package com.live.honey.module.audiomatch.matchview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.bean.RecommendUserBean;
import com.live.honey.module.audiomatch.MatchController;

/**
 * 匹配等待与结果面板：匹配时显示等待，对聊结束后显示金豆奖励、推荐用户和再来一次
 */
public class ResultPresenter {

    private final FrameLayout parent;
    private final ResultListener listener;
    private View rootView;
    private View waitingView;
    private View contentView;
    private TextView beansView;
    private TextView totalBeansView;
    private TextView recommendTitleView;
    private LinearLayout recommendLayout;
    private TextView refreshView;

    public ResultPresenter(FrameLayout parent, ResultListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    /**
     * Inflates and wires the panel on first use; later calls return at once, so the view is added
     * only once.
     */
    private void ensureView() {
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_result, parent, false);
        parent.addView(rootView);
        waitingView = rootView.findViewById(R.id.ll_match_result_waiting);
        contentView = rootView.findViewById(R.id.ll_match_result_content);
        beansView = rootView.findViewById(R.id.tv_match_result_beans);
        totalBeansView = rootView.findViewById(R.id.tv_match_result_total_beans);
        recommendTitleView = rootView.findViewById(R.id.tv_match_result_recommend_title);
        recommendLayout = rootView.findViewById(R.id.ll_match_result_recommend);
        refreshView = rootView.findViewById(R.id.tv_match_result_refresh);
        refreshView.setOnClickListener(v -> listener.onRefresh());
        rootView.findViewById(R.id.tv_match_result_again).setOnClickListener(v -> listener.onAction(MatchController.ACTION_REMATCH, null));
        rootView.findViewById(R.id.tv_match_result_close).setOnClickListener(v -> listener.onClose());
    }

    /**
     * Shows the waiting state of a new match, which starts in start mode.
     */
    public void show() {
        ensureView();
        rootView.setVisibility(View.VISIBLE);
        waitingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        listener.onModeChanged(MatchMode.MODE_START);
    }

    public void showResult(AudioMatchStartBean data) {
        ensureView();
        rootView.setVisibility(View.VISIBLE);
        waitingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // The server's beans text wins; when it is empty, the reward beans value shows instead.
        beansView.setText(TextUtils.isEmpty(data.getBeansText()) ? data.getRewardBeans() : data.getBeansText());
        totalBeansView.setText(parent.getContext().getString(R.string.match_total_beans, data.getTotalBeans()));
        // Recommendations from an earlier result are cleared and hidden until showRecommend fills
        // them again.
        recommendTitleView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        recommendLayout.removeAllViews();
        listener.onModeChanged(MatchMode.MODE_RESULT);
    }

    /**
     * A tapped user is sent as a select action with the user's room id.
     */
    public void showRecommend(RecommendUserBean data) {
        // Leaves the panel's visibility unchanged, so the block is seen only while the panel
        // already shows.
        ensureView();
        StartPresenter.bindRecommend(recommendTitleView, recommendLayout, refreshView, data,
                v -> listener.onAction(MatchController.ACTION_SELECT, (String) v.getTag()));
    }

    /**
     * The null check means hiding before first use inflates nothing.
     */
    public void hide() {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the waiting view; the panel and its content keep their visibility.
     */
    public void dismissWaiting() {
        if (waitingView != null) {
            waitingView.setVisibility(View.GONE);
        }
    }
}
