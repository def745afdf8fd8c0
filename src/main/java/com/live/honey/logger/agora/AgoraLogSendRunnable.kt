/*
 * Zips the agora-named log files of one directory into a uid-and-time archive and passes it to the
 * inherited sendLog. setUploadLogDir must be called before run, because run and createEmptyLogFile
 * read that lateinit field. run sets mUploadLogFile, so getUploadLogFile throws if it is called
 * before run. When no log files match, a placeholder text file is zipped instead and deleted after
 * zipping.
 */
package com.live.honey.logger.agora

import com.dianping.logan.SendLogDefaultRunnable
import com.elmelin.hiui.HJLOG
import com.live.honey.account.SimpleUser
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import java.io.File
import java.io.FileFilter

/**
 * Zips every file in the upload directory whose name contains "agora" and hands the archive to sendLog
 * for sending.
 */
class AgoraLogSendRunnable : SendLogDefaultRunnable() {

    private lateinit var mUploadLogDir: String
    private lateinit var mUploadLogFile: String

    private val tag = "AgoraLogSendRunnable"
    private val fileFilter: FileFilter = FileFilter { it.isFile && it.name.contains("agora") }

    fun setUploadLogDir(logDir: String) {
        this.mUploadLogDir = logDir
    }

    override fun sendLog(logFile: File) {
        super.sendLog(logFile)
    }

    fun getUploadLogFile(): String {
        return mUploadLogFile
    }

    private fun createEmptyLogFile(): File {
        val emptyFile = File(mUploadLogDir, "empty.txt")
        FileIOUtils.writeFileFromString(
            emptyFile,
            "agora logs is empty, need to enter the room first"
        )
        return emptyFile
    }

    override fun run() {
        // For uid 42 at millis 1000, the archive is 42_1000.zip inside the upload directory.
        val fileName = SimpleUser.getUid() + "_" + System.currentTimeMillis() + ".zip"
        val logCompressFile = File(mUploadLogDir, fileName)
        mUploadLogFile = logCompressFile.absolutePath
        val logs = FileUtils.listFilesInDirWithFilter(
            mUploadLogDir,
            fileFilter,
            false
        )
        // A null listing skips zipping and sending entirely.
        if (logs != null) {
            val files: MutableList<File> = ArrayList()
            files.addAll(logs)
            var emptyFile: File? = null
            if (files.isEmpty()) {
                emptyFile = createEmptyLogFile()
                files.add(emptyFile)
            }
            HJLOG.getInstance().info(tag, "agora logs : $files")
            val success: Boolean = try {
                ZipUtils.zipFiles(files, logCompressFile)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Runs whether zipping succeeded or threw; emptyFile stays null when real logs were
            // found.
            FileUtils.delete(emptyFile)
            val exists = logCompressFile.exists()
            HJLOG.getInstance().info(
                tag,
                "agora logs compression result: $success, exists=$exists, ${logCompressFile.absolutePath}}"
            )
            // Sends only when the zip call reported success and the archive exists on disk.
            if (success && exists) {
                sendLog(logCompressFile)
            }
        }
    }
}
