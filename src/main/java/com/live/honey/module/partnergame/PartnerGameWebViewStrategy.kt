/*
 * Defines what each partner game WebView strategy provides: a name, a bridge callback, WebView
 * setup, messages into the page, and release.
 */
package com.live.honey.module.partnergame

import android.webkit.WebView
import com.live.honey.module.webview.GameJsCallBack

/**
 * @Description: WebView游戏策略接口
 */
interface PartnerGameWebViewStrategy {
    fun getName(): String
    fun setCallback(callback: GameJsCallBack)
    fun setupWebView(webView: WebView)
    fun sendToWebView(webView: WebView, message: String)
    fun release()
}
