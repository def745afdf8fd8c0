/*
 * Shows a list of greeting conversations, paged through a GreetFoldViewModel shared with the host
 * activity, and adds online status to the rows on screen. Data flows from loadData to
 * refreshListData, then through the feedList LiveData into the adapter with setNewData or addData.
 * Every list update, refresh or scroll stop calls requestOnline, which debounces through a
 * main-looper Handler into deRequestOnline. That method collects the visible user ids, throttles
 * repeats with requestedIds and lastRequestTime, and asks the view model, whose onlineStatus
 * result setOnlineStatus writes back into the rows. A toolbar mark-all action, dimmed while the
 * list is empty, confirms in a dialog before clearing stored users.
 */
package com.live.honey.module.message.greetfold

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.bean.ChatParams
import com.live.honey.bean.FeedItem
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.bean.User
import com.live.honey.databinding.FragmentGreetFoldBinding
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.MessageAdapter
import com.live.honey.module.message.MessageReport
import com.live.honey.module.message.MessageSwipeMenuHelper
import com.live.honey.module.message.MessageViewModelFactory
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.util.CommonUtil
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class GreetMessageFragment : KtxBaseRVFragment<FragmentGreetFoldBinding>(FragmentGreetFoldBinding::inflate) {

    companion object {
        fun newInstance(): GreetMessageFragment = GreetMessageFragment()

        private fun createAdapter(): MessageAdapter = MessageAdapter()

        private fun createViewModelFactory(): ViewModelProvider.Factory = MessageViewModelFactory()
    }

    private var markAllView: View? = null
    /**
     * First visible adapter position from the last deRequestOnline run; setOnlineStatus reuses it
     * with endPosition to choose which rows to notify.
     */
    private var startPosition: Int = 0
    /**
     * Last visible position, clamped to data size minus one, so it is -1 when the adapter holds no
     * data.
     */
    private var endPosition: Int = 0
    /**
     * Last non-empty status bean applied; it is replayed when a throttled request is skipped.
     */
    private var onlineStatus: OnlineStatusBean? = null
    /**
     * User ids sent in the last status request, compared with the next visible set to detect a
     * repeat.
     */
    private var requestedIds: HashSet<String> = HashSet()
    /**
     * Wall-clock millis of the last status request, used for the 10-second throttle window.
     */
    private var lastRequestTime = 0L

    /**
     * Scoped to the activity, so list data and LiveData outlive this fragment's view and are
     * re-observed after the view is recreated.
     */
    private val greetFoldViewModel: GreetFoldViewModel by activityViewModels {
        createViewModelFactory()
    }

    private val messageAdapter: MessageAdapter by lazy {
        createAdapter()
    }

    /**
     * Every message posted here runs deRequestOnline on the main thread; the message's what value
     * is not read.
     */
    private val handler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            deRequestOnline()
            return@Callback false
        })

    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = messageAdapter

    /**
     * Pull-to-refresh does not reload the list; it only schedules an online-status check, whose
     * paths each end in closeRefresh.
     */
    override fun doRefresh() {
        requestOnline()
    }

    override fun doLoadMore() {
        greetFoldViewModel.loadMore()
    }

    override fun onRetry() {

    }

    override fun onListItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        super.onListItemClick(adapter, view, position)
        val feedItem = messageAdapter?.getItem(position)
        // Rows with no object or with itemType 1 have no conversation to open, so clicks on them
        // are ignored.
        if (feedItem?.`object` == null || feedItem.itemType == 1) {
            return
        }
        val chat = feedItem.`object` as QueryMessage
        val userId = chat.userId
        val msgType = chat.chatType
        // Calls TableUtil.removeConversation for this user and chat type, then refreshes the row
        // with the refresh_unread_count payload so the adapter can update just that part.
        TableUtil.removeConversation(userId, msgType)
        messageAdapter?.refreshNotifyItemChanged(position, "refresh_unread_count")
        // Only chat type "1" opens ChatActivity; other types get only the removal and row refresh
        // above.
        if ("1" == msgType) {
            ChatActivity.start(context, ChatParams.Builder().user(User.wrap(userId,chat.name,chat.icon)).build())
        }
    }

    override fun onListItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        super.onListItemChildClick(adapter, view, position)
        val feedItem = messageAdapter?.getItem(position)
        if (feedItem?.`object` == null || feedItem.itemType == 1) {
            return
        }
        val chat = feedItem.`object` as? QueryMessage ?: return
        val userId = chat.userId
        val msgType = chat.chatType
        // Avatar taps on type "1" chats open the profile, except for the two ids INFORM_10000 and
        // 10000, which are skipped.
        if ("1" == msgType && view.id == R.id.imageView) {
            if (!TextUtils.equals("INFORM_10000", userId) && userId != "10000") {
                OtherProfileJumpHelper.jumpToProfile(mContext, userId)
            }
        }
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        val recyclerView = mRecyclerView
        // Swipe menus are bound only when the list is a SwipeRecyclerView; with the item animator
        // removed, the frequent payload updates rebind rows without change animations.
        if (recyclerView is SwipeRecyclerView){
            MessageSwipeMenuHelper.bindSwipeMenuCreator(recyclerView, messageAdapter)
            MessageSwipeMenuHelper.bindMenuClickListener(recyclerView, messageAdapter)
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
        }
        // Gives the adapter a reference to this fragment; onDestroyView clears it again.
        messageAdapter.setObject(this)
        initListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }

    override fun loadData() {
        super.loadData()
        greetFoldViewModel.refreshListData()
    }

    /**
     * Teardown mirrors setup: the adapter reference is cleared, any pending debounced status check
     * is dropped so it cannot run against a destroyed view, and the events registered in
     * initListener are unregistered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        messageAdapter.setObject(null)
        handler.removeCallbacksAndMessages(null)
        greetFoldViewModel.unregisterEvents()
    }

    /**
     * Debounce: each call cancels the pending message and schedules a new one 1 s later. Calls at
     * t=0 and t=0.6 s produce a single deRequestOnline at t=1.6 s.
     */
    fun requestOnline() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(0, 1000L)
    }

    private fun deRequestOnline() {
        // Without a list there is nothing to look up, but a running refresh spinner still has to
        // be stopped.
        if (mRecyclerView == null) {
            closeRefresh()
            return
        }
        val layoutManager = mRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        startPosition = layoutManager.findFirstVisibleItemPosition()
        endPosition = layoutManager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the start is
        // clamped to 0; the end is clamped to the last data index.
        if (startPosition < 0) {
            startPosition = 0
        }
        if (endPosition > (messageAdapter?.data?.size ?: 0) - 1) {
            endPosition = (messageAdapter?.data?.size ?: 0) - 1
        }
        val needRequestSet = HashSet<String>()
        // With empty data the range is 0..-1 and the loop body never runs, leaving the set empty.
        for (i in startPosition..endPosition) {
            if (i > (messageAdapter?.data?.size ?: 0) - 1) {
                break
            }
            val feedItem: FeedItem? = messageAdapter?.data?.get(i)
            if (feedItem?.`object` == null) {
                if (i == endPosition) {
                    break
                } else {
                    continue
                }
            }
            val chat = feedItem.`object` as? QueryMessage
            val userId = chat?.userId
            // System ids, itemType 1 rows and null user ids are left out of the request.
            if (!TextUtils.equals("INFORM_10000", userId) && userId != "10000"
                && feedItem.itemType != 1
            ) {
                userId?.let { needRequestSet.add(it) }
            }
            if (i == endPosition) {
                break
            }
        }
        // With no candidate ids there is nothing to request, so only the refresh indicator is
        // closed.
        if (needRequestSet.isEmpty()) {
            closeRefresh()
            return
        }
        // If CommonUtil.containsSameElements matches the last ids and under 10 s has passed, the
        // cached bean is reapplied instead of requesting again. Asking for {a,b} at t=0 and again
        // at t=4 s reuses the cache; at t=12 s it requests anew.
        if (CommonUtil.containsSameElements(requestedIds as Set<Any>, needRequestSet as Set<Any>) && (System.currentTimeMillis() - lastRequestTime) < 10000L) {
            if (onlineStatus != null) {
                setOnlineStatus(onlineStatus!!)
            }
            closeRefresh()
            return
        }
        // Record this request for the next throttle check; the answer comes back through the
        // onlineStatus observer in initListener.
        requestedIds = needRequestSet
        lastRequestTime = System.currentTimeMillis()
        greetFoldViewModel.requestOnline(requestedIds)
    }

    private fun setOnlineStatus(onlineStatus: OnlineStatusBean) {
        // A null or empty list is ignored and is not cached, so an earlier cached bean stays in
        // place.
        if (onlineStatus.list.isNullOrEmpty()) {
            return
        }
        this.onlineStatus = onlineStatus
        val datas = messageAdapter.data
        var chat: QueryMessage
        // Every loaded row whose user has an entry in the map is updated, including rows off
        // screen; rows without an entry keep their previous status.
        for (i in datas) {
            chat = i.`object` as? QueryMessage ?: continue
            if (onlineStatus.list.get(chat.userId) != null) {
                chat.onlineStatus = onlineStatus.list.get(chat.userId)
            }
        }
        // Only the last visible range is notified. For start 2 and end 7 the count is 6; for empty
        // data (start 0, end -1) the count is 0 and no row is rebound.
        val itemRangeChangeCount = endPosition - startPosition + 1
        HJLOG.instance.debug(TAG, "endPosition = $endPosition, startPosition $startPosition, count = $itemRangeChangeCount")
        if (itemRangeChangeCount >= 0) {
            messageAdapter?.notifyItemRangeChanged(startPosition, itemRangeChangeCount, "refresh_online_status")
        }
    }

    private fun initListener() {
        // Registration comes before the observers; onDestroyView calls unregisterEvents to match
        // it.
        greetFoldViewModel.register()
        greetFoldViewModel.onlineStatus.observe(viewLifecycleOwner) { onlineStatusBean ->
            closeRefresh()
            setOnlineStatus(onlineStatusBean ?: return@observe)
        }
        // Every state closes the refresh indicator; 1 completes the current load-more and 4 ends
        // load-more with true, and other values do nothing more.
        greetFoldViewModel.listState.observe(viewLifecycleOwner) {
            closeRefresh()
            when (it) {
                1 -> {
                    messageAdapter?.loadMoreComplete()
                }
                4 -> {
                    messageAdapter?.loadMoreEnd(true)
                }
            }
        }
        // reset replaces the adapter data and otherwise appends a page. A non-empty result
        // schedules a status check, unreadCount is set to the adapter's row count, and the
        // mark-all action is enabled only on a reset with rows.
        greetFoldViewModel.feedList.observe(viewLifecycleOwner) { (feedList, reset) ->
            if (reset) {
                messageAdapter?.setNewData(feedList)
            } else {
                messageAdapter?.addData(feedList)
            }
            if (messageAdapter.isEmpty) {
                showEmptyPlaceholder()
            } else {
                hideEmptyView()
                requestOnline()
            }
            greetFoldViewModel.unreadCount.value = messageAdapter.data.size
            if (reset) {
                updateMarkAllView(!messageAdapter.isEmpty)
            }
        }
        greetFoldViewModel.userUpdate.observe(viewLifecycleOwner) {
            messageAdapter?.refreshUserItem(it)
        }
        // Emits a user id whose chat is removed from the adapter; the id must be non-null. When
        // the last row goes, the empty view shows and mark-all is disabled.
        greetFoldViewModel.category.observe(viewLifecycleOwner) { userId ->
            synchronized(messageAdapter) {
                messageAdapter.removeChat(userId!!)
                if (messageAdapter.isEmpty) {
                    showEmptyPlaceholder()
                    updateMarkAllView(false)
                }
            }
        }
        // 滚动状态改变
        val recyclerView = mRecyclerView
        if (recyclerView != null){
            // Each time scrolling settles, the new visible rows get a debounced status check.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Status is refreshed only after scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        requestOnline()
                    }
                }
            })
        }
    }

    private fun initToolbar(){
        // Title, a mark-all image-text action, and double-tap-to-top handling on the toolbar.
        setToolbarTitle(UIUtil.getString(R.string.text_greet_fold_switch_entrance_title))
        setToolbarTitleSize(20f)
        getToolbarEndActionView()?.let { endActionView ->
            endActionView
                .addAction(
                    ToolbarAction.ImageTextAction(
                        "ACTION_ALL",
                        R.drawable.transparent,
                        R.drawable.icon_greet_fold_mask_all,
                        UIUtil.getString(R.string.text_greet_fold_message_mark_all)
                    )
                )
                // members not overridden below are no-ops
                .setActionListener(object : ToolbarActionListener by (Proxy.newProxyInstance(
                    ToolbarActionListener::class.java.classLoader,
                    arrayOf(ToolbarActionListener::class.java),
                    InvocationHandler { _, _, _ -> }
                ) as ToolbarActionListener) {
                    // Keeps the mark-all view for updateMarkAllView, removes its background
                    // padding, recolors its text and switches its typeface when the view supports
                    // it. It starts disabled until a reset feedList with rows enables it.
                    override fun onActionViewInflated(
                        actionView: ToolbarActionView,
                        targetView: View,
                        toolbarAction: ToolbarAction
                    ) {
                        if (toolbarAction.actionType == "ACTION_ALL") {
                            markAllView = targetView
                            actionView.findBackgroundView(targetView)?.apply {
                                setPadding(0, 0, 0, 0)
                            }
                            actionView.findTextView(targetView)
                                ?.apply {
                                    setTextColor(UIUtil.getColor(R.color.color_99161822))
                                }?.let {
                                    if (it is TypeCompatTextView) {
                                        it.switchTypeface(requireContext(), 6)
                                    }
                                }
                            // 如果不是空也disable，
                            updateMarkAllView(false)
                        }
                    }

                    override fun onActionViewClicked(
                        actionView: ToolbarActionView,
                        targetView: View,
                        toolbarAction: ToolbarAction
                    ) {
                        // Mark-all opens a confirmation dialog whose confirm callback runs
                        // markAllRead; if the factory returns null nothing is shown.
                        when (toolbarAction.actionType) {
                            "ACTION_ALL" -> {
                                val materialDialog = MaterialDialogFactory.instance.createDialog(context){
                                    markAllRead(it)
                                }
                                if (null!=materialDialog){
                                    materialDialog.message(R.string.text_greet_fold_message_mark_all_tip_content)
                                    materialDialog.show()
                                }
                            }
                        }
                    }
                })
            endActionView.refresh()
        }
        getToolbar()?.apply {
            // Double tap scrolls the list to the top and a single tap is passed on as
            // performClick. The touch listener returns true, so the toolbar sees touches only
            // through this detector.
            val detector = GestureDetectorCompat(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        this@GreetMessageFragment.scrollTop()
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        this@apply.performClick()
                        return true
                    }
                }
            )
            setOnTouchListener { v, event ->
                detector.onTouchEvent(event)
                true
            }
        }

        // log the stored greeting count in the background
        if (ContactsUtils.isEnabled()){
            // The count query runs on the IO dispatcher inside the fragment's lifecycleScope, so
            // it is cancelled when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
                val messageCount = TableUtil.getUserCount()
                HJLOG.instance.debug("GreetFoldManager","count${messageCount}")
            }
        }
    }

    /**
     * The unread count is read before setAllRead and clearUsers, so the report carries the count
     * from before clearing; afterwards the adapter refreshes its unread badges and a toast
     * confirms.
     */
    private fun markAllRead(dialog: MaterialDialog){
        val fold = GreetFoldManager.instance
        val count = fold.unreadCount()
        MessageReport.instance.send("status_allread_succ",{ params ->
            params!!.put("current_newgreeting", TableUtil.getUserCount())
            params.put("current_newgreetingunread", count)
        })
        fold.setAllRead(true)
        TableUtil.clearUsers()
        messageAdapter.refreshUnreadCount()
        Toaster.show(R.string.text_greet_fold_message_mark_all_clear_toast)
    }


    /**
     * Shows the shared empty view with a custom description color, the no_content text and the
     * ic_empty image.
     */
    private fun showEmptyPlaceholder(){
        inflateEmptyView?.setEmptyDescColor(UIUtil.getColor(R.color.color_66161822))
        showEmptyView(null, UIUtil.getString(R.string.no_content), null, R.drawable.ic_empty, true)
    }

    /**
     * Enabled means full alpha plus enabled and selected; otherwise alpha is 0.5 and the view is
     * disabled. It does nothing before the toolbar action has been inflated.
     */
    private fun updateMarkAllView(available: Boolean){
        markAllView?.apply {
            alpha = if (available) {
                1F
            } else {
                0.5F
            }
            isEnabled = available
            isSelected = available
        }
    }

    override fun needSupportActionBar(): Boolean = true

    /**
     * Adds the list view to the base configuration's paddingNavigationBarWindowInsetsViews
     * collection before returning it.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.paddingNavigationBarWindowInsetsViews.add(
            mBinding.scRecyclerView
        )
        return systemUiConfiguration
    }
}
