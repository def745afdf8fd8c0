/*
 * Shows one moment and its comment thread in a single RecyclerView, with the moment adapter first,
 * the comment adapter after it, and a "comments" title adapter inserted between them when needed.
 * Loading starts in onRefresh, which asks momentViewModel for the moment; onMomentLoaded then asks
 * commentViewModel for the comments, and the results come back through the LiveData observers
 * registered in initViewModel. Replies are published through commentViewModel, and their outcome
 * returns as an EventBus CommentSucceedEvent that updates both adapters. The emptyStateShown flag
 * links the page-level empty view to the comment header logic: once the empty page is shown,
 * updateEmptyState keeps the header removed until the next refresh. Setup in initOnCreateView is
 * undone in onDestroyView.
 */
package com.live.honey.module.feed.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.recyclerview.RecyclerViewMergeAdapter
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.CommentData
import com.live.honey.bean.Moment
import com.live.honey.bean.MomentBean
import com.live.honey.bean.User
import com.live.honey.databinding.ActivityMomentDetailBinding
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.adapter.MomentCommentListAdapter
import com.live.honey.module.feed.adapter.MomentListAdapter
import com.live.honey.module.feed.adapter.TextAdapter
import com.live.honey.module.feed.dialog.MomentPublishPostingDialog
import com.live.honey.module.feed.event.CommentSucceedEvent
import com.live.honey.module.feed.listener.MomentCommentListener
import com.live.honey.module.feed.view.MomentListFooterView
import com.live.honey.module.feed.viewmodel.MomentCommentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModel
import com.live.honey.module.feed.viewmodel.MomentViewModelFactory
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.starutil.NetUtils
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.loadmore.SimpleLoadMoreView

/**
 * The fragment is its own pull-to-refresh listener and comment listener: both adapters and the
 * input view call back into it for profile clicks, comment clicks and reply submissions.
 */
class MomentDetailFragment : KtxLazyFragment<ActivityMomentDetailBinding>(ActivityMomentDetailBinding::inflate), SwipeRefreshLayout.OnRefreshListener, MomentCommentListener {

    /**
     * Filled from the "moment_id" argument; if there are no arguments it stays null and is passed
     * to the view models as null.
     */
    var momentId: String? = null
    var source: Int? = null
    var serverSource: Int? = 0
    private var footerView: MomentListFooterView? = null
    /**
     * Ensures the click_moment_detail report is sent once per fragment instance, even when
     * pull-to-refresh loads the moment again.
     */
    private var firstClickReport: Boolean = true
    /**
     * Created on demand in progressDialogShow and set back to null on dismiss, so each publish
     * gets a new dialog.
     */
    private var publishPostingDialog: MomentPublishPostingDialog? = null
    private var emptyView: EmptyView? = null
    var momentBean: MomentBean? = null

    /**
     * Set by showEmptyState when no moment is displayed and reset by onRefresh; while it is true,
     * updateEmptyState removes the comment header.
     */
    var emptyStateShown = false
    /**
     * Copied from commentViewModel.hasNext after each comment batch arrives.
     */
    var hasMoreComments: Boolean? = false

    /**
     * The adapters are lazy, so they are created on first use in initView and initAdapter and then
     * kept for the fragment's lifetime.
     */
    private val mergeAdapter by lazy { createMergeAdapter() }
    val momentListAdapter by lazy { createMomentListAdapter() }
    val textAdapter by lazy { createTextAdapter() }
    val commentListAdapter by lazy { createCommentListAdapter() }
    /**
     * Both view models are scoped to the host activity, so they outlive this fragment's view and
     * are shared with anything else in the same activity that uses them.
     */
    private val momentViewModel: MomentViewModel by activityViewModels { createMomentViewModelFactory() }
    val commentViewModel: MomentCommentViewModel by activityViewModels { createCommentViewModelFactory() }

    fun progressDialogShow() {
        if (publishPostingDialog == null) {
            publishPostingDialog = MomentPublishPostingDialog()
        }
        // The isShowing check keeps repeated replies from stacking a second dialog on top of the
        // first.
        if (publishPostingDialog?.isShowing != true) {
            publishPostingDialog?.show(parentFragmentManager, "MomentPublishPostingDialog")
        }
    }

    fun progressDialogDismiss() {
        // Dismisses only a dialog that is both showing and attached; the reference is cleared in
        // every case.
        if (publishPostingDialog?.isShowing == true) {
            if (publishPostingDialog?.isAdded == true) {
                publishPostingDialog?.dismiss()
            }
        }
        publishPostingDialog = null
    }

