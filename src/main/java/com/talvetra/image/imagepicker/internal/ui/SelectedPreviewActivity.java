package com.talvetra.image.imagepicker.internal.ui;

import android.os.Bundle;

import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection;
import com.talvetra.image.imagepicker.internal.ui.adapter.PreviewPagerAdapter;

import java.util.ArrayList;

/**
 * Previews the selected pictures. Unchecking one keeps its page, so it can be checked again.
 * extra_item, when given, is the page to open on.
 */
public class SelectedPreviewActivity extends BasePreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE);
        ArrayList<Item> selected = bundle != null
                ? bundle.<Item>getParcelableArrayList(SelectedItemCollection.STATE_SELECTION) : null;
        if (selected == null || selected.isEmpty()) {
            finish();
            return;
        }
        adapter = new PreviewPagerAdapter(getSupportFragmentManager(), selected);
        pager.setAdapter(adapter);

        Item start = getIntent().getParcelableExtra(EXTRA_ITEM);
        int index = Math.max(0, selected.indexOf(start));
        pager.setCurrentItem(index, false);
        updateCheckView(selected.get(index));
    }
}
