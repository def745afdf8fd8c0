/*
 * Receives taps on push notifications and decides where to send the user. A missing or
 * uninitialized user goes to login. Otherwise a one-time user data report and the push click
 * report are sent. The activity then simply closes if a connection channel id is set, or if the
 * user is in a room and the floating window is not shown. In every other case it opens
 * MainActivity with the notification's gotoStr action, and it finishes itself on every path
 * through onCreate.
 */
package com.live.honey.module.notification

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.live.honey.account.SimpleUser
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.connection.ConnectionUtil
import com.live.honey.module.login.LoginActivity
import com.live.honey.module.login.LoginReport
import com.live.honey.module.main.MainActivity
import com.live.honey.util.SPKeyConstants
import com.blankj.utilcode.util.SPUtils

class NotificationTransferActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Portrait is requested on every SDK level except API 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val user = SimpleUser.getUser()
        if (user == null){
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        // A user whose initialize is 0 is sent to login the same way as a missing user.
        if (user.initialize == 0) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        val spUtils = SPUtils.getInstance()
        // The preference flag limits this user data report to the first push open that gets this
        // far.
        if (!spUtils.getBoolean(SPKeyConstants.OLD_UPGRADE_FIRST_PUSH_OPEN_KEY, false)){
            LoginReport.reportUserData(user)
            SPUtils.getInstance().put(SPKeyConstants.OLD_UPGRADE_FIRST_PUSH_OPEN_KEY, true)
        }

        // 上报推送点击
        val notiPushType = intent.getStringExtra("notiPushType")
        if (!TextUtils.isEmpty(notiPushType)) {
            PushReport.reportClickPush(notiPushType)
        }

        // With a non-empty connection channel id, the tap only closes this screen and opens no
        // page.
        if (!TextUtils.isEmpty(ConnectionUtil.getInstance().getChannelId())) {
            finish()
            return
        }

        if (ConnectManager.getConnectManager().isInRoom() && !ScreenFloatManager.getInstance().isShowFloat) {
            // 在房间中且未显示悬浮窗
            finish()
            return
        }

        // 跳转到首页
        val gotoStr = intent.getStringExtra("gotoStr")
        // gotoStr may be null and is passed on unchanged.
        MainActivity.startWithAction(this, gotoStr)
        finish()
    }
}
