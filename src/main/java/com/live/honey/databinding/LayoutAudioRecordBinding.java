/*
 * Holds a RelativeLayout root for the recording bar; getRoot simply returns the rootView field
 * callers assign.
 */
package com.live.honey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 录音栏
 */
public final class LayoutAudioRecordBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
