/*
 * Lists albums from a cursor as rows with a name, a media count and a cover thumbnail. newView
 * inflates a row, and bindView decodes the current cursor row into an Album and fills that row in.
 * The cover is loaded through the shared SelectionSpec image engine with a placeholder taken from
 * the theme.
 */
package com.talvetra.image.imagepicker.internal.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;

public class AlbumsAdapter extends CursorAdapter {

    /**
     * Taken from the theme's album_thumbnail_placeholder attribute and reused for every row.
     */
    public final Drawable placeholder;
    public int thumbnailSize;

    public AlbumsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);

        thumbnailSize = 0;

        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{
                R.attr.album_thumbnail_placeholder});
        placeholder = ta.getDrawable(0);
        ta.recycle();

        // Thumbnail edge in pixels from the media_grid_size dimension; this replaces the zero set
        // above.
        thumbnailSize = context.getResources().getDimensionPixelSize(
                R.dimen.media_grid_size);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.album_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row, so valueOf reads the current
        // row.
        Album album = Album.valueOf(cursor);
        TextView name = (TextView) view.findViewById(R.id.album_name);
        name.setText(album.getDisplayName(context));
        TextView count = (TextView) view.findViewById(R.id.album_media_count);
        count.setText(String.valueOf(album.getCount()));

        SelectionSpec.getInstance().imageEngine
                .loadThumbnail(context, context.getResources().getDimensionPixelSize(R.dimen.media_grid_size),
                        placeholder, (ImageView) view.findViewById(R.id.album_cover), album.getCover());
    }
}
