package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to ReconnectIMEvent, so a concrete subclass is required.
 */
abstract class ReconnectIMSubscriber : CreateRoomSubscriber<ReconnectIMEvent>()
