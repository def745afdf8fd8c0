/*
 * Launches RegisterActivity from the current top activity in the same way as NewRegisterModel, and
 * only while that activity is still alive.
 */
package com.live.honey.module.debug

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.live.honey.module.regist.RegisterActivity
import com.blankj.utilcode.util.ActivityUtils

class OldRegisterModel(key: String) : ItemOperate(key) {

    override fun execute() {
        (ActivityUtils.getTopActivity() as FragmentActivity).let {
            if (ActivityUtils.isActivityAlive(it)) {
                val intent = Intent(it, RegisterActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
