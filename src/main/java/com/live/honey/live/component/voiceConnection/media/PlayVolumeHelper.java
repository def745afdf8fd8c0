/*
 * Throttles incoming audio volume readings to at most one UI update per second. setVolume places
 * the first reading above a threshold into a one-slot queue, and a main-thread runnable, started
 * by the constructor, drains it once a second. When readings stop after a nonzero value, it sends
 * a single zero. release stops the loop and drops the listener.
 */
package com.live.honey.live.component.voiceConnection.media;

import android.os.Handler;
import android.os.Looper;

import com.lanritia.linkcore.media.AudioVolumeWeight;
import com.live.honey.live.floatWindow.base.listener.IConnectListener;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class PlayVolumeHelper {

    private IConnectListener connectListener;

    private static final float VOLUME_THRESHOLD = 0.2f;

    /**
     * With capacity 1, offer fails quietly once the slot is full, so readings before the next tick
     * are dropped and the oldest one is kept.
     */
    private BlockingQueue<Float> floatBlockingQueue=new ArrayBlockingQueue<>(1);

    private boolean stopVolume=false;

    private float preVolume = 0.0f;

    private Handler mUiHandler;

    public PlayVolumeHelper(){
        mUiHandler=new Handler(Looper.getMainLooper());
        // The loop starts at construction, with the first tick one second later; it keeps
        // re-posting until release is called.
        mUiHandler.postDelayed(mainRunnalbe, 1000);
    }

    private Runnable mainRunnalbe=new Runnable() {
        @Override
        public void run() {
            if (connectListener != null) {
                if (!floatBlockingQueue.isEmpty()) {
                    float volume = floatBlockingQueue.poll();
                    preVolume = volume;
                    connectListener.showVolume(volume);
                } else if (preVolume != 0) {
                    connectListener.showVolume(0);
                    preVolume = 0;
                }
            }

            if (!stopVolume) {
                if (mUiHandler != null) {
                    mUiHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    public void release(){
        preVolume=0.0f;
        connectListener=null;
        stopVolume = true;
        // Clears the pending tick; stopVolume and the null handler keep a tick that is already
        // running from posting again.
        mUiHandler.removeCallbacksAndMessages(null);
        mUiHandler=null;
    }

    public void setConnectListener(IConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * Readings at or below 0.2 are ignored, and only the first one above it is offered per call:
     * [0.1, 0.4, 0.9] offers 0.4. Nothing is queued while no listener is set.
     */
    public void setVolume(AudioVolumeWeight[] weights) {
        if(connectListener==null||weights==null||weights.length<=0){
            return;
        }
        for(AudioVolumeWeight w:weights){
            float v=w.volume;
            if(v>VOLUME_THRESHOLD) {
                try {
                    floatBlockingQueue.offer(v);
                } catch (Exception e){

                }
                return;
            }
        }
    }

}
