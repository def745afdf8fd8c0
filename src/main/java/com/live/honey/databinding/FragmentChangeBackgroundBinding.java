/*
 * Binds the fragment_change_background layout: a ConstraintLayout root holding a SmartTabLayout, a
 * RelativeLayout, an RtlViewPager and an ImageView. inflate creates the tree and delegates to
 * bind. bind fetches the four children by id in a fixed order and builds the binding only if all
 * of them are present. Callers reach the widgets through the final public fields and reach the
 * root through getRoot.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentChangeBackgroundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartTabLayout slideTabLayout;

    @NonNull
    public final RelativeLayout slideView;

    @NonNull
    public final RtlViewPager viewPager;

    @NonNull
    public final ImageView vipTagIv;

    public FragmentChangeBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartTabLayout slideTabLayout, @NonNull RelativeLayout slideView,
            @NonNull RtlViewPager viewPager, @NonNull ImageView vipTagIv) {
        this.rootView = rootView;
        this.slideTabLayout = slideTabLayout;
        this.slideView = slideView;
        this.viewPager = viewPager;
        this.vipTagIv = vipTagIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; adding the view afterward keeps the
        // value handed to bind the layout root, which bind casts and searches.
        View root = inflater.inflate(R.layout.fragment_change_background, parent, false);
        // Setting attachToParent to true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeBackgroundBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Lookups run in the order slide_tab_layout, slide_view, view_pager, vip_tag_iv. The first
        // one that returns null stops the block, and its id is carried into the exception message.
        missingId: {
            id = R.id.slide_tab_layout;
            SmartTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slideTabLayout == null) {
                break missingId;
            }

            id = R.id.slide_view;
            RelativeLayout slideView = ViewBindings.findChildViewById(rootView, id);
            if (slideView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vip_tag_iv;
            ImageView vipTagIv = ViewBindings.findChildViewById(rootView, id);
            if (vipTagIv == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout for this cast to succeed.
            return new FragmentChangeBackgroundBinding((ConstraintLayout) rootView, slideTabLayout,
                    slideView, viewPager, vipTagIv);
        }
        // The id left over from the failed step is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
