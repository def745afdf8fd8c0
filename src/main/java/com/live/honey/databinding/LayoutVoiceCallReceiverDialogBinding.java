/*
 * Binds the receiver-call dialog layout: a FrameLayout root holding one required RecyclerView.
 * inflate builds the layout with its parent's layout params, adds it to the parent only on
 * request, and passes the root to bind. bind finds the list by ID or throws NullPointerException
 * naming that ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class LayoutVoiceCallReceiverDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView receiverCallRecyclerView;

    public LayoutVoiceCallReceiverDialogBinding(@NonNull FrameLayout rootLayout,
            @NonNull RecyclerView receiverCallRecyclerView) {
        this.rootLayout = rootLayout;
        this.receiverCallRecyclerView = receiverCallRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutVoiceCallReceiverDialogBinding bind(@NonNull View view) {
        // Only one child is required, so the error message names the fixed ID directly and no
        // tracking variable is needed.
        RecyclerView receiverCallRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.receiverCallRV);
        if (receiverCallRecyclerView != null) {
            // The cast to FrameLayout happens only after the child is found; a root of another
            // type then throws ClassCastException.
            return new LayoutVoiceCallReceiverDialogBinding((FrameLayout) view,
                    receiverCallRecyclerView);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.receiverCallRV)));
    }

    /**
     * With attachToParent true, parent must be non-null, since the view is added to it before
     * binding.
     */
    @NonNull
    public static LayoutVoiceCallReceiverDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the inflater from adding the view, so parent only lends
        // layout params until the explicit add below.
        View root = inflater.inflate(R.layout.layout_voice_call_receiver_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
