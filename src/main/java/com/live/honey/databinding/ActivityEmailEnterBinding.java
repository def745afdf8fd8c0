package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatEditView;
import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * A view binding class to hold references to views based on the "activity_email_enter.xml" layout
 * file.
 *
 * <p>This class is responsible for providing type-safe access to views in the layout,
 * eliminating the need for {@code findViewById()}.
 */
public final class ActivityEmailEnterBinding implements ViewBinding {
    /**
     * The root view of the layout. This is an inflated
     * {@link androidx.constraintlayout.widget.ConstraintLayout}.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** A view binding reference to the "continue_btn" view. */
    @NonNull
    public final TypeCompatTextView continueButton;

    /** A view binding reference to the "email_clear_iv" view. */
    @NonNull
    public final ImageView emailClearIcon;

    /** A view binding reference to the "email_edit_tv" view. */
    @NonNull
    public final TypeCompatEditView emailEditText;

    /** A view binding reference to the "email_enter_desc_tv" view. */
    @NonNull
    public final TypeCompatTextView emailEnterDescText;

    /** A view binding reference to the "email_enter_title_tv" view. */
    @NonNull
    public final TypeCompatTextView emailEnterTitleText;

    /** A view binding reference to the "email_ll" view. */
    @NonNull
    public final LinearLayout emailLayout;

    /** A view binding reference to the "other_login_view" view. */
    @NonNull
    public final RelativeLayout otherLoginView;

    /** A view binding reference to the "password_clear_iv" view. */
    @NonNull
    public final ImageView passwordClearIcon;

    /** A view binding reference to the "password_edit_tv" view. */
    @NonNull
    public final TypeCompatEditView passwordEditText;

    /** A view binding reference to the "password_ll" view. */
    @NonNull
    public final LinearLayout passwordLayout;

    /** A view binding reference to the "quick_login_other_tv" view. */
    @NonNull
    public final TypeCompatTextView quickLoginOtherText;

    /** A view binding reference to the "switch_login_type_ll" view. */
    @NonNull
    public final LinearLayout switchLoginTypeLayout;

    /** A view binding reference to the "switch_login_type_tv" view. */
    @NonNull
    public final TypeCompatTextView switchLoginTypeText;

    @NonNull
    public final TypeCompatTextView continueBtn;

    @NonNull
    public final ImageView emailClearIv;

    @NonNull
    public final TypeCompatEditView emailEditTv;

    @NonNull
    public final ImageView passwordClearIv;

