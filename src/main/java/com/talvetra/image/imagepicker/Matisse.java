package com.talvetra.image.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.talvetra.image.imagepicker.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the picker: Matisse.from(activity).choose(types) gives a SelectionCreator to
 * configure and build the picker Intent; obtainPathResult reads the result.
 */
public final class Matisse {

    private final WeakReference<Activity> context;

    private Matisse(Activity activity) {
        context = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The file paths of the picked pictures, in the order they were picked.
     */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return context.get();
    }
}
