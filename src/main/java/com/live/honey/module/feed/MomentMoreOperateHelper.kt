/*
 * Shows bottom-sheet action menus for moments, comments and media previews, and turns the picked
 * item's key into a report, a delete confirmation, a detail page or a download callback. Every
 * public entry point first takes the top activity and returns quietly if it is not a live
 * FragmentActivity. The shared currentDialog field keeps one menu open at a time: each show call
 * dismisses the previous menu first, and the dismiss listener clears the field. A confirmed delete
 * runs the repository call on the IO dispatcher inside the activity's lifecycleScope, then
 * announces the result through NotifyDispatcher events.
 */
package com.live.honey.module.feed

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.request.ResultData
import com.live.honey.bean.CommentData
import com.live.honey.bean.Moment
import com.live.honey.bean.MomentBean
import com.live.honey.module.feed.dialog.BottomListDialogFragment
import com.live.honey.module.feed.event.CommentSucceedEvent
import com.live.honey.module.feed.event.DeleteMomentSucceedEvent
import com.live.honey.module.feed.listener.MomentMoreOperateListener
import com.live.honey.module.feed.ui.MomentDetailActivity
import com.live.honey.module.report.ReportUtil
import com.live.honey.module.webview.WebViewActivity
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.dialog.IBottomSheetItem
import com.live.honey.view.dialog.SimpleTextBottomSheetItem
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds process-wide state, so every caller shares the same currentDialog.
 */
object MomentMoreOperateHelper {

    /**
     * The menu shown most recently, or null once it is dismissed; showing a new menu replaces it.
     */
    private var currentDialog: BottomListDialogFragment? = null

    /**
     * 举报 moment 内容
     */
    private fun reportMoment(originUid: String?, moment: Moment?, from: Int?) {
        // The top activity is looked up again on each call instead of being passed in, so a report
        // always starts from whatever screen is in front now.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        // A moment with a null or empty id stops here, so neither the report flow nor its click
        // log runs.
        if (TextUtils.isEmpty(moment?.momentId)) return

        // The activity is passed only if it implements ILifeHoldable, otherwise null; the lambda
        // gets a uid from ReportUtil and only then opens the report page.
        ReportUtil.reportMomentOf(originUid, moment?.momentId, activity as? ILifeHoldable) { uid ->
            openMomentReportPage(moment, from, activity, uid)
        }
    }

    /**
     * 打开举报页面
     */
    private fun openMomentReportPage(moment: Moment?, from: Int?, activity: FragmentActivity, uid: String?) {
        // Logs the click with the moment type and source value before the page opens, so the log
        // happens even if the page fails to start.
        MomentReport.reportAction("click_moment_report", moment?.type, from)
        WebViewActivity.startWithToolbar(activity, uid, true)
    }

    /**
     * Public entry point for reporting a comment; a comment with a null or empty id does nothing.
     */
    fun reportComment(data: CommentData?, from: Int?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        if (TextUtils.isEmpty(data?.commentId)) return

        // The comment author's uid is passed as the reported user, not the moment owner's.
        ReportUtil.reportComment(data?.user?.uid, data?.commentId, activity as? ILifeHoldable) { uid ->
            openCommentReportPage(activity, uid)
        }
    }

    private fun openCommentReportPage(activity: FragmentActivity, uid: String?) {
        MomentReport.send("click_momentcomment_report")
        WebViewActivity.startWithToolbar(activity, uid, true)
    }

