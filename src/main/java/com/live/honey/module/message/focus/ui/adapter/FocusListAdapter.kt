/*
 * Binds a mixed list of section-title rows and friend rows, and styles each friend row's follow
 * button according to the focusType mode set by the host. Rows with isSpecialFollowData == 1 are
 * copies shown under a "special follow" title. updateSpecialFollowType inserts these copies at
 * index 1, so one uid can appear twice, with the copy before the plain row. updateRelationship and
 * updateSpecialFollowType change a row's fields, find its twin by uid and post named payloads
 * through refreshNotifyItemChanged. The payload overload of convert turns those payloads into
 * partial rebinds and falls back to a full bind for any other payload.
 */
package com.live.honey.module.message.focus.ui.adapter

import android.view.View
import android.widget.ImageView
import com.elmelin.hiui.button.FollowButton
import com.live.honey.R
import com.live.honey.bean.FriendBean
import com.live.honey.bean.Relationship
import com.live.honey.module.message.api.FocusType
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * The list starts with no data and is filled later by the host or by the addData calls below.
 */
class FocusListAdapter() : BaseMultiItemQuickAdapter<FriendBean, BaseViewHolder>(null) {

    /**
     * When this is null, updateFollowButton changes no label or state, and the special-follow
     * toggle stays visible.
     */
    var focusType: FocusType? = null

    init {
        addItemType(TYPE_TEXT, R.layout.list_item_text_focus)
        addItemType(TYPE_DATA, R.layout.list_item_focus)
        // Any item type not registered above falls back to the friend-row layout.
        setDefaultViewTypeLayout(R.layout.list_item_focus)
    }

