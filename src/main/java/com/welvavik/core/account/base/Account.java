/*
 * Holds one user plus named extra-info objects. save() writes an index into the "SP_ACCOUNT_ID"
 * preferences file: the user's account id, the class name of each extra info under its own key,
 * and the user's class name under "KEY_USER_CLASS". AccountStore.loadAccount reads that index
 * back, and it has its delegate persist the objects themselves.
 */
package com.welvavik.core.account.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvavik.core.app.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Account model, contain User and other info which belong to user
 */
public class Account<T extends AccountUser> {

    public T user;
    public Map<String, OtherInfo> otherInfos;

    public Account() {
        // A ConcurrentHashMap rejects null keys and values, so putOtherInfo throws on either.
        otherInfos = new ConcurrentHashMap<>();
    }

    public void putOtherInfo(String key, OtherInfo info) {
        otherInfos.put(key, info);
    }

    /**
     * The user must be set first, since its account id and class are read unconditionally.
     */
    public void save() {
        SharedPreferences sharePreference = AppContext.getContext().getSharedPreferences("SP_ACCOUNT_ID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePreference.edit();
        editor.putString("SP_ACCOUNT_ID", user.getAccountId()).apply();
        for (Map.Entry<String, OtherInfo> entry : otherInfos.entrySet()) {
            // Only the class name is stored; loading resolves it with Class.forName, so that class
            // must stay loadable under the same name.
            editor.putString(entry.getKey(), entry.getValue().getClass().getName());
        }
        editor.putString("KEY_USER_CLASS", user.getClass().getName());

        editor.commit();
    }

    public void clearStorage() {
        // Removes every key in the file, the account id and user class included, but not what a
        // delegate saved elsewhere.
        AppContext.getContext().getSharedPreferences("SP_ACCOUNT_ID", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public T getUser() {
        return user;
    }

    public void setUser(T user) {
        this.user = user;
    }
}
