/*
 * Shows a recommended moments feed in one RecyclerView built from a merge adapter. It holds an
 * optional banner row, the following-moments entrance row, an optional social-entrance module row
 * and the paged moment list. MomentViewModel loads the data, and the LiveData observers registered
 * in initViewModel fill or remove those sections and drive the swipe spinner, footer and empty
 * view. Refreshes come from swipe, retry, a blocked user, a publish into an empty list and the
 * host's update callbacks; setUpdating is throttled by refreshIntervalMs. Before each refresh, on
 * load-more and when the app goes to background, the IDs of moments scrolled past are handed to
 * MomentRepository as seen. Replies typed in the reply input go through MomentCommentViewModel and
 * are added to or removed from the list when a CommentSucceedEvent arrives.
 */
package com.live.honey.module.feed.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.recyclerview.RecyclerViewMergeAdapter
import com.elmelin.hiui.util.lastCompletelyVisiblePosition
import com.elmelin.hiui.util.scrollToTopPosted
import com.elmelin.hiui.util.setMaxFlingVelocity
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.bean.event.ForegroundChangeEvent
import com.live.honey.bean.im.reddot.ImNewMoment
import com.live.honey.databinding.FragmentMomentRecommendListBinding
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.manager.InviteRoomRequestManager
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.MomentRepository
import com.live.honey.module.feed.adapter.FollowingMomentEntranceAdapter
import com.live.honey.module.feed.adapter.MomentListAdapter
import com.live.honey.module.feed.adapter.MomentModuleAdapter
import com.live.honey.module.feed.dialog.MomentPublishPostingDialog
import com.live.honey.module.feed.event.CommentSucceedEvent
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.feed.view.MomentListFooterView
import com.live.honey.module.feed.viewmodel.MomentCommentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModelFactory
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.wallet.adapter.BannerAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.ContactsUtils
import com.live.honey.util.SPKeyConstants
import com.live.honey.util.UIUtil
import com.live.honey.util.getTabBarHeight
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.view.EmptyView
import com.welvavik.core.starutil.NetUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/**
 * Implements the swipe refresh callback, the comment listener given to the list adapter and reply
 * input, and the host's update callbacks (setUpdating, onUpdateStart, onUpdateFinished,
 * onProgress).
 */
