/*
 * Builds the swipe menus for rows of the message list and handles taps on their items. Through
 * bindSwipeMenuCreator and bindMenuClickListener, the recycler view calls createSwipeMenu for each
 * row and onItemMenuClick when an item is tapped. The row's QueryMessage decides what the menu
 * holds: a report item for one-to-one chats, then either unmatch or delete. In right-to-left
 * layouts these items go in the left menu. A tap starts the report flow or opens a confirmation
 * dialog, whose OK runs confirmDeletion.
 */
package com.live.honey.module.message

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.HJLOG
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.Relationship
import com.live.honey.module.cloudim.table.QueryMessage
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.report.ReportUtil
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.ActivityUtils

object MessageSwipeMenuHelper {

    fun createSwipeMenu(
        adapter: MessageAdapter,
        rcv: SwipeRecyclerView,
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        position: Int
    ) {
        val width = UIUtil.dpToPx(80)
        HJLOG.e("MessageSwipeMenuHelper", "position = $position")
        val feedItem = adapter.getItem(position)
        val item = feedItem?.`object` as? QueryMessage
        val isFriend = item?.onlineStatus?.relationship == Relationship.FRIEND.type
        val isSystem = "10000" == item?.userId
        val isInform = "INFORM_10000" == item?.userId
        val isGroup = item?.chatType == "2"
        // Rows with itemType 1 get no items. Other rows get their items in a fixed order, so
        // report, when present, is always index 0, and onItemMenuClick relies on that order.
        if (feedItem?.itemType == 1) return

        // Report is added only when userId is neither "10000" nor "INFORM_10000" and chatType is
        // not "2". Otherwise the next item becomes index 0.
        if (!isSystem && !isGroup && !isInform) {
            val reportItem = SwipeMenuItem(rcv.context).setBackground(R.color.color_ffaf00).setImage(R.drawable.icon_message_report)
                .setText(UIUtil.getString(R.string.text_report)).setTextSize(13).setTextColor(Color.WHITE)
                .setWidth(width).setHeight(MATCH_PARENT)
            if (UIUtil.isRtl(AppContext.getContext())) {
                leftMenu.addMenuItem(reportItem)
            } else {
                rightMenu.addMenuItem(reportItem)
            }
        }

        // A friend in a one-to-one chat gets report at index 0 and delete at index 1. A chatType
        // "2" row gets only delete, at index 0.
        if (!isFriend && !isSystem && !isGroup && !isInform) {
            val unMatchItem = SwipeMenuItem(rcv.context).setBackground(R.color.color_ff3b2f)
                .setImage(R.drawable.icon_24_pt_msg_dislike)
                .setText(UIUtil.getString(R.string.text_unmatch)).setTextSize(13).setTextColor(Color.WHITE).setWidth(width).setHeight(MATCH_PARENT)
            if (UIUtil.isRtl(AppContext.getContext())) {
                leftMenu.addMenuItem(unMatchItem)
            } else {
                rightMenu.addMenuItem(unMatchItem)
            }
        } else {
            val deleteItem = SwipeMenuItem(rcv.context).setBackground(R.color.color_73747a)
                .setImage(R.drawable.icon_message_delete)
                .setText(UIUtil.getString(R.string.text_delete)).setTextSize(13).setTextColor(Color.WHITE).setWidth(width).setHeight(MATCH_PARENT)
            if (UIUtil.isRtl(AppContext.getContext())) {
                leftMenu.addMenuItem(deleteItem)
            } else {
                rightMenu.addMenuItem(deleteItem)
            }
        }
    }

    fun openWebView(activity: Activity, url: String?) {
        WebViewActivity.startWithToolbar(activity, url, true)
    }

    /**
     * The menu is closed first, so it also closes when the row has no QueryMessage or has itemType
     * 1, in which case nothing else happens.
     */
    fun onItemMenuClick(adapter: MessageAdapter, menuBridge: SwipeMenuBridge, position: Int) {
        menuBridge.closeMenu() // 关闭被点击的菜单。
        val menuPosition = menuBridge.getPosition() // 被点击的菜单项的位置。
        val feedItem = adapter.getItem(position)
        val item =
            if (feedItem?.`object` == null || feedItem.itemType == 1) null else feedItem.`object` as? QueryMessage
        if (item != null) {
            val isSystem = "10000" == item.userId
            val isInform = "INFORM_10000" == item.userId
            val isGroup = item.chatType == "2"

            // Index 0 means report only for rows that got a report item; for the other rows the
            // lone delete item sits at index 0. Unmatch and delete both go through
            // showDeleteDialog, which works out again from the same checks which of the two was
            // tapped.
            if (menuPosition == 0) {
                // Report
                if (!isSystem && !isGroup && !isInform) {
                    reportUser(item.userId)
                } else {
                    // 删除
                    showDeleteDialog(item)
                }
            } else if (menuPosition == 1) {
                // Delete || Unmatch
                showDeleteDialog(item)
            }
        }
    }

    /**
     * The top activity is captured when the report starts and kept for the callback, which opens
     * the string it receives in a web view with a toolbar.
     */
    fun reportUser(userId: String) {
        val currentAct = ActivityUtils.getTopActivity()
        ReportUtil(ReportUtil.ReportType.PROFILE, userId, "", null) {
            openWebView(currentAct, it)
        }
    }

    fun showDeleteDialog(message: QueryMessage) {
        val fragment = message.onlineStatus
        val isFriend = fragment != null && fragment.relationship == Relationship.FRIEND.type

        val isSystem = "10000" == message.userId
        val isInform = "INFORM_10000" == message.userId
        val isGroup = message.chatType == "2"

        // This repeats the swipe-menu rule, so the dialog text and whether unMatch runs both match
        // the item that was tapped.
        val showUnmatch = !(isFriend || isSystem || isGroup || isInform)

        val ok = if (showUnmatch) {
            R.string.text_unmatch_tip_desc
        } else {
            R.string.message_delete_desc
        }

        // The dialog is shown only if the factory returns one.
        MaterialDialogFactory.createConfirmDialog(
            ActivityUtils.getTopActivity(),
            R.string.button_ok
        ) {
            confirmDeletion(message, isInform, isGroup, showUnmatch, it)
        }?.apply {
            this.message(ok)
            show()
        }
    }

    private fun confirmDeletion(
        message: QueryMessage,
        isInform: Boolean,
        isGroup: Boolean,
        doUnMatch: Boolean,
        dialog: MaterialDialog
    ) {
        // The removal event goes out before any local data is cleared. unMatch is called last, and
        // only for the unmatch variant of the dialog.
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REMOVE_MESSAGE, message.userId))

        if (isInform) {
            TableUtil.clearInforms()
        }

        if (isGroup) {
            TableGroupUtil.postDeleteGroupCompletely(message.userId)
        } else {
            TableUtil.removeConversationData(message.userId)
        }
        if (doUnMatch) {
            MatchRepository.unMatch(message.userId)
        }
    }

    /**
     * Without this the list shows no swipe menus. The creator fills the left and right menus it is
     * handed for one row position.
     */
    fun bindSwipeMenuCreator(recyclerView: SwipeRecyclerView, mAdapter: MessageAdapter) {
        recyclerView.setSwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int ->
            createSwipeMenu(mAdapter, recyclerView, leftMenu, rightMenu, position)
        }
    }

    fun bindMenuClickListener(recyclerView: SwipeRecyclerView, mAdapter: MessageAdapter) {
        recyclerView.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            onItemMenuClick(mAdapter, menuBridge, adapterPosition)
        }
    }
}
