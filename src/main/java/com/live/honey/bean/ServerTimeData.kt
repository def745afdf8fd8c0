package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

/**
 *
 * @param result 服务器时间
 *
 */
data class ServerTimeData(val result:Long):BaseApiBean()
