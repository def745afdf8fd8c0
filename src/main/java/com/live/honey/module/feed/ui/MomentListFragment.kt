/*
 * Base fragment for a scrolling feed of moments, shown in a RecyclerView through a merge adapter,
 * with pull-to-refresh, load-more paging, an inline comment box and a toolbar that changes look
 * with scroll position. Subclasses supply the toolbar options, the scroll threshold, the extra
 * sub-views and the actual loading. initOnCreateView builds the adapter, then the view-model
 * observers, then the listeners; onViewCreated sets up the toolbar; onDestroyView undoes those
 * registrations. Activity-scoped view models push like, load, delete and publish updates into
 * momentAdapter, while comment results arrive as CommentSucceedEvent on the event bus.
 */
package com.live.honey.module.feed.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.recyclerview.RecyclerViewMergeAdapter
import com.elmelin.hiui.util.setMaxFlingVelocity
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.bean.CommentData
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.FragmentMomentListBinding
import com.live.honey.debugger.SwitchDebugger
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.adapter.MomentListAdapter
import com.live.honey.module.feed.dialog.MomentPublishPostingDialog
import com.live.honey.module.feed.event.CommentSucceedEvent
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.feed.view.MomentListFooterView
import com.live.honey.module.feed.viewmodel.MomentCommentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModelFactory
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.view.EmptyView
import com.welvavik.core.starutil.NetUtils
import com.blankj.utilcode.util.KeyboardUtils
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/**
 * Acts as its own pull-to-refresh listener and as the comment listener for both the adapter and
 * the comment input view.
 */
abstract class MomentListFragment : KtxLazyFragment<FragmentMomentListBinding>(FragmentMomentListBinding::inflate), SwipeRefreshLayout.OnRefreshListener, MomentCommentListener {

    /**
     * Both adapters are fragment fields, not view fields, so they outlive a destroyed view and are
     * reused when the view is rebuilt.
     */
    protected val mergeAdapterLazy: Lazy<RecyclerViewMergeAdapter> = lazy { createMergeAdapter() }
    val mergeAdapter: RecyclerViewMergeAdapter
        get() = mergeAdapterLazy.value

    val momentAdapterLazy = lazy { createMomentAdapter() }
    val momentAdapter: MomentListAdapter
        get() = momentAdapterLazy.value

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity; the factory is used only when the model is first created.
     */
    private val momentViewModelLazy: Lazy<MomentViewModel> = activityViewModels { createMomentViewModelFactory() }
    val momentViewModel: MomentViewModel
        get() = momentViewModelLazy.value
    private val commentViewModelLazy: Lazy<MomentCommentViewModel> = activityViewModels { createCommentViewModelFactory() }
    private val commentViewModel: MomentCommentViewModel
        get() = commentViewModelLazy.value

    /**
     * darkStateUnset forces the first setDarkMode call to apply even when it asks for false, which
     * matches darkState's default.
     */
    private var darkState = false
    private var darkStateUnset = true
    /**
     * Created on the first updateFooter call and reused after that, so add and remove always refer
     * to the same view.
     */
    private var footerView: MomentListFooterView? = null

    /**
     * Shown while a reply is being published and dismissed by the comment result event or by
     * onDestroyView.
     */
    private var postingDialog: MomentPublishPostingDialog? = null

    private fun createCommentViewModelFactory(): ViewModelProvider.Factory {
        return MomentViewModelFactory()
    }

    private fun createMergeAdapter(): RecyclerViewMergeAdapter {
        return RecyclerViewMergeAdapter()
    }

    private fun createMomentAdapter(): MomentListAdapter {
        return MomentListAdapter()
    }

    private fun createMomentViewModelFactory(): ViewModelProvider.Factory {
        return MomentViewModelFactory()
    }

    /**
     * Does nothing unless the host activity is a KtxBaseActivity.
     */
    private fun applyActivityDark(dark: Boolean) {
        val activity = activity
        if (activity != null && activity is KtxBaseActivity<*>) {
            activity.isDark = dark
        }
    }

    /**
     * Matches the camera action in both toolbar callbacks below.
     */
    protected val createActionKey = "moment_create"

    /**
     * Stays null until the toolbar inflates the camera action, so setDarkMode skips the icon swap
     * until then.
     */
    private var cameraIcon: ImageView? = null

    abstract val isStartDark: Boolean

    open val isPersonalMode: Boolean
        get() = false

    abstract val isNavigationIconEnabled: Boolean
    abstract fun supportsCreateAction(): Boolean
    abstract fun initSubViews()
    abstract fun loadMoreMoments()

