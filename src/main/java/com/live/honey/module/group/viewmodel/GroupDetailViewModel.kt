/*
 * Holds group-profile screen state as LiveData and fills it from GroupRepository calls launched in
 * viewModelScope, whose main-thread dispatcher allows the direct value assignments. Member loading
 * pages through results with nextOffset and hasNext, which persist between calls, so a first-page
 * request resets the offset and later calls continue from it. Dissolve, leave and rename each
 * publish their outcome to their own LiveData, while the mute edit publishes none and instead
 * forwards the returned info to TableGroupUtil and a NotifyDispatcher event. Every action does
 * nothing when groupId is null.
 */
package com.live.honey.module.group.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.SimpleUser
import com.live.honey.base.request.ResultData
import com.live.honey.bean.User
import com.live.honey.bean.group.GroupInfo
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.group.GroupRepository
import com.live.honey.module.group.event.OnGroupMuteChangeEvent
import kotlinx.coroutines.launch

/**
 * 类描述：群资料相关ViewModel层
 */
class GroupDetailViewModel : ViewModel() {

    companion object

    // 群成员
    val members = MutableLiveData<List<User>>()
    // 加载状态
    val loadState = MutableLiveData<Int>()
    // 退出群结果
    val leaveResult = MutableLiveData<Boolean>()
    // 解散群结果
    val dissolveResult = MutableLiveData<Boolean>()
    // 编辑群信息结果
    val groupInfo = MutableLiveData<GroupInfo?>()

    // 下一页索引
    private var nextOffset: Int = 0

    // 下一页加载标志
    private var hasNext: Boolean = false

    /**
     * Set after each successful member load from whether the offset used was 0, not from the
     * call's parameter, which shadows this property.
     */
    public var isFirstPage: Boolean = false

    /**
     * 获取群成员
     */
    fun getGroupMember(groupId: String?, isFirstPage: Boolean? = true, isFilterSelf: Boolean? = false) {
        // A null or false flag keeps the stored offset; the reset runs even when groupId then
        // turns out to be null.
        if (isFirstPage == true) {
            nextOffset = 0
        }
        viewModelScope.launch {
            if (groupId == null) {
                return@launch
            }

            val data = GroupRepository.getGroupMembers(groupId, nextOffset)

            // A result that is neither Success nor Failed leaves all state untouched.
            when {
                data is ResultData.Success -> {
                    // 是否是第一页
                    this@GroupDetailViewModel.isFirstPage = nextOffset == 0
                    // Null entries are dropped and, when filtering, the current user is removed by
                    // uid, e.g. [A, null, self] becomes [A]; a missing page or list posts null.
                    members.value = data.data?.third?.lists?.filterNotNull()?.let {
                        if (isFilterSelf == true)
                            it.filter { user ->
                                user.uid != SimpleUser.getUid()
                            }
                        else it
                    }
                    // 是否有下一页
                    hasNext = data.data.third?.isHasNext ?: false
                    if (hasNext) {
                        loadState.value = 1
                        // A missing offset falls back to 0.
                        nextOffset = data.data.third?.nextOffset ?: 0
                    } else {
                        // No more data
                        loadState.value = 4
                    }
                }

                data is ResultData.Failed -> {
                    // Offset and hasNext are left as they were, so calling again requests the same
                    // page.
                    members.value = null
                    // 错误
                    loadState.value = 3
                }
            }
        }
    }

    /**
     * 解散群
     */
    fun groupDissolve(groupId: String?) {
        viewModelScope.launch {
            if (groupId == null) {
                return@launch
            }
            val data = GroupRepository.dissolveGroup(groupId)
            when {
                data is ResultData.Success -> {
                    dissolveResult.value = true
                }

                data is ResultData.Failed -> {
                    dissolveResult.value = false
                }

            }
        }
    }

    /**
     * 编辑群禁言
     */
    fun groupInfoEditMute(groupId: String?, isMute: Int?) {
        viewModelScope.launch {
            if (groupId == null) {
                return@launch
            }
            val data = GroupRepository.editGroupInfo(groupId, is_mute = isMute)
            if (data is ResultData.Success) {
                // Runs only on success, with a failure ignored; the local table is updated before
                // the event is dispatched.
                TableGroupUtil.postUpdateGroupMute(data.data.third?.info)
                NotifyDispatcher.dispatchEvent(OnGroupMuteChangeEvent(data.data.third?.info))
            }
        }

    }

    /**
     * 编辑群昵称
     */
    fun groupInfoEditName(groupId: String?, name: String?) {
        viewModelScope.launch {
            if (groupId == null) {
                return@launch
            }
            val data = GroupRepository.editGroupInfo(groupId, name)
            when {
                data is ResultData.Success -> {
                    // Success can still post null when the response carries no info, the same
                    // value a failure posts.
                    groupInfo.value = data.data.third?.info
                }

                data is ResultData.Failed -> {
                    groupInfo.value = null
                }

            }
        }
    }

    /**
     * 退出群
     */
    fun groupMemberLeave(groupId: String?) {
        viewModelScope.launch {
            if (groupId == null) {
                return@launch
            }
            val data = GroupRepository.leaveGroup(groupId)
            when {
                data is ResultData.Success -> {
                    // Observers get true only on Success and false only on Failed.
                    leaveResult.value = true
                }

                data is ResultData.Failed -> {
                    leaveResult.value = false
                }

            }
        }
    }

}
