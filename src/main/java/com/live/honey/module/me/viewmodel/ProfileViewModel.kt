/*
 * Loads the current user's album backgrounds, own profile and the registration tag catalogue, each
 * through a separate request that publishes into its own LiveData on success. The three loads are
 * independent and can be called in any order. No failure path here publishes a value, so observers
 * keep the last one.
 */
package com.live.honey.module.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.live.honey.account.SimpleUser
import com.live.honey.bean.AlbumListBean
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.RegisterTagsBean
import com.live.honey.bean.Tag
import com.live.honey.module.me.api.AlbumListRequest
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.regist.api.RegisterTagListRequest
import com.welvavik.core.api.base.RequestCallback

class ProfileViewModel : ViewModel() {

    val tagList: MutableLiveData<ArrayList<Tag>> = MutableLiveData()
    val personalInfo: MutableLiveData<PersonalInfo> = MutableLiveData()
    val backgrounds: MutableLiveData<ArrayList<PersonalInfo.Background>> = MutableLiveData()

    fun loadAlbums() {
        // Albums are always requested for the signed-in user's uid.
        AlbumListRequest(SimpleUser.getUid())
            .execute(object : RequestCallback<AlbumListBean>() {
                override fun onSuccess(code: Int, bean: AlbumListBean?) {
                    super.onSuccess(code, bean)
                    // A success without a body publishes null rather than keeping the old list.
                    if (bean != null) {
                        backgrounds.value = bean.albumList
                    } else {
                        backgrounds.value = null
                    }
                }

                // Failures are left to the base callback; backgrounds keeps its previous value.
                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                }
            })
    }

    /**
     * Only an explicit true writes the result into SimpleUser; false or null just publish it.
     */
    fun refreshSelfProfileInfo(updateSelf: Boolean? = true) {
        PersonalRepository.getPersonalProfile(
            "profile",
            false,
            callback = object : RequestCallback<PersonalInfo>() {
                override fun onSuccess(code: Int, info: PersonalInfo?) {
                    super.onSuccess(code, info)
                    // A null profile publishes nothing and leaves the cached user untouched.
                    if (info != null) {
                        if (updateSelf == true) {
                            SimpleUser.updateUser(info.user)
                        }
                        personalInfo.value = info
                    }
                }

            })
    }

    fun loadTagList() {
        RegisterTagListRequest().execute(object : RequestCallback<RegisterTagsBean>() {
            override fun onSuccess(code: Int, bean: RegisterTagsBean?) {
                super.onSuccess(code, bean)
                if (bean != null) {
                    // A response with a null list leaves tagList unchanged.
                    bean.list?.let { list->
                        tagList.value = list
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }
        })
    }
}
