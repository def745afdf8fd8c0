/*
 * Plays a WAV file through an Android AudioTrack on a separate thread. startPlay starts a thread
 * that runs run. run tries each rate in AudioParams.sampleRates until a mono 16-bit streaming
 * track initializes, seeks to startPosition or past a header, and copies the file into the track
 * in 100-byte chunks. stopPlay and the paused flag, whose monitor guards the waits, control the
 * copy loop from other threads. Each return path of run calls onFinish: after onError on failure,
 * or after onComplete when the loop ended while playing was still set.
 */
package com.talvetra.momo.audio.wav;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.didiglobal.booster.instrument.ShadowThread;
import com.talvetra.momo.audio.AudioParams;
import com.talvetra.momo.audio.IAudioPlayer;
import com.talvetra.momo.audio.opus.utils.Utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public class WAVPlayer extends IAudioPlayer implements Runnable {

    /**
     * Replaced on each sample-rate attempt, and released and set to null when playback ends.
     */
    public AudioTrack audioTrack = null;
    public InputStream fs = null;
    public DataInputStream dis = null;
    public BufferedInputStream bis = null;
    /**
     * Byte offset reached in the file, counting the skipped header or start position.
     */
    public long playedBytes = 0L;
    /**
     * Also the monitor that pause waits use; stopPlay clears it and notifies, so a waiting loop
     * wakes and finds playing false.
     */
    public AtomicBoolean paused = new AtomicBoolean(false);

    @Override
    public boolean isPlaying() {
        // A paused player reports not playing even though its thread is still running.
        return this.playing && !this.paused.get();
    }

    @Override
    public void startPlay() {
        // Each call starts a new thread that executes run, so all playback work happens off the
        // caller's thread.
        ShadowThread.setThreadName(new ShadowThread(this,"\u200bcom.talvetra.momo.audio.wav.WAVPlayer"),"\u200bcom.talvetra.momo.audio.wav.WAVPlayer").start();
    }

    @Override
    public void stopPlay() {
        // Clearing playing first means the woken loop exits at its next check instead of reading
        // more data.
        this.playing = false;
        synchronized (this.paused) {
            this.paused.set(false);
            // notify must be called while holding the lock on paused, or it throws
            // IllegalMonitorStateException; it wakes the loop waiting there.
            this.paused.notify();
        }
    }

    /**
     * Closing dis already closes the streams it wraps; the later calls repeat harmlessly and also
     * cover a wrapper that was never created.
     */
    public final void closeStreams() {
        Utils.closeQuietly(this.dis);
        Utils.closeQuietly(this.bis);
        Utils.closeQuietly(this.fs);
    }

    @Override
    public void run() {

        // A null or missing file fails at once with onError and then onFinish, and no track is
        // created.
        if (this.audioFile != null && this.audioFile.exists()) {
            // i indexes AudioParams.sampleRates; bufferSize is used only in the final log line.
            int i = 0;
            int bufferSize = 0;
            while (true) {
                // Releases the track left by the previous failed attempt before the next rate is
                // tried.
                if (this.audioTrack != null) {
                    this.audioTrack.release();
                    this.audioTrack = null;
                }

                Utils.logInfo("AudioPlayer", "+++++++++++++++++ while " + i);
                try {
                    // For unsupported parameters getMinBufferSize returns a negative error code.
                    // The AudioTrack constructor then throws, the exception is logged, and
                    // audioTrack stays null.
                    bufferSize = AudioTrack.getMinBufferSize(AudioParams.sampleRates[i], AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    this.audioTrack = new AudioTrack(this.streamType, AudioParams.sampleRates[i], AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                } catch (Exception e) {
                    Utils.logException("Exception has handled,just for debug", e);
                }
                // try the next sample rate until a track initializes or all rates are used up
                if ((this.audioTrack != null && this.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) || i + 1 >= AudioParams.sampleRates.length) {
                    // Reached only at the last rate with no track built; for example, with three
                    // rates, attempts at i equal to 0, 1 and 2 all fail before this point.
                    if (this.audioTrack == null) {
                        this.playing = false;
                        onError();
                        onFinish();
                        return;
                    } else if (this.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                        // A track exists but did not initialize even at the last rate, so it is
                        // released before the error is reported.
                        this.playing = false;
                        this.audioTrack.release();
                        this.audioTrack = null;
                        onError();
                        onFinish();
                        return;
                    } else {
                        try {
                            this.audioTrack.play();
                            // Small chunks keep each write short, so pause and stop take effect
                            // after at most one more chunk.
                            byte[] buffer = new byte[100];
                            this.fs = new FileInputStream(this.audioFile);
                            this.bis = new BufferedInputStream(this.fs);
                            this.dis = new DataInputStream(this.bis);
                            // A startPosition inside the file is used as an absolute byte offset;
                            // 0, a negative value, or a value at or past the end falls back to
                            // skipping 200 header bytes. For a 10,000-byte file, startPosition
                            // 4,000 starts at 4,000 and 12,000 starts at 200.
                            if (this.startPosition > 0 && this.startPosition < this.audioFile.length()) {
                                this.dis.skip(this.startPosition);
                                this.playedBytes = this.startPosition;
                            } else {
                                long headerSize = 200;
                                this.dis.skip(200);
                                this.playedBytes = headerSize;
                            }
                            // Cleared so a pause left over from an earlier run does not block the
                            // new loop.
                            this.paused.set(false);
                            while (this.playing) {
                                // Re-checks in a loop because wait can return without a matching
                                // notify. The check holds the lock, so stopPlay cannot clear the
                                // flag and notify between the check and the wait.
                                synchronized (this.paused) {
                                    while (this.paused.get()) {
                                        this.paused.wait();
                                    }
                                }
                                // stopPlay may have run during the wait; checking again avoids
                                // writing one more chunk after a stop.
                                if (!this.playing) {
                                    break;
                                }
                                int read = this.dis.read(buffer);
                                // -1 means end of file, which leaves playing set and so leads to
                                // onComplete below.
                                if (read == -1) {
                                    break;
                                } else if (this.audioTrack.write(buffer, 0, read) < 0) {
                                    // A negative write result is an AudioTrack error code; the
                                    // loop stops but still goes through the normal teardown below.
                                    Utils.logInfo("AudioPlayer", "++++++++++ audio write error state");
                                    break;
                                } else {
                                    // Adds the bytes read in this chunk to the offset that started
                                    // at the seek position.
                                    this.playedBytes += read;
                                }
                            }
                            Utils.logInfo("AudioPlayer", "+++++++++++++++ truck stop. bufferSize:" + bufferSize + " track:" + this.audioTrack.hashCode());
                        }catch (Throwable th){
                            try {
                                // Any failure while opening, seeking, waiting or copying ends
                                // here, including an InterruptedException from wait; playing is
                                // cleared and onError is reported.
                                this.playing = false;
                                Utils.logException("AudioPlayer",th);
                                onError();
                            }finally {
                                try {
                                    // pause followed by flush drops audio still queued in the
                                    // track, so sound stops before release.
                                    this.audioTrack.pause();
                                    this.audioTrack.flush();
                                } catch (Exception e) {
                                    Utils.logException("AudioPlayer", e);
                                }
                                try {
                                    this.audioTrack.release();
                                    this.audioTrack = null;
                                } catch (Exception e) {
                                    Utils.logException("AudioPlayer", e);
                                }
                                this.audioTrack = null;
                                if (this.playing) {
                                    onComplete();
                                }
                                closeStreams();
                                onFinish();
                            }
                            return;
                        }

                        try {
                            // Same teardown as the failure path: drop queued audio, then release
                            // the track, logging any exception from each step.
                            this.audioTrack.pause();
                            this.audioTrack.flush();
                        } catch (Exception e) {
                            Utils.logException("AudioPlayer", e);
                        }
                        try {
                            this.audioTrack.release();
                            this.audioTrack = null;
                        } catch (Exception e) {
                            Utils.logException("AudioPlayer", e);
                        }
                        this.audioTrack = null;
                        // playing is still true only when the loop ended without stopPlay, for
                        // example at end of file; it is cleared so the player no longer reports
                        // playing once the file has ended.
                        if (this.playing) {
                            this.playing = false;
                            onComplete();
                            closeStreams();
                            onFinish();
                            return;
                        }
                        // Reached when playing was cleared during the loop, as stopPlay does, so
                        // streams close and onFinish runs without onComplete.
                        closeStreams();
                        onFinish();
                        return;

                    }
                } else {
                    // This rate gave no initialized track and more rates remain, so the next one
                    // is tried.
                    i++;
                }
            }
        } else {
            this.playing = false;
            onError();
            onFinish();
        }
    }
}