    fun showCommentMoreDialog(bean: MomentBean?, data: CommentData?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        // Dismisses any open menu before building a new one, which keeps currentDialog pointing at
        // one live fragment.
        dismissCurrentDialog()
        val dialogFragment = BottomListDialogFragment.newInstance()
        currentDialog = dialogFragment
        dialogFragment?.setItems(buildCommentMoreItems(bean, data))
        // The click lambda captures this call's comment, so each menu acts on the comment it was
        // opened for.
        currentDialog?.setItemSelectListener { item, position -> onCommentItemClick(data, item, position) }
        // Clearing the field on dismiss stops dismissCurrentDialog from dismissing a fragment that
        // is already gone.
        currentDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                currentDialog = null
            }
        })
        currentDialog?.show(activity.supportFragmentManager, "BottomListDialogFragment")
    }

    /**
     * Moment menu; from is passed on both to the item builder and to the click handler.
     */
    fun showMoreDialog(currentUser: Boolean, originUid: String?, moment: Moment?, from: Int?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        dismissCurrentDialog()
        val dialogFragment = BottomListDialogFragment.newInstance()
        currentDialog = dialogFragment
        dialogFragment?.setItems(buildMoreItems(currentUser, from))
        currentDialog?.setItemSelectListener { item, position -> onMoreItemClick(moment, from, originUid, item, position) }
        currentDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                currentDialog = null
            }
        })
        currentDialog?.show(activity.supportFragmentManager, "BottomListDialogFragment")
    }

    /**
     * Preview menu; the download action is handed to operate and is not handled here.
     */
    fun showPreviewMoreDialog(currentUser: Boolean, originUid: String?, moment: Moment?, operate: MomentMoreOperateListener?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        dismissCurrentDialog()
        val dialogFragment = BottomListDialogFragment.newInstance()
        currentDialog = dialogFragment
        dialogFragment?.setItems(buildPreviewMoreItems(currentUser))
        currentDialog?.setItemSelectListener { item, position -> onPreviewItemClick(originUid, moment, operate, item, position) }
        currentDialog?.setOnDismissListener(object : CompatDialogInterface.OnDismissListener {
            override fun onDismiss() {
                currentDialog = null
            }
        })
        currentDialog?.show(activity.supportFragmentManager, "BottomListDialogFragment")
    }

    fun confirmDeleteComment(data: CommentData?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        // createDialog takes the confirm callback, which receives the MaterialDialog; if
        // createDialog returns null, no message is set and nothing is shown.
        MaterialDialogFactory.createDialog(activity, R.string.text_delete) {
            onDeleteCommentConfirmed(activity, data, it)
        }?.apply {
            message(R.string.text_dialog_content_delete_comment)
            show()
        }
    }

    fun deleteComment(activity: FragmentActivity, data: CommentData?) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the request ends.
        activity.lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            val result = MomentRepository.deleteComment(data?.commentId)
            when (result) {
                is ResultData.Success -> {
                    // Success and failure send the same event type and the same "delete_comment"
                    // tag; listeners tell them apart only by the boolean.
                    NotifyDispatcher.dispatchEvent(CommentSucceedEvent(data, true, "delete_comment"))
                    // For example, deleting your own comment reports 2, and deleting someone
                    // else's comment on your moment reports 1.
                    val from = if (SimpleUser.isCurrentUser(data?.user?.uid)) 2 else 1
                    MomentReport.reportCommentDelete(from)
                }
                is ResultData.Failed -> {
                    NotifyDispatcher.dispatchEvent(CommentSucceedEvent(data, false, "delete_comment"))
                }
            }
        }
    }

    fun confirmDeleteMoment(moment: Moment?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return

        MaterialDialogFactory.createDialog(activity, R.string.text_delete) {
            onDeleteMomentConfirmed(activity, moment, it)
        }?.apply {
            message(R.string.dialog_content_delete_moment)
            show()
        }
    }

    fun onDeleteMomentConfirmed(activity: FragmentActivity, moment: Moment?, dialog: MaterialDialog) {
        deleteMoment(activity, moment)
    }

    fun deleteMoment(activity: FragmentActivity, moment: Moment?) {
        activity.lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            // Only a successful delete sends DeleteMomentSucceedEvent; a failed delete sends no
            // event.
            val result = MomentRepository.deleteMoment(moment)
            if (result is ResultData.Success) {
                NotifyDispatcher.dispatchEvent(DeleteMomentSucceedEvent(moment))
            }
        }
    }

    fun onDeleteCommentConfirmed(activity: FragmentActivity, data: CommentData?, dialog: MaterialDialog) {
        deleteComment(activity, data)
    }

    private fun buildMoreItems(currentUser: Boolean, from: Int?): List<IBottomSheetItem> {
        val itemList = mutableListOf<IBottomSheetItem>()
        // A from value of exactly 4 leaves out the detail row; null or any other value keeps it,
        // and it is placed first.
        if (from != 4) {
            itemList.add(SimpleTextBottomSheetItem("detail", UIUtil.getString(R.string.text_detail), R.color.color_161822, 0))
        }
        // A true currentUser adds the report row, and false adds the delete row, which also sets
        // the extra true flag.
        if (currentUser) {
            itemList.add(SimpleTextBottomSheetItem("report", UIUtil.getString(R.string.text_report), R.color.color_161822, 0))
        } else {
            itemList.add(SimpleTextBottomSheetItem("delete", UIUtil.getString(R.string.dialog_item_title_delete), R.color.color_ff3b2f, 0, true))
        }
        return itemList
    }

    private fun buildCommentMoreItems(bean: MomentBean?, data: CommentData?): List<IBottomSheetItem> {
        val itemList = mutableListOf<IBottomSheetItem>()
        // Delete appears if the viewer wrote the comment or owns the moment; report appears if the
        // viewer did not write the comment. On your own moment, someone else's comment shows both.
        if (SimpleUser.isCurrentUser(data?.user?.uid) || SimpleUser.isCurrentUser(bean?.user?.uid)) {
            itemList.add(SimpleTextBottomSheetItem("delete", UIUtil.getString(R.string.dialog_item_title_delete), R.color.color_ff3b2f, 0, true))
        }
        if (!SimpleUser.isCurrentUser(data?.user?.uid)) {
            itemList.add(SimpleTextBottomSheetItem("report", UIUtil.getString(R.string.text_report), R.color.color_161822, 0))
        }
        return itemList
    }

    private fun buildPreviewMoreItems(currentUser: Boolean): List<IBottomSheetItem> {
        val itemList = mutableListOf<IBottomSheetItem>()
        // Download is always listed first, so the menu is never empty.
        itemList.add(SimpleTextBottomSheetItem("download", UIUtil.getString(R.string.text_download), R.color.color_161822, 0))
        if (currentUser) {
            itemList.add(SimpleTextBottomSheetItem("report", UIUtil.getString(R.string.text_report), R.color.color_161822, 0))
        }
        return itemList
    }

    fun onMoreItemClick(moment: Moment?, from: Int?, originUid: String?, item: IBottomSheetItem?, position: Int) {
        // Keys must match the strings set in the item builders; a null or unknown key does
        // nothing.
        when (item?.key) {
            "delete" -> confirmDeleteMoment(moment)
            "report" -> reportMoment(originUid, moment, from)
            "detail" -> {
                // Looks up the top activity again, because the menu may have been dismissed and
                // the screen changed since it was opened.
                val context = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
                if (!ActivityUtils.isActivityAlive(context) || TextUtils.isEmpty(moment?.momentId)) return
                MomentDetailActivity.start(context, moment?.momentId, from, 0)
            }
        }
    }

    private fun onPreviewItemClick(originUid: String?, moment: Moment?, operate: MomentMoreOperateListener?, item: IBottomSheetItem?, position: Int) {
        when (item?.key) {
            "report" -> reportMoment(originUid, moment, 5)
            "download" -> operate?.onOperate()
        }
    }

    private fun onCommentItemClick(data: CommentData?, item: IBottomSheetItem?, position: Int) {
        when (item?.key) {
            "delete" -> confirmDeleteComment(data)
            "report" -> reportComment(data, 5)
        }
    }

    fun dismissCurrentDialog() {
        // Checks isAdded as well as isShowing, so a fragment that is added but not yet visible is
        // still dismissed.
        if (currentDialog?.isShowing == true || currentDialog?.isAdded == true) {
            currentDialog?.dismiss()
        }
        // The field is cleared even when nothing was dismissed, so the next show call always
        // starts with no current menu.
        currentDialog = null
    }
}
