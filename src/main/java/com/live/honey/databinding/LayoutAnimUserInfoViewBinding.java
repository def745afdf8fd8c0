/*
 * Binds the animated user info layout, a ConstraintLayout with an ImageView, an SVGAImageView, an
 * SCImageView and two TypeCompatTextViews, to final fields. inflate creates the tree from
 * R.layout.layout_anim_user_info_view, optionally adds it to the parent, and passes the new root
 * to bind. bind resolves the five children by id in a fixed order and constructs the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first absent id.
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

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

/**
 * 动画头像信息容器
 */
public final class LayoutAnimUserInfoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView animBgView;

    @NonNull
    public final SVGAImageView avatarBorder;

    @NonNull
    public final SCImageView avatarIv;

    @NonNull
    public final TypeCompatTextView joinedTv;

    @NonNull
    public final TypeCompatTextView userNameTv;

    /**
     * Only assigns fields; bind is the path in this class that checks each argument for null
     * before calling it.
     */
    public LayoutAnimUserInfoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView animBgView, @NonNull SVGAImageView avatarBorder,
            @NonNull SCImageView avatarIv, @NonNull TypeCompatTextView joinedTv,
            @NonNull TypeCompatTextView userNameTv) {
        this.rootView = rootView;
        this.animBgView = animBgView;
        this.avatarBorder = avatarBorder;
        this.avatarIv = avatarIv;
        this.joinedTv = joinedTv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnimUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false uses it only for layout params, so a null parent is
        // allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_anim_user_info_view, parent, false);
        // A true attachToParent with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnimUserInfoViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.animBgView;
            ImageView animBgView = ViewBindings.findChildViewById(rootView, id);
            if (animBgView == null) {
                break missingId;
            }

            id = R.id.avatarBorder;
            SVGAImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (avatarBorder == null) {
                break missingId;
            }

            id = R.id.avatarIv;
            SCImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            // This id uses snake_case unlike its neighbours, so a renamed layout id must be kept
            // in step with R.id.joined_tv here.
            id = R.id.joined_tv;
            TypeCompatTextView joinedTv = ViewBindings.findChildViewById(rootView, id);
            if (joinedTv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TypeCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout.
            return new LayoutAnimUserInfoViewBinding((ConstraintLayout) rootView, animBgView,
                    avatarBorder, avatarIv, joinedTv, userNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
