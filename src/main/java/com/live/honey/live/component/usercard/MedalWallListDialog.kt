/*
 * Shows a user's medals as a three-column grid in the same dialog layout and 60% screen height
 * that the gift wall uses. Setup runs in two steps, with initEmptyView before initRecycleView, and
 * the adapter is created inline only in that second step. loadData shows the loading state,
 * requests medals for uid through MedalWallListRequest and fills the grid with the GiftWall items
 * it returns. Errors and empty results go to the EmptyView, and its retry button reloads.
 * setRemoteId must come before loading, because uid is read when the request is built.
 */
package com.live.honey.live.component.usercard

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.live.bean.GiftWall
import com.live.honey.live.bean.GiftWallList
import com.live.honey.live.request.MedalWallListRequest
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractToolbarDialogFragment
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class MedalWallListDialog : AbstractToolbarDialogFragment(),EmptyView.OnRetryButtonClickListener {

    companion object {
        private const val COLUMN_NUM = 3
    }

    /**
     * Passed unchanged into MedalWallListRequest, even when null.
     */
    private var uid: String? = null

    private var mEmptyViewStub: ViewStub? = null
    private var mEmptyViewStubProxy: ViewStubProxy<ViewStub>? = null
    private var mEmptyView: EmptyView? = null
    private var mRecycleView: RecyclerView? = null
    /**
     * This stays null until initRecycleView runs, so a response that arrives earlier is dropped by
     * the safe call in onSuccess.
     */
    private var mAdapter: BaseQuickAdapter<GiftWall, *>? = null

    override fun getContentLayoutId() : Int{
        return R.layout.dialog_gift_wall_list
    }

    override fun getHeight(): Int {
        return (UIUtil.getScreenHeight() * 0.6).toInt()
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        // The RecyclerView is added for bottom inset padding only if it has already been looked
        // up.
        val paddingViews = systemUiConfiguration.paddingNavigationBarWindowInsetsViews
        mRecycleView?.let {
            paddingViews.add(it)
        }
        return systemUiConfiguration
    }

    override fun getTitle(): Int {
        return R.string.text_usercard_medal
    }

    override fun loadData() {
        // Does nothing if onContentLayoutCreated has not inflated the EmptyView yet.
        mEmptyView?.showLoading()

        MedalWallListRequest(uid).holdBy(this).execute(object : RequestCallback<GiftWallList>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                // Shows the server's message, and retry re-runs loadData through
                // onRetryButtonClick.
                mEmptyView?.showError(em)
            }

            override fun onSuccess(code: Int, giftWallList: GiftWallList?) {
                super.onSuccess(code, giftWallList)

                // A null body, or a list that is null or empty, shows no_content instead of the
                // grid.
                if (giftWallList == null || CommonUtil.isNullOrEmpty(giftWallList.list)){
                    mEmptyView?.showEmptyMessage(R.string.no_content)
                }else{
                    mEmptyView?.hideEmptyView()
                    // setNewData replaces the old items, so reloading does not stack results.
                    mAdapter?.setNewData(giftWallList.list)
                }
            }
        })
    }

    override fun onContentLayoutCreated(view: View) {
        mCloseButton?.setImageResource(R.drawable.icon_close_dark)
        // initEmptyView assigns mRecycleView, so it must run before initRecycleView, which only
        // uses that reference through safe calls.
        initEmptyView(view)
        initRecycleView(view)
    }

    override fun showCloseButton(): Boolean {
        return true
    }

    private fun initEmptyView(view: View) {
        val stub = view.findViewById<ViewStub>(R.id.vs_empty_view)
        mEmptyViewStub = stub
        mEmptyViewStubProxy = ViewStubProxy(stub)
        // The stub is inflated at once, and the cast throws if the inflated view is not an
        // EmptyView.
        mEmptyView = mEmptyViewStubProxy!!.inflate() as EmptyView
        mRecycleView = view.findViewById(R.id.recycle_view)
        // Items can draw under the bottom inset padding instead of being clipped at it.
        mRecycleView?.clipToPadding = false
        mEmptyView?.setOnRetryButtonClickListener(this)
        mEmptyView?.assignTargetListView(mRecycleView)
    }
    override fun onRetryButtonClick() {
        loadData()
    }

    private fun initRecycleView(view: View) {
        mRecycleView?.addItemDecoration(
                GridSpacingItemDecoration(
                        COLUMN_NUM,
                        UIUtil.dpToPx(10), true))
        mRecycleView?.isLayoutFrozen = true
        mRecycleView?.layoutManager = GridLayoutManager(context, COLUMN_NUM)
        // The adapter starts with null data until setNewData supplies the medal list.
        mAdapter = object : BaseQuickAdapter<GiftWall, BaseViewHolder>(R.layout.list_item_medal_wall, null) {
            override fun convert(helper: BaseViewHolder, item: GiftWall) {
                // Each cell shows the item's product image in R.id.icon and its product name as
                // the medal title.
                helper.setAvatar(mContext, R.id.icon, item.productImgUrl)
                helper.setText(R.id.tv_medal_title,item.productName)
            }
        }
        mRecycleView?.adapter = mAdapter
    }

    fun setRemoteId(uid: String?){
        this.uid = uid
    }

}
