/*
 * A callback that passes on the chosen pay type and its item.
 */
package com.live.honey.module.wallet

import com.live.honey.bean.pay.PayType
import com.live.honey.bean.pay.PayTypeItem

interface IBuyListener {
    fun onPayTypeSelected(payType: PayType?, payTypeItem: PayTypeItem?)
}
