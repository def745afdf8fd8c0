package com.live.honey.module.message.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.recyclerview.itemdecoration.HorizontalItemDecoration
import com.live.honey.account.SimpleUser
import com.live.honey.bean.FeedItem
import com.live.honey.databinding.HolderMessageMatchViewBinding
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.ui.MomentListActivity
import com.live.honey.module.match.dialog.MatchSuccessDialog
import com.live.honey.module.message.MatchLoadListener
import com.live.honey.module.message.MessageHeaderAdapter
import com.live.honey.module.message.MessageListFilter
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils

class MessageHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = HolderMessageMatchViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mAdapter = MessageHeaderAdapter()
    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    var mListener: MatchLoadListener? = null

    fun getMAdapter() = mAdapter

    init {
        binding.recyclerView.addItemDecoration(HorizontalItemDecoration(UIUtil.dpToPx(9), UIUtil.dpToPx(3), true))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        updateEmptyState()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < mAdapter.data.size && position >= 0) {
                val feedItem = mAdapter.data[position]
                if (feedItem != null) {
                    val chatMatchInfo = feedItem.`object`
                    if (chatMatchInfo is QueryMessage) {
                        // The flag is cleared in memory and the item is redrawn. Status 0 is also
                        // written to the table so the red mark stays cleared after a reload.
                        chatMatchInfo.showRed = 0
                        mAdapter.notifyItemChanged(position)
                        TableUtil.updateMessageStatus(chatMatchInfo.userId, 0)
                        if (ActivityUtils.isActivityAlive(context)) {
                            MatchSuccessDialog.newInstance("match_list", chatMatchInfo.userId).show(context as? FragmentActivity)
                        }

                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val itemCount = mAdapter.itemCount
                    val visibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // Example: 10 items with last visible position 9 give gap 1, so preload is
                    // true. With no items laid out the position is -1, so an empty list gives gap
                    // 1 and also fires.
                    val gap = itemCount - visibleItemPosition
                    // This only runs when scrolling settles, and it can fire again on every settle
                    // near the end. The listener has to tolerate repeated calls.
                    val preload = gap <= 1
                    HJLOG.debug("MessageHeaderView", "onScrollStateChanged: preload = $preload, " +
                            "itemCount = $itemCount, visibleItemPosition = $visibleItemPosition")
                    if (preload) {
                        mListener?.onLoaded()
                    }
                }
            }
        })

        binding.followingMomentEntrance.setOnClickListener {
            MomentListActivity.start(context, SimpleUser.getUid(), "following_moment")

            // 红点的逻辑跟着头像走，如果还有动态，就说明还有红点，那点击之后就要把头像变成空的，拍摄的按钮，否则是已读
            val isClickFollowingMoment: Boolean = !TextUtils.isEmpty(binding.followingMomentEntrance.imgUrl)
            if (isClickFollowingMoment) {
                updateFollowingMoment(null)
            }
            MomentReport.reportFollowMoment(isClickFollowingMoment, 1)
        }
        // Only verified users get the filter bar made visible. Otherwise it keeps the visibility
        // set in the layout.
        if (SimpleUser.isVerified()){
            binding.messageListFilterBar.visibility = VISIBLE
        }
    }

    fun addFeedItems(items: List<FeedItem>?) {
        items?.apply {
            mAdapter.addData(this)
        }
    }

    fun setGreetFoldVisible(show: Boolean) {
        binding.messageHeaderTitleView.setEntranceVisible(show)
    }

    fun refreshGreetFold() {
        binding.messageHeaderTitleView.setData(IndexUtil.getShowGreetFoldEntrance())
    }

    //改变是否显示匹配成功补状态UI/字样
    fun updateEmptyState() {
        // matchView is hidden whenever the adapter is empty. Only init and setNewData call this;
        // addFeedItems does not.
        binding.matchView.visibility = if (mAdapter.itemCount > 0) VISIBLE else GONE
    }

    /**
     * 更新关注动态头像
     */
    fun updateFollowingMoment(imgUrl: String?) {
        binding.followingMomentEntrance.bindAvatar(imgUrl)

        // The red-dot preference keys are removed only when there is no avatar. A non-empty URL
        // leaves them as they are.
        if (TextUtils.isEmpty(imgUrl)) {
            SPUtils.getInstance().remove(SPKeyConstants.RED_DOT_KEY)
            SPUtils.getInstance().remove(SPKeyConstants.NEW_MOMENT_DOT_KEY)
        }
    }

    fun setUnreadCount(count: Int){
        binding.messageHeaderTitleView.setUnreadCount(count)
    }

    /**
     * 设置数据
     */
    fun setNewData(items: List<FeedItem>?) {
        // The items are copied into a new list, so the adapter never holds the caller's list. A
        // null argument gives an empty list. The empty state is refreshed after the swap.
        synchronized(this) {
            val dataList = arrayListOf<FeedItem>()
            items?.let {
                dataList.addAll(it)
            }
            mAdapter.setNewData(dataList)
            updateEmptyState()
        }
    }

    fun setOnMessageListFilterChanged(listener: (MessageListFilter) -> Unit){
        binding.messageListFilterBar.setOnFilterChanged(listener)
    }

}
