/*
 * Merges the SharedPreferences reader and its Editor into one key-value storage type.
 */
package com.welvavik.core.xkvstorage;

import android.content.SharedPreferences;

public interface IXKVStorage extends SharedPreferences, SharedPreferences.Editor{
}
