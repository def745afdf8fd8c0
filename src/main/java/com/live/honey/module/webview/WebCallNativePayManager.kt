/*
 * Links a game web view to native payment. attach keeps a weak reference to the view and
 * subscribes to events. initRoomPackageProducts fetches products and fills in store prices on a
 * background coroutine, and the page later reads the result as JSON. A recharge success event
 * calls a JavaScript function in the page, and release undoes attach and cancels the pending job.
 */
package com.live.honey.module.webview

import com.elmelin.hiui.task.CoroutineManager
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.bean.NativeProductData
import com.live.honey.module.wallet.NativePayManager
import com.live.honey.module.wallet.api.NativeChargeProductRequest
import com.live.honey.module.wallet.repository.RechargeSuccessEvent
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.util.json.JsonUtil
import com.welvavik.core.xwebview.XWebView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WebCallNativePayManager {
    private var handleJob: Job? = null

    /**
     * Weak, so this singleton does not keep a destroyed web view alive.
     */
    var webViewRef: WeakReference<XWebView?>? = null

    private var productJson: String? = null

    /** 商品数据的 JSON，尚未生成时返回空字符串 */
    fun getProductJson(): String = productJson ?: ""

    fun attach(webView: XWebView?) {
        webViewRef = WeakReference(webView)
        BaseEventSubscriber.register(this)
    }

    /**
     * Destroys the held web view, unsubscribes from events and cancels any product job still
     * running.
     */
    fun release() {
        webViewRef?.get()?.destroy()
        webViewRef?.clear()
        webViewRef = null
        BaseEventSubscriber.unregister(this)
        //释放资源
        CoroutineManager.cancelJob(handleJob)
        handleJob = null
    }

    fun initRoomPackageProducts() {
        NativeChargeProductRequest().execute(
            object : RequestCallback<NativeProductData>() {
                override fun onSuccess(code: Int, data: NativeProductData?) {
                    super.onSuccess(code, data)
                    handleProductData(data)
                }
            })
    }

    private fun handleProductData(data: NativeProductData?) {
        handleJob = CoroutineManager.runIO {
            val mutableList = NativePayManager.queryProductDetails(data?.lists)
            withContext(Dispatchers.Default) {
                mutableList.forEach {
                    // Cents become a decimal string: 499 gives "4.99" and 100 gives "1.0".
                    it.money = (it.priceAmountCents / 100.0).toString()
                }
                // This serializes data, not mutableList, so the price edits appear in the JSON
                // only if those items belong to data's lists; until this line runs, getProductJson
                // returns an empty string.
                productJson = JsonUtil.getInstance().toJson(data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRechargeSuccess(event: RechargeSuccessEvent) {
        webViewRef?.get()?.loadUrl("javascript:getNativeChargeResult()")
    }
}
