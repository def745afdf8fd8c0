/*
 * Factory that picks a storage backend by a DataSource constant, with MMKV as the default.
 */
package com.welvavik.core.xkvstorage;

import androidx.annotation.IntDef;

public class XKVStorage {

    @DataSource
    public static final int MMKV = 0;
    @DataSource
    public static final int SHARE_PREFERENCES = 1;

    @IntDef({MMKV, SHARE_PREFERENCES})
    public @interface DataSource {
    }

    public static IXKVStorage create(String name) {
        return createForSource(name, MMKV);
    }

    /**
     * Only SHARE_PREFERENCES selects SharedPreferences; any other int, for example 7, falls
     * through to MMKV.
     */
    public static IXKVStorage createForSource(String name, @DataSource int type) {
        if (type == SHARE_PREFERENCES) {
            return SharePreferenceKVStorage.create(name);
        }
        return MMKVStorage.create(name);
    }
}
