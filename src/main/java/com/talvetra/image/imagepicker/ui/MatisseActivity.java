/*
 * Runs the picker screen. Albums load through AlbumCollection, the chosen album's grid is shown in
 * a MediaSelectionFragment, and the picks are kept in a SelectedItemCollection that the fragment
 * reads through provideSelectedItemCollection. Preview screens receive the selection as a bundle
 * and return either an edited selection or a request to apply it; camera captures go through
 * MediaStoreCompat. Every exit that returns a result goes through sendResult, which builds all
 * result extras from one list of Items. Storage permission is requested before albums load, and
 * camera permission before a capture.
 */
package com.talvetra.image.imagepicker.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.PermissionUtil;
import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.model.AlbumCollection;
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection;
import com.talvetra.image.imagepicker.internal.ui.AlbumPreviewActivity;
import com.talvetra.image.imagepicker.internal.ui.BasePreviewActivity;
import com.talvetra.image.imagepicker.internal.ui.MediaSelectionFragment;
import com.talvetra.image.imagepicker.internal.ui.SelectedPreviewActivity;
import com.talvetra.image.imagepicker.internal.ui.adapter.AlbumMediaAdapter;
import com.talvetra.image.imagepicker.internal.ui.adapter.AlbumsAdapter;
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils;
import com.talvetra.image.imagepicker.internal.utils.MediaStoreCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The picker screen: an album switcher on top, the picture grid of the chosen album, and preview
 * and apply at the bottom. The result carries the picked pictures as Uris
 * (extra_result_selection), file paths (extra_result_selection_path) and Items
 * (extra_result_item); a camera shot also comes as result_photo_path.
 */
