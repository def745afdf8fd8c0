package com.welvavik.core.account.delegate;

import android.text.TextUtils;

import com.welvavik.core.account.base.AccountUser;
import com.welvavik.core.account.base.LocalizeDelegate;
import com.welvavik.core.account.base.OtherInfo;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.db.AccountRelativeDbHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 利用数据库存储账号数据
 */
public class AccountDbDelegate<T extends AccountUser> extends LocalizeDelegate<T> {

    public AccountDbHelper<T> userHelper;
    public Map<String, AccountDbHelper> otherHelpers = new HashMap<>();
    private String userHelperAccountId;
    private final Map<String, String> otherHelperAccountIds = new HashMap<>();

    @Override
    public T loadUser(String accountId, Class<T> clazz) {
        // Only the first row returned is used. An empty result gives null.
        List<T> users = getUserHelper(accountId, clazz).query(null, new String[0]);
        return users.isEmpty() ? null : users.get(0);
    }

    @Override
    public <E extends OtherInfo> OtherInfo loadOtherInfo(String accountId, String key, Class<E> clazz) {
        List<E> infos = getInfoHelper(accountId, key, clazz).query(null, new String[0]);
        return infos.isEmpty() ? null : infos.get(0);
    }

    @Override
    public void saveUser(T user) {
        // The runtime class of the user, not T, decides the helper type on the first call.
        getUserHelper(user.getAccountId(), (Class<T>) user.getClass()).insert(user);
    }

    @Override
    public void saveOtherInfo(String accountId, String key, OtherInfo info) {
        getInfoHelper(accountId, key, (Class<OtherInfo>) info.getClass()).insert(info);
    }

    public static class AccountDbHelper<T> extends AccountRelativeDbHelper<T> {

        public AccountDbHelper(Class<T> clazz, String accountId) {
            super(AppContext.getContext(), clazz, accountId);
        }

        @Override
        public void insert(T obj) {
            super.insert(obj);
        }
    }

    /**
     * The first call creates the user helper and fixes its accountId and class. Later calls with the
     * same accountId return that same helper, whatever class they pass; another accountId gets a new one.
     */
    public final synchronized AccountDbHelper<T> getUserHelper(String accountId, Class<T> clazz) {
        if (userHelper == null || !TextUtils.equals(userHelperAccountId, accountId)) {
            userHelper = new AccountDbHelper<>(clazz, accountId);
            userHelperAccountId = accountId;
        }
        return userHelper;
    }

    /**
     * One helper is cached per key. It is built with the accountId and class of the first call for
     * that key, and rebuilt when a call for that key passes another accountId.
     */
    public final synchronized <E> AccountDbHelper<E> getInfoHelper(String accountId, String key, Class<E> clazz) {
        if (!otherHelpers.containsKey(key) || !TextUtils.equals(otherHelperAccountIds.get(key), accountId)) {
            otherHelpers.put(key, new AccountDbHelper<>(clazz, accountId));
            otherHelperAccountIds.put(key, accountId);
        }
        return otherHelpers.get(key);
    }
}
