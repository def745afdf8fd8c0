/*
 * Shows the room's admin list as one ViewPager2 page, with a header count of current and total
 * admins and a stub-inflated empty view for the loading, error and empty states. initOnCreateView
 * wires the view stub, list and adapter first. loadData then fires one AdminListRequest whose
 * callbacks fill the count and the list, and the empty view's retry button reruns loadData.
 * Tapping a row dispatches a ShowUserCardEvent for that user's uid, and onDestroyView drops the
 * adapter's fragment and listener references before the view goes away.
 */
package com.live.honey.live.component.onlineuser.dialog

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.OnlineUser
import com.live.honey.databinding.LayoutAdminMemberListBinding
import com.live.honey.live.event.ShowUserCardEvent
import com.live.honey.live.request.AdminListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.EmptyView
import com.live.honey.view.SCLinearLayoutManager
import com.live.honey.view.util.ViewStubProxy
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class AdminFragment : KtxLazyFragment<LayoutAdminMemberListBinding>(LayoutAdminMemberListBinding::inflate), IPagerFragment,
    BaseQuickAdapter.OnItemClickListener {
    companion object {
        /**
         * @return 管理对象
         */
        fun newInstance(): AdminFragment {
            return AdminFragment()
        }
    }

    private var mEmptyView: EmptyView? = null

    private var mViewStubProxy: ViewStubProxy<ViewStub>? = null

    /**
     * Once a lookup succeeds, later calls return the stored EmptyView without touching the stub.
     * If the proxy is unset or yields no view, null comes back and the next call tries again.
     */
    private fun getInflateEmptyView(): EmptyView? {
        if (mEmptyView == null) {
            val emptyViewLayout = mViewStubProxy?.inflatedView()
            if (emptyViewLayout != null) {
                mEmptyView = emptyViewLayout.findViewById(R.id.empty_view)
                mEmptyView?.assignTargetListView(mBinding.recyclerView)
                mEmptyView?.setOnRetryButtonClickListener(object : EmptyView.OnRetryButtonClickListener {
                    override fun onRetryButtonClick() {
                        onRetry()
                    }
                })
            }
        }
        return mEmptyView
    }

    private fun onRetry() {
        loadData()
    }

    private val mAdapter by lazy { OnlineListAdapter() }

    /**
     * Both defaults are "0", so a call without arguments, as on error, shows a zero-of-zero count.
     */
    private fun setAdminCount(current: String? = "0", total: String? = "0") {
        mBinding.tvAdminCount.setText(UIUtil.getFormattedString(R.string.text_admin_count, current, total))
    }


    override fun initOnCreateView() {
        super.initOnCreateView()
        // The proxy must exist before getInflateEmptyView runs, or that call returns null and
        // every mEmptyView use in this class does nothing.
        mViewStubProxy = ViewStubProxy(mBinding.viewStub)
        mEmptyView = getInflateEmptyView()
        mBinding.recyclerView.layoutManager = SCLinearLayoutManager(context)
        mAdapter.setObject(this)
        mAdapter.setSource(6)
        mAdapter.onItemClickListener = this
        mBinding.recyclerView.adapter = mAdapter
    }


    override fun loadData() {
        mEmptyView?.showLoading()
        AdminListRequest().holdBy(this).executeSingleFirst(object : RequestCallback<com.live.honey.live.bean.AdminListBean>() {

            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                // Callbacks can arrive after the fragment has left the screen, and the guard skips
                // UI updates then.
                if (isAdded && isAlive() && !isDetached) {
                    mEmptyView?.showErrorWithIcon(em, R.drawable.ic_empty)
                    setAdminCount();
                }
            }

            override fun onFinish() {
                super.onFinish()
                // Unlike the other callbacks, this one has no lifecycle guard.
                mEmptyView?.hideLoading()
            }

            override fun onSuccess(code: Int, result: com.live.honey.live.bean.AdminListBean?) {
                super.onSuccess(code, result)
                if (isAdded && isAlive() && !isDetached) {
                    // The count updates before the null check, so a null result passes null for
                    // both values rather than the "0" defaults.
                    setAdminCount(result?.current, result?.total);
                    if (result == null || CommonUtil.isNullOrEmpty(result.list)) {
                        mEmptyView?.showEmptyMessageWithOffset(R.string.text_admin_empty, R.drawable.ic_empty, true)
                    } else {
                        mEmptyView?.hideEmptyView()
                        mAdapter.setNewData(result.list);
                    }
                }
            }
        })
    }

    override fun getTitle(): CharSequence {
        return UIUtil.getString(R.string.text_admin)
    }

    override fun getIndexType(): Int {
        return super<IPagerFragment>.getIndexType();
    }

    override fun getIconResId(): Int {
        return super<IPagerFragment>.getIconResId();
    }

    override fun onDestroyView() {
        mAdapter.setObject(null)
        mAdapter.onItemClickListener = null
        mBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun getFragment(): Fragment {
        return this;
    }

    override fun getIndex(): Int {
        return 3;
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row is read as OnlineUser; a position with no item yields null and the tap is
        // ignored.
        val item = if (mAdapter.getItem(position) != null) {
            mAdapter.getItem(position) as OnlineUser?
        } else {
            null
        };
        if (item != null) {
            NotifyDispatcher.dispatchEvent(ShowUserCardEvent(item.uid, context))
        }

    }

}
