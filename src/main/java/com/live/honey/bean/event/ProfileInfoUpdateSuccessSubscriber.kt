/*
 * Fixes BaseEventSubscriber's type parameter to ProfileInfoUpdateSuccessEvent; abstract, so it
 * must be subclassed.
 */
package com.live.honey.bean.event

import com.lanritia.eventext.base.BaseEventSubscriber

abstract class ProfileInfoUpdateSuccessSubscriber :
    BaseEventSubscriber<ProfileInfoUpdateSuccessEvent>()