class MomentRecommendFragment : KtxLazyFragment<FragmentMomentRecommendListBinding>(FragmentMomentRecommendListBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener, MomentCommentListener, IUpdateAction {

    companion object {
        /**
         * Minimum gap in milliseconds that setUpdating(false) requires since the last refresh: 30
         * seconds when ContactsUtils.isEnabled() is true at class load, otherwise 3 minutes
         * (180,000 ms).
         */
        @JvmField
        val refreshIntervalMs = if (ContactsUtils.isEnabled()) 30_000 else 3 * 60_000
    }

    /**
     * Belongs to the fragment, not the view, so it outlives onDestroyView; initAdapter and the
     * observers therefore check containsAdapter before adding, which keeps sections from being
     * added twice when the view is recreated.
     */
    private val mergeAdapter: RecyclerViewMergeAdapter by lazy {
        RecyclerViewMergeAdapter()
    }
    private val momentListAdapter: MomentListAdapter by lazy {
        MomentListAdapter()
    }
    /**
     * Created on the first updateFooter call and reused after that.
     */
    private var footerView: MomentListFooterView? = null
    /**
     * Scoped to the host activity, as is commentViewModel below, so both outlive this fragment's
     * view and are shared with other fragments of that activity.
     */
    private val momentViewModel: MomentViewModel by activityViewModels {
        MomentViewModelFactory()
    }
    private val commentViewModel: MomentCommentViewModel by activityViewModels {
        MomentViewModelFactory()
    }
    /**
     * Shown while a comment is being published; set to null on every dismiss, so the next show
     * builds a new instance.
     */
    private var publishPostingDialog: MomentPublishPostingDialog? = null
    /**
     * elapsedRealtime of the last load or refresh, which setUpdating compares against
     * refreshIntervalMs.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Inserted at the top of the merged list only while bannerList has entries; constructed with
     * 110 dp converted to pixels.
     */
    val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter(UIUtil.dpToPx(110), false)
    }
    val entranceAdapter: FollowingMomentEntranceAdapter by lazy {
        FollowingMomentEntranceAdapter()
    }
    /**
     * Present in the merged list only while socialEntrance has a non-empty entranceList.
     */
    val moduleAdapter: MomentModuleAdapter by lazy {
        MomentModuleAdapter()
    }

    // 上一次加载更多的最后一个item位置
    private var loadMoreLastVisiblePosition = 0
    // 最后一个可见的item位置
    private var lastVisiblePosition = 0

    private var text: String? = ""

    override fun needSupportActionBar(): Boolean {
        return false
    }

    /**
     * Caps fling speed at 6000 unless the debug switch for fast velocity is on.
     */
    fun initRecyclerView() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        mBinding.momentListRv.layoutManager = LinearLayoutManager(context)
        if (!SwitchDebugger.isFastVelocity) {
            mBinding.momentListRv.setMaxFlingVelocity(6000)
        }
    }

    /**
     * First load: sets displayMode 6, which onReplyComment later passes to publishComment. It
     * shows the entrance with the stored red-dot key, stamps lastRefreshTime so setUpdating
     * throttles from now, and starts both requests with the spinner on. Unlike refreshMoments, it
     * neither collects seen IDs nor dispatches ImNewMoment.
     */
    override fun loadData() {
        momentListAdapter.displayMode = 6
        val redDotKey: String? = SPUtils.getInstance().getString(SPKeyConstants.NEW_MOMENT_DOT_KEY)
        updateEntranceData(redDotKey)
        lastRefreshTime = SystemClock.elapsedRealtime()
        mBinding.swipeRefreshLayout.isRefreshing = true
        momentViewModel.loadBannerAndSocialEntrance()
        momentViewModel.loadRecommendMoments()
    }

    /**
     * A forced update (true) always refreshes; a passive one is dropped while less than
     * refreshIntervalMs has passed. Example: with the 3-minute interval, a call 90,000 ms after
     * the last refresh returns early, and one at 200,000 ms refreshes with the spinner shown.
     */
    override fun setUpdating(isUpdating: Boolean) {
        if (!isUpdating) {
            // 计算上次刷新时间差
            val now = SystemClock.elapsedRealtime()
            if (now - lastRefreshTime < refreshIntervalMs) {
                return
            }
        }

        refreshMoments(true)
    }

    override fun onClickUser(simpleUser: User?) {
    }

    fun initRetryView() {
        mBinding.emptyView.assignTargetListView(mBinding.momentListRv)
        mBinding.emptyView.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
            override fun onRetryButtonClick() {
                onRefresh()
            }
        })
    }

    /**
     * Opens the keyboard on the reply input and records which moment, and optionally which
     * comment, the reply targets; the keyboard listener in initListener then makes the input
     * visible.
     */
    override fun clickComment(momentBean: MomentBean?, commentData: CommentData?) {
        mBinding.replyInputView.showKeyboard()
        mBinding.replyInputView.setReplyTarget(momentBean, commentData)
    }

    /**
     * The incoming value is applied directly as the status bar edge background color, and only
     * while the fragment is alive.
     */
    override fun onProgress(fraction: Int) {
        if (isAlive()) {
            statusBarEdgeView?.setBackgroundColor(fraction)
        }
    }

    override fun onUpdateStart() {
        refreshMoments(true)
    }

    /**
     * Clears both markers used by collectVisibleMomentIds, so the next collection starts from the
     * head of the list.
     */
    fun resetPositions() {
        loadMoreLastVisiblePosition = 0
        lastVisiblePosition = 0
    }

    override fun onUpdateFinished() {
    }

    /**
     * The entrance adapter holds exactly one item, the key itself (possibly null or empty), which
     * the click handler reads back as item 0. An empty or null key also removes both red-dot
     * preferences, so the dot stays cleared after a restart.
     */
    fun updateEntranceData(redDotKey: String?) {
        entranceAdapter.setNewData(listOf(redDotKey))
        if (TextUtils.isEmpty(redDotKey)) {
            SPUtils.getInstance().remove(SPKeyConstants.RED_DOT_KEY)
            SPUtils.getInstance().remove(SPKeyConstants.NEW_MOMENT_DOT_KEY)
        }
    }

    fun resetToolbarAlpha() {
        getToolbarContainer()?.alpha = 1f
        setToolbarTitleViewAlpha(1f)
        statusBarEdgeView?.alpha = 1f
    }


    /**
     * initAdapter runs before initViewModel, so the entrance and moment list sections are already
     * in mergeAdapter when observers insert the banner at index 0 or place the module before the
     * last section.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        momentViewModel.register()
        BaseEventSubscriber.register(this)
        mBinding.replyInputView.setCommentListener(this)
        initRecyclerView()
        initRetryView()
        initAdapter()
        initViewModel()
        initListener()
    }

    /**
     * Detaches listeners and the adapter from the views and undoes each registration made in
     * initOnCreateView and initListener, so the long-lived adapters and view model keep no
     * references to this view. The posting dialog is dismissed last.
     */
    override fun onDestroyView() {
        mBinding.momentListRv.clearOnScrollListeners()
        mBinding.momentListRv.clearOnChildAttachStateChangeListeners()
        mBinding.momentListRv.adapter = null
        mBinding.swipeRefreshLayout.setOnRefreshListener(null)
        mBinding.swipeRefreshLayout.setOnChildScrollUpCallback(null)
        momentViewModel.unRegister()
        BaseEventSubscriber.unregister(this)
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        momentListAdapter.commentListener = null
        super.onDestroyView()
        progressDialogDismiss()
    }

    /**
     * The posting dialog is dismissed for every result. Only an explicit showToast of false skips
     * the list update; null continues. Tags other than add_comment or delete_comment change
     * nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCommentSucceed(param: CommentSucceedEvent) {
        if (isAdded && isAlive()) {
            progressDialogDismiss()
            if (param.showToast == false) {
                return
            }
            if (param.tag == "add_comment") {
                momentListAdapter.addComment(param.commentData)
            } else if (param.tag == "delete_comment") {
                momentListAdapter.removeComment(param.commentData)
            }
        }
    }

    //app退至后台后上报已出现的moment数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventForegroundChange(event: ForegroundChangeEvent?) {
        // Only the move to background triggers a report; a null event or a return to foreground
        // does nothing. Unlike refreshMoments, this path also calls reportSeenIds to send the
        // accumulated set.
        if (event == null || event.isAppOnForeground) {
            return
        }
        val list = collectVisibleMomentIds()
        MomentRepository.addSeenIds(list)
        MomentRepository.reportSeenIds()
    }

    /**
     * Keeps InviteRoomRequestManager's moment timer running only while this fragment is shown;
     * hiding cancels the main timer with true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //startTimer
            InviteRoomRequestManager.startMomentTimer("onHiddenChanged")
        } else {
            //取消timer
            InviteRoomRequestManager.cancelMainTimer(true)
        }
    }

    /**
     * Reached from the swipe gesture, the empty view's retry button and publishedMoment when the
     * list is empty.
     */
    override fun onRefresh() {
        refreshMoments(false)
    }

    /**
     * isVisible keeps the timer from starting while the fragment is hidden; onHiddenChanged starts
     * it later when the fragment is shown.
     */
    override fun onStart() {
        super.onStart()
        if (isVisible) {
            //startTimer
            InviteRoomRequestManager.startMomentTimer("onStart")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }

    /**
     * Null or empty text is ignored. Otherwise the posting dialog stays up until a
     * CommentSucceedEvent or onDestroyView dismisses it. displayMode is the value set in loadData.
     */
    override fun onReplyComment(
        comment: String?,
        momentBean: MomentBean?,
        commentData: CommentData?,
    ) {
        if (TextUtils.isEmpty(comment)) {
            return
        }
        progressDialogShow()
        commentViewModel.publishComment(momentBean, commentData, comment, momentListAdapter.displayMode)
    }

    /**
     * Load-more fires cacheMomentIds, which marks the current tail and asks for more moments.
     * Sections are added only if absent, because mergeAdapter survives view recreation.
     */
    private fun initAdapter() {
        momentListAdapter.commentListener = this
        momentListAdapter.setEnableLoadMore(true)
        momentListAdapter.setLoadMoreView(SimpleLoadMoreView())
        momentListAdapter.setOnLoadMoreListener({
            cacheMomentIds()
        }, mBinding.momentListRv)

        if (!mergeAdapter.containsAdapter(entranceAdapter)) {
            mergeAdapter.addAdapter(entranceAdapter)
        }
        if (!mergeAdapter.containsAdapter(momentListAdapter)) {
            mergeAdapter.addAdapter(momentListAdapter)
        }

        mBinding.momentListRv.adapter = mergeAdapter
        // Item 0 is the red-dot key stored by updateEntranceData. A non-empty key means the dot
        // was shown, so the key is cleared and the report gets true.
        entranceAdapter.setOnItemChildClickListener { adapter, _, _ ->
            MomentListActivity.start(context, SimpleUser.getUid(), "following_moment")
            val entranceHasRedPoint: String? = adapter.getItem(0) as? String
            val empty = TextUtils.isEmpty(entranceHasRedPoint)

            if (!empty) {
                updateEntranceData("")
            }
            MomentReport.reportFollowMoment(!empty, 2)
        }
    }

    /**
     * Stamps lastRefreshTime for setUpdating's throttle and stores the IDs scrolled past since the
     * last mark as seen before the list is replaced. It then reloads the banner, social entrance
     * and recommendations, and dispatches an ImNewMoment of type 8 with an empty image URL through
     * NotifyDispatcher.
     */
    fun refreshMoments(showRefreshView: Boolean) {
        lastRefreshTime = SystemClock.elapsedRealtime()
        mBinding.swipeRefreshLayout.isRefreshing = showRefreshView
        val list = collectVisibleMomentIds()
        MomentRepository.addSeenIds(list)
        momentViewModel.loadBannerAndSocialEntrance()
        momentViewModel.loadRecommendMoments()
        val bean = ImNewMoment()
        bean.type = 8
        bean.imgUrl = ""
        NotifyDispatcher.dispatchObject(bean)
    }

    /**
     * lastVisiblePosition holds the furthest fully visible merged-list position recorded by the
     * scroll listener; if none was recorded, it is read now. It is reduced by one before being
     * used as an index into momentListAdapter's data. The range starts at
     * loadMoreLastVisiblePosition, which cacheMomentIds sets. Both markers are reset on every
     * return.
     */
    fun collectVisibleMomentIds(): List<String>? {
        if (lastVisiblePosition <= 0) {
            lastVisiblePosition = mBinding.momentListRv.lastCompletelyVisiblePosition
        }
        lastVisiblePosition--
        val totalCount = momentListAdapter.getData().size
        HJLOG.e(TAG, "size = $totalCount, endPosition = $lastVisiblePosition, loadMoreLastVisiblePosition = $loadMoreLastVisiblePosition")
        // Example: with the marker at 0 and a furthest position of 5, the index is 4. With 20
        // moments (last index 19), the slice 0..4 returns five IDs. With only 4 moments (last
        // index 3), the else branch drops nothing and returns all four. Moments without an ID
        // yield empty strings. If the index is not past the marker, null is returned.
        if (lastVisiblePosition > loadMoreLastVisiblePosition) {
            //滑动加载更多的情况 两点之间的部分
            if (lastVisiblePosition < momentListAdapter.getData().lastIndex) {
                val readListOne = momentListAdapter.getData()
                    .slice(loadMoreLastVisiblePosition..lastVisiblePosition)
                    .map { moment ->
                        moment?.moment?.momentId ?: ""
                    }
                HJLOG.e(TAG, "readListOne = $readListOne")
                resetPositions()
                return readListOne
            } else {
                //滑动加载到列表最底部的情况
                val readListTwo =
                    momentListAdapter.getData().drop(loadMoreLastVisiblePosition).map { moment ->
                        moment?.moment?.momentId ?: ""
                    }
                HJLOG.e(TAG, "readListTwo = $readListTwo")
                resetPositions()
                return readListTwo
            }
        } else {
            resetPositions()
            return null
        }
    }

    /**
     * Dismisses only a dialog that is both showing and added; the reference is cleared in every
     * case.
     */
    private fun progressDialogDismiss() {
        if (publishPostingDialog?.isShowing() == true) {
            if (publishPostingDialog?.isAdded == true) {
                publishPostingDialog?.dismiss()
            }
        }
        publishPostingDialog = null
    }

    /**
     * Reuses the existing dialog and shows it only when it is not already showing, so a second
     * call while it is up does not show it again.
     */
    private fun progressDialogShow() {
        if (publishPostingDialog == null) {
            publishPostingDialog = MomentPublishPostingDialog()
        }
        if (publishPostingDialog?.isShowing() == false) {
            publishPostingDialog?.show(parentFragmentManager, "MomentPublishPostingDialog")
        }
    }

    private fun initListener() {
        activity?.let { hostActivity ->
            KeyboardUtils.registerSoftInputChangedListener(hostActivity) { height ->
                if (!isAlive()) {
                    return@registerSoftInputChangedListener
                }
                // A keyboard height of 0 hides the reply input. Otherwise the input is shown and
                // lifted by the keyboard height minus the tab bar height; for example, an 800 px
                // keyboard and a 150 px tab bar give a 650 px bottom margin.
                mBinding.replyInputView.visibility = if (height == 0) View.GONE else View.VISIBLE
                val params = mBinding.replyInputView.layoutParams as? RelativeLayout.LayoutParams
                params?.bottomMargin = height - getTabBarHeight()
                mBinding.replyInputView.layoutParams = params
            }
        }

        ViewRecycledHelper.addOnScrollListener(this@MomentRecommendFragment, mBinding.momentListRv)
        mBinding.momentListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastCompletelyVisiblePosition = mBinding.momentListRv.lastCompletelyVisiblePosition
                // Each time scrolling stops, the recorded position can only grow, so scrolling
                // back up keeps the deepest point reached for collectVisibleMomentIds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastCompletelyVisiblePosition >= lastVisiblePosition) {
                    lastVisiblePosition = lastCompletelyVisiblePosition
                }
            }
        })
    }

    private fun initViewModel() {
        momentViewModel.likeStatus.observe(viewLifecycleOwner, Observer<Pair<String?, Boolean>> { result ->
            momentListAdapter.updateLikeState(result.first, result.second)
        })

        // Both load-state observers stop the spinner for every value. Value 1 completes the
        // current load-more, value 4 ends paging and adds the footer, and other values do nothing
        // more.
        momentViewModel.loadState.observe(viewLifecycleOwner, Observer {
            mBinding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                1 -> {
                    momentListAdapter.loadMoreComplete()
                }
                4 -> {
                    momentListAdapter.loadMoreEnd(true)
                    updateFooter()
                }
            }
        })

        // sourceType is kept as a running moment count. This observer subtracts one per deleted
        // moment, publishedMoment adds one, and recommendMoments sets it to or increases it by the
        // batch size.
        momentViewModel.deletedMoment.observe(viewLifecycleOwner, Observer {
            momentListAdapter.removeMoment(it?.momentId)
            momentListAdapter.sourceType = momentListAdapter.sourceType-1
            updateFooter()
            showEmptyOrNetworkState()
            onListEmpty()
            MomentReport.reportActionTypeScene(
                "status_moment_deletesuccess",
                it?.type,
                null
            )
        })

        momentViewModel.publishedMoment.observe(viewLifecycleOwner, Observer { moment ->
            moment?.also {
                // An empty list is fully reloaded instead of receiving one inserted item.
                if (momentListAdapter.isEmpty()) {
                    onRefresh()
                } else {
                    momentListAdapter.addData(0, it)
                    momentListAdapter.sourceType = momentListAdapter.sourceType+1
                    onListEmpty()
                }
                showEmptyOrNetworkState()
            }
        })

        // The whole banner list becomes a single item of bannerAdapter, so all banners render in
        // one row at the top. Every banner in it is reported as shown each time the list is
        // emitted. An empty or null list removes the row.
        momentViewModel.bannerList.observe(viewLifecycleOwner, Observer { list ->
            if (!CommonUtil.isNullOrEmpty(list)) {
                if (!mergeAdapter.containsAdapter(bannerAdapter)) {
                    mergeAdapter.insertAdapter(0, bannerAdapter)
                }

                bannerAdapter.setNewData(listOf(list))
                list?.forEach { b ->
                    MomentReport.reportBanner("show_momentbanner", b.bannerId)
                }
            } else if (mergeAdapter.containsAdapter(bannerAdapter)) {
                mergeAdapter.removeAdapter(bannerAdapter)
            }
        })

        momentViewModel.recommendLoadState.observe(viewLifecycleOwner, Observer {
            mBinding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                1 -> {
                    momentListAdapter.loadMoreComplete()
                }
                4 -> {
                    momentListAdapter.loadMoreEnd(true)
                    updateFooter()
                }
            }
        })

        // A first value of true replaces the list; anything else appends. Example: a replace of 10
        // sets sourceType to 10, and an appended page of 10 then raises it to 20. A null list only
        // refreshes the empty state. enableFlag takes recommendHasNext on each emission.
        momentViewModel.recommendMoments.observe(viewLifecycleOwner, Observer {
            val list = it.second ?: run {
                showEmptyOrNetworkState()
                return@Observer
            }
            momentListAdapter.enableFlag = momentViewModel.recommendHasNext
            if (it.first == true) {
                momentListAdapter.sourceType = list.size
                momentListAdapter.setNewData(list)
                mBinding.momentListRv.scrollToTopPosted()
                showEmptyOrNetworkState()
            } else {
                momentListAdapter.sourceType = momentListAdapter.sourceType + list.size
                momentListAdapter.addData(list)
            }

            if (list.isEmpty()) {
                onListEmpty()
            }
        })

        // Any emission triggers a full refresh without forcing the spinner on.
        momentViewModel.blockedRemoteId.observe(viewLifecycleOwner, Observer {
            refreshMoments(false)
        })

        momentViewModel.socialEntrance.observe(viewLifecycleOwner, Observer {
            val moduleData = it?.takeIf {
                !it.entranceList.isNullOrEmpty()
            }

            if (moduleData != null) {
                if (!mergeAdapter.containsAdapter(moduleAdapter)) {
                    // The module goes before the last section, which is the moment list. Example:
                    // with banner, entrance and list present, the count is 3 and the module goes
                    // to index 2. With only entrance and list, it goes to index 1. Counts of 1 or
                    // 0 clamp to index 0.
                    val startIndex = mergeAdapter.getAdapterCount() - 1
                    mergeAdapter.insertAdapter(if (startIndex > 0) startIndex else 0, moduleAdapter)
                }
                // As with the banner, the whole entrance list becomes a single item of
                // moduleAdapter.
                moduleAdapter.setNewData(listOf(moduleData.entranceList))
            } else if (mergeAdapter.containsAdapter(moduleAdapter)) {
                mergeAdapter.removeAdapter(moduleAdapter)
            }
        })
    }

    /**
     * Reports an empty-feed event whenever there are no moments. It then shows the no-network view
     * with a retry button when offline, or the plain empty view otherwise. Any data hides the
     * empty view.
     */
    private fun showEmptyOrNetworkState() {
        if (momentListAdapter.getData().isEmpty()) {
            reportFollowingEmpty()
            if (!NetUtils.isNetworkConnected()) {
                mBinding.emptyView.showContent(
                    getString(R.string.text_no_network_title),
                    getString(R.string.text_no_network_desc),
                    getString(R.string.text_retry),
                    R.drawable.ic_no_network, false, true
                )
                return
            }
            mBinding.emptyView.showContent(
                null,
                UIUtil.getString(R.string.no_content),
                null,
                R.drawable.ic_empty,
                false,
                false
            )
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
    }

    /**
     * Opens the create screen and reports the release entry, both with the value 4.
     */
    private fun openCreateMoment() {
        MomentCreateActivity.start(context, 4)
        MomentReport.reportReleaseEntry(4)
    }

    private fun initToolbar() {
        setToolbarTitle(UIUtil.getString(R.string.title_moment))
        setToolbarTitleSize(22f)
        setToolbarBackgroundColor(Color.WHITE)
        setToolbarTitleColor(UIUtil.getColor(R.color.color_161822))
        resetToolbarAlpha()
        getToolbar()?.let {
            // The touch listener always returns true, so the toolbar receives clicks only through
            // performClick on a single tap; a double tap scrolls the list to the top.
            it.setOnTouchListener(GestureDetectorCompat(it.context, object :
                GestureDetector.SimpleOnGestureListener() {

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    it.performClick()
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    mBinding.momentListRv.scrollToTopPosted()
                    return true
                }
            }).let { gestureDetectorCompat ->
                View.OnTouchListener { view, ev ->
                    gestureDetectorCompat.onTouchEvent(ev)
                    true
                }
            })
        }
        // Adds the post action. Only its click does anything, which is to open the create screen.
        getToolbarEndActionView()?.also { actionView ->
            val text = UIUtil.getString(R.string.text_moment_post)
            val colorList: ColorStateList =
                UIUtil.getColorStateList(R.color.text_color_selector_publish)
            actionView.addAction(
                ToolbarAction.ImageTextAction(
                    "moment_create", R.drawable.bg_red_radius27,
                    R.drawable.icon_24_pt_post_camera, text,
                    tintList = colorList
                )
            ).setActionListener(object : ToolbarActionListener {
                override fun onActionViewInflated(
                    actionView: ToolbarActionView,
                    targetView: View,
                    toolbarAction: ToolbarAction,
                ) {
                    if (toolbarAction.actionType == "moment_create") {
                    }
                }

                override fun onActionViewClicked(
                    actionView: ToolbarActionView,
                    targetView: View,
                    toolbarAction: ToolbarAction,
                ) {
                    if (toolbarAction.actionType == "moment_create") {
                        openCreateMoment()
                    }
                }
            })
            actionView.refresh()
        }
    }

    /**
     * The footer is added once when moments exist and removed when none remain; its text is set
     * each time.
     */
    private fun updateFooter() {
        context?.let {
            if (footerView == null) {
                footerView = MomentListFooterView(it)
            }
            if (momentListAdapter.data.isNotEmpty()) {
                if (momentListAdapter.footerLayoutCount == 0) {
                    momentListAdapter.addFooterView(footerView)
                }
            } else if (momentListAdapter.footerLayoutCount > 0) {
                momentListAdapter.removeFooterView(footerView)
            }
            updateFooterText()
        }
    }

    private fun updateFooterText() {
        footerView?.setViewText(UIUtil.getString(R.string.text_no_more_moments))
    }

    private fun onListEmpty() {
    }

    /**
     * Marks every moment of the last recommendMoments batch as seen. It then records the adapter's
     * last index as the start of the next collectVisibleMomentIds range and calls
     * loadRecommendMoments(false) to load more.
     */
    private fun cacheMomentIds() {
        val list = momentViewModel.recommendMoments.value?.second?.map { moment -> moment?.moment?.momentId ?: "" }
        MomentRepository.addSeenIds(list)
        val lastIndex = momentListAdapter.data.lastIndex
        loadMoreLastVisiblePosition = lastIndex
        momentViewModel.loadRecommendMoments(false)
    }

    private fun reportFollowingEmpty() {
        MomentReport.send("show_followingmoment_empty")
    }

}
