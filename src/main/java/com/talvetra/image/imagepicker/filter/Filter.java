package com.talvetra.image.imagepicker.filter;

import android.content.Context;

import com.talvetra.image.imagepicker.MimeType;
import com.talvetra.image.imagepicker.internal.entity.IncapableCause;
import com.talvetra.image.imagepicker.internal.entity.Item;

import java.util.Set;

/**
 * A rule that may refuse an item when the user tries to select it.
 */
public abstract class Filter {

    /**
     * The types this filter looks at; items of other types always pass.
     */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * Returns why the item is refused, or null when it may be selected.
     */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.mimeTypeName.equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
