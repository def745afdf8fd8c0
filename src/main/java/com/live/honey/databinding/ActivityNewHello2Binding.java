/*
 * Binds activity_new_hello2, a LinearLayout that holds a fragment container and an included
 * toolbar, to typed references. inflate loads the layout unattached, adds it to the parent only on
 * request, and calls bind. bind finds the fragment container first, then finds the toolbar's root
 * view and builds an IncludeToolbarWhiteBinding from it for the toolbar's own children. A missing
 * ID aborts with a NullPointerException that names the resource.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;

public final class ActivityNewHello2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Nested binding for the included toolbar layout, so the toolbar's child views are reached
     * through this object rather than as fields here.
     */
    @NonNull
    public final IncludeToolbarWhiteBinding toolbar;

    public ActivityNewHello2Binding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull IncludeToolbarWhiteBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewHello2Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attachment, leaving the
        // placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewHello2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_hello2, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewHello2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The include is looked up as a plain View, and the typed binding for its contents is
            // built from it on the next step.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar's children are resolved by the included layout's own bind, starting from
            // the view found above and before the outer binding is constructed.
            IncludeToolbarWhiteBinding binding_toolbar = IncludeToolbarWhiteBinding.bind(toolbar);

            return new ActivityNewHello2Binding((LinearLayout) rootView, fragmentContainer,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
