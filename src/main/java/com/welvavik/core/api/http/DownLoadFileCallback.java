/*
 * Streams an OkHttp download response into a target file and reports progress, failure and
 * completion through MainThreadExecutor. The constructor splits the target file into its parent
 * directory and its name. onResponse checks the HTTP status, calls saveToFile with this callback,
 * then posts onDownloadSuccess or onDownloadError, and closes the body on every path.
 * saveToFileWithCallback runs the same copy loop for an AbsFileCallback, without a status check.
 * Subclasses implement the three abstract hooks.
 */
package com.welvavik.core.api.http;

import com.welvavik.core.download.AbsFileCallback;
import com.welvavik.core.thread.MainThreadExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class DownLoadFileCallback extends DownLoadCallback {
    public final String parentPath;
    public final String fileName;

    /**
     * The file needs a parent directory: a bare name gives a null parentPath, and the later save
     * then fails and is reported as -2002.
     */
    public DownLoadFileCallback(File file) {
        parentPath = file.getParent();
        fileName = file.getName();
    }

    public static File saveToFile(String parentPath, String fileName, Response response, DownLoadFileCallback fileCallBack) throws IOException {
        final File parentFile = new File(parentPath);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File file = new File(parentFile, fileName);
        // Any existing file with this name is deleted before writing starts.
        if (file.exists()) {
            file.delete();
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        byte[] buf = new byte[2048];
        int len;
        long sum = 0;
        long lastTime = 0;
        long lastSum = 0;
        long speed = 0;
        try {
            inputStream = response.body().byteStream();
            // contentLength is -1 when the server sends no length; sum == total then never
            // matches, and only the 200 ms timer triggers updates.
            final long total = response.body().contentLength();
            outputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                sum += len;
                outputStream.write(buf, 0, len);
                if (fileCallBack != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Reports at most about every 200 ms, plus once when the byte count reaches
                    // the declared length; because lastTime starts at 0, the first chunk always
                    // reports.
                    if (currentTimeMillis - lastTime >= 200 || sum == total) {
                        long time = currentTimeMillis - lastTime;
                        if (time == 0) time += 1;
                        //计算网络速度
                        speed = (sum - lastSum) * 1000 / time;
                        // Copied into finals because the posted Runnable runs later, while the
                        // loop keeps changing sum and speed.
                        final long finalSum = sum;
                        final long finalSpeed = speed;
                        MainThreadExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                fileCallBack.onProgress(finalSum, total, finalSum * 1.0f / total, finalSpeed);
                            }
                        });
                        lastTime = System.currentTimeMillis();
                        lastSum = sum;
                    }
                }
            }
            outputStream.flush();
            return file;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    public static File saveToFileWithCallback(String path, String fileName, Response response, final AbsFileCallback callback) throws IOException {
        // Unlike saveToFile, a missing response or body returns null instead of throwing.
        if (response == null || response.body() == null) {
            return null;
        }
        final File parentFile = new File(path);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File file = new File(parentFile, fileName);
        if (file.exists()) {
            file.delete();
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        byte[] buf = new byte[2048];
        int len;
        long sum = 0;
        long lastTime = 0;
        long lastSum = 0;
        long speed = 0;
        try {
            inputStream = response.body().byteStream();
            final long total = response.body().contentLength();
            outputStream = new FileOutputStream(file);
            while ((len = inputStream.read(buf)) != -1) {
                sum += len;
                outputStream.write(buf, 0, len);
                if (callback != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - lastTime >= 200 || sum == total) {
                        long time = currentTimeMillis - lastTime;
                        if (time == 0) time += 1;
                        //计算网络速度
                        speed = (sum - lastSum) * 1000 / time;
                        final long finalSum = sum;
                        final long finalSpeed = speed;
                        MainThreadExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(finalSum, total, finalSum * 1.0f / total, finalSpeed);
                            }
                        });
                        lastTime = System.currentTimeMillis();
                        lastSum = sum;
                    }
                }
            }
            outputStream.flush();
            return file;
        } finally {
            // Each close has its own try, so a failure closing the input, or a stream that was
            // never opened, does not stop the output from being closed.
            try {
                inputStream.close();
            } catch (Exception e) {
            }
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Uses the fixed code -1999 and passes no throwable, so subclasses do not see the
                // IOException.
                onDownloadError(-1999, "文件下载失败", null);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        super.onResponse(call, response);
        try {
            // A status outside 200 to 299 reports the HTTP code and reason phrase and skips
            // writing; the finally block still closes the body.
            if (!response.isSuccessful()) {
                final int code = response.code();
                final String message = response.message();
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadError(code, message, null);
                    }
                });
                return;
            }
            // Passing this makes saveToFile post onProgress updates to this download's subclass.
            File file = saveToFile(parentPath, fileName, response, this);
            MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onDownloadSuccess(file);
                }
            });
        } catch (final Exception e) {
            MainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onDownloadError(-2002, "文件存储错误", e);
                }
            });
        } finally {
            final ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }

    public abstract void onProgress(long current, long total, float progress, long speed);

    public abstract void onDownloadError(int error, String msg, Throwable e);

    public abstract void onDownloadSuccess(File file);
}
