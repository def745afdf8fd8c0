/*
 * Callbacks a live gesture view receives for room reset, profile load and host online state.
 */
package com.live.honey.live.component.livegesture;

import com.live.honey.live.base.component.IOrderView;

public interface ILiveGestureView extends IOrderView {

    void onReset();

    void initProfile();

    void isOnline(boolean online);
}
