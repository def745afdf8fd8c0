package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

/*
 * 通话页首页 数据
 * */
data class CallPageIndexData(
    var showType: Int = VOICE_CALL_LIST_GRID,
    val memberInfo: MemberInfo?,
    // 语音匹配
    val voiceMatch: ModuleData?,
    // 先聊再约
    val sayHi: ModuleData?,
    // 房卡
    val card: ModuleData?,
    // 派对房
    val partyRoom: ModuleData?,
    // 追剧
    val drama: ModuleData?,
    val entranceList: List<EntranceData>?,
) : BaseApiBean()
