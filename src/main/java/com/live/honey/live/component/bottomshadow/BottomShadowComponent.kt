/*
 * Forwards two EventBus events to its BottomShadowIView on the main thread. The room profile init
 * event calls init with the profile bean, and a bottom game change event repositions the shadow.
 * The handlers fire only while the component is registered with EventBus.
 */
package com.live.honey.live.component.bottomshadow

import android.app.Activity
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.event.BottomGameChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomShadowComponent(
    activity: Activity,
    view: BottomShadowIView,
) : OrderIComponent<BottomShadowIView>(activity, view) {

    override fun getName() = "BottomShadowComponent"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        // A null event passes a null bean to init.
        view?.init(event?.bean)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bottomRoomGameChangeEvent(event: BottomGameChangeEvent) {
        view?.bottomRoomGameChangeEvent(event)
    }


}
