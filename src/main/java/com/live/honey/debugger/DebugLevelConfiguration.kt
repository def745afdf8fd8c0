/*
 * The stored performance-level debug section. Most flags default to off, while the numbers and
 * strings start at the values this class gives them. DebugConfiguration.apply passes each field to
 * one setter on the level debugger.
 */
package com.live.honey.debugger

import com.google.gson.annotations.SerializedName

class DebugLevelConfiguration {
    @SerializedName("isDebuggable")
    var debuggable: Boolean = false

    @SerializedName("isDebugQualityConfiguration")
    var debugQualityConfiguration: Boolean = false

    @SerializedName("isDebugIntegrated")
    var debugIntegrated: Boolean = false

    @SerializedName("DebugQualityFallback")
    var debugQualityFallback: Boolean = false

    @SerializedName("DebugQualityFallbackSilencer")
    var debugQualityFallbackSilencer: Boolean = false

    /**
     * The only flag here that starts as true; apply passes it to setDebugEnabled.
     */
    @SerializedName("DebugQualityAnimation")
    var debugQualityAnimation: Boolean = true

    @SerializedName("DebugQualityRate")
    var debugQualityRate: Float = 1F

    @SerializedName("DebugQualitySample")
    var debugQualitySample: Int = 1

    /**
     * Passed to setSceneName, and setLevel receives the mode below.
     */
    @SerializedName("DebugQualityWebViewInterceptor")
    var debugQualityWebViewInterceptor: String = "interceptor_none"

    @SerializedName("DebugQualityWebViewInterceptorMode")
    var debugQualityWebViewInterceptorMode: String = "fallback"

    /**
     * Passed as the level override for the integrated evaluator.
     */
    @SerializedName("IntegratedLevel")
    var integratedLevel: String = "HIGHER"
}
