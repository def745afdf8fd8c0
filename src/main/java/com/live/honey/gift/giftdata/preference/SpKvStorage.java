/*
 * Wraps one private Android SharedPreferences file and a single Editor behind IKeyValueStorage.
 * open builds the instance and calls openPreferences, which must run before any other method,
 * because preferences and editor stay null until then. Reads go straight to preferences. put,
 * remove and clear only stage changes on the shared editor and return this for chaining. Nothing
 * is saved until commit (synchronous, returns success) or apply (asynchronous). Since one editor
 * is reused, edits staged by different callers are flushed together by whichever of them commits
 * next.
 */
package com.live.honey.gift.giftdata.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.live.honey.gift.giftdata.giftcache.IKeyValueStorage;
import com.welvavik.core.app.AppContext;

import java.util.Map;
import java.util.Set;

public class SpKvStorage implements IKeyValueStorage {
    public SharedPreferences preferences;

    /**
     * Created once in openPreferences and reused for every write, including writes made through
     * edit().
     */
    public SharedPreferences.Editor editor;

    public final String storageName;

    public SpKvStorage(String storageName) {
        this.storageName = storageName;
    }

    @Override
    public SpKvStorage clear() {
        // Under SharedPreferences rules a staged clear runs before the staged puts at commit time,
        // whatever order they were called in, so clear().putString(k, v).commit() keeps k.
        editor.clear();
        return this;
    }

    /**
     * Updates memory at once and writes to disk later, without reporting whether the write
     * succeeded.
     */
    @Override
    @Deprecated
    public void apply() {
        editor.apply();
    }

    /**
     * The lint check is suppressed because the editor is kept and committed later rather than in
     * this method.
     */
    @SuppressLint("CommitPrefEdits")
    public SpKvStorage openPreferences() {
        preferences = AppContext.getContext().getSharedPreferences(storageName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        return this;
    }

    /**
     * Commit your preferences changes back to the  SharedPreferences object.
     */
    @Override
    public boolean commit() {
        // Blocks the calling thread until the file is written; returns false if the write failed.
        return editor.commit();
    }

    public static SpKvStorage open(String storageName) {
        return new SpKvStorage(storageName).openPreferences();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public SpKvStorage putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    @Override
    public SpKvStorage putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @Override
    public SpKvStorage putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @Override
    public SpKvStorage putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defaultValue) {
        // Returns defaultValue when the key is absent; Android throws ClassCastException if the
        // key holds a value that is not a string.
        return preferences.getString(key, defaultValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public SpKvStorage putString(String key, @Nullable String value) {
        // Android treats a null value here the same as remove(key).
        editor.putString(key, value);
        return this;
    }

    @Override
    public SpKvStorage putStringSet(String key, @Nullable Set<String> value) {
        editor.putStringSet(key, value);
        return this;
    }

    @Override
    public SpKvStorage remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners weakly, so the caller must keep its own reference to
        // the listener for callbacks to keep coming.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public SharedPreferences.Editor edit() {
        // Returns this wrapper rather than a new Android editor, so edits made through it go
        // through the same shared editor.
        return this;
    }
}
