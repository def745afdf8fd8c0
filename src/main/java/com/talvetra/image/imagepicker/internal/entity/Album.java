/*
 * Holds one album row read from a cursor and carries it between screens as a Parcelable. The album
 * whose id is ALBUM_ID_ALL stands for every folder at once: it shows a localised name instead of
 * its stored one, and its count can grow by one for the camera tile.
 */
package com.talvetra.image.imagepicker.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.talvetra.image.R;

/**
 * One folder of pictures (a MediaStore bucket), or the "All" album that spans every folder.
 */
public class Album implements Parcelable {

    /**
     * The id "-1" marks the All album; isAll compares ids as strings against it.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    /**
     * Names of the extra cursor columns for the cover Uri and the picture count, which valueOf
     * reads alongside the bucket columns.
     */
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    public final String id;
    public final Uri cover;
    public final String displayName;
    /**
     * Not final because addCaptureCount raises it.
     */
    public long count;

    public Album(String id, Uri cover, String displayName, long count) {
        this.id = id;
        this.cover = cover;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other scrambles restored albums.
     */
    protected Album(Parcel source) {
        id = source.readString();
        cover = source.readParcelable(Uri.class.getClassLoader());
        displayName = source.readString();
        count = source.readLong();
    }

    /**
     * Reads the row the cursor stands on; the columns are those AlbumLoader builds.
     */
    public static Album valueOf(Cursor cursor) {
        // A null cover string leaves cover null instead of being parsed.
        String cover = cursor.getString(cursor.getColumnIndex(COLUMN_URI));
        return new Album(
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
                cover != null ? Uri.parse(cover) : null,
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndex(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCover() {
        return cover;
    }

    public long getCount() {
        return count;
    }

    /**
     * The camera tile takes one cell of the "All" album, so the count grows by one.
     */
    public void addCaptureCount() {
        count++;
    }

    public String getDisplayName(Context context) {
        // The All album ignores its stored name and uses the string resource.
        if (isAll()) {
            return context.getString(R.string.album_name_all);
        }
        return displayName;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(cover, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
