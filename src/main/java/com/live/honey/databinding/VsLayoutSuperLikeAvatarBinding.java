/*
 * A root-only binding around a ChatRelationShipAvatarView, kept in a public field that getRoot
 * returns as it stands.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.honey.module.message.chat.ChatRelationShipAvatarView;

public final class VsLayoutSuperLikeAvatarBinding implements ViewBinding {
    @NonNull
    public ChatRelationShipAvatarView rootView;

    @Override
    @NonNull
    public ChatRelationShipAvatarView getRoot() {
        return this.rootView;
    }
}
