/*
 * Drives a message-list screen: it finds its views, attaches itself as the view of a
 * MessagePresenter and shows conversation items in a SwipeRecyclerView that has a
 * MessageHeaderView header. The presenter calls back through the IListMvpView methods (showList,
 * appendList, setOnlineStatus and the rest) to fill the adapter or the header, while taps lead
 * back to the presenter or to chat, profile, group and focus screens. Online status is polled for
 * the visible rows only: requestOnline debounces through a Handler, deRequestOnline gathers the
 * visible chat ids and asks the presenter, and setOnlineStatus writes the answer into the items
 * and redraws the visible range. initOnCreateView must run before loadData, because loadData uses
 * the views it finds and then starts the first refresh after the first layout pass. Positions
 * reported by the list count the header view, so getOperationPosition converts them into adapter
 * data indexes.
 */
package com.live.honey.module.message

import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.elmelin.hiui.util.scrollToTopPosted
import com.elmelin.hiui.util.setMaxFlingVelocity
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.request.ResultData
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.FeedItem
import com.live.honey.bean.FollowLivingData
import com.live.honey.bean.OnlineStatus
import com.live.honey.bean.OnlineStatusBean
import com.live.honey.bean.Relationship
import com.live.honey.bean.group.CheckCreateGroupData
import com.live.honey.bean.group.GroupInfo
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.module.bubble.BubbleManager
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableUser
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.group.GroupChatActivity
import com.live.honey.module.group.GroupRepository
import com.live.honey.module.group.dialog.CreateGroupDialog
import com.live.honey.module.main.MainActivity
import com.live.honey.module.main.view.IMStatusNoticeView
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.focus.ui.FocusListActivity
import com.live.honey.module.message.greetfold.GreetFoldManager
import com.live.honey.module.message.inform.InformFragment
import com.live.honey.module.message.view.MessageHeaderView
import com.live.honey.util.CommonUtil
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.NoRepeatOnClickListener
import com.live.honey.view.RedDotView
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.app.AppContext
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