    /**
     * Undoes initOnCreateView: the view model and event registrations are removed, and the adapter
     * listeners are cleared so the adapters stop calling into this fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        momentViewModel.unRegister()
        BaseEventSubscriber.unregister(this)
        momentListAdapter.commentListener = null
        commentListAdapter.commentListener = null
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        progressDialogDismiss()
    }

    /**
     * Order matters: arguments are read before anything uses momentId, initView gives the
     * RecyclerView its adapter before initAdapter attaches load-more to it, and the observers are
     * added last so their callbacks find the adapters configured.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        val bundle = this.arguments
        if (bundle != null) {
            this.momentId = bundle.getString("moment_id")
            // getInt returns 0 when a key is missing, matching the defaults that newInstance
            // writes.
            this.source = bundle.getInt("source", 0)
            this.serverSource = bundle.getInt("server_source", 0)
        }
        BaseEventSubscriber.register(this)
        initView()
        initAdapter()
        initViewModel()
        activity?.let {
            // The comment input bar is shown or hidden along with the soft keyboard.
            KeyboardUtils.registerSoftInputChangedListener(it) { visible -> onKeyboardVisibilityChanged(visible) }
            SystemUiDelegate.applyInsetsSynced(mBinding.detailCommentInputView)
        }
    }

    /**
     * Adds the list to the views padded for the navigation bar; because initView sets
     * clipToPadding to false, the rows can still scroll under that padding.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration =
        super.getSystemUiConfiguration().apply {
            paddingNavigationBarWindowInsetsViews.add(mBinding.momentDetailRv)
        }

    /**
     * The merge order is fixed here: moment at index 0 and comments at index 1. updateEmptyState
     * relies on this when it inserts the title at index 1. Load-more is attached only to the
     * comment adapter.
     */
    fun initAdapter() {
        momentListAdapter.displayMode = 4
        mergeAdapter.addAdapter(momentListAdapter)
        mergeAdapter.addAdapter(commentListAdapter)
        momentListAdapter.commentListener = this
        commentListAdapter.commentListener = this
        commentListAdapter.setEnableLoadMore(true)
        commentListAdapter.setLoadMoreView(SimpleLoadMoreView())
        commentListAdapter.setOnLoadMoreListener(
            { loadMoreComments() },
            mBinding.momentDetailRv
        )
    }

    private fun initViewModel() {
        momentViewModel.register()
        momentViewModel.momentDetail.observe(viewLifecycleOwner) { onMomentLoaded(it) }
        momentViewModel.likeStatus.observe(viewLifecycleOwner) { onMomentLikeChanged(it) }
        momentViewModel.deletedMoment.observe(viewLifecycleOwner) { onMomentDeleted(it) }
        commentViewModel.commentList.observe(viewLifecycleOwner) { onCommentsLoaded(it) }
        commentViewModel.loadState.observe(viewLifecycleOwner) { onLoadStateChanged(it) }
    }

    private fun initView() {
        context?.let {
            // This empty view belongs to the comment adapter and carries the "comments not
            // visible" message. It is separate from mBinding.emptyView, which covers the whole
            // page.
            emptyView = EmptyView(it, null, 0)
        }
        val lp: ViewGroup.LayoutParams? = emptyView?.layoutParams
        lp?.height = UIUtil.dpToPx(300)
        emptyView?.let { emptyView ->
            emptyView.layoutParams=lp
        }
        emptyView?.showEmptyMessageWithOffset(
            R.string.text_comment_unvisible,
            R.drawable.icon_24_pt_moment_comment_unvisible,
            false
        )
        emptyView?.setEmptyDescColor(UIUtil.getColor(R.color.color_dee0e4))

        commentListAdapter.setEmptyView(emptyView)
        // Hidden at first; updateEmptyState reveals it only when the moment's comments are
        // disabled.
        commentListAdapter.emptyView?.visibility=View.GONE

        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        mBinding.emptyView.assignTargetListView(mBinding.momentDetailRv)
        mBinding.momentDetailRv.apply {
            clipToPadding = false
            layoutManager = SCLinearLayoutManager(this@MomentDetailFragment.context)
            adapter = mergeAdapter
            val animator = itemAnimator
            if (animator != null) {
                // A zero change duration with change animations turned off makes in-place updates,
                // such as like toggles, redraw without a cross-fade.
                animator.changeDuration = 0L
                if (animator is DefaultItemAnimator) {
                    animator.supportsChangeAnimations = false
                }
                if (animator is SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }
            }
        }
        mBinding.detailCommentInputView.setCommentListener(this)
    }

    /**
     * The first load goes through the same path as pull-to-refresh.
     */
    override fun loadData() {
        onRefresh()
    }

    override fun onClickUser(user: User?) {
        OtherProfileJumpHelper.jumpToProfile(activity, user?.uid)
    }

