/*
 * Binds the follower header of a voice list, whose layout is merged into a parent view instead of
 * having its own root. inflate adds the layout's children to the parent and then binds the parent,
 * so rootView is that parent and the children are found by searching its subtree. bind requires
 * five children: a title text, a follower RecyclerView, and a special-follow row of arrow,
 * container and text. It builds the binding only if all five are found.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutVoiceListHeaderFollowerBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TypeCompatTextView followTitleText;
    @NonNull
    public final RecyclerView followersRecyclerView;
    @NonNull
    public final ImageView specialFollowArrow;
    @NonNull
    public final LinearLayout specialFollowLayout;
    @NonNull
    public final TypeCompatTextView specialFollowText;

    /**
     * rootView is stored as a plain View because bind passes in whatever view it searched, which
     * after inflate is the parent.
     */
    public LayoutVoiceListHeaderFollowerBinding(@NonNull View rootView,
            @NonNull TypeCompatTextView followTitleText,
            @NonNull RecyclerView followersRecyclerView, @NonNull ImageView specialFollowArrow,
            @NonNull LinearLayout specialFollowLayout, @NonNull TypeCompatTextView specialFollowText) {
        this.rootView = rootView;
        this.followTitleText = followTitleText;
        this.followersRecyclerView = followersRecyclerView;
        this.specialFollowArrow = specialFollowArrow;
        this.specialFollowLayout = specialFollowLayout;
        this.specialFollowText = specialFollowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Always attaches the children to parent, then binds against parent itself, so any of
     * its earlier descendants are searched too. A null parent throws
     * NullPointerException("parent").
     */
    @NonNull
    public static LayoutVoiceListHeaderFollowerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Using the two-argument inflate with a non-null parent attaches the inflated children
            // to parent, so no separate addView is needed.
            inflater.inflate(R.layout.layout_voice_list_header_follower, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static LayoutVoiceListHeaderFollowerBinding bind(@NonNull View view) {
        // Five IDs are checked in a fixed order. The lookups stop at the first null, and id names
        // that ID in the exception.
        int id = R.id.follow_title_tv;
        TypeCompatTextView followTitleText = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.follow_title_tv);
        if (followTitleText != null) {
            id = R.id.rv_followers_room;
            RecyclerView followersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_followers_room);
            if (followersRecyclerView != null) {
                id = R.id.special_follow_arrow_iv;
                ImageView specialFollowArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.special_follow_arrow_iv);
                if (specialFollowArrow != null) {
                    id = R.id.special_follow_ll;
                    LinearLayout specialFollowLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.special_follow_ll);
                    if (specialFollowLayout != null) {
                        id = R.id.special_follow_tv;
                        TypeCompatTextView specialFollowText = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.special_follow_tv);
                        if (specialFollowText != null) {
                            // view itself becomes rootView with no cast, so any View type is
                            // accepted as the root.
                            return new LayoutVoiceListHeaderFollowerBinding(view,
                                    followTitleText, followersRecyclerView, specialFollowArrow, specialFollowLayout, specialFollowText);
                        }
                    }
                }
            }
        }
        // getResourceName expands id into the full resource name. For example, it gives the
        // special_follow_ll name when the fourth lookup failed.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
