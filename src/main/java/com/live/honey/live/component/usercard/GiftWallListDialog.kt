/*
 * Shows a user's gift wall as a four-column grid inside a toolbar dialog that is 60% of the screen
 * tall. onContentLayoutCreated first inflates the EmptyView and finds the RecyclerView, then
 * configures the grid. loadData puts the EmptyView into its loading state and requests the list
 * for the current uid. An error or an empty result is shown on the EmptyView, and its retry button
 * calls loadData again. Because the request reads uid when it is built, setRemoteId has to be
 * called before loading starts.
 */
package com.live.honey.live.component.usercard

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.live.bean.GiftWallList
import com.live.honey.live.request.GiftWallListRequest
import com.live.honey.module.me.adapter.GiftWallAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractToolbarDialogFragment
import com.live.honey.view.EmptyView
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.RequestCallback

class GiftWallListDialog : AbstractToolbarDialogFragment(),EmptyView.OnRetryButtonClickListener {

    companion object {
        private const val COLUMN_NUM = 4
    }

    /**
     * The request is built with this value as it is, so a null here is passed straight into
     * GiftWallListRequest.
     */
    private var uid: String? = null

    private var mEmptyViewStub: ViewStub? = null
    private var mEmptyViewStubProxy: ViewStubProxy<*>? = null
    private var mEmptyView: EmptyView? = null
    private var mRecycleView: RecyclerView? = null
    private var roomId:String? = null
    /**
     * Built on first access, which normally happens when initRecycleView attaches it to the list.
     */
    private val mAdapter: GiftWallAdapter by lazy {
        GiftWallAdapter()
    }

    override fun getContentLayoutId() : Int{
        return R.layout.dialog_gift_wall_list
    }

    override fun getHeight(): Int {
        // For example, a 2000 px screen gives 1200 px, and toInt drops any fraction.
        return (UIUtil.getScreenHeight() * 0.6).toInt()
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        val paddingViews = systemUiConfiguration.paddingNavigationBarWindowInsetsViews
        // The list gets navigation-bar inset padding only if it already exists, so a call made
        // before the layout is built pads nothing.
        mRecycleView?.let {
            paddingViews.add(it)
        }
        return systemUiConfiguration
    }

    override fun getTitle(): Int {
        return R.string.dialog_title_gift_wall
    }

    override fun loadData() {
        // The safe call does nothing if the EmptyView has not been inflated yet.
        mEmptyView?.showLoading()

        GiftWallListRequest(uid).holdBy(this).execute(object : RequestCallback<GiftWallList>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                // The server message is shown, and the EmptyView's retry button leads back to
                // loadData through onRetryButtonClick.
                mEmptyView?.showError(em)
            }

            override fun onSuccess(code: Int, giftWallList: GiftWallList?) {
                super.onSuccess(code, giftWallList)

                // A null response and a response whose list is null or empty both end in the
                // no_content message.
                if (giftWallList == null || CommonUtil.isNullOrEmpty(giftWallList.list)){
                    mEmptyView?.showEmptyMessage(R.string.no_content)
                }else{
                    mEmptyView?.hideEmptyView()
                    val giftList = giftWallList.list
                    // setNewData replaces the adapter's data instead of appending, so a retry does
                    // not duplicate items.
                    mAdapter.setNewData(giftList)
                }
            }
        })
    }

    override fun onContentLayoutCreated(view: View) {
        mCloseButton?.setImageResource(R.drawable.icon_close_dark)
        // Order matters, because initEmptyView also looks up mRecycleView. Swapping the two calls
        // would make every safe call in initRecycleView do nothing.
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
        // The stub is inflated at once, and the cast fails if the stub's layout is not an
        // EmptyView.
        mEmptyView = mEmptyViewStubProxy!!.inflate() as EmptyView
        mRecycleView = view.findViewById(R.id.recycle_view)
        // Turning off clipping lets items draw into the inset padding added in
        // getSystemUiConfiguration.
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
                        UIUtil.dpToPx(4), true))
        mRecycleView?.isLayoutFrozen = true
        mRecycleView?.layoutManager = GridLayoutManager(context, COLUMN_NUM)
        mRecycleView?.adapter = mAdapter
    }

    fun setRemoteId(uid: String?){
        this.uid = uid
    }

    fun setRoomId(roomId:String?){
        this.roomId = roomId
    }
}
