/*
 * Keeps the user's checked pictures in a LinkedHashSet, so duplicates are dropped and the order of
 * checking is kept; checkedNumOf turns that order into 1-based numbers. The set travels between
 * screens as a parcelable list under state_selection. onSaveInstanceState and getDataWithBundle
 * write that list, and onCreate reads it back. getIncapableCause decides whether an item may be
 * added, checking the shared SelectionSpec's limit, chosen MIME types and filters. add itself does
 * no checks, so callers ask getIncapableCause first.
 */
package com.talvetra.image.imagepicker.internal.model;

import android.content.Context;
import android.os.Bundle;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.MimeType;
import com.talvetra.image.imagepicker.filter.Filter;
import com.talvetra.image.imagepicker.internal.entity.IncapableCause;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.ui.widget.CheckView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The items the user has checked, in the order they were checked.
 */
public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";

    private final Context context;
    /**
     * onCreate replaces this set rather than refilling it; asList and both bundles copy it into
     * new lists.
     */
    private Set<Item> items = new LinkedHashSet<>();

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    /**
     * Restores the selection saved by onSaveInstanceState or handed over by getDataWithBundle.
     * A null bundle keeps the current selection.
     */
    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                // Rebuilding the set from the saved list keeps the saved order and drops any
                // repeated entries.
                items = new LinkedHashSet<>(saved);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
    }

    public Bundle getDataWithBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        return bundle;
    }

    public boolean add(Item item) {
        // Returns false when the item is already present; nothing here checks the limit, the type
        // or the filters.
        return items.add(item);
    }

    public void addAll(List<Item> list) {
        items.addAll(list);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    public List<Item> asList() {
        return new ArrayList<>(items);
    }

    public int count() {
        return items.size();
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    public boolean maxSelectableReached() {
        // With the default maxSelectable of 1, one checked item already reaches the limit.
        return items.size() >= SelectionSpec.getInstance().maxSelectable;
    }

    /**
     * The item's place in the selection, counting from 1, or CheckView.UNCHECKED.
     */
    public int checkedNumOf(Item item) {
        // Builds a fresh list on every call, so each lookup is linear in the selection size. For
        // example, the third picture checked returns 3, and an unchecked one returns UNCHECKED.
        int index = asList().indexOf(item);
        return index == -1 ? CheckView.UNCHECKED : index + 1;
    }

    /**
     * Why the item cannot be added now: the selection is full, its type was not chosen, or a
     * filter refuses it. Null when it may be added.
     */
    public IncapableCause getIncapableCause(Item item) {
        SelectionSpec spec = SelectionSpec.getInstance();
        // The limit is checked first, so with a full selection the count message is shown even for
        // an item of the wrong type.
        if (maxSelectableReached()) {
            return new IncapableCause(context.getString(R.string.error_over_count, spec.maxSelectable));
        }
        if (!isAcceptable(spec, item)) {
            return new IncapableCause(context.getString(R.string.error_file_type));
        }
        // Filters run in list order and the first non-null cause is returned; the filters after it
        // are not consulted.
        if (spec.filters != null) {
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.filter(context, item);
                if (cause != null) {
                    return cause;
                }
            }
        }
        return null;
    }

    private boolean isAcceptable(SelectionSpec spec, Item item) {
        for (MimeType type : spec.mimeTypeSet) {
            // Needs an exact string match with one chosen type's name; an item whose mimeType is
            // null never matches.
            if (type.mimeTypeName.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
