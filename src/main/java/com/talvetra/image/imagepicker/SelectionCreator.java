package com.talvetra.image.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvetra.image.imagepicker.engine.ImageEngine;
import com.talvetra.image.imagepicker.filter.Filter;
import com.talvetra.image.imagepicker.internal.entity.CaptureStrategy;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection;
import com.talvetra.image.imagepicker.internal.ui.BasePreviewActivity;
import com.talvetra.image.imagepicker.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Fluent setup of one picker session. It starts from a clean SelectionSpec, so nothing carries
 * over from the previous pick.
 */
public final class SelectionCreator {

    private final Matisse matisse;
    private final SelectionSpec selectionSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        selectionSpec = SelectionSpec.getCleanInstance();
        selectionSpec.mimeTypeSet = mimeTypes;
    }

    /**
     * The types the caller narrows this pick to; null for none.
     */
    public SelectionCreator filterMimeTypes(Set<MimeType> filterMimeTypes) {
        selectionSpec.setFilterMimeTypes(filterMimeTypes);
        return this;
    }

    /**
     * List only pictures of the chosen types, instead of every picture with the others refused on
     * selection.
     */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        selectionSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        selectionSpec.autoHideToolbar = enable;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        selectionSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator locale(Locale locale) {
        selectionSpec.locale = locale;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        selectionSpec.originalable = enable;
        return this;
    }

    /**
     * Checked pictures show their place in the selection instead of a tick.
     */
    public SelectionCreator countable(boolean countable) {
        selectionSpec.countable = countable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        selectionSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (selectionSpec.filters == null) {
            selectionSpec.filters = new ArrayList<>();
        }
        selectionSpec.filters.add(filter);
        return this;
    }

    /**
     * Grid columns; a value below 1 keeps the default of 3.
     */
    public SelectionCreator spanCount(int spanCount) {
        if (spanCount >= 1) {
            selectionSpec.spanCount = spanCount;
        }
        return this;
    }

    /**
     * Show a camera tile as the first cell of the "All" album. Needs a captureStrategy.
     */
    public SelectionCreator capture(boolean enable) {
        selectionSpec.capture = enable;
        return this;
    }

    /**
     * A thumbnail click opens the preview; without it the click checks the picture.
     */
    public SelectionCreator showPreview(boolean showPreview) {
        selectionSpec.showPreview = showPreview;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        selectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    /**
     * One of the ActivityInfo.SCREEN_ORIENTATION_* values, applied to the picker screens.
     */
    public SelectionCreator restrictOrientation(int orientation) {
        selectionSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        selectionSpec.imageEngine = imageEngine;
        return this;
    }

    /**
     * The picker Intent; from names the calling screen. Returns null once the activity is gone.
     */
    public Intent buildIntent(String from) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return null;
        }
        return new Intent(activity, MatisseActivity.class).putExtra(MatisseActivity.EXTRA_FROM, from);
    }

    /**
     * As buildIntent(from), with the given pictures already checked.
     */
    public Intent buildIntent(String from, List<Item> selectedItems) {
        Intent intent = buildIntent(from);
        if (intent != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(SelectedItemCollection.STATE_SELECTION, new ArrayList<>(selectedItems));
            intent.putExtra(BasePreviewActivity.EXTRA_DEFAULT_BUNDLE, bundle);
        }
        return intent;
    }
}
