/*
 * Turns the view tree of the fragment_personal_center layout into typed, non-null fields, so
 * callers do not look each child up themselves. inflate builds the tree from the layout and hands
 * its root to bind. bind checks thirty child IDs in a fixed order, stops at the first one it
 * cannot find, and throws with that ID's resource name; otherwise it passes every view to the
 * constructor. The status-bar area is kept as its own nested binding instead of a raw view. All
 * fields are final, so getRoot always returns the RelativeLayout that bind received.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.shimmer.ShimmerTextView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.live.view.label.LabelsView;
import com.live.honey.module.me.view.PersonalCenterWealthView;
import com.live.honey.view.FollowGroupView;
import com.live.honey.view.RtlImageView;
import com.live.honey.view.SCImageView;
import com.live.honey.view.banner.BannerLayout;
import com.live.honey.view.func.LightNumberView;
import com.live.honey.view.itemcontainer.SingleItemContainer;

/**
 * Instances come from bind, either directly or through inflate, or from the public constructor;
 * only bind checks that each view exists before construction.
 */
public final class FragmentPersonalCenterBinding implements ViewBinding {
    /**
     * The outermost view of the layout; bind casts the view it is given to RelativeLayout, so a
     * root of any other type fails with ClassCastException and this field is never set.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout activityCenterLayout;

    @NonNull
    public final RtlImageView arrow;

    @NonNull
    public final BannerLayout banner;

    @NonNull
    public final RelativeLayout bannerBoxView;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final LinearLayout configLayout;

    @NonNull
    public final LinearLayout configTwoLayout;

    /**
     * Typed as plain View, so any view class carrying the divider_view ID satisfies the lookup in
     * bind.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final FollowGroupView followGroupView;

    @NonNull
    public final SingleItemContainer itemFacebook;

    @NonNull
    public final ConstraintLayout itemFacebookView;

    @NonNull
    public final SingleItemContainer itemFeedBack;

    @NonNull
    public final SingleItemContainer itemSetting;

    @NonNull
    public final SingleItemContainer itemWallet;

    @NonNull
    public final TypeCompatTextView joinedTimeTv;

    @NonNull
    public final ImageView personalAnchorVerificationIv;

    @NonNull
    public final SCImageView personalAvatar;

    @NonNull
    public final SVGAImageView personalAvatarBorder;

    @NonNull
    public final PersonalCenterWealthView personalCenterWealthView;

    @NonNull
    public final RtlImageView rlUserInfo;

    @NonNull
    public final SwipeRefreshLayout scSwipeRefreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout settingViewCl;

    /**
     * Holds the binding of the status-bar block, not the block's View; bind finds the view under
     * status_bar_edge_view and builds this binding from it.
     */
    @NonNull
    public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ShimmerTextView tvName;

    @NonNull
    public final LightNumberView tvUserIdTv;

    @NonNull
    public final LabelsView userLabelsView;

    @NonNull
    public final TypeCompatTextView walletGemsTv;

    @NonNull
    public final LinearLayout walletGemsView;

