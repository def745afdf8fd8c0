/*
 * Decides, for each gift-effect event, whether a gift animation plays and in what form, then hands
 * it to the view. The event handler computes the choice off the main thread through
 * handleAnimData, which checks effect readiness, visibility rules and room-level flags. It returns
 * a (kind, payload) pair, and the view call runs back on Main. The product list arrives through a
 * separate event and is needed for the fallback image effect. Reset and stop events are passed
 * straight to the view.
 */
package com.live.honey.live.component.productanim

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.lifecycleScope

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.findLifecycleOwner
import com.tortaria.svgaplayer.bean.InsertImgBean
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.account.SimpleUser
import com.live.honey.gift.effect.EffectManager
import com.live.honey.gift.effect.GiftEffectFactory
import com.live.honey.gift.effect.bean.VideoEffectBean
import com.live.honey.gift.giftdata.bean.ProductListItem
import com.live.honey.live.base.component.OrderIComponent
import com.live.honey.live.base.event.OnActivityStopEvent
import com.live.honey.live.base.event.OnRoomResetEvent
import com.live.honey.live.bean.GiftInfoBean
import com.live.honey.live.component.productpanel.luckgift.AnimationPriorityManager
import com.live.honey.live.event.OnGiftEffectShowEvent
import com.live.honey.live.event.OnInitProductListEvent
import com.live.honey.live.event.OnSurfaceAnimCompleteEvent
import com.live.honey.perf.level.RoomLevel
import com.live.honey.util.EmulatorDetector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Description: 礼物动效展示Component
 */
