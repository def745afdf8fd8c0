/*
 * Mutable holder of four optional strings, null until assigned and exposed to Java as plain
 * fields.
 */
package com.live.honey.bean.im

import kotlin.jvm.JvmField

class ButtonBean {
    @JvmField
    var title: String? = null

    @JvmField
    var icon: String? = null

    @JvmField
    var color: String? = null

    @JvmField
    var bgColor: String? = null
}
