/*
 * Binds the activity_moment_detail layout to typed references for a comment input view, an
 * empty-state view, a swipe-refresh container and a RecyclerView. inflate loads the layout without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that resource. Seven fields come out of four lookups plus the
 * root, because two views are each stored under two names.
 */
package com.live.honey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.honey.R;
import com.live.honey.module.feed.view.CommentInputView;
import com.live.honey.view.EmptyView;

public final class ActivityMomentDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds the same instance as detailCommentInputView, since bind passes the one view found at
     * R.id.detail_comment_input_view into both constructor slots.
     */
    @NonNull
    public final CommentInputView commentInputView;

    @NonNull
    public final EmptyView emptyView;

    /**
     * Holds the same RecyclerView object as momentDetailRv, because both are filled from
     * R.id.momentDetailRv. Adapter or scroll changes made through either field act on the one
     * list.
     */
    @NonNull
    public final RecyclerView momentDetailList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final CommentInputView detailCommentInputView;

    @NonNull
    public final RecyclerView momentDetailRv;

    public ActivityMomentDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CommentInputView commentInputView, @NonNull EmptyView emptyView,
            @NonNull RecyclerView momentDetailList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull CommentInputView detailCommentInputView,
            @NonNull RecyclerView momentDetailRv) {
        this.rootView = rootView;
        this.commentInputView = commentInputView;
        this.emptyView = emptyView;
        this.momentDetailList = momentDetailList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.detailCommentInputView = detailCommentInputView;
        this.momentDetailRv = momentDetailRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params. It
        // also makes inflate return the layout's own root rather than the parent, which is what
        // bind needs.
        View root = inflater.inflate(R.layout.activity_moment_detail, parent, false);
        if (attachToParent) {
            // parent is @Nullable but is dereferenced here, so passing attachToParent as true
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the ID that was not found. Reaching the return means every required view was
        // present.
        missingId: {
            id = R.id.detail_comment_input_view;
            CommentInputView commentInputView = ViewBindings.findChildViewById(rootView, id);
            if (commentInputView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.momentDetailRv;
            RecyclerView momentDetailRv = ViewBindings.findChildViewById(rootView, id);
            if (momentDetailRv == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout, and any other root type throws
            // ClassCastException. commentInputView and momentDetailRv are each passed twice, once
            // for the short-named field and once for the detail-named field.
            return new ActivityMomentDetailBinding((RelativeLayout) rootView, commentInputView,
                    emptyView, momentDetailRv, swipeRefreshLayout, commentInputView,
                    momentDetailRv);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        // For example, a missing empty view gives a message ending in id/emptyView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
