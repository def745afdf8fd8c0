/*
 * Turns room events, received on the main thread through EventBus, into calls on a
 * ContributionIView. The profile-init event stores the room id, builds the view and fetches the
 * current top contributors over the network. Pushed rank messages are then accepted only when they
 * match that room id. Each accepted message is converted to a User list before it is handed to the
 * view. Mode, table-margin and reset events are passed straight through, and detach lets the view
 * clean up first.
 */
package com.live.honey.live.component.contribution

import android.app.Activity
import android.text.TextUtils
import com.live.honey.bean.User
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnRoomProfileInitEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.ContributionRankTopList
import com.live.honey.live.event.RoomModeChangeEvent
import com.live.honey.live.event.TableChangeEvent
import com.live.honey.live.proto.PbContributionRankMessage
import com.live.honey.live.request.GetContributionRankTopRequest
import com.welvavik.core.api.base.RequestCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContributionComponent(activity: Activity, view: ContributionIView) : OrderIComponent<ContributionIView>(activity, view) {
    /**
     * Set only by updateProfile, and compared by updateCheck against the roomId of every pushed
     * rank message.
     */
    private var mRoomId: String? = null
    override fun getName(): String {
        return "ContributionComponent"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoomMode(event: RoomModeChangeEvent?) {
        getView()?.changeRoomMode(event?.isChangeUi, event?.roomShowMode)
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        // The view's cleanup runs before the base detach; in ContributionView this releases the
        // avatars and evicts the cached layouts.
        getView()?.onDetach()
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRoomContributionRank(pbRoomLevelMessage: PbContributionRankMessage) {
        if (updateCheck(pbRoomLevelMessage)) {
            return
        }
        // Only uid, avatar and both border fields are copied. If usersList is null the list stays
        // empty, and the view then shows three placeholders.
        val list: ArrayList<User> = ArrayList()
        pbRoomLevelMessage.msg?.usersList?.forEach {
            val user = User().also { u ->
                u.uid = it.uid
                u.avatar = it.avatar
                u.avatarBorder = it.avatarBorder
                u.dynamicAvatarBorder = it.dynamicAvatarBorder
            }
            list.add(user)
        }
        getView().updateContributionRankData(list, pbRoomLevelMessage.msg?.action)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateProfile(event: OnRoomProfileInitEvent?) {
        // A null event or bean leaves mRoomId null, so the request below returns at once.
        mRoomId = event?.bean?.roomId
        getView()?.init(event?.bean)
        requestInitContributionUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micNumHeightChangeEvent(event: TableChangeEvent) {
        getView()?.initLayoutParams(event.topMargin)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        getView()?.onReset()
    }

    private fun requestInitContributionUser() {
        if (TextUtils.isEmpty(mRoomId)) {
            return
        }
        // Only onSuccess is overridden, so a failed request leaves whatever the view already
        // shows; a null data is ignored as well.
        GetContributionRankTopRequest(mRoomId).holdBy(this).execute(object : RequestCallback<ContributionRankTopList>() {
            override fun onSuccess(code: Int, data: ContributionRankTopList?) {
                super.onSuccess(code, data)
                data?.also {
                    getView()?.updateContributionRankData(it.users, it.action)
                }
            }
        })
    }

    /**
     * Returns true to mean the message should be dropped: no msg, a room id different from
     * mRoomId, or no view to update.
     */
    private fun updateCheck(message: PbContributionRankMessage?): Boolean {
        return if (message?.msg == null || !TextUtils.equals(mRoomId, message.roomId) || getView() == null) {
            true
        } else false
    }
}
