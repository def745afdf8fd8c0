/*
 * Horizontal bar of equally weighted tabs, built once from a map of MainTabData, with each tab a
 * FrameLayout holding an icon and tagged with the tab's index. A tap reports the tab id and passes
 * the tag to selectTab. selectTab tells a new selection, a reselection and a double tap apart,
 * calls the listeners and clears the old tab's selected state. currentIndex is the shared state:
 * selectTab reads and updates it, setCurrentIndicatorPosition sets it directly, and SavedState
 * carries it across save and restore.
 */
package com.live.honey.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.honey.R;
import com.live.honey.module.main.MainReport;
import com.live.honey.module.main.MainTabData;
import com.live.honey.module.main.MainTabManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainTabBottomBar extends LinearLayout {

    /**
     * Set once by setMainTab; lookups by position scan its values through tabAt.
     */
    public HashMap<Integer, MainTabData> mainTabs;
    public MainTabBottomBar.OnItemClickListener onItemClickListener;
    public MainTabBottomBar.OnDoubleItemClickListener onDoubleItemClickListener;

    /**
     * Position of the selected tab, 0 at start; it matches child positions only while each tab's
     * index equals its insertion position.
     */
    public int currentIndex;
    /**
     * Time of the last reselecting tap, shared by all tabs and left unchanged when a different tab
     * is selected.
     */
    public long lastClickTime = 0;

    public MainTabBottomBar(Context context) {
        this(context, null);
    }

    public MainTabBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupOrientation(context);
    }

    public MainTabBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupOrientation(context);
    }

    /**
     * Returns null for an index outside the children, which setTabSelected checks for.
     */
    public final FrameLayout getTabLayout(int index) {
        return (FrameLayout) getChildAt(index);
    }

    /**
     * The tab shown at position; mainTabs is keyed by tab id, not by position.
     */
    private MainTabData tabAt(int position) {
        for (MainTabData tab : mainTabs.values()) {
            if (tab.getIndex() == position) {
                return tab;
            }
        }
        // Null when no tab has that index.
        return null;
    }

    /**
     * Relies on child order matching each tab's index.
     */
    public View getTabView(MainTabData tabData) {
        return getChildAt(tabData.getIndex());
    }

    public final void setupOrientation(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * The view's tag is the index set in setMainTab, so selection goes by the tab's index.
     */
    public final void onTabClicked(MainTabData tabData, View view) {
        MainReport.instance.reportButtonTabClick(tabData.getId());
        selectTab((Integer) view.getTag());
    }

    public void setTabSelected(int tabIndex, boolean selected) {
        if (getTabLayout(tabIndex) != null) {
            getTabLayout(tabIndex).setSelected(selected);
        }
    }

    /**
     * For a new position, fires onItemSelected, clears the previous tab's selected flag and moves
     * currentIndex. It sets no selected flag on the new tab; setTabSelected does that when called.
     * Tapping the current tab fires onItemReselected instead, preceded by onDoubleClick when the
     * time check passes.
     */
    public void selectTab(int position) {
        if (currentIndex == position) {
            // a second tap on the current tab within 500 ms counts as a double click
            long nowTime = System.currentTimeMillis();
            // Example: a reselect at 1000 ms stores 1000, and another at 1300 ms gives 300 ≤ 500,
            // so onDoubleClick fires. Because the time is shared, reselecting tab 0 at 1000 ms,
            // selecting tab 1 at 1200 ms and tapping tab 1 at 1400 ms also counts as a double tap.
            if (nowTime - lastClickTime <= 500) {
                if (null != onDoubleItemClickListener) {
                    if (null != mainTabs) {
                        onDoubleItemClickListener.onDoubleClick(tabAt(position), position);
                    }
                }
            }
            lastClickTime = nowTime;
            if (onItemClickListener != null) {
                onItemClickListener.onItemReselected(tabAt(position), getTabLayout(position), position);
            }
            return;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemSelected(tabAt(position), getTabLayout(position), position);
        }
        setTabSelected(currentIndex, false);
        currentIndex = position;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not written by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        // Restoring re-runs selectTab with the saved index, so the listeners fire; if it equals
        // the current index, for example both 0, onItemReselected fires instead of onItemSelected.
        selectTab(savedState.getIndex());
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Saves only currentIndex on top of the superclass state.
        return new SavedState(parcelable, currentIndex);
    }

    public void setBottomBackgroundColor(int bottomBackgroundColor) {
        this.setBackgroundColor(bottomBackgroundColor);
    }

    /**
     * Changes currentIndex without calling listeners or updating any tab's selected state.
     */
    public void setCurrentIndicatorPosition(int currentIndicatorPosition) {
        this.currentIndex = currentIndicatorPosition;
    }

    /**
     * Builds the tabs only once: a null map, or a bar that already has children, is ignored.
     * Children are added in map iteration order while tags and getTabView use tabData.getIndex(),
     * so those indices should equal the insertion positions.
     */
    public void setMainTab(LinkedHashMap<Integer, MainTabData> mainTabs) {
        if (mainTabs == null || getChildCount() != 0) {
            return;
        }
        this.mainTabs = mainTabs;
        for (Map.Entry<Integer, MainTabData> entry : mainTabs.entrySet()
        ) {
            MainTabData tabData = entry.getValue();
            FrameLayout flWrap = new FrameLayout(getContext());
            flWrap.setBackgroundResource(R.drawable.bg_selector_white_to_eee);
            flWrap.setTag(tabData.getIndex());
            ImageView imageView = new SCImageView(getContext());
            // A tab with a config gets its icon through MainTabManager; otherwise it gets the
            // static icon resource.
            if (tabData.getTabConfig() != null) {
                MainTabManager.instance.setMainTabIcon(getContext(), imageView, tabData.getTabConfig(), tabData.getIconRes());
            } else {
                imageView.setImageResource(tabData.getIconRes());
            }
            flWrap.setTag(tabData.getIndex());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            flWrap.setOnClickListener(view -> onTabClicked(tabData, view));
            // Every tab has MATCH_PARENT width and weight 1, so the bar's width is split equally.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.CENTER;
            flWrap.addView(imageView);
            addView(flWrap, params);
        }
    }

    public void setOnDoubleItemClickListener(OnDoubleItemClickListener onDoubleItemClickListener) {
        this.onDoubleItemClickListener = onDoubleItemClickListener;
    }

    public void setOnItemClickListener(MainTabBottomBar.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemSelected(MainTabData mainTab, View view, int position);

        void onItemReselected(MainTabData mainTab, View view, int position);
    }

    public interface OnDoubleItemClickListener {
        void onDoubleClick(MainTabData mainTab, int position);
    }

    /**
     * Carries the selected index; writeToParcel and the Parcel constructor handle it after the
     * superclass state, in the same order.
     */
    public static class SavedState extends BaseSavedState {

        public final int index;

        public SavedState(Parcelable superState, int index) {
            super(superState);
            this.index = index;
        }

        public SavedState(Parcel in) {
            super(in);
            index = in.readInt();
        }

        public int getIndex() {
            return index;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(index);
        }

        /**
         * Lets the platform recreate SavedState from a Parcel.
         */
        public static final Creator<MainTabBottomBar.SavedState> CREATOR = new Creator<MainTabBottomBar.SavedState>() {
            @Override
            public MainTabBottomBar.SavedState createFromParcel(Parcel source) {
                return new MainTabBottomBar.SavedState(source);
            }

            @Override
            public MainTabBottomBar.SavedState[] newArray(int size) {
                return new MainTabBottomBar.SavedState[size];
            }
        };
    }

}
