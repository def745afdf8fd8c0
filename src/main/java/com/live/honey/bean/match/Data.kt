/*
 * Payload of one match card: the user, photos, display country, status flags, and the text, action
 * and live room shown on it. Every field is a public mutable field.
 */
package com.live.honey.bean.match

import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.live.honey.bean.UserDisplayCountry

class Data {
    @JvmField
    var displayCountry: UserDisplayCountry? =null
    /**
     * Nullable Boolean, so an absent value stays apart from false, unlike isLiving, isOnline and
     * isLike below.
     */
    @JvmField
    var isWealth:Boolean?=null
    @JvmField
    var isCrystal:Boolean?=null
    @JvmField
    var tag: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var desc: String? = null
    @JvmField
    var photo: Photo? = null
    @JvmField
    var user: User? = null
    @JvmField
    var buttonText: String? = null
    @JvmField
    var distance: String? =null
    @JvmField
    var isLiving = false
    @JvmField
    var isOnline = false
    @JvmField
    var isLike = false
    @JvmField
    var action: String? = null
    @JvmField
    var live: LiveRoom? = null
    /**
     * Starts empty, yet the type permits null, so readers must handle both.
     */
    @JvmField
    var tagList: ArrayList<Tag>? = ArrayList()
    @JvmField
    var labels: ArrayList<User.LabelsBean>? = ArrayList()
    @JvmField
    var bgUrl: String? = null
    @JvmField
    var bgImg: String?=null
    @JvmField
    var countryIcon:String?= null
}
