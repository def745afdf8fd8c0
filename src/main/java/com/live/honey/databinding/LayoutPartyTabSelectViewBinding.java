/*
 * Binds a layout whose RelativeLayout root holds a LinearLayout tab container and a TagFlowLayout
 * of selectable tabs. inflate builds the layout detached from the parent, adds it to the parent
 * only when asked, and passes the new root to bind. bind finds the two children or throws naming
 * the first absent id.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.view.flowlayout.TagFlowLayout;

public final class LayoutPartyTabSelectViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout selectTabView;

    @NonNull
    public final TagFlowLayout tabSelectFlow;

    public LayoutPartyTabSelectViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout selectTabView, @NonNull TagFlowLayout tabSelectFlow) {
        this.rootView = rootView;
        this.selectTabView = selectTabView;
        this.tabSelectFlow = tabSelectFlow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyTabSelectViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with id set to the first required view that is missing.
        missingId: {
            id = R.id.select_tab_ll_view;
            LinearLayout selectTabView = ViewBindings.findChildViewById(rootView, id);
            if (selectTabView == null) {
                break missingId;
            }

            id = R.id.tab_select_view;
            TagFlowLayout tabSelectFlow = ViewBindings.findChildViewById(rootView, id);
            if (tabSelectFlow == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException once both
            // children are found.
            return new LayoutPartyTabSelectViewBinding((RelativeLayout) rootView, selectTabView,
                    tabSelectFlow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPartyTabSelectViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root unattached while a non-null parent still supplies
        // its layout parameters; attaching is left to the flag below.
        View root = inflater.inflate(R.layout.layout_party_tab_select_view, parent, false);
        // parent.addView is called here, so attachToParent true needs a non-null parent; with
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
