/*
 * Binds activity_rank, a RelativeLayout screen with back and detail icons, a title bar, a
 * SmartTabLayout inside a FrameLayout box, an RtlViewPager and an included status-bar edge layout.
 * inflate loads the layout unattached, attaches it on request, and defers to bind. bind resolves
 * seven child IDs in order and builds a nested LayoutStatusBarEdgeViewBinding for the include. The
 * first missing ID stops bind with a NullPointerException naming it, and mainLayout needs no
 * lookup because it is the root itself.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityRankBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView detailView;

    /**
     * Same object as rootView, because bind obtains it by casting the root rather than by an ID
     * lookup.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final SmartTabLayout slidingTabLayout;

    /**
     * Container found at R.id.sliding_tab_layout_box, separate from the SmartTabLayout found at
     * R.id.slidingTabLayout.
     */
    @NonNull
    public final FrameLayout slidingTabLayoutBox;

    /**
     * Nested binding for the included status-bar edge layout, whose children are reached through
     * it.
     */
    @NonNull
    public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

    @NonNull
    public final RelativeLayout titleBarView;

    @NonNull
    public final RtlViewPager viewPager;

    public ActivityRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
            @NonNull ImageView detailView, @NonNull RelativeLayout mainLayout,
            @NonNull SmartTabLayout slidingTabLayout, @NonNull FrameLayout slidingTabLayoutBox,
            @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView,
            @NonNull RelativeLayout titleBarView, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.backView = backView;
        this.detailView = detailView;
        this.mainLayout = mainLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.slidingTabLayoutBox = slidingTabLayoutBox;
        this.statusBarEdgeView = statusBarEdgeView;
        this.titleBarView = titleBarView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent and no attachment, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backView;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.detail_view;
            ImageView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            // There is no lookup here because the root is the main layout, so this step cannot
            // reach the missing-ID path. It throws ClassCastException instead if the root is not a
            // RelativeLayout.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.slidingTabLayout;
            SmartTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.sliding_tab_layout_box;
            FrameLayout slidingTabLayoutBox = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayoutBox == null) {
                break missingId;
            }

            id = R.id.status_bar_edge_view;
            // The include is found as a plain View, and its typed binding is created from it on
            // the next step.
            View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarEdgeView == null) {
                break missingId;
            }
            // The included layout's children are resolved by its own bind, which runs before the
            // later lookups. This means it is already built even if titleBarView or view_pager
            // turns out to be missing.
            LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView =
                    LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

            id = R.id.titleBarView;
            RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }

            // This is the last lookup. If only view_pager is absent, the exception names
            // view_pager after all six earlier views were found.
            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // mainLayout and rootView receive the same object, and the argument order must follow
            // the constructor's parameter list.
            return new ActivityRankBinding((RelativeLayout) rootView, backView, detailView,
                    mainLayout, slidingTabLayout, slidingTabLayoutBox,
                    binding_statusBarEdgeView, titleBarView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
