/*
 * Base activity for a screen of swipeable fragment pages with a bar of title tabs. Subclasses
 * supply TextTabInfo entries, and each entry's fragment is instantiated once and stored in
 * fragmentMap under its title. TabAdapter then looks pages up there by the same title.
 * initOnCreate finds the pager and tab bar, then, unless shouldDelayTabs returns true, adds the
 * tabs and only after that wires up the pager; a subclass that delays tabs calls setTabs later
 * instead. The selected tab's title is drawn bold, and page changes are passed to the
 * onTabSelected hook.
 */
package com.live.honey.module.hot.live.hot;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.honey.R;
import com.live.honey.base.ktx.KtxToolbarActivity;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.view.material.widget.KtxBaseTabFragment;
import com.live.honey.view.material.widget.TextTabInfo;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTabLayoutActivity extends KtxToolbarActivity {
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;

    public ArrayList<TextTabInfo> tabInfos = new ArrayList<>();

    /**
     * Keyed by tab title, so titles act as unique keys: a tab whose title is already present
     * reuses the stored fragment instead of getting its own.
     */
    public Map<CharSequence, KtxBaseTabFragment> fragmentMap = new HashMap<>();
    public TabAdapter tabAdapter;
    /**
     * The tab title currently drawn bold, kept so the next selection can reset it.
     */
    public TextView selectedTitleView;

    public static void selectTab(BaseTabLayoutActivity activity, int position) {
        activity.highlightTab(position);
    }

    /**
     * Tabs must be added before this runs, since the adapter reads tabInfos. The adapter's
     * constructor attaches it to the pager before the tab bar is given the pager.
     */
    private void setupViewPager() {
        // tabInfos is passed by reference, so the adapter's tabList is the same list that addTab
        // fills.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), tabInfos, viewPager, UIUtil.isRtl(this));
        tabAdapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(BaseTabLayoutActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setViewPager(viewPager);
        // The limit equals the tab count, so every page stays attached once created rather than
        // being destroyed as the user swipes away.
        viewPager.setOffscreenPageLimit(tabInfos.size());
        viewPager.setCurrentItem(getInitialPosition());
        // Highlights the tab directly so the starting tab is bold even if no page-change callback
        // fires for the initial item.
        highlightTab(getInitialPosition());
    }

    /**
     * Unbolds the previous title and bolds the one at position. Tab views must be TextViews for
     * the cast, and a missing tab leaves nothing bold.
     */
    private void highlightTab(int position) {

        if (selectedTitleView != null) {
            selectedTitleView.getPaint().setFakeBoldText(false);
        }
        selectedTitleView = (TextView) tabLayout.getTabAt(position);
        if (selectedTitleView != null) {
            selectedTitleView.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Expects createTabFragment to have stored a fragment under this title first, as addTab does,
     * and then hands that fragment its tab info.
     */
    public final void bindTabFragment(int position, TextTabInfo tabInfo) {
        KtxBaseTabFragment fragment = fragmentMap.get(tabInfo.getTitle());
        fragment.setTabInfo(tabInfo);
    }

    public final void addTab(int position, TextTabInfo tabInfo) {
        // Inserts rather than appends, so tabs already at or after this position shift right.
        tabInfos.add(position, tabInfo);
        createTabFragment(position);
        bindTabFragment(position, tabInfo);
    }

    /**
     * Each entry is inserted at its own index counting from 0, so entries land ahead of any
     * existing tabs: existing [A] plus [B, C] gives [B, C, A].
     */
    public final void addTabs(List<? extends TextTabInfo> tabInfos) {
        for (int i = 0; i < tabInfos.size(); i++) {
            addTab(i, tabInfos.get(i));
        }
    }

    public abstract List<? extends TextTabInfo> createTabInfos();

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        super.initOnCreate(savedInstanceState);
        viewPager = findViewById(R.id.sc_view_pager);
        tabLayout = findViewById(R.id.sc_tab_layout);

        // When tabs are delayed, neither the adapter nor the page listeners exist until setTabs
        // runs.
        if (!shouldDelayTabs()) {
            addTabs(createTabInfos());
            setupViewPager();
        }

    }

    public void setTabs(List<? extends TextTabInfo> tabInfos) {
        addTabs(tabInfos);
        setupViewPager();
    }

    /**
     * Creates the fragment for the tab at index from its class name and applies its bundle as
     * arguments, unless a fragment is already stored under that title.
     */
    public final void createTabFragment(int index) {
        if (fragmentMap.get(tabInfos.get(index).getTitle()) != null)
            return;

        TextTabInfo tabInfo = tabInfos.get(index);
        KtxBaseTabFragment fragment = fragmentMap.get(tabInfos.get(index).getTitle());
        if (fragment == null) {
            fragment = (KtxBaseTabFragment) Fragment.instantiate(this, tabInfo.getFragmentClass().getName());
            if (tabInfo.getBundle() != null) {
                fragment.setArguments(tabInfo.getBundle());
            }
        }
        fragmentMap.put(tabInfo.getTitle(), fragment);
    }

    /**
     * Override this to open on another tab; the value sets both the pager's current item and the
     * first highlight.
     */
    public int getInitialPosition() {
        return 0;
    }

    /**
     * Return true to build the tabs later through setTabs instead of during initOnCreate.
     */
    public boolean shouldDelayTabs() {
        return false;
    }

    public TextView getTabView(int index) {
        return (TextView) tabLayout.getTabAt(index);
    }

    /**
     * Hook called from TabAdapter when a page is selected, with the fragment stored for that
     * page's title, which is null if none is stored.
     */
    public void onTabSelected(int position, KtxBaseTabFragment fragment, CharSequence title) {

    }

    public class TabAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        public ViewPager pager;
        public boolean isRtl;
        public List<TextTabInfo> tabList;

        public TabAdapter(@NonNull FragmentManager fragmentManager, List<TextTabInfo> tabList, ViewPager pager, boolean isRtl) {
            super(fragmentManager);
            this.tabList = tabList;
            this.pager = pager;
            this.isRtl = isRtl;

            pager.setAdapter(this);
            this.pager.addOnPageChangeListener(this);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Pages are looked up by title, so the fragment returned is the one stored by
            // createTabFragment or by instantiateItem.
            return fragmentMap.get(getPageTitle(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the title's map entry before the base class detaches the fragment; a later
            // instantiateItem stores it again.
            fragmentMap.remove(getPageTitle(position));
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages, and getPageTitle returns an empty string in
            // that case.
            if (CommonUtil.isNullOrEmpty(tabList)) {
                return 0;
            }
            return tabList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (CommonUtil.isNullOrEmpty(tabList)) {
                return "";
            }
            return tabList.get(position).getTitle();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment the FragmentManager already holds instead of
            // calling getItem, so the map is updated to the instance actually shown.
            Object fragment = super.instantiateItem(container, position);
            fragmentMap.put(getPageTitle(position), (KtxBaseTabFragment) fragment);
            return fragment;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Forwards the selection to the activity hook with that page's stored fragment and its
            // title.
            onTabSelected(position, fragmentMap.get(getPageTitle(position)), getPageTitle(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
