/*
 * Binds the dialog_login_layout resource: a LinearLayout root holding a close image and five login
 * entries, each a RelativeLayout container paired with an ImageView. inflate produces the tree
 * without attaching it, attaches it on request, and then delegates to bind. bind resolves eleven
 * child ids in a fixed order and jumps to the error path at the first absent one. It builds the
 * binding only once all are present. The fields are final, so one binding always refers to the
 * views of the tree it was built from.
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

import com.live.honey.R;

/**
 * Class for a translated layout resource
 */
public final class DialogLoginLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RelativeLayout emailLoginView;

    @NonNull
    public final RelativeLayout facebookLoginView;

    @NonNull
    public final RelativeLayout googleLoginView;

    @NonNull
    public final ImageView loginEmail;

    @NonNull
    public final ImageView loginFacebook;

    @NonNull
    public final ImageView loginGoogle;

    @NonNull
    public final ImageView loginPhone;

    @NonNull
    public final ImageView loginTiktok;

    @NonNull
    public final RelativeLayout phoneLoginView;

    @NonNull
    public final RelativeLayout tiktokLoginView;

    /**
     * Takes twelve references, the root first, and stores them unchanged. Nothing here checks for
     * null, so instances built outside bind carry no such guarantee.
     */
    public DialogLoginLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView closeIv,
            @NonNull RelativeLayout emailLoginView, @NonNull RelativeLayout facebookLoginView,
            @NonNull RelativeLayout googleLoginView, @NonNull ImageView loginEmail,
            @NonNull ImageView loginFacebook, @NonNull ImageView loginGoogle,
            @NonNull ImageView loginPhone, @NonNull ImageView loginTiktok,
            @NonNull RelativeLayout phoneLoginView, @NonNull RelativeLayout tiktokLoginView) {
        this.root = root;
        this.closeIv = closeIv;
        this.emailLoginView = emailLoginView;
        this.facebookLoginView = facebookLoginView;
        this.googleLoginView = googleLoginView;
        this.loginEmail = loginEmail;
        this.loginFacebook = loginFacebook;
        this.loginGoogle = loginGoogle;
        this.loginPhone = loginPhone;
        this.loginTiktok = loginTiktok;
        this.phoneLoginView = phoneLoginView;
        this.tiktokLoginView = tiktokLoginView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself rather than the
        // parent, and bind needs that root to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_login_layout, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error names the first missing one.
        int id;
        missingId: {
            // Lookups run in declared order: close_iv first, then three containers, all five
            // icons, and the last two containers. So a layout missing both email_login_view and
            // login_email reports email_login_view.
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.email_login_view;
            RelativeLayout emailLoginView = ViewBindings.findChildViewById(rootView, id);
            if (emailLoginView == null) {
                break missingId;
            }

            id = R.id.facebook_login_view;
            RelativeLayout facebookLoginView = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginView == null) {
                break missingId;
            }

            id = R.id.google_login_view;
            RelativeLayout googleLoginView = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginView == null) {
                break missingId;
            }

            id = R.id.login_email;
            ImageView loginEmail = ViewBindings.findChildViewById(rootView, id);
            if (loginEmail == null) {
                break missingId;
            }

            id = R.id.login_facebook;
            ImageView loginFacebook = ViewBindings.findChildViewById(rootView, id);
            if (loginFacebook == null) {
                break missingId;
            }

            id = R.id.login_google;
            ImageView loginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (loginGoogle == null) {
                break missingId;
            }

            id = R.id.login_phone;
            ImageView loginPhone = ViewBindings.findChildViewById(rootView, id);
            if (loginPhone == null) {
                break missingId;
            }

            id = R.id.login_tiktok;
            ImageView loginTiktok = ViewBindings.findChildViewById(rootView, id);
            if (loginTiktok == null) {
                break missingId;
            }

            id = R.id.phone_login_view;
            RelativeLayout phoneLoginView = ViewBindings.findChildViewById(rootView, id);
            if (phoneLoginView == null) {
                break missingId;
            }

            id = R.id.tiktok_login_view;
            RelativeLayout tiktokLoginView = ViewBindings.findChildViewById(rootView, id);
            if (tiktokLoginView == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only here, after all eleven lookups, so a
            // wrongly typed root surfaces as ClassCastException rather than as the missing-view
            // message.
            return new DialogLoginLayoutBinding((LinearLayout) rootView, closeIv, emailLoginView,
                    facebookLoginView, googleLoginView, loginEmail, loginFacebook, loginGoogle,
                    loginPhone, loginTiktok, phoneLoginView, tiktokLoginView);
        }
        // Only reached through a break. id still holds the failed lookup, and getResourceName
        // renders it in package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
