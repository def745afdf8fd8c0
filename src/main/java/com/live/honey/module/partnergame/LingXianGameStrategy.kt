/*
 * Sets up a WebView for the LingXian partner game and links the page and the app in both
 * directions. The page calls GameAobj.bridgejs(methodName, param), and the param is parsed into a
 * JSON object and dispatched to closeGame, recharge or gameInitFinish on the GameJsCallBack. In
 * the other direction, sendToWebView calls a named global JavaScript function on the page.
 * setCallback has to be called before the page sends messages, and release drops the callback so
 * that later calls are ignored.
 */
package com.live.honey.module.partnergame

import android.annotation.SuppressLint
import android.text.TextUtils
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
 * @Description: 灵仙游戏策略实现
 */
class LingXianGameStrategy : PartnerGameWebViewStrategy {

    private var strategyCallback: GameJsCallBack? = null

    override fun getName(): String = "lingxian"

    override fun setCallback(callback: GameJsCallBack) {
        this.strategyCallback = callback
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadWithOverviewMode = true
            //设置web缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = XWebViewClient("webview.game${getName()}")
        // Removes a previously registered GameAobj bridge before the new one is added.
        webView.removeJavascriptInterface("GameAobj")
        // 注册JavaScript接口
        webView.addJavascriptInterface(XGameJS(this), "GameAobj")
    }

    override fun sendToWebView(webView: WebView, message: String) {
        // Posting runs the call on the WebView's thread, so sendToWebView can be called from any
        // thread.
        webView.post {
            evaluateJsFunction(webView, message)
        }
    }

    inner class XGameJS(strategy: LingXianGameStrategy) {
        /**
         * Held weakly. If the strategy is gone, calls from the page are dropped.
         */
        private var strategyRef: WeakReference<LingXianGameStrategy>? = null

        init {
            strategyRef = WeakReference(strategy)
        }

        /**
         * Entry point for the page's JavaScript. It runs on a WebView background thread, so the
         * callbacks are not invoked on the main thread.
         */
        @JavascriptInterface
        fun bridgejs(methodName: String?, param: String?) {
            strategyRef?.get()?.handleBridge(methodName, param)
        }
    }

    private fun handleBridge(methodName: String?, param: String?) {
        try {
            //解析参数
            val json: JSONObject = if (TextUtils.isEmpty(param))
                JSONObject()
            else JSONObject(param)

            when (methodName) {
                "closeGame" -> strategyCallback?.let { it.closeGame(json) }//关闭游戏
                "recharge" -> strategyCallback?.let { it.recharge(json) }//游戏内调起充值
                "gameInitFinish" -> strategyCallback?.let { it.gameInitFinish(json) }
                else -> {
                    //不是指定类型
                    HJLOG.debug("LingXianGameStrategy", "not bridge method")
                }
            }
        } catch (e: Exception) {
            // Invalid JSON in param is logged, and no callback runs.
            HJLOG.error("LingXianGameStrategy", e.message)
        }
    }

    override fun release() {
        strategyCallback = null
    }

    companion object {
        /**
         * 调用JavaScript函数的辅助方法
         */
        fun evaluateJsFunction(webView: WebView, function: String) {
            // The message is used as a function name with no arguments; for example, "onPause"
            // loads javascript:onPause().
            webView.loadUrl("javascript:$function()")
        }
    }
}
