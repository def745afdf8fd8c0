// Stand-in for Logan's default log sender (com.dianping.logan.SendLogDefaultRunnable), which no registry serves.
// run() sends the file Logan.s picked for it; sendLog(File) POSTs a file's bytes to the set URL with the set headers
// and hands the status and response to the callback. A ".copy" file (today's log, copied for sending) is deleted after.
package com.dianping.logan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * This class implements Runnable directly, while in the Logan SDK it extends the abstract
 * SendLogRunnable, so code that expects that base type will not accept this stub.
 */
public class SendLogDefaultRunnable implements Runnable {

    private String url;
    private final Map<String, String> headers = new HashMap<>();
    private SendLogCallback callback;
    File sendFile;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestHeader(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public void setSendLogCallback(SendLogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (sendFile != null) {
            sendLog(sendFile);
        }
    }

    public void sendLog(File logFile) {
        int status = -1;
        byte[] body = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(logFile)) {
                copy(in, out);
            }
            status = connection.getResponseCode();
            InputStream response = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (response != null) {
                try (InputStream in = response) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    copy(in, out);
                    body = out.toByteArray();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (logFile.getName().endsWith(".copy")) {
            logFile.delete();
        }
        if (callback != null) {
            callback.onLogUpload(status, body);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
