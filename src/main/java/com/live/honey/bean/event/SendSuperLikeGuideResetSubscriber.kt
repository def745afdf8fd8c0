package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to SendSuperLikeGuideResetEvent, so a concrete subclass is required.
 */
abstract class SendSuperLikeGuideResetSubscriber : CreateRoomSubscriber<SendSuperLikeGuideResetEvent>()
