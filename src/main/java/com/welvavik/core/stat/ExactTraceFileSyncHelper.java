/*
 * Appends trace records to one stat file and turns that file into an archive ready for upload.
 * writeRecords opens an append-mode UTF-8 writer lazily and writes each record as JSON, separated
 * by commas and with no brackets, so the file holds the body of a JSON array. exportAsJsonArray
 * later wraps that body in brackets in a sibling file, and gzipFile compresses a file into a
 * timestamped .gz beside it. close releases the writer and can delete the stat file, after which
 * the next write starts a fresh file.
 */
package com.welvavik.core.stat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.live.honey.util.ContactsUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 追踪数据与文件同步的辅助类
 *
 * @param <T> 任意数据类型即可,{@link StatCacheModel} 转为json对象输出，其余类型使用Gson序列化输出
 */
public class ExactTraceFileSyncHelper<T> {

    public static final String TAG = "ExactTraceFileSyncHelper";

    /**
     * The file that records are appended to; when it is null, openWriter fails and every write is
     * skipped.
     */
    public File file;

    public Gson gson = new Gson();

    /**
     * Opened lazily by openWriter and kept open across writeRecords calls until close sets it back
     * to null.
     */
    public BufferedWriter writer;

    public String buffer;

    public ExactTraceFileSyncHelper(File statFile) {
        this.file = statFile;
        this.buffer = "";
    }

    /**
     * @param inStream 输入流
     * @return 二进制数据
     * @throws IOException
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        // Copies the stream into memory in 2048-byte chunks until read returns -1, so the whole
        // content ends up in one array. The input stream is left open for the caller to close.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        return outStream.toByteArray();
    }

    /**
     * 写记录
     *
     * @param datas 数据列表
     */
    public void writeRecords(Collection<T> datas) {
        // Without a writer the batch is dropped and nothing reports it.
        if (!openWriter()) {
            return;
        }
        // Checked once before the loop: if the file already has bytes, even the first new record
        // needs a leading comma, and after that the loop sets the flag itself. Example: an empty
        // file given records A and B holds A,B; a later call with C makes it A,B,C.
        boolean hasContent = hasContent();
        try {
            for (T data : datas) {
                if (data == null) {
                    continue;
                }
                String json = "";
                // A StatCacheModel becomes a flat JSON object of its params only, and its event
                // name is just checked for emptiness. A null object gives an empty string, which
                // is then skipped.
                if (data instanceof StatCacheModel) {
                    JSONObject jsonObject = buildJson(((StatCacheModel) data).eventName, ((StatCacheModel) data).params);
                    json = jsonObject == null ? "" : jsonObject.toString();
                } else {
                    json = gson.toJson(data);
                }

                // Empty output is skipped before the comma is written, so no stray separators
                // appear.
                if (TextUtils.isEmpty(json)) {
                    continue;
                }
                if (hasContent) {
                    writer.write(",");
                }
                if (ContactsUtils.INSTANCE.isEnabled()) {
                    Tracker.INSTANCE
                            .getTracker(TrackType.CORE)
                            .tag("LiveExactTraceManager")
                            .log(LogLevel.DEBUG, "statExactEventRightNow:" + json);
                }
                Tracker.INSTANCE
                        .getTracker(TrackType.CORE)
                        .tag("LiveExactTraceManager")
                        .log(LogLevel.DEBUG, "-----trace " + json);
                writer.write(json);
                hasContent = true;
            }
            // One flush after the whole batch pushes the text to disk before hasContent or
            // exportAsJsonArray reads the file. Any exception ends the rest of the batch without a
            // report.
            writer.flush();
        } catch (Exception e) {
        }
    }

    /**
     * Forgets the writer so the next openWriter reopens the file. The file is deleted only when
     * deleteFile is true, so a failed attempt keeps its records.
     */
    public void close(boolean deleteFile) throws IOException {
        if (writer != null) {
            writer.close();
            writer = null;
        }
        if (file != null && file.exists() && deleteFile) {
            file.delete();
        }
    }

    /**
     * GZip压缩 并且返回gz 文件
     *
     * @param outFile 要压缩的文件
     * @return 压缩后的gz文件
     */
    public File gzipFile(File outFile) {
        if (outFile == null) {
            return null;
        }
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .tag(TAG)
                .log(LogLevel.INFO, "gzip:start");
        String path = outFile.getPath();
        // The archive name is the input path followed by the current millis and .gz, for example
        // x_stat becomes x_stat<millis>.gz in the same directory. The whole input is read into
        // memory before compressing.
        String gzipPath = path + System.currentTimeMillis() + ".gz";
        FileInputStream in = null;
        OutputStream out = null;
        boolean ok = false;
        try {

            in = new FileInputStream(path);
            byte[] data = readStream(in);
            out = new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(gzipPath)));
            out.write(data);
            ok = true;
        } catch (Throwable e) {

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
            // Closing the gzip stream writes its trailer, so a failed close counts as a failed
            // archive.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                ok = false;
            }
        }
        // A File is returned whether or not compression succeeded, so callers check that it
        // exists; a failed archive is deleted.
        File gzFile = new File(gzipPath);
        if (!ok && gzFile.exists()) {
            gzFile.delete();
        }
        return gzFile;
    }

    /**
     * True only for an existing non-empty file. It decides whether the first record needs a comma
     * and whether there is anything to export.
     */
    public boolean hasContent() {
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Reuses an open writer. Otherwise it creates the file if needed and opens it in append mode,
     * so earlier records survive a reopen. Any failure returns false and leaves writer null.
     */
    public boolean openWriter() {
        if (writer != null) {
            return true;
        }
        if (file == null) {
            return false;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true),
                    "UTF-8"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when the event name is empty or there are no params. Otherwise it copies every
     * param entry into a new object; the event name is not included.
     */
    public JSONObject buildJson(String eventName, Map<String, String> params)
            throws JSONException {
        if (TextUtils.isEmpty(eventName) || (params == null || params.isEmpty())) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> en : params.entrySet()) {
            jsonObject.put(en.getKey(), en.getValue());
        }
        return jsonObject;
    }

    /**
     * Needs an open writer and a non-empty stat file, otherwise it returns null. It replaces any
     * earlier <name>_stat file in the same directory with the stat text wrapped in brackets, e.g.
     * {a},{b} becomes [{a},{b}]. Write failures surface as IOException.
     */
    public File exportAsJsonArray() throws IOException {
        // A local writer, separate from the field, so the append writer stays open while the copy
        // is written.
        BufferedWriter writer = null;
        File outFile = null;
        if (!openWriter() || !hasContent()) {
            return null;
        }
        outFile = new File(file.getParentFile().getPath(), file.getName() + "_stat");
        if (outFile.exists()) {
            outFile.delete();
        }
        outFile.createNewFile();
        // The whole stat file is read into one string; because records are comma-joined without
        // brackets, wrapping that string yields a valid array.
        String line = FileIOUtils.readFile2String(file);

        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile)));
            writer.write("[");
            writer.write(line);
            writer.write("]");
            writer.flush();
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            CloseUtils.closeIOQuietly(writer);
        }
        return outFile;
    }
}
