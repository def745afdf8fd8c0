/*
 * Stores an account's user object and named extra-info objects as JSON strings in a
 * SharedPreferences file per account, one string per key. Saves serialize with JsonUtil and commit
 * the edit with apply; loads read the string back and deserialize it into the requested class. Any
 * failure while loading is logged through the core tracker and returns null instead of throwing.
 */
package com.welvavik.core.account.delegate;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvavik.core.account.base.AccountUser;
import com.welvavik.core.account.base.LocalizeDelegate;
import com.welvavik.core.account.base.OtherInfo;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.util.json.JsonUtil;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * 使用SharedPreference保存用户信息
 */
@SuppressWarnings("uncheck")
public class AccountJsonDelegate<T extends AccountUser> extends LocalizeDelegate<T> {

    @Override
    public T loadUser(String accountId, Class<T> clazz) {
        T user = null;

        try {
            // The user always lives under the fixed key "AccountUser", so saveOtherInfo with that
            // same key writes to the same entry in the same file.
            String json = getPrefs(accountId).getString("AccountUser", "");
            user = JsonUtil.getInstance().fromJson(json, clazz);
        } catch (Exception e) {
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag("AccountJsonDelegate")
                    .log(LogLevel.ERROR, "deLocalize fail: " + e);
        }

        return user;
    }

    @Override
    public <E extends OtherInfo> OtherInfo loadOtherInfo(String accountId, String key, Class<E> clazz) {
        OtherInfo info = null;

        try {
            String json = getPrefs(accountId).getString(key, "");
            info = JsonUtil.getInstance().fromJson(json, clazz);
        } catch (Exception e) {
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag("AccountJsonDelegate")
                    .log(LogLevel.ERROR, "deLocalize fail: " + e);
        }

        return info;
    }

    @Override
    public void saveUser(T user) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following load in the same process sees the new value.
        getPrefs(user.getAccountId()).edit()
                .putString("AccountUser", JsonUtil.getInstance().toJson(user))
                .apply();
    }

    @Override
    public void saveOtherInfo(String accountId, String key, OtherInfo info) {
        getPrefs(accountId).edit()
                .putString(key, JsonUtil.getInstance().toJson(info))
                .apply();
    }

    /**
     * Each accountId gets its own preferences file, so accounts never share entries; accountId
     * "42" uses file "ACCOUNT_JSON_STORE_42".
     */
    public SharedPreferences getPrefs(String accountId) {
        return AppContext.getContext().getSharedPreferences("ACCOUNT_JSON_STORE_" + accountId, Context.MODE_PRIVATE);
    }
}
