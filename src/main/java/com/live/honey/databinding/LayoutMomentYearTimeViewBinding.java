/*
 * Binds a layout that holds a single year-time text view: inflate adds the layout's views to the
 * parent, and bind finds the yearTimeTv child within it, throwing with that id's resource name if
 * it is absent.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

public final class LayoutMomentYearTimeViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TypeCompatTextView yearTimeText;

    public LayoutMomentYearTimeViewBinding(@NonNull View rootView,
            @NonNull TypeCompatTextView yearTimeText) {
        this.rootView = rootView;
        this.yearTimeText = yearTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentYearTimeViewBinding bind(@NonNull View rootView) {
        // With one lookup, id can only be R.id.yearTimeTv when the throw below runs.
        int id;
        // Breaks out with id set to the missing view.
        missingId: {
            id = R.id.yearTimeTv;
            TypeCompatTextView yearTimeText = ViewBindings.findChildViewById(rootView, id);
            if (yearTimeText == null) {
                break missingId;
            }

            return new LayoutMomentYearTimeViewBinding(rootView, yearTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMomentYearTimeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent leaves nothing to attach the inflated views to and nothing for bind to
        // search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // inflate attaches to parent and bind searches parent's children, so getRoot later returns
        // parent.
        inflater.inflate(R.layout.layout_moment_year_time_view, parent);
        return bind(parent);
    }
}
