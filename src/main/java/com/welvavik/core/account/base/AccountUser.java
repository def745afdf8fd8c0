/*
 * Serializable base for users; subclasses supply the account id used by saving and loading.
 */
package com.welvavik.core.account.base;

import java.io.Serializable;

/**
 * User information
 */
public abstract class AccountUser implements Serializable {

    public static final String KEY_USER = "AccountUser";

    abstract public String getAccountId();
}
