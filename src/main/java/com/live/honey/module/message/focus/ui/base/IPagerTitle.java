/*
 * Implemented by pager fragments so SectionsPagerAdapter can read each tab title from the
 * fragment.
 */
package com.live.honey.module.message.focus.ui.base;

public interface IPagerTitle {

    String getTitle();

    int getIndex();
}
