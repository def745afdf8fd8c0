package com.live.honey.gift.giftdata.giftcache;

import android.content.SharedPreferences;

/**
 * SharedPreference
 */
public interface IKeyValueStorage extends SharedPreferences.Editor, SharedPreferences {
}
