/*
 * Base for the friend, following and fans tab lists. It pages a FocusListFactory request by
 * offset, fills one FocusListAdapter, and lets rows follow, unfollow or toggle a special follow. A
 * refresh resets offset to 0 and calls requestPage. requestCallback then shows the empty view, or
 * replaces or appends adapter data. It also pushes the total to the host activity's tab title
 * through IUpdateTabTitle and stores the next offset. offset is the shared state: it marks the
 * first page while it is 0, and only a successful page reporting more data advances it. Row
 * actions call PersonalRepository and patch the clicked row while the fragment is alive.
 */
package com.live.honey.module.message.focus.ui.base

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.base.request.PagingRequestCallback
import com.live.honey.bean.BasePaging
import com.live.honey.bean.FollowResult
import com.live.honey.bean.FriendBean
import com.live.honey.bean.Relationship
import com.live.honey.bean.User
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.api.FocusListFactory
import com.live.honey.module.message.api.FocusType
import com.live.honey.module.message.focus.ui.adapter.FocusListAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.datatrack.DataTrackHelper
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 好友、关注、粉丝列表的基类
 */
abstract class BaseFocusListFragment :
    KtxBaseRVFragment<FragmentFocusBaseListBinding>(FragmentFocusBaseListBinding::inflate),
    IPagerFragment {

    /**
     * Offset sent with the next page request. 0 means the first page, and each successful page
     * with more data replaces it with that page's nextOffset.
     */
    var offset = 0
    /**
     * Total count taken from the latest non-empty first page.
     */
    var total = 0
    private val tag = "BaseFocusListFragment_$focusType"
    private val adapterLazy = lazy { FocusListAdapter() }
    /**
     * Created on the first requestPage only when null, so a factory set beforehand is kept.
     */
    var factory: FocusListFactory? = null

    /**
     * Set by each subclass. It selects the request, the tracking code, the adapter's type and
     * whether this is the following tab.
     */
    abstract val focusType: FocusType

    override fun doLoadMore() {
        if(isFollowed){
            return
        }
        requestPage()
    }

    /**
     * Each read pushes focusType into the single shared adapter before returning it, so the
     * adapter always carries this tab's type.
     */
    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() {
            listAdapter.focusType = focusType
            return listAdapter
        }

    override fun doRefresh() {
        if(isFollowed){
            return
        }
        offset = 0
        requestPage()
    }

    /**
     * Type code passed to follow and unfollow tracking: friend 2, followed 3, fans 4, and 2 for
     * any other type.
     */
    val trackType: Int
        get() {
            return when (focusType) {
                FocusType.FRIEND -> 2
                FocusType.FOLLOWED -> 3
                FocusType.FANS -> 4
                else -> 2
            }
        }

    val listAdapter: FocusListAdapter
        get() = adapterLazy.value

    /**
     * Builds the request for the current offset and type. holdBy ties it to this fragment, and the
     * reply lands in requestCallback.
     */
    fun requestPage() {
        if(factory==null){
            factory = FocusListFactory()
        }
        val request = factory?.createListRequest(offset, focusType)
        request?.holdBy(this)?.execute(requestCallback)
    }

    private val requestCallback: PagingRequestCallback<FriendBean> =
        object : PagingRequestCallback<FriendBean>() {
            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                // Replies can arrive after the fragment is gone, so UI work stops when it is no
                // longer alive.
                if (!this@BaseFocusListFragment.isAlive()) return
                closeRefresh()
                showError(message, R.drawable.ic_empty)
            }

            override fun onSuccess(code: Int, paging: BasePaging<FriendBean>?) {
                super.onSuccess(code, paging)
                if (!this@BaseFocusListFragment.isAlive()) return
                closeRefresh()
                // offset still holds the requested value here, because it is only advanced further
                // down.
                if (isFirstPage) {
                    if (isDataEmpty(paging)) {
                        // 数据为空，显示占位图
                        if (!listAdapter.isEmpty()) {
                            // Drops rows from an earlier load so they do not stay behind the empty
                            // view.
                            listAdapter.clear()
                        }
                        showEmptyView(R.string.no_content, R.drawable.ic_empty, true)
                        updateTabTitle(0)
                        // Returning here skips the paging block below, so an empty first page
                        // leaves offset at 0 and leaves load-more state untouched.
                        return
                    } else {
                        hideEmptyView()
                        // A null list becomes an empty one, so the header insert below always has
                        // a list to work on.
                        val list: MutableList<FriendBean> = paging?.lists ?: ArrayList()
                        total = paging?.total ?: 0
                        // On the following tab, special follows already listed stay on top, and
                        // the 'Following' header goes between them and this page.
                        if (isFollowed && !listAdapter.isSpecialFollowListEmpty()) {
                            val bean = FriendBean()
                            bean.listShowType = 1
                            bean.listTitle = UIUtil.getString(R.string.text_follow)
                            list.add(0, bean)
                            // addData appends after the rows already in the adapter, keeping them
                            // above the header. For example, two special rows give: special,
                            // special, header, then page items.
                            listAdapter.addData(list)
                        }else{
                            // Otherwise the first page replaces all adapter data.
                            listAdapter.setNewData(list)
                        }
                        val totalCount = paging?.total ?: 0
                        // A total of 0 gives the plain title without a count.
                        updateTabTitle(totalCount)
                    }
                } else if (!isDataEmpty(paging)) {
                    // next page
                    listAdapter.addData(paging?.lists ?: ArrayList())
                }
                if (paging != null && paging.isHasNext) {
                    // The next doLoadMore then asks for the following page, and isFirstPage is
                    // false from then on.
                    offset = paging.nextOffset
                    listAdapter.loadMoreComplete()
                } else {
                    // True only for a first page on a non-following tab that has no more data.
                    // Later pages and the following tab pass false.
                    val loadingEnd = !isFollowed && isFirstPage
                    listAdapter.loadMoreEnd(loadingEnd)
                }
            }
        }
    val isFollowed: Boolean
        get() = focusType == FocusType.FOLLOWED
    val isFirstPage: Boolean
        get() = offset == 0

    fun isDataEmpty(paging: BasePaging<FriendBean>?): Boolean {
        // A null paging and a null or empty list both count as empty.
        return paging == null || CommonUtil.isNullOrEmpty(paging.lists)
    }

    /**
     * Without an attached activity nothing is updated. The title is delivered only when the
     * activity implements IUpdateTabTitle, keyed by this page's index.
     */
    private fun updateTabTitle(count: Int) {
        if (activity == null) {
            return
        }
        val title: String =
            if (count > 0) {
                // Fills the title-with-count format with this tab's title and the count.
                // Locale.ENGLISH keeps the number formatting independent of the device locale.
                String.format(
                    Locale.ENGLISH, UIUtil.getString(R.string.tab_title_focus_title_with_args),
                    getTitle(), count
                )
            } else {
                getTitle().toString()
            }
        (activity as? IUpdateTabTitle)?.updateTitle(index, title)
    }

    override fun loadData() {
        super.loadData()
        HJLOG.instance.debug(tag, "type : $focusType ---> loadData $isVisible")
        // Each loadData shows the refresh indicator and reloads from the first page.
        refreshData()
    }

    fun refreshData() {
        openRefresh()
        doRefresh()
    }

    override fun getIconResId(): Int {
        // Explicitly uses IPagerFragment's implementation of getIconResId.
        return super<IPagerFragment>.getIconResId()
    }

    override fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only the special-follow toggle and the follow button are handled. Other child ids are
        // ignored.
        when(view.id){
            R.id.special_follow_status -> onSpecialFollowClick(position)
            R.id.btn_follow -> onFollowButtonClick(position)
        }
    }

    fun onFollowButtonClick(position: Int) {
        val bean: FriendBean? = listAdapter.getItem(position)
        handleFollowAction(bean,position)
    }

    fun handleFollowAction(bean: FriendBean?,position: Int) {
        if(bean?.user!=null){
            // A row not yet followed is followed at once. An already followed row asks first, and
            // unfollows only when the dialog's confirm action runs.
            if (!Relationship.isFollowed(bean.relationShip)) {
                DataTrackHelper.trackFollowClick(trackType,bean.user?.uid)
                follow(bean.user, position)
            } else {
                val dialog = MaterialDialogFactory.createConfirmDialog(
                    activity
                ) { dialog: MaterialDialog->
                    //取消关注
                    DataTrackHelper.trackUnfollowClick(trackType)
                    unfollow(bean.user, position)
                }
                // A null dialog means no prompt and therefore no unfollow.
                if (dialog != null) {
                    dialog.message(R.string.dialog_content_un_follow_sb)
                    dialog.show()
                }
            }
        }
    }

    fun onSpecialFollowClick(position: Int){
        val bean: FriendBean? = listAdapter.getItem(position)
        if (bean?.user == null) {
            return
        }
        // Type 0 marks a row without a special follow, so the tap adds one. Any other type asks
        // before cancelling.
        if (bean.type == 0) {
            addSpecialFollow(bean.user, position)
        } else {
            val dialog = MaterialDialogFactory.createConfirmDialog(
                activity
            ) { dialog: MaterialDialog->
                //取消特别关注
                cancelSpecialFollow(bean.user, position)
            }
            if (dialog != null) {
                dialog.message(R.string.text_cancel_special_follow_tip)
                dialog.show()
            }
        }
    }

    fun addSpecialFollow(user: User?, position: Int) {
        if (user == null) {
            return
        }
        // On success, only the row at position is switched to type 1, without reloading the list.
        PersonalRepository.specialFollow(user.uid, "2",
            object : RequestCallback<BaseApiBean>() {
                override fun onSuccess(code: Int, bean: BaseApiBean) {
                    super.onSuccess(code, bean)
                    if (!this@BaseFocusListFragment.isAlive()) {
                        return
                    }
                    listAdapter.updateSpecialFollowType(position, 1)
                }
            }, this
        )
    }

    fun unfollow(user: User?, position: Int) {
        if (user == null) return
        PersonalRepository.doUnFollow(user.uid,
            object : RequestCallback<FollowResult>() {
                override fun onSuccess(code: Int, result: FollowResult?) {
                    super.onSuccess(code, result)
                    if (!this@BaseFocusListFragment.isAlive()) {
                        return
                    }
                    result?.let {
                        // The row takes the relationship the server returns. A null result leaves
                        // the row unchanged.
                        listAdapter.updateRelationship(position, result.relationship)
                    }
                }
            }, this
        )
    }
    fun cancelSpecialFollow(user: User?, position: Int) {
        if (user == null) {
            return
        }
        PersonalRepository.cancelSpecialFollow(user.uid, "2",
            object : RequestCallback<BaseApiBean>() {
                override fun onSuccess(code: Int, bean: BaseApiBean) {
                    super.onSuccess(code, bean)
                    if (!this@BaseFocusListFragment.isAlive()) {
                        return
                    }
                    // Mirrors addSpecialFollow by returning the row to type 0.
                    listAdapter.updateSpecialFollowType(position, 0)
                }
            }, this
        )
    }


    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val bean = listAdapter.getItem(position)
        // Rows without a user open nothing.
        bean?.user?.let {
            OtherProfileJumpHelper.jumpToProfile(activity, it.uid)
        }
    }

    fun follow(user: User?, position: Int) {
        if (user == null) {
            return
        }
        // The three nulls are passed as they are. Here the fragment comes before the callback,
        // unlike the other repository calls, where it comes last.
        PersonalRepository.doFollow(user.uid, null, null, null,
            this, object : RequestCallback<FollowResult>() {
                override fun onSuccess(code: Int, result: FollowResult?) {
                    super.onSuccess(code, result)
                    if (!this@BaseFocusListFragment.isAlive()) {
                        return
                    }
                    result?.let {
                        // Same row patch as in unfollow, with the relationship from the follow
                        // reply.
                        listAdapter.updateRelationship(position, result.relationship)
                    }
                }
            }
        )
    }

    override fun onRetry() {
        if(isFollowed){
            return
        }
        // Shows the refresh indicator, then reloads from offset 0.
        setRefreshing(true)
        doRefresh()
    }
}
