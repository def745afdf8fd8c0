/*
 * Routes WebView resource requests to one of two interceptors, chosen on each request from
 * WebLevel.fallbackUrl, and reports how long the interception took. Both interceptors are built up
 * front for the given providerId: the quality one uses a transcode provider and the origin one
 * uses a probe provider. shouldOverride only filters URLs. intercept picks an interceptor, casts
 * its result, sends a background trace for successful native responses, and logs the outcome when
 * ContactsUtils is enabled.
 */
package com.live.honey.module.webview.interceptor

import android.content.Context
import android.webkit.WebResourceRequest

import com.live.honey.module.webview.interceptor.level.OriginResourceInterceptor
import com.live.honey.module.webview.interceptor.level.QualityResourceInterceptor
import com.live.honey.module.webview.interceptor.provider.WebResourceProvider
import com.live.honey.perf.level.WebLevel
import com.live.honey.util.ContactsUtils
import com.welvavik.core.xwebview.XWebResourceInterceptor

import live.mobile.android.track.LogLevel
import live.mobile.android.track.TrackType
import live.mobile.android.track.Tracker

class InterceptorDispatcher(
    providerId: Int
) : XWebResourceInterceptor {
    lateinit var mOriginResourceInterceptor: XWebResourceInterceptor
    lateinit var mQualityResourceInterceptor: XWebResourceInterceptor

    init {
        mQualityResourceInterceptor = QualityResourceInterceptor(WebResourceProvider.createTranscodeProvider(providerId)).apply {
            Tracker.getTracker(TrackType.WEBKIT).setName("ResourceInterceptor").log(LogLevel.INFO, "create interceptor: ${name()} - ${QualityResourceInterceptor::class.java.name}")
        }
        mOriginResourceInterceptor = OriginResourceInterceptor(WebResourceProvider.createProbeProvider(providerId)).apply {
            Tracker.getTracker(TrackType.WEBKIT).setName("ResourceInterceptor").log(LogLevel.INFO, "create interceptor: ${name()} - ${OriginResourceInterceptor::class.java.name}")
        }
    }

    override fun name(): String = ""

    override fun shouldOverride(
        originWebUrl: String,
        resourceUrl: String,
        request: WebResourceRequest?
    ): Boolean {
        return WebResourceInterceptor.isInterceptableUrl(resourceUrl)
    }

    override fun intercept(
        context: Context,
        originWebUrl: String,
        resourceUrl: String,
        request: WebResourceRequest?
    ): InterceptedResourceResponse? {
        // Only "interceptor_quality" and "interceptor_origin" select an interceptor; any other
        // value returns null without calling either one.
        val interceptor = when (WebLevel.fallbackUrl) {
            "interceptor_quality" -> mQualityResourceInterceptor
            "interceptor_origin" -> mOriginResourceInterceptor
            else -> null
        } ?: let {
            if (ContactsUtils.isEnabled()) {
                Tracker.getTracker(TrackType.WEBKIT).setName("ResourceInterceptor").log(
                    LogLevel.DEBUG,
                    "interceptor result.dispatch(None), $resourceUrl"
                )
            }
            return null
        }

        // A result that is not an InterceptedResourceResponse becomes null here and is handled as
        // not intercepted.
        val result = interceptor.intercept(
            context,
            originWebUrl,
            resourceUrl,
            request
        ) as? InterceptedResourceResponse
        val fallbackUrl = WebLevel.fallbackUrl
        // Despite its name, attrResType holds WebLevel.baseUrl and is reported as the intercept
        // model; the reported resource type is the source format's extension.
        val attrResType = WebLevel.baseUrl
        val attrInterceptorCache = WebLevel.cacheMode
        val reportState = result?.response != null
        val ext = result?.webResourceContext?.sourceFormat
        val interceptorResourceType = ext?.extension
        val totalCost = result?.webResourceContext?.totalCost ?: 0L
        // A trace is sent only when a response exists, the extension is non-empty and totalCost is
        // positive; a result with totalCost 0 is still logged but not traced.
        if (reportState
            && !interceptorResourceType.isNullOrEmpty()
            && totalCost > 0L
        ) {
            ResourceInterceptorTrace(
                interceptType = fallbackUrl,
                attrResType = interceptorResourceType,
                attrInterceptModel = attrResType,
                attrInterceptCache = attrInterceptorCache,
                tasksCost = result?.webResourceContext?.stepCosts ?: mutableMapOf(),
                totalCost = totalCost
            ).reportInBackground()
        }

        // reportState chooses the message: with a response it is tagged Native and lists the
        // settings and cost, otherwise it is tagged WebView with the context or the URL.
        val logstr = if (ContactsUtils.isEnabled()) {
            if (reportState){
                "${fallbackUrl}_${interceptorResourceType}_${attrResType}_$attrInterceptorCache >> totalCost:${totalCost}ms, Native, ${result?.webResourceContext}"
            } else {
                "WebView, ${result?.webResourceContext ?: resourceUrl}"
            }
        } else null

        logstr?.let {
            // Cost picks the severity: for example, 150 ms gives DEBUG, 350 ms gives WARN and 800
            // ms gives ERROR; a missing context counts as 0 and gives DEBUG.
            val logLevel = when(totalCost) {
                in 0..200L -> LogLevel.DEBUG
                in 201..500L -> LogLevel.WARN
                else -> LogLevel.ERROR
            }
            Tracker.getTracker(TrackType.WEBKIT).setName("ResourceInterceptor").log(logLevel, "interceptor result.dispatch(${interceptor.name()}): $it")
            Unit
        }

        return result
    }

}
