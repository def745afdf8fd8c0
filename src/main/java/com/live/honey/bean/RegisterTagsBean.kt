/*
 * API response whose tag list starts empty and is exposed as a Java field.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

import java.util.ArrayList

import kotlin.jvm.JvmField

class RegisterTagsBean : BaseApiBean() {

    @JvmField var list: ArrayList<Tag> = ArrayList()

}
