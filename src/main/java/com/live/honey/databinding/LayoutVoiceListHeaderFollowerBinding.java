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
    /**
     * Holds the parent passed to inflate, since the layout is inflated directly into it.
     */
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

    public LayoutVoiceListHeaderFollowerBinding(@NonNull View view,
            @NonNull TypeCompatTextView typeCompatTextView,
            @NonNull RecyclerView recyclerView, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull TypeCompatTextView typeCompatTextView2) {
        this.rootView = view;
        this.followTitleText = typeCompatTextView;
        this.followersRecyclerView = recyclerView;
        this.specialFollowArrow = imageView;
        this.specialFollowLayout = linearLayout;
        this.specialFollowText = typeCompatTextView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Always attaches the children to viewGroup, then binds against viewGroup itself, so any of
     * its earlier descendants are searched too. A null viewGroup throws
     * NullPointerException("parent").
     */
    @NonNull
    public static LayoutVoiceListHeaderFollowerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_voice_list_header_follower, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static LayoutVoiceListHeaderFollowerBinding bind(@NonNull View view) {
        // Five IDs are checked in a fixed order. The lookups stop at the first null, and i names
        // that ID in the exception.
        int i = R.id.follow_title_tv;
        TypeCompatTextView typeCompatTextView = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.follow_title_tv);
        if (typeCompatTextView != null) {
            i = R.id.rv_followers_room;
            // The ID is rv_followers_room while the field is followersRecyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_followers_room);
            if (recyclerView != null) {
                i = R.id.special_follow_arrow_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.special_follow_arrow_iv);
                if (imageView != null) {
                    i = R.id.special_follow_ll;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.special_follow_ll);
                    if (linearLayout != null) {
                        i = R.id.special_follow_tv;
                        TypeCompatTextView typeCompatTextView2 = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.special_follow_tv);
                        if (typeCompatTextView2 != null) {
                            return new LayoutVoiceListHeaderFollowerBinding(view,
                                    typeCompatTextView, recyclerView, imageView, linearLayout, typeCompatTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
