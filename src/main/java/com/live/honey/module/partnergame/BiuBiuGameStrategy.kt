/*
 * Sets up a WebView for the BiuBiu partner game and routes the messages the page sends through
 * window.app.postMessage to the GameJsCallBack. Each message is a JSON string, and its cid field
 * selects closeGame, gameInitFinish or recharge; the whole JSON object is passed to the chosen
 * callback. setCallback has to be called before messages arrive. release drops the callback so
 * that later messages are ignored.
 */
package com.live.honey.module.partnergame

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.elmelin.hiui.HJLOG
import com.live.honey.module.webview.GameJsCallBack
import com.welvavik.core.xwebview.XWebViewClient
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * @Description: BiuBiu游戏策略实现
 */
class BiuBiuGameStrategy : PartnerGameWebViewStrategy {

    /**
     * Set by setCallback and cleared by release. Every dispatch checks it for null.
     */
    private var strategyCallback: GameJsCallBack? = null

    override fun getName(): String = "biubiu"

    override fun setCallback(callback: GameJsCallBack) {
        this.strategyCallback = callback
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView(webView: WebView) {
        webView.settings.apply {
            //启用缓存
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            //设置混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            //启用js
            javaScriptEnabled = true
            //启用 HTML5 的 Web Storage API，允许网页使用 localStorage 和 sessionStorage 存储数据
            domStorageEnabled = true
            //启用数据库支持，允许网页使用 Web SQL Database API
            databaseEnabled = true
            //启用内置缩放控制，可以通过手势或按钮进行缩放。
            builtInZoomControls = true
        }
        webView.webChromeClient = WebChromeClient()
        // The client tag joins a prefix with getName(), which gives webview.gamebiubiu.
        webView.webViewClient = XWebViewClient("webview.game${getName()}")
        // Removes any earlier app binding before the new bridge object is registered.
        webView.removeJavascriptInterface("app")
        //网页通过window.app.postMessage发送消息
        webView.addJavascriptInterface(XGameJS(this), "app")
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun sendToWebView(webView: WebView, message: String) {
    }

    private fun postBridge(message: String?) {
        // Null or empty messages are dropped before parsing.
        if (TextUtils.isEmpty(message)) return
        try {
            val json = JSONObject(message!!)
            val cid = json.optString("cid")
            HJLOG.debug("BiuBiuGameStrategy", "handleBridge: $cid, message: $message")
            // A cid that matches none of the three values falls through with only the debug log
            // above.
            when (cid) {
                "CLOSE_COCOS_VIEW" -> strategyCallback?.let { it.closeGame(json) }//关闭游戏
                "GAME_INIT_FINISH" -> strategyCallback?.gameInitFinish(json)
                "TO_CHARGE" -> strategyCallback?.recharge(json)//游戏内唤起充值
            }
        } catch (e: Exception) {
            // Malformed JSON is only logged, and no callback runs.
            HJLOG.error("BiuBiuGameStrategy", e.message)
        }
    }

    override fun release() {
        strategyCallback = null
    }

    companion object {}

    inner class XGameJS(strategy: BiuBiuGameStrategy) {
        /**
         * The bridge holds the strategy weakly and forwards nothing once it has been collected.
         */
        private var strategyRef: WeakReference<BiuBiuGameStrategy>? = WeakReference(strategy)

        /**
         * Called from the page's JavaScript. JavascriptInterface methods run on a WebView
         * background thread, so the callbacks are not invoked on the main thread.
         */
        @JavascriptInterface
        fun postMessage(value: String?) {
            //接收webview中返回的消息
            strategyRef?.get()?.postBridge(value)
        }
    }
}
