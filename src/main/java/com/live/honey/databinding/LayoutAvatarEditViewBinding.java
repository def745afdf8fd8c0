/*
 * Binds the avatar edit layout, a ConstraintLayout with an SCImageView and an ImageView, to final
 * fields. inflate builds R.layout.layout_avatar_edit_view and passes its root to bind, which looks
 * up both children and throws if either is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.SCImageView;

/**
 * 头像编辑容器
 */
public final class LayoutAvatarEditViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SCImageView avatarIv;

    @NonNull
    public final ImageView editIv;

    /**
     * Stores the root and both children as given, without checking them.
     */
    public LayoutAvatarEditViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SCImageView avatarIv, @NonNull ImageView editIv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.editIv = editIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAvatarEditViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params; attachment is decided by the flag below.
        View root = inflater.inflate(R.layout.layout_avatar_edit_view, parent, false);
        // Requires a non-null parent when the flag is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAvatarEditViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // avatarIv is checked first, so if both children are absent the exception names
            // avatarIv.
            id = R.id.avatarIv;
            SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.editIv;
            ImageView editIv = ViewBindings.findChildViewById(rootView, id);
            if (editIv == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout, else ClassCastException.
            return new LayoutAvatarEditViewBinding((ConstraintLayout) rootView, avatarIv, editIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
