/*
 * Launches the new registration screen from the current top activity, and skips the launch when
 * that activity is no longer alive.
 */
package com.live.honey.module.debug

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.live.honey.module.regist.NewRegisterActivity
import com.blankj.utilcode.util.ActivityUtils

class NewRegisterModel(key: String) : ItemOperate(key) {

    override fun execute() {
        (ActivityUtils.getTopActivity() as FragmentActivity).let {
            if (ActivityUtils.isActivityAlive(it)) {
                val intent = Intent(it, NewRegisterActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
