/*
 * Prepares a camera capture. dispatchCaptureIntent creates an empty JPEG file, wraps it in a
 * FileProvider Uri under the CaptureStrategy's authority, and starts the camera activity that
 * writes into it. The file's path and Uri are kept in fields so the caller can read them when the
 * result arrives. setCaptureStrategy must be called before any capture, because both the file
 * folder and the Uri authority come from the strategy.
 */
package com.talvetra.image.imagepicker.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.talvetra.image.imagepicker.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the camera app with a new file to write into and remembers that file's Uri and path
 * for the result.
 */
public class MediaStoreCompat {

    /**
     * Held weakly so this helper does not keep a finished activity in memory.
     */
    private final WeakReference<Activity> context;
    private CaptureStrategy captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        context = new WeakReference<>(activity);
    }

    public static boolean hasCameraFeature(Context context) {
        return context.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        Activity activity = this.context.get();
        if (activity == null) {
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture action, nothing happens. The same is true when the
        // activity is gone or no file can be made.
        if (captureIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile(activity);
        } catch (IOException e) {
            return;
        }
        if (photoFile == null) {
            return;
        }
        // The path and Uri are stored before the camera starts, replacing those of any earlier
        // capture.
        currentPhotoPath = photoFile.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(activity, captureStrategy.authority, photoFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        // Lets the camera app write through the content Uri, since it cannot use this app's file
        // path directly.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(captureIntent, requestCode);
    }

    private File createImageFile(Context context) throws IOException {
        // The file is named after the current time to the second. Two captures in the same second
        // get the same name, and an existing file is reused as it is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir;
        if (captureStrategy.isPublic) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // Null means there is no usable folder, for example when external storage is unavailable;
        // the caller then does not start the camera.
        if (storageDir == null || (!storageDir.exists() && !storageDir.mkdirs())) {
            return null;
        }
        File file = new File(storageDir, imageFileName);
        if (!file.exists() && !file.createNewFile()) {
            return null;
        }
        return file;
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