    @NonNull
    public final LinearLayout switchLoginTypeLl;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout file.
     * @param continueButton A reference to the "continue_btn" view.
     * @param emailClearIcon A reference to the "email_clear_iv" view.
     * @param emailEditText A reference to the "email_edit_tv" view.
     * @param emailEnterDescText A reference to the "email_enter_desc_tv" view.
     * @param emailEnterTitleText A reference to the "email_enter_title_tv" view.
     * @param emailLayout A reference to the "email_ll" view.
     * @param otherLoginView A reference to the "other_login_view" view.
     * @param passwordClearIcon A reference to the "password_clear_iv" view.
     * @param passwordEditText A reference to the "password_edit_tv" view.
     * @param passwordLayout A reference to the "password_ll" view.
     * @param quickLoginOtherText A reference to the "quick_login_other_tv" view.
     * @param switchLoginTypeLayout A reference to the "switch_login_type_ll" view.
     * @param switchLoginTypeText A reference to the "switch_login_type_tv" view.
     */
    public ActivityEmailEnterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypeCompatTextView continueButton, @NonNull ImageView emailClearIcon,
            @NonNull TypeCompatEditView emailEditText,
            @NonNull TypeCompatTextView emailEnterDescText,
            @NonNull TypeCompatTextView emailEnterTitleText, @NonNull LinearLayout emailLayout,
            @NonNull RelativeLayout otherLoginView, @NonNull ImageView passwordClearIcon,
            @NonNull TypeCompatEditView passwordEditText,
            @NonNull LinearLayout passwordLayout,
            @NonNull TypeCompatTextView quickLoginOtherText,
            @NonNull LinearLayout switchLoginTypeLayout,
            @NonNull TypeCompatTextView switchLoginTypeText,
            @NonNull TypeCompatTextView continueBtn, @NonNull ImageView emailClearIv,
            @NonNull TypeCompatEditView emailEditTv, @NonNull ImageView passwordClearIv,
            @NonNull LinearLayout switchLoginTypeLl) {
        // The constructor stores the views as given and checks none of them for null. bind is the
        // path that guarantees each one was found.
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.emailClearIcon = emailClearIcon;
        this.emailEditText = emailEditText;
        this.emailEnterDescText = emailEnterDescText;
        this.emailEnterTitleText = emailEnterTitleText;
        this.emailLayout = emailLayout;
        this.otherLoginView = otherLoginView;
        this.passwordClearIcon = passwordClearIcon;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.quickLoginOtherText = quickLoginOtherText;
        this.switchLoginTypeLayout = switchLoginTypeLayout;
        this.switchLoginTypeText = switchLoginTypeText;
        this.continueBtn = continueBtn;
        this.emailClearIv = emailClearIv;
        this.emailEditTv = emailEditTv;
        this.passwordClearIv = passwordClearIv;
        this.switchLoginTypeLl = switchLoginTypeLl;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root {@link ConstraintLayout} instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ActivityEmailEnterBinding} from a {@link LayoutInflater}.
     * This is a convenience method equivalent to calling {@code inflate(inflater, null, false)}.
     *
     * @param inflater The LayoutInflater used to inflate the layout resource.
     * @return The inflated {@link ActivityEmailEnterBinding} instance.
     */
    @NonNull
    public static ActivityEmailEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ActivityEmailEnterBinding} from a {@link LayoutInflater}
     * and a parent view group.
     *
     * @param inflater The LayoutInflater used to inflate the layout resource.
     * @param parent The parent view group that the inflated layout will be added to.
     * @param attachToParent Whether the inflated layout should be attached to the parent view
     * group when it is inflated.
     * @return The inflated {@link ActivityEmailEnterBinding} instance.
     */
    @NonNull
    public static ActivityEmailEnterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false still gives the root layout params from the
        // parent. It also keeps the result as the inflated root, where an attaching inflate would
        // return the parent.
        View root = inflater.inflate(R.layout.activity_email_enter, parent, false);
        // Callers passing true must also pass a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds a view to a new instance of {@link ActivityEmailEnterBinding}. This is the core method
     * that finds all the views by their IDs.
     *
     * @param rootView The root view of the layout.
     * @return The bound {@link ActivityEmailEnterBinding} instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static ActivityEmailEnterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absent id, so when several views
            // are missing only the earliest is named. Each assignment casts to the declared type,
            // so a view of another class under this id throws ClassCastException, not the
            // NullPointerException below.
            TypeCompatTextView continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_btn);
            if (continueButton == null) {
                id = R.id.continue_btn;
                break missingId;
            }

            ImageView emailClearIcon = ViewBindings.findChildViewById(rootView, R.id.email_clear_iv);
            if (emailClearIcon == null) {
                id = R.id.email_clear_iv;
                break missingId;
            }

            // The email and password inputs are TypeCompatEditView while the labels are
            // TypeCompatTextView. Changing either type in the layout requires the same change
            // here.
            TypeCompatEditView emailEditText = ViewBindings.findChildViewById(rootView, R.id.email_edit_tv);
            if (emailEditText == null) {
                id = R.id.email_edit_tv;
                break missingId;
            }

            TypeCompatTextView emailEnterDescText = ViewBindings.findChildViewById(rootView, R.id.email_enter_desc_tv);
            if (emailEnterDescText == null) {
                id = R.id.email_enter_desc_tv;
                break missingId;
            }

            TypeCompatTextView emailEnterTitleText = ViewBindings.findChildViewById(rootView, R.id.email_enter_title_tv);
            if (emailEnterTitleText == null) {
                id = R.id.email_enter_title_tv;
                break missingId;
            }

            // Container layouts are bound as well as the widgets inside them, so both must stay in
            // the layout.
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.email_ll);
            if (emailLayout == null) {
                id = R.id.email_ll;
                break missingId;
            }

            // other_login_view is bound as a RelativeLayout. Switching it to another ViewGroup
            // type must be mirrored in the field, the constructor and this lookup.
            RelativeLayout otherLoginView = ViewBindings.findChildViewById(rootView, R.id.other_login_view);
            if (otherLoginView == null) {
                id = R.id.other_login_view;
                break missingId;
            }

            ImageView passwordClearIcon = ViewBindings.findChildViewById(rootView, R.id.password_clear_iv);
            if (passwordClearIcon == null) {
                id = R.id.password_clear_iv;
                break missingId;
            }

            TypeCompatEditView passwordEditText = ViewBindings.findChildViewById(rootView, R.id.password_edit_tv);
            if (passwordEditText == null) {
                id = R.id.password_edit_tv;
                break missingId;
            }

            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.password_ll);
            if (passwordLayout == null) {
                id = R.id.password_ll;
                break missingId;
            }

            TypeCompatTextView quickLoginOtherText = ViewBindings.findChildViewById(rootView, R.id.quick_login_other_tv);
            if (quickLoginOtherText == null) {
                id = R.id.quick_login_other_tv;
                break missingId;
            }

            // switch_login_type_ll and switch_login_type_tv are separate required ids. Removing
            // either from the layout breaks binding for the whole screen.
            LinearLayout switchLoginTypeLayout = ViewBindings.findChildViewById(rootView, R.id.switch_login_type_ll);
            if (switchLoginTypeLayout == null) {
                id = R.id.switch_login_type_ll;
                break missingId;
            }

            TypeCompatTextView switchLoginTypeText = ViewBindings.findChildViewById(rootView, R.id.switch_login_type_tv);
            if (switchLoginTypeText == null) {
                id = R.id.switch_login_type_tv;
                break missingId;
            }

            // The root is cast last, after all lookups. A root that is not a ConstraintLayout
            // throws ClassCastException even when every child was found.
            return new ActivityEmailEnterBinding((ConstraintLayout) rootView, continueButton,
                    emailClearIcon, emailEditText, emailEnterDescText, emailEnterTitleText, emailLayout,
                    otherLoginView, passwordClearIcon, passwordEditText, passwordLayout, quickLoginOtherText,
                    switchLoginTypeLayout, switchLoginTypeText, continueButton, emailClearIcon,
                    emailEditText, passwordClearIcon, switchLoginTypeLayout);
        }
        // getResourceName gives the full "package:type/entry" form for the message. An id with no
        // resource entry would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown rather than returning null, so callers never get a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
