/*
 * Declares an empty class with no fields or methods.
 */
package com.lanritia.im.hani.sync;

public class SyncProperties {
}
