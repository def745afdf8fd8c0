/*
 * Forwards room events from EventBus to the entrance view on the main thread. Each handler except
 * initProfile casts the component's view to IEntranceView and drops the event when the component
 * or its view is null. initProfile stores the room master uid, which is then passed with every
 * operations update. So operations handled before a profile event carry a null master id.
 */
package com.live.honey.live.component.entrance

import android.text.TextUtils
import com.live.honey.live.base.event.OnRoomExtEvent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.OperationsBean
import com.live.honey.live.component.AbsComponentViewModel
import com.live.honey.live.event.BottomGameChangeEvent
import com.live.honey.live.event.HandlePKEvent
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.event.TableChangeEvent
import com.live.honey.live.proto.PbRoomOperations
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedHashMap

/**
 * VM
 */
class EntranceComponentViewModel : AbsComponentViewModel<EntranceComponent>() {
    /**
     * Written only by initProfile; onRoomReset does not clear it, so it keeps the previous value
     * until the next profile event.
     */
    private var mMasterId: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bottomRoomGameChangeEvent(event: BottomGameChangeEvent?) {
        // Reads the component into a local so the null check and the later call use the same
        // reference.
        val component = component
        if (null != component && null != component.view) {
            (component.view as IEntranceView?)?.bottomRoomGameChangeEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(event: RoomModeChangeEvent?) {
        if (event == null) return
        val comp = component
        if (comp == null || comp.view == null) {
            return
        }
        (comp.view as IEntranceView?)?.changeRoomMode(event.isChangeUi, event.roomShowMode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePkEvent(event: HandlePKEvent?) {
        val component = component
        // A null event is passed on as closed (false) rather than ignored.
        if (null != component && null != component.view) {
            (component.view as IEntranceView?)?.handlePkEvent(event?.isOpen ?: false)
        }
    }

    /**
     * 初始化房间信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initProfile(event: OnRoomProfileInitEvent) {
        // A null bean or a null master yields null.
        mMasterId = event.bean?.master?.uid
    }

    /**
     * 运营配置逻辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initRoomExt(event: OnRoomExtEvent?) {
        if (event == null || event.getmExtBean() == null || event.getmExtBean().operationsLocation == null) {
            return
        }
        // LinkedHashMap keeps the order of operationsLocation; a repeated id replaces the earlier
        // bean but keeps its first position, e.g. ids a, b, a give order a, b holding the second
        // a.
        val map = LinkedHashMap<String, OperationsBean>()
        for (bean in event.getmExtBean().operationsLocation) {
            // Null entries and entries with an empty id are skipped, so they never reach the view.
            if (bean != null && !TextUtils.isEmpty(bean.id)) {
                map[bean.id] = bean
            }
        }
        // When no entry is valid the view is not called, so operations it already shows stay as
        // they were.
        if (map.isEmpty()) return
        val component = component
        if (null != component && null != component.view) {
            (component.view as IEntranceView?)?.initOperations(map, mMasterId)
        }
    }

    /**
     * 麦位高度变化时调整布局边距
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micNumHeightChangeEvent(event: TableChangeEvent) {
        val component = component
        if (null != component && null != component.view) {
            (component.view as IEntranceView?)?.initLayoutTopParams(
                event.topMargin,
                event.bottomMargin
            )
        }
    }


    /**
     * 运营消息变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRoomOperations(operations: PbRoomOperations?) {
        // Single pushes are wrapped in an OperationsBean and sent one by one instead of rebuilding
        // the whole map.
        if (operations == null || operations.msg == null) return
        val component = component
        if (null != component && null != component.view) {
            (component.view as IEntranceView?)?.updateSingleOperations(
                OperationsBean(
                    operations.msg
                ), mMasterId
            )
        }
    }

    /**
     * 退出房间重置数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomReset(event: OnRoomResetEvent?) {
        // The reset is forwarded even when the event itself is null.
        val component = component
        if (null != component && null != component.view) {
            (component.view as IEntranceView?)?.onReset()
        }
    }

}
