/*
 * Gathers shared tracking fields: attachInfra sets version and channel, and attachUser sets the
 * area; they write separate fields.
 */
package com.live.honey.bean

import com.live.honey.util.DeviceUtils
import com.blankj.utilcode.util.MetaDataUtils

class PublicDataTrackBean {
    var client_version = ""
    var client_channel = ""
    var user_area = ""

    // 设备信息
    fun attachInfra(){
        client_version = DeviceUtils.getVersionCode() // 应用版本号
        client_channel = MetaDataUtils.getMetaDataInApp("CHANNEL") // 渠道
    }

    // 用户信息
    fun attachUser(user:User?){
        user?.run {
            // A null userArea is stored as empty, and a null user leaves user_area unchanged.
            this@PublicDataTrackBean.user_area = userArea ?: ""
        }
    }
}
