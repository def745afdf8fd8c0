package com.live.honey.live.event

import xa.CreateRoomSubscriber

/**
 * Abstract; a subclass supplies the handling for CustomRoomBgDataEvent.
 */
abstract class CustomRoomBgDataEventSubscriber :
    CreateRoomSubscriber<CustomRoomBgDataEvent>()