class ProductAnimComponent(activity: Activity, view: IProductAnimView) :
    OrderIComponent<IProductAnimView>(activity, view) {

    /**
     * Computed once per component; on an emulator, video effects are never chosen.
     */
    private val isEmulator = EmulatorDetector.isEmulator()
    /**
     * Set only by OnInitProductListEvent; until then getDefaultEffect finds no image, so the
     * default effect cannot be built.
     */
    private var mProductListItem: ProductListItem? = null

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        // The view is detached before the base component detaches.
        getView()?.onDetach()
        super.onDetach()
    }

    /**
     * 礼物托展示事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftTrayShowNewEvent(event: OnGiftEffectShowEvent) {
        // Events without gift info, or arriving after the activity is gone, are dropped.
        val giftInfo = event.giftInfo ?: return
        val activity = getActivity() ?: return
        // Both launch paths below share this body; the decision runs on the IO dispatcher, and
        // only the view calls switch to Main.
        val job: suspend CoroutineScope.() -> Unit = job@{
            val animConfig = handleAnimData(giftInfo) ?: return@job
            withContext(Dispatchers.Main) {
                // Dispatch is on the kind string: "svga" expects a JSON string, "video" a
                // VideoEffectBean, and anything else, including "default", an InsertImgBean. A
                // payload of another type is skipped by the safe cast and nothing is shown.
                when (animConfig.first) {
                    "svga" -> {
                        (animConfig.second as? String)?.let { getView()?.startSVGAAnim(it, giftInfo) }
                    }
                    "video" -> {
                        (animConfig.second as? VideoEffectBean)?.let { getView()?.startVideo(it, giftInfo) }
                    }
                    else -> {
                        (animConfig.second as? InsertImgBean)?.let { getView()?.showDefaultEffect(it, giftInfo) }
                    }
                }
            }
        }
        var isLaunched = false
        findLifecycleOwner(activity)?.let {
            // Launching in the lifecycle scope ties the work to the owner's lifecycle; exceptions
            // go to GlobalCoroutineExceptionHandler.
            isLaunched = it.lifecycleScope.launch(
                Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")
            ) { job() } != null
        }
        // The fallback scope is bound to no lifecycle, so its work is not cancelled with the
        // activity.
        if (!isLaunched) {
            // Fallback to a standalone IO scope when no lifecycle owner is found
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch { job() }
        }
    }

    /**
     * 添加动效
     */
    private fun handleAnimData(bean: GiftInfoBean): Pair<String, Any>? {
        // A gift without an effect produces nothing.
        if (!bean.isShowEffectGift()) return null
        //如果动效不可显示
        val needSvgaLoop = "faceGift" != bean.effectType
        val isEffectAvailable =
            GiftEffectFactory.getStrategy(bean.effectType)
                .isEffectReady(bean.effectId, needSvgaLoop, -1)
        // With classify 1 while another animation plays, the effect shows only if the sender or
        // receiver is the current user. With nothing playing, it shows if either is the current
        // user or gift effects are enabled for the room. Classify 2 needs no animation in
        // progress, plus either the sender as current user or vehicles enabled. Any other classify
        // is always visible.
        var isEffectVisible = when (bean.effectClassify) {
            1 -> {
                if (AnimationPriorityManager.isAnimating()) {
                    SimpleUser.isCurrentUser(bean.userId)
                            || SimpleUser.isCurrentUser(bean.toUserId)
                } else {
                    allowAnimatedProduct(
                        bean.userId
                    ) || allowAnimatedProduct(bean.toUserId)
                }
            }

            2 -> {
                !AnimationPriorityManager.isAnimating() && allowAnimatedVehicle(bean.userId)
            }

            else -> {
                true
            }
        }
        // When the effect is ready and visible, its type picks the builder; otherwise a level flag
        // of 1 still yields the default image effect.
        val result = if (isEffectAvailable && isEffectVisible) {
            when (bean.effectType) {
                "svga" -> {
                    createSVGAAnimationConfig(bean)
                }

                "video" -> {
                    // On an emulator, video yields null with no default fallback.
                    if (!isEmulator) {
                        createVideoAnimationConfig(bean)
                    } else null
                }

                else -> {
                    createDefaultAnimationConfig(bean)
                }
            }
        } else if (1 == RoomLevel.instance.getLevelFlag(bean.effectClassify)) {
            //按等级显示普通礼物动效
            createDefaultAnimationConfig(bean)
        } else null
        // Visibility is checked after the result is built. A hidden effect posts a completion
        // event for its gift tray id and returns null, whatever was built.
        if (!isEffectVisible) {
            NotifyDispatcher.dispatchEvent(OnSurfaceAnimCompleteEvent(bean.giftTrayId))
            return null
        }
        return result
    }

    /**
     * 创建SVGA动画配置
     */
    private fun createSVGAAnimationConfig(bean: GiftInfoBean): Pair<String, Any>? {
        // A level flag of 1 downgrades the effect to the default image effect, which is null when
        // the product has no image.
        return if (1 == RoomLevel.instance.getLevelFlag(bean.effectClassify)) {
            createDefaultAnimationConfig(bean)
        } else {
            Pair(bean.effectType, getSVGAAnimData(bean))
        }
    }

    /**
     * 创建视频动画配置
     */
    private fun createVideoAnimationConfig(bean: GiftInfoBean): Pair<String, Any>? {
        return if (1 == RoomLevel.instance.getLevelFlag(bean.effectClassify)) {
            createDefaultAnimationConfig(bean)
        } else {
            // The payload is whatever EffectManager returns for the id; the cast on Main decides
            // whether it plays as video.
            val effectConfig = EffectManager.getInstance().getEffectById(bean.effectId)
            Pair(bean.effectType, effectConfig)
        }
    }

    /**
     * 创建默认动画配置
     */
    private fun createDefaultAnimationConfig(bean: GiftInfoBean): Pair<String, Any>? {
        // Tagged "default", which the handler routes to showDefaultEffect; null when there is no
        // image URL.
        return getDefaultEffect(bean)?.let {
            Pair("default", it)
        }
    }

    /**
     * 获取默认动画数据
     */
    private fun getDefaultEffect(bean: GiftInfoBean): InsertImgBean? {
        // A missing list, an unknown productId or an empty image all lead to null.
        val norProByID = mProductListItem?.getNorProByID(bean.productId)
        val imageUrl = norProByID?.image ?: ""
        if (!TextUtils.isEmpty(imageUrl)) {
            return InsertImgBean().apply {
                key = "HeadisHere"
                type = 2
                imgUrl = imageUrl
            }
        }
        return null
    }

    /**
     * 添加svga动效礼物
     */
    private fun getSVGAAnimData(bean: GiftInfoBean): String {
        val mSVGAEffectStrategy = GiftEffectFactory.getStrategy("svga")
        // Starts from the effectExt JSON when present. If effectExt fails to parse, the catch
        // keeps the empty object, so the result is "{}" with no templateUrl.
        var insertImgConfig = JSONObject()
        try {
            if (!TextUtils.isEmpty(bean.effectExt)) {
                insertImgConfig = JSONObject(bean.effectExt)
            }
            //礼物模板文件地址
            insertImgConfig.put(
                "templateUrl",
                mSVGAEffectStrategy.getResourcePath(
                    EffectManager.getInstance()
                        .getEffectById(bean.effectId)
                )
            )
        } catch (e: JSONException) {
            HJLOG.instance.error("GIFT_DATA", "addSVGAAnim e" + e.message)
        }
        return insertImgConfig.toString()
    }

    /**
     * 允许显示礼物动效
     */
    private fun allowAnimatedProduct(userId: String): Boolean {
        // The current user's own gifts are always allowed, whatever the room setting.
        return SimpleUser.isCurrentUser(userId) || RoomLevel.instance.isGiftEnabled()
    }

    /**
     * 允许显示座驾动效
     */
    private fun allowAnimatedVehicle(userId: String): Boolean {
        return SimpleUser.isCurrentUser(userId) || RoomLevel.instance.isVehicleEnabled()
    }

    override fun getName(): String {
        return "ProductAnimComponent"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductListItemEvent(event: OnInitProductListEvent) {
        // Each event replaces the cached list, so the latest one wins.
        this.mProductListItem = event.getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: OnRoomResetEvent?) {
        getView()?.onReset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStop(event: OnActivityStopEvent?) {
        getView()?.onStop()
    }
}
