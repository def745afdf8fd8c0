/*
 * Package-private class with only an empty public no-argument constructor.
 */
package com.lanritia.im.liveim.utils.encaes;

class Validate {
    public Validate() {
    }
}