    /**
     * 据此确定滑到多少时顶部背景变色
     */
    abstract val scrollThreshold: Int

    /**
     * The footer is removed when there are no moments and the list is not in personal mode;
     * otherwise it is added, once. For example, a personal list with no moments keeps the footer,
     * and updateFooterText gives it the personal empty tips.
     */
    private fun updateFooter() {
        val context = context ?: return
        if (footerView == null) {
            footerView = MomentListFooterView(context)
        }
        // footers holds the adapter's moment data, not footer views.
        val footers = momentAdapter.data
        if (footers.isEmpty() && !isPersonalMode) {
            if (momentAdapter.footerLayoutCount > 0) {
                momentAdapter.removeFooterView(footerView)
            }
        } else {
            // The footerLayoutCount check keeps the footer from being added twice.
            if (momentAdapter.footerLayoutCount == 0) {
                momentAdapter.addFooterView(footerView)
            }
        }
        updateFooterText()
    }

    /**
     * initSubViews runs before momentAdapter is appended, so any adapter it adds to mergeAdapter
     * comes ahead of the moments.
     */
    private fun initAdapter() {
        momentAdapter.commentListener = this
        momentAdapter.setEnableLoadMore(true)
        momentAdapter.setLoadMoreView(SimpleLoadMoreView())
        momentAdapter.setOnLoadMoreListener({ loadMoreMoments() }, mBinding.momentListRv)
        initSubViews()
        // On a rebuilt view the merge adapter already holds momentAdapter, and this check avoids
        // adding it a second time.
        if (!mergeAdapter.containsAdapter(momentAdapter)) {
            mergeAdapter.addAdapter(momentAdapter)
        }
        ViewRecycledHelper.addOnScrollListener(this, mBinding.momentListRv)
        // Assigned last, after every adapter has been added to the merge adapter.
        mBinding.momentListRv.adapter = mergeAdapter
    }

    /**
     * Dismisses only a dialog that is showing and attached, but always drops the reference, so the
     * next show builds a new dialog.
     */
    private fun progressDialogDismiss() {
        if (postingDialog != null && postingDialog!!.isShowing) {
            if (postingDialog!!.isAdded) {
                postingDialog!!.dismiss()
            }
        }
        postingDialog = null
    }

    /**
     * Reuses the existing dialog if there is one and shows it only when it is not already showing.
     */
    private fun progressDialogShow() {
        if (postingDialog == null) {
            postingDialog = MomentPublishPostingDialog()
        }
        if (postingDialog != null && !postingDialog!!.isShowing) {
            postingDialog!!.show(parentFragmentManager, "MomentPublishPostingDialog")
        }
    }

