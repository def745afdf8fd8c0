package com.live.honey.logger;

import android.text.TextUtils;

import com.dianping.logan.SendLogDefaultRunnable;

import java.io.File;

/**
 * Holds the file and date of one upload so that the result handler can put them in its log line.
 */
class LoganLogSendRunnable extends SendLogDefaultRunnable {
    public File file;
    public String fileDate;


    @Override
    public void sendLog(File file) {
        // remember the file before handing it on, so the send callback can report its path
        this.file = file;
        super.sendLog(file);
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    /**
     * Both getters return "" instead of null, so they can go straight into log strings.
     */
    public String getFileDate() {
        return TextUtils.isEmpty(fileDate) ? "" : fileDate;
    }

    public String getFilePath() {
        return file != null ? file.getAbsolutePath() : "";
    }
}
