/*
 * Wraps the views of the voice-call entrance layout in one object. inflate builds the layout and
 * passes its root to bind, which looks up two required children by ID and hands them, with the
 * root, to the constructor. A missing child makes bind throw NullPointerException naming that ID,
 * so a binding returned by bind always has every field set.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;

/**
 * View binding class for layout/layout_voice_call_entrance.xml.
 */
public final class LayoutVoiceCallEntranceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SVGAImageView voiceCallSvga;

    /**
     * Stores the four views as given, with no checks. bind passes the same root LinearLayout for
     * both rootLayout and containerLayout, so those two fields name one object.
     */
    public LayoutVoiceCallEntranceBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView,
            @NonNull SVGAImageView voiceCallSvga) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.voiceCallSvga = voiceCallSvga;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutVoiceCallEntranceBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the given root is not a LinearLayout, before any
        // child is searched.
        LinearLayout rootLayout = (LinearLayout) view;
        // id holds the ID being looked up, so the exception names the first missing child, and
        // later IDs are not checked.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.voiceCallSvga;
            SVGAImageView voiceCallSvga = (SVGAImageView) ViewBindings.findChildViewById(view, R.id.voiceCallSvga);
            if (voiceCallSvga != null) {
                // rootLayout is passed twice, filling both the rootLayout and containerLayout
                // fields with the same view.
                return new LayoutVoiceCallEntranceBinding(rootLayout, rootLayout, recyclerView,
                        voiceCallSvga);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent only supplies layout params unless attachToParent is true. With attachToParent
     * true, parent must be non-null.
     */
    @NonNull
    public static LayoutVoiceCallEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without the
        // inflater adding the view; the add is done separately below.
        View root = inflater.inflate(R.layout.layout_voice_call_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
