/*
 * Launches the drama list screen from the current top activity when that activity is still alive;
 * otherwise the tap does nothing.
 */
package com.live.honey.module.debug

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.live.honey.module.drama.DramaListActivity
import com.blankj.utilcode.util.ActivityUtils

class MediaPlayerModel(key: String) : ItemOperate(key) {

    override fun execute() {
        (ActivityUtils.getTopActivity() as FragmentActivity).let {
            if (ActivityUtils.isActivityAlive(it)) {
                val intent = Intent(it, DramaListActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
