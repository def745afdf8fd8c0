/*
 * Tab description that adds a nullable title to the fragment class, bundle and cache flag it
 * inherits.
 */
package com.live.honey.view.material.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextTabInfo extends FragmentTabInfo {

    /**
     * Unlike the inherited fields, the title is not final and can be replaced after construction.
     */
    @Nullable
    public CharSequence title;

    public TextTabInfo(@Nullable CharSequence title, @NonNull Class<? extends KtxBaseTabFragment> fragmentClass) {
        // The short form passes no argument bundle and false for cacheFragment.
        this(title, fragmentClass, null, false);
    }

    public TextTabInfo(@Nullable CharSequence title, @NonNull Class<? extends KtxBaseTabFragment> fragmentClass, @Nullable Bundle bundle, boolean cacheFragment) {
        super(fragmentClass, bundle, cacheFragment);
        this.title = title;
    }

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

}
