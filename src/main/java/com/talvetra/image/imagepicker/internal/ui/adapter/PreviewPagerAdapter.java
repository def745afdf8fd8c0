/*
 * Feeds a pager with one PreviewItemFragment per Item, keeping the items list and the fragments
 * list matched by index. Replacing the content builds fresh fragments and removes any previously
 * added ones from the FragmentManager in one transaction. Every page is then reported as
 * POSITION_NONE, so the pager drops and re-fetches all pages. Lookups return null for positions
 * out of range, and getPreviewFragment also returns null for fragments that are not attached or
 * have no view.
 */
package com.talvetra.image.imagepicker.internal.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.ui.PreviewItemFragment;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Owned by the adapter: replaceItems copies into this list rather than keeping the caller's
     * list.
     */
    public List<Item> items = new ArrayList<>();

    public PreviewPagerAdapter(FragmentManager fm, ArrayList<Item> items) {
        super(fm);
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
        // The items are copied first, so the loop below builds its fragments from the adapter's
        // own copy.
        replaceItems(items);
        if (items != null) {
            int itemSize = items.size();
            for (int i = 0; i < itemSize; i++) {
                fragments.add(PreviewItemFragment.newInstance(this.items.get(i)));
            }
            replaceFragments(fragments);
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < this.fragments.size()) {
            return this.fragments.get(position);
        }
        return null;
    }

    public PreviewItemFragment getPreviewFragment(int position) {
        if (position >= 0 && position < this.fragments.size()) {
            Fragment fragment = this.fragments.get(position);
            // Returns a fragment only when it is added and has created its view, so callers can
            // work with its UI.
            if (fragment != null && fragment.getView() != null && fragment.isAdded()) {
                return (PreviewItemFragment) fragment;
            }
        }

        return null;
    }

    public Item getItemAt(int position) {
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    public List<Item> getItems() {
        return this.items;
    }

    /**
     * Removes every currently added fragment in one transaction and executes it right away, so the
     * manager no longer holds the old pages before the new list is installed. Errors from removal
     * or commit are swallowed. notifyDataSetChanged, together with getItemPosition, then makes the
     * pager rebuild all pages.
     */
    public final void replaceFragments(ArrayList<Fragment> fragments) {
        if (this.fragments != null && !this.fragments.isEmpty()) {
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                if (fragment != null && fragment.isAdded()) {
                    try {
                        ft.remove(fragment);
                    } catch (Exception ex) {
                    }
                }
            }

            try {
                // commitAllowingStateLoss lets this run even after the host's state has been
                // saved.
                ft.commitAllowingStateLoss();
                this.fragmentManager.executePendingTransactions();
            } catch (Exception ex) {

            }
        }
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so any data change rebuilds all pages from the current
        // fragment list.
        return POSITION_NONE;
    }

    /**
     * Clears the list before copying, so a null list leaves the adapter empty.
     */
    public final void replaceItems(List<Item> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * A null list gives zero items and zero fragments, and therefore zero pages.
     */
    public void updateItems(List<Item> items) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        replaceItems(items);
        if (items != null) {
            int nSize = items.size();
            for (int i = 0; i < nSize; i++) {
                fragments.add(PreviewItemFragment.newInstance(this.items.get(i)));
            }
        }
        replaceFragments(fragments);
    }
}
