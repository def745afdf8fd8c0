/*
 * Binds the bottom buttons on another user's profile: a message button, and a greeting area with a
 * price icon and text, an animation view and a title. bind expects the layout's inflated root and
 * looks up the six children by id in order, throwing with the first missing id's resource name.
 * Only after all six are found does it cast the root to RelativeLayout. It stores that root twice,
 * as rootView and as containerView.
 */
package com.live.honey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

public final class LayoutOtherProfileBottomButtonsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout messageButton;

    @NonNull
    public final ConstraintLayout greetingParentView;

    @NonNull
    public final ImageView greetingPriceIcon;

    @NonNull
    public final TypeCompatTextView greetingPriceText;

    @NonNull
    public final SVGAImageView greetingSvga;

    @NonNull
    public final TypeCompatTextView greetingTitleText;

    @NonNull
    public final RelativeLayout containerView;

    public LayoutOtherProfileBottomButtonsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout messageButton,
            @NonNull ConstraintLayout greetingParentView,
            @NonNull ImageView greetingPriceIcon,
            @NonNull TypeCompatTextView greetingPriceText,
            @NonNull SVGAImageView greetingSvga,
            @NonNull TypeCompatTextView greetingTitleText,
            @NonNull RelativeLayout containerView) {
        this.rootView = rootView;
        this.messageButton = messageButton;
        this.greetingParentView = greetingParentView;
        this.greetingPriceIcon = greetingPriceIcon;
        this.greetingPriceText = greetingPriceText;
        this.greetingSvga = greetingSvga;
        this.greetingTitleText = greetingTitleText;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOtherProfileBottomButtonsBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so a break leaves the failing id for the error
        // message.
        int id;
        // Breaks out with id set to the first required view that is missing.
        missingId: {
            // Lookups search rootView's children only; their order decides which id is reported
            // when several are absent, e.g. with both btn_message and greeting_svga missing only
            // btn_message is named.
            id = R.id.btn_message;
            FrameLayout messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.greeting_parent_view;
            ConstraintLayout greetingParentView = ViewBindings.findChildViewById(rootView, id);
            if (greetingParentView == null) {
                break missingId;
            }

            id = R.id.greeting_price_iv;
            ImageView greetingPriceIcon = ViewBindings.findChildViewById(rootView, id);
            if (greetingPriceIcon == null) {
                break missingId;
            }

            id = R.id.greeting_price_tv;
            TypeCompatTextView greetingPriceText = ViewBindings.findChildViewById(rootView, id);
            if (greetingPriceText == null) {
                break missingId;
            }

            id = R.id.greeting_svga;
            SVGAImageView greetingSvga = ViewBindings.findChildViewById(rootView, id);
            if (greetingSvga == null) {
                break missingId;
            }

            id = R.id.greeting_title_tv;
            TypeCompatTextView greetingTitleText = ViewBindings.findChildViewById(rootView, id);
            if (greetingTitleText == null) {
                break missingId;
            }

            // The root itself is the container, so no lookup is done for it; a root that is not a
            // RelativeLayout throws ClassCastException here, after all six children were found.
            RelativeLayout containerView = (RelativeLayout) rootView;

            // rootView and containerView receive the same object, so getRoot and containerView
            // refer to one view.
            return new LayoutOtherProfileBottomButtonsBinding(
                    (RelativeLayout) rootView, messageButton, greetingParentView, greetingPriceIcon,
                    greetingPriceText, greetingSvga, greetingTitleText, containerView);
        }
        // Reached only by a break; getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
