/*
 * Call launch parameters made Parcelable, so they can be put into an Intent or Bundle.
 */
package com.live.honey.bean.call

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties;
 * voiceCallType defaults to 1 and is the only non-nullable field.
 */
@Parcelize
data class VoiceCallParams(
    // 启动来源
    var src: String?="",
    // 通话房间id
    var callId:String?="",
    // 对方id
    var remoteId:String?="",
    // 是否发起者/主动权
    var isCaller:Boolean?=false,
    // 服务器下发时间
    var serverTimeStamp:String?="",
    // 是否自动接通
    var isAutoAnswer:Boolean?=false,
    // 是否在通话中
    var isCalling:Boolean?=false,
    //通话类型
    var voiceCallType:Int=1,
    //备注
    var desc: String?="",
): Parcelable
