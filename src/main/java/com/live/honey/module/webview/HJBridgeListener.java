/*
 * Empty marker interface with no methods; HJMediaBridge implements it.
 */
package com.live.honey.module.webview;

public interface HJBridgeListener {
}
