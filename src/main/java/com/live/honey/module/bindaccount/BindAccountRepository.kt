/*
 * Wraps the two account-binding network requests as suspend calls, each returning ResultData of a
 * triple whose third item is the response data. Bind info is requested with error toasts turned
 * off, and the password is set through execute2.
 */
package com.live.honey.module.bindaccount

import com.live.honey.base.request.KTBaseApiRequest
import com.live.honey.base.request.ResultData
import com.live.honey.bean.bindaccount.AccountBindInfoData
import com.live.honey.bean.bindaccount.SetPasswordData
import com.live.honey.module.bindaccount.request.GetAccountBindInfoRequest
import com.live.honey.module.bindaccount.request.SetLoginPasswordRequest

class BindAccountRepository {
    companion object{

    }
    suspend fun getAccountBindInfo(): ResultData<Triple<Int, String?, AccountBindInfoData?>> {
        return GetAccountBindInfoRequest()
            .executeInternal(showErrorToast = false)
    }

    suspend fun setLoginPassword(newPassword: String?): ResultData<Triple<Int, String?, SetPasswordData?>> {
        return SetLoginPasswordRequest(newPassword).execute2()
    }
}
