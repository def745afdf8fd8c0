/*
 * Binds one row of the call receiver list: a FrameLayout root with six required children, covering
 * an answer animation, an avatar, two texts, a cancel image and an inner container. inflate makes
 * the row, adds it to the parent only on request and hands the root to bind. bind looks up the
 * children in a fixed order and either builds the binding or throws NullPointerException naming
 * the first ID it could not find.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.view.SCImageView;

/**
 * View binding class for layout/layout_voice_call_receiver_item.xml.
 */
public final class LayoutVoiceCallReceiverItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final SVGAImageView answerView;
    @NonNull
    public final SCImageView avatarImage;
    @NonNull
    public final TypeCompatTextView callDescText;
    @NonNull
    public final TypeCompatTextView callReceiverNameText;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final LinearLayout rootContainer;

    /**
     * Stores each view as given, with no checks; bind calls it only once all six children were
     * found.
     */
    public LayoutVoiceCallReceiverItemBinding(@NonNull FrameLayout rootLayout,
            @NonNull SVGAImageView answerView, @NonNull SCImageView avatarImage,
            @NonNull TypeCompatTextView callDescText,
            @NonNull TypeCompatTextView callReceiverNameText, @NonNull ImageView cancelImage,
            @NonNull LinearLayout rootContainer) {
        this.rootLayout = rootLayout;
        this.answerView = answerView;
        this.avatarImage = avatarImage;
        this.callDescText = callDescText;
        this.callReceiverNameText = callReceiverNameText;
        this.cancelImage = cancelImage;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutVoiceCallReceiverItemBinding bind(@NonNull View view) {
        // id is updated before every lookup. If, say, callDesc is missing, the answer and avatar
        // lookups have succeeded, id holds R.id.callDesc, and the later three IDs are never
        // searched.
        int id = R.id.answerIv;
        SVGAImageView answerView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.answerIv);
        if (answerView != null) {
            id = R.id.avatarIv;
            SCImageView avatarImage = (SCImageView) ViewBindings.findChildViewById(view, R.id.avatarIv);
            if (avatarImage != null) {
                id = R.id.callDesc;
                TypeCompatTextView callDescText = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.callDesc);
                if (callDescText != null) {
                    id = R.id.callReceiverName;
                    TypeCompatTextView callReceiverNameText = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.callReceiverName);
                    if (callReceiverNameText != null) {
                        id = R.id.cancelIv;
                        ImageView cancelImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cancelIv);
                        if (cancelImage != null) {
                            id = R.id.rootView;
                            // The child with ID rootView is the inner LinearLayout, not the
                            // FrameLayout passed to bind; getRoot returns the latter.
                            LinearLayout rootContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rootView);
                            if (rootContainer != null) {
                                // The root is cast to FrameLayout only here, after all six
                                // children are found.
                                return new LayoutVoiceCallReceiverItemBinding((FrameLayout) view, answerView, avatarImage, callDescText, callReceiverNameText, cancelImage, rootContainer);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent supplies layout params only. The item is added to it just when attachToParent is
     * true, which then needs a non-null parent.
     */
    @NonNull
    public static LayoutVoiceCallReceiverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false applies its layout params while leaving the add
        // to the step below.
        View root = inflater.inflate(R.layout.layout_voice_call_receiver_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
