/*
 * Base class with a public text field and an empty nested interface.
 */
package com.live.honey.gift.giftdata.preference;

/**
 * <pre>
 *     desc   : SharePreference获取基类
 * </pre>
 */
public class BasePreference {
    public String text = "";

    public static interface UserSession {
    }
}
