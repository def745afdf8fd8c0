/*
 * Shows the server's push notification switches in a list, followed by one row that opens the
 * system app settings. loadPushSettings fetches the switches after the list is set up and hands
 * them to PushAdapter.setSwitches, which redraws the list. Each switch row binds its title,
 * subtitle and state. Flipping a switch updates its subtitle and sends SetPushRequest with 1 for
 * on or -1 for off. Until data arrives the adapter reports zero rows, so the system row only
 * appears after a successful load.
 */
package com.live.honey.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.PushSettingBean
import com.live.honey.databinding.ActivityNotificationBinding
import com.live.honey.module.setting.api.PushSettingRequest
import com.live.honey.module.setting.api.SetPushRequest
import com.live.honey.util.DeviceUtils
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback

class NotificationActivity : KtxToolbarActivity<ActivityNotificationBinding>() {

    var recyclerView: RecyclerView? = null
    var pushAdapter: PushAdapter? = null

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(R.string.text_notification)
        // The adapter must exist before loading, since the success callback drops the data when
        // pushAdapter is null.
        initView()
        loadPushSettings()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        pushAdapter = PushAdapter()
        recyclerView!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView!!.adapter = pushAdapter

    }

    fun loadPushSettings() {
        PushSettingRequest().holdBy(this).executeSingleFirst(object :
            RequestCallback<PushSettingBean?>() {
            override fun onSuccess(code: Int, data: PushSettingBean?) {
                super.onSuccess(code, data)
                // Ignores responses that arrive once the activity is finishing.
                if (isFinishing) return
                if (pushAdapter == null) return
                // A null body leaves the list with no rows at all.
                data?.apply {
                    pushAdapter!!.setSwitches(data.pushSwitchs)
                }
            }

            // Errors only reach the base callback, so the list stays empty.
            override fun onError(code: Int, em: String?) {
                super.onError(code, em)
            }
        })
    }

    override fun getViewBinding(): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(layoutInflater)
    }

    /**
     * Has two view types. Positions below switches.size are switch rows, and the last position is
     * the system-settings row; for example, 3 switches give 4 rows with the system row at position
     * 3.
     */
    open class PushAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @JvmField
        var switches: List<PushSettingBean.PushSwitch>? = null
        /**
         * View-type constants returned by getItemViewType and checked in both bind and create.
         */
        val switchType = 1
        val systemType = 2
        override fun getItemCount(): Int {
            // Without data there are no rows, so getItemViewType is never asked about a null list.
            if (switches == null) {
                return 0
            }
            // One extra row for the system notification settings entry
            return (switches!!.size ?: 0) + 1
        }

        override fun getItemViewType(position: Int): Int {
            if (position < switches!!.size) {
                return switchType
            }
            return systemType
        }

        fun setSwitches(switches: List<PushSettingBean.PushSwitch>?) {
            this.switches = switches
            // Redraws the whole list, since the entire list may have been replaced.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == switchType) {
                val titleView = holder.itemView.findViewById<TextView>(R.id.title_view)
                val subTitleView = holder.itemView.findViewById<TextView>(R.id.subtitle_view)
                val switchView = holder.itemView.findViewById<SwitchCompat>(R.id.switch_view)
                titleView.text = switches!!.get(position).title
                subTitleView.text = switches!!.get(position).subTitle
                // The listener is cleared before setting isChecked, so a recycled view does not
                // fire a request for its previous row or for this bind.
                switchView.setOnCheckedChangeListener(null)
                switchView.isChecked = switches!!.get(position).isOpen
                switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                    val statusCode = if (isChecked) 1 else -1
                    subTitleView.setText(
                        if (isChecked) R.string.text_notification_on else R.string.text_notification_off
                    )
                    // Reads the switch type for this position at click time and sends the request
                    // with a plain RequestCallback and no result handling here.
                    SetPushRequest(switches!!.get(position).type, statusCode).executeSingleLast(
                        RequestCallback()
                    )
                }
            } else {
                // The whole system row is clickable and opens the app's settings page through
                // DeviceUtils.
                holder.itemView.setOnClickListener { v: View? ->
                    if (v != null && v.context != null) {
                        DeviceUtils.launchAppSetting(
                            v.context
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == switchType) {
                // Switch rows are 64dp tall and the system row is 74dp. The heights are set in
                // code because inflating with a null parent drops the layout's own root layout
                // params.
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(64f))
                val itemLayout = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_notification_switch, null)
                itemLayout.layoutParams = params
                return object : RecyclerView.ViewHolder(itemLayout) {}
            } else {
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UIUtil.dpToPxFloat(74f))
                val itemLayout = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_system_notification_switch, null)
                itemLayout.layoutParams = params
                return object : RecyclerView.ViewHolder(itemLayout) {}
            }
        }
    }

    companion object {
        /**
         * Launches the screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationActivity::class.java))
        }
    }
}
