/*
 * Loads a group's friend list page by page, keeping the paging offset between calls. Each page's
 * non-null entries and a numeric load state are published through two LiveData fields that
 * observers read together.
 */
package com.live.honey.module.group.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.honey.base.request.ResultData
import com.live.honey.bean.group.GroupFriendData
import com.live.honey.module.group.GroupRepository
import kotlinx.coroutines.launch

class UserSelectViewModel: ViewModel() {
    val stateLiveData: MutableLiveData<Int> = MutableLiveData()
    val listLiveData: MutableLiveData<List<GroupFriendData>?> = MutableLiveData()
    private var hasNext = false
    private var nextOffset = 0
    var firstPage = false


    fun loadGroupFriends(groupId: String?, refresh: Boolean?) {
        if (refresh == true) {
            nextOffset = 0
        }
        viewModelScope.launch {
            val data = GroupRepository.getGroupFriendList(groupId, nextOffset)

            // Load states: 1 = more pages, 4 = no more pages, 3 = failed
            when (data) {
                is ResultData.Success -> {
                    // This is checked before nextOffset is advanced below. It is true exactly when
                    // this response answers a request made at offset 0, so observers can tell a
                    // first page from an appended one.
                    firstPage = nextOffset == 0
                    listLiveData.value = data.data?.third?.lists?.filterNotNull()
                    hasNext = data.data?.third?.isHasNext ?: false
                    if (hasNext) {
                        stateLiveData.value = 1
                        nextOffset = data.data?.third?.nextOffset ?: 0
                    } else {
                        stateLiveData.value = 4
                    }
                }
                is ResultData.Failed -> {
                    // The offset is left unchanged here, so calling again without refresh requests
                    // the same page.
                    listLiveData.value = null
                    stateLiveData.value = 3
                }
            }
        }
    }

    companion object
}
