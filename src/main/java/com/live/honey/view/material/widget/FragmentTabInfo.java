/*
 * Abstract description of one tab: the fragment class to show, an optional argument bundle and a
 * cache flag. All three are set once in the constructor and exposed both as public final fields
 * and through getters. Subclasses add display data, such as a title.
 */
package com.live.honey.view.material.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentTabInfo {

    @NonNull
    public final Class<? extends KtxBaseTabFragment> fragmentClass;
    @Nullable
    public final Bundle bundle;
    public final boolean cacheFragment;

    public FragmentTabInfo(@NonNull Class<? extends KtxBaseTabFragment> fragmentClass, @Nullable Bundle bundle, boolean cacheFragment) {
        this.fragmentClass = fragmentClass;
        this.bundle = bundle;
        this.cacheFragment = cacheFragment;
    }

    @Nullable
    public Bundle getBundle() {
        return bundle;
    }

    @NonNull
    public Class<? extends KtxBaseTabFragment> getFragmentClass() {
        return fragmentClass;
    }

}
