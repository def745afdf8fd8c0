/*
 * Builds the MediaStore query for the picture grid and, when asked, puts a camera cell in front of
 * it. newInstance turns an album into a bucket filter, with none for the All album, and allows
 * capture only for All. selection and selectionArgs are built from the same SelectionSpec fields,
 * so their placeholders and arguments stay in step; AlbumLoader reuses both with a null bucket.
 * loadInBackground runs the query and, when capture is allowed and the device has a camera, merges
 * a one-row cursor ahead of the results.
 */
package com.talvetra.image.imagepicker.internal.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.talvetra.image.imagepicker.MimeType;
import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the pictures of one album, newest first. With capture on, a camera row (id -1) comes
 * first.
 */
public class AlbumMediaLoader extends CursorLoader {

    /**
     * The Files table has the MEDIA_TYPE column that the non-single-type selection filters on; the
     * shared ORDER_BY sorts by newest modification first.
     */
    static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATA};

    /**
     * True only when capture was requested and the album is All.
     */
    private final boolean enableCapture;

    private AlbumMediaLoader(Context context, String selection, String[] selectionArgs, boolean capture) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, ORDER_BY);
        enableCapture = capture;
    }

    public static CursorLoader newInstance(Context context, Album album, boolean capture) {
        // A null bucket id leaves the bucket clause and its argument out of both selection and
        // selectionArgs.
        String bucketId = album.isAll() ? null : album.getId();
        return new AlbumMediaLoader(context, selection(bucketId), selectionArgs(bucketId),
                capture && album.isAll());
    }

    /**
     * With showSingleMediaType only the chosen MIME types are listed; otherwise every image is,
     * and SelectedItemCollection refuses the types that were not chosen.
     */
    static String selection(String bucketId) {
        SelectionSpec spec = SelectionSpec.getInstance();
        StringBuilder selection = new StringBuilder();
        if (spec.showSingleMediaType) {
            selection.append(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
            // Writes one placeholder per chosen type; for example, three types give "mime_type IN
            // (?,?,?)", and selectionArgs fills them with the type names in the set's iteration
            // order.
            for (int i = 0; i < spec.mimeTypeSet.size(); i++) {
                selection.append(i == 0 ? "?" : ",?");
            }
            selection.append(")");
        } else {
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
        }
        // Rows of zero size are always left out, whichever branch built the type clause.
        selection.append(" AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        if (bucketId != null) {
            selection.append(" AND ").append(MediaStore.Images.Media.BUCKET_ID).append("=?");
        }
        return selection.toString();
    }

    static String[] selectionArgs(String bucketId) {
        SelectionSpec spec = SelectionSpec.getInstance();
        List<String> args = new ArrayList<>();
        if (spec.showSingleMediaType) {
            for (MimeType type : spec.mimeTypeSet) {
                args.add(type.mimeTypeName);
            }
        } else {
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        // The bucket id goes last, matching the place of its placeholder at the end of the
        // selection string.
        if (bucketId != null) {
            args.add(bucketId);
        }
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        // A device without a camera gets the plain result, so no camera cell appears even when
        // capture is on.
        if (!enableCapture || !MediaStoreCompat.hasCameraFeature(getContext())) {
            return result;
        }
        MatrixCursor capture = new MatrixCursor(PROJECTION);
        // Only the id column carries meaning here (Item.ITEM_ID_CAPTURE). The name, type and data
        // columns stay null and the size is 0, because this row stands for no file.
        capture.addRow(new Object[]{Item.ITEM_ID_CAPTURE, null, null, 0, null});
        // The camera cursor comes first, so grid position 0 is the camera and real pictures start
        // at position 1.
        return new MergeCursor(new Cursor[]{capture, result});
    }

    @Override
    public void onContentChanged() {
        // MediaStore changes while the picker is open are ignored, so the grid does not jump.
    }
}
