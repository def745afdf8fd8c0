/*
 * Holds the LiveData behind the group screens and fills it from GroupRepository calls launched in
 * viewModelScope, so pending work ends with the ViewModel. Each public method starts one
 * coroutine, waits for a ResultData and posts to its own LiveData. A result that is neither
 * Success nor Failed posts nothing. Paging state for getGroups lives in offset and hasNext, which
 * persist between calls: refresh true restarts from the first page, and any other call fetches
 * from the offset left by the last successful load.
 */
package com.live.honey.module.group.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.request.ResultData
import com.live.honey.bean.group.CreateGroupData
import com.live.honey.bean.group.GroupInfoData
import com.live.honey.bean.group.GroupListData
import com.live.honey.module.group.GroupRepository
import com.live.honey.util.UIUtil
import kotlinx.coroutines.launch

class GroupViewModel: ViewModel() {

    val createResult = MutableLiveData<CreateGroupData?>()
    val inviteResult = MutableLiveData<Boolean>()
    val removeResult = MutableLiveData<Boolean>()
    val groupInfo = MutableLiveData<GroupInfoData?>()
    val groups = MutableLiveData<List<GroupListData>?>()
    /**
     * Receives HasNext, NoNext or LoadError after each getGroups call whose joined-groups request
     * returns Success or Failed.
     */
    val state = MutableLiveData<Int>()
    val total = MutableLiveData<Int>()

    private var hasNext = false
    private var offset = 0
    /**
     * Set only on a successful load, to whether that load started at offset 0.
     */
    var firstPage = false

    fun createGroup(uidList: List<String>?) {
        viewModelScope.launch {
            val data = GroupRepository.createGroup(uidList?.toMutableList())
            if (data is ResultData.Success) {
                createResult.value = data.data?.third
            } else if (data is ResultData.Failed) {
                createResult.value = null
            }
        }
    }

    /**
     * A false or null refresh keeps the current offset.
     */
    fun getGroups(refresh: Boolean?) {
        if (refresh == true) {
            offset = 0
        }
        viewModelScope.launch {
            val list = ArrayList<GroupListData>()
            var cnt = 0
            val uid = SimpleUser.getUid()
            val data = GroupRepository.getMyJoinedGroups(uid, offset)
            // The first page is preceded by the groups the user created
            if (offset == 0) {
                val myCreate = GroupRepository.getMyCreatedGroups()
                if (myCreate is ResultData.Success) {
                    val result = myCreate.data?.third
                    cnt = result?.total ?: 0
                    result?.lists?.forEachIndexed { index, groupInfo ->
                        if (groupInfo != null) {
                            var title: String? = null
                            // Only the first created group carries the section title; the rest get
                            // null.
                            if (index == 0) {
                                title = UIUtil.getString(R.string.text_group_list_title_created)
                            }
                            list.add(GroupListData(groupInfo, title))
                        }
                    }
                }
            }
            if (data is ResultData.Success) {
                firstPage = offset == 0
                val result = data.data?.third
                val total = result?.total ?: 0
                if (firstPage) {
                    // Posted only for the first page, as the created total plus the joined total:
                    // 3 created and 12 joined posts 15.
                    this@GroupViewModel.total.value = cnt + total
                }
                result?.lists?.forEachIndexed { index, groupInfo ->
                    if (groupInfo != null) {
                        var title: String? = null
                        if (index == 0 && firstPage) {
                            title = UIUtil.getString(R.string.text_group_list_title_joined)
                        }
                        list.add(GroupListData(groupInfo, title))
                    }
                }
                groups.value = list
                hasNext = result?.isHasNext ?: false
                if (hasNext) {
                    state.value = HasNext
                    // The offset advances only while more pages exist. When none remain it stays
                    // put, so a later non-refresh call requests the same offset again.
                    offset = result?.nextOffset ?: 0
                } else {
                    state.value = NoNext
                }
            } else if (data is ResultData.Failed) {
                // On failure the offset is unchanged, so a retry requests the same page.
                this@GroupViewModel.groups.value = null
                state.value = LoadError
            }
        }
    }

    fun inviteGroupMember(groupId: String?, uidList: List<String>?) {
        viewModelScope.launch {
            // A null groupId skips the request and leaves data null, so inviteResult gets no
            // value.
            val data = groupId?.let {
                GroupRepository.inviteMembers(it, uidList?.toMutableList())
            }
            if (data is ResultData.Success) {
                inviteResult.value = true
            } else if (data is ResultData.Failed) {
                inviteResult.value = false
            }
        }
    }

    fun removeGroupMember(groupId: String?, uidList: List<String>?) {
        viewModelScope.launch {
            // A null groupId likewise skips the request, and removeResult gets no value.
            val data = groupId?.let {
                GroupRepository.removeMembers(it, uidList?.toMutableList())
            }
            if (data is ResultData.Success){
                removeResult.value = true
            } else if (data is ResultData.Failed) {
                removeResult.value = false
            }
        }
    }

    companion object {
        private const val HasNext = 1
        private const val NoNext = 4
        private const val LoadError = 3
    }
}