public class MatisseActivity extends AppCompatActivity implements AlbumCollection.AlbumCallbacks,
        MediaSelectionFragment.SelectionProvider, AlbumMediaAdapter.OnMediaClickListener,
        AlbumMediaAdapter.OnPhotoCapture, View.OnClickListener {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ITEM = "extra_result_item";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String EXTRA_RESULT_PHOTO_PATH = "result_photo_path";
    public static final String EXTRA_FROM = "key_from";

    /**
     * The request codes only need to differ from each other, so onActivityResult and
     * onRequestPermissionsResult can tell which request answered.
     */
    private static final int REQUEST_CODE_PREVIEW = 23;
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 25;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 26;
    private static final String FRAGMENT_TAG = "media_selection_fragment";
    /**
     * Keys for the last capture's path and Uri. They are saved because this activity may be
     * destroyed while the camera app runs.
     */
    private static final String STATE_CAPTURE_PATH = "state_capture_path";
    private static final String STATE_CAPTURE_URI = "state_capture_uri";

    private final AlbumCollection albumCollection = new AlbumCollection();
    private final SelectedItemCollection selectedCollection = new SelectedItemCollection(this);
    /**
     * Main-thread handler for the grid switch in onAlbumLoad; onDestroy drops its pending tasks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SelectionSpec spec;
    private MediaStoreCompat mediaStoreCompat;
    private AlbumsAdapter albumsAdapter;
    private ListPopupWindow albumsPopup;
    private TextView selectedAlbum;
    private TextView buttonPreview;
    private TextView buttonApply;
    /**
     * Path and Uri of the last camera file, taken from mediaStoreCompat or restored from saved
     * state.
     */
    private String capturePath;
    private Uri captureUri;

    @Override
    protected void attachBaseContext(Context newBase) {
        // A locale set in SelectionSpec replaces the system one before any resource is read, so
        // every string on this screen uses it.
        Locale locale = SelectionSpec.getInstance().locale;
        if (locale != null) {
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(locale);
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with it.
        spec = SelectionSpec.getInstance();
        setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matisse);
        if (spec.needOrientationRestriction()) {
            setRequestedOrientation(spec.orientation);
        }
        // mediaStoreCompat exists only when capture is enabled; onCapture checks it for null
        // before use.
        if (spec.capture) {
            mediaStoreCompat = new MediaStoreCompat(this);
            mediaStoreCompat.setCaptureStrategy(spec.captureStrategy);
        }

        findViewById(R.id.button_back).setOnClickListener(this);
        selectedAlbum = findViewById(R.id.selected_album);
        selectedAlbum.setOnClickListener(this);
        buttonPreview = findViewById(R.id.button_preview);
        buttonPreview.setOnClickListener(this);
        buttonApply = findViewById(R.id.button_apply);
        buttonApply.setOnClickListener(this);

        // Saved state takes priority over the intent's bundle, so picks made before recreation are
        // not replaced by the caller's initial selection.
        selectedCollection.onCreate(savedInstanceState != null ? savedInstanceState
                : getIntent().getBundleExtra(BasePreviewActivity.EXTRA_DEFAULT_BUNDLE));
        // Runs after selectedCollection.onCreate, because the button states and label depend on
        // the restored count.
        updateBottomToolbar();

        albumsAdapter = new AlbumsAdapter(this, null, false);
        albumsPopup = new ListPopupWindow(this);
        albumsPopup.setAdapter(albumsAdapter);
        albumsPopup.setAnchorView(findViewById(R.id.top_toolbar));
        albumsPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        albumsPopup.setModal(true);
        // A tap in the popup first records the position so it survives recreation, then reads that
        // row from the album cursor and shows its grid.
        albumsPopup.setOnItemClickListener((parent, view, position, id) -> {
            albumCollection.setStateCurrentSelection(position);
            Cursor cursor = albumsAdapter.getCursor();
            cursor.moveToPosition(position);
            onAlbumSelected(Album.valueOf(cursor));
            albumsPopup.dismiss();
        });

        albumCollection.onCreate(this);
        albumCollection.setCallbacks(this);
        // The chosen album position is restored before loadAlbums, so the first onAlbumLoad
        // reopens the same album.
        albumCollection.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            capturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }

        // Android 13 and later use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Albums load at once unless PermissionUtil reports the permission as declared but not
        // granted. In that case loading waits for onRequestPermissionsResult.
        if (PermissionUtil.INSTANCE.isPermissionDeclared(storage)
                && !PermissionUtil.INSTANCE.isPermissionGranted(this, storage)) {
            ActivityCompat.requestPermissions(this, new String[]{storage}, REQUEST_CODE_STORAGE_PERMISSION);
        } else {
            albumCollection.loadAlbums();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        selectedCollection.onSaveInstanceState(outState);
        albumCollection.onSaveInstanceState(outState);
        // Copies the latest capture into the fields before saving, so a shot started in this
        // instance is kept if the activity is killed while the camera runs.
        updateCapture();
        outState.putString(STATE_CAPTURE_PATH, capturePath);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    /**
     * Takes the photo of the last capture from mediaStoreCompat when it has one; otherwise
     * capturePath and captureUri keep the one restored from before recreation.
     */
    private void updateCapture() {
        // A null path means no capture was started in this instance, as after recreation when
        // mediaStoreCompat is new; the restored values are then kept.
        String path = mediaStoreCompat != null ? mediaStoreCompat.getCurrentPhotoPath() : null;
        if (path != null) {
            capturePath = path;
            captureUri = mediaStoreCompat.getCurrentPhotoUri();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending grid switch so it cannot touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        albumCollection.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (granted) {
                albumCollection.loadAlbums();
            } else {
                // Without storage access there is nothing to show, so the picker closes without
                // setting a result.
                finish();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && granted) {
            mediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            onBackPressed();
        } else if (id == R.id.selected_album) {
            albumsPopup.show();
        } else if (id == R.id.button_preview) {
            Intent intent = new Intent(this, SelectedPreviewActivity.class);
            // The preview receives a copy of the selection as a bundle and returns its edited
            // version, which onActivityResult handles.
            intent.putExtra(BasePreviewActivity.EXTRA_DEFAULT_BUNDLE, selectedCollection.getDataWithBundle());
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else if (id == R.id.button_apply) {
            sendResult(selectedCollection.asList(), null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled previews and captures leave the selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
            Bundle resultBundle = data.getBundleExtra(BasePreviewActivity.EXTRA_RESULT_BUNDLE);
            List<Item> selected = resultBundle != null
                    ? resultBundle.<Item>getParcelableArrayList(SelectedItemCollection.STATE_SELECTION) : null;
            if (selected == null) {
                return;
            }
            // Apply in the preview ends the picker with the preview's list. Otherwise that list
            // replaces the current selection, and the grid and the toolbar are refreshed.
            if (data.getBooleanExtra(BasePreviewActivity.EXTRA_RESULT_APPLY, false)) {
                sendResult(selected, null);
            } else {
                selectedCollection.clear();
                selectedCollection.addAll(selected);
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (fragment instanceof MediaSelectionFragment) {
                    ((MediaSelectionFragment) fragment).refreshSelection();
                }
                updateBottomToolbar();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE) {
            // Reads the camera file's path and Uri; after recreation they come from saved state.
            updateCapture();
            String path = capturePath;
            Uri contentUri = captureUri;
            File photo = new File(path);
            // The Item is built by hand from the file on disk: type image/jpeg with the file's
            // length and name, and its Uri and path are set just after.
            Item item = new Item(System.currentTimeMillis(), "image/jpeg", photo.length(), 0,
                    photo.getName(), false);
            item.uri = contentUri;
            item.setPath(path);
            // Once the camera has returned, it no longer needs write or read access to the file's
            // Uri.
            revokeUriPermission(contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The scan makes the shot appear in the gallery and in later picks.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
            List<Item> items = new ArrayList<>();
            items.add(item);
            // Passing the path also adds result_photo_path, which only a capture result carries.
            sendResult(items, path);
        }
    }

    /**
     * Ends the picker with the given pictures. Paths that the Items lack are looked up from
     * their Uris.
     */
    private void sendResult(List<Item> items, String photoPath) {
        // The three lists are filled in step, so index i in each one refers to the same Item.
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
            String path = item.getPath();
            // The path can still be null when ContentUriUtils finds none.
            paths.add(path != null ? path : ContentUriUtils.getPath(this, item.getContentUri()));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        result.putParcelableArrayListExtra(EXTRA_RESULT_ITEM, new ArrayList<>(items));
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, spec.originalable);
        if (photoPath != null) {
            result.putExtra(EXTRA_RESULT_PHOTO_PATH, photoPath);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private void updateBottomToolbar() {
        // Both buttons are disabled while nothing is picked. The apply label shows the count once
        // at least one picture is picked.
        int count = selectedCollection.count();
        buttonPreview.setEnabled(count > 0);
        buttonApply.setEnabled(count > 0);
        if (count == 0) {
            buttonApply.setText(R.string.button_apply_default);
        } else {
            buttonApply.setText(getString(R.string.button_apply, count));
        }
    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        // The popup's adapter gets the cursor at once, so the album list is ready before the grid
        // appears.
        albumsAdapter.swapCursor(cursor);
        // Fragment transactions may not run inside a loader callback, so the grid is shown on
        // the next turn of the main loop.
        handler.post(() -> {
            // The cursor may be closed, or have no row at the saved position, by the time the task
            // runs; the switch is then skipped.
            if (cursor.isClosed() || !cursor.moveToPosition(albumCollection.getCurrentSelection())) {
                return;
            }
            Album album = Album.valueOf(cursor);
            // addCaptureCount is applied only to the album for which isAll holds, and only when
            // capture is enabled.
            if (album.isAll() && spec.capture) {
                album.addCaptureCount();
            }
            onAlbumSelected(album);
        });
    }

    @Override
    public void onAlbumReset() {
        albumsAdapter.swapCursor(null);
    }

    private void onAlbumSelected(Album album) {
        selectedAlbum.setText(album.getDisplayName(this));
        // Each album change replaces the grid fragment under FRAGMENT_TAG; onActivityResult uses
        // that tag to find the fragment for refreshSelection.
        MediaSelectionFragment fragment = MediaSelectionFragment.newInstance(album, spec.capture);
        fragment.setOnSelectedChangeListener(items -> updateBottomToolbar());
        // commitAllowingStateLoss lets the switch run even after state has been saved, such as
        // when album data arrives while the screen is in the background.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return selectedCollection;
    }

    @Override
    public void onMediaItemClick(Album album, Item item, int adapterPosition) {
        // A grid tap opens the album preview at the tapped Item with the current selection. Its
        // result comes back under REQUEST_CODE_PREVIEW, like the selection preview's result.
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtra(AlbumPreviewActivity.EXTRA_ALBUM, album);
        intent.putExtra(BasePreviewActivity.EXTRA_ITEM, item);
        intent.putExtra(BasePreviewActivity.EXTRA_DEFAULT_BUNDLE, selectedCollection.getDataWithBundle());
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onMediaBound(Item item) {
    }

    @Override
    public void onCapture() {
        if (mediaStoreCompat == null) {
            return;
        }
        // When PermissionUtil reports the camera permission as declared but not granted, the
        // capture is started later from onRequestPermissionsResult, and only if access is granted.
        if (PermissionUtil.INSTANCE.isPermissionDeclared(Manifest.permission.CAMERA)
                && !PermissionUtil.INSTANCE.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA_PERMISSION);
            return;
        }
        mediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
    }
}
