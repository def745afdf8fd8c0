/*
 * Pager adapter over prebuilt page views; each page's title is its tag, which ChatEmojiView sets
 * to the category icon.
 */
package com.live.honey.module.message.emoji;

import android.view.View;

import androidx.annotation.Nullable;

import com.live.honey.view.SimpleViewPagerAdapter;

import java.util.List;

public class EmoticonAdapter extends SimpleViewPagerAdapter {
    public EmoticonAdapter(List<? extends View> pageViews) {
        super(pageViews);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        View view = getPositionView(position);
        return (String) view.getTag();
    }
}
