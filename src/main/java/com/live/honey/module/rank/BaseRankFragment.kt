/*
 * Shows a paged ranking list: the first three entries of a refresh fill a podium header, the rest
 * go into a RankAdapter, and a separate row shows the viewer's own rank. A refresh or load-more
 * sends two requests: RankInfoRequest for the viewer's row, and RankListRequest for a page
 * starting at nextOffset. The list callback clears the loading flag, records the paging state and
 * passes the page to handleRankList. The header and its views exist only after the adapter
 * property is first read. That first read inflates the header, looks up its views in initHeader
 * and then calls the onHeaderInflated and onAdapterReady hooks. Subclasses supply type and may
 * supply extraParam, which goes into both requests and into every click report.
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

import com.elmelin.hiui.HJLOG
import com.tortaria.svgaplayer.view.SVGAImageView
import com.tortaria.svgaplayer.view.SVGARVImageView
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.Rank
import com.live.honey.bean.RoomRank
import com.live.honey.bean.UserRank
import com.live.honey.live.LiveReport
import com.live.honey.live.view.label.LabelsView
import com.live.honey.module.rank.adapter.RankAdapter
import com.live.honey.module.rank.api.RankInfoRequest
import com.live.honey.module.rank.api.RankListRequest
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.ContactsUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.UserImageLoader
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper

import java.util.Locale

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Subclasses pass their view-binding inflater through to KtxBaseRVFragment. The binding root must
 * contain the self-rank row views that initOnCreateView looks up.
 */
abstract class BaseRankFragment<V : ViewBinding>( bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> V) : KtxBaseRVFragment<V>(bindingBlock) {
        /**
         * Read from the fragment arguments in onCreateView before the view is built, then sent
         * with every request and every click report.
         */
        var subtype = 0
        private var rankAdapter: RankAdapter? = null
        private var hasMore = true
        /**
         * Set by a refresh or load-more and cleared only by the list request's callbacks. A second
         * refresh or load-more is ignored until the current page returns. The user-rank request
         * never touches this flag.
         */
        private var loading = false
        /**
         * False until the first page after a refresh arrives. handleRankList uses it to decide
         * whether to split a page into podium and list. The list error path uses it to choose
         * between a load-more failure and a full error view.
         */
        private var listLoaded = false

        /**
         * Latest viewer rank from RankInfoRequest, or null after an error. Both the self row
         * binding and its click handler read it.
         */
        var userRank: UserRank? = null
        /**
         * Podium entries taken from the first page by assignTopRanks. A null value makes its slot
         * show the empty state.
         */
        private var firstRank: Rank? = null
        private var secondRank: Rank? = null
        private var thirdRank: Rank? = null

    abstract val type: Int

    /**
     * Offset of the next page, taken from the last list response. A refresh resets it to 0, and a
     * null response also sets it to 0.
     */
    private var nextOffset = 0

    /**
     * Paging state is reset before the requests go out, so the returning page is treated as a
     * first page and replaces both the podium and the list.
     */
    override fun doRefresh() {
        if (!loading) {
            loading = true
            listLoaded = false
            this.nextOffset = 0
            hasMore = true
            // Both requests use the same type, subtype and extraParam, so the self row and the
            // list describe the same ranking.
            loadUserRank(type, subtype)
            loadRankList(type, subtype, nextOffset)
        }
    }

    /**
     * Reloads the viewer's rank along with the next page, so the self row can change on every
     * load-more.
     */
    override fun doLoadMore() {
        if (!loading && hasMore) {
            loading = true
            loadUserRank(type, subtype)
            loadRankList(type, subtype, nextOffset)
        }
    }

    override fun onRetry() {

    }

    /**
     * Built on the first read only, so initHeader and the two hooks run once. Code that binds the
     * podium depends on this getter having been read first, because the header view fields stay
     * null until then.
     */
    override val adapter: RankAdapter get() {
        if (rankAdapter == null) {
            rankAdapter = RankAdapter(type)
            rankAdapter!!.setEnableLoadMore(true)
            headerView = UIUtil.inflateLayout(context, R.layout.layout_rank_top)
            rankAdapter!!.addHeaderView(headerView, 0)

            initHeader()
            onHeaderInflated()
            onAdapterReady()
        }
        return rankAdapter!!
    }