abstract class MessageBaseFragment<V:ViewBinding >(bindingBlock: ((layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> V)) : KtxLazyFragment<V>(bindingBlock),IListContract.IListMvpView<FeedItem>{

    companion object {
        /**
         * What-code of the only message posted to handler; requestOnline clears every pending
         * message before posting it again.
         */
        private val MSG_REQUEST_ONLINE = 0
        /**
         * Debounce delay in milliseconds, so a burst of scroll-idle or list updates leads to one
         * status request about 1 s after the last one.
         */
        private val MSG_REQUEST_ONLINE_DELAY: Long = 1000L

        /**
         * Elapsed-time limit in milliseconds (10 s): if the same set of chat ids is seen again
         * sooner, the cached onlineStatus is reapplied instead of asking the presenter again.
         */
        private val FIRST_TIME_LAST_TIME = 10000L
    }

    private var parentLayout: LinearLayout? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    override var recyclerView: SwipeRecyclerView? = null
    private var toolbarView: View? = null
    private var toolbarTitle: TextView? = null
    var mEmptyView: EmptyView? = null
        private set
    private var toolbarRightView: View? = null
    private var toolbarIcon: ImageView? = null
    private var toolbarBadge: RedDotView? = null
    override var headerView: MessageHeaderView? = null
    private var connectingIcon: ImageView? = null
    /**
     * Absolute list position whose swipe menu updateHeaderCount disabled last time, kept so it can
     * be re-enabled when that position moves.
     */
    private var headerOffset: Int = 0
    private var chargeIcon: SVGAImageView? = null
    private var createGroupIcon: ImageView? = null
    private var statusNoticeView: IMStatusNoticeView? = null

    /**
     * Last status bean received; deRequestOnline reuses it when the visible chat ids have not
     * changed within FIRST_TIME_LAST_TIME.
     */
    private var onlineStatus: OnlineStatusBean? = null
    /**
     * Wall-clock time of the last presenter.loadOnlineStatus call, compared against
     * FIRST_TIME_LAST_TIME.
     */
    private var lastRequestTime: Long = 0
    /**
     * Target taken from the last shown ChargePackage; chargeIcon's click handler opens it and does
     * nothing while it is null.
     */
    private var gotoUrl: String? = null

    /**
     * Data-index range of the visible rows, written by deRequestOnline and read by setOnlineStatus
     * to pick which rows to notify, so a status reply redraws the range computed by the latest
     * request.
     */
    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0

    override val adapter by lazy { MessageAdapter() }
    val presenter by lazy { MessagePresenter() }

    /**
     * Chat ids sent in the last status request, compared with the newly visible set to decide
     * whether a new request is needed.
     */
    private var onlineChatIds: HashSet<String> = HashSet() // chat ids
    /**
     * The callback returns false, so the Handler still runs its own handleMessage after this
     * callback; any posted message triggers deRequestOnline.
     */
    private val handler = Handler(Handler.Callback {
        deRequestOnline()
        false
    })
    private var imStatusText = ""
    private var statusNoticeShown = false

    private fun logConnectStatus(message: String) {
        HJLOG.info(TAG, String.format("im link connect status [%s]", message))
    }

    private fun logUiStatus(message: String) {
        HJLOG.info(TAG, String.format("im link ui status [%s]", message))
    }

    /**
     * Runs on the main thread after the debounce delay; it does nothing unless the layout manager
     * is a LinearLayoutManager.
     */
    private fun deRequestOnline() {
        if (recyclerView == null) {
            return
        }
        val layoutManager = recyclerView!!.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Visible positions include the header view, so they are shifted to data indexes. With
            // one header, visible rows 0..8 become -1..7, and a data size of 5 clamps this to
            // 0..4.
            firstVisiblePosition = getOperationPosition(layoutManager.findFirstVisibleItemPosition())
            lastVisiblePosition = getOperationPosition(layoutManager.findLastVisibleItemPosition())

            if (firstVisiblePosition < 0) {
                firstVisiblePosition = 0;
            }

            if (lastVisiblePosition > (adapter.data.size - 1)) {
                lastVisiblePosition = (adapter.data.size - 1)
            }

            val chatIds = HashSet<String>()

            // The loop bound is also checked inside the loop because the data size may be smaller
            // than the clamped start.
            for (i in firstVisiblePosition..lastVisiblePosition) {
                if (i > (adapter.data.size - 1)) {
                    break
                }
                val item:FeedItem? = adapter.data.get(i)
                if (item?.`object` != null) {
                    val queryMessage:QueryMessage? = item?.`object` as? QueryMessage
                    val chatId = queryMessage?.userId
                    // Rows with user id "INFORM_10000" or "10000", rows whose itemType is 1, and
                    // items that are not a QueryMessage are left out of the request.
                    if (!TextUtils.equals("INFORM_10000", chatId) && !TextUtils.equals("10000", chatId)) {
                        if (item.itemType != 1) {
                            if (chatId != null) {
                                chatIds.add(chatId)
                            }
                        }
                    }
                }
            }

            // A request goes out when the id set differs from the last one or when 10 s have
            // passed; otherwise the cached bean is applied again so rows rebound since then still
            // get their status.
            if (chatIds.isNotEmpty()) {
                if (!CommonUtil.containsSameElements(
                        onlineChatIds as Set<Any>,
                        chatIds as Set<Any>
                    ) || System.currentTimeMillis() - lastRequestTime >= FIRST_TIME_LAST_TIME
                ) {
                    onlineChatIds = chatIds
                    lastRequestTime = System.currentTimeMillis()
                    presenter.loadOnlineStatus(onlineChatIds)
                } else {
                    onlineStatus?.let {
                        setOnlineStatus(it)
                    }
                }
            }
        }
    }

    private fun initListener() {
        // A successful check made on the IO dispatcher switches to Main to show the dialog with
        // the `third` value of the result data. A failed result shows nothing, and exceptions go
        // to GlobalCoroutineExceptionHandler.
        createGroupIcon?.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")){
                    val result = GroupRepository.checkCreateGroup();
                    if(result is ResultData.Success){
                        launch(Dispatchers.Main) {
                            showCreateGroupDialog(result.data.third)
                        }
                    }

                }

            }
        })
        chargeIcon?.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                gotoUrl?.let {
                    GotoHelper.openGoto(activity, it);
                }

            }
        })
        toolbarIcon?.setOnClickListener(object : NoRepeatOnClickListener() {
            override fun OnClick(view: View) {
                activity?.let {
                    FocusListActivity.start(it)
                }
            }
        })
        // The retry button refreshes when the empty view reports no network; otherwise, if the
        // host is MainActivity, it switches that activity to fragment index 0.
        mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
            override fun onRetryButtonClick() {
                if (mEmptyView?.isNoNetwork() == true) {
                    presenter.onRefresh()
                } else {
                    val activity = activity
                    if (activity is MainActivity) {
                        activity.jumpToFragment(0)
                    }
                }
            }

        })

        // Load-more requests from the adapter go to presenter.loadNextPage, which reports back
        // through showList with isFirstPage false.
        adapter.setOnLoadMoreListener({
            presenter.loadNextPage()
        }, recyclerView)

        // The conversation is cleared in TableUtil and its row redrawn with the
        // "refresh_unread_count" payload before navigating, so the row looks read when the user
        // returns.
        adapter.setOnItemClickListener { adapter, view, position ->
            val operationPosition = getOperationPosition(position)
            val item: FeedItem? = this.adapter.getItem(operationPosition)
            if (item?.`object` != null && item.itemType != 1) {
                val queryMessage  = item.`object` as QueryMessage
                val chatId = queryMessage.userId
                val chatType = queryMessage.chatType
                TableUtil.removeConversation(chatId, chatType)
                this@MessageBaseFragment.adapter.refreshNotifyItemChanged(operationPosition, "refresh_unread_count");
                // For chat type "1", "INFORM_10000" opens InformFragment inside
                // ContainerToolbarActivity if the context is still alive, and any other id goes to
                // reportMessageClick. Chat type "2" opens the group chat.
                if (chatType.equals("1")) {

                    if ("INFORM_10000" != chatId) {
                        reportMessageClick(chatId!!, queryMessage)
                    } else {
                        val mContext = mContext
                        if (mContext != null && ActivityUtils.isActivityAlive(mContext)) {
                            ContainerToolbarActivity.launch(
                                mContext,
                                InformFragment::class.java.name,
                                UIUtil.getString(R.string.title_inform)
                            )
                        }
                    }
                } else if (chatType.equals("2")) {
                    openGroupChat(chatId!!)
                }
            }
        }

        // Child clicks matter only on R.id.imageView: for type "1" that opens the profile, except
        // for ids "INFORM_10000" and "10000", and for type "2" it opens the group chat.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter.getItem(getOperationPosition(position))
            if (item?.`object` != null && item.itemType != 1) {
                val queryMessage = item.`object` as QueryMessage
                val chatId = queryMessage.userId
                val chatType = queryMessage.chatType
                if (chatType.equals("1")) {

                    if (view.id == R.id.imageView && !"INFORM_10000".equals(
                            chatId
                        ) && !"10000".equals(chatId)
                    ) {
                        OtherProfileJumpHelper.jumpToProfile(mContext, chatId)
                    }
                } else if (chatType.equals("2")) {
                    if (view.id == R.id.imageView) {
                        openGroupChat(chatId!!)
                    }
                }
            }
        }

        // Status is fetched only once scrolling stops, so flinging through the list does not send
        // a request for each row that passes.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestOnline()
                }
            }
        })

        // The touch listener returns true for every event, so the toolbar receives clicks only
        // through onSingleTapUp calling performClick. A double tap scrolls the list back to the
        // top.
        toolbarView?.let { view ->
            val gestureDetector = GestureDetectorCompat(view.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    view.performClick()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    recyclerView?.scrollToTopPosted()
                    return true
                }
            })
            view.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }
        }
    }

    /**
     * Converts a list position to a data index by subtracting the RecyclerView header count; with
     * one header, position 3 maps to index 2. The result is -1 for the header itself.
     */
    fun getOperationPosition(position: Int): Int {
        return position - (recyclerView?.headerCount ?: 0);
    }

    /**
     * Clearing first leaves at most one pending request, so the delay restarts on each call.
     */
    private fun requestOnline() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(MSG_REQUEST_ONLINE, MSG_REQUEST_ONLINE_DELAY);
    }

    /**
     * Opens the group chat with a GroupInfo that only has groupId set, then reports the open with
     * type "2".
     */
    fun openGroupChat(groupId: String) {
        val groupDetailArgs = GroupInfo()
        groupDetailArgs.groupId = groupId
        GroupChatActivity.start(
            mContext,
            groupDetailArgs,
            "message"
        )
        MessageReport.instance.reportImListChat("2", "1000", groupId);
    }

    /**
     * Moves the disabled swipe menu onto the row found by findFrameItemIndex. With one header and
     * index 4, the menu at the old headerOffset is re-enabled, the one at position 5 is disabled,
     * and 5 is stored. A negative index changes nothing.
     */
    fun updateHeaderCount() {
        var position: Int? = adapter.findFrameItemIndex()
        if (position!! > -1) {
            val count = position + (recyclerView?.headerCount ?: 0)
            this.recyclerView?.setSwipeItemMenuEnabled(headerOffset, true);
            this.recyclerView?.setSwipeItemMenuEnabled(count, false);
            headerOffset = count
        }
    }

    /**
     * Logs the IM link state; the title shows "connecting" for 0, "disconnected" for 2 and 4,
     * and the message list title otherwise.
     */
    fun updateConnectionStatus(msgType: Int) {
        var status = UIUtil.getString(R.string.title_message_list)
        when (msgType) {
            0 -> {
                logConnectStatus("connecting...")
                status = UIUtil.getString(R.string.text_connecting)
            }
            2 -> {
                logConnectStatus("connect fail")
                status = UIUtil.getString(R.string.text_disconnected)
            }
            4 -> {
                logConnectStatus("disconnect")
                status = UIUtil.getString(R.string.text_disconnected)
            }
            11 -> logConnectStatus("socket connect success")
            12 -> logConnectStatus("socket connect fail")

        }
        toolbarTitle?.text= status
    }

    /**
     * Status 1 clears and hides the notice. Any other value logs a description and fills
     * R.string.im_link_status_format with a code: 6 gives "4", 10 gives "1", and values with no
     * mapping give "0". The view is shown only when the text is not empty.
     */
    fun updateImStatus(status: Int) {
        val title = UIUtil.getString(R.string.im_link_status_format)
        if (status == 1) {
            logUiStatus("auth success")
            imStatusText = ""
            statusNoticeShown = false
        } else {
            val (desc, code) = when (status) {
                2 -> "2 - connect fail" to "2"
                3 -> "3 - kicked" to "3"
                5 -> "5 - auth fail" to "5"
                6 -> "4 - pulse lost" to "4"
                10 -> "1 - network error" to "1"
                else -> "0 - UnKnow" to "0"
            }
            logUiStatus(desc)
            imStatusText = String.format(title, code)
            statusNoticeShown = true
        }
        statusNoticeView?.let {
            it.setStatusText(imStatusText)
            it.visibility = if (statusNoticeShown && !TextUtils.isEmpty(imStatusText)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Adapter changes in this class are made under the adapter's monitor, so they do not
     * interleave with each other.
     */
    override fun showGroupInfo(groupInfo: GroupInfo?) {
        synchronized(adapter) {
            groupInfo?.let {
                adapter.updateUserInfo(groupInfo.groupId, groupInfo.cover,groupInfo.name);
            }
        }
    }

    /**
     * When removing the chat leaves the adapter empty, TableUtil.resetChatHandler is called, and
     * the disabled swipe row is moved because the indexes have shifted.
     */
    override fun removeChat(chatId: String) {
        synchronized(adapter) {
            adapter.removeChat(chatId)
            if (adapter.isEmpty) {
                TableUtil.resetChatHandler()
            }
            this.updateHeaderCount()
        }
    }

    /**
     * A null list leaves the data unchanged, but the header offset is still recomputed, the empty
     * view hidden and a status request scheduled.
     */
    override fun showList(list: List<FeedItem>?, isFirstPage: Boolean) {
        list?.let {
            if (isFirstPage) {
                this.adapter.setNewData(list);
            } else {
                this.adapter.addData(list);
            }
        }

        updateHeaderCount()
        mEmptyView?.hideEmptyView();
        requestOnline()
    }

    /**
     * These items go to the header view, not the main adapter: a first page replaces its data and
     * later pages are appended.
     */
    override fun appendList(list: List<FeedItem>?, isFirstPage: Boolean) {
        HJLOG.debug(TAG, "showMatchContent: headerCount = ${recyclerView?.headerCount}")
        if (isFirstPage) {
            headerView?.setNewData(list)
        } else {
            headerView?.addFeedItems(list)
        }
    }

    override fun setUnreadCount(unreadCount: Int) {
        headerView?.setUnreadCount(unreadCount)
    }

    override fun showEmptyPage(
        title: String?,
        subtitle: String?,
        buttonText: String?,
        iconResId: Int,
        showButton: Boolean,
        isFullPage: Boolean
    ) {
    }

    /**
     * Turning loading on while a refresh is already showing does nothing; otherwise the spinner is
     * set to match isLoading. Without a refreshLayout, nothing happens.
     */
    override fun showLoadingIndicator(isLoading: Boolean) {
        if (refreshLayout?.let {
                if (isLoading) {
                    if (it.isRefreshing) {
                        return;
                    }
                    refreshLayout?.setRefreshing(true);
                } else {
                    refreshLayout?.setRefreshing(false);
                }

                true;
            } != true) {
            return;
        }
    }

    override fun setLoadMoreEnabled(enabled: Boolean) {
        headerView?.setGreetFoldVisible(enabled)
    }

    /**
     * Only the false case changes anything: it sets the title to the disconnected text.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) {
            toolbarTitle?.text = UIUtil.getString(R.string.text_disconnected)
        }
    }

    /**
     * Recomputes the disabled swipe row before the following data is updated under the adapter
     * lock.
     */
    override fun showFollowLiving(list: List<FollowLivingData>?) {
        this.updateHeaderCount();

        synchronized(adapter) {
            adapter.updateFollowingData(list);
        }
    }

    /**
     * The user row is refreshed inside lifecycleScope, so the update does not run once the
     * lifecycle is destroyed.
     */
    override fun showUser(tableUser: TableUser?) {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            adapter.refreshUserItem(tableUser)
        }
    }

    override fun onRefreshComplete() {
        updateRedDot()
    }

    private fun addMessageData(data: FeedItem) {
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            synchronized(adapter) {
                adapter.addData(0, data);
            }
        }
    }

    private fun initToolbarTitle() {
        toolbarTitle?.text = UIUtil.getString(R.string.title_message_list)
        updateRedDot()

    }

    /**
     * Runs only when the fragment is shown again while added and attached. The status request is
     * skipped when the presenter says a refresh is needed, and the presenter is then marked
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!this.isDetached && this.isAdded && !hidden) {
            updateRedDot()
            if (!presenter.isNeedsRefresh()) {
                requestOnline()
            }
            presenter.setVisible(true)
            checkNotificationPermission()
        }

    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        // Views are looked up by id from the binding root, so a subclass layout must contain these
        // ids or the fields stay null and their uses are skipped.
        parentLayout = mBinding.root.findViewById<LinearLayout>(R.id.parent_layout)
        refreshLayout = mBinding.root.findViewById<SwipeRefreshLayout>(R.id.sc_swipe_refresh_layout)
        val minFlagVelocity = 6000
        recyclerView = mBinding.root.findViewById<SwipeRecyclerView>(R.id.sc_recycler_view)
        // The fling speed is capped at 6000 unless SwitchDebugger.isFastVelocity is set.
        if (!SwitchDebugger.isFastVelocity) {
            recyclerView?.setMaxFlingVelocity(minFlagVelocity)
        }
        toolbarView = mBinding.root.findViewById<View>(R.id.toolbar_view)
        toolbarTitle = mBinding.root.findViewById<TextView>(R.id.toolbar_title)
        mEmptyView = mBinding.root.findViewById<EmptyView>(R.id.empty_view)
        toolbarRightView = mBinding.root.findViewById<View>(R.id.toolbar_right_view)
        toolbarIcon = mBinding.root.findViewById<ImageView>(R.id.toolbar_icon)
        toolbarBadge = mBinding.root.findViewById<RedDotView>(R.id.toolbar_badge)
        connectingIcon = mBinding.root.findViewById<ImageView>(R.id.im_connecting_iv)
        chargeIcon = mBinding.root.findViewById<SVGAImageView>(R.id.im_charge_iv)
        createGroupIcon = mBinding.root.findViewById<ImageView>(R.id.create_group_iv)
        statusNoticeView = mBinding.root.findViewById<IMStatusNoticeView>(R.id.im_status_notice_view)

        // The presenter is attached before the header and listeners exist; its callbacks check
        // each view for null.
        presenter.attachView(this);
        context?.let {
            headerView = MessageHeaderView(it)
            headerView?.mListener = object : MatchLoadListener {
                override fun onLoaded() {
                    presenter.loadNextMatchPage();
                }
            }
            // Adding this header makes headerCount at least 1, which getOperationPosition and
            // updateHeaderCount take into account.
            recyclerView?.addHeaderView(headerView);
            headerView?.setOnMessageListFilterChanged { filter ->
                presenter.changeFilter(filter)
            }
        }
        initListener()
    }

    /**
     * The permission check runs on a MoliveThreadUtils Normal thread, and only the dialog call
     * goes back through lifecycleScope.
     */
    fun checkNotificationPermission() {
        MoliveThreadUtils.execute(ThreadType.Normal) {
            if (!PermissionX.areNotificationsEnabled(AppContext.getContext())) {
                lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                    NotificationPermissionDialog.showIfNeeded(this@MessageBaseFragment.activity)
                }
            }
        }
    }

    override fun loadData() {
        BubbleManager.initBubbleList()
        initToolbarTitle()
        adapter.setEnableLoadMore(true);
        if (recyclerView != null) {
            // The swipe menu helpers are bound before the adapter is set, and item animations are
            // turned off.
            MessageSwipeMenuHelper.bindSwipeMenuCreator(recyclerView!!, adapter);
            MessageSwipeMenuHelper.bindMenuClickListener(recyclerView!!, adapter);
            recyclerView?.setLayoutManager(LinearLayoutManager(mContext));
            recyclerView?.setAdapter(adapter)
            recyclerView?.setItemAnimator(null)
            recyclerView?.setHasFixedSize(true)
        }

        mEmptyView?.assignTargetListView(recyclerView);

        if (refreshLayout != null) {
            refreshLayout?.setEnabled(true)
            refreshLayout?.setOnRefreshListener(presenter);
            // The listener removes itself on the first layout pass, so presenter.onRefresh runs
            // once, after the list has a size.
            refreshLayout?.getViewTreeObserver()?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    refreshLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    presenter.onRefresh()
                }

            })
        }
        // The stored NEW_MOMENT_DOT_KEY string is passed to the header; the header then reloads
        // the charge package and greet fold, and the group icon is updated from config.
        var headerTip = SPUtils.getInstance().getString(SPKeyConstants.NEW_MOMENT_DOT_KEY)
        setHeaderTip(headerTip);
        refreshHeader()
        updateCreateGroupIcon()
        GreetFoldManager.refresh()
    }

    fun getParentLayout(): LinearLayout? {
        return parentLayout
    }

    fun getSwipeRecyclerView(): SwipeRecyclerView? {
        return recyclerView
    }


    /**
     * The SVGA animation is stopped while chargeIcon is still set; after the presenter is
     * detached, pending status messages are dropped so deRequestOnline does not run for a
     * destroyed view.
     */
    override fun onDestroyView() {
        chargeIcon?.let {
            it.stopAnimCompletely()
        }
        super.onDestroyView()
        presenter.detachView()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Drops a pending status request on pause; onHiddenChanged and later list updates schedule a
     * new one.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    open fun setHeaderTip(tip: String?) {
        headerView?.updateFollowingMoment(tip)

    }

    /**
     * A null package or one with isShow false hides the icon and keeps the old gotoUrl. Otherwise
     * the image comes from svga if present, then gif, then icon.
     */
    fun showChargePackage(chargePackage: ChargePackage?) {
        if (chargePackage == null || !chargePackage.isShow) {
            chargeIcon?.visibility = View.GONE
            return;
        }
        gotoUrl = chargePackage.goto
        chargeIcon?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(chargePackage.svga)) {
            chargeIcon?.startSVGAAnim(chargePackage.svga,0);
        } else if (!TextUtils.isEmpty(chargePackage.gif)) {
            ImgLoadUtil.loadIntoViewNone(this@MessageBaseFragment, chargeIcon, chargePackage.gif)
        } else {
            ImgLoadUtil.loadIntoViewNone(this@MessageBaseFragment, chargeIcon, chargePackage.icon)
        }
    }

    fun updateCreateGroupIcon() {
        createGroupIcon?.visibility = if (ConfigUtil.isShowCreateGroup) View.VISIBLE else View.GONE
    }

    fun refreshHeader() {
        showChargePackage(IndexUtil.getUnlimitedChat())
        headerView?.refreshGreetFold()
    }

    /**
     * Reports the click with relationship "1" when the item's online status has the FRIEND
     * relationship type, otherwise "2"; for example, a friend with id "abc" is reported as ("1",
     * "1", "abc").
     */
    open fun reportMessageClick(chatId: String, item: QueryMessage) {

        var relationship = 0;
        val onlineStatus = item.onlineStatus
        if (onlineStatus?.relationship == Relationship.FRIEND.type) {
            relationship = 1;
        }
        MessageReport.instance.reportImListChat("1",
            if (relationship == 1) "1" else "2",
            chatId);
    }

    /**
     * The confirm button opens the button action only when it is not empty.
     */
    fun showCreateGroupDialog(checkCreateGroupData: CheckCreateGroupData?) {
        // Returns without showing a dialog when ActivityUtils.isActivityAlive(activity) is false.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val createGroupDialog = CreateGroupDialog()
        val title: String = UIUtil.getString(R.string.text_create_group_dialog_title);
        createGroupDialog.setTitleAndData(title, checkCreateGroupData)
        createGroupDialog.setListener(object : OnSingleConfirmListener {
            override fun onConfirm() {
                if(!TextUtils.isEmpty(checkCreateGroupData?.button?.action)){
                    GotoHelper.openGoto(activity, checkCreateGroupData?.button?.action);
                }
            }
        })
        createGroupDialog.show(activity)
    }

    /**
     * Copies each user's status from the map into the matching QueryMessage, skipping rows whose
     * itemType is 1. It then redraws the range from the last deRequestOnline with the
     * "refresh_online_status" payload; with range 0..4, five rows are notified from index 0.
     */
    override fun setOnlineStatus(onlineStatus: OnlineStatusBean?) {
        onlineStatus?.let {
            this.onlineStatus = onlineStatus
            for (feedData in adapter.data) {
                if (feedData.itemType == 1) {
                    continue
                } else {
                    val bean = feedData.`object` as? QueryMessage ?: return
                    val status: OnlineStatus? = it.list[bean.userId]
                    status?.let { bean.onlineStatus = it }
                }
            }

            val count = lastVisiblePosition - firstVisiblePosition + 1
            HJLOG.debug(TAG , "endPosition = $lastVisiblePosition, startPosition $firstVisiblePosition, count = $count")
            if (count >= 0) {
                adapter.notifyItemRangeChanged(firstVisiblePosition, count, "refresh_online_status");
            }
        }
    }

    /**
     * The dot is shown when either preference key exists, whatever its value, and is cleared only
     * when both keys are gone.
     */
    fun updateRedDot() {
        if (toolbarBadge != null) {
            if (SPUtils.getInstance().contains(SPKeyConstants.FRIEND_RED_DOT_KEY) || SPUtils.getInstance().contains(SPKeyConstants.FOLLOWER_RED_DOT_KEY)) {
                toolbarBadge?.showDot(1)
            } else {
                toolbarBadge?.showDot(0);
            }
        }
    }
}
