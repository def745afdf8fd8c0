/*
 * Builds the string keys that name traces and metrics by joining fixed prefixes to a
 * caller-supplied name, and builds the result label that UI traces attach as an attribute.
 */
package com.live.honey.perf

import android.text.TextUtils

object TraceKey {

    object Ui {

        /**
         * 主包性能埋点
         */
        fun uiKey(uiName: String): String {
            // For example, uiKey("Home") gives "t_Ui_Home", and the same string must be used to
            // start and stop the trace.
            return "t_Ui_$uiName"
        }

        /**
         * live 性能埋点
         */
        fun liveUiKey(name: String): String {
            return "t_live_Ui_$name"
        }

        /**
         * 成功 or 失败
         */
        fun resultLabel(success: Boolean, reason: String? = null): String {
            // For example, (false, "timeout") gives "Fail.timeout", (false, null) or (false, "")
            // gives "Fail", and any reason is ignored on success.
            return if (success) {
                "Success"
            } else if (!TextUtils.isEmpty(reason)) {
                "Fail." + reason
            } else {
                "Fail"
            }
        }
    }

    object Debug

    object Metric {

        /**
         * 内存性能埋点
         */
        fun memoryMetricKey(role: String): String {
            return "metric_memory_$role"
        }

        /**
         * webView资源拦截
         */
        fun webResourceMetricKey(interceptor: String): String {
            return "metric_web_resource_$interceptor"
        }
    }

    fun stepTraceKey(childComponent: String): String {
        return "t_Step_$childComponent"
    }

    /**
     * 组件埋点
     */
    fun componentTraceKey(fragmentName: String): String {
        return "t_live_Component_$fragmentName"
    }

}
