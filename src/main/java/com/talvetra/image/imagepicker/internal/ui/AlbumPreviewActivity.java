package com.talvetra.image.imagepicker.internal.ui;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;

import com.talvetra.image.imagepicker.internal.entity.Album;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.model.AlbumMediaCollection;
import com.talvetra.image.imagepicker.internal.ui.adapter.PreviewPagerAdapter;

import java.util.ArrayList;

/**
 * Previews every picture of an album (extra_album), opening on the clicked one (extra_item).
 */
public class AlbumPreviewActivity extends BasePreviewActivity implements
        AlbumMediaCollection.AlbumMediaCallbacks {

    public static final String EXTRA_ALBUM = "extra_album";
    private static final String STATE_CURRENT_ITEM = "state_current_item";

    private final AlbumMediaCollection collection = new AlbumMediaCollection();
    private boolean positioned;
    private Item restoredItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The pager cannot restore its page before the album reloads, so the shown picture
            // is reopened once the items are back.
            restoredItem = savedInstanceState.getParcelable(STATE_CURRENT_ITEM);
        }
        Album album = getIntent().getParcelableExtra(EXTRA_ALBUM);
        if (album == null) {
            finish();
            return;
        }
        adapter = new PreviewPagerAdapter(getSupportFragmentManager(), null);
        pager.setAdapter(adapter);
        collection.onCreate(this, LoaderManager.getInstance(this), this);
        collection.load(album, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            outState.putParcelable(STATE_CURRENT_ITEM, adapter.getItemAt(pager.getCurrentItem()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        collection.onDestroy();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        ArrayList<Item> items = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            items.add(Item.valueOf(cursor));
        }
        adapter.updateItems(items);
        if (positioned || items.isEmpty()) {
            return;
        }
        // The first load opens on the clicked picture, or after recreation on the picture shown
        // before; later loads keep the current page.
        positioned = true;
        Item start = restoredItem != null ? restoredItem : getIntent().getParcelableExtra(EXTRA_ITEM);
        int index = Math.max(0, items.indexOf(start));
        pager.setCurrentItem(index, false);
        updateCheckView(items.get(index));
    }

    @Override
    public void onAlbumMediaReset() {
    }
}
