/*
 * Holds a ChatAnchorTaskEntranceView as the sole binding root in a public field that getRoot
 * returns unchanged, with no children bound.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.chat.view.ChatAnchorTaskEntranceView;

public final class VsLayoutAnchorAwardTaskEntranceViewBinding implements ViewBinding {
    @NonNull
    public ChatAnchorTaskEntranceView rootView;

    @Override
    @NonNull
    public ChatAnchorTaskEntranceView getRoot() {
        return this.rootView;
    }
}
