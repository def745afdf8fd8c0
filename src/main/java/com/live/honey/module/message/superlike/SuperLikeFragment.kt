/*
 * Shows super-like cards in a two-column grid that can be refreshed and paged, where each card can
 * be swiped away or tapped to open that user's profile. A presenter feeds pages into the adapter
 * through showData. An activity-scoped view model pushes item removals and user removals, which
 * the fragment applies to the adapter before checking for an empty list. A swipe reaches the
 * adapter's listener, which stores the card, maps the action to a like type, reports it and sends
 * it to MatchRepository. The presenter is attached in loadData and detached in onDestroyView, and
 * the view model subscription is started in initOnCreateView and stopped in onDestroy.
 */
package com.live.honey.module.message.superlike

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elmelin.hiui.HJLOG
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.base.BaseRVFragment
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.bean.SuperLikeBean
import com.live.honey.module.match.report.MatchReport
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.me.ui.OtherPersonalActivity
import com.live.honey.module.me.ui.ProfileParams
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class SuperLikeFragment : BaseRVFragment(), SuperLikeView {

    /**
     * A popup that is already showing is dismissed first. The popup is created once, anchored to
     * the toolbar view from the first tap, and that same instance is shown on every later tap.
     */
    private fun togglePopup(view: View) {
        mPopup?.let {
            if (it.isShowPopup) {
                it.dismiss()
            }
        }
        if (mPopup == null) {
            mPopup = SuperLikePopup(view.context, view)
        }
        mPopup?.show()
    }

    private val mAdapter by lazy {
        SuperLikeAdapter()
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_super_like
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The span count of two matches the position % 2 column logic in SpacingItemDecoration, so
        // changing one needs the other changed too.
        return GridLayoutManager(context, 2)
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        val callback = SwipeDragCallback(mAdapter)
        dragCallback = callback
        // ItemTouchHelper handles the card gestures through SwipeDragCallback, which wraps the
        // same adapter that the grid displays.
        ItemTouchHelper(callback).attachToRecyclerView(mRecyclerView)
        mRecyclerView.addItemDecoration(SpacingItemDecoration())
        // Observers are registered here, before viewModel.onSubscriber() runs at the end of this
        // method.
        initViewModel()
        mAdapter.setOnSuperLikeListener(object : SuperLikeAdapter.OnSuperLikeListener {
            override fun onItemRemoved(
                position: Int,
                friendBean: SuperLikeBean,
                action: String?,
                from: Int?,
            ) {
                // This must be set before the handler runs, because handleSuperLikeAction takes
                // the uid from selectedBean and not from its friendBean argument.
                selectedBean = friendBean
                handleSuperLikeAction(position, friendBean, action, from)
            }

            override fun onScrollChanged(dragging: Boolean) {
                // Pull-to-refresh is turned off while a card is dragged, so the drag gesture is
                // not taken as a refresh, and turned back on when dragging ends.
                mSwipeRefreshLayout?.isEnabled = !dragging
            }
        })
        // The host toolbar's right icon becomes a delete button that opens the popup. Outside a
        // ContainerToolbarActivity the lookup yields null and this step is skipped.
        getToolbarSvgaView()?.also { view ->
            with(view) {
                setImageResource(R.mipmap.icon_delete)
                visibility = View.VISIBLE
                setOnClickListener { togglePopup(view) }
            }
        }
        viewModel.onSubscriber()
    }

    override fun onResume() {
        super.onResume()
        MatchReport.reportAction("show_superlike_list", 3)
    }

    private fun initViewModel() {
        // After a user removal, the empty message appears only when the adapter's data is non-null
        // and holds zero items.
        viewModel.getUserRemovedData().observe(viewLifecycleOwner) {
            it?.let {
                val size = mAdapter.data?.size
                if (size != null && size == 0) {
                    showEmpty(UIUtil.getString(R.string.empty_no_superlike))
                }
            }
        }
        // Single removals go straight to the adapter, and the empty check is left to the
        // user-removed observer above.
        viewModel.getItemRemovedData().observe(viewLifecycleOwner) { removedData ->
            removedData?.let { mAdapter.removeUserItem(it) }
        }
    }

    override fun loadData() {
        super.loadData()
        mPresenter.attachView(this)
        mPresenter.start()
        // Opens the tapped card's user profile with the follow button hidden, the menu shown and
        // the source set to "superLike". A position with no item is ignored.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            val uid = item.user?.uid
            val config = ProfileParams()
                .setFollowButtonVisible(false)
                .setMenuButtonVisible(true)
                .setProfileSrc("superLike")
            OtherPersonalActivity.start(mContext, uid, config)
        }
    }

    override fun doRefresh() {
        mPresenter?.doRefresh()
    }

    override fun doLoadMore() {
        mPresenter?.doLoadMore()
    }

    override fun onRetry() {
        mPresenter?.onRetry()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onUnSubscriber()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    override fun provideLoadingView(): EmptyView {
        return getInflateEmptyView()
    }

    override fun getListAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    /**
     * When clearAndAdd is true the list is replaced, so an empty page shows the empty message.
     * Otherwise a non-null page is appended and a null page changes nothing, and in both cases the
     * empty view follows the adapter's resulting state.
     */
    override fun showData(resList: MutableList<SuperLikeBean>?, clearAndAdd: Boolean) {
        if (clearAndAdd) {
            mAdapter.setNewData(resList)
        } else {
            resList?.let {
                mAdapter.addData(it)
            }
        }
        if (mAdapter.isEmpty()) {
            showEmpty(UIUtil.getString(R.string.empty_no_superlike))
        } else {
            hideEmptyView()
        }
    }

    override fun scrollToTop() {
        mRecyclerView?.scrollToPosition(0)
    }

    /*空布局*/
    override fun showEmpty(emptyInfo: String) {
        getInflateEmptyView().run {
            showEmptyContent(null, emptyInfo, null, R.mipmap.message_match_empty_icon, true)
        }
    }

    private fun getToolbarSvgaView(): SVGAImageView? {
        val hostActivity = activity as? ContainerToolbarActivity
        return hostActivity?.mBinding?.toolbar?.toolbarRightIv
    }

    private fun handleSuperLikeAction(
        position: Int,
        friendBean: SuperLikeBean?,
        action: String?,
        from: Int?,
    ) {
        HJLOG.d(TAG, "position:$position, action:$action, friendBean:$friendBean")
        // Any action other than like or dislike keeps type 0, for which refreshUserLike sends
        // nothing and no tracking event is reported.
        var type = 0
        // For example, a SECONDARY swipe with from = 3 calls reportClickCard(2, 2, 3, 0) and sends
        // type 2.
        when (action) {
            SuperLikeAction.PRIMARY -> {
                type = 1
                reportAction(1, from)
            }

            SuperLikeAction.SECONDARY -> {
                type = 2
                reportAction(2, from)
            }
        }
        // A null from is sent as 0.
        MatchRepository.refreshUserLike(selectedBean?.user?.uid, type, from ?: 0)
    }

    private fun reportAction(eventId: Int, from: Int?) {
        MatchReport.reportClickCard(eventId, 2, from, 0)
    }

    inner class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Even positions fall in the left column. Position 5 gives column 1, with 4dp left and
            // 8dp right, so the two inner margins add up to the same 8dp as each outer edge.
            val column = position % 2

            if (column == 0) {
                outRect.left = UIUtil.dp2px(8F)
                outRect.right = UIUtil.dp2px(4F)
            } else {
                outRect.left = UIUtil.dp2px(4F)
                outRect.right = UIUtil.dp2px(8F)
            }

            outRect.top = UIUtil.dp2px(4F)
            outRect.bottom = UIUtil.dp2px(4F)
        }
    }

    /**
     * This view model is scoped to the host activity, so it outlives this fragment's view and is
     * shared with anything else that uses that activity's view model store.
     */
    private val viewModel by activityViewModels<SuperLikeViewModel>()
    private val mPresenter by lazy {
        SuperLikePresenter()
    }
    private var dragCallback: SwipeDragCallback? = null
    private var selectedBean: SuperLikeBean? = null
    private var mPopup: SuperLikePopup? = null
}
