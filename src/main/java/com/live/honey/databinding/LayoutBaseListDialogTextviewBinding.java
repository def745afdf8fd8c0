/*
 * Uses a single TypeCompatTextView as the whole row root; getRoot returns the rootView field,
 * which outside code must set.
 */
package com.live.honey.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmelin.hiui.textview.TypeCompatTextView;

/**
 * 文本信息弹框列表项
 */
public final class LayoutBaseListDialogTextviewBinding implements ViewBinding {
    @NonNull
    public TypeCompatTextView rootView;

    @Override
    @NonNull
    public TypeCompatTextView getRoot() {
        return rootView;
    }
}
