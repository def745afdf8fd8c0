/*
 * Callback run when a floating window's root view is clicked, receiving that view.
 */
package com.live.honey.live.floatWindow.base.listener;

import com.live.honey.live.floatWindow.base.FloatRootView;

/**
 *
 * 悬浮窗点击监听
 */
public interface FloatClickListener {

  void onClick(FloatRootView floatRootView);
}
