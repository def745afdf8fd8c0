/*
 * Shows a toolbar dialog, 60% of the screen height, that loads the entrance effects for the uid
 * given to setRemoteId and shows them in a four-column grid. onContentLayoutCreated builds the
 * empty view and the grid. loadData fills them and reads uid when it runs, so the setter has to be
 * called first. The empty view shows the loading, empty or error state, and its retry button runs
 * loadData again. Tapping an item passes a memory check, closes any running preview and opens an
 * AnimDialog with that effect's preview. The preview is also closed when this dialog is destroyed.
 */
package com.live.honey.live.component.usercard

import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.EntranceEffectWallList
import com.live.honey.live.request.EntranceEffectWallListRequest
import com.live.honey.module.me.adapter.EntranceEffectAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.perf.level.QualityFallback
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractToolbarDialogFragment
import com.live.honey.view.EmptyView
import com.live.honey.view.animdialog.AnimDialog
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class EntranceEffectWallListDialog : AbstractToolbarDialogFragment(),
    EmptyView.OnRetryButtonClickListener {
    /**
     * Sent with the list request; it stays null if setRemoteId was never called.
     */
    private var uid: String? = null
    private var roomId: String? = null
    private var mAdapter: BaseQuickAdapter<EntranceEffectData, *>? = null
    private var mEmptyView: EmptyView? = null
    private var mRecycleView: RecyclerView? = null
    private var mEmptyViewStub: ViewStub? = null
    private var mEmptyViewStubProxy: ViewStubProxy<ViewStub>? = null
    /**
     * Holds at most one preview dialog, and each new preview replaces the old one.
     */
    private var mAnimDialog: AnimDialog? = null

    /**
     * The video player is released before the dialog is dismissed, and the reference is cleared
     * even when the dialog was not showing.
     */
    private fun dismissAnimDialog() {
        if (mAnimDialog != null && mAnimDialog!!.isShowing) {
            mAnimDialog!!.releaseVideoPlayer()
            mAnimDialog!!.dismiss()
        }
        mAnimDialog = null
    }

    /**
     * The recycler view is looked up here, so this must run before initRecycleView or that
     * method's safe calls on mRecycleView do nothing.
     */
    private fun initEmptyView(view: View) {
        mEmptyViewStub = view.findViewById(R.id.vs_empty_view)
        mEmptyViewStubProxy = ViewStubProxy(mEmptyViewStub)
        // The non-null cast throws if the proxy returns null or a view that is not an EmptyView.
        mEmptyView = mEmptyViewStubProxy?.getView() as EmptyView
        mRecycleView = view.findViewById(R.id.recycle_view)
        mRecycleView?.setClipToPadding(false)
        mEmptyView?.setOnRetryButtonClickListener(this)
        mEmptyView?.assignTargetListView(mRecycleView)
    }

    private fun initRecycleView(view: View) {
        // Four columns with 4dp spacing, using the same COLUMN_NUM as the layout manager so the
        // decoration matches the grid.
        val itemDecoration = GridSpacingItemDecoration(COLUMN_NUM, UIUtil.dpToPx(4), true)
        mRecycleView?.addItemDecoration(itemDecoration)
        mRecycleView?.setLayoutFrozen(true)
        mRecycleView?.layoutManager = GridLayoutManager(context, COLUMN_NUM)
        mAdapter = EntranceEffectAdapter()
        mRecycleView?.setAdapter(mAdapter)
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            run {
                // A failed memory check ends the click and plays no preview.
                if (!QualityFallback.checkMemoryWithToast()) {
                    return@run
                }
                playEffectGift(position)
            }
        }
    }

    private fun playEffectGift(position: Int) {
        // Returns without doing anything when the activity is gone or the adapter or its data is
        // missing.
        if (isActivityDead() || mAdapter == null || mAdapter?.data == null) {
            return
        }

        val effect = mAdapter?.data?.get(position) ?: return
        // The old preview is closed before the showing check, so a tap while this dialog is not
        // showing still stops a running preview but opens no new one.
        dismissAnimDialog()
        if (!isAdded || !this.isShowing) {
            return
        }
        mAnimDialog = AnimDialog.newInstance(activity, true)
        mAnimDialog?.showEffect(effect.previewAction)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_gift_wall_list
    }

    override fun getHeight(): Int {
        // For example, a 2000px screen gives 2000 × 0.6 = 1200px, and the cast to Int drops any
        // fraction.
        return (UIUtil.getScreenHeight() * 0.6).toInt()
    }

    override fun showCloseButton(): Boolean {
        return true
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val uiConfiguration = super.getSystemUiConfiguration()
        // The grid is padded for navigation-bar insets only if it already exists when this is
        // called.
        mRecycleView?.let { uiConfiguration.paddingNavigationBarWindowInsetsViews.add(it) }
        return uiConfiguration
    }

    override fun getTitle(): Int {
        return R.string.text_usercard_effect_gift
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setRemoteId(uid: String?) {
        this.uid = uid
    }

    override fun loadData() {
        mEmptyView?.showLoading()
        EntranceEffectWallListRequest(uid).holdBy(this)
            .execute(object : RequestCallback<EntranceEffectWallList?>() {
                override fun onSuccess(code: Int, giftWallList: EntranceEffectWallList?) {
                    super.onSuccess(code, giftWallList)
                    // A null response and an empty list both show the same no-content message.
                    if (giftWallList == null || CommonUtil.isNullOrEmpty(giftWallList.list)) {
                        mEmptyView?.showEmptyMessage(R.string.no_content)
                    } else {
                        mEmptyView?.hideEmptyView()
                        // The loaded list replaces the adapter's current data rather than being
                        // added to it.
                        mAdapter?.setNewData(giftWallList.list)
                    }
                }

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    // The error message from the callback is shown as it is, and retry leads back
                    // to loadData.
                    mEmptyView?.showError(em)
                }
            })
    }

    override fun onContentLayoutCreated(view: View) {
        // The dark close icon is set before the content views are built.
        mCloseButton?.setImageResource(R.drawable.icon_close_dark)
        initEmptyView(view)
        initRecycleView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The preview is closed after super.onDestroy so it does not outlive this dialog.
        dismissAnimDialog()
    }


    override fun onRetryButtonClick() {
        loadData()
    }

    companion object {
        private const val COLUMN_NUM = 4
    }

}
