/*
 * Shows a list of fragments as ViewPager pages with tab titles. The fragments arrive through
 * setData and the titles optionally through the constructor. getCount reports zero until a
 * non-empty list is set. getPageTitle uses a title supplied by the fragment itself before it looks
 * at the titles list.
 */
package com.live.honey.module.message.focus.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.live.honey.base.ktx.KtxBaseFragment;
import com.live.honey.module.message.focus.ui.base.IPagerTitle;
import com.live.honey.util.CommonUtil;

import java.util.List;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Set only through setData and null until then, which getCount treats as no pages.
     */
    public List<? extends KtxBaseFragment> fragments;

    /**
     * Fallback tab titles by position; this may be null or shorter than the fragment list.
     */
    public List<String> titles;

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public SectionsPagerAdapter(FragmentManager supportFragmentManager, List<String> titles) {
        super(supportFragmentManager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return CommonUtil.isNullOrEmpty(fragments) ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A fragment implementing IPagerTitle names its own tab, so the titles list is skipped for
        // it. Otherwise a position beyond the titles list gets an empty title; with three
        // fragments and two titles, the third tab is blank.
        if (fragments.get(position) instanceof IPagerTitle) {

            return ((IPagerTitle) fragments.get(position)).getTitle();
        }
        if (titles != null && position < titles.size()) {

            return titles.get(position);
        }
        return "";
    }

    public void setData(List<? extends KtxBaseFragment> fragments) {
        this.fragments = fragments;
    }
}
