/*
 * Size- and count-limited file cache in one directory, used here to append log text to named
 * files. Instances are shared per path and per process through a static map. Each ACache owns an
 * ACacheManager that tracks every file's last-write time, the total byte size and the file count.
 * After each write the file is re-registered through trackFile, which evicts the files with the
 * oldest timestamps until the limits leave room. The manager fills its totals on a background
 * thread at creation.
 */
package com.lanritia.logutil;

import android.os.Process;

import com.didiglobal.booster.instrument.ShadowThread;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {

    /**
     * Keyed by path plus "_" plus the process id, so each process gets its own instance for the
     * same directory.
     */
    public static Map<String, ACache> instances = new HashMap<>();

    /**
     * Directory that getDefault uses; it has to be set before the first getDefault call.
     */
    public static volatile String cachePath;

    /**
     * 50,000,000 bytes, compared against summed file lengths.
     */
    public static volatile int defaultMaxSize = 50 * 1000 * 1000;

    public ACacheManager manager;

    /**
     * Creates the directory when it is missing and throws if creation fails, so a constructed
     * cache always has a directory.
     */
    public ACache(File file, long maxSize, int maxCount) {
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + file.getAbsolutePath());
        } else {
            this.manager = new ACacheManager(file, maxSize, maxCount);
        }
    }

    public static ACache getDefault() {
        return getInstance(cachePath, defaultMaxSize, Integer.MAX_VALUE);
    }

    /**
     * maxSize and maxCount apply only when the instance for this key is first created. Later calls
     * with other limits get the cached instance unchanged. For example, "/logs" in process 1234 is
     * stored under "/logs_1234".
     */
    public static ACache getInstance(String path, long maxSize, int maxCount) {
        ACache cache = instances.get(path + getProcessSuffix());
        if (cache == null) {
            cache = new ACache(new File(path), maxSize, maxCount);
            instances.put(path + getProcessSuffix(), cache);
        }
        return cache;
    }

    public static String getProcessSuffix() {
        return "_" + Process.myPid();
    }

    /**
     * Whether the file is tracked and its old length are read before writing, so the old size can
     * be taken out of the totals before trackFile adds the new size. For example, a tracked
     * 100-byte file appended with 20 bytes subtracts 100 and one from the count, then trackFile
     * adds 120 and one back.
     */
    public void append(String fileName, String content) {
        File file = this.manager.getFileFor(fileName);
        boolean tracked = this.manager.fileTimestamps.containsKey(file);
        long oldLength = this.manager.fileLength(file);

        BufferedWriter writer = null;

        try {
            // Opens in append mode, so earlier content in the file is kept.
            writer = new BufferedWriter(new FileWriter(file, true), 1024);
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (writer != null) {
                try {
                    // Close sits in an inner finally so it still runs when flush throws.
                    try {
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The totals are adjusted and trackFile is called even when the write failed, so the
            // file's size is read fresh from disk.
            if (tracked) {
                this.manager.totalSize.addAndGet(-oldLength);
                this.manager.fileCount.addAndGet(-1);
            }
            this.manager.trackFile(file);

        }

    }

    /**
     * Shares the counters and the timestamp map between the append path, the stream close path and
     * the startup scan.
     */
    public class ACacheManager {
        public final AtomicLong totalSize;
        public final AtomicInteger fileCount;
        public File cacheDir;
        public final long maxSize;
        public final int maxCount;
        /**
         * Synchronized map: single calls are locked, but iterating over it needs an explicit lock
         * on the map, as removeNext takes.
         */
        public final Map<File, Long> fileTimestamps;

        public ACacheManager(File file, long maxSize, int maxCount) {
            this.fileTimestamps = Collections.synchronizedMap(new HashMap<File, Long>());
            this.cacheDir = file;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // The scan runs on its own thread, so the totals read 0 until it finishes, and the
            // scan then sets them outright.
            this.loadExisting();
        }

        public final void loadExisting() {
            ShadowThread.setThreadName(new ShadowThread(new Runnable() {
                public void run() {
                    File[] files = ACacheManager.this.cacheDir.listFiles();
                    if (files != null) {
                        int totalSize = 0;
                        int fileCount = 0;

                        for (File file : files) {
                            // Sums the byte lengths of all entries listed in the directory.
                            totalSize = (int) ((long) totalSize + ACacheManager.this.fileLength(file));
                            fileCount++;
                            // Seeds eviction order from on-disk modification times, so the oldest
                            // existing files go first.
                            ACacheManager.this.fileTimestamps.put(file, file.lastModified());
                        }

                        ACacheManager.this.totalSize.set(totalSize);
                        ACacheManager.this.fileCount.set(fileCount);
                    }
                }
            }, "\u200bcom.lanritia.logutil.ACache$ACacheManager"), "\u200bcom.lanritia.logutil.ACache$ACacheManager").start();
        }

        /**
         * For a file that doesn't exist, File.length gives 0.
         */
        public final long fileLength(File file) {
            return file.length();
        }

        /**
         * Only builds the path; the file isn't created here.
         */
        public final File getFileFor(String fileName) {
            File file = new File(this.cacheDir, fileName);
            return file;
        }

        // Evicts the oldest files until both the count and the size limits leave room for this file.
        public final void trackFile(File file) {
            // Drops the file's own entry first, so removeNext can't choose this file for eviction
            // while room is made for it.
            fileTimestamps.remove(file);
            int curFileCount = fileCount.get();
            // Each pass evicts one file and lowers the count by one. For example, with maxCount 3
            // and a count of 3, one file is evicted, then the count goes back up to 3.
            while (curFileCount + 1 > this.maxCount) {
                long size = removeNext();
                totalSize.addAndGet(-size);
                curFileCount = fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);

            long length = fileLength(file);
            long curSize = totalSize.get();
            // Stops when no tracked files remain, so a single file larger than maxSize is still
            // accepted. For example, with maxSize 100, current size 80 and length 30, old files
            // are evicted until the current size is 70 or less.
            while (curSize + length > this.maxSize && !fileTimestamps.isEmpty()) {
                long size = removeNext();
                curSize = totalSize.addAndGet(-size);
            }
            totalSize.addAndGet(length);

            // Stamps the file with the current time, on disk and in the map, so it counts as the
            // newest entry.
            long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            fileTimestamps.put(file, currentTime);
        }

        /**
         * Linear scan for the smallest timestamp. With strict less-than, the first entry met wins
         * on ties. Returns 0 with no side effects when nothing is tracked.
         */
        public final long removeNext() {
            if (this.fileTimestamps.isEmpty()) {
                return 0L;
            } else {
                Long oldestTimestamp = null;
                File oldestFile = null;
                Set<Map.Entry<File, Long>> entries = this.fileTimestamps.entrySet();
                // The lock is required because iterating a synchronized map's entry set isn't
                // locked by the map itself.
                synchronized (this.fileTimestamps) {
                    for (Map.Entry<File, Long> entry : entries) {
                        if (oldestFile == null) {
                            oldestFile = entry.getKey();
                            oldestTimestamp = entry.getValue();
                        } else {
                            Long storedTimestamp = entry.getValue();
                            if (storedTimestamp < oldestTimestamp) {
                                oldestFile = entry.getKey();
                                oldestTimestamp = storedTimestamp;
                            }
                        }
                    }
                }

                // The size is read before the delete. If the delete fails and the file still exists,
                // the entry stays in the map but its size is still returned.
                long fileSize = this.fileLength(oldestFile);
                // The entry is dropped when the delete succeeds or when the file is already gone.
                if (oldestFile.delete() || !oldestFile.exists()) {
                    this.fileTimestamps.remove(oldestFile);
                }

                return fileSize;
            }
        }
    }

    /**
     * Output stream whose close registers the file with the manager, so its size counts toward the
     * limits.
     */
    public class xFileOutputStream extends FileOutputStream {
        public File file;

        protected xFileOutputStream() {
            super((FileDescriptor)null);
        }

        @Override
        public void close() throws IOException {
            super.close();
            ACache.this.manager.trackFile(this.file);
        }
    }

    public static class Utils {

    }

}
