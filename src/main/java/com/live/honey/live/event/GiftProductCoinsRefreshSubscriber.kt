package com.live.honey.live.event

import xa.CreateRoomSubscriber

/**
 * Abstract; a subclass supplies the handling for GiftProductCoinsRefreshEvent.
 */
abstract class GiftProductCoinsRefreshSubscriber :
    CreateRoomSubscriber<GiftProductCoinsRefreshEvent>()