    /**
     * Fills three parallel sets of slot views from headerView. It must run after headerView is
     * inflated, since every lookup dereferences it with !!.
     */
    fun initHeader() {
        top1ParentView = headerView!!.findViewById(R.id.top1_parent_view)
        top1OnlineStatusView = headerView!!.findViewById(R.id.top1_user_online_status_view)
        onlineSvg1 = headerView!!.findViewById(R.id.online_svg1)
        top1AvatarView = headerView!!.findViewById(R.id.top1_user_avatar_view)
        diamond1CountView = headerView!!.findViewById(R.id.diamond1_count_view)
        top1UserNameView = headerView!!.findViewById(R.id.top1_user_name_view)
        top1StageView = headerView!!.findViewById(R.id.top1_stage_view)
        top1LabelsView = headerView!!.findViewById(R.id.top1_labels_view)
        top1UserStrokeView = headerView!!.findViewById(R.id.top1_user_stroke_view)
        top1DefaultStrokeView = headerView!!.findViewById(R.id.top1_default_stroke_view)
        diamond1ParentView = headerView!!.findViewById(R.id.diamond1_parent_view)
        typeImageView01 = headerView!!.findViewById(R.id.type_imageview_01)
        top1EmptyOneView = headerView!!.findViewById(R.id.top1_empty_one_view)
        top1EmptyTwoView = headerView!!.findViewById(R.id.top1_empty_two_view)

        top2ParentView = headerView!!.findViewById(R.id.top2_parent_view)
        top2OnlineStatusView = headerView!!.findViewById(R.id.top2_user_online_status_view)
        onlineSvg2 = headerView!!.findViewById(R.id.online_svg2)
        top2AvatarView = headerView!!.findViewById(R.id.top2_user_avatar_view)
        diamond2CountView = headerView!!.findViewById(R.id.diamond2_count_view)
        top2UserNameView = headerView!!.findViewById(R.id.top2_user_name_view)
        top2LabelsView = headerView!!.findViewById(R.id.top2_labels_view)
        top2StageView = headerView!!.findViewById(R.id.top2_stage_view)
        top2DefaultStrokeView = headerView!!.findViewById(R.id.top2_default_stroke_view)
        top2UserStrokeView = headerView!!.findViewById(R.id.top2_user_stroke_view)
        diamond2ParentView = headerView!!.findViewById(R.id.diamond2_parent_view)
        typeImageView02 = headerView!!.findViewById(R.id.type_imageview_02)
        top2EmptyOneView = headerView!!.findViewById(R.id.top2_empty_one_view)
        top2EmptyTwoView = headerView!!.findViewById(R.id.top2_empty_two_view)

        top3ParentView = headerView!!.findViewById(R.id.top3_parent_view)
        top3OnlineStatusView = headerView!!.findViewById(R.id.top3_user_online_status_view)
        onlineSvg3 = headerView!!.findViewById(R.id.online_svg3)
        top3AvatarView = headerView!!.findViewById(R.id.top3_user_avatar_view)
        diamond3CountView = headerView!!.findViewById(R.id.diamond3_count_view)
        top3UserNameView = headerView!!.findViewById(R.id.top3_user_name_view)
        top3StageView = headerView!!.findViewById(R.id.top3_stage_view)
        top3LabelsView = headerView!!.findViewById(R.id.top3_labels_view)
        diamond3ParentView = headerView!!.findViewById(R.id.diamond3_parent_view)
        top3DefaultStrokeView = headerView!!.findViewById(R.id.top3_default_stroke_view)
        top3UserStrokeView = headerView!!.findViewById(R.id.top3_user_stroke_view)
        typeImageView03 = headerView!!.findViewById(R.id.type_imageview_03)
        top3EmptyOneView = headerView!!.findViewById(R.id.top3_empty_one_view)
        top3EmptyTwoView = headerView!!.findViewById(R.id.top3_empty_two_view)
    }

    /**
     * Views of the viewer's own rank row. They are looked up from the binding root, not from the
     * header.
     */
    private var itemParentView: ViewGroup? = null
    private var rankView: TextView? = null
    private var avatarView: ImageView? = null
    private var avatarStrokeView: ImageView? = null
    private var nameView: TextView? = null
    private var countView: TextView? = null
    private var labelsView: LabelsView? = null
    private var backgroundView: View? = null
    @JvmField
    var selfTypeView: ImageView? = null

