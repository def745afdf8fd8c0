/*
 * Assembles a profile save request from the registration fields, adding each one only when it
 * carries a value, and parses the reply as a ProfileSaveBean.
 */
package com.live.honey.module.regist.api

import android.text.TextUtils
import com.google.gson.Gson
import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.ProfileSaveBean
import com.live.honey.util.lang.LocalManageUtil

/**
 * stage 阶段标识，为"1"时附带系统语言
 * gender 性别
 * nickname 昵称
 * birthday 生日
 * homeCountry 国家简写
 * sign 个性签名
 * tags 标签 id组合数组
 * avatar 头像
 * chatLang 回复语言
 */
class ProfileSaveRequest(stage: String, gender: String?, nickname: String?, birthday: String?, homeCountry: String?
                         , sign: String?, tags: MutableList<Int>?, avatar: String?, chatLang: String?) : BaseApiRequest<ProfileSaveBean>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String = "/api/profile/save"
    init {
        // stage is non-null, so it is sent with every request.
        mParams.put("stage", stage)
        if (gender != null) {
            mParams.put("gender", gender)
        }
        // An empty nickname is dropped just like a null one; sign, by contrast, is sent even when
        // it is an empty string.
        if (nickname != null && nickname.takeIf { it.length > 0 } != null) {
            mParams.put("nickname", nickname)
        }
        if (birthday != null) {
            mParams.put("birthday", birthday)
        }
        if (homeCountry != null) {
            mParams.put("homeCountry", homeCountry)
        }
        if (sign != null ) {
            mParams.put("sign", sign)
        }

        // The avatar follows the same rule as the nickname, so an empty string sends no avatar
        // key.
        if (avatar != null && avatar.takeIf { it.length > 0 } != null) {
            mParams.put("avatar", avatar)
        }
        // Tags are sent as one JSON array string, for example the list 3, 7 becomes "[3,7]"; a
        // null or empty list sends no tags key.
        if (tags != null && !tags.isEmpty()) {
            mParams.put("tags", Gson().toJson(tags))
        }
        if (chatLang != null) {
            mParams.put("chatLang", chatLang)
        }
        // Only stage "1" adds systemLang; TextUtils.equals compares content, so any other stage
        // string leaves it out.
        if (TextUtils.equals("1", stage)) {
            mParams.put("systemLang", LocalManageUtil.getSystemCurrentLanguage())
        }
    }

    companion object
}
