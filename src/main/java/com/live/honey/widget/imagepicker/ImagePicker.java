/*
 * Collects picker settings through chained setters and turns them into a Matisse SelectionCreator
 * and launch Intent for the held activity. buildSelectionCreator combines the fields with fixed
 * choices such as a single shown media type, original disabled, a GIF size filter and the Glide
 * engine, and buildIntent picks the Matisse overload depending on whether earlier selections are
 * passed. The activity is held weakly, so once it is gone both builders return null. obtainResult
 * reads the picked paths back from the result Intent.
 */
package com.live.honey.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talvetra.image.imagepicker.Matisse;
import com.talvetra.image.imagepicker.MimeType;
import com.talvetra.image.imagepicker.SelectionCreator;
import com.talvetra.image.imagepicker.engine.impl.GlideEngine;
import com.talvetra.image.imagepicker.internal.entity.CaptureStrategy;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.live.honey.R;
import com.live.honey.engine.GifSizeFilter;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.app.AppContext;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public class ImagePicker {
    /**
     * Weak so the picker does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef;
    public int spanCount;
    //是否选择 图片和视频
    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public Set<MimeType> filterMimeTypes = null;
    /**
     * countable starts true and showCamera false; spanCount starts at 0 and is passed to Matisse
     * unchanged.
     */
    public boolean countable = true, showCamera;
    public boolean showPreview = false;
    public int limit;

    public ImagePicker(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static ImagePicker from(Activity activity) {
        return new ImagePicker(activity);
    }

    public static List<String> obtainResult(Intent data) {
        return Matisse.obtainPathResult(data);
    }

    /**
     * Appends .fileprovider to the name AppContext returns, so a name of com.live.honey gives
     * com.live.honey.fileprovider; a null or empty name falls back to that same fixed authority.
     * The capture strategy uses it, so it has to match a FileProvider authority the app declares.
     */
    public final String getFileProviderAuthority() {
        String processName = AppContext.getProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName + ".fileprovider";
        }
        return "com.live.honey.fileprovider";
    }

    /**
     * Returns null when the activity is gone. A non-empty selectedItems list goes to the overload
     * that preselects those items; null or empty lists use the path-only overload.
     */
    public Intent buildIntent(String selectedPhotoPath, List<Item> selectedItems) {
        SelectionCreator selectionCreator = buildSelectionCreator();
        if (selectionCreator == null) return null;
        Intent intent;
        if (selectedItems != null && !selectedItems.isEmpty()) {
            intent = selectionCreator.buildIntent(selectedPhotoPath, selectedItems);
        } else {
            intent = selectionCreator.buildIntent(selectedPhotoPath);
        }
        return intent;
    }

    /**
     * A limit of zero or less means 10 selectable items, so setLimit(0) and setLimit(-1) both
     * allow 10, while setLimit(3) allows 3.
     */
    public final SelectionCreator buildSelectionCreator() {
        if (getActivity() == null) return null;
        return Matisse.from(getActivity())
                .choose(mimeTypes)
                .filterMimeTypes(filterMimeTypes)
                .showSingleMediaType(true)
                .autoHideToolbarOnSingleTap(true)
                .theme(R.style.Matisse_SC)
                .locale(LocalManageUtil.getSetLanguageLocale())
                .originalEnable(false)
                .countable(countable)
                .captureStrategy(new CaptureStrategy(false, getFileProviderAuthority()))
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .spanCount(spanCount)
                .capture(showCamera)
                .showPreview(showPreview)
                .maxSelectable(limit > 0 ? limit : 10)
                .restrictOrientation(1)
                .imageEngine(new GlideEngine());
    }

    public final Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public ImagePicker setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public ImagePicker setFilterMimeTypes(Set<MimeType> filterMimeTypes) {
        this.filterMimeTypes = filterMimeTypes;
        return this;
    }

    public ImagePicker setCountable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    public ImagePicker setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}
