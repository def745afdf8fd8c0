package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to ReconnectShowEvent, so a concrete subclass is required.
 */
abstract class ReconnectShowSubscriber : CreateRoomSubscriber<ReconnectShowEvent>()
