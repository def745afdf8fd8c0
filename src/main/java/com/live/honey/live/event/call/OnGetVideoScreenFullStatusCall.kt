package com.live.honey.live.event.call

import com.welvavik.core.common.component.call.BaseCmpCall

/**
 * 获取当前屏幕状态 全屏还是半屏
 */
class OnGetVideoScreenFullStatusCall : BaseCmpCall<Boolean>()
