/*
 * Holds state for the email-bind screen. Each public method starts a coroutine in viewModelScope,
 * calls EmailBindRepository and posts the outcome to one of three LiveData fields. Bind and login
 * post null on failure. The code request instead posts a Triple of success flag, code and message.
 * Device identifiers come from DeviceOnlyIdManager, with an empty string when they are unset.
 */
package com.live.honey.module.bindaccount.email.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.LoginBean
import com.live.honey.module.bindaccount.email.EmailBindRepository
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.util.UIUtil
import kotlinx.coroutines.launch

class EmailBindViewModel(private val repository: EmailBindRepository) : ViewModel() {
    private val emailSource:MutableLiveData<String?> = MutableLiveData()
    /**
     * Holds the bound email; null means the bind failed or the reply carried no email.
     */
    val email : MutableLiveData<String?> get() = emailSource

    private val verifyCodeSource:MutableLiveData<Triple<Boolean,Int,String>> = MutableLiveData()
    /**
     * first is the success flag, second is 200 on success or the failure's ec, and third is the
     * message to show.
     */
    val verifyCode : MutableLiveData<Triple<Boolean,Int,String>> get() = verifyCodeSource

    private val loginSource:MutableLiveData<LoginBean?> = MutableLiveData()
    val loginResult : MutableLiveData<LoginBean?> get() = loginSource


    fun bindEmail(email: String?, verifyCode: String?) {
        viewModelScope.launch {
            val resultData = repository.bindEmail(email, verifyCode)
            when (resultData) {
                is ResultData.Success -> {
                    // third is the BindEmailData; if it is null, the null posted here looks the
                    // same as a failure.
                    emailSource.postValue(resultData.data.third?.email)
                }
                is ResultData.Failed -> {
                    emailSource.postValue(null)
                }
            }
        }
    }

    fun emailLogin(email: String?, verifyCode: String?, password: String?) {
        // These are read when the call is made, before the coroutine starts, whereas
        // requestVerifyCode reads them inside its coroutine.
        val deviceId = DeviceOnlyIdManager.deviceId?:""
        val openAnmsId = DeviceOnlyIdManager.openAnmsId?:""
        viewModelScope.launch {
            val resultData = repository.emailLogin(email, verifyCode, password, deviceId,openAnmsId)
            when (resultData) {
                is ResultData.Success -> {
                    loginSource.postValue(resultData.data.third)
                }
                is ResultData.Failed -> {
                    // Observers see null for every failure, and the error code and message are
                    // dropped.
                    loginSource.postValue(null)
                }
            }
        }
    }

    fun requestVerifyCode(email: String?, type: Int?, stage: Int?) {

        viewModelScope.launch {
            val deviceId = DeviceOnlyIdManager.deviceId?:""
            val openAnmsId = DeviceOnlyIdManager.openAnmsId?:""
            val resultData = repository.sendVerifyCode(email, type, stage, deviceId,openAnmsId)
            when (resultData) {
                is ResultData.Success -> {
                    // The 200 is set here, not read from the response, and the text comes from a
                    // string resource.
                    verifyCodeSource.postValue(Triple(true, 200, UIUtil.getString(R.string.text_verification_code_get_success_toast)))
                }

                is ResultData.Failed -> {
                    // ec comes from the failure, for example -1 with "email is null" when the
                    // email was empty; a null msg becomes "".
                    verifyCodeSource.postValue(Triple(false, resultData.ec, resultData.msg ?: ""))
                }
            }
        }

    }

}
