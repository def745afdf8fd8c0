/*
 * Shows the start panel while a search runs. Each answer fills the tips, estimated time, remaining
 * chances and priority button, until the server names another mode. The recommended users and a
 * restart button can be added on top, and reset clears all of that for a new start. bindRecommend
 * is shared with ResultPresenter, so both panels build their avatar rows the same way and differ
 * only in the click handler.
 */
package com.live.honey.module.audiomatch.matchview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.AudioMatchStartBean;
import com.live.honey.bean.PriorMatchBean;
import com.live.honey.bean.RecommendUserBean;
import com.live.honey.bean.RecommendUserListBean;
import com.live.honey.module.audiomatch.MatchController;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;

/**
 * 匹配中面板：提示、预计等待时间、剩余次数、优先匹配，未匹配到时显示推荐用户和重新匹配
 */
public class StartPresenter {

    private final FrameLayout parent;
    private final StartListener listener;
    private View rootView;
    private TextView tipsView;
    private TextView timeView;
    private TextView chancesView;
    private TextView priorView;
    private TextView recommendTitleView;
    private LinearLayout recommendLayout;
    private TextView refreshView;
    private TextView restartView;

    public StartPresenter(FrameLayout parent, StartListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    /**
     * Inflates and wires the panel on first use; later calls return at once, so any public method
     * may run first.
     */
    private void ensureView() {
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_match_start, parent, false);
        parent.addView(rootView);
        tipsView = rootView.findViewById(R.id.tv_match_start_tips);
        timeView = rootView.findViewById(R.id.tv_match_start_time);
        chancesView = rootView.findViewById(R.id.tv_match_start_chances);
        priorView = rootView.findViewById(R.id.tv_match_start_prior);
        recommendTitleView = rootView.findViewById(R.id.tv_match_start_recommend_title);
        recommendLayout = rootView.findViewById(R.id.ll_match_start_recommend);
        refreshView = rootView.findViewById(R.id.tv_match_start_refresh);
        restartView = rootView.findViewById(R.id.tv_match_start_restart);
        priorView.setOnClickListener(v -> listener.onAction(MatchController.ACTION_PRIOR, null));
        refreshView.setOnClickListener(v -> listener.onRefresh());
        // Restart sends a null matchNo, unlike the countdown panel's again button.
        restartView.setOnClickListener(v -> listener.onRestart(null));
        rootView.findViewById(R.id.tv_match_start_close).setOnClickListener(v -> listener.onClose());
    }

    /**
     * Shows the answer in start mode. Any other mode the server names is reported and this panel
     * hides, so the presenter of that mode takes the next answers.
     */
    public void update(AudioMatchStartBean data) {
        ensureView();
        String mode = data.getMatchMode();
        // An empty mode counts as start mode; a named other mode hides this panel before it is
        // reported.
        if (!TextUtils.isEmpty(mode) && !TextUtils.equals(mode, MatchMode.MODE_START)) {
            rootView.setVisibility(View.GONE);
            listener.onModeChanged(mode);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        tipsView.setText(data.getTips() != null ? TextUtils.join("\n", data.getTips()) : null);
        // With no estimate the line is cleared instead of formatting an empty value.
        timeView.setText(TextUtils.isEmpty(data.getEstimatedTime()) ? null
                : parent.getContext().getString(R.string.match_estimated_time, data.getEstimatedTime()));
        // Chances are written on every start-mode answer, whatever count it carries.
        chancesView.setText(parent.getContext().getString(R.string.match_voice_chances, data.getVoiceChances()));
        PriorMatchBean priorMatch = data.getPriorMatch();
        // Already in a priority match, or none offered: no button.
        if (priorMatch != null && !data.isProiorMatch()) {
            priorView.setVisibility(View.VISIBLE);
            priorView.setText(parent.getContext().getString(R.string.match_prior, priorMatch.getPrice()));
        } else {
            priorView.setVisibility(View.GONE);
        }
    }

    public void showRecommend(RecommendUserBean data) {
        ensureView();
        // Also makes the panel visible, which update may have hidden.
        rootView.setVisibility(View.VISIBLE);
        bindRecommend(recommendTitleView, recommendLayout, refreshView, data,
                v -> listener.onSelect((String) v.getTag()));
    }

    /**
     * Clears the shown answer and recommendations; the panel stays with its close button.
     */
    public void reset() {
        // Leaves the panel's visibility as it is; only its contents go.
        ensureView();
        tipsView.setText(null);
        timeView.setText(null);
        chancesView.setText(null);
        priorView.setVisibility(View.GONE);
        recommendTitleView.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        recommendLayout.removeAllViews();
        restartView.setVisibility(View.GONE);
    }

    /**
     * Offers a new match from the start panel.
     */
    public void restart() {
        ensureView();
        rootView.setVisibility(View.VISIBLE);
        // Reports start mode after showing the restart button.
        restartView.setVisibility(View.VISIBLE);
        listener.onModeChanged(MatchMode.MODE_START);
    }

    /**
     * Fills a recommendation block: the title, one avatar per user tagged with its room id, and
     * the refresh button under the action title.
     */
    static void bindRecommend(TextView titleView, LinearLayout listLayout, TextView refreshView,
                              RecommendUserBean data, View.OnClickListener onUserClick) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(data.getTitle());
        refreshView.setVisibility(View.VISIBLE);
        // An empty action title keeps whatever text the refresh button already has.
        if (!TextUtils.isEmpty(data.getActionTitle())) {
            refreshView.setText(data.getActionTitle());
        }
        // Old avatars are removed first, so repeated refreshes do not pile up rows.
        listLayout.removeAllViews();
        // A null user list leaves the title and refresh button above an empty row.
        if (data.getRecommendUsers() == null) {
            return;
        }
        // Avatars are 48 dp squares with an 8 dp end margin; the size is converted to pixels once
        // for the whole loop.
        int size = UIUtil.dpToPx(48);
        for (RecommendUserListBean user : data.getRecommendUsers()) {
            ImageView avatarView = new ImageView(listLayout.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(UIUtil.dpToPx(8));
            avatarView.setBackgroundResource(R.drawable.bg_match_avatar);
            // The click handler reads this room id back from the tag and sends it.
            avatarView.setTag(user.getRoomId());
            avatarView.setOnClickListener(onUserClick);
            listLayout.addView(avatarView, params);
            ImgLoadUtil.loadIntoView(listLayout, avatarView, user.getAvatar(), true);
        }
    }
}
