/*
 * Saves edited profile fields to the server and, on success, copies the same fields into the
 * locally stored user before publishing the response. Observers see results only through
 * saveResult: the response bean on success, null on error. When stage is "1", the app language is
 * also switched, preferring the language the server returns.
 */
package com.live.honey.module.me.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.live.honey.account.SimpleUser
import com.live.honey.bean.ProfileSaveBean
import com.live.honey.bean.Tag
import com.live.honey.module.regist.api.ProfileSaveRequest
import com.live.honey.util.lang.LocalManageUtil
import com.welvavik.core.api.base.RequestCallback

class ProfileEditViewModel : ViewModel() {

    /**
     * Holds the latest save outcome; null means the request failed or the server returned no body.
     */
    val saveResult: MutableLiveData<ProfileSaveBean> = MutableLiveData()

    fun saveProfile(
        stage: String,
        gender: String? = null,
        nickname: String?,
        age: String?,
        homeCountry: String?,
        signature: String? = null,
        tags: List<Tag>? = null,
        avatar: String? = null,
        district: String? = null
    ) {
        // 提取标签 ID 列表
        val tagIds = tags?.let { tagList ->
            ArrayList<Int>(tagList.size).apply {
                // Only tag ids are sent; a null tags list stays null rather than becoming an empty
                // list.
                tagList.forEach { tag ->
                    add(tag.id)
                }
            }
        }

        val request = ProfileSaveRequest(
            stage,
            gender,
            nickname,
            age,
            homeCountry,
            signature,
            tagIds,
            avatar,
            district
        )

        request.executeSingleFirst(object : RequestCallback<ProfileSaveBean>() {
            override fun onSuccess(code: Int, bean: ProfileSaveBean?) {
                super.onSuccess(code, bean)

                // stage 为 "1" 时处理语言切换
                if (TextUtils.equals("1", stage)) {
                    // Falls back to the device's current language when the response or its lang is
                    // null.
                    val lang = bean?.lang ?: LocalManageUtil.getSystemCurrentLanguage()
                    LocalManageUtil.selectLanguage(lang)
                }

                // 更新本地用户信息
                val simpleUser = SimpleUser.getUser()
                // Cached fields are overwritten with the values passed in, so a null nickname or
                // gender clears the stored one.
                simpleUser.nickname = nickname
                simpleUser.age = age
                simpleUser.homeCountry = homeCountry
                simpleUser.gender = gender
                simpleUser.localTags = tags
                // The area comes from the server response, not from the request.
                simpleUser.userArea = bean?.user?.userArea
                SimpleUser.saveUser(simpleUser)

                saveResult.value = bean
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                saveResult.value = null
            }
        })
    }
}
