/*
 * Debug-kit fragment titled for agora SDK log upload, with a filter for regular files whose name
 * contains "agora".
 */
package com.live.honey.logger.agora

import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment
import java.io.FileFilter

class AgoraLogUploadFragment : AbsDoKitFragment() {

    private val logFileFilter: FileFilter = FileFilter { it.isFile && it.name.contains("agora") }

    override fun initTitle(): String {
        return "声网 SDK 日志上传"
    }
}
