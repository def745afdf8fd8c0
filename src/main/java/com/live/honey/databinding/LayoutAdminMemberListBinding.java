/*
 * Binds the admin list layout, a ConstraintLayout holding two RecyclerViews, two ViewStubs and two
 * text views, to typed fields. inflate builds the view tree from R.layout.layout_admin_member_list
 * and hands its root to bind. bind finds each required child by id and either returns a binding
 * holding all of them or throws. The fields are final and set once in the constructor, so a
 * binding always reflects the views found at bind time.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmelin.hiui.textview.TypeCompatTextView;
import com.live.honey.R;

/**
 * 管理员列表容器
 */
public final class LayoutAdminMemberListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TypeCompatTextView adminCountView;

    @NonNull
    public final RecyclerView scRecyclerView;

    /**
     * A ViewStub is replaced in the hierarchy when it is inflated, but this field keeps referring
     * to the stub object.
     */
    @NonNull
    public final ViewStub vsEmptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAdminCount;

    @NonNull
    public final ViewStub viewStub;

    /**
     * Stores views already found by bind; it performs no lookup or null check of its own.
     */
    public LayoutAdminMemberListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TypeCompatTextView adminCountView, @NonNull RecyclerView scRecyclerView,
            @NonNull ViewStub vsEmptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvAdminCount,
            @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.adminCountView = adminCountView;
        this.scRecyclerView = scRecyclerView;
        this.vsEmptyView = vsEmptyView;
        this.recyclerView = recyclerView;
        this.tvAdminCount = tvAdminCount;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdminMemberListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false lets the parent supply layout params without
        // adding the view yet.
        View root = inflater.inflate(R.layout.layout_admin_member_list, parent, false);
        // Adding happens here instead, so attachToParent true needs a non-null parent or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six children in field order, so when several are absent the first in that order
     * is named; with admin_count_view present and sc_recycler_view absent, the message names
     * sc_recycler_view.
     */
    @NonNull
    public static LayoutAdminMemberListBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.admin_count_view;
            TypeCompatTextView adminCountView = ViewBindings.findChildViewById(rootView, id);
            if (adminCountView == null) {
                break missingId;
            }

            id = R.id.sc_recycler_view;
            RecyclerView scRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scRecyclerView == null) {
                break missingId;
            }

            id = R.id.vs_empty_view;
            ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (vsEmptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_admin_count;
            TextView tvAdminCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminCount == null) {
                break missingId;
            }

            id = R.id.view_stub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new LayoutAdminMemberListBinding((ConstraintLayout) rootView, adminCountView,
                    scRecyclerView, vsEmptyView, recyclerView, tvAdminCount, viewStub);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
