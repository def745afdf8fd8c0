/*
 * Shows a bottom sheet with a horizontal row of menu actions for one mic seat and turns a tap into
 * a seat event. The caller passes the menu items and seat number through setData before the view
 * is built. setupViews then hands the collected items to the inner MenuAdapter, which copies them.
 * Tapping an item's icon dispatches an event chosen by the item's type through NotifyDispatcher,
 * carrying the stored seat number, and then closes the dialog.
 */
package com.live.honey.live.component.voiceConnection.multiVoice.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.LayoutMicDialogBinding
import com.live.honey.live.bean.MicMenuBean
import com.live.honey.live.event.HugMicEvent
import com.live.honey.live.event.LockMicEvent
import com.live.honey.live.event.MuteMicEvent
import com.live.honey.live.event.UnLockMicEvent
import com.live.honey.live.event.UnMuteMicEvent
import com.live.honey.live.event.UserOnlineEvent
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBottomDialogFragment

class MicDialog :
    AbstractBottomDialogFragment<LayoutMicDialogBinding>(LayoutMicDialogBinding::inflate) {

    private val menuAdapter by lazy { MenuAdapter() }
    /**
     * Filled by setData and read only in setupViews, so items added after the view exists never
     * reach the adapter.
     */
    private val mMenuList = arrayListOf<MicMenuBean.Menu>()
    /**
     * Seat number put into every dispatched event; it stays 0 if setData is never called.
     */
    private var seatNo: Int = 0

    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        mViewBinding.menuRecyclerView.layoutManager = linearLayoutManager
        menuAdapter.setObject(this)
        mViewBinding.menuRecyclerView.adapter = menuAdapter
    }

    override fun onDestroyView() {
        // Clears the owner given to the image loader and unhooks the adapter from the RecyclerView
        // before the view is torn down, since the lazily created adapter lives as long as the
        // fragment, not its view.
        menuAdapter.setObject(null)
        mViewBinding.menuRecyclerView.adapter = null
        super.onDestroyView()
    }

    fun setData(list: List<MicMenuBean.Menu>?, seatNo: Int) {
        this.seatNo = seatNo
        // A null list only updates the seat number; items are appended, so repeated calls add to
        // the earlier ones.
        if (list != null) {
            this.mMenuList.addAll(list)
        }
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        super.setupViews(view, bundle)
        initView()
        menuAdapter.setData(mMenuList)
    }

    override fun layoutId(): Int {
        return R.layout.layout_mic_dialog
    }

    inner class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val menuList: MutableList<MicMenuBean.Menu> = arrayListOf()

        /**
         * Owner passed to OriginImageLoader for each icon; it is the dialog after initView and
         * null after onDestroyView.
         */
        private var mObject: Any? = null

        override fun getItemCount(): Int {
            return menuList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val icon = holder.itemView.findViewById<ImageView>(R.id.menu_view)
            val title = holder.itemView.findViewById<TextView>(R.id.type_view)

            val data = menuList[position]
            title.text = data.title
            OriginImageLoader.origin(mObject, icon, data.icon)
            icon.setOnClickListener {
                handleMenuClick(data.type)
            }
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_menu, null, false)
            // four items share the screen width minus the side margins
            val width = (UIUtil.getScreenWidth() - UIUtil.dpToPx(40)) / 4
            // The item is inflated without a parent, so the root layout params from its XML are
            // not applied and explicit ones are set here. For example, with a 1080 px screen and
            // dpToPx(40) giving 120 px, each item is (1080 - 120) / 4 = 240 px wide.
            view.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(view) {}
        }


        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<MicMenuBean.Menu>?) {
            if (list != null) {
                // Appends rather than replaces; a null list leaves the items and the view
                // unchanged.
                menuList.addAll(list)
                notifyDataSetChanged()
            }
        }

        fun setObject(mObject: Any?) {
            this.mObject = mObject
        }


        private fun handleMenuClick(type: Int) {
            // Types 1 and 5 to 9 each send one event for the stored seat; any other type sends
            // nothing but still closes the dialog.
            when (type) {
                1 -> {
                    NotifyDispatcher.dispatchEvent(UserOnlineEvent(seatNo))
                }

                5 -> {
                    NotifyDispatcher.dispatchEvent(LockMicEvent(seatNo))
                }

                6 -> {
                    NotifyDispatcher.dispatchEvent(UnLockMicEvent(seatNo))
                }

                7 -> {
                    NotifyDispatcher.dispatchEvent(MuteMicEvent(seatNo))
                }

                8 -> {
                    NotifyDispatcher.dispatchEvent(UnMuteMicEvent(seatNo))
                }

                9 -> {
                    NotifyDispatcher.dispatchEvent(HugMicEvent(seatNo))
                }
            }
            dismiss()
        }
    }


}
