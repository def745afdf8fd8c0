/*
 * Binds the AI suggestion bar layout into a View root holding an SVGAImageView, a CardView, a
 * plain View and a RecyclerView. inflate adds the layout's views directly into the given parent,
 * then binds the parent itself, so the binding's root is the caller's container rather than a new
 * view. bind finds each required child by id and returns the binding or throws when one is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

/**
 * AI回复建议提示条
 */
public final class LayoutAiGeneratesChatSuggestionViewBinding implements ViewBinding {
    /**
     * Typed as View because it holds the parent passed to inflate or whatever view bind received.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final SVGAImageView aiStatusIv;

    @NonNull
    public final CardView aiStatusView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutAiGeneratesChatSuggestionViewBinding(@NonNull View rootView,
            @NonNull SVGAImageView aiStatusIv, @NonNull CardView aiStatusView,
            @NonNull View backgroundView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.aiStatusIv = aiStatusIv;
        this.aiStatusView = aiStatusView;
        this.backgroundView = backgroundView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAiGeneratesChatSuggestionViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches into parent and returns parent, so the inflated
        // children become the parent's own children.
        inflater.inflate(R.layout.layout_ai_generates_chat_suggestion_view, parent);
        // Binding parent works because the looked-up ids now sit beneath it.
        return bind(parent);
    }

    @NonNull
    public static LayoutAiGeneratesChatSuggestionViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.ai_status_iv;
            SVGAImageView aiStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (aiStatusIv == null) {
                break missingId;
            }

            id = R.id.ai_status_view;
            CardView aiStatusView = ViewBindings.findChildViewById(rootView, id);
            if (aiStatusView == null) {
                break missingId;
            }

            id = R.id.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No cast is needed, since the root is stored as a plain View.
            return new LayoutAiGeneratesChatSuggestionViewBinding(rootView, aiStatusIv, aiStatusView,
                    backgroundView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
