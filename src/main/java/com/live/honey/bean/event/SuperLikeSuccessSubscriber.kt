package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to SuperLikeSuccessEvent, so a concrete subclass is required.
 */
abstract class SuperLikeSuccessSubscriber : CreateRoomSubscriber<SuperLikeSuccessEvent>()
