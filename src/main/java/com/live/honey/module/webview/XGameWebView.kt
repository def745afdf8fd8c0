/*
 * Hosts a partner game page in a WebView. On construction it takes the shared strategy from
 * GameRepository, lets the strategy configure the view, and installs clients that log page start,
 * page finish, load errors and progress. The start, finish and error events are also forwarded to
 * the registered GameJsCallBack. Outgoing messages go through the strategy's sendToWebView, and
 * the callback from setGameJsCallBack is handed to both this view and the strategy. releaseWebView
 * tears the view down and sets destroyed, after which loadUrl does nothing.
 */
package com.live.honey.module.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.elmelin.hiui.HJLOG
import com.live.honey.live.repository.GameRepository
import com.live.honey.module.partnergame.PartnerGameWebViewStrategy
import com.welvavik.core.xwebview.XUtil

class XGameWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    var strategy: PartnerGameWebViewStrategy? = null
    private var gameJsCallBack: GameJsCallBack? = null

    var destroyed = false

    init {
        // The strategy may be null, in which case configuration, message dispatch, callback
        // registration and release on the strategy are all skipped.
        this.strategy = GameRepository.gameStrategy

        strategy?.setupWebView(this)

        // The super call always runs first; gameJsCallBack stays null until setGameJsCallBack is
        // called, so page events before that point are only logged.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                gameJsCallBack?.onPageFinished(view, url)
                HJLOG.i("XGameWebView", "onPageFinished: url = $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, url, bitmap)
                gameJsCallBack?.onPageStarted(view, url, bitmap)
                HJLOG.i("XGameWebView", "onPageStarted: url = $url")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                e: WebResourceError?
            ) {
                super.onReceivedError(view, request, e)
                gameJsCallBack?.onReceivedError(view, request, e)
                HJLOG.e("XGameWebView", "onReceivedError: errorCode = ${e?.errorCode} , description = ${e?.description}")
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                HJLOG.i("XGameWebView", "onProgressChanged: newProgress = $newProgress")
            }
        }

    }

    fun dispatchJsMessage(message: String) {
        strategy?.sendToWebView(this, message)
    }

    fun releaseWebView() {
        // The flag is set before anything else, so any later loadUrl call returns without loading.
        this.destroyed = true
        stopLoading()
        removeAllViewsInLayout()
        removeAllViews()

        strategy?.release()
        strategy = null
        (parent as? ViewGroup)?.removeView(this)
        destroy()
        gameJsCallBack = null
    }

    override fun loadUrl(url: String) {
        if (destroyed){
            return
        }
        try {
            super.loadUrl(url)
        }catch (e: Exception){
            e.printStackTrace()
            // The load is retried once; if the retry also throws, the exception propagates to the
            // caller.
            super.loadUrl(url)
        }
    }

    fun setGameJsCallBack(callback: GameJsCallBack) {
        gameJsCallBack = callback
        // Registering on the strategy as well lets the strategy report to the same callback.
        strategy?.setCallback(callback)
    }

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Throwable) {
            // Failures recognised by XUtil release the view instead of being rethrown
            if (XUtil.checkWebViewThrowable(e).handled) {
                releaseWebView()
            } else throw e
        }
    }
}
