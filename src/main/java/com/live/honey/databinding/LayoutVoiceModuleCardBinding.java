package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;
import com.live.honey.module.voice.list.view.VoiceCallAvatarView;
import com.live.honey.module.voice.list.view.VoiceModuleDramaPosterView;
import com.live.honey.view.RedDotView;

/**
 * Binds a RelativeLayout root with sixteen required descendants and no optional ones. Removing any
 * of these IDs from the layout makes bind throw, and every field is non-null once bind returns.
 */
public final class LayoutVoiceModuleCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView cardBgImage;
    @NonNull
    public final ImageView cardBtnImage;
    @NonNull
    public final TypeCompatTextView cardBtnText;
    @NonNull
    public final LinearLayout cardBtnView;
    /**
     * Typed as a plain View, so any widget under card_click_view satisfies the binding.
     */
    @NonNull
    public final View cardClickView;
    @NonNull
    public final TypeCompatTextView cardDescText;
    /**
     * Looked up by ID card_new_like_svga but typed as ImageView, so only ImageView members are
     * reachable. A non-ImageView under that ID throws ClassCastException.
     */
    @NonNull
    public final ImageView cardNewLikeImage;
    @NonNull
    public final TypeCompatTextView cardNewLikeText;
    @NonNull
    public final FrameLayout cardNewLikeView;
    @NonNull
    public final RedDotView cardRedDot;
    @NonNull
    public final ImageView cardTagImage;
    @NonNull
    public final TypeCompatTextView cardTagText;
    @NonNull
    public final LinearLayout cardTagView;
    @NonNull
    public final TypeCompatTextView cardTitleText;
    /**
     * The layout must declare exactly VoiceModuleDramaPosterView and VoiceCallAvatarView under
     * voice_drama_poster_view and voice_match_avatar_view, or the casts in bind throw
     * ClassCastException.
     */
    @NonNull
    public final VoiceModuleDramaPosterView dramaPosterView;
    @NonNull
    public final VoiceCallAvatarView matchAvatarView;

    /**
     * Parameters follow the root and then the ID order used in bind. Four ImageViews and five
     * TypeCompatTextViews share types, so swapping same-typed arguments still compiles but binds
     * the wrong views.
     */
    public LayoutVoiceModuleCardBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull TypeCompatTextView typeCompatTextView,
            @NonNull LinearLayout linearLayout, @NonNull View view,
            @NonNull TypeCompatTextView typeCompatTextView2,
            @NonNull ImageView imageView3, @NonNull TypeCompatTextView typeCompatTextView3,
            @NonNull FrameLayout frameLayout, @NonNull RedDotView redDotView,
            @NonNull ImageView imageView4, @NonNull TypeCompatTextView typeCompatTextView4,
            @NonNull LinearLayout linearLayout2, @NonNull TypeCompatTextView typeCompatTextView5,
            @NonNull VoiceModuleDramaPosterView voiceModuleDramaPosterView,
            @NonNull VoiceCallAvatarView voiceCallAvatarView) {
        this.rootLayout = relativeLayout;
        this.cardBgImage = imageView;
        this.cardBtnImage = imageView2;
        this.cardBtnText = typeCompatTextView;
        this.cardBtnView = linearLayout;
        this.cardClickView = view;
        this.cardDescText = typeCompatTextView2;
        this.cardNewLikeImage = imageView3;
        this.cardNewLikeText = typeCompatTextView3;
        this.cardNewLikeView = frameLayout;
        this.cardRedDot = redDotView;
        this.cardTagImage = imageView4;
        this.cardTagText = typeCompatTextView4;
        this.cardTagView = linearLayout2;
        this.cardTitleText = typeCompatTextView5;
        this.dramaPosterView = voiceModuleDramaPosterView;
        this.matchAvatarView = voiceCallAvatarView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups run in fixed ID order from card_bg_iv to voice_match_avatar_view, and the first null
     * ends the chain. For example, a layout missing both card_btn_iv and card_title_tv reports
     * only card_btn_iv. The root is cast to RelativeLayout only after all sixteen children are
     * found.
     */
    @NonNull
    public static LayoutVoiceModuleCardBinding bind(@NonNull View view) {
        // i is set before each lookup, so the throw below reports the ID that just failed.
        int i = R.id.card_bg_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.card_bg_iv);
        if (imageView != null) {
            i = R.id.card_btn_iv;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.card_btn_iv);
            if (imageView2 != null) {
                i = R.id.card_btn_tv;
                TypeCompatTextView typeCompatTextView = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_btn_tv);
                if (typeCompatTextView != null) {
                    i = R.id.card_btn_view;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_btn_view);
                    if (linearLayout != null) {
                        i = R.id.card_click_view;
                        // No cast here, so this step fails only when the ID is absent.
                        View clickView = ViewBindings.findChildViewById(view, R.id.card_click_view);
                        if (clickView != null) {
                            i = R.id.card_desc_tv;
                            TypeCompatTextView typeCompatTextView2 =
                                    (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_desc_tv);
                            if (typeCompatTextView2 != null) {
                                i = R.id.card_new_like_svga;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.card_new_like_svga);
                                if (imageView3 != null) {
                                    i = R.id.card_new_like_tv;
                                    TypeCompatTextView typeCompatTextView3 =
                                            (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_new_like_tv);
                                    if (typeCompatTextView3 != null) {
                                        i = R.id.card_new_like_view;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.card_new_like_view);
                                        if (frameLayout != null) {
                                            i = R.id.card_red_view;
                                            RedDotView redDotView = (RedDotView) ViewBindings.findChildViewById(view, R.id.card_red_view);
                                            if (redDotView != null) {
                                                i = R.id.card_tag_iv;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.card_tag_iv);
                                                if (imageView4 != null) {
                                                    i = R.id.card_tag_tv;
                                                    TypeCompatTextView typeCompatTextView4 =
                                                            (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_tag_tv);
                                                    if (typeCompatTextView4 != null) {
                                                        i = R.id.card_tag_view;
                                                        LinearLayout linearLayout2 =
                                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_tag_view);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.card_title_tv;
                                                            TypeCompatTextView typeCompatTextView5 =
                                                                    (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_title_tv);
                                                            if (typeCompatTextView5 != null) {
                                                                i = R.id.voice_drama_poster_view;
                                                                VoiceModuleDramaPosterView voiceModuleDramaPosterView =
                                                                        (VoiceModuleDramaPosterView) ViewBindings.findChildViewById(view, R.id.voice_drama_poster_view);
                                                                if (voiceModuleDramaPosterView != null) {
                                                                    i = R.id.voice_match_avatar_view;
                                                                    VoiceCallAvatarView voiceCallAvatarView =
                                                                            (VoiceCallAvatarView) ViewBindings.findChildViewById(view, R.id.voice_match_avatar_view);
                                                                    if (voiceCallAvatarView != null) {
                                                                        return new LayoutVoiceModuleCardBinding((RelativeLayout) view,
                                                                                imageView, imageView2, typeCompatTextView, linearLayout,
                                                                                clickView, typeCompatTextView2, imageView3, typeCompatTextView3,
                                                                                frameLayout, redDotView, imageView4, typeCompatTextView4,
                                                                                linearLayout2, typeCompatTextView5, voiceModuleDramaPosterView, voiceCallAvatarView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the full resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * viewGroup only supplies layout params unless z is true, and then it must be non-null. The
     * card is added before bind runs, so a bind failure leaves it attached to the parent.
     */
    @NonNull
    public static LayoutVoiceModuleCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_voice_module_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
