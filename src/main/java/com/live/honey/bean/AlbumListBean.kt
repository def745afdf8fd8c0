/*
 * Bean whose albumList is exposed to Java as a plain field and stays null until assigned.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

import java.util.ArrayList

import kotlin.jvm.JvmField

class AlbumListBean : BaseApiBean() {
    @JvmField
    var albumList: ArrayList<PersonalInfo.Background>? = null
}
