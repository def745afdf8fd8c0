package com.welvavik.core.account.base;

/**
 * Holds the app's account store. An AccountStore registers itself here when it is made.
 */
public class AccountsStore {
    private static final AccountsStore INSTANCE = new AccountsStore();

    private AccountStore accountStore;

    public static AccountsStore getInstance() {
        return INSTANCE;
    }

    public synchronized AccountStore getAccountStore() {
        return accountStore;
    }

    synchronized void register(AccountStore store) {
        accountStore = store;
    }
}
