/*
 * Deletes the app's "logger" folder under the external files directory at most once per calendar
 * month, and only while ContactsUtils.isEnabled() returns true. The time of the last clear is kept
 * in SPUtils and compared with the current month on each call.
 */
package com.live.honey.manager

import com.elmelin.hiui.HJLOG
import com.live.honey.util.ContactsUtils
import com.live.honey.util.DateUtil
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import java.io.File

object HJLogFileManager {

    /**
     * 清空本地log文件
     */
    fun clearLogFiles() {
        if (!ContactsUtils.isEnabled()) {
            return
        }
        val lastTime = SPUtils.getInstance().getLong(KEY_LOG_FILE_CACHE)
        val cacheLastSameThisMouth = DateUtil.isSameMonth(System.currentTimeMillis(), lastTime)
        HJLOG.debug(tag, "isNeedClear = ${!cacheLastSameThisMouth}")
        AppContext.getContext()?.apply {
            if (!cacheLastSameThisMouth) {
                FileUtils.delete("${getExternalFilesDir(null)?.absolutePath}${File.separatorChar}logger")
                // The timestamp is saved only after the delete and only when a context exists, so
                // a call with no context leaves the month unmarked and the next call tries again.
                SPUtils.getInstance().put(KEY_LOG_FILE_CACHE, System.currentTimeMillis())
            }

        }
    }

    private const val tag = "HJLogFileManager"
    private const val KEY_LOG_FILE_CACHE = "SP_KEY_LOG_FILE_CACHE"
}