    //hdr
    private var headerView: View? = null
    /**
     * Each slot's fields follow the same order for slots 1, 2 and 3 and are passed as one group to
     * bindRankSlot.
     */
    private var top1ParentView: View? = null
    private var top1OnlineStatusView: View? = null
    private var onlineSvg1: SVGARVImageView? = null
    private var top1AvatarView: ImageView? = null
    private var diamond1CountView: TextView? = null
    private var top1UserNameView: TextView? = null
    @JvmField
    var top1StageView: ImageView? = null
    private var diamond1ParentView: ViewGroup? = null
    private var top1LabelsView: LabelsView? = null
    private var top1UserStrokeView: ImageView? = null
    private var top1DefaultStrokeView: ImageView? = null
    private var typeImageView01: ImageView? = null
    private var top1EmptyOneView: View? = null
    private var top1EmptyTwoView: View? = null

    private var top2ParentView: View? = null
    private var top2OnlineStatusView: View? = null
    private var onlineSvg2: SVGARVImageView? = null
    private var top2AvatarView: ImageView? = null
    private var diamond2CountView: TextView? = null
    private var top2UserNameView: TextView? = null
    @JvmField
    var top2StageView: ImageView? = null
    private var diamond2ParentView: ViewGroup? = null
    private var top2LabelsView: LabelsView? = null
    private var top2UserStrokeView: ImageView? = null
    private var top2DefaultStrokeView: ImageView? = null
    private var typeImageView02: ImageView? = null
    private var top2EmptyOneView: View? = null
    private var top2EmptyTwoView: View? = null

    private var top3ParentView: View? = null
    private var top3OnlineStatusView: View? = null
    private var onlineSvg3: SVGARVImageView? = null
    private var top3AvatarView: ImageView? = null
    private var diamond3CountView: TextView? = null
    private var top3UserNameView: TextView? = null
    @JvmField
    var top3StageView: ImageView? = null
    private var diamond3ParentView: ViewGroup? = null
    private var top3LabelsView: LabelsView? = null
    private var top3UserStrokeView: ImageView? = null
    private var top3DefaultStrokeView: ImageView? = null
    private var typeImageView03: ImageView? = null
    private var top3EmptyOneView: View? = null
    private var top3EmptyTwoView: View? = null

    /**
     * Looks up the self row views and attaches its click handler before any data arrives.
     * bindSelfRank and bindItemClick dereference these views with !!.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()

        val v: View = mBinding.getRoot()
        itemParentView = v.findViewById(R.id.item_parent_view)
        rankView = v.findViewById(R.id.rank_view)
        avatarView = v.findViewById(R.id.avatar)
        avatarStrokeView = v.findViewById(R.id.avatar_stroke)
        nameView = v.findViewById(R.id.name_view)
        countView = v.findViewById(R.id.count_view)
        labelsView = v.findViewById(R.id.labels_view)
        backgroundView = v.findViewById(R.id.background_view)
        selfTypeView = v.findViewById(R.id.self_type_iv)

        bindItemClick()
    }

    /**
     * arguments must hold a bundle, or the !! throws. If the subtype key is missing, it reads as
     * 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        subtype = arguments!!.getInt("subtype")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * getItem must return a rank for the clicked position, or the !! throws. An item whose action
     * is empty neither navigates nor gets reported.
     */
    override fun onListItemClick(adapter: BaseQuickAdapter<*,*>?, view: View, position: Int) {
        super.onListItemClick(adapter, view, position)
        rankAdapter?.let {
            val rank: Rank = it.getItem(position)!!
            if (!TextUtils.isEmpty(rank.action)) {
                GotoHelper.openGoto(mContext, rank.action)
                LiveReport.reportClickRanking(type, subtype, extraParam())
            }
        }
    }

