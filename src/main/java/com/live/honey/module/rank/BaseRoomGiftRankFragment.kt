/*
 * Shows a gift ranking of rooms: a header view for the top entries, a paged list for the rest, and
 * a separate row for the current user's own rank entry. Each refresh or load-more sends two
 * requests at once, one for that row and one for a page of the list starting at nextOffset. The
 * loading flag is cleared only by the list callbacks, so no new round starts while a page is in
 * flight. isFirstPageLoaded decides whether a page replaces the header and list or is appended.
 * Subclasses supply the binding and type, and subtype comes from the "subtype" argument.
 */
package com.live.honey.module.rank

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tortaria.svgaplayer.view.SVGAImageView
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.Rank
import com.live.honey.bean.RoomRank
import com.live.honey.bean.UserRank
import com.live.honey.live.LiveReport
import com.live.honey.module.rank.adapter.RoomGiftRankAdapter
import com.live.honey.module.rank.api.RankInfoRequest
import com.live.honey.module.rank.api.RankListRequest
import com.live.honey.module.rank.view.RankRoomGiftHeaderView
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.glide.SvgaLoaderCallback
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

abstract class BaseRoomGiftRankFragment<V : ViewBinding> (
    bindingBlock: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> V
) : KtxBaseRVFragment<V>  (bindingBlock) {
    /**
     * Rank category sent with both requests and with click reports; it is also read when the
     * adapter and header are first built.
     */
    abstract val type: Int

    /**
     * Views are looked up by id in initOnCreateView and stay null until then; later code uses them
     * with !!, so the layout must contain every id.
     */
    var itemParentView: ViewGroup? = null
    var rankView: TextView? = null
    var roomCoverView: ImageView? = null
    var roomCoverBorderView: SVGAImageView? = null
    var nameView: TextView? = null
    var countView: TextView? = null
    var bottomDescView: TextView? = null
    /**
     * Not taken from the layout: it is created together with the adapter, and only if a context
     * exists at that moment.
     */
    var headerView: RankRoomGiftHeaderView? = null
    var backgroundView: View? = null
    private var  roomGiftAdapter: RoomGiftRankAdapter? = null

    /**
     * Offset sent with the next list request; refresh resets it to 0, and each successful response
     * replaces it (0 when the body is null).
     */
    var nextOffset: Int = 0
    /**
     * Guards against overlapping rounds; set by refresh and load-more, cleared in both list
     * callbacks.
     */
    var loading: Boolean = false

    private var userRank: UserRank? = null
    /**
     * Stays false until a page with a non-null list arrives; afterwards pages are appended and
     * list errors become load-more failures instead of a full error screen.
     */
    var isFirstPageLoaded: Boolean = false
    var subtype: Int = 0

    /**
     * Copied from the last list response; while false, doLoadMore does nothing until a refresh
     * sets it true again.
     */
    var isHasNext : Boolean = true

    /**
     * Must run after the binding is inflated, because setupClickListener uses itemParentView with
     * !!.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()

        itemParentView = mBinding.root.findViewById(R.id.item_parent_view)
        rankView = mBinding.root.findViewById(R.id.rank_view)
        roomCoverView = mBinding.root.findViewById(R.id.room_cover_iv)
        roomCoverBorderView = mBinding.root.findViewById(R.id.room_cover_border_iv)
        bottomDescView = mBinding.root.findViewById(R.id.bottom_desc_view)
        nameView = mBinding.root.findViewById(R.id.name_view)
        countView = mBinding.root.findViewById(R.id.count_view)
        backgroundView = mBinding.root.findViewById(R.id.background_view)
        setupClickListener()
    }

    /**
     * A tap opens the action of whatever user rank is stored at tap time; before any response
     * arrives it does nothing.
     */
    private fun setupClickListener() {
        itemParentView!!.setOnClickListener {
            userRank?.let {
                GotoHelper.openGoto(context, it.info.action)
                LiveReport.reportClickRanking(type, subtype, "0")

            }
        }
    }

    /**
     * Waits for the header's first layout pass, then uses its measured height as the background's
     * top margin (a 600 px header gives a 600 px margin). The listener removes itself, so each
     * call applies the margin once; the cast requires the background's layout params to be
     * FrameLayout ones.
     */
    private fun alignBackgroundBelowHeader() {
        headerView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                headerView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val params = backgroundView!!.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, headerView!!.measuredHeight, 0, 0)
                backgroundView!!.layoutParams = params
            }
        })
    }

    /**
     * A missing rank, missing info or empty info id hides the row; otherwise cover, optional
     * border animation, optional bottom text, title, gems and rank are filled.
     */
    private fun showUserInfo() {
        userRank?.let {
            if (it?.info == null || TextUtils.isEmpty(it?.info?.id)) {
                itemParentView!!.visibility = View.GONE
            } else {
                itemParentView!!.visibility = View.VISIBLE
                RoomImageLoader.cover(mContext, roomCoverView, it.info.cover, UIUtil.dpToPx(5))

                if (!TextUtils.isEmpty(it.info.roomCoverBorder)) {
                    roomCoverBorderView!!.visibility = View.VISIBLE
                    roomCoverBorderView!!.startSVGAAnimWithListener(it.info.roomCoverBorder, 0, object : SvgaLoaderCallback() {
                        override val scene: String get() {
                            return "room.coverFrame"
                        }
                    })
                } else {
                    roomCoverBorderView!!.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(it.info.bottomDesc)) {
                    bottomDescView!!.visibility = View.VISIBLE
                    bottomDescView!!.text = it.info.bottomDesc
                } else {
                    bottomDescView!!.visibility = View.GONE
                }
                nameView!!.text = it.info.title
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                countView!!.text = String.format(Locale.ENGLISH, "%d", it.info.gems)

                // Caps the shown rank: 150 is shown through text_num_more with 99, while 42 is
                // shown as "42".
                if (it.info.rank > 99) {
                    rankView!!.text = getString(R.string.text_num_more, 99)
                } else {
                    rankView!!.text = String.format(Locale.ENGLISH, "%d", it.info.rank)
                }
            }
        } ?: run {
            itemParentView!!.visibility = View.GONE
        }
    }

    /**
     * Load-more also re-requests the user row, so that row is refreshed with every page.
     */
    override fun doLoadMore() {
        if (!loading && isHasNext) {
            loading = true
            requestUserRank(type, subtype)
            requestRankList(type, subtype, nextOffset)
        }
    }

    /**
     * Paging state is reset before the requests so the response takes the first-page path; a
     * refresh arriving while loading is true is dropped.
     */
    override fun doRefresh() {
        if (!loading) {
            loading = true

            isFirstPageLoaded = false
            nextOffset = 0
            isHasNext = true

            requestUserRank(type, subtype)
            requestRankList(type, subtype, nextOffset)

        }
    }

    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onRetry() {

    }

    /**
     * Built once on first access. If context is null then, the adapter is kept without a header,
     * and no header is added on later accesses because the adapter is no longer null.
     */
    override val adapter: BaseQuickAdapter<Rank, BaseViewHolder> get() {
        if (roomGiftAdapter == null) {
            roomGiftAdapter = RoomGiftRankAdapter()
            roomGiftAdapter?.setEnableLoadMore(true)
            context?.let {
                headerView = RankRoomGiftHeaderView(it)
                headerView?.setReportInfo(type, subtype)

                roomGiftAdapter?.addHeaderView(headerView, 0)
            }
        }
        return roomGiftAdapter as RoomGiftRankAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before super.onCreateView so subtype is set before view setup and any request;
        // arguments must be present.
        subtype = arguments!!.getInt("subtype")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The header is created here rather than by the layout, so it is released before the view
        // hierarchy goes away.
        headerView?.release()
        super.onDestroyView()
    }

    fun getUserRank(): UserRank? {
        return userRank
    }

    fun setUserRank(userRank: UserRank?) {
        this.userRank = userRank
    }

    /**
     * Opens the tapped row's action only when it is non-empty, reporting the click with the same
     * values as the user row.
     */
    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onListItemClick(adapter, view, position)
        roomGiftAdapter?.let {
            val rank: Rank = it.getItem(position) as Rank
            rank?.let {
                if (!TextUtils.isEmpty(rank.action)) {
                    GotoHelper.openGoto(mContext, rank.action)
                    LiveReport.reportClickRanking(type, subtype, "0")

                }
            }
        }
    }

    /**
     * Does not touch loading; a failure stores null, which hides the user row. The isAlive check
     * skips all view work once the fragment is gone.
     */
    fun requestUserRank(type: Int, subtype: Int) {
        val request = RankInfoRequest(type, subtype, null)
         request?.holdBy(this)?.execute(object : RequestCallback<UserRank?>() {
            override fun onSuccess(code: Int, rank: UserRank?) {
                super.onSuccess(code, rank)
                if (isAlive()) {
                    setUserRank(rank)
                    showUserInfo()
                }
            }
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                if (isAlive()) {
                    setUserRank(null)
                    showUserInfo()
                }
            }
        })
    }

    /**
     * showLoading here is matched by hideLoading in both callbacks.
     */
    fun requestRankList(type: Int, subtype: Int, start: Int) {
        showLoading()
        val request = RankListRequest(type, subtype, null, start)
        request?.holdBy(this)?.execute(object : RequestCallback<RoomRank?>() {
            override fun onSuccess(code: Int, rank: RoomRank?) {
                super.onSuccess(code, rank)
                if (isAlive()) {
                    this@BaseRoomGiftRankFragment.loading = false
                    // The server decides whether more pages exist. The next load-more starts at
                    // the offset it returns. A null body is a last page with no list, which
                    // showRankList shows as empty.
                    this@BaseRoomGiftRankFragment.isHasNext = rank?.isHasNext == true
                    this@BaseRoomGiftRankFragment.nextOffset = rank?.nextOffset ?: 0
                    closeRefresh()
                    hideLoading()
                    this@BaseRoomGiftRankFragment.hideEmptyView()
                    showRankList(rank)
                    // loadMoreComplete lets the adapter ask for another page; loadMoreEnd(true)
                    // marks the list as finished.
                    if (rank?.isHasNext == true) {
                        adapter.loadMoreComplete()
                    } else {
                        adapter.loadMoreEnd(true)
                    }
                }
            }
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                // Cleared before the isAlive check, so the flag is reset even when the view is
                // gone.
                this@BaseRoomGiftRankFragment.loading = false
                if (!isAlive()) {
                    return
                }
                closeRefresh()
                hideLoading()
                // -1002: no network connection
                if (code == -1002) {
                    showEmptyView(getString(R.string.text_no_network_title),
                        getString(R.string.text_no_network_desc),
                        getString(R.string.text_retry),
                        R.drawable.ic_no_network, true, true)
                } else if (isFirstPageLoaded) {
                    adapter.loadMoreFail()
                } else {
                    showError(message, R.drawable.ic_empty)
                }
            }
        })
    }

    /**
     * A null body or list shows the empty view and leaves the paging state untouched.
     */
    fun showRankList(data: RoomRank?) {
        if (data == null || data.lists == null) {
            showEmptyView(null, getString(R.string.text_empty), null, R.drawable.ic_empty, false)
            return
        }
        // On the first page the header gets the whole list and the adapter starts at index 3: 10
        // entries put 10 in the header and 7 in the list, while 3 or fewer leave the list empty.
        if (!isFirstPageLoaded) {
            isFirstPageLoaded = true
            headerView!!.setData(data.lists)
            alignBackgroundBelowHeader()
            // The first three entries are shown by the header view
            if (data.lists.size > 3) {
                adapter.setNewData(data.lists.subList(3, data.lists.size))
            } else {
                adapter.setNewData(null)
            }

            // An empty first list still reaches the header but shows the empty view.
            if (data.lists.size > 0) {
                hideEmptyView()
            } else {
                showEmptyView(null, getString(R.string.text_empty), null, R.drawable.ic_empty, false)
            }
        } else {
            // Later pages are appended whole, without skipping the first three.
            adapter.addData(data.lists)
        }


    }

    companion object
}
