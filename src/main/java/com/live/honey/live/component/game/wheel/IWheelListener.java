/*
 * Callbacks for starting, closing or joining a wheel, each given the wheel's id string.
 */
package com.live.honey.live.component.game.wheel;

public interface IWheelListener {

    void onStartWheel(String id);

    void onCloseWheel(String id);

    void onJoinWheel(String id);
}
