/*
 * Contract for a login helper attached to an activity, given a result listener, fed activity
 * results and released.
 */
package com.live.honey.module.login.listener

import android.app.Activity
import android.content.Intent

interface LoginListener {
    fun signOut()
    fun release()
    fun attachActivity(activity: Activity)
    fun setOtherLoginListener(listener: OnOtherLoginListener?, loginType: Int?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
