/*
 * Binds the moment user info layout's creation time text, avatar view, user name text and its
 * container, and wealth icon. inflate puts the layout's views into the parent, and bind then finds
 * the five children by id, in order, under that parent. A binding is built only when every child
 * is present; otherwise an exception names the first absent id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.feed.view.MomentLivingRoomView;

public final class LayoutMomentUserInfoViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TypeCompatTextView createTimeText;

    @NonNull
    public final MomentLivingRoomView userAvatarView;

    @NonNull
    public final TypeCompatTextView userNameText;

    @NonNull
    public final LinearLayout userNameView;

    @NonNull
    public final ImageView wealthIcon;

    public LayoutMomentUserInfoViewBinding(@NonNull View rootView,
            @NonNull TypeCompatTextView createTimeText,
            @NonNull MomentLivingRoomView userAvatarView,
            @NonNull TypeCompatTextView userNameText, @NonNull LinearLayout userNameView,
            @NonNull ImageView wealthIcon) {
        this.rootView = rootView;
        this.createTimeText = createTimeText;
        this.userAvatarView = userAvatarView;
        this.userNameText = userNameText;
        this.userNameView = userNameView;
        this.wealthIcon = wealthIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentUserInfoViewBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, which is the failing one whenever the block is
        // left by break.
        int id;
        // Breaks out with id set to the first required view that is missing.
        missingId: {
            id = R.id.createTimeTv;
            TypeCompatTextView createTimeText = ViewBindings.findChildViewById(rootView, id);
            if (createTimeText == null) {
                break missingId;
            }

            // findChildViewById's generic result is assigned to MomentLivingRoomView, so a view
            // with this id but of another class fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.userAvatarView;
            MomentLivingRoomView userAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarView == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TypeCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.user_name_view;
            LinearLayout userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.wealth_iv;
            ImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
            if (wealthIcon == null) {
                break missingId;
            }

            return new LayoutMomentUserInfoViewBinding(rootView, createTimeText, userAvatarView,
                    userNameText, userNameView, wealthIcon);
        }
        // Example: if createTimeTv and userAvatarView are found but userNameTv is not, id is still
        // R.id.userNameTv here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMomentUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the inflated views are attached to it and it is the root
        // handed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_moment_user_info_view, parent);
        // The root passed to bind is the parent, so getRoot returns the parent rather than a view
        // created by this inflate.
        return bind(parent);
    }
}