    /**
     * A keyboard height of 0 means the soft keyboard is hidden, so the comment box hides with it.
     * The alive check matters because the listener is tied to the activity and can fire after this
     * view is gone.
     */
    private fun updateCommentVisibility(keyboardHeight: Int) {
        if (!isAlive()) return
        if (keyboardHeight == 0) {
            mBinding.commentInputView.visibility = View.GONE
        } else {
            mBinding.commentInputView.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the keyboard, which in turn makes the input visible, and records the moment and the
     * optional comment being replied to.
     */
    override fun clickComment(momentBean: MomentBean?, commentData: CommentData?) {
        mBinding.commentInputView.showKeyboard()
        mBinding.commentInputView.setReplyTarget(momentBean, commentData)
    }

    override fun onClickUser(user: User?) {
    }

    /**
     * Pads the list by the navigation-bar inset; clipToPadding = false lets items scroll into that
     * padding.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        configuration.paddingNavigationBarWindowInsetsViews.add(mBinding.momentListRv)
        return configuration
    }

    override fun needSupportActionBar(): Boolean {
        return true
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        initAdapter()
        initViewModel()
        BaseEventSubscriber.register(this)
        mBinding.commentInputView.setCommentListener(this)
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        context?.let { mBinding.momentListRv.layoutManager = LinearLayoutManager(it) }
        // Caps fling speed at 6000 unless the debug fast-velocity switch is on.
        if (!SwitchDebugger.isFastVelocity) {
            mBinding.momentListRv.setMaxFlingVelocity(6000)
        }
        mBinding.emptyView.assignTargetListView(mBinding.momentListRv)
        mBinding.momentListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example with scrollThreshold 200: an offset of 250 makes the toolbar opaque and
                // calls setDarkMode(false), while 150 makes it transparent and calls
                // setDarkMode(true). This runs on every scroll event, and setDarkMode returns
                // early when nothing changes.
                if (abs(mBinding.momentListRv.computeVerticalScrollOffset()) > scrollThreshold) {
                    applyToolbarState(true)
                    setDarkMode(false)
                } else {
                    applyToolbarState(false)
                    setDarkMode(true)
                }
            }
        })
        mBinding.momentListRv.clipToPadding = false
        mBinding.emptyView.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
            override fun onRetryButtonClick() {
                onRefresh()
            }

        })
        val activity = activity
        if (activity != null) {
            // Registered on the activity and unregistered through its window in onDestroyView.
            KeyboardUtils.registerSoftInputChangedListener(activity) { keyboardHeight: Int ->
                updateCommentVisibility(keyboardHeight)
            }
            SystemUiDelegate.applyBottomInsets(mBinding.commentInputView)
        }
    }

    /**
     * register() pairs with unRegister() in onDestroyView, and the observers use
     * viewLifecycleOwner, so they are dropped with the view.
     */
    open fun initViewModel() {
        momentViewModel.register()
        momentViewModel.likeStatus.observe(viewLifecycleOwner) { input: Pair<String?, Boolean> ->
            momentAdapter.updateLikeState(input.first, input.second)
        }
        momentViewModel.loadState.observe(viewLifecycleOwner) { loadInfo: Int? ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            // Code 1 finishes the current load-more page, and code 4 ends load-more and refreshes
            // the footer; any other code only stops the spinner.
            when (loadInfo) {
                1 -> {
                    momentAdapter.loadMoreComplete()
                }

                4 -> {
                    momentAdapter.loadMoreEnd(true)
                    updateFooter()
                }

                else -> {
                }
            }
        }
        // moment may be null, and then removeMoment gets a null id and the report gets a null
        // type. sourceType goes down by one for each deletion here and up by one for each insert
        // on publish.
        momentViewModel.deletedMoment.observe(viewLifecycleOwner) { moment ->
            momentAdapter.removeMoment(moment?.momentId)
            momentAdapter.sourceType--
            updateFooter()
            updateEmptyView()
            onDataChanged()
            MomentReport.reportActionTypeScene("status_moment_deletesuccess", moment?.type, null)
        }
        momentViewModel.publishedMoment.observe(viewLifecycleOwner) { moment ->
            moment?.let {
                // When the list is empty it is reloaded through onRefresh instead of inserting the
                // moment, because inserting into an empty list would leave the empty view as it
                // was.
                if (momentAdapter.isEmpty) {
                    onRefresh()
                } else {
                    // New moments go to index 0, the top of the list.
                    momentAdapter.addData(0, it)
                    momentAdapter.sourceType++
                    onDataChanged()
                }
                updateEmptyView()
            }
        }
    }


    /**
     * Returns early when the state is unchanged. The status bar gets a light appearance exactly
     * when dark is false, and the back and camera icons switch with the state. Called right after
     * applyToolbarState on scroll, this status-bar call replaces the one made there, but only when
     * the state changes.
     */
    fun setDarkMode(dark: Boolean) {
        if (darkState == dark && !darkStateUnset) return
        darkState = dark
        darkStateUnset = false
        val activity = activity
        if (activity is KtxBaseActivity<*>) {
            activity.isDark = dark

        }
        mSystemUiDelegate?.setStatusBarLightAppearance(!dark)
        setToolBarNavigationIcon(if (darkState) R.drawable.icon_back_dark else R.drawable.icon_back_light)
        cameraIcon?.setImageResource(if (darkState) R.drawable.icon_24_pt_post_camera_white else R.drawable.icon_24_pt_post_camera_black)
    }

    /**
     * Empty here; subclasses load their data through onRefresh and loadMoreMoments.
     */
    override fun loadData() {
    }

    /**
     * Listeners and the adapter are detached before super tears the view down. Clearing the
     * adapter releases the old RecyclerView from the merge adapter, which lives on in the
     * fragment.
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
        momentAdapter.commentListener = null
        super.onDestroyView()
        progressDialogDismiss()
    }

    /**
     * Delivered on the main thread, and ignored once the fragment is detached or its view is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCommentSucceed(commentSucceedEvent: CommentSucceedEvent) {
        if (isAdded && isAlive()) {
            // The posting dialog closes for every result, whatever its tag or showToast value.
            progressDialogDismiss()
            // A null showToast counts as true; the adapter is updated only when it is not
            // explicitly false.
            if (commentSucceedEvent.showToast != false) {
                when (commentSucceedEvent.tag) {
                    "add_comment" -> {
                        momentAdapter.addComment(commentSucceedEvent.commentData)
                    }

                    "delete_comment" -> {
                        momentAdapter.removeComment(commentSucceedEvent.commentData)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Empty here. The retry button and the publish-into-empty-list path both call it, so
     * subclasses must override it to reload.
     */
    override fun onRefresh() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Reapplies the spinner's current start and end offsets with scaling turned off.
        mBinding.swipeRefreshLayout.setProgressViewOffset(false, mBinding.swipeRefreshLayout.getProgressViewStartOffset(), mBinding.swipeRefreshLayout.getProgressViewEndOffset())
    }

    override fun onReplyComment(replyContent: String?, momentBean: MomentBean?, commentData: CommentData?) {
        // Null or empty replies are dropped before any dialog is shown.
        if (TextUtils.isEmpty(replyContent)) {
            return
        }
        progressDialogShow()
        // The adapter's displayMode is passed with the request; the result comes back as a
        // CommentSucceedEvent.
        commentViewModel.publishComment(momentBean, commentData, replyContent, momentAdapter.displayMode)
    }

    /**
     * With no moments, it calls the onEmptyData hook, then shows the no-network view with a retry
     * button when offline, or the generic empty view when online and not in personal mode. In
     * personal mode the empty view is left as it is, and the footer tips show instead.
     */
    open fun updateEmptyView() {
        if (momentAdapter.data.isEmpty()) {
            onEmptyData()
            if (!NetUtils.isNetworkConnected()) {
                mBinding.emptyView?.showContent(
                    getString(R.string.text_no_network_title),
                    getString(R.string.text_no_network_desc),
                    getString(R.string.text_retry),
                    R.drawable.ic_no_network, false, true
                )
            } else if (!isPersonalMode) {
                mBinding.emptyView?.showContent(
                    null,
                    UIUtil.getString(R.string.no_content),
                    null,
                    R.drawable.ic_empty, false, false
                )
            }
        } else {
            mBinding.emptyView.visibility = View.GONE
        }
    }

    /**
     * The camera action starts with the white icon, which setDarkMode later swaps. The toolbar
     * starts white but fully transparent through applyToolbarState, and setDarkMode(true) always
     * takes effect here as the first call.
     */
    open fun setupToolbar() {
        if (supportsCreateAction()) {
            getToolbarEndActionView()?.apply {
                addAction(ToolbarAction.ImageAction(createActionKey, R.drawable.icon_24_pt_post_camera_white))
                    .setActionListener(object : ToolbarActionListener {
                        override fun onActionViewClicked(actionView: ToolbarActionView, targetView: View, toolbarAction: ToolbarAction) {
                            when (toolbarAction.actionType) {
                                createActionKey -> openCreateMoment()
                            }
                        }

                        override fun onActionViewInflated(actionView: ToolbarActionView, targetView: View, toolbarAction: ToolbarAction) {
                            when (toolbarAction.actionType) {
                                createActionKey -> cameraIcon = actionView.findImageView(targetView)
                            }
                        }
                    })
                refresh()
            }
        }
        enableToolBarNavigationIcon(isNavigationIconEnabled)
        setToolbarBackgroundColor(Color.WHITE)
        statusBarEdgeView?.setBackgroundColor(Color.WHITE)
        statusBarEdgeView?.alpha = 0f
        applyToolbarState(isStartDark)
        setDarkMode(true)
    }

    open fun onEmptyData() {}
    fun onDataChanged() {}

    fun openCreateMoment() {
        MomentCreateActivity.start(context, 1)
        MomentReport.reportReleaseEntry(1)
    }

    /**
     * true makes the toolbar background, the title and the status-bar edge fully opaque; false
     * makes them fully transparent. The activity's dark flag follows the same value.
     */
    fun applyToolbarState(dark: Boolean) {
        if (dark) {
            setToolbarBackgroundAlpha(1f)
            getToolbarTitleView()?.alpha = 1f
            statusBarEdgeView?.alpha = 1f
            applyActivityDark(true)
        } else {
            setToolbarBackgroundAlpha(0f)
            getToolbarTitleView()?.alpha = 0f
            statusBarEdgeView?.alpha = 0f
            applyActivityDark(false)
        }
        mSystemUiDelegate?.setStatusBarLightAppearance(isDark)
    }

    var targetMomentId: String? = ""

    /**
     * Personal mode with no moments shows the personal empty tips; every other case shows the
     * no-more-moments text.
     */
    fun updateFooterText() {
        if (isPersonalMode && momentAdapter.data.isEmpty()) {
            footerView?.setViewText(UIUtil.getString(R.string.text_personal_empty_tips))
        } else {
            footerView?.setViewText(UIUtil.getString(R.string.text_no_more_moments))
        }
    }
}
