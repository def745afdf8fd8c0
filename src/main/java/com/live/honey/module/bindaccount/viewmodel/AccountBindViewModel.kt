/*
 * Runs the repository's bind info and set password calls in viewModelScope and publishes each
 * outcome through LiveData. Each call launches its own coroutine. Success stores the third element
 * of the result's data. Failure stores null, so observers receive null instead of keeping the
 * previous value.
 */
package com.live.honey.module.bindaccount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.live.honey.base.request.ResultData
import com.live.honey.bean.bindaccount.AccountBindInfoData
import com.live.honey.module.bindaccount.BindAccountRepository

import kotlinx.coroutines.launch

class AccountBindViewModel(private val repository: BindAccountRepository) : ViewModel() {

    private val bindInfoData = MutableLiveData<AccountBindInfoData>()
    /**
     * This exposes the same mutable instance as the private field, so outside code can also write
     * values to it.
     */
    val bindInfo: MutableLiveData<AccountBindInfoData> = bindInfoData

    private val passwordData = MutableLiveData<String>()
    val password: MutableLiveData<String> = passwordData


    /**
     * Every call starts a new coroutine, so several calls in a row each post their own result in
     * turn.
     */
    fun getAccountBindInfo() {
        viewModelScope.launch {
            when (val result = repository.getAccountBindInfo()) {
                is ResultData.Success -> {
                    // viewModelScope runs on the main dispatcher, so assigning value directly is
                    // allowed here.
                    bindInfoData.value = result.data.third
                }

                is ResultData.Failed -> {
                    bindInfoData.value = null
                }
            }
        }
    }

    fun setLoginPassword(newPassword: String?) {
        viewModelScope.launch {
            when (val result = repository.setLoginPassword(newPassword)) {
                is ResultData.Success -> {
                    // Only the password field of the returned data is kept, and null propagates if
                    // that data is missing.
                    passwordData.value = result.data.third?.password
                }
                is ResultData.Failed -> {
                    passwordData.value = null
                }
            }
        }
    }
}
