/*
 * Opens the gender verification screen from the current top activity with a fixed source tag, but
 * only while that activity is still alive.
 */
package com.live.honey.module.debug

import androidx.fragment.app.FragmentActivity
import com.live.honey.module.genderverification.GenderVerificationActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 人脸识别测试
 */
class FaceRecognitionModel(key: String) : ItemOperate(key) {

    override fun execute() {
        (ActivityUtils.getTopActivity() as FragmentActivity).let {
            if (ActivityUtils.isActivityAlive(it)) {
                GenderVerificationActivity.start(it, "personalAnchor")
            }
        }
    }

}
