/*
 * Lazily builds the favourite-room prompt inside the parent layout and slides it up from the
 * bottom, or back down, with 500 ms translate animations. showCollectRemind stores the values and
 * calls showAnim. showAnim runs initView, which inflates and wires the layout once, then on every
 * call rebinds the title, cover, border animation and flag and sends a show report. Tapping the
 * empty area or the favourite button runs hideAnim. The button also requests favouriting the room
 * and reports the click. onDetach hides the view and drops both animations so they are rebuilt
 * later.
 */
package com.live.honey.live.component.collectremind;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.base.SystemUiDelegate;
import com.live.honey.live.LiveReport;
import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.live.repository.RoomBaseRepository;
import com.live.honey.module.webview.RoundCornerFrameLayout;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.view.SCImageView;

public class CollectRemindView extends OrderIView implements ICollectRemindView {

    /**
     * Null until the first show. onDetach and the click paths rely on initView having created it.
     */
    private View mRemindView;
    private View mEmptyView;
    private RoundCornerFrameLayout mRoomCoverView;
    private SCImageView mCoverView;
    private SVGAImageView mCoverViewBorderView;
    private TextView mTitleView;
    private FrameLayout mCollectBtn;
    private ImageView mUserCountryFlagIv;
    private Animation mShowAnim;
    private Animation mHideAnim;

    /**
     * Copied from the last showCollectRemind call and read by initView and the favourite click
     * handler.
     */
    private String mTitle, mCover,mRoomCoverBorder,mMasterId,mFlag;

    public CollectRemindView(FrameLayout parentLayout, int index) {
        super(parentLayout, index);
    }

    private void showAnim() {
        // initView must run first because it creates mRemindView and leaves it GONE. The view
        // becomes VISIBLE only in onAnimationStart below.
        initView();
        mRemindView.clearAnimation();
        if (this.mShowAnim == null) {
            // The start offset is the parent's height at the time the animation is built. For
            // example, with a 1920 px parent the prompt starts 1920 px below its place and slides
            // up to 0. The animation is cached, so a later height change is only picked up after
            // onDetach clears it.
            this.mShowAnim = new TranslateAnimation(0f,0f, (float)this.mParentLayout.getHeight(),0f);
            this.mShowAnim.setDuration(500L);
            this.mShowAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mRemindView != null) {
                        mRemindView.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (this.mShowAnim != null) {
            mRemindView.setAnimation(this.mShowAnim);
            this.mShowAnim.start();
        }
    }

    /**
     * Dereferences mRemindView without a check, so it may only run after initView. Its only
     * callers are the click listeners created there.
     */
    private void hideAnim() {
        mRemindView.clearAnimation();
        if (mHideAnim == null) {
            // Slides down by the parent height. onAnimationEnd then sets GONE, so the hidden
            // prompt takes no space or touches.
            this.mHideAnim = new TranslateAnimation(0f,0f, 0f, (float)this.mParentLayout.getHeight());
            this.mHideAnim.setDuration(500L);
            this.mHideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (mRemindView != null) {
                        mRemindView.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mRemindView != null) {
                        mRemindView.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (mHideAnim != null) {
            mRemindView.setAnimation(mHideAnim);
            mHideAnim.start();
        }
    }

    private void initView() {
        // Inflation and listener wiring happen once. Everything after this block runs on every
        // show, so a reused view picks up the new room's values.
        if (mRemindView == null) {
            mRemindView = View.inflate(mParentLayout.getContext(), R.layout.layout_collect_remind, null);
            addChildView(mRemindView);
            mEmptyView = mRemindView.findViewById(R.id.empty_view);

            mRoomCoverView = mRemindView.findViewById(R.id.room_cover_view);
            mRoomCoverView.setRadius(UIUtil.dpToPx(12));
            mCoverView = mRemindView.findViewById(R.id.dialog_cover);
            mCoverViewBorderView = mRemindView.findViewById(R.id.room_cover_border_iv);
            mTitleView = mRemindView.findViewById(R.id.dialog_title);
            mCollectBtn = mRemindView.findViewById(R.id.dialog_collect);
            mUserCountryFlagIv = mRemindView.findViewById(R.id.user_country_flag_iv);

            // Tapping the empty_view area only dismisses the prompt, without favouriting.
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideRemind(CollectRemindView.this);
                }
            });
            mCollectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideRemind(CollectRemindView.this);
                    // The favourite request is tied to this view's lifecycle holder via
                    // getLifeHoldable. The prompt is already sliding away when it is sent.
                    RoomBaseRepository.INSTANCE.collectRoom(getLifeHoldable());
                    LiveReport.INSTANCE.reportClickCollectRoom(AdminManager.getInstance().isIdentity(mMasterId), 2, mMasterId);
                }
            });
        }
        // Reset to GONE so that the show animation's start callback is what makes the prompt
        // visible.
        mRemindView.setVisibility(View.GONE);

        mTitleView.setText(mTitle);
        mCoverView.loadImage(getActivity(), mCover);

        // The border animation plays only when a border source is given. Otherwise it is hidden,
        // so a previous room's border is not left showing.
        if(!TextUtils.isEmpty(mRoomCoverBorder)){
            mCoverViewBorderView.setVisibility(View.VISIBLE);
            mCoverViewBorderView.startSVGAAnimWithListener(mRoomCoverBorder, 0, new SvgaLoaderCallback() {
                @Override
                public @NonNull String getScene() {
                    return "room.coverFrame";
                }
            });
        }else{
            mCoverViewBorderView.setVisibility(View.GONE);
        }

        // Same rule for the country flag: it is loaded and shown when present, and hidden
        // otherwise.
        if (!TextUtils.isEmpty(mFlag)) {
            ImgLoadUtil.loadIntoView(getActivity(), mUserCountryFlagIv, mFlag);
            mUserCountryFlagIv.setVisibility(View.VISIBLE);
        } else {
            mUserCountryFlagIv.setVisibility(View.GONE);
        }

        // Sent on every initView call, that is, once per prompt shown.
        LiveReport.INSTANCE.send("show_roompage_popup_saveroom");
        applyWindowInsetsView();
    }

    public static void hideRemind(final CollectRemindView remind) {
        remind.hideAnim();
    }

    @Override
    public void applyWindowInsetsView() {
        super.applyWindowInsetsView();
        // Pads navigation_edge_view by the bottom system insets. It reads mRemindView, so it is
        // only valid after inflation.
        SystemUiDelegate.Companion.applyBottomInsets(mRemindView.findViewById(R.id.navigation_edge_view));
    }

    @Override
    public void onDetach() {
        // Nothing to undo if the prompt was never shown. Nulling both animations forces them to be
        // rebuilt from the parent's current height on the next show.
        if (mRemindView != null) {
            mRemindView.setVisibility(View.GONE);
            mRemindView.clearAnimation();
            this.mShowAnim = null;
            this.mHideAnim = null;
        }
    }

    @Override
    public void showCollectRemind(String mTitle, String mCover,String mRoomCoverBorder,String mMasterId,String countryFlag) {
        this.mTitle = mTitle;
        this.mCover = mCover;
        this.mRoomCoverBorder=mRoomCoverBorder;
        this.mMasterId=mMasterId;
        this.mFlag = countryFlag;
        showAnim();
    }
}
