/*
 * Binds a DbHelper to the per-user database (type 1) and stores the account name in the shared
 * AtomicMapManager once the superclass has set the context.
 */
package com.welvavik.core.db;

import android.content.Context;

public class AccountRelativeDbHelper<T> extends DbHelper<T> {

    public AccountRelativeDbHelper(Context context, Class<T> clazz,
                                   String userAccount) {
        super(clazz, context);
        this.manager.setUserName(userAccount);
    }

    @Override
    public final int getDbType() {
        return 1;
    }

}
