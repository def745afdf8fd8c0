package com.live.honey.bean.event

import eventbus.CreateRoomSubscriber

/**
 * Abstract and typed to ProfileInfoUpdateSuccessEvent, so a concrete subclass is required.
 */
abstract class ProfileInfoUpdateSuccessSubscriber :
    CreateRoomSubscriber<ProfileInfoUpdateSuccessEvent>()
