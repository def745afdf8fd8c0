/*
 * Declares an empty interface whose only member is an empty nested Subscriber interface.
 */
package com.welvavik.core.mklibrary.globalevent;

public interface GlobalEventAdapter {

    interface Subscriber {
    }
}
