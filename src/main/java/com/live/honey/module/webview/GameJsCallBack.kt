/*
 * Declares what a game page host must handle: three game commands (close, recharge, init
 * finished), each with an optional JSON payload, and three page loading events with the same
 * signatures as the WebViewClient callbacks.
 */
package com.live.honey.module.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.json.JSONObject

interface GameJsCallBack {
    fun closeGame(data: JSONObject?)
    fun recharge(data: JSONObject?)
    fun gameInitFinish(data: JSONObject?)

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)
    fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    )
}
