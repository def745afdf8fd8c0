/*
 * Binds the dialog_master_lock resource: a RelativeLayout root containing a password entry field,
 * a room cover image, a cancel image, a done text and a LinearLayout with id root_view. inflate
 * builds and optionally attaches the tree. bind then resolves the five ids in order and throws at
 * the first one absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.PasswordEditText;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * Class for a translated layout resource
 */
public final class DialogMasterLockBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final PasswordEditText editText;

    @NonNull
    public final ImageView roomCover;

    /**
     * Not the top-level view: this is the child LinearLayout found by R.id.root_view. The
     * top-level view is held in root and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView tvCancel;

    @NonNull
    public final TypeCompatTextView tvDone;

    /**
     * Stores the six references as passed, with no null checks of its own.
     */
    public DialogMasterLockBinding(@NonNull RelativeLayout root,
            @NonNull PasswordEditText editText, @NonNull ImageView roomCover,
            @NonNull LinearLayout rootView, @NonNull ImageView tvCancel,
            @NonNull TypeCompatTextView tvDone) {
        this.root = root;
        this.editText = editText;
        this.roomCover = roomCover;
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMasterLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind casts to
        // RelativeLayout. Attachment, if asked for, is a separate addView on a parent that must
        // then be non-null.
        View root = inflater.inflate(R.layout.dialog_master_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMasterLockBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first missing one.
        int id;
        missingId: {
            id = R.id.editText;
            PasswordEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.room_cover;
            ImageView roomCover = ViewBindings.findChildViewById(rootView, id);
            if (roomCover == null) {
                break missingId;
            }

            id = R.id.root_view;
            // Named rootView1 because the parameter already uses rootView. This local is the inner
            // LinearLayout, while the lookup still searches from the parameter.
            LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
            if (rootView1 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TypeCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            // The parameter becomes the root field and rootView1 becomes the rootView field. The
            // cast throws ClassCastException for a root that is not a RelativeLayout.
            return new DialogMasterLockBinding((RelativeLayout) rootView, editText, roomCover,
                    rootView1, tvCancel, tvDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
