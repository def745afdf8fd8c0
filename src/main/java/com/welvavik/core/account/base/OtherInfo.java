package com.welvavik.core.account.base;

/**
 * Extra info which relation to user info
 */
public interface OtherInfo {

}
