/*
 * Runs the shared preview screen. It themes and localises itself from SelectionSpec, loads the
 * incoming selection into its own SelectedItemCollection, and keeps the check mark and apply
 * button in step with that selection as the user pages or toggles. Subclasses create the adapter
 * and fill the pager, and each page change refreshes the check mark for the item shown. Both back
 * and apply call sendBackResult before the activity closes, so the caller gets the edited
 * selection together with a flag telling the two exits apart.
 */
package com.talvetra.image.imagepicker.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.talvetra.image.R;
import com.talvetra.image.imagepicker.internal.entity.IncapableCause;
import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;
import com.talvetra.image.imagepicker.internal.model.SelectedItemCollection;
import com.talvetra.image.imagepicker.internal.ui.adapter.PreviewPagerAdapter;
import com.talvetra.image.imagepicker.internal.ui.widget.CatchViewPager;
import com.talvetra.image.imagepicker.internal.ui.widget.CheckView;

import java.util.Locale;

/**
 * Full-screen pager over pictures with a check mark for the one shown. The selection comes in as
 * extra_default_bundle and goes back as extra_result_bundle, with extra_result_apply telling
 * whether the user pressed apply or just left.
 */
public class BasePreviewActivity extends AppCompatActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
    public static final String EXTRA_RESULT_BUNDLE = "extra_result_bundle";
    public static final String EXTRA_RESULT_APPLY = "extra_result_apply";
    public static final String EXTRA_ITEM = "extra_item";

    /**
     * Created along with the activity object. The collection's getString calls come only from
     * later toggles, by which time the context is ready.
     */
    protected final SelectedItemCollection selectedCollection = new SelectedItemCollection(this);
    protected SelectionSpec spec;
    protected CatchViewPager pager;
    /**
     * Subclasses set this after super.onCreate; page events and toggles here read it.
     */
    protected PreviewPagerAdapter adapter;
    protected CheckView checkView;
    protected TextView buttonApply;
    protected View topToolbar;
    protected View bottomToolbar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applied to the base context so every resource this activity loads later, including the
        // apply-button strings, uses the chosen locale; a null locale keeps the device
        // configuration.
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
        spec = SelectionSpec.getInstance();
        // The theme is set before super.onCreate and setContentView, so the layout inflates with
        // it.
        setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        if (spec.needOrientationRestriction()) {
            setRequestedOrientation(spec.orientation);
        }
        // A fresh start takes the selection handed in by the caller. After recreation the saved
        // state is used instead, so toggles made on this screen survive a rotation.
        if (savedInstanceState == null) {
            selectedCollection.onCreate(getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE));
        } else {
            selectedCollection.onCreate(savedInstanceState);
        }

        pager = findViewById(R.id.pager);
        pager.addOnPageChangeListener(this);
        topToolbar = findViewById(R.id.top_toolbar);
        bottomToolbar = findViewById(R.id.bottom_toolbar);
        checkView = findViewById(R.id.check_view);
        checkView.setCountable(spec.countable);
        checkView.setOnClickListener(this);
        buttonApply = findViewById(R.id.button_apply);
        buttonApply.setOnClickListener(this);
        findViewById(R.id.button_back).setOnClickListener(this);
        // Sets the button from the incoming selection before any toggle happens.
        updateApplyButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selection is written under state_selection before the superclass saves its own
        // state.
        selectedCollection.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The result is set with apply false before the default back handling finishes the
        // activity.
        sendBackResult(false);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_back) {
            onBackPressed();
        } else if (id == R.id.button_apply) {
            sendBackResult(true);
            finish();
        } else if (id == R.id.check_view) {
            toggleCurrentItem();
        }
    }

    /**
     * A tap on the picture shows or hides both toolbars when the spec asks for it.
     */
    void onPreviewClick() {
        if (!spec.autoHideToolbar) {
            return;
        }
        // Both toolbars take the new state derived from the top one, so they always show or hide
        // together.
        int visibility = topToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        topToolbar.setVisibility(visibility);
        bottomToolbar.setVisibility(visibility);
    }

    private void toggleCurrentItem() {
        // When the adapter has no item at the current page, the tap does nothing.
        Item item = adapter.getItemAt(pager.getCurrentItem());
        if (item == null) {
            return;
        }
        if (selectedCollection.isSelected(item)) {
            selectedCollection.remove(item);
        } else {
            // Any cause is passed to handleCause, and the item stays unchecked when a cause
            // exists; otherwise it is added.
            IncapableCause cause = selectedCollection.getIncapableCause(item);
            IncapableCause.handleCause(this, cause);
            if (cause != null) {
                return;
            }
            selectedCollection.add(item);
        }
        updateCheckView(item);
        updateApplyButton();
    }

    protected void updateCheckView(Item item) {
        boolean selected = selectedCollection.isSelected(item);
        if (spec.countable) {
            // In countable mode the mark shows the item's 1-based order, for example 2 for the
            // second picture checked.
            checkView.setCheckedNum(selectedCollection.checkedNumOf(item));
        } else {
            checkView.setChecked(selected);
        }
        // Once the limit is reached, unchecked pictures get a disabled mark while checked ones
        // stay tappable so they can be removed. For example, with maxSelectable 3 and three
        // pictures checked, only those three can be toggled.
        checkView.setEnabled(selected || !selectedCollection.maxSelectableReached());
    }

    protected void updateApplyButton() {
        int count = selectedCollection.count();
        // With an empty selection the button shows its default text and cannot be pressed.
        if (count == 0) {
            buttonApply.setText(R.string.button_apply_default);
            buttonApply.setEnabled(false);
        } else {
            buttonApply.setText(getString(R.string.button_apply, count));
            buttonApply.setEnabled(true);
        }
    }

    protected void sendBackResult(boolean apply) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_BUNDLE, selectedCollection.getDataWithBundle());
        intent.putExtra(EXTRA_RESULT_APPLY, apply);
        // RESULT_OK is used for both back and apply; the caller reads EXTRA_RESULT_APPLY to tell
        // them apart.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the newly shown page's check mark is refreshed; pages without an item are skipped.
        Item item = adapter.getItemAt(position);
        if (item != null) {
            updateCheckView(item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
