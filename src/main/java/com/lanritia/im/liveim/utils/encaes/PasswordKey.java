/*
 * Declares a public class with only an empty no-argument constructor.
 */
package com.lanritia.im.liveim.utils.encaes;

public class PasswordKey {

    public PasswordKey() {
    }
}