    override fun clickComment(moment: MomentBean?, comment: CommentData?) {
        // The keyboard listener makes the input bar visible when the keyboard opens, so the reply
        // target is set on a bar that is about to show.
        mBinding.detailCommentInputView.showKeyboard()
        mBinding.detailCommentInputView.setReplyTarget(moment, comment)
    }

    override fun onReplyComment(text: String?, moment: MomentBean?, comment: CommentData?) {
        // TextUtils.isEmpty also returns true for null, so text cannot be null at the text!!
        // below.
        if (TextUtils.isEmpty(text)) {
            return
        }
        // The dialog stays up until onEventCommentSucceed dismisses it.
        progressDialogShow()
        commentViewModel.publishComment(moment, comment, text!!, 4)
    }

    override fun needSupportActionBar(): Boolean = true

    override fun onRefresh() {
        // Clearing the flag lets the comment header come back if the moment now loads.
        emptyStateShown = false
        mBinding.swipeRefreshLayout.isRefreshing = true
        momentViewModel.loadMomentDetail(momentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_detail_moment_post))
    }

    private fun createMergeAdapter(): RecyclerViewMergeAdapter = RecyclerViewMergeAdapter()

    private fun createMomentListAdapter(): MomentListAdapter = MomentListAdapter()

    private fun createTextAdapter(): TextAdapter = TextAdapter()

    private fun createCommentListAdapter(): MomentCommentListAdapter = MomentCommentListAdapter()

    private fun createMomentViewModelFactory(): MomentViewModelFactory = MomentViewModelFactory()

    private fun createCommentViewModelFactory(): MomentViewModelFactory = MomentViewModelFactory()

    fun hideCommentHeader() {
        mergeAdapter.removeAdapter(textAdapter)
        commentListAdapter.getEmptyView()?.setVisibility(View.GONE)
    }

    /**
     * Runs on the main thread. The progress dialog is dismissed for every event, but when
     * showToast is false the lists are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCommentSucceed(event: CommentSucceedEvent) {
        if (!isAlive()) return
        progressDialogDismiss()
        if (event.showToast == false) return
        when (event.tag) {
            "add_comment" -> {
                // The moment row is updated for every added comment, even when the comment list
                // below it is not.
                momentListAdapter.addComment(event.commentData)
                event.commentData?.let {
                    // When hasNext is false, every page is already in the adapter, so the new
                    // comment is appended at the end; if the list is empty, the first page is
                    // reloaded instead. When more pages remain (hasNext true or null), the new
                    // comment is not added to the list.
                    if (commentViewModel.hasNext == false) {
                        if (commentListAdapter.getData().size > 0) {
                            commentListAdapter.appendComment(it)
                        } else {
                            commentViewModel.loadComments(momentId)
                        }
                    }
                }
            }

            "delete_comment" -> {
                // A deletion is applied to both the comment list and the moment row.
                commentListAdapter.removeComment(event.commentData?.commentId)
                momentListAdapter.removeComment(event.commentData)
            }
        }
        updateEmptyState()
    }

    // Inserts the comments title below the moment when there are comments, otherwise removes it
    fun updateEmptyState() {
        val noComment = commentListAdapter.getCommentCount() == 0
        val commentsEnable = momentBean?.comments?.enable
        if (!noComment && !emptyStateShown) {
            // Only an explicit false reveals the comment empty view; a null enable flag leaves it
            // hidden.
            if (commentsEnable == false) {
                commentListAdapter.emptyView?.visibility = View.VISIBLE
            }
            // The count check and the contains check prevent duplicate inserts. With [moment,
            // comments] and 3 comments, the title is inserted at index 1, giving [moment, title,
            // comments].
            if (mergeAdapter.getAdapterCount() > 0 && !mergeAdapter.containsAdapter(textAdapter)) {
                mergeAdapter.insertAdapter(1, textAdapter)
                textAdapter.setNewData(arrayListOf(UIUtil.getString(R.string.text_comments)))
            }
        } else {
            hideCommentHeader()
        }
    }

    private fun onKeyboardVisibilityChanged(isVisible: Int) {
        if (!isAlive()) return
        // 0 means the keyboard is hidden; any other value counts as visible.
        if (isVisible == 0) {
            mBinding.detailCommentInputView.visibility = View.GONE
        } else {
            mBinding.detailCommentInputView.visibility = View.VISIBLE
        }
    }

    private fun onMomentLoaded(moment: MomentBean?) {
        // Comments are requested on every result, including a null moment, and the refresh spinner
        // stops here.
        commentViewModel.loadComments(momentId)
        mBinding.swipeRefreshLayout.isRefreshing = false
        // A null result keeps whatever moment was shown before; showEmptyState only acts if the
        // moment adapter is empty, for example when the very first load returns null.
        if (moment != null) {
            if (firstClickReport) {
                MomentReport.reportAction(
                    "click_moment_detail",
                    moment.moment?.type,
                    serverSource,
                    source?.toString()
                )
                firstClickReport = false
            }
            momentBean = moment
            commentListAdapter.moment = moment
            momentListAdapter.setNewData(arrayListOf(moment))
        }
        showEmptyState()
    }

    /**
     * The pair holds the moment id and its new liked flag.
     */
    private fun onMomentLikeChanged(result: Pair<String?, Boolean>) {
        momentListAdapter.updateLikeState(result.first, result.second)
    }

    private fun onMomentDeleted(moment: Moment?) {
        // Clears the comments and the header. If removing the moment leaves its adapter empty,
        // showEmptyState then shows the empty page.
        momentListAdapter.removeMoment(moment?.momentId)
        commentListAdapter.clear()
        hideCommentHeader()
        showEmptyState()
        MomentReport.reportActionTypeScene("status_moment_deletesuccess", moment?.type, null)
    }

    private fun showEmptyState() {
        // Does nothing while a moment is displayed. Otherwise it sets emptyStateShown, which stops
        // updateEmptyState from adding the header back.
        if (!this.momentListAdapter.getData().isEmpty()) return
        emptyStateShown = true
        // Without a network connection, the page shows the offline text with a retry label;
        // otherwise it shows the plain no-content message.
        if (!NetUtils.isNetworkConnected()) {
            mBinding.emptyView.showContent(
                getString(R.string.text_no_network_title),
                getString(R.string.text_no_network_desc),
                getString(R.string.text_retry),
                R.drawable.ic_no_network,
                false,
                true
            )
        } else {
            mBinding.emptyView.showContent(
                null,
                UIUtil.getString(R.string.no_content),
                null,
                R.drawable.ic_empty,
                false,
                false
            )
        }
        MomentReport.send("show_momentdetail_empty")
    }

    private fun onCommentsLoaded(comments: Pair<Boolean?, List<CommentData>?>) {
        // An empty or null list changes no data and only re-checks the header.
        val commentList = comments.second?.takeIf { it.isNotEmpty() }
        if (commentList != null) {
            // A true first value replaces the list and updates the header. A false or null value
            // appends instead: with 20 comments loaded, getLastCommentIndex gives the old last
            // position, the next page is added, and that old row's divider is refreshed. The
            // append path does not call updateEmptyState.
            if (comments.first == true) {
                this.commentListAdapter.setNewData(comments.second!!)
                updateEmptyState()
            } else {
                val startPosition: Int =
                    this.commentListAdapter.getLastCommentIndex()
                this.commentListAdapter.addData(comments.second!!)
                this.commentListAdapter.refreshDividerAt(startPosition)
            }
        } else {
            updateEmptyState()
        }
        hasMoreComments = commentViewModel.hasNext
    }

    private fun updateFooter() {
        // The footer is built once and reused.
        if (footerView == null) {
            context?.let {
                footerView = MomentListFooterView(it)
            }
        }
        footerView?.setViewText(UIUtil.getString(R.string.text_comments_no_more))
        // The footer count check keeps a single "no more comments" footer: it is added when
        // comments exist and removed when the list is empty.
        if (commentListAdapter.getData().isNotEmpty()) {
            if (commentListAdapter.getFooterLayoutCount() == 0) {
                commentListAdapter.addFooterView(footerView)
            }
        } else if (commentListAdapter.getFooterLayoutCount() > 0) {
            commentListAdapter.removeFooterView(footerView)
        }
    }

    private fun onLoadStateChanged(state: Int?) {
        // Every state stops the refresh spinner. 1 completes the current load-more, 4 ends
        // load-more and shows the no-more footer, and other values change nothing else.
        mBinding.swipeRefreshLayout.isRefreshing = false
        if (state != null) {
            if (state == 1) {
                commentListAdapter.loadMoreComplete()
            } else if (state == 4) {
                commentListAdapter.loadMoreEnd(true)
                updateFooter()
            }
        }
    }

    fun loadMoreComments() {
        // Results arrive through commentList and, when the pair's first value is not true,
        // onCommentsLoaded appends them.
        this.commentViewModel.loadComments(this.momentId, false)
    }

    companion object {
        /**
         * Null source and serverSource are stored as 0, the same defaults initOnCreateView uses
         * when reading them.
         */
        fun newInstance(momentId: String?, source: Int?, serverSource: Int?): MomentDetailFragment {
            val fragment = MomentDetailFragment()
            val args = Bundle()
            args.putString("moment_id", momentId)
            args.putInt("source", source ?: 0)
            args.putInt("server_source", serverSource ?: 0)
            fragment.arguments = args
            return fragment
        }
    }
}
