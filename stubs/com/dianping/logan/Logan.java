// Stand-in for Meituan-Dianping Logan (com.dianping.logan.Logan), which no registry serves. A plain file logger:
// w() appends one JSON line per log ({"c":text,"f":type,"l":millis,"n":thread,"i":thread id,"m":main thread}) to a
// file named by the local day's start in milliseconds under the config's path, on one writer thread, without the
// real SDK's encryption; getAllFilesInfo() lists those files by yyyy-MM-dd; s() hands each asked day's file to the
// send runnable on a sender thread (today's file as a copy, after a flush).
package com.dianping.logan;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Logan {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    private static volatile LoganConfig sConfig;
    private static volatile OnLoganProtocolStatus sStatus;
    private static boolean sDebug;
    private static BufferedWriter sWriter;
    private static long sWriterDay;

    private Logan() {
    }

    public static void init(LoganConfig config) {
        sConfig = config;
        boolean ok = config.path != null && (new File(config.path).isDirectory() || new File(config.path).mkdirs());
        report("clogan_init", ok ? 0 : -1);
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setOnLoganProtocolStatus(OnLoganProtocolStatus status) {
        sStatus = status;
    }

    public static void w(String log, int type) {
        final LoganConfig config = sConfig;
        if (config == null || config.path == null) {
            return;
        }
        final JSONObject line = new JSONObject();
        try {
            line.put("c", log);
            line.put("f", type);
            line.put("l", System.currentTimeMillis());
            line.put("n", Thread.currentThread().getName());
            line.put("i", Thread.currentThread().getId());
            line.put("m", Looper.myLooper() == Looper.getMainLooper());
        } catch (JSONException e) {
            return;
        }
        WRITER.execute(() -> {
            try {
                long day = dayStart(System.currentTimeMillis());
                if (sWriter == null || sWriterDay != day) {
                    closeWriter();
                    new File(config.path).mkdirs();
                    sWriter = new BufferedWriter(new FileWriter(new File(config.path, String.valueOf(day)), true));
                    sWriterDay = day;
                }
                // Lines stay in the BufferedWriter until f() runs, the day changes or the buffer
                // fills (each line is flushed only when sDebug is set), so logs still buffered
                // when the process dies are lost; the Logan SDK keeps pending logs in a
                // memory-mapped cache so that they survive.
                sWriter.write(line.toString());
                sWriter.newLine();
                if (sDebug) {
                    sWriter.flush();
                }
            } catch (IOException e) {
                closeWriter();
                report("clogan_write", -1);
            }
        });
    }

    /**
     * Writes out what is buffered.
     */
    public static void f() {
        WRITER.execute(() -> {
            try {
                if (sWriter != null) {
                    sWriter.flush();
                }
            } catch (IOException e) {
                closeWriter();
                report("clogan_flush", -1);
            }
        });
    }

    /**
     * Sends the log of each day (yyyy-MM-dd) that has a file through the runnable.
     */
    public static void s(String[] dates, SendLogDefaultRunnable runnable) {
        final LoganConfig config = sConfig;
        if (config == null || config.path == null || dates == null) {
            return;
        }
        f();
        WRITER.execute(() -> {
            for (String date : dates) {
                long day;
                try {
                    day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date).getTime();
                } catch (ParseException e) {
                    continue;
                }
                File file = new File(config.path, String.valueOf(day));
                if (!file.isFile()) {
                    continue;
                }
                if (day == dayStart(System.currentTimeMillis())) {
                    File copy = new File(config.path, day + ".copy");
                    if (!copyFile(file, copy)) {
                        continue;
                    }
                    file = copy;
                }
                final File toSend = file;
                SENDER.execute(() -> {
                    runnable.sendFile = toSend;
                    runnable.run();
                });
            }
        });
    }

    /**
     * Day (yyyy-MM-dd) to file size of every log file.
     */
    public static Map<String, Long> getAllFilesInfo() {
        Map<String, Long> info = new HashMap<>();
        final LoganConfig config = sConfig;
        File[] files = config == null || config.path == null ? null : new File(config.path).listFiles();
        if (files == null) {
            return info;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        for (File file : files) {
            try {
                info.put(format.format(new Date(Long.parseLong(file.getName()))), file.length());
            } catch (NumberFormatException ignored) {
            }
        }
        return info;
    }

    private static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static boolean copyFile(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
        }
    }

    private static void report(String cmd, int code) {
        OnLoganProtocolStatus status = sStatus;
        if (status != null) {
            status.loganProtocolStatus(cmd, code);
        }
    }
}
