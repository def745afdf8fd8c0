/*
 * Loads a group's details as soon as the component is built, on an IO coroutine tied to the
 * activity's lifecycle. It first sends the cached database row as an OnGroupInfoInitEvent, then
 * asks GroupRepository for fresh data and acts on its status. Listeners can therefore get two
 * events: the cached one first, then the fetched one.
 */
package com.live.honey.module.group.component

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.base.request.ResultData
import com.live.honey.bean.group.GroupInfo
import com.live.honey.bean.group.constructGroupInfoData
import com.live.honey.live.component.AbstractComponent
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.group.GroupBaseActivity
import com.live.honey.module.group.GroupRepository
import com.live.honey.module.group.event.OnGroupInfoInitEvent
import com.welvavik.core.common.component.IView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupInfoComponent(
    activity: FragmentActivity,
    var groupInfo: GroupInfo?
) : AbstractComponent<IView>(activity) {

    /**
     * The load starts in the constructor, so only the groupInfo passed in is used; assigning the
     * property later does not load again.
     */
    init {
        initGroupInfoData()
    }

    /**
     * If the activity is not an AppCompatActivity, nothing is loaded and no event is sent.
     */
    private fun initGroupInfoData() {
        (activity as? AppCompatActivity)?.lifecycleScope?.launch(
            Dispatchers.IO
                    + GlobalCoroutineExceptionHandler(-1, "")
        ) {
            // Sending the cached row lets listeners show data before the network call ends; if
            // there is no row, this step is skipped.
            TableGroupUtil.getGroupDao().getById(groupInfo?.groupId)?.let {
                NotifyDispatcher.dispatchEvent(
                    OnGroupInfoInitEvent(
                        constructGroupInfoData(it)
                    )
                )
            }
            // Any result that is not ResultData.Success is ignored.
            val groupInfoRequest = GroupRepository.getGroupInfo(groupInfo?.groupId)
            (groupInfoRequest as? ResultData.Success)?.let { groupData ->
                val data = groupData.data.third
                // A null or unknown status does nothing.
                when (data?.status) {
                    // Status 0 sends the fresh data to listeners and then saves its info to the
                    // database.
                    0 -> {
                        NotifyDispatcher.dispatchEvent(OnGroupInfoInitEvent(data))
                        TableGroupUtil.postSaveGroup(data.info)
                    }

                    1 -> {
                        // Dialogs must be shown on the main thread, so this step leaves the IO
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            (activity as? GroupBaseActivity<*>)?.showDissolveDialog()
                        }
                    }

                    2 -> {
                        withContext(Dispatchers.Main) {
                            (activity as? GroupBaseActivity<*>)?.showRemoveMemberDialog()
                        }
                    }
                }
            }
        }
    }

    override fun getName(): String {
        return "GroupInfoComponent"
    }
}
