/*
 * Adapts an MMKV instance to the combined reader-and-editor storage type by forwarding every call
 * straight to it. Reads and writes therefore reach the same object, and no separate editor has to
 * be obtained first. Instances come from the constructor or from create, which opens the storage
 * by name.
 */
package com.welvavik.core.xkvstorage;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

public class MMKVStorage implements IXKVStorage {

    /**
     * Public and non-final; reassigning it redirects every forwarded call below.
     */
    public MMKV mmkv;

    /**
     * Each call opens its own wrapper; two wrappers made with the same name both forward to
     * whatever MMKV.mmkvWithID returns for that name.
     */
    public MMKVStorage(String name) {
        mmkv = MMKV.mmkvWithID(name);
    }

    /**
     * Same as the constructor; XKVStorage uses it to build the MMKV-backed variant by name.
     */
    public static MMKVStorage create(String name) {
        return new MMKVStorage(name);
    }

    @Override
    public void apply() {
        mmkv.apply();
    }

    /**
     * Returns what MMKV hands back, not this wrapper, so chained calls continue on the MMKV object
     * directly.
     */
    @Override
    public Editor clear() {
        return mmkv.clear();
    }

    @Override
    public boolean commit() {
        return mmkv.commit();
    }

    @Override
    public boolean contains(String key) {
        return mmkv.contains(key);
    }

    /**
     * No new editor is created here; the result is whatever MMKV returns, and puts made through
     * this wrapper do not need to go through it.
     */
    @Override
    public Editor edit() {
        return mmkv.edit();
    }

    @Override
    public Map<String, ?> getAll() {
        return mmkv.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return mmkv.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return mmkv.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return mmkv.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return mmkv.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return mmkv.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return mmkv.getStringSet(key, defValues);
    }

    /**
     * Like the other put methods, this returns MMKV's Editor, so a chain such as
     * putBoolean(...).putInt(...) bypasses this wrapper after the first call.
     */
    @Override
    public Editor putBoolean(String key, boolean value) {
        return mmkv.putBoolean(key, value);
    }

    @Override
    public Editor putFloat(String key, float value) {
        return mmkv.putFloat(key, value);
    }

    @Override
    public Editor putInt(String key, int value) {
        return mmkv.putInt(key, value);
    }

    @Override
    public Editor putLong(String key, long value) {
        return mmkv.putLong(key, value);
    }

    @Override
    public Editor putString(String key, @Nullable String value) {
        return mmkv.putString(key, value);
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        return mmkv.putStringSet(key, values);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mmkv.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public Editor remove(String key) {
        return mmkv.remove(key);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mmkv.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
