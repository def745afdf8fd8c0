package com.live.honey.module.wallet.api

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.pay.UploadReceiptResultBean
import com.welvavik.core.starutil.Base64

class UploadReceiptRequest(receipt: String?) :
    BaseApiRequest<UploadReceiptResultBean>() {

    /**
     * A null receipt leaves the key unset; otherwise its UTF-8 bytes go through Base64.encodeToString.
     */
    init {
        receipt?.let {
            mParams["receipt"] = Base64.encodeToString(receipt.toByteArray())
        }
    }

    override fun getPath(): String = "/api/money/recharge/uploadAndroidReceipt"
}
