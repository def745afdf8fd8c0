package com.welvavik.core.account.base;

/**
 * Delegate used for reading and writing user
 * info from local store
 */
public abstract class LocalizeDelegate<T extends AccountUser> {

    /**
     * Save user serialization
     *
     * @param user {@link T} user info
     */
    public abstract void saveUser(T user);

    /**
     * Load user serialization
     *
     * @param accountId account id
     * @param cls       account user class
     * @return the user with the account Id
     */
    public abstract T loadUser(String accountId, Class<T> cls);

    /**
     * Save other info
     *
     * @param key  the custom key
     * @param info OtherInfo object
     */
    public abstract void saveOtherInfo(String accountId, String key, OtherInfo info);

    /**
     * Obtain other info
     *
     * @param key the custom key
     * @param cls OtherInfo class
     * @param <E> T extend from OtherInfo
     * @return other info
     */
    public abstract <E extends OtherInfo> OtherInfo loadOtherInfo(String accountId, String key, Class<E> cls);
}
