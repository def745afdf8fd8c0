/*
 * Exposes phone-number flows (country list, verification codes, bind, rebind, unbind, phone
 * verification, bind index and phone login) to the UI as LiveData. Each public method launches a
 * coroutine in viewModelScope, awaits one suspend call on PhoneRepository and maps
 * ResultData.Success or ResultData.Failed into a value on a single LiveData. Each public LiveData
 * field refers to the same instance as its private counterpart. Overlapping calls to one method
 * run independently, so the last one to finish sets the value.
 */
package com.live.honey.module.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.honey.R
import com.live.honey.base.request.ResultData
import com.live.honey.bean.LoginBean
import com.live.honey.bean.phone.PhoneBindIndexData
import com.live.honey.bean.phone.PhoneCountry
import com.live.honey.bean.phone.PhoneData
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.live.honey.util.UIUtil
import kotlinx.coroutines.launch

class PhoneViewModel(
    private val repository: PhoneRepository
) : ViewModel() {
    /**
     * Holds the selected country and the country list; the whole pair is null on failure, while
     * either element can be null after a success with an incomplete payload.
     */
    private val mutableCountryList: MutableLiveData<Pair<PhoneCountry?, List<PhoneCountry>?>?> =
        MutableLiveData()
    val countryList: MutableLiveData<Pair<PhoneCountry?, List<PhoneCountry>?>?> =
        mutableCountryList

    /**
     * Holds a success flag, a status code and a message to show: 200 with a string-resource
     * message on success, or the failure's ec and msg.
     */
    private val mutableVerifyCode: MutableLiveData<Triple<Boolean, Int, String>?> =
        MutableLiveData()
    val verifyCode: MutableLiveData<Triple<Boolean, Int, String>?> =
        mutableVerifyCode

    private val mutableBindPhone: MutableLiveData<PhoneData?> = MutableLiveData()
    val bindPhone: MutableLiveData<PhoneData?> =
        mutableBindPhone

    /**
     * Holds the requested type (0 when null) and whether verification succeeded, so one observer
     * can tell apart results for different types.
     */
    private val mutableVerifyPhone: MutableLiveData<Pair<Int?, Boolean?>?> = MutableLiveData()
    val verifyPhone: MutableLiveData<Pair<Int?, Boolean?>?> =
        mutableVerifyPhone

    private val mutableChangeBindPhone: MutableLiveData<PhoneData?> = MutableLiveData()
    val changeBindPhone: MutableLiveData<PhoneData?> =
        mutableChangeBindPhone

    /**
     * True after a successful unbind, false after a failure; it stays null until the first result
     * arrives.
     */
    private val mutableReleaseBind: MutableLiveData<Boolean?> = MutableLiveData()
    val releaseBind: MutableLiveData<Boolean?> =
        mutableReleaseBind

    private val mutableLogin: MutableLiveData<LoginBean?> = MutableLiveData()
    val login: MutableLiveData<LoginBean?> =
        mutableLogin

    private val mutablePhoneBindIndex: MutableLiveData<PhoneBindIndexData?> = MutableLiveData()
    val phoneBindIndex: MutableLiveData<PhoneBindIndexData?> =
        mutablePhoneBindIndex

    fun releaseBind(phone: String?, prefix: String?, verifyCode: String?) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed. The
        // coroutine is cancelled when the ViewModel is cleared, and no result is posted after
        // that.
        viewModelScope.launch {
            when (repository.releaseBind(phone, prefix, verifyCode)) {
                is ResultData.Success -> {
                    mutableReleaseBind.value = true
                }

                is ResultData.Failed -> {
                    mutableReleaseBind.value = false
                }
            }
        }
    }

    fun verifyPhone(verifyCode: String?, type: Int?) {
        viewModelScope.launch {
            when (repository.verifyPhone(verifyCode, type)) {
                is ResultData.Success -> {
                    // A null type is reported as 0 in both branches.
                    mutableVerifyPhone.value = Pair(type ?: 0, true)
                }

                is ResultData.Failed -> {
                    mutableVerifyPhone.value = Pair(type ?: 0, false)
                }
            }
        }
    }

    fun bindPhone(phone: String?, prefix: String?, verifyCode: String?) {
        viewModelScope.launch {
            when (val data = repository.bindPhone(phone, prefix, verifyCode)) {
                is ResultData.Success -> {
                    // The success payload's third element is cast to PhoneData; a missing payload
                    // publishes null, the same value a failure publishes.
                    mutableBindPhone.value = data.data?.third as PhoneData?
                }

                is ResultData.Failed -> {
                    mutableBindPhone.value = null
                }
            }
        }
    }

    fun changeBind(phone: String?, prefix: String?, verifyCode: String?) {
        viewModelScope.launch {
            when (val data = repository.changeBind(phone, prefix, verifyCode)) {
                is ResultData.Success -> {
                    // This follows the same mapping as bindPhone, but publishes to changeBindPhone
                    // so a rebind result does not reach bind observers.
                    mutableChangeBindPhone.value = data.data?.third as PhoneData?
                }

                is ResultData.Failed -> {
                    mutableChangeBindPhone.value = null
                }
            }
        }
    }

    fun getPhoneBindIndex(type: Int?) {
        viewModelScope.launch {
            when (val data = repository.bindIndex(type)) {
                is ResultData.Success -> {
                    // Unlike bindPhone, this reads the payload without a safe call.
                    mutablePhoneBindIndex.value =
                        data.data.third as PhoneBindIndexData?
                }

                is ResultData.Failed -> {
                    mutablePhoneBindIndex.value = null
                }
            }
        }
    }

    fun getPhoneCountryList() {
        viewModelScope.launch {
            when (val data = repository.phoneCountryList()) {
                is ResultData.Success -> {
                    // A success with a null payload still publishes a non-null pair of two nulls,
                    // which is different from the null published on failure.
                    mutableCountryList.value =
                        Pair(
                            data.data?.third?.selected,
                            data.data?.third?.lists
                        )
                }

                is ResultData.Failed -> {
                    mutableCountryList.value = null
                }
            }
        }
    }

    fun getVerifyCode(phone: String?, prefix: String?, type: Int?) {
        viewModelScope.launch {
            // The device identifiers are read when the coroutine starts; missing values are sent
            // as empty strings instead of null.
            val devId = DeviceOnlyIdManager.deviceId ?: ""
            val anms = DeviceOnlyIdManager.openAnmsId ?: ""
            when (val data = repository.sendVerifyCode(
                phone, prefix, type,
                devId, anms
            )) {
                is ResultData.Success -> {
                    mutableVerifyCode.value =
                        (Triple(
                            true,
                            200,
                            UIUtil.getString(R.string.text_verification_code_get_success_toast)
                        ))
                }

                is ResultData.Failed -> {
                    // The failure message falls back to an empty string so the Triple never holds
                    // null.
                    mutableVerifyCode.value =
                        (Triple(
                            false,
                            data.ec,
                            data.msg ?: ""
                        ))
                }
            }
        }
    }


    /**
     * The verification code and the password both default to null and are forwarded to the
     * repository unchanged, so one method serves both login styles.
     */
    fun loginPhone(
        phone: String?,
        prefix: String?,
        verifyCode: String? = null,
        password: String? = null
    ) {
        viewModelScope.launch {
            val devId = DeviceOnlyIdManager.deviceId ?: ""
            val anms = DeviceOnlyIdManager.openAnmsId ?: ""
            when (val data = repository.loginPhone(
                phone, prefix, verifyCode, password,
                devId, anms
            )) {
                is ResultData.Success -> {
                    // On success, the third element of the payload is published as a LoginBean; on
                    // failure, null is published.
                    mutableLogin.value = data.data.third as LoginBean?
                }

                is ResultData.Failed -> {
                    mutableLogin.value = null
                }
            }
        }
    }


    companion object {

    }
}
