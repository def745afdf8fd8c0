/*
 * A view binding whose whole layout is a single AiGeneratesChatSuggestionView; getRoot hands back
 * the rootView field, with no child lookups.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.chat.view.AiGeneratesChatSuggestionView;

public final class VsLayoutAiViewBinding implements ViewBinding {
    @NonNull
    public AiGeneratesChatSuggestionView rootView;

    @Override
    @NonNull
    public AiGeneratesChatSuggestionView getRoot() {
        return this.rootView;
    }
}
