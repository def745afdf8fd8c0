package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to ActivityCenterReceiveEvent, so a concrete subclass is required.
 */
abstract class ActivityCenterReceiveSubscriber : CreateRoomSubscriber<ActivityCenterReceiveEvent>()
