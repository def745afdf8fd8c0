/*
 * Shows a list of activity-center entries in a RecyclerView built in code and added to this
 * FrameLayout, and handles taps on an entry's child views. The host calls setSource to choose the
 * adapter's style and the src sent with claims, and calls setData to replace the entries. A claim
 * sends ReceiveRewardRequest with the entry's actKey and the stored source. On a non-null reply it
 * dispatches ActivityCenterReceiveEvent and shows a success toast.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.RoomActivityCenter
import com.live.honey.bean.event.ActivityCenterReceiveEvent
import com.live.honey.module.hot.live.adapter.HeaderActivityCenterAdapter
import com.live.honey.module.hot.live.api.ReceiveRewardRequest
import com.live.honey.util.UIUtil
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster

/**
 * Activity center list. The operate button claims the reward when it is claimable (buttonType 1)
 * and otherwise opens the button's action.
 */
class RoomListActivityCenterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    private val mAdapter by lazy { HeaderActivityCenterAdapter() }

    /**
     * Sent as src with a claim; set by the hosting screen.
     */
    private var source: String? = null

    init {
        recyclerView.layoutManager = SCLinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        addView(recyclerView)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val button = mAdapter.getItem(position)?.button ?: return@setOnItemChildClickListener
            if (button.buttonType == 1) {
                receiveReward(button.actKey)
            } else {
                GotoHelper.openGoto(context, button.action)
            }
        }
    }

    /**
     * style picks the adapter's look (1 is the room list's); source goes with each claim.
     */
    fun setSource(style: Int, source: String?) {
        mAdapter.setStyle(style)
        this.source = source
    }

    fun setData(list: List<RoomActivityCenter>?) {
        mAdapter.setNewData(list)
    }

    private fun receiveReward(actKey: String?) {
        // A null or empty actKey sends no request, so nothing is claimed.
        if (TextUtils.isEmpty(actKey)) {
            return
        }
        // The list is not changed here; other code learns of the claim only through the dispatched
        // event, and errors are left to the base RequestCallback.
        ReceiveRewardRequest(actKey, source).execute(object : RequestCallback<RoomActivityCenter>() {
            override fun onSuccess(code: Int, response: RoomActivityCenter?) {
                super.onSuccess(code, response)
                // A null body is treated as no claim: no event is dispatched and no toast is
                // shown.
                if (response == null) {
                    return
                }
                NotifyDispatcher.dispatchEvent(ActivityCenterReceiveEvent())
                Toaster.show(UIUtil.getString(R.string.text_receive_success))
            }
        })
    }
}
