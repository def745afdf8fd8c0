/*
 * Wraps each adapter view in a TagView whose click handler is bound to its position. A click first
 * asks the tag listener whether it may proceed, then flips the TagView's checked state together
 * with its entry in selectedPositions, reports a copy of the new set to the select listener and
 * last calls onTagClick. selectedPositions is cleared whenever the adapter changes, because its
 * positions refer to the old children.
 */
package com.live.honey.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of checkable tags: each adapter view is wrapped in a TagView, and a click toggles
 * that tag's checked state before the click listener hears of it.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * Called after the tag's checked state was toggled.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);

        /**
         * The default allows every tag; canClick defers to it, so overriding either one is enough.
         */
        default boolean isTagClickable(int position) {
            return true;
        }

        /**
         * A false answer leaves the tag unchanged and onTagClick uncalled.
         */
        default boolean canClick(int position) {
            return isTagClickable(position);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void setAdapter(FlowAdapter<?> adapter) {
        // Cleared first because the new children start unchecked and the old positions no longer
        // apply.
        selectedPositions.clear();
        super.setAdapter(adapter);
    }

    @Override
    protected View wrapItemView(final int position, View itemView) {
        final TagView tagView = new TagView(getContext());
        // Lets the item's own selectors follow the TagView's pressed and checked state.
        itemView.setDuplicateParentStateEnabled(true);
        tagView.addView(itemView);
        tagView.setOnClickListener(v -> onTagClicked(tagView, position));
        return tagView;
    }

    private void onTagClicked(TagView tagView, int position) {
        if (onTagClickListener != null && !onTagClickListener.canClick(position)) {
            return;
        }
        if (tagView.isChecked()) {
            setChildUnChecked(position, tagView);
        } else {
            setChildChecked(position, tagView);
        }
        if (onSelectListener != null) {
            // A copy, so the listener can keep or change it without touching the layout's own set.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
        if (onTagClickListener != null) {
            // The value onTagClick returns is not used.
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    /**
     * Checks the tag at position; a null view (a child that is no TagView) is ignored.
     */
    public void setChildChecked(int position, TagView view) {
        if (view != null) {
            view.setChecked(true);
            // The set holds each position once, so checking an already checked tag leaves it as it
            // was.
            selectedPositions.add(position);
        }
    }

    public void setTagChecked(int position, TagView view) {
        setChildChecked(position, view);
    }

    public void setChildUnChecked(int position, TagView view) {
        if (view != null) {
            view.setChecked(false);
            selectedPositions.remove(position);
        }
    }
}
