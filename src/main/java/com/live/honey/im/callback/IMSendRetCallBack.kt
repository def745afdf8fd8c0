/*
 * Callback the IM layer calls with the sent message, or null, after a send.
 */
package com.live.honey.im.callback

import com.live.honey.bean.im.star.StarPb
import com.welvavik.starim.core.iocore.interfaces.IMCallBack

/**
 * @ Description sdk信息发送结果回调
 */
interface IMSendRetCallBack : IMCallBack {
    fun onSendResult(msg: StarPb.SKMsg?)
}
