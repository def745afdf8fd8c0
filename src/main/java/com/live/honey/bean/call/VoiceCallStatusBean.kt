/*
 * Maps string keys to voice call entries in an API response.
 */
package com.live.honey.bean.call

import com.welvavik.core.api.base.BaseApiBean

class VoiceCallStatusBean : BaseApiBean(){
    /**
     * Stays null until set inside the class, since the setter is private.
     */
    var list: MutableMap<String,VoiceCallBean>? = null
        private set
}
