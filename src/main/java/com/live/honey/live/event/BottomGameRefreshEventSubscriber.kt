package com.live.honey.live.event

import xa.CreateRoomSubscriber

/**
 * Abstract; a subclass supplies the handling for BottomGameRefreshEvent.
 */
abstract class BottomGameRefreshEventSubscriber :
    CreateRoomSubscriber<BottomGameRefreshEvent>()
