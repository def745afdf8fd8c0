/*
 * Turns IM connection state and RTC network callbacks into LiveData for the UI. On creation it
 * reads the current IM state and registers a state listener, a ConnectionCallBack and an event-bus
 * subscription; onCleared removes all three. Each state change is routed by value to linkStatus,
 * connectStatus and tabStatus. Network-quality callbacks for uid 0 become a mapped pair, and
 * weak-network events set networkWeak.
 */
package com.live.honey.module.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.base.BaseEventSubscriber
import com.lanritia.linkcore.config.HoneyLinkConfig
import com.lanritia.linkcore.media.AudioVolumeWeight
import com.live.honey.account.sdk.SDKManager
import com.live.honey.im.ConnectStateManager
import com.live.honey.im.listener.OnConnectStateListener
import com.live.honey.live.event.ImCallNetworkWeakEvent
import com.live.honey.module.connection.ConnectionCallBack
import com.live.honey.module.connection.ConnectionUtil
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StarImStatusViewModel : ViewModel() {

    /**
     * This is assigned in init, which runs before the tabStatus initializer below, so tabStatus
     * starts at the current SDK state rather than -1.
     */
    private var connectState = -1

    // 监听需在 init 注册之前创建
    private val connectStateListener: OnConnectStateListener =
        object : OnConnectStateListener {
            override fun onConnectStateChanged(state: Int) {
                HJLOG.debug("StarImStatusViewModel", "onStateChange: im link status: $state")
                // Launching on viewModelScope moves the writes onto the main thread, where
                // assigning value directly is allowed.
                viewModelScope.launch {
                    linkStatus.value = state
                    // linkStatus receives every state; connectStatus and tabStatus receive only
                    // the listed ones. For example, 2 updates both, 5 updates only tabStatus, 4
                    // updates only connectStatus, and an unlisted value such as 7 updates neither.
                    when (state) {
                        0, 4, 11, 12 -> {
                            connectStatus.value = state
                        }

                        1, 2 -> {
                            connectStatus.value = state
                            tabStatus.value = state
                        }

                        3, 5, 6, 10 -> {
                            tabStatus.value = state
                        }
                    }
                }
            }
        }

    private val connectionCallBack: ConnectionCallBack = object :ConnectionCallBack{
        override fun onError(
            code: Int,
            message: String?
        ) {

        }

        override fun onThrowError(
            code: Int,
            message: String?
        ) {

        }

        override fun joinSuccess(code: Int) {

        }

        override fun onRtcError(code: Int) {

        }

        override fun retrySuccess() {

        }

        override fun onSuccess() {

        }

        override fun onSeriousError(
            code: Int,
            message: String?
        ) {

        }

        override fun onSocketIoError(
            code: Int,
            message: String?
        ) {


        }

        override fun onAudioQuality(
            uid: Int,
            quality: Int
        ) {

        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            viewModelScope.launch {
                // Callbacks for any uid other than 0 are ignored.
                if (uid == 0) {
                    // Push type 1 uses mapQuality and type 2 uses mapQualityAlt; for any other
                    // type the mapping step leaves networkQuality unchanged. For example, tx 4 and
                    // rx 6 give (2, 1) under type 1 and (3, 0) under type 2.
                    val normalRtc =  1 == HoneyLinkConfig.getInstance().getPushType()
                    val normalZego =2 == HoneyLinkConfig.getInstance().getPushType()

                    if (normalRtc) {
                        networkQuality.value = mapQuality(txQuality) to mapQuality(rxQuality)
                    } else if (normalZego) {
                        networkQuality.value =
                            mapQualityAlt(txQuality) to mapQualityAlt(rxQuality)
                    }

                    // When NetworkUtils.isConnected() is false, the pair is overwritten with (1, 1) after
                    // the mapping above, whatever the push type.
                    if (!NetworkUtils.isConnected()) {
                        networkQuality.value =
                            1 to 1
                    }
                }
            }
        }

        override fun audioVolumeChange(
            isLocal: Boolean,
            audioVolumeWeight: AudioVolumeWeight?
        ) {

        }

        override fun audioVolumeChange(audioVolumeWeights: Array<AudioVolumeWeight?>?) {

        }

        override fun onFinish() {

        }
    }

    init {
        connectState = SDKManager.instance.getImSdk().getConnectStateManager().getState()
        getConnectStateManager().addListener(connectStateListener)
        ConnectionUtil.getInstance().addCallBack(connectionCallBack)

        // Registering lets onImCallNetworkWeak receive ImCallNetworkWeakEvent; onCleared undoes
        // it.
        BaseEventSubscriber.register(this)
    }

    private val networkWeak = MutableLiveData<Boolean>()
    val networkWeakData: LiveData<Boolean> = networkWeak
    private val connectStatus = MutableLiveData<Int>()
    val connectStatusData: LiveData<Int> = connectStatus
    /**
     * This is seeded with connectState, which init has already set, so a new observer gets the
     * current state at once.
     */
    private val tabStatus = MutableLiveData<Int>(connectState)
    val tabStatusData: LiveData<Int> = tabStatus
    private val linkStatus = MutableLiveData<Int>()
    val linkStatusData: LiveData<Int> = linkStatus
    private val networkQuality = MutableLiveData<Pair<Int, Int>?>()
    val networkQualityData: LiveData<Pair<Int, Int>?> = networkQuality

    fun getConnectStateManager(): ConnectStateManager {
        return SDKManager.instance.getImSdk().getConnectStateManager()
    }


    /**
     * Removes all three registrations made in init, so the SDK, ConnectionUtil and the event bus
     * no longer call into this ViewModel.
     */
    override fun onCleared() {
        getConnectStateManager().removeListener(connectStateListener)
        ConnectionUtil.getInstance().removeCallBack(connectionCallBack)
        BaseEventSubscriber.unregister(this)
        super.onCleared()
    }

    /**
     * BACKGROUND delivery runs this off the main thread, which is why setNetworkWeak uses
     * postValue, since setting value there would throw.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onImCallNetworkWeak(imCallNetworkWeakEvent: ImCallNetworkWeakEvent) {
        setNetworkWeak(imCallNetworkWeakEvent.fromRemote)
    }


    fun setNetworkWeak(weak: Boolean) {
        networkWeak.postValue(weak)
    }

    /**
     * Both mappers return 0 for any unlisted code. Only mapQuality can yield 1, and only from
     * input 6.
     */
    private fun mapQuality(quality: Int): Int {
        return  when (quality) {
            4 -> 2
            5 -> 3
            6 -> 1
            else -> 0
        }
    }

    private fun mapQualityAlt(quality: Int): Int {
        return when (quality) {
            3 -> 2
            4 -> 3
            else -> 0
        }
    }

    companion object

}
