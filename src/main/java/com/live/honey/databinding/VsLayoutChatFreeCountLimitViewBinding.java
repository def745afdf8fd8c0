/*
 * Wraps a ChatFreeCountLimitView as a binding root; getRoot returns the public rootView field, and
 * no child views are looked up.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.chat.view.ChatFreeCountLimitView;

public final class VsLayoutChatFreeCountLimitViewBinding implements ViewBinding {
    @NonNull
    public ChatFreeCountLimitView rootView;

    @Override
    @NonNull
    public ChatFreeCountLimitView getRoot() {
        return this.rootView;
    }
}
