/*
 * Describes one picture and moves it between screens as a Parcelable. valueOf builds items from
 * MediaStore rows and derives their content Uri from the row id, while items made elsewhere get
 * their uri and path through the public field and setPath. Equality and hashing use only id, MIME
 * type and Uri, so two instances for the same picture compare equal even if their other fields
 * differ.
 */
package com.talvetra.image.imagepicker.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.talvetra.image.imagepicker.MimeType;

import java.util.Objects;

/**
 * One picture: a MediaStore row, a file the app made itself (camera shot, edited photo), or a
 * system photo picker result. Rows from MediaStore get their content Uri from the id; the other
 * kinds carry a path and/or a Uri set by the caller.
 */
public class Item implements Parcelable {

    /**
     * Id of the camera tile cell; isCapture tests for it, and valueOf gives such rows no Uri or
     * path.
     */
    public static final long ITEM_ID_CAPTURE = -1;

    /**
     * Boxed, but always set from a primitive long, so equals can call id.equals without a null
     * check.
     */
    public final Long id;
    public final String mimeType;
    /**
     * Left null by the constructor; set by valueOf for MediaStore rows or by the caller.
     */
    public Uri uri;
    public final long size;
    public final long duration;
    public final String displayName;
    public final boolean fromPhotoPicker;
    private String path;
    /**
     * Name the web upload gave this item, so a page can refer to it.
     */
    public String guid;

    /**
     * Leaves uri, path and guid null; callers fill them as needed.
     */
    public Item(long id, String mimeType, long size, long duration, String displayName, boolean fromPhotoPicker) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.displayName = displayName;
        this.fromPhotoPicker = fromPhotoPicker;
    }

    /**
     * Field order must match writeToParcel exactly; the boolean travels as an int, 1 for true.
     */
    protected Item(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        displayName = source.readString();
        fromPhotoPicker = source.readInt() != 0;
        path = source.readString();
        guid = source.readString();
    }

    /**
     * Reads the row the cursor stands on. _data and duration are optional columns.
     */
    public static Item valueOf(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        Item item = new Item(id,
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                0,
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)),
                false);
        // Capture rows keep a null uri and path, since there is no stored picture to point at.
        if (id != ITEM_ID_CAPTURE) {
            item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            // getColumnIndex gives -1 when the query did not ask for _data, and path then stays
            // null.
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (dataIndex != -1) {
                item.path = cursor.getString(dataIndex);
            }
        }
        return item;
    }

    public Uri getContentUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(displayName);
        dest.writeInt(fromPhotoPicker ? 1 : 0);
        dest.writeString(path);
        dest.writeString(guid);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // size, duration, displayName, path and guid are ignored, so a picture reloaded with a new
        // path still equals its earlier instance.
        return id.equals(other.id)
                && Objects.equals(mimeType, other.mimeType)
                && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping hash sets and maps
        // consistent.
        return Objects.hash(id, mimeType, uri);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
