/*
 * Binds the location text and location container of a list title layout that is merged straight
 * into a parent view rather than given its own root. inflate adds the layout's children to the
 * parent and then binds the parent itself, so getRoot returns that parent. bind throws
 * NullPointerException naming the first missing child ID.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * View binding class for layout/layout_voice_call_list_title_view.xml.
 */
public final class LayoutVoiceCallListTitleViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TypeCompatTextView locationText;
    @NonNull
    public final LinearLayout locationView;

    /**
     * rootView is whatever view bind received, which after inflate is the parent rather than a
     * view from the layout.
     */
    public LayoutVoiceCallListTitleViewBinding(@NonNull View rootView,
            @NonNull TypeCompatTextView locationText, @NonNull LinearLayout locationView) {
        this.rootView = rootView;
        this.locationText = locationText;
        this.locationView = locationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutVoiceCallListTitleViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to parent because parent is non-null, so the
            // children join parent and the search in bind covers them.
            inflater.inflate(R.layout.layout_voice_call_list_title_view, parent);
            return bind(parent);
        }
        // Reached only when a null parent is passed despite the annotation.
        throw new NullPointerException("parent");
    }

    @NonNull
    public static LayoutVoiceCallListTitleViewBinding bind(@NonNull View view) {
        // id tracks the ID being looked up, so the exception names the first missing child.
        int id = R.id.location_tv;
        TypeCompatTextView locationText = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.location_tv);
        if (locationText != null) {
            id = R.id.location_view;
            LinearLayout locationView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.location_view);
            if (locationView != null) {
                return new LayoutVoiceCallListTitleViewBinding(view, locationText, locationView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