    public FragmentPersonalCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout activityCenterLayout, @NonNull RtlImageView arrow,
            @NonNull BannerLayout banner, @NonNull RelativeLayout bannerBoxView,
            @NonNull LinearLayout centerLayout, @NonNull LinearLayout configLayout,
            @NonNull LinearLayout configTwoLayout, @NonNull View dividerView,
            @NonNull FollowGroupView followGroupView, @NonNull SingleItemContainer itemFacebook,
            @NonNull ConstraintLayout itemFacebookView, @NonNull SingleItemContainer itemFeedBack,
            @NonNull SingleItemContainer itemSetting, @NonNull SingleItemContainer itemWallet,
            @NonNull TypeCompatTextView joinedTimeTv,
            @NonNull ImageView personalAnchorVerificationIv,
            @NonNull SCImageView personalAvatar, @NonNull SVGAImageView personalAvatarBorder,
            @NonNull PersonalCenterWealthView personalCenterWealthView,
            @NonNull RtlImageView rlUserInfo, @NonNull SwipeRefreshLayout scSwipeRefreshLayout,
            @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout settingViewCl,
            @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
            @NonNull ConstraintLayout topLayout, @NonNull ShimmerTextView tvName,
            @NonNull LightNumberView tvUserIdTv, @NonNull LabelsView userLabelsView,
            @NonNull TypeCompatTextView walletGemsTv, @NonNull LinearLayout walletGemsView) {
        this.rootView = rootView;
        this.activityCenterLayout = activityCenterLayout;
        this.arrow = arrow;
        this.banner = banner;
        this.bannerBoxView = bannerBoxView;
        this.centerLayout = centerLayout;
        this.configLayout = configLayout;
        this.configTwoLayout = configTwoLayout;
        this.dividerView = dividerView;
        this.followGroupView = followGroupView;
        this.itemFacebook = itemFacebook;
        this.itemFacebookView = itemFacebookView;
        this.itemFeedBack = itemFeedBack;
        this.itemSetting = itemSetting;
        this.itemWallet = itemWallet;
        this.joinedTimeTv = joinedTimeTv;
        this.personalAnchorVerificationIv = personalAnchorVerificationIv;
        this.personalAvatar = personalAvatar;
        this.personalAvatarBorder = personalAvatarBorder;
        this.personalCenterWealthView = personalCenterWealthView;
        this.rlUserInfo = rlUserInfo;
        this.scSwipeRefreshLayout = scSwipeRefreshLayout;
        this.scrollView = scrollView;
        this.settingViewCl = settingViewCl;
        this.statusBarEdgeView = statusBarEdgeView;
        this.topLayout = topLayout;
        this.tvName = tvName;
        this.tvUserIdTv = tvUserIdTv;
        this.userLabelsView = userLabelsView;
        this.walletGemsTv = walletGemsTv;
        this.walletGemsView = walletGemsView;
    }

    /**
     * Returns the same RelativeLayout the binding was built with, typed narrower than
     * ViewBinding's View so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the personal center layout and binds it in one step; when attachToParent is true,
     * parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater create the root's layout params
        // from parent without adding the root; adding happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If any view is missing from the inflated layout, bind throws here instead of returning a
        // partial binding.
        return bind(root);
    }

    /**
     * Looks up each child under rootView in declaration order and returns a binding only when all
     * thirty are present. If several are missing, the exception names only the first in this
     * order: for example, if both arrow and banner are absent, the message carries the resource
     * name of arrow, since the break happens at arrow before banner's ID is stored.
     */
    @NonNull
    public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
        // id keeps the ID of the last lookup so a missing view can be named in the error.
        int id;
        // The labeled block gives every missing view the same exit: each break skips the
        // constructor call and lands on the exception code after the block, with id still holding
        // the failed lookup.
        missingId: {
            id = R.id.activity_center_layout;
            // findChildViewById is generic, so its result is cast to the variable's type; a view
            // with this ID but a different class throws ClassCastException here instead of
            // reaching the null check.
            LinearLayout activityCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityCenterLayout == null) {
                break missingId;
            }

            id = R.id.arrow;
            RtlImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.banner;
            BannerLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_box_view;
            RelativeLayout bannerBoxView = ViewBindings.findChildViewById(rootView, id);
            if (bannerBoxView == null) {
                break missingId;
            }

            id = R.id.center_layout;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.config_layout;
            LinearLayout configLayout = ViewBindings.findChildViewById(rootView, id);
            if (configLayout == null) {
                break missingId;
            }

            id = R.id.config_two_layout;
            LinearLayout configTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (configTwoLayout == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.follow_group_view;
            FollowGroupView followGroupView = ViewBindings.findChildViewById(rootView, id);
            if (followGroupView == null) {
                break missingId;
            }

            id = R.id.item_facebook;
            SingleItemContainer itemFacebook = ViewBindings.findChildViewById(rootView, id);
            if (itemFacebook == null) {
                break missingId;
            }

            id = R.id.item_facebook_view;
            ConstraintLayout itemFacebookView = ViewBindings.findChildViewById(rootView, id);
            if (itemFacebookView == null) {
                break missingId;
            }

            id = R.id.item_feed_back;
            SingleItemContainer itemFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (itemFeedBack == null) {
                break missingId;
            }

            id = R.id.item_setting;
            SingleItemContainer itemSetting = ViewBindings.findChildViewById(rootView, id);
            if (itemSetting == null) {
                break missingId;
            }

            id = R.id.item_wallet;
            SingleItemContainer itemWallet = ViewBindings.findChildViewById(rootView, id);
            if (itemWallet == null) {
                break missingId;
            }

            id = R.id.joined_time_tv;
            TypeCompatTextView joinedTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (joinedTimeTv == null) {
                break missingId;
            }

            id = R.id.personal_anchor_verification_iv;
            ImageView personalAnchorVerificationIv = ViewBindings.findChildViewById(rootView, id);
            if (personalAnchorVerificationIv == null) {
                break missingId;
            }

            id = R.id.personal_avatar;
            SCImageView personalAvatar = ViewBindings.findChildViewById(rootView, id);
            if (personalAvatar == null) {
                break missingId;
            }

            id = R.id.personal_avatar_border;
            SVGAImageView personalAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (personalAvatarBorder == null) {
                break missingId;
            }

            id = R.id.personal_center_wealth_view;
            PersonalCenterWealthView personalCenterWealthView = ViewBindings.findChildViewById(rootView, id);
            if (personalCenterWealthView == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RtlImageView rlUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.sc_swipe_refresh_layout;
            SwipeRefreshLayout scSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (scSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.setting_view_cl;
            ConstraintLayout settingViewCl = ViewBindings.findChildViewById(rootView, id);
            if (settingViewCl == null) {
                break missingId;
            }

            id = R.id.status_bar_edge_view;
            // Looked up as a plain View because what is kept is the nested binding built from it
            // in the next step.
            View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarEdgeView == null) {
                break missingId;
            }
            // Built right after the null check, so the nested bind never receives null; this
            // binding, not the View, is what goes into the constructor.
            LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_name;
            ShimmerTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_id_tv;
            LightNumberView tvUserIdTv = ViewBindings.findChildViewById(rootView, id);
            if (tvUserIdTv == null) {
                break missingId;
            }

            id = R.id.user_labels_view;
            LabelsView userLabelsView = ViewBindings.findChildViewById(rootView, id);
            if (userLabelsView == null) {
                break missingId;
            }

            id = R.id.wallet_gems_tv;
            TypeCompatTextView walletGemsTv = ViewBindings.findChildViewById(rootView, id);
            if (walletGemsTv == null) {
                break missingId;
            }

            id = R.id.wallet_gems_view;
            LinearLayout walletGemsView = ViewBindings.findChildViewById(rootView, id);
            if (walletGemsView == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The arguments follow the
            // constructor's parameter order, so reordering either side mixes up fields of the same
            // type, such as the four SingleItemContainer items.
            return new FragmentPersonalCenterBinding((RelativeLayout) rootView, activityCenterLayout,
                    arrow, banner, bannerBoxView, centerLayout, configLayout, configTwoLayout,
                    dividerView, followGroupView, itemFacebook, itemFacebookView, itemFeedBack,
                    itemSetting, itemWallet, joinedTimeTv, personalAnchorVerificationIv,
                    personalAvatar, personalAvatarBorder, personalCenterWealthView, rlUserInfo,
                    scSwipeRefreshLayout, scrollView, settingViewCl, binding_statusBarEdgeView,
                    topLayout, tvName, tvUserIdTv, userLabelsView, walletGemsTv, walletGemsView);
        }
        // Turns the stored numeric ID into its full resource name so the message identifies which
        // view was missing; this runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
