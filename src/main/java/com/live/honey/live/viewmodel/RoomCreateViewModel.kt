/*
 * Exposes two server results to the UI as LiveData: createRoom and getRoomInitInfo each pass a
 * RequestCallback to the injected RoomCreateRepository, and that callback posts the response bean
 * into the matching field. Observers read roomInitInfo and createRoomInfo. The two requests share
 * no state and may run in any order.
 */
package com.live.honey.live.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.live.honey.live.bean.CreateRoomBean
import com.live.honey.live.bean.CreateRoomInitInfoBean
import com.live.honey.live.repository.RoomCreateRepository
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable

/**
 * 创建房间ViewModel
 */
class RoomCreateViewModel(private val repository: RoomCreateRepository) : ViewModel() {
    
    // 房间初始化信息
    private val _roomInitInfo = MutableLiveData<CreateRoomInitInfoBean?>()
    val roomInitInfo: MutableLiveData<CreateRoomInitInfoBean?> = _roomInitInfo
    
    // createRoom 请求结果
    private val _createRoomInfo = MutableLiveData<CreateRoomBean?>()
    /**
     * Receives null both when the create request fails and when it succeeds with a null bean, so
     * an observer cannot tell these two cases apart from the value alone.
     */
    val createRoomInfo: MutableLiveData<CreateRoomBean?> = _createRoomInfo

    /**
     * 请求创建房间
     */
    fun createRoom(
        holdable: ILifeHoldable? = null,
        roomName: String?,
        cover: String? = null,
        notice: String? = null,
    ) {
        repository.createRoom(holdable, roomName, cover, notice, object : RequestCallback<CreateRoomBean>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                _createRoomInfo.postValue(null)
            }

            override fun onSuccess(code: Int, bean: CreateRoomBean?) {
                super.onSuccess(code, bean)
                _createRoomInfo.postValue(bean)
            }
        })
    }

    /**
     * 加载创建房间的初始化信息
     */
    fun getRoomInitInfo(holdable: ILifeHoldable? = null) {
        repository.getRoomInitInfo(holdable, object : RequestCallback<CreateRoomInitInfoBean>() {
            // Nothing is posted here, so roomInitInfo keeps whatever value it held before the
            // failed load.
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
            }
            override fun onSuccess(code: Int, bean: CreateRoomInitInfoBean?) {
                super.onSuccess(code, bean)
                _roomInitInfo.postValue(bean)
            }
        })
    }

}