    /**
     * The default adds no extra parameter to requests or reports. Subclasses override it to send
     * one.
     */
    open fun extraParam(): String? {
        return null
    }
    /**
     * Runs alongside loadRankList and never touches the loading flag. On error, userRank is set to
     * null, so bindSelfRank hides the row instead of leaving stale data. Callbacks that arrive
     * after the fragment is no longer alive are dropped.
     */
    private fun loadUserRank(type: Int, subtype: Int) {
        RankInfoRequest(type, subtype, extraParam()).holdBy(this)
                .execute(object : RequestCallback<UserRank?>() {
                    override fun onSuccess(code: Int, response: UserRank?) {
                        super.onSuccess(code, response)
                        if (isAlive()) {
                            userRank = response
                            bindSelfRank()
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        super.onError(code, msg)
                        if (isAlive()) {
                            userRank = null
                            bindSelfRank()
                        }
                    }
                })
    }

    /**
     * The first load is a full refresh.
     */
    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    /**
     * Both callbacks clear the loading flag. On error it is cleared even when the fragment is
     * gone, so the flag cannot stay stuck and block later refreshes.
     */
    private fun loadRankList(type: Int, subtype: Int, offset: Int) {
        showLoading()
        RankListRequest(type, subtype, extraParam(), offset).holdBy(this)
                .execute(object : RequestCallback<RoomRank?>() {
                    override fun onSuccess(code: Int, response: RoomRank?) {
                        super.onSuccess(code, response)
                        if (isAlive()) {
                            loading = false
                            // A null body is a last page with no list, which handleRankList shows
                            // as empty.
                            hasMore = response?.isHasNext == true
                            nextOffset = response?.nextOffset ?: 0
                            closeRefresh()
                            hideLoading()
                            hideEmptyView()
                            handleRankList(response)
                            // When more pages exist, the adapter may request the next one.
                            // Otherwise loadMoreEnd stops further load-more requests.
                            if (response?.isHasNext == true) {
                                adapter.loadMoreComplete()
                            } else {
                                adapter.loadMoreEnd(true)
                            }
                        }
                    }

                    override fun onError(code: Int, msg: String?) {
                        super.onError(code, msg)
                        loading = false
                        if (!isAlive()) {
                            return
                        }
                        closeRefresh()
                        hideLoading()
                        // -1002: request failed for lack of network
                        if (code == -1002) {
                            val noNetworkTitle: String = getString(R.string.text_no_network_title)
                            val noNetworkDesc: String = getString(R.string.text_no_network_desc)
                            val retryText: String = getString(R.string.text_retry)
                            showEmptyView(noNetworkTitle, noNetworkDesc, retryText, R.drawable.ic_no_network, true, true)
                        } else if (listLoaded) {
                            adapter.loadMoreFail()
                        } else {
                            showError(msg, R.drawable.ic_empty)
                        }
                    }
                })
    }

    /**
     * Clicking the self row follows the action from the latest userRank. Nothing happens while
     * userRank is null.
     */
    private fun bindItemClick() {
        itemParentView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                userRank?.let {
                    GotoHelper.openGoto(context, it.info.action)
                    LiveReport.reportClickRanking(type, subtype, extraParam())
                }
            }
        })
    }

    abstract fun onAdapterReady()

    abstract fun onHeaderInflated()

    /**
     * Waits for the next layout pass, then pushes backgroundView down by the header's measured
     * height; for example, a 600 px header gives a 600 px top margin. The listener removes itself
     * first, so it runs once per call. backgroundView's layout params must be
     * FrameLayout.LayoutParams, or the cast throws.
     */
    private fun adjustHeaderMargin() {
        headerView!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                headerView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                HJLOG.instance.e(TAG, "headerView.getHeight() = ${headerView!!.height}")
                val params: FrameLayout.LayoutParams = backgroundView!!.layoutParams as FrameLayout.LayoutParams
                params.setMargins(0, headerView!!.height, 0, 0)
                backgroundView!!.layoutParams = params
            }
        })
    }

    /**
     * Keeps the first three entries in order and clears any slot the list cannot fill. For
     * example, a list of 2 sets firstRank and secondRank and sets thirdRank to null.
     */
    private fun assignTopRanks(ranks: List<Rank>?) {
        if (ranks == null || ranks.isEmpty()) {
            firstRank = null
            secondRank = null
            thirdRank = null
        } else {
            firstRank = ranks[0]
            if (ranks.size > 1) {
                secondRank = ranks[1]
            } else {
                secondRank = null
            }
            if (ranks.size > 2) {
                thirdRank = ranks[2]
            } else {
                thirdRank = null
            }
        }
    }

    /**
     * Only the first page after a refresh is split. For example, a page of 10 puts 3 in the podium
     * and 7 in the list. A page of 3 or fewer fills only the podium and empties the adapter list.
     * Later pages are appended whole. A null page or null lists clear the podium and show
     * the empty view.
     */
    fun handleRankList(msg: RoomRank?) {
        // Reached when the request succeeded but returned no body or no list. bindTopRanks then
        // runs with all three ranks null, so every slot switches to its empty state.
        if (msg == null || msg!!.lists == null) {
            firstRank = null
            secondRank = null
            thirdRank = null
            bindTopRanks()
            showEmptyView(null, getString(R.string.text_empty),
                    null,
                    R.drawable.ic_empty, false)
            return
        }
        // Only doRefresh resets listLoaded, so every later page before the next refresh takes the
        // else branch.
        if (!listLoaded) {
            listLoaded = true

            assignTopRanks(msg!!.lists)

            bindTopRanks()

            if (msg!!.lists.size > topRankCount) {
                adapter.setNewData(msg!!.lists.subList(topRankCount, msg!!.lists.size))
            } else {
                adapter.setNewData(null)
            }
            // This runs after loadRankList has already called hideEmptyView. An empty first page
            // therefore ends with the empty view shown over an all-empty podium.
            if (msg!!.lists.size > 0) {
                hideEmptyView()
            } else {
                showEmptyView(null, getString(R.string.text_empty),
                        null,
                        R.drawable.ic_empty, false)
            }
        } else {
            adapter.addData(msg!!.lists)
        }
    }

    /**
     * Header fields are dereferenced with !!, so this must not run before the adapter getter has
     * called initHeader. Each call re-measures the header through adjustHeaderMargin after the
     * slot visibilities change.
     */
    private fun bindTopRanks() {
        bindRankSlot(firstRank, top1ParentView!!,
                top1AvatarView!!, top1UserNameView!!, diamond1CountView!!, diamond1ParentView!!,
                top1LabelsView!!, top1UserStrokeView!!, top1DefaultStrokeView!!, top1OnlineStatusView!!, onlineSvg1!!,
                typeImageView01!!, R.drawable.icon_room_rank_user_empty_top1, top1EmptyOneView!!, top1EmptyTwoView!!)

        bindRankSlot(secondRank, top2ParentView!!,
                top2AvatarView!!, top2UserNameView!!, diamond2CountView!!, diamond2ParentView!!,
                top2LabelsView!!, top2UserStrokeView!!, top2DefaultStrokeView!!, top2OnlineStatusView!!, onlineSvg2!!,
                typeImageView02!!, R.drawable.icon_room_rank_user_empty_top2, top2EmptyOneView!!, top2EmptyTwoView!!)

        bindRankSlot(thirdRank, top3ParentView!!,
                top3AvatarView!!, top3UserNameView!!, diamond3CountView!!, diamond3ParentView!!,
                top3LabelsView!!, top3UserStrokeView!!, top3DefaultStrokeView!!, top3OnlineStatusView!!, onlineSvg3!!,
                typeImageView03!!, R.drawable.icon_room_rank_user_empty_top3, top3EmptyOneView!!, top3EmptyTwoView!!)

        adjustHeaderMargin()
    }

    /**
     * Switches one podium slot between a filled state and an empty state. Each branch sets the
     * visibility of the views it needs, so a slot rebound after a refresh does not keep views from
     * the other state.
     */
    private fun bindRankSlot(rank: Rank?, parentView: View,
                             avatarView: ImageView, nameView: TextView,
                             countView: TextView, countParentView: View,
                             labelsView: LabelsView,
                             userStrokeView: ImageView,
                             defaultStrokeView: ImageView,
                             onlineStatusView: View,
                             svgView: SVGAImageView,
                             typeImageView: ImageView,
                             emptyIconRes: Int,
                             emptyOneView: View,
                             emptyTwoView: View) {
        if (rank != null) {
            emptyOneView.visibility = View.GONE
            emptyTwoView.visibility = View.GONE
            countParentView.visibility = View.VISIBLE
            UserImageLoader.avatar(mContext, avatarView, rank.cover)
            // A custom border hides the default ring; without one, the default ring shows. Both
            // are set to INVISIBLE rather than GONE, so the slot keeps its size.
            if (!TextUtils.isEmpty(rank.avatarBorder)) {
                UserImageLoader.avatar(mContext, userStrokeView, rank.avatarBorder)
                userStrokeView.visibility = View.VISIBLE
                defaultStrokeView.visibility = View.INVISIBLE
            } else {
                defaultStrokeView.visibility = View.VISIBLE
                userStrokeView.visibility = View.INVISIBLE
            }
            nameView.text = rank.title
            // Locale.ENGLISH keeps ASCII digits whatever the device locale. For example, 1500
            // becomes "1500" with no digit grouping.
            countView.text = String.format(Locale.ENGLISH,"%d", rank.gems)
            nameView.visibility = View.VISIBLE
            labelsView.setData(rank.getLabels(), 0)
            // The listener captures this rank, so it is replaced on every bind and cleared in the
            // empty state.
            parentView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    GotoHelper.openGoto(context, rank.action)
                    LiveReport.reportClickRanking(type, subtype, extraParam())
                }
            })
            if (rank.isLive) {
                onlineStatusView.visibility = View.VISIBLE
                svgView.startSVGAAnim("chatroom_sound_wave.svga", 0)

            } else {
                onlineStatusView.visibility = View.INVISIBLE
            }
            // Type 3 shows the love icon; every other type shows the coin icon.
            if (type == 3) {
                typeImageView.setImageResource(R.drawable.icon_32_pt_wallet_love_red)
            } else {
                typeImageView.setImageResource(R.drawable.icon_32_pt_wallet_coin)
            }
        } else {
            // Clears the labels and the click listener, so an emptied slot cannot open a previous
            // rank's action.
            labelsView.setData(null, 0)
            parentView.setOnClickListener(null)
            onlineStatusView.visibility = View.INVISIBLE
            avatarView.setImageResource(emptyIconRes)
            userStrokeView.visibility = View.INVISIBLE
            countParentView.visibility = View.INVISIBLE
            nameView.visibility = View.INVISIBLE
            emptyOneView.visibility = View.VISIBLE
            emptyTwoView.visibility = View.VISIBLE
        }
    }


    /**
     * Hides the row when there is no context, no rank, no info, or an empty id. This means an
     * error response from loadUserRank hides the row.
     */
    private fun bindSelfRank() {
        if (mContext == null || userRank == null || userRank!!.info == null
                || TextUtils.isEmpty(userRank!!.info.id)) {
            itemParentView!!.visibility = View.GONE
            return
        }
        itemParentView!!.visibility = View.VISIBLE

        AvatarProxy.setAvatarUrl(mContext, avatarView, userRank!!.info.cover)
        // Unlike the podium slots, a missing border here removes the stroke view with GONE.
        if (!TextUtils.isEmpty(userRank!!.info.avatarBorder)) {
            AvatarProxy.setAvatarBorder(mContext, avatarStrokeView, userRank!!.info.avatarBorder)
            avatarStrokeView!!.visibility = View.VISIBLE
        } else {
            avatarStrokeView!!.visibility = View.GONE
        }

        nameView!!.setText(userRank!!.info.title)
        labelsView!!.setData(userRank!!.info.getLabels(), 0)

        countView!!.setText(String.format(Locale.ENGLISH,"%d", userRank!!.info.gems))

        // Ranks above 99 show the capped text built from R.string.text_num_more with 99. For
        // example, rank 150 shows that capped text, while rank 42 shows "42".
        if (userRank!!.info.rank > 99) {
            rankView!!.setText(getString(R.string.text_num_more, 99))
        } else {
            rankView!!.setText(String.format(Locale.ENGLISH, "%d", userRank!!.info.rank))
        }
    }

    companion object {
        /**
         * Referencing the object forces ContactsUtils to initialize when this companion is first
         * initialized.
         */
        init {
            ContactsUtils
        }

        /**
         * Number of podium slots. On a first page, handleRankList starts the adapter list at this
         * index.
         */
        const val topRankCount = 3
    }
}
