package com.live.honey.module.message.greetfold

import android.app.Dialog
import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.AppManager
import com.live.honey.bean.MessageEvent
import com.live.honey.databinding.DialogGreetFoldSwitchLayoutBinding
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.util.SPKeyConstants
import com.welvavik.core.thread.MainThreadExecutor
import com.welvavik.core.thread.MoliveThreadUtils
import com.welvavik.core.thread.ThreadType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Greetings from people without a relation are folded into GreetFoldActivity when the server shows
 * the entrance and the user's switch is on. Keeps the number of people with unread greetings and
 * tells the listeners when it changes.
 */
object GreetFoldManager {

    val instance: GreetFoldManager get() = this

    private val listeners = mutableListOf<GreetUnreadMessagePeopleCountListener>()
    private var unreadPeopleCount = 0
    private var allRead = false
    private var switchDialog: Dialog? = null

    fun register() {
        BaseEventSubscriber.register(this)
        refreshUnreadCount()
    }

    fun unregister() {
        BaseEventSubscriber.unregister(this)
        listeners.clear()
    }

    fun addListener(listener: GreetUnreadMessagePeopleCountListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        listener.onUnreadCountChanged(unreadCount())
    }

    fun removeListener(listener: GreetUnreadMessagePeopleCountListener) {
        listeners.remove(listener)
    }

    /**
     * The server decides whether the entrance exists; the user's switch, on by default, decides
     * whether greetings are folded.
     */
    fun isFoldEnabled(): Boolean {
        return IndexUtil.getShowGreetFoldEntrance() &&
                SPUtils.getInstance().getBoolean(SPKeyConstants.GREET_FOLD_SWITCH_KEY, true)
    }

    fun isEntranceVisible(): Boolean = isFoldEnabled()

    fun isGreetFoldShowing(): Boolean = AppManager.getInstance().currentActivity is GreetFoldActivity

    fun unreadCount(): Int = if (allRead) 0 else unreadPeopleCount

    fun setAllRead(read: Boolean) {
        allRead = read
        notifyListeners()
    }

    fun updateFold(read: Boolean) {
        allRead = read
        refreshUnreadCount()
    }

    fun refresh() {
        refreshUnreadCount()
    }

    /**
     * Counts on a worker thread and reports on the main thread.
     */
    fun refreshUnreadCount() {
        MoliveThreadUtils.execute(ThreadType.Normal) {
            // The people with unread greetings among the rows GreetFoldActivity lists.
            val count = TableUtil.getMessageDao().run { getPendingMessages(0, getSentCount()).count { it.unReadCount > 0 } }
            MainThreadExecutor.post {
                unreadPeopleCount = count
                if (count > 0) allRead = false
                notifyListeners()
            }
        }
    }

    private fun notifyListeners() {
        val count = unreadCount()
        for (listener in listeners.toList()) {
            listener.onUnreadCountChanged(count)
        }
    }

    /**
     * Shows the switch dialog; turning the switch saves it and posts GreetFoldSwitchEvent.
     */
    fun onSwitchSetEntranceClick() {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!ActivityUtils.isActivityAlive(activity)) return
        switchDialog?.dismiss()
        val binding = DialogGreetFoldSwitchLayoutBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.switchGreetFoldView.isChecked =
            SPUtils.getInstance().getBoolean(SPKeyConstants.GREET_FOLD_SWITCH_KEY, true)
        binding.switchGreetFoldView.setOnCheckedChangeListener { _, checked ->
            SPUtils.getInstance().put(SPKeyConstants.GREET_FOLD_SWITCH_KEY, checked)
            NotifyDispatcher.dispatchEvent(GreetFoldSwitchEvent(isFoldEnabled()))
        }
        binding.closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { if (switchDialog === dialog) switchDialog = null }
        switchDialog = dialog
        dialog.show()
    }

    fun onHeaderDetached() {
        switchDialog?.dismiss()
        switchDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: MessageEvent) {
        if (event.chatType == MessageEvent.REFRESH_NEW_MESSAGE || event.chatType == MessageEvent.REFRESH_MESSAGE_LIST) {
            refreshUnreadCount()
        }
    }
}
