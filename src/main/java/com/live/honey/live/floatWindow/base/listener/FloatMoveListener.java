/*
 * Callback run when a floating window's root view is moved, receiving that view.
 */
package com.live.honey.live.floatWindow.base.listener;

import com.live.honey.live.floatWindow.base.FloatRootView;

/**
 *
 * 悬浮窗移动监听
 */
public interface FloatMoveListener {

  void onMove(FloatRootView floatRootView);
}