    override fun convert(holder: BaseViewHolder, item: FriendBean?) {
        when (item?.itemType) {
            TYPE_TEXT -> {
                holder.setText(R.id.focus_list_title_tv, item?.listTitle)
            }
            else -> {
                // A friend row with no user is left unbound, so it keeps whatever a recycled view
                // showed before.
                if (item == null || item.user == null) return
                AvatarProxy.setAvatarUrl(mContext, holder.getView<ImageView>(R.id.avatar), item.user?.avatar)

                holder.setText(
                    R.id.tv_user_name,
                    BidiFormatter.wrapWithDefaultFormatter(item.user?.name ?: "")
                )
                // These child views are registered so that the host's child-click handling
                // receives taps on the follow button and the special-follow toggle.
                holder.addOnClickListener(R.id.btn_follow)
                holder.addOnClickListener(R.id.special_follow_status)
                //更新关注按钮的状态
                updateFollowButton(holder, item)

                //1 表示已选中 0表示未选中
                refreshSpecialFollowStatus(holder, item)
                val onlineStatus = item.onlineStatus
                // The online marker uses GONE, not INVISIBLE, so it takes no space when the user
                // is offline.
                holder.getView<ImageView>(R.id.online_iv).visibility =
                    if (onlineStatus) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * This scans all of mData on each call and returns a new list that holds only the
     * special-follow copies, or an empty list if there are none.
     */
    fun getSpecialFollowList(): List<FriendBean> {
        var followList = mutableListOf<FriendBean>()
        mData.forEach {
            if (it.isSpecialFollowData == 1) {
                followList.add(it)
            }
        }
        return followList
    }

    fun updateFollowButton(helper: BaseViewHolder, item: FriendBean) {
        // The special-follow toggle is hidden only in FOLLOWED mode and is shown in every other
        // mode, including a null focusType.
        helper.setGone(R.id.special_follow_status, focusType == FocusType.FOLLOWED)
        val followBtn = helper.getView<FollowButton>(R.id.btn_follow)
        followBtn.setIconVisible(true)
        when (focusType) {
            FocusType.FRIEND -> {
                setFollowAddIcon(followBtn)
                val isFriend = Relationship.isFriend(item.relationShip)
                followBtn.setViewStatus(isFriend)
                var label = if (isFriend) UIUtil.getString(R.string.text_followed) else UIUtil.getString(R.string.text_follow)
                followBtn.setText(label)
            }
            FocusType.FOLLOWED -> {
                setFollowAddIcon(followBtn)
                val isFollowed = Relationship.isFollowed(item.relationShip)
                followBtn.setViewStatus(isFollowed)
                var label = if (isFollowed) UIUtil.getString(R.string.text_followed) else UIUtil.getString(R.string.text_follow)
                followBtn.setText(label)
            }
            FocusType.QUIETLY_FOLLOWED -> {
                setQuietlyFollowIcon(followBtn)
                val isQuiteFollowed = item.quietlyFollow
                followBtn.setViewStatus(isQuiteFollowed)
                var label = if (isQuiteFollowed) UIUtil.getString(R.string.text_in_secret) else UIUtil.getString(R.string.text_secretly)
                followBtn.setText(label)
            }
            FocusType.FANS -> {
                setFollowAddIcon(followBtn)
                val isFans = Relationship.isFans(item.relationShip)
                // FANS mode inverts the usual mapping. If the item is a fan, the button state is
                // false and its label is "follow". Otherwise the state is true and the label is
                // "followed".
                followBtn.setViewStatus(!isFans)
                var label = if (isFans) UIUtil.getString(R.string.text_follow) else UIUtil.getString(R.string.text_followed)
                followBtn.setText(label)
            }
            else -> {

            }
        }
    }

    /**
     * This rebuilds the filtered list on every call, so each check costs a full pass over mData.
     */
    fun isSpecialFollowListEmpty(): Boolean {
        return CommonUtil.isNullOrEmpty(getSpecialFollowList())
    }

    fun updateQuietlyFollow(position: Int, isQuietlyFollow: Boolean) {
        // If getItem returns null for this position, the method returns before any field changes
        // or refresh.
        if (getItem(position) == null) return
        getItem(position)?.quietlyFollow = isQuietlyFollow
        refreshNotifyItemChanged(position,REFRESH_FOLLOW_STATUS)
    }

    fun updateRelationship(position: Int, relationship: Int) {
        var item = getItem(position)
        if (item == null) return
        // The value is written both to the nested user and to the row, so both copies of the
        // relationship stay in step.
        item.user?.relationship = relationship
        item.relationShip = relationship
        refreshNotifyItemChanged(position,REFRESH_FOLLOW_STATUS)
        //退关注了好友需要从 特别关注列表里面
        if (!Relationship.isFollowed(relationship)) {
            item.type = TYPE_SPECIAL_FOCUS_CANCEL
            refreshNotifyItemChanged(position,REFRESH_SPECIAL_FOLLOW_STATUS)
            item = getItem(position)
            // From a special copy, the last uid match is the plain row further down. From a plain
            // row, the first match is the copy above it, or the row itself if no copy exists.
            val find = if (item?.isSpecialFollowData == 1) {
                mData.indexOfLast { getItem(position)?.user?.uid == it.user?.uid }
            } else {
                mData.indexOfFirst { getItem(position)?.user?.uid == it.user?.uid }
            }
            if (find == -1) return
            var findItem = getItem(find)
            findItem?.user?.relationship = relationship
            findItem?.relationShip = relationship
            findItem?.type = TYPE_SPECIAL_FOCUS_CANCEL
            refreshNotifyItemChanged(find,REFRESH_SPECIAL_FOLLOW_STATUS)
            refreshNotifyItemChanged(find,REFRESH_FOLLOW_STATUS)
        }
    }

    fun updateSpecialFollowType(position: Int, type: Int) {
        var item = getItem(position)
        if (item == null) return
        // The type is set before item.copy() runs further down, so a new special copy already
        // carries TYPE_SPECIAL_FOCUS_SELECT.
        item.type = type!!
        refreshNotifyItemChanged(position,REFRESH_SPECIAL_FOLLOW_STATUS)
        if (type == TYPE_SPECIAL_FOCUS_SELECT) {
            //需要把特别关注的数据显示在列表
            //广场集合数据来自各个类型的集合。这里不同接口的业务的关注状态实时变化修改
            //普通关注列表有对某个对象现在了关注或者取关
            //普通关注列表有对某个对象设置了特别关注或者取消
            //特别关注列表有对某个对象现取消关注或者取消特别关注
            //所以，在普通关注Ta时，查看广场列表中是否已经有存在数据，有的话就只改变状态。
            //如果当前正在关注中的数据就也添加到特别列表中去
            //把当前关注数据对应广场列表数据找出来。判断是否已经是特别关注数据了。
            if (item.isSpecialFollowData==1) {//如果是列表中的点击
                // The tap came from a special copy, so the last uid match is the plain row below
                // it, and only that row's toggle needs updating.
                val find =
                    mData.indexOfLast {
                        item.user?.uid == it.user?.uid
                    }
                if (find == -1) return
                var findItem = getItem(find)
                findItem?.type = type
                refreshNotifyItemChanged(find,REFRESH_SPECIAL_FOLLOW_STATUS)
                return
            }
            //说明在列表中还有普通关注的数据，那就双分组
            when (getSpecialFollowList().filter { item.user?.uid == it.user?.uid }
                .size) {
                // Exactly one copy already exists for this uid, so no new copy is added. Only that
                // copy's type is updated.
                1 -> {//则说明在广场前面数据中存在这个特关数据,也就是说特关数据已经存在，则不用重复加入
                    val findSpecialItem = getSpecialFollowList().find { it.user?.uid == item.user?.uid }
                    findSpecialItem!!.type = type
                    //先把关注列表的特别关注状态刷新一下
                    val find =
                        mData.indexOfFirst { item.user?.uid == it.user?.uid }
                    // Copies sit above plain rows, so indexOfFirst here finds the copy and
                    // refreshes its toggle.
                    if (find != -1) {
                        refreshNotifyItemChanged(find,REFRESH_SPECIAL_FOLLOW_STATUS)
                    }
                } else -> {// 这一种是为0情况 说明当前特别关注列表中不存在这个数据分两种情况
                //1.如果当前从来没有特别关注，但是特别关注为空 普通属性的特关
                if (isSpecialFollowListEmpty()) {
                    //直接把广场的数据修改
                    //添加菜单分组标题
                    var friendBean = FriendBean()
                    friendBean.listShowType = TYPE_TEXT
                    friendBean.listTitle = UIUtil.getString(R.string.text_special_follow)
                    // Example: for data [A, B], the two titles make [special title, follow title,
                    // A, B]. Inserting A's copy at 1 then gives [special title, A copy, follow
                    // title, A, B].
                    this.addData(0, friendBean)
                    friendBean = FriendBean()
                    friendBean.listShowType = TYPE_TEXT
                    friendBean.listTitle = UIUtil.getString(R.string.text_follow)
                    this.addData(1, friendBean)
                }
                val itemCopy = item.copy()
                itemCopy.isSpecialFollowData = 1
                // This branch also runs when more than one copy matches, so a further copy is
                // inserted. Each new copy goes directly under the special title, above the copies
                // added earlier.
                this.addData(1, itemCopy)
            }
            }
        } else {//取消特别关注
            //如果是取消特关，普通属性的数据在广场列表里面肯定有。
            //这里要考虑的就是如果在特别关注列表直接关注或者取关，则在普通关注中找出相同数据，然后把特别关注根据情况删除
            when (item.isSpecialFollowData==1) {
                // From a special copy, the last uid match is the plain row, so the plain row's
                // toggle is cleared. The copy itself stays in the list.
                true ->{
                    val find = mData.indexOfLast {
                        item.user?.uid == it.user?.uid
                    }
                    if (find != -1) {
                        var findItem = getItem(find)
                        findItem?.type = TYPE_SPECIAL_FOCUS_CANCEL
                        refreshNotifyItemChanged(find,REFRESH_SPECIAL_FOLLOW_STATUS)
                    }
                }
                // From a plain row, the first uid match is the copy if one exists, or otherwise
                // the row itself.
                false -> {
                    val find =
                        mData.indexOfFirst { item.user?.uid == it.user?.uid }
                    if (find != -1) {
                        var findItem = getItem(find)
                        findItem?.type = TYPE_SPECIAL_FOCUS_CANCEL
                        refreshNotifyItemChanged(find,REFRESH_SPECIAL_FOLLOW_STATUS)
                    }
                }
            }
        }
    }

    fun setFollowAddIcon(followBtn: FollowButton) {
        followBtn.setIconResource(R.drawable.icon_follow_btn_add)
    }

    fun setQuietlyFollowIcon(followBtn: FollowButton) {
        followBtn.setIconResource(R.drawable.icon_white_quietly_follow)
    }

    fun refreshSpecialFollowStatus(helper: BaseViewHolder, item: FriendBean) {
        // The toggle is selected only when type equals TYPE_SPECIAL_FOCUS_SELECT. Any other value,
        // including 0, shows it as unselected.
        helper.getView<ImageView>(R.id.special_follow_status).isSelected =
            item.type == TYPE_SPECIAL_FOCUS_SELECT
    }

    override fun convert(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        val item = getItem(position)
        // Title rows have no follow widgets, so payload refreshes skip them.
        if (item == null || item.itemType == TYPE_TEXT) return //不需要更新payload
        for (payload in payloads) {
            if (payload == REFRESH_FOLLOW_STATUS) {
                updateFollowButton(holder, item)
            } else if (payload == REFRESH_SPECIAL_FOLLOW_STATUS) {
                refreshSpecialFollowStatus(holder, item)
            } else {
                // Any payload other than the two named ones triggers a full rebind of the row.
                // With an empty payload list, this method does nothing.
                super.onBindViewHolder(holder, position)//执行完整绑定
            }
        }
    }

    companion object {
        /**
         * TYPE_TEXT and TYPE_SPECIAL_FOCUS_SELECT are both 1, but they are compared against
         * different fields: itemType and type.
         */
        const val TYPE_TEXT = 1
        const val TYPE_SPECIAL_FOCUS_CANCEL = 0
        const val TYPE_SPECIAL_FOCUS_SELECT = 1
        const val TYPE_DATA = -404
        /**
         * The payloads are matched by string equality in the payload overload of convert.
         */
        const val REFRESH_FOLLOW_STATUS = "refresh_follow_status"
        const val REFRESH_SPECIAL_FOLLOW_STATUS = "refresh_special_follow_status"
    }
}
