/*
 * Holds four LiveData streams for room settings screens: seat layout options, current settings,
 * save outcome and the room mode list. Each public method builds a request, or calls a repository
 * object, and runs it with an anonymous RequestCallback. That callback posts the result into one
 * private MutableLiveData, which is exposed read-only. Saving also syncs the title and
 * announcement into RoomSettingsRepository and shows a toast. The calls are independent, and
 * results arrive through postValue, so when two responses land before the main thread runs,
 * observers see only the later one.
 */
package com.live.honey.live.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.live.honey.R
import com.live.honey.bean.BaseApiListBean
import com.live.honey.bean.EmptyResult
import com.live.honey.live.bean.LiveRoomSettingInfo
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomSeatNumData
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.repository.RoomSettingsRepository
import com.live.honey.live.request.LiveRoomSettingInfoRequest
import com.live.honey.live.request.LiveRoomSettingRequest
import com.live.honey.live.settings.api.RoomSeatLayoutSetRequest
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.toast.Toaster

/**
 * 房间设置ViewModel
 */
class RoomSettingsViewModel : ViewModel() {

    private val _roomSettingInfo = MutableLiveData<LiveRoomSettingInfo?>()
    val roomSettingInfo: LiveData<LiveRoomSettingInfo?> = _roomSettingInfo

    /**
     * True after a successful save and false after a failed one; it stays null until the first
     * save finishes.
     */
    private val _saveStatus = MutableLiveData<Boolean?>()
    val saveStatus: LiveData<Boolean?> = _saveStatus

    private val _roomModeList = MutableLiveData<MutableList<RoomModeData?>?>()
    val roomModeList: LiveData<MutableList<RoomModeData?>?> = _roomModeList

    private val _roomSeatNumData = MutableLiveData<MutableList<RoomSeatNumData>?>()
    val roomSeatNumData: LiveData<MutableList<RoomSeatNumData>?> = _roomSeatNumData

    /**
     * 获取房间内座位布局数据，结果写入 roomSeatNumData
     */
    fun getRoomSeatLayoutSetData(layoutSetType: Int) {
        val req = RoomSeatLayoutSetRequest(layoutSetType)
        req.execute(object : RequestCallback<BaseApiListBean<RoomSeatNumData>?>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                // Failure posts null, the same value seen when a successful response carries no
                // list.
                _roomSeatNumData.postValue(null)
            }

            override fun onSuccess(code: Int, bean: BaseApiListBean<RoomSeatNumData>?) {
                super.onSuccess(code, bean)
                _roomSeatNumData.postValue(bean?.list)
            }
        })
    }

    /**
     * 获取房间设置信息
     */
    fun getRoomSettingsInfo(holdable: ILifeHoldable?=null) {
        val req = LiveRoomSettingInfoRequest().holdBy(holdable)
        req.execute(object : RequestCallback<LiveRoomSettingInfo>() {
            override fun onError(code: Int, em: String) {
                // No value is posted on failure, so roomSettingInfo keeps its last loaded
                // settings.
                super.onError(code, em)
            }
            override fun onSuccess(code: Int, bean: LiveRoomSettingInfo) {
                super.onSuccess(code, bean)
                _roomSettingInfo.postValue(bean)
            }
        })
    }

    /**
     * 保存房间设置信息
     */
    fun saveRoomSettingInfo(holdable: ILifeHoldable?=null, title : String? =null, announce: String?=null, themeId : Int? =null, linkNum: String? =null, micRoleType : Int?=null, cover: String?=null, showSeatStarType : Int?=null, playSeatMusicType : Int?=null, memberMicSelectType : Int?=null, memberChatSelectType: Int?=null) {
        val req = LiveRoomSettingRequest(title,announce, themeId, linkNum, micRoleType, cover, showSeatStarType, playSeatMusicType, memberMicSelectType, memberChatSelectType).holdBy(holdable)
        req.execute(object : RequestCallback<EmptyResult?>() {
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                _saveStatus.postValue(false)
            }

            override fun onSuccess(code: Int, result: EmptyResult?) {
                super.onSuccess(code, result)
                _saveStatus.postValue(true)
                // The repository is updated only when a title was passed; announce is sent along
                // even if it is null.
                title?.let {
                    RoomSettingsRepository.updateData(it,announce)
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a save that sets no mic
                // count gets the generic saved tip and skips the formatted one.
                if (TextUtils.isEmpty(linkNum)) {
                    Toaster.show(R.string.tips_msg_saved)
                    return
                }
                // String.format applies linkNum to the text_num_mics_save_suc resource; for
                // example, "8" is passed as its only argument.
                val saveTips = UIUtil.getString(R.string.text_num_mics_save_suc).format(linkNum)
                Toaster.show(saveTips)

            }
        })
    }

    /**
     * 获取房间模式列表
     */
    fun getRoomModeList_2() {
        RoomModeRepository.getRoomModeList(object : RequestCallback<BaseApiListBean<RoomModeData>>() {
            override fun onError(code: Int, s: String?) {
                super.onError(code, s)
                // As with the seat layout, null here means either the request failed or the
                // response had no list.
                _roomModeList.postValue(null)
            }
            override fun onSuccess(code: Int, bean: BaseApiListBean<RoomModeData>?) {
                super.onSuccess(code, bean)
                _roomModeList.postValue(bean?.list)
            }
        })
    }

}
