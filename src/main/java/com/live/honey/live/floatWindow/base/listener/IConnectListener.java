/*
 * Single callback through which a float volume value is delivered for the voice link.
 */
package com.live.honey.live.floatWindow.base.listener;

/**
 *
 * 连麦状态监听
 */
public interface IConnectListener {

  void showVolume(float volume);
}
