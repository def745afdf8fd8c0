/*
 * Shows a four-column grid of entrance effects for the user whose id arrives in the "remote_id"
 * argument, and previews an effect in an AnimDialog when one of its items is tapped. Each loadData
 * call fetches the list once through EntranceEffectWallListRequest. Pull-to-refresh is switched
 * off and load-more disabled, so doRefresh and doLoadMore stay empty, and onRetry repeats the same
 * fetch. The empty view shows the loading, error and empty states. The dialog is created lazily on
 * the first preview, dismissed on every stop, and released and dropped when the view is destroyed.
 */
package com.live.honey.module.me.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.EntranceEffect
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.live.bean.EntranceEffectData
import com.live.honey.live.bean.EntranceEffectWallList
import com.live.honey.live.request.EntranceEffectWallListRequest
import com.live.honey.module.me.adapter.EntranceEffectAdapter
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.animdialog.AnimDialog
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class ProfileEntranceEffectFragment : KtxBaseRVFragment<FragmentFocusBaseListBinding>(
    FragmentFocusBaseListBinding::inflate
) {
    companion object {

    }

    /**
     * Empty when no "remote_id" argument was passed; the request is still sent with this value.
     */
    private var remoteId: String = ""

    private var animDialog: AnimDialog? = null

    /**
     * Lazy, so a single adapter instance is created and the adapter property always returns that
     * same one.
     */
    private val entranceAdapter by lazy {
        EntranceEffectAdapter()
    }

    fun getEntranceEffectAdapter(): EntranceEffectAdapter = entranceAdapter

    override val adapter: BaseQuickAdapter<EntranceEffectData, BaseViewHolder>
        get() = getEntranceEffectAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(
        mContext,
        4
    )

    override val isEnableLoadMore: Boolean = false

    override fun initOnCreateView() {
        super.initOnCreateView()

        setRefreshEnabled(false)
        remoteId = arguments?.getString("remote_id") ?: ""
        // A spacing of 4 dp with includeEdge true also puts gaps at the outer edges; the span
        // count of 4 has to match the GridLayoutManager's 4 columns.
        mRecyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                /* spanCount = */ 4,
                /* spacing = */ UIUtil.dpToPx(4),
                /* includeEdge = */ true
            )
        )
    }

    override fun doLoadMore() {
    }

    override fun doRefresh() {
    }

    override fun loadData() {
        super.loadData()
        mEmptyView?.showLoading()

        EntranceEffectWallListRequest(remoteId).holdBy(this)
            .execute(object : RequestCallback<EntranceEffectWallList>() {
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    mEmptyView?.showError(em)
                }

                override fun onSuccess(code: Int, bean: EntranceEffectWallList) {
                    super.onSuccess(code, bean)

                    // A null or empty list shows the no_content message instead of the grid, and
                    // the adapter keeps whatever data it already had.
                    if (CommonUtil.isNullOrEmpty(bean.list)) {
                        mEmptyView?.showEmptyMessage(R.string.no_content)
                    } else {
                        mEmptyView?.hideEmptyView()
                        getEntranceEffectAdapter().setNewData(
                            bean.list
                        )
                    }
                }
            })
    }

    override fun onRetry() {
        loadData()
    }

    override fun onListItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        super.onListItemChildClick(adapter, view, position)

        // A click on any child view of an item opens the preview for that item's previewAction,
        // which may be null.
        getEntranceEffectAdapter().data?.get(position)?.apply {
            showEffectPreview(previewAction)
        }
    }

    private fun showEffectPreview(effect: EntranceEffect?) {
        // The isAlive check skips the preview once the fragment is gone; if activity is null, no
        // dialog is created and nothing is shown.
        if (isAlive()) {
            if (animDialog == null) {
                activity?.apply {
                    animDialog = AnimDialog.newInstance(this)
                }
            }

            animDialog?.apply {
                showEffect(effect)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before the dialog is dismissed and set to null, so the next view
        // creates a fresh AnimDialog.
        animDialog?.releaseVideoPlayer()
        dismissDialog()
        animDialog = null
    }

    private fun dismissDialog() {
        // Dismisses the dialog only when it is showing.
        val dialog = animDialog?.takeIf {
            it.isShowing
        }
        dialog?.dismiss()
    }
}
