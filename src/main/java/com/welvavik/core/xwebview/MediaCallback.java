/*
 * Empty callback type handed to MediaBridge; it declares no methods.
 */
package com.welvavik.core.xwebview;

public interface MediaCallback {
}
