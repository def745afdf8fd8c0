/*
 * Shows super-like cards in a list and removes a card when its icon is tapped or when it is asked
 * for by uid, reporting each removal to one listener. convert fills a Holder whose views are
 * looked up once, in its init. onItemDismiss and removeUserItem both remove the item from the
 * adapter data and then call onItemRemoved with its former position and a type code: 3 for a tap
 * and 4 for removal by uid. onItemMove swaps rows, and onScrollChanged passes scroll state on to
 * the listener. Removals that happen before a listener is set are not reported.
 */
package com.live.honey.module.message.superlike

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.listener.OnViewTouchListener
import com.live.honey.R
import com.live.honey.bean.SuperLikeBean
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.func.CustomImageAndTextView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import java.util.Collections

class SuperLikeAdapter:
    BaseQuickAdapter<SuperLikeBean, SuperLikeAdapter.Holder>(R.layout.layout_superlike_item),
    ItemTouchHelperAdapter {
    var listener: OnSuperLikeListener? = null



    /**
     * Holders are reused, so the tag, distance and distance-row views get their visibility set in
     * both directions on each bind.
     */
    override fun convert(holder: Holder, bean: SuperLikeBean?) {
        if(bean == null) return
        holder.setNestView(R.id.item_root)
        val user= bean.user
        if(user != null) {
            holder.name?.setText(BidiFormatter.wrapWithDefaultFormatter(user.name.orEmpty()))
            holder.age?.setText(user.age)
            ImgLoadUtil.loadIntoView(mContext, holder.avatar, user.avatar, UIUtil.dp2px(8))
        }
        // A new touch listener is attached on each bind. It reads absoluteAdapterPosition when the
        // tap happens rather than keeping the bound position, because rows above may have been
        // removed since. A negative value means the row has left the adapter, so the tap is
        // ignored.
        holder.icon?.setOnTouchListener(object : OnViewTouchListener(true) {
            override fun onTapped(view: View?) {
                val position = holder.absoluteAdapterPosition
                if (position < 0) return
                this@SuperLikeAdapter.onItemDismiss(SuperLikeAction.PRIMARY, position)
            }

            override fun onPressStateChanged(view: View?, isPressed: Boolean) {

            }

        })
        val expireTime = bean.expireTime
        if(expireTime != null) {
            // Example: an expireTime one hour after now gives 3,600,000 ms to format.
            val time = expireTime.toLong()
            // expireTime is the moment the super like runs out; the time left until then is shown.
            holder.time?.setText(DateUtil.formatDurationHms(time - System.currentTimeMillis()))
        }
        // The row starts visible and is hidden only when the user is not active and has no
        // distance. An active user keeps the row, showing just the tag.
        holder.distanceLayout?.setVisibility(View.VISIBLE)
        if(bean.isActive == true) {
            holder.activeTag?.setVisibility(View.VISIBLE)
            holder.distance?.setVisibility(View.GONE)
        }else {
            holder.activeTag?.setVisibility(View.GONE)
            val distance = bean.distance
            if(distance != null) {
                holder.distance?.setImageId(R.drawable.svg_location)
                holder.distance?.setTextAndColor(distance)
                holder.distance?.setVisibility(View.VISIBLE)
            } else {
                holder.distance?.setVisibility(View.GONE)
                holder.distanceLayout?.setVisibility(View.GONE)
            }
        }

        //设置字体大小
        holder.distance?.setTextSize(13f)
        //设置图标大小
        holder.distance?.setImageSize(UIUtil.dp2px(12))

        holder.addOnClickListener(R.id.cl_content)
    }



    /**
     * If view is null, or an id is missing from the layout, a field stays null, which is why
     * convert uses safe calls.
     */
    class Holder(view: View?) : BaseViewHolder(view), ItemTouchHelperViewHolder {
        var avatar: ImageView? = null

            //用户名
            var name: TextView? = null
                var time: TextView? = null
                    var activeTag: TextView? = null
                //图标
                var icon: ImageView? = null
            //年龄
            var age: TextView? = null
        var distance: CustomImageAndTextView? = null
        //距离
        var distanceLayout: View? = null

        init {
            if (view != null){
                avatar = view.findViewById(R.id.user_icon)
                name = view.findViewById(R.id.tv_username)
                time = view.findViewById(R.id.tv_time)
                activeTag = view.findViewById(R.id.tv_is_active)
                icon = view.findViewById(R.id.iv_vip)
                age = view.findViewById(R.id.tv_age_value)
                distance = view.findViewById(R.id.tv_distance)
                distanceLayout = view.findViewById(R.id.level_layout)

            }
        }

        override fun onItemClear() {

        }

        override fun onItemSelected() {

        }

        override fun onScaleChanged(scale: Float) {

        }

        override fun onElevationChanged(elevation: Float) {

        }
    }


    override fun onItemDismiss(action: String?, pos: Int) {
        // The bean is read before removal so the listener still receives the removed item along
        // with its old position.
        val item = getData().get(pos)?:return
        remove(pos)
        listener?.onItemRemoved(pos, item, action, 3)
        HJLOG.d(TAG, "onItemDismiss")
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries in the data and tells the RecyclerView, so that the rows and the
        // data stay in the same order. Returning true accepts the move.
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        HJLOG.d(TAG, "onItemMove")
        return true
    }

    override fun onScrollChanged(isScroll: Boolean) {
        HJLOG.d(TAG,"isScroll: $isScroll")
        listener?.onScrollChanged(isScroll)
    }

    interface OnSuperLikeListener {
        fun onItemRemoved(position: Int, superLikeBean: SuperLikeBean, action: String?, type: Int?)
        fun onScrollChanged(isScroll: Boolean);
    }

    /**
     * pair.first is matched against user.uid with TextUtils.equals. pair.second picks the action:
     * 2 gives SECONDARY and any other value gives PRIMARY. pair.third is never read. If several
     * entries share the uid, only the first one is removed.
     */
    fun removeUserItem(
        pair: Triple<String, Int, Int>
    ) {
        val data: List<SuperLikeBean?>? = getData()
        val copyData = data?.filter { TextUtils.equals(it?.user?.uid, pair.first) }
        // A uid that is not in this list (a card removed on another screen) leaves it unchanged.
        val position = getData().indexOf(copyData?.firstOrNull() ?: return)
        var action = SuperLikeAction.PRIMARY
        if(pair.second == 1) {
            action = SuperLikeAction.PRIMARY
        }else if(pair.second == 2) {
            action = SuperLikeAction.SECONDARY
        }

        val item = getData().get(position)?:return
        remove(position)
        // Type 4 marks this as a removal by uid, as opposed to the 3 that onItemDismiss reports
        // for a tap.
        listener?.onItemRemoved(position, item, action, 4)
    }

    fun setOnSuperLikeListener(listener: OnSuperLikeListener?) {
        this.listener = listener
    }
}
