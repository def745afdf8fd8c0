/*
 * Holds one process-wide set of picker settings in a lazily created singleton. getInstance returns
 * the shared object as it stands, while getCleanInstance first puts every field back to its
 * default through reset and then returns that same object. Callers write the public fields
 * directly, and the loaders, the selection collection and the preview screens read them through
 * getInstance. A new pick should therefore start from getCleanInstance, or it inherits the
 * previous pick's values. isGifEnabled and needOrientationRestriction derive yes/no answers from
 * filterMimeTypes and orientation.
 */
package com.talvetra.image.imagepicker.internal.entity;

import android.content.pm.ActivityInfo;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.MimeType;
import com.talvetra.image.imagepicker.engine.ImageEngine;
import com.talvetra.image.imagepicker.engine.impl.GlideEngine;
import com.talvetra.image.imagepicker.filter.Filter;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The settings of the current picker session. SelectionCreator fills them; the picker screens,
 * loaders and upload code read them.
 */
public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    /**
     * The types the caller narrowed this pick to, or null. GIFs keep their type on upload only
     * when this set holds GIF.
     */
    public Set<MimeType> filterMimeTypes;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public List<Filter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean originalable;
    public boolean autoHideToolbar;
    public boolean showPreview;
    public Locale locale;

    /**
     * Private, so the holder's instance is the only one there is; it starts out with the defaults
     * from reset.
     */
    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Resets the shared instance in place rather than building a new one, so any code already
     * holding the reference sees the defaults as well.
     */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec selectionSpec = getInstance();
        selectionSpec.reset();
        return selectionSpec;
    }

    /**
     * The defaults are images only, one selectable item, three columns, half-size thumbnails,
     * loading through GlideEngine and preview on, with no filters, no capture and no forced
     * orientation or locale.
     */
    private void reset() {
        mimeTypeSet = MimeType.ofImage();
        filterMimeTypes = null;
        showSingleMediaType = false;
        themeId = R.style.Matisse_SC;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        filters = null;
        capture = false;
        captureStrategy = null;
        spanCount = 3;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        originalable = false;
        autoHideToolbar = false;
        showPreview = true;
        locale = null;
    }

    public void setFilterMimeTypes(Set<MimeType> filterMimeTypes) {
        this.filterMimeTypes = filterMimeTypes;
    }

    public boolean isGifEnabled() {
        return filterMimeTypes != null && filterMimeTypes.contains(MimeType.GIF);
    }

    public boolean needOrientationRestriction() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * The holder class is only initialised on the first getInstance call, so the instance is built
     * lazily, and Java class initialisation runs that exactly once without explicit locking.
     */
    private static final class InstanceHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
