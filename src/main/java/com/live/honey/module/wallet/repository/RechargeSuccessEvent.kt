/*
 * Event carrying the receipt upload result; result holds the bean and can be replaced.
 */
package com.live.honey.module.wallet.repository

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.pay.UploadReceiptResultBean

/**
 * 充值成功事件
 */
class RechargeSuccessEvent(bean: UploadReceiptResultBean) : BaseEvent() {
	var result = bean
}
