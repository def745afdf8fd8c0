package com.elmelin.hiui.viewpager2;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * A page of a pager: its fragment, its tab title and icon. A Java interface, so that pages
 * override the getters as functions while callers read them as properties.
 */
public interface IPagerFragment {

    CharSequence getTitle();

    /**
     * Returns 0 by default, which is never a valid Android resource ID.
     */
    @DrawableRes
    default int getIconResId() {
        return 0;
    }

    default int getIndex() {
        return 0;
    }

    default int getIndexType() {
        return 0;
    }

    Fragment getFragment();
}
