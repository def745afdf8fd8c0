/*
 * Wraps the fragment_country_rank layout: a ConstraintLayout root with a background image, a
 * LinearLayout, two text views, a FragmentContainerView, another image, and a nested binding for
 * the status-bar edge view. inflate creates the tree and passes its root to bind. bind looks up
 * each child by id in order, turns the status-bar view into its own binding, and builds this
 * object only when every lookup succeeds. Otherwise it throws with the name of the first missing
 * id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class FragmentCountryRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundIv;

    @NonNull
    public final LinearLayout countryRankLl;

    @NonNull
    public final TypeCompatTextView countrySubTv;

    @NonNull
    public final TypeCompatTextView countryTv;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView rankActivityIv;

    /**
     * Holds a binding object rather than a view; it is built in bind from the element with id
     * status_bar_edge_view.
     */
    @NonNull
    public final LayoutStatusBarEdgeViewBinding statusBarEdgeView;

    public FragmentCountryRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundIv, @NonNull LinearLayout countryRankLl,
            @NonNull TypeCompatTextView countrySubTv, @NonNull TypeCompatTextView countryTv,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView rankActivityIv,
            @NonNull LayoutStatusBarEdgeViewBinding statusBarEdgeView) {
        this.rootView = rootView;
        this.backgroundIv = backgroundIv;
        this.countryRankLl = countryRankLl;
        this.countrySubTv = countrySubTv;
        this.countryTv = countryTv;
        this.fragmentContainer = fragmentContainer;
        this.rankActivityIv = rankActivityIv;
        this.statusBarEdgeView = statusBarEdgeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountryRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout parameters while keeping the
        // returned view as the layout root that bind requires.
        View root = inflater.inflate(R.layout.fragment_country_rank, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCountryRankBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // The id is set before each lookup, so a break reports the first missing view. For
        // example, if country_tv and rank_activity_iv are both absent, country_tv is named,
        // because it is looked up first.
        missingId: {
            id = R.id.background_iv;
            ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
            if (backgroundIv == null) {
                break missingId;
            }

            id = R.id.country_rank_ll;
            LinearLayout countryRankLl = ViewBindings.findChildViewById(rootView, id);
            if (countryRankLl == null) {
                break missingId;
            }

            id = R.id.country_sub_tv;
            TypeCompatTextView countrySubTv = ViewBindings.findChildViewById(rootView, id);
            if (countrySubTv == null) {
                break missingId;
            }

            id = R.id.country_tv;
            TypeCompatTextView countryTv = ViewBindings.findChildViewById(rootView, id);
            if (countryTv == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.rank_activity_iv;
            ImageView rankActivityIv = ViewBindings.findChildViewById(rootView, id);
            if (rankActivityIv == null) {
                break missingId;
            }

            id = R.id.status_bar_edge_view;
            // Found as an untyped View, because only the nested binding, not the view itself, is
            // stored in a field.
            View statusBarEdgeView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarEdgeView == null) {
                break missingId;
            }
            // This nested bind runs after the null check, outside the missing-id path, so an
            // exception it raises leaves this method as is instead of through the message below.
            LayoutStatusBarEdgeViewBinding binding_statusBarEdgeView = LayoutStatusBarEdgeViewBinding.bind(statusBarEdgeView);

            // The cast requires the inflated root to be a ConstraintLayout.
            return new FragmentCountryRankBinding((ConstraintLayout) rootView, backgroundIv,
                    countryRankLl, countrySubTv, countryTv, fragmentContainer, rankActivityIv,
                    binding_statusBarEdgeView);
        }
        // Converts the id of the failed step into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
