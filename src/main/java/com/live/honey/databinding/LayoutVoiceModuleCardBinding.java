/*
 * Binds a voice module card: a RelativeLayout root with sixteen required children. They are image,
 * text and container views for a button, a tag and a new-like badge, plus a plain View, title and
 * description texts, a red dot view, a drama poster view and a call avatar view. inflate builds
 * the card, optionally adds it to the parent and calls bind, which looks up each child by ID in a
 * fixed order. The first missing ID ends the search and is reported in a NullPointerException.
 * Only when all sixteen are found is the root cast and the binding built.
 */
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

public final class LayoutVoiceModuleCardBinding implements ViewBinding {
    /**
     * The card's root; bind casts the view it was given to RelativeLayout only after all sixteen
     * children are found.
     */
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
     * Typed as plain View because its lookup result is used without a cast, so any view class
     * under that ID fits.
     */
    @NonNull
    public final View cardClickView;
    @NonNull
    public final TypeCompatTextView cardDescText;
    /**
     * Looked up by the card_new_like_svga ID but held as ImageView, so only ImageView members are
     * reachable through this field.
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
     * Custom view from the voice list module, found by voice_drama_poster_view. The cast in bind
     * fails with ClassCastException if the layout holds another type under that ID.
     */
    @NonNull
    public final VoiceModuleDramaPosterView dramaPosterView;
    /**
     * Custom view found by voice_match_avatar_view, the last of the sixteen lookups in bind.
     */
    @NonNull
    public final VoiceCallAvatarView matchAvatarView;

