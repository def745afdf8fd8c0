/*
 * Adapts Android SharedPreferences to the combined storage type. Reads go to one
 * SharedPreferences, and all put, remove, clear, apply and commit calls share one current Editor.
 * Writes stay pending in that editor, and the get methods do not see them until apply or commit
 * runs. Calling edit swaps in a fresh editor, and later writes act on it.
 */
package com.welvavik.core.xkvstorage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.welvavik.core.app.AppContext;

import java.util.Map;
import java.util.Set;

public class SharePreferenceKVStorage implements IXKVStorage {

    public SharedPreferences preferences;
    /**
     * Current editor; edit() replaces it, and every write method shares it.
     */
    public SharedPreferences.Editor editor;

    public SharePreferenceKVStorage(String name) {
        // The application context from AppContext must be available before construction; the file
        // is opened private to the app.
        preferences = AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        // An editor exists from the start, so putX followed by apply works without calling edit
        // first.
        editor = preferences.edit();
    }

    public static SharePreferenceKVStorage create(String name) {
        return new SharePreferenceKVStorage(name);
    }

    @Override
    public void apply() {
        editor.apply();
    }

    @Override
    public Editor clear() {
        return editor.clear();
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Editor edit() {
        // Replaces the stored editor, so this wrapper's apply or commit no longer reaches changes
        // queued on the previous one and not yet applied or committed.
        SharedPreferences.Editor editor = preferences.edit();
        this.editor = editor;
        return editor;
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return preferences.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        // Returns the underlying Editor, so chaining continues on it rather than on this wrapper.
        // For example, putInt("a", 1) then getInt("a", 0) gives 0 until apply or commit runs.
        return editor.putBoolean(key, value);
    }

    @Override
    public Editor putFloat(String key, float value) {
        return editor.putFloat(key, value);
    }

    @Override
    public Editor putInt(String key, int value) {
        return editor.putInt(key, value);
    }

    @Override
    public Editor putLong(String key, long value) {
        return editor.putLong(key, value);
    }

    @Override
    public Editor putString(String key, @Nullable String value) {
        return editor.putString(key, value);
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        return editor.putStringSet(key, values);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public Editor remove(String key) {
        return editor.remove(key);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
