/*
 * Builds the API request for the imageGender path. It carries the scene and two Base64 images and
 * is typed to GenderVerificationDataBean.
 */
package com.live.honey.module.genderverification

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.guild.GenderVerificationDataBean

class ImageGenderRequest(
    scene: String?,
    image1Base64: String,
    image2Base64: String,
) : BaseApiRequest<GenderVerificationDataBean>() {
    init {
        // A null scene is sent as an empty string.
        mParams["scene"] = scene.orEmpty()
        mParams["image1Base64"] = image1Base64
        mParams["image2Base64"] = image2Base64
    }

    override fun getPath(): String {
        return "/api/watchmen/imageGender"
    }

    override fun isSupportV2(): Boolean {
        return true
    }
}
