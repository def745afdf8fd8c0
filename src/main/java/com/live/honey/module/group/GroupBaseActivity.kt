/*
 * Gives group screens a shared group id and info, one reused loading dialog, and handling of group
 * operation events that can close every open group screen. The activity registers as an event
 * subscriber in initBeforeOnCreate and unregisters in onDestroy. onEventGroupOperate runs on the
 * main thread and ignores events for any group other than groupInfo's. Types 1 and 2 open a
 * non-cancellable confirm dialog whose action dispatches a remove-message event, requests full
 * deletion of the group and finishes all group activities.
 */
package com.live.honey.module.group

import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.group.GroupInfo
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.group.dialog.LoadingTwoDialog
import com.live.honey.module.group.event.OnGroupOperateEvent
import com.live.honey.view.MaterialDialogFactory
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class GroupBaseActivity<V : ViewBinding> : KtxToolbarActivity<V>() {

    var groupId: String? = null

    /**
     * Event matching and both dialog actions read the id from here, not from groupId; while this
     * is null, only events whose group id is also null pass the check.
     */
    var groupInfo: GroupInfo? = null

    private var loadingDialog: LoadingTwoDialog? = null

    /**
     * Finishes each group screen of any binding type in the app's activity list, this one
     * included.
     */
    fun finishAllGroupActivities() {
        val activities = ActivityUtils.getActivityList()
        for (activity in activities) {
            if (activity is GroupBaseActivity<*>) {
                activity.finish()
            }
        }
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        BaseEventSubscriber.register(this)
    }

    fun showDissolveDialog() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        // The callback checks isAlive again, because the activity may have been destroyed while
        // the dialog was open.
        MaterialDialogFactory.createConfirmDialog(this) { dialog ->
            if (!isAlive) {
                return@createConfirmDialog
            }
            NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REMOVE_MESSAGE, groupInfo?.groupId))
            TableGroupUtil.postDeleteGroupCompletely(groupInfo?.groupId)
            finishAllGroupActivities()
        }?.apply {
            cancelOnTouchOutside(false)
            cancelable(false)
            message(R.string.text_group_dissolved_dialog_content)
            show()
        }
    }

    fun showRemoveMemberDialog() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        // Same confirm action as the dissolve dialog; only the message differs.
        MaterialDialogFactory.createConfirmDialog(this) { dialog ->
            if (!isAlive) {
                return@createConfirmDialog
            }
            NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REMOVE_MESSAGE, groupInfo?.groupId))
            TableGroupUtil.postDeleteGroupCompletely(groupInfo?.groupId)
            finishAllGroupActivities()
        }?.apply {
            cancelOnTouchOutside(false)
            cancelable(false)
            message(R.string.text_group_removed_member_dialog_content)
            show()
        }
    }

    fun showLoadingDialog(tips: String) {
        if (!ActivityUtils.isActivityAlive(this@GroupBaseActivity)) {
            return
        }
        // The dialog is created once and then reused, so tips takes effect only on the first call
        // after creation or after dismissLoadingDialog; later calls keep the old text.
        if (loadingDialog == null) {
            loadingDialog = LoadingTwoDialog()
            loadingDialog!!.setDesc(tips)
        }
        loadingDialog?.show(supportFragmentManager, "LoadingTwoDialog")
    }

    fun dismissLoadingDialog() {
        if (!ActivityUtils.isActivityAlive(this@GroupBaseActivity)) {
            return
        }
        // Dismissed even before the show transaction has run, then the reference is cleared.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupOperate(event: OnGroupOperateEvent?) {
        if (!TextUtils.equals(groupInfo?.groupId, event?.groupInfo?.groupId)) {
            return
        }
        val operateType = event?.operateType
        // 1: group dissolved, 2: removed from group
        if (operateType == 1) {
            showDissolveDialog()
        } else if (operateType == 2) {
            showRemoveMemberDialog()
        }
    }

}
