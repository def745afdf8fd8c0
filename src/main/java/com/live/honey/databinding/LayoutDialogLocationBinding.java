/*
 * Holds typed references to the location dialog's root and its close, confirm, description, image
 * and title views. inflate builds the layout and passes its root to bind, which looks up five
 * child views by ID in order and throws a NullPointerException naming the first one absent.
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

public final class LayoutDialogLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TypeCompatTextView confirmTv;

    @NonNull
    public final TypeCompatTextView descTv;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TypeCompatTextView titleTv;

    /**
     * Stores the references without checking them; bind is the path that guarantees each one
     * exists.
     */
    public LayoutDialogLocationBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView closeIv, @NonNull TypeCompatTextView confirmTv,
                                        @NonNull TypeCompatTextView descTv, @NonNull ImageView imageView,
                                        @NonNull TypeCompatTextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.descTv = descTv;
        this.imageView = imageView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching so the returned view is this layout's root; the
     * root is added to parent only on request.
     */
    @NonNull
    public static LayoutDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_location, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogLocationBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below as soon as a required view is missing.
        int id;
        missingId: {
            // id always holds the last ID tried, so a break reports exactly the view that was not
            // found below the root.
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TypeCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TypeCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TypeCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up; a root that is not a ConstraintLayout
            // throws a ClassCastException here.
            return new LayoutDialogLocationBinding((ConstraintLayout) rootView, closeIv, confirmTv,
                    descTv, imageView, titleTv);
        }
        // The resolved name gives a message such as one ending in ":id/desc_tv" when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
