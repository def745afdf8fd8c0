package com.live.honey.account;

import com.live.honey.bean.User;
import com.welvavik.core.account.base.AccountStore;
import com.welvavik.core.account.base.LocalizeDelegate;
import com.welvavik.core.account.delegate.AccountJsonDelegate;

/**
 * Stores the User account as JSON through AccountJsonDelegate.
 */
public class KusoAccountStore extends AccountStore<User> {
    /**
     * Made when HighStartUpInitializer loads the class; making it registers it in AccountsStore.
     */
    public static final KusoAccountStore INSTANCE = new KusoAccountStore();

    @Override
    public LocalizeDelegate<User> createDelegate() {
        return new AccountJsonDelegate<>();
    }
}
