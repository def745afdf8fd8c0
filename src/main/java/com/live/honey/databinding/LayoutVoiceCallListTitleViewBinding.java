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
    /**
     * After inflate, this is the parent that was passed in, because the layout's children are
     * inflated directly into it.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TypeCompatTextView locationText;
    @NonNull
    public final LinearLayout locationView;

    public LayoutVoiceCallListTitleViewBinding(@NonNull View view,
            @NonNull TypeCompatTextView typeCompatTextView, @NonNull LinearLayout linearLayout) {
        this.rootView = view;
        this.locationText = typeCompatTextView;
        this.locationView = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A null parent throws NullPointerException("parent") before anything is inflated. The
     * children are always attached to the parent, with no option to leave them detached.
     */
    @NonNull
    public static LayoutVoiceCallListTitleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_voice_call_list_title_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static LayoutVoiceCallListTitleViewBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the exception names the first missing child.
        int i = R.id.location_tv;
        TypeCompatTextView typeCompatTextView = (TypeCompatTextView) ViewBindings.findChildViewById(view, R.id.location_tv);
        if (typeCompatTextView != null) {
            i = R.id.location_view;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.location_view);
            if (linearLayout != null) {
                return new LayoutVoiceCallListTitleViewBinding(view, typeCompatTextView, linearLayout);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
