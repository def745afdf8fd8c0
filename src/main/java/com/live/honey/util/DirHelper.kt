/*
 * Names fixed subdirectories under the external app files dir through
 * ContextDirWrapper.getExternalSubDirPath; it returns path strings and creates no directory.
 */
package com.live.honey.util

import java.io.File

object DirHelper {
    @JvmStatic
    fun getAgoraLogDir(): String {
        return ContextDirWrapper.getExternalSubDirPath("log${File.separatorChar}agora")
    }

    @JvmStatic
    fun getZegoLogDir(): String {
        return ContextDirWrapper.getExternalSubDirPath("log${File.separatorChar}zego")
    }

    @JvmStatic
    fun getHoneyCardDir(): String {
        return ContextDirWrapper.getExternalSubDirPath("HONEYCARD")
    }
}
