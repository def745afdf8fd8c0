/*
 * Base resource context keyed on version, group and variant; 3, "a" and "b" give "3_a_b".
 */
package com.welvavik.core.resource

abstract class AbstractResourceContext : ResourceContext {
    var versionCode: Int = 0
    var group: String = ""
    var variant: String = ""

    override fun buildKey(): String {
        return "${versionCode}_${group}_${variant}"
    }
}
