/*
 * A view binding with only a ChatAnchorTaskView root, exposed through getRoot from the public,
 * reassignable rootView field.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.chat.view.ChatAnchorTaskView;

public final class VsLayoutAnchorAwardTaskViewBinding implements ViewBinding {
    @NonNull
    public ChatAnchorTaskView rootView;

    @Override
    @NonNull
    public ChatAnchorTaskView getRoot() {
        return this.rootView;
    }
}
