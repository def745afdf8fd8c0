/*
 * Lists blocked users page by page and lets each one be unblocked from a child view in its row. A
 * refresh resets offset to 0, and loadBlackList then requests 20 items from that offset. The
 * callback treats offset 0 as the first page, where it replaces the data or shows the empty view,
 * and otherwise appends. The server's nextOffset becomes the next load-more offset, and each
 * successful unblock lowers it by one so the next page still lines up. The unblocking flag lets
 * only one unblock request run at a time and is cleared in onFinish.
 */
package com.live.honey.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVActivity
import com.live.honey.base.request.PagingRequestCallback
import com.live.honey.bean.BasePaging
import com.live.honey.bean.BlockResult
import com.live.honey.bean.FriendBean
import com.live.honey.databinding.ActivityBlackListBinding
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.message.api.BlackListRequest
import com.live.honey.module.setting.adapter.BlackListAdapter
import com.live.honey.util.CommonUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class BlackListActivity : KtxBaseRVActivity<Any?, ActivityBlackListBinding>(),
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Set while an unblock request is in flight. Further unblock taps are ignored until onFinish
     * clears it.
     */
    private var unblocking = false
    /**
     * Offset for the next page request. While it is 0, the next response is handled as the first
     * page.
     */
    private var offset = 0
    /**
     * Created on first access, so createAdapter and the rest of the class all share one instance.
     */
    private val adapterLazy = lazy { newBlackListAdapter() }
    fun getBlackListAdapter(): BlackListAdapter {
        return adapterLazy.value
    }

    /**
     * Alias for the shared lazy adapter, used inside the request callbacks.
     */
    private val requireAdapter: BlackListAdapter
        get() = getBlackListAdapter()

    override fun getViewBinding(): ActivityBlackListBinding {
        return ActivityBlackListBinding.inflate(layoutInflater)
    }

    override fun doLoadMore() {
        loadBlackList()
    }

    override fun doRefresh() {
        offset = 0
        loadBlackList()
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(R.string.activity_title_black_list)
        doRefresh()
        // Child clicks in rows are routed to onItemChildClick below.
        getBlackListAdapter().setOnItemChildClickListener(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <B : BaseQuickAdapter<Any?, BaseViewHolder>> createAdapter(): B {
        // Unchecked cast: the base class gets this same BlackListAdapter instance whatever B it
        // asks for.
        return getBlackListAdapter() as B
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Resolves the user of the tapped row, or null when that position has no item.
        val target =
            if (getBlackListAdapter() != null && getBlackListAdapter().getItem(position) != null) getBlackListAdapter().getItem(
                position
            ).user else null
        if (target != null && unblocking.not()) {
            unblocking = true
            // The activity is passed as the request's owner. The position captured now is used on
            // success to remove the row.
            PersonalRepository.doUnBlock(target.uid, object : RequestCallback<BlockResult>() {
                override fun onSuccess(code: Int, data: BlockResult?) {
                    super.onSuccess(code, data)
                    Toaster.show(R.string.tips_msg_un_block_succeed)
                    // The row is removed only while the list still has items. For example, with 3
                    // rows and offset 20, unblocking one leaves 2 rows and offset 19, because the
                    // server list now has one user fewer before the next page.
                    if (requireAdapter != null && !requireAdapter!!.isEmpty()) {
                        requireAdapter!!.remove(position)
                        // The guard keeps offset from dropping below 0.
                        if (offset > 0) {
                            offset--
                        }
                        // Once the last visible row is removed, shows the same empty state as an
                        // empty first page.
                        if (requireAdapter!!.isEmpty()) {
                            showEmptyViewDetail(
                                null,
                                this@BlackListActivity.getString(R.string.no_content),
                                null,
                                R.drawable.ic_empty,
                                false
                            )
                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Runs after success or error, so the next tap can start a new request.
                    unblocking = false
                }
            }, this)
        }
    }

    private fun loadBlackList() {
        // The page size is fixed at 20, and holdBy(this) ties the request to the activity.
        BlackListRequest(offset, 20).holdBy(this).execute(
            object : PagingRequestCallback<FriendBean>() {
                override fun onSuccess(code: Int, data: BasePaging<FriendBean>) {
                    super.onSuccess(code, data)
                    // offset is still the value it had at request time here, because this callback
                    // only updates it further down.
                    if (isFirstPage) {
                        closeRefresh()
                        if (isEmptyResult(data)) {
                            showEmptyViewDetail(
                                null,
                                this@BlackListActivity.getString(R.string.no_content),
                                null,
                                R.drawable.ic_empty,
                                false
                            )
                        } else {
                            hideEmptyView()
                            // setNewData replaces any rows from an earlier load.
                            requireAdapter.setNewData(data.lists)
                        }
                    } else {
                        if (!isEmptyResult(data)) {
                            requireAdapter.addData(data.lists)
                        }
                    }
                    // With more data, the next load-more starts at the server-given offset; for
                    // example, nextOffset becomes 20 after a first page of 20. Otherwise load-more
                    // is ended.
                    if (data.isHasNext) {
                        offset = data.nextOffset
                        requireAdapter.loadMoreComplete()
                    } else {
                        // Passing true hides the load-more footer instead of showing an
                        // end-of-list view.
                        requireAdapter.loadMoreEnd(true)
                    }
                }

                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    closeRefresh()
                    // Any page that fails takes this path, including load-more pages.
                    showErrorWithCode(em, R.drawable.ic_empty)
                }

                private fun isEmptyResult(data: BasePaging<FriendBean>?): Boolean {
                    // Null data, or a null or empty list, counts as empty.
                    return data == null || CommonUtil.isNullOrEmpty(data.lists)
                }

                private val isFirstPage: Boolean
                    get() = offset == 0
            }
        )
    }

    override fun doRetry() {
        // Retry shows the refresh indicator and restarts from offset 0.
        setRefreshing(true)
        doRefresh()
    }

    private fun newBlackListAdapter(): BlackListAdapter {
        // Starts with no data. Rows arrive through setNewData and addData.
        return BlackListAdapter(R.layout.list_item_black_list, null)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }
}
