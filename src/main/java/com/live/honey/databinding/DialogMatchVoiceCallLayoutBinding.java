/*
 * Binds the dialog_match_voice_call_layout resource: a ConstraintLayout root with a close image,
 * an icon image, title and subtitle texts and a confirm text view. inflate inflates without
 * attaching, attaches on request and hands the root to bind. bind looks up the five ids, which are
 * in camelCase form such as R.id.closeIv, in a fixed order. It either returns the binding or
 * throws a NullPointerException naming the first id it could not find.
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
import com.live.honey.R;

/**
 * Class for a translated layout resource
 */
public final class DialogMatchVoiceCallLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TypeCompatTextView confirmBtn;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TypeCompatTextView subTitleTv;

    @NonNull
    public final TypeCompatTextView titleTv;

    /**
     * Stores the references without checks. In this file bind calls it only after every lookup has
     * returned a non-null view.
     */
    public DialogMatchVoiceCallLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView closeIv, @NonNull TypeCompatTextView confirmBtn,
            @NonNull ImageView iconIv, @NonNull TypeCompatTextView subTitleTv,
            @NonNull TypeCompatTextView titleTv) {
        this.root = root;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.iconIv = iconIv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMatchVoiceCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, so bind receives the ConstraintLayout
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_match_voice_call_layout, parent, false);
        // parent is @Nullable but must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMatchVoiceCallLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first missing one.
        int id;
        missingId: {
            // Order decides the reported id: if both closeIv and titleTv are absent, the break
            // happens on closeIv and the message names it.
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TypeCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.subTitleTv;
            TypeCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once every child has been found.
            return new DialogMatchVoiceCallLayoutBinding((ConstraintLayout) rootView, closeIv,
                    confirmBtn, iconIv, subTitleTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
