/*
 * Runs login requests and exposes their results as LiveData for the login screens to observe.
 * login, speedyLogin and the EventBus phone-login handler each build a user from a LoginBean, save
 * it through saveUser and post the bean to liveData. The two request paths post null instead when
 * the request fails or no user can be built. speedyLogin also reports each outcome and sends one
 * specific error code to accountErrorLiveData. The @Subscribe handlers receive events only between
 * register and unregisterEvents.
 */
package com.live.honey.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.account.SimpleUser
import com.live.honey.bean.DeviceAccountData
import com.live.honey.bean.LoginBean
import com.live.honey.bean.LoginConfigData
import com.live.honey.bean.User
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.login.LoginReport
import com.live.honey.module.login.api.LoginRequest
import com.live.honey.module.login.api.SpeedyLoginRequest
import com.live.honey.module.login.event.LoginChannelEvent
import com.live.honey.module.login.manager.DeviceOnlyIdManager
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginViewModel : ViewModel() {

    /**
     * Each public LiveData is the same object as its private backing field, so observers can post
     * to it as well.
     */
    private val loginBeanLiveData = MutableLiveData<LoginBean>()
    val liveData: MutableLiveData<LoginBean> = loginBeanLiveData

    private val mutableConfig = MutableLiveData<LoginConfigData>()
    val configLiveData: MutableLiveData<LoginConfigData> = mutableConfig

    private val mutableAccountError = MutableLiveData<Pair<DeviceAccountData, String?>>()
    val accountErrorLiveData: MutableLiveData<Pair<DeviceAccountData, String?>> = mutableAccountError

    private val mutableChannel = MutableLiveData<Int>()
    val channelLiveData: MutableLiveData<Int> = mutableChannel

    fun requestConfig(holdable: ILifeHoldable?) {
        ConfigRepository.getLoginConfig(holdable, object : RequestCallback<LoginConfigData>() {
            override fun onSuccess(code: Int, bean: LoginConfigData?) {
                super.onSuccess(code, bean)
                // A null bean on success is posted unchanged, so observers see the same null for
                // an empty response as for an error.
                mutableConfig.postValue(bean)
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                mutableConfig.postValue(null)
            }
        })
    }

    fun login(holdable: ILifeHoldable?, loginType: Int, code: String?) {
        LoginRequest(loginType, code)
            .holdBy(holdable)
            .execute(object : RequestCallback<LoginBean>() {

                override fun onSuccess(code: Int, bean: LoginBean?) {
                    super.onSuccess(code, bean)
                    // A null from buildUser counts as a failure: nothing is saved and null is
                    // posted.
                    val user = SimpleUser.buildUser(bean) ?: return loginBeanLiveData.postValue(null)
                    saveUser(user)
                    loginBeanLiveData.postValue(bean)
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    loginBeanLiveData.postValue(null)
                }
            })
    }

    /**
     * Saving the user also starts device id reporting; each successful login path calls this
     * before posting the bean.
     */
    fun saveUser(user: User) {
        SimpleUser.saveUser(user)
        DeviceOnlyIdManager.startReportDeviceId()
    }

    fun speedyLogin(holdable: ILifeHoldable?, data: DeviceAccountData) {
        // Missing ids are sent as empty strings and do not stop the request.
        val deviceId = DeviceOnlyIdManager.deviceId ?: ""
        val googleId = DeviceOnlyIdManager.openAnmsId ?: ""
        SpeedyLoginRequest(data.uid, data.session, deviceId, googleId)
            .holdBy(holdable)
            .execute(object : RequestCallback<LoginBean>() {

                override fun onSuccess(code: Int, bean: LoginBean?) {
                    super.onSuccess(code, bean)
                    val user = SimpleUser.buildUser(bean)
                        ?: return loginBeanLiveData.postValue(null).also { reportLogin(data, 2) }
                    saveUser(user)
                    loginBeanLiveData.postValue(bean)
                    reportLogin(data, 1)
                }

                override fun onError(code: Int, message: String?) {
                    // For code 20517 the base error handling is skipped and the account and
                    // message go to accountErrorLiveData. liveData still gets null and the failure
                    // is still reported.
                    if (code == 20517) {
                        mutableAccountError.postValue(Pair(data, message))
                    } else {
                        super.onError(code, message)
                    }
                    loginBeanLiveData.postValue(null)
                    reportLogin(data, 2)
                }

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoginChannel(event: LoginChannelEvent) {
        // postValue defers the update, even though this handler already runs on the main thread.
        mutableChannel.postValue(event.channel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPhoneLoginResult(bean: LoginBean?) {
        val user = SimpleUser.buildUser(bean)!!
        saveUser(user)
        loginBeanLiveData.postValue(bean)
    }

    private fun reportLogin(data: DeviceAccountData, source: Int) {
        // Copying into a new list lets a null typeList read as empty. Example: types [6, 3, 8]
        // give hasPassword 1, thirdType 3, deviceInfo 1, while [8] gives 0, 0, 1.
        val typeList = ArrayList<Int>().apply { addAll(data.typeList ?: arrayListOf()) }
        val hasPassword = typeList.contains(6)
        val thirdType = typeList.filter {
            it != 6 && it != 8
        }.firstOrNull() ?: 0
        val deviceInfo = typeList.contains(8)
        LoginReport.reportQuickLogin(source, if (hasPassword) 1 else 0, thirdType, if (deviceInfo) 1 else 0)
    }

    fun unregisterEvents() {
        BaseEventSubscriber.unregister(this)
    }

    fun register() {
        BaseEventSubscriber.register(this)
    }
}
