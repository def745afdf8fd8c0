/*
 * Keeps the current account for one user type and persists it through an abstract LocalizeDelegate
 * plus a class-name index in shared preferences. The constructor calls createDelegate(), then
 * loadAccount(), keeps the result only if it has a user, and registers the store with
 * AccountsStore. login() replaces the account and saves it, either inline or on a background pool.
 * The delegate saves the user and each extra info before Account.save() writes the index. logout()
 * clears only the preferences file. The public methods synchronize on the store.
 */
package com.welvavik.core.account.base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.welvavik.core.account.exception.DelegateMissingException;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.util.Map;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * Simple account store
 */
public abstract class AccountStore<T extends AccountUser> {

    private LocalizeDelegate<T> delegate;
    private Account<T> account;

    /**
     * createDelegate() runs from this constructor before any subclass field initializers, so an
     * override must not depend on subclass fields.
     */
    protected AccountStore() {
        delegate = createDelegate();
        Account<T> loaded = loadAccount();
        // An account without a stored user counts as logged out.
        account = loaded != null && loaded.getUser() != null ? loaded : null;
        AccountsStore.getInstance().register(this);
    }

    public abstract LocalizeDelegate<T> createDelegate();

    public synchronized void setDelegate(LocalizeDelegate delegate) {
        this.delegate = delegate;
    }

    public synchronized void logout() {
        if (isLoggedIn()) {
            getAccount().clearStorage();
            account = null;
        }
    }

    /**
     * With no delegate this returns null. Otherwise each stored entry is handled on its own, and
     * an unknown class name or a delegate error is logged and skips only that entry. For example,
     * the entries {SP_ACCOUNT_ID:"42", KEY_USER_CLASS:"x.U", prefs:"x.P"} give loadUser("42", x.U)
     * and loadOtherInfo("42", "prefs", x.P).
     */
    @Nullable
    public synchronized Account<T> loadAccount() {
        SharedPreferences sharePreference = AppContext.getContext().getSharedPreferences("SP_ACCOUNT_ID", Context.MODE_PRIVATE);
        // A missing id becomes "" and is still passed to the delegate.
        String accountId = sharePreference.getString("SP_ACCOUNT_ID", "");
        if (delegate != null) {
            Account<T> result = new Account<>();
            for (Map.Entry<String, ?> entry : sharePreference.getAll().entrySet()) {
                try {
                    if ("SP_ACCOUNT_ID".equals(entry.getKey())) {
                        continue;
                    }
                    // Values that are not strings are ignored.
                    if (entry.getValue() instanceof String) {
                        Class<?> tClass = Class.forName((String) entry.getValue());
                        if (entry.getKey().equals("KEY_USER_CLASS")) {
                            result.setUser(delegate.loadUser(accountId, (Class<T>) tClass));
                        } else {
                            result.putOtherInfo(entry.getKey(), delegate.loadOtherInfo(accountId, entry.getKey(), (Class<OtherInfo>) tClass));
                        }
                    }
                } catch (Exception e) {
                    Tracker.INSTANCE.getTracker(TrackType.CORE).tag("ACCOUNT_STORE").log(LogLevel.ERROR, "deLocalizeAccount fail: " + e);
                }
            }
            // This is returned even when the file is empty; its user is then null.
            return result;
        }
        return null;
    }

    @Nullable
    public synchronized Account<T> getAccount() {
        return account;
    }

    public synchronized boolean isLoggedIn() {
        return account != null;
    }

    /**
     * Any exception is logged here and never reaches the caller of login.
     */
    private synchronized void localizeAccount() {
        try {
            if (isLoggedIn()) {
                delegate.saveUser(account.getUser());
                for (Map.Entry<String, OtherInfo> entry : account.otherInfos.entrySet()) {
                    delegate.saveOtherInfo(account.getUser().getAccountId(), entry.getKey(), entry.getValue());
                }

                account.save();
            }
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("ACCOUNT_STORE").log(LogLevel.ERROR, "localize fail: " + e);
        }
    }

    /**
     * When this throws, login has already set the account, so isLoggedIn() stays true.
     */
    private void saveAccount(boolean async) throws DelegateMissingException {
        if (delegate == null) {
            throw new DelegateMissingException("user delegate missing", new NullPointerException("user delegate is null"));
        }
        Runnable runnable = () -> localizeAccount();
        if (async) {
            // An async save runs on the High pool and reads the account later under the lock.
            MoliveThreadUtils.execute(ThreadType.High, runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * The account is stored before saving, so getAccount() returns it even while an async save is
     * pending.
     */
    public synchronized void login(Account<T> account, boolean async) throws DelegateMissingException {
        this.account = account;
        saveAccount(async);
    }
}
