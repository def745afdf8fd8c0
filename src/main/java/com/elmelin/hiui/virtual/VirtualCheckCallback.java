/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.elmelin.hiui.virtual;

/**
 * 虚拟键检查的回调
 */
public interface VirtualCheckCallback {
	void onVirtualCheck();
}
