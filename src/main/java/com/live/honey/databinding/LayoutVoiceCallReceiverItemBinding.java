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
    /**
     * This is the child with ID rootView, a LinearLayout inside the FrameLayout root, and never
     * the same view as rootLayout.
     */
    @NonNull
    public final LinearLayout rootContainer;

    public LayoutVoiceCallReceiverItemBinding(@NonNull FrameLayout frameLayout,
            @NonNull SVGAImageView svgaImageView, @NonNull SCImageView scImageView,
            @NonNull TypeCompatTextView typeCompatTextView,
            @NonNull TypeCompatTextView typeCompatTextView2, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout) {
        this.rootLayout = frameLayout;
        this.answerView = svgaImageView;
        this.avatarImage = scImageView;
        this.callDescText = typeCompatTextView;
        this.callReceiverNameText = typeCompatTextView2;
        this.cancelImage = imageView;
        this.rootContainer = linearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Six children are required, checked in the order answerIv, avatarIv, callDesc,
     * callReceiverName, cancelIv, rootView. Only the first missing one is reported. The root is
     * cast to FrameLayout only after all six are found.
     */
    @NonNull
    public static LayoutVoiceCallReceiverItemBinding bind(@NonNull View view) {
        // A view of another type under answerIv throws ClassCastException, not the missing-view
        // exception.
        int i = R.id.answerIv;
        SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.answerIv);
        if (svgaImageView != null) {
            i = R.id.avatarIv;
            SCImageView scImageView = (SCImageView) ViewBindings.findChildViewById(view, R.id.avatarIv);
            if (scImageView != null) {
                i = R.id.callDesc;
                TypeCompatTextView typeCompatTextView = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.callDesc);
                if (typeCompatTextView != null) {
                    i = R.id.callReceiverName;
                    TypeCompatTextView typeCompatTextView2 = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.callReceiverName);
                    if (typeCompatTextView2 != null) {
                        i = R.id.cancelIv;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cancelIv);
                        if (imageView != null) {
                            i = R.id.rootView;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rootView);
                            if (linearLayout != null) {
                                return new LayoutVoiceCallReceiverItemBinding((FrameLayout) view, svgaImageView, scImageView, typeCompatTextView, typeCompatTextView2, imageView, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The parent supplies layout params only. The item is added to it just when z is true, which
     * then needs a non-null viewGroup.
     */
    @NonNull
    public static LayoutVoiceCallReceiverItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_voice_call_receiver_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
