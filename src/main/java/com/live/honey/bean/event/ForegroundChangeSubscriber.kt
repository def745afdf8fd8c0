package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to ForegroundChangeEvent, so a concrete subclass is required.
 */
abstract class ForegroundChangeSubscriber : CreateRoomSubscriber<ForegroundChangeEvent>()
