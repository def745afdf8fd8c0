package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to NetworkEvent, so a concrete subclass is required.
 */
abstract class NetworkSubscriber : CreateRoomSubscriber<NetworkEvent>()
