/*
 * Binds the dialog_online_user_list resource, a LinearLayout root holding a tab strip and a
 * ViewPager2. inflate builds and optionally attaches the tree. bind then casts the root and
 * resolves the two child ids, throwing a NullPointerException that names the first one missing.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.live.honey.R;

/**
 * Class for a translated layout resource
 */
public final class DialogOnlineUserListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Alias of root, filled from the same cast in bind rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SmartTabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    public DialogOnlineUserListBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
            @NonNull SmartTabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.container = container;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_online_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnlineUserListBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type throws ClassCastException
        // even when tabs and view_pager are both present.
        LinearLayout container = (LinearLayout) rootView;

        // id holds the view being looked up, so the error names the first missing one.
        int id;
        missingId: {
            // tabs is checked before view_pager, so a tree lacking both reports tabs.
            id = R.id.tabs;
            SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // root and container receive the same object. The second cast cannot fail, since the
            // earlier one already succeeded.
            return new DialogOnlineUserListBinding((LinearLayout) rootView, container, tabs,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