    /**
     * Takes all seventeen views, root first, in the same order bind finds them, and stores them as
     * given without checks.
     */
    public LayoutVoiceModuleCardBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView cardBgImage, @NonNull ImageView cardBtnImage,
            @NonNull TypeCompatTextView cardBtnText,
            @NonNull LinearLayout cardBtnView, @NonNull View cardClickView,
            @NonNull TypeCompatTextView cardDescText,
            @NonNull ImageView cardNewLikeImage, @NonNull TypeCompatTextView cardNewLikeText,
            @NonNull FrameLayout cardNewLikeView, @NonNull RedDotView cardRedDot,
            @NonNull ImageView cardTagImage, @NonNull TypeCompatTextView cardTagText,
            @NonNull LinearLayout cardTagView, @NonNull TypeCompatTextView cardTitleText,
            @NonNull VoiceModuleDramaPosterView dramaPosterView,
            @NonNull VoiceCallAvatarView matchAvatarView) {
        this.rootLayout = rootLayout;
        this.cardBgImage = cardBgImage;
        this.cardBtnImage = cardBtnImage;
        this.cardBtnText = cardBtnText;
        this.cardBtnView = cardBtnView;
        this.cardClickView = cardClickView;
        this.cardDescText = cardDescText;
        this.cardNewLikeImage = cardNewLikeImage;
        this.cardNewLikeText = cardNewLikeText;
        this.cardNewLikeView = cardNewLikeView;
        this.cardRedDot = cardRedDot;
        this.cardTagImage = cardTagImage;
        this.cardTagText = cardTagText;
        this.cardTagView = cardTagView;
        this.cardTitleText = cardTitleText;
        this.dramaPosterView = dramaPosterView;
        this.matchAvatarView = matchAvatarView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutVoiceModuleCardBinding bind(@NonNull View view) {
        // id is set before each lookup, so the throw below reports the ID that just failed.
        int id = R.id.card_bg_iv;
        // The first lookup. If the background image is missing, id still holds its initial value
        // and no other ID is searched.
        ImageView cardBgImage = (ImageView) ViewBindings.findChildViewById(view, R.id.card_bg_iv);
        if (cardBgImage != null) {
            id = R.id.card_btn_iv;
            ImageView cardBtnImage = (ImageView) ViewBindings.findChildViewById(view, R.id.card_btn_iv);
            if (cardBtnImage != null) {
                id = R.id.card_btn_tv;
                TypeCompatTextView cardBtnText = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_btn_tv);
                if (cardBtnText != null) {
                    id = R.id.card_btn_view;
                    LinearLayout cardBtnView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_btn_view);
                    if (cardBtnView != null) {
                        id = R.id.card_click_view;
                        // No cast here: findChildViewById already returns a View, which is the
                        // field's type.
                        View cardClickView = ViewBindings.findChildViewById(view, R.id.card_click_view);
                        if (cardClickView != null) {
                            id = R.id.card_desc_tv;
                            TypeCompatTextView cardDescText =
                                    (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_desc_tv);
                            if (cardDescText != null) {
                                id = R.id.card_new_like_svga;
                                // The ID names svga, but the result is cast to ImageView, which
                                // succeeds for ImageView or any subclass of it.
                                ImageView cardNewLikeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.card_new_like_svga);
                                if (cardNewLikeImage != null) {
                                    id = R.id.card_new_like_tv;
                                    TypeCompatTextView cardNewLikeText =
                                            (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_new_like_tv);
                                    if (cardNewLikeText != null) {
                                        id = R.id.card_new_like_view;
                                        // The container of the new-like image and text, which were
                                        // found just before it.
                                        FrameLayout cardNewLikeView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.card_new_like_view);
                                        if (cardNewLikeView != null) {
                                            id = R.id.card_red_view;
                                            // Casts to the app's RedDotView. A different view type
                                            // under this ID throws ClassCastException instead of
                                            // the NullPointerException below.
                                            RedDotView cardRedDot = (RedDotView) ViewBindings.findChildViewById(view, R.id.card_red_view);
                                            if (cardRedDot != null) {
                                                id = R.id.card_tag_iv;
                                                ImageView cardTagImage = (ImageView) ViewBindings.findChildViewById(view, R.id.card_tag_iv);
                                                if (cardTagImage != null) {
                                                    id = R.id.card_tag_tv;
                                                    // If card_tag_tv is missing, eleven lookups have
                                                    // already succeeded and id holds R.id.card_tag_tv.
                                                    // card_tag_view, card_title_tv and the two custom
                                                    // views are never searched.
                                                    TypeCompatTextView cardTagText =
                                                            (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_tag_tv);
                                                    if (cardTagText != null) {
                                                        id = R.id.card_tag_view;
                                                        LinearLayout cardTagView =
                                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_tag_view);
                                                        if (cardTagView != null) {
                                                            id = R.id.card_title_tv;
                                                            TypeCompatTextView cardTitleText =
                                                                    (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.card_title_tv);
                                                            if (cardTitleText != null) {
                                                                id = R.id.voice_drama_poster_view;
                                                                VoiceModuleDramaPosterView dramaPosterView =
                                                                        (VoiceModuleDramaPosterView) ViewBindings.findChildViewById(view, R.id.voice_drama_poster_view);
                                                                if (dramaPosterView != null) {
                                                                    id = R.id.voice_match_avatar_view;
                                                                    VoiceCallAvatarView matchAvatarView =
                                                                            (VoiceCallAvatarView) ViewBindings.findChildViewById(view, R.id.voice_match_avatar_view);
                                                                    if (matchAvatarView != null) {
                                                                        // Arguments follow the constructor order, which
                                                                        // matches the lookup order, with the root cast to
                                                                        // RelativeLayout first.
                                                                        return new LayoutVoiceModuleCardBinding((RelativeLayout) view,
                                                                                cardBgImage, cardBtnImage, cardBtnText, cardBtnView,
                                                                                cardClickView, cardDescText, cardNewLikeImage, cardNewLikeText,
                                                                                cardNewLikeView, cardRedDot, cardTagImage, cardTagText,
                                                                                cardTagView, cardTitleText, dramaPosterView, matchAvatarView);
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
        // Reached only when a lookup returned null. getResourceName turns id into the full resource
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * parent only supplies layout params unless attachToParent is true, and then it must be
     * non-null. The card is added before bind runs, so a bind failure leaves it attached to the
     * parent.
     */
    @NonNull
    public static LayoutVoiceModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the inflater from adding the card, so parent only contributes
        // layout params until the explicit add below.
        View root = inflater.inflate(R.layout.layout_voice_module_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
