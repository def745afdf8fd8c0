/*
 * Runs a dedicated render thread that draws effect frames through an EffectRender callback. Frames
 * go either into an offscreen EGL context or into a screen EGL surface built over a SurfaceView or
 * SurfaceTexture target. Callers use prepare to start the thread and wait on frameLock until it
 * reports ready, then startRender to bind the target and build the screen context, then
 * wakeRenderThread for each frame. stopRender drops only the screen side, and finishRender stops
 * the thread and releases everything. frameAvailable under renderLock hands frames to the thread,
 * while eglLock serializes setup and teardown, with each caller giving up after 200 ms.
 */
package com.live.honey.gift.viedoeffect.pip;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_NO_ERROR;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glGetError;
import static android.opengl.GLES20.glTexParameterf;
import static android.opengl.GLES20.glTexParameteri;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elmelin.hiui.HJLOG;
import com.live.honey.gift.viedoeffect.gl.EGL14Wrapper;
import com.welvavik.core.DeviceOptimizationUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用于处理外部Surface的封装
 */
public class EffectSurfaceRender {

    public static String TAG = "EffectSurfaceRender";
    public String name;

    public int drawMode = 0;

    public RenderThread renderThread;

    public Object screenTexture;
    public EGL14Wrapper screenEgl=null;
    public EGL14Wrapper offscreenEgl = null;

    public EffectRender effectRender;
    public int lastWidth;
    public int lastHeight;
    public final Object frameLock = new Object();
    public final Object renderLock = new Object();
    public boolean renderReady;
    public final ReentrantLock eglLock = new ReentrantLock();
    /**
     * Set to true by wakeRenderThread. The render loop clears it before drawing, unless the screen
     * side is still missing.
     */
    public volatile Boolean frameAvailable = false;
    public boolean paused = false;
    public boolean released = false;
    public boolean hasDrawn = false;
    public boolean stopped = false;
    public long frameCount = 0L;
    public int time = 0;
    public int fps;
    /**
     * Milliseconds per frame, recomputed from fps every measurement window. It keeps 30 until the
     * first window completes.
     */
    public int frameInterval = 30;
    public int runCount = 0;
    public long currentRenderTime;
    public long lastRenderTime;
    public boolean useOffscreen;
    public int frameFlags = 0;

    /**
     * Runs once on the render thread at the start of the next onDrawFrame, then is cleared.
     */
    public Runnable pendingTask;

    /**
     * Stops the thread first, so teardown does not race a draw in progress. It then clears the
     * screen and releases the EGL state and callback under eglLock and renderLock.
     */
    public void finishRender() {
        if (renderThread != null) {
            renderThread.quit();
            try {
                renderThread.join(200);
                HJLOG.INSTANCE.debug("GIFT_SHOW", TAG + " == finishRender RenderThread stopped");
            } catch (InterruptedException e) {
                HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == finishRender Failed to join RenderThread", e);
                Thread.currentThread().interrupt();
            }
            renderThread = null;
            synchronized (frameLock) {
                renderReady = false;
            }
        }
        boolean acquired=false;
        try {
            acquired = eglLock.tryLock(200, TimeUnit.MILLISECONDS);
            // If another setup or teardown holds eglLock for more than 200 ms, the EGL release is
            // skipped entirely.
            if (!acquired) return;
            frameAvailable = false;
            paused = false;
            synchronized (renderLock) {
                clearBuffer();
                releaseEgl();
            }
        } catch (InterruptedException e) {
            HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == resumeRender: e", e);
        } finally {
            if (acquired) eglLock.unlock();
        }
    }

    /**
     * Render loop that sleeps on renderLock until a frame is flagged, draws it while still holding
     * the lock, and exits once quit has been requested.
     */
    public class RenderThread extends Thread {
        public final int renderPriority = 100;
        public boolean quitRequested = false;

        public RenderThread(String name) {
            super(name);
        }
        /**
         * Clearing the flag and notifying under renderLock makes a waiting loop return without
         * drawing. The interrupt breaks a wait that is already in progress.
         */
        public void quit() {
            quitRequested = true;
            synchronized (renderLock) {
                frameAvailable=false;
                renderLock.notifyAll();  // 强制唤醒循环退出
            }
            HJLOG.INSTANCE.debug("GIFT_SHOW", EffectSurfaceRender.getTag() + " == quit mFrameAvailable="+frameAvailable);
            interrupt();
        }
        @Override
        public void run() {
            // Releases prepare, which blocks on frameLock until this flag is set.
            synchronized (frameLock) {
                renderReady = true;  // 标记线程已启动
                frameLock.notifyAll();
            }
            while (true) {
                synchronized (renderLock) {
                    if (!frameAvailable) {
                        try {
                            // The 100 ms bound means the quit check below runs at least that
                            // often, even if no notify arrives.
                            renderLock.wait(100);
                        } catch (InterruptedException e) {
                            HJLOG.INSTANCE.logThrowable("GIFT_SHOW", EffectSurfaceRender.getTag() + " == onDrawFrame Render error", e);
                        }
                    }
                    if (frameAvailable) {
                        // 屏幕尚未就绪时保持待绘制状态
                        frameAvailable = (screenTexture == null || screenEgl == null);
                        onDrawFrame();
                    }
                }
                // Catching InterruptedException clears the thread's interrupt status. Exit after
                // an interrupted wait therefore relies on quitRequested.
                if(quitRequested || isInterrupted()){
                    break;
                }
            }
        }
    }

    /**
     * Starts the thread only if none exists, then waits up to 3000 ms for it to set renderReady.
     * On timeout the thread is quit and dropped, so a later call starts a new one.
     */
    public void prepare() {
        if (EffectSurfaceRender.this.renderThread == null) {
            EffectSurfaceRender.this.renderThread = new RenderThread("EffectPipRender");
            EffectSurfaceRender.this.renderThread.setPriority(Thread.MAX_PRIORITY);
            EffectSurfaceRender.this.renderThread.start();
        }
        synchronized (frameLock) {
            try {
                if(!renderReady) {
                    frameLock.wait(3000);
                }
                if(renderReady){
                    frameLock.notifyAll();
                }else{
                    HJLOG.INSTANCE.error("GIFT_SHOW", TAG + " == prepare: RenderThread init timeout after 3000ms");
                    if(renderThread!=null){
                        renderThread.quit();
                        renderThread = null;
                    }
                }
            } catch (InterruptedException e) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == prepare", (Object) e);
                Thread.currentThread().interrupt();  // 恢复中断标志
            }
        }
    }

    /**
     * Issues GL calls on the calling thread, so a GL context must be current there. Creates an
     * external OES texture with linear filtering and edge clamping, and wraps it in a
     * SurfaceTexture.
     */
    public SurfaceTexture createScreenTexture() {
        int[] textures = new int[1];
        glGenTextures(1, textures, 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textures[0]);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        return new SurfaceTexture(textures[0]);
    }



    /**
     * Stores the target and builds the EGL contexts under eglLock. If the lock is not free within
     * 200 ms, the call only logs and returns.
     */
    public void startRender(Object surface) {
        boolean isRunning=false;
        try {
            isRunning = eglLock.tryLock(200, TimeUnit.MILLISECONDS);
            if (!isRunning) {
                HJLOG.INSTANCE.error("GIFT_SHOW", "startRender: failed to acquire lock with in 200ms");
                return;
            }
            this.screenTexture=surface;
            initScreenRender();
        } catch (InterruptedException e) {
            HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == startRender: e", e);
        } finally {
            if(isRunning) eglLock.unlock();
        }
        synchronized (frameLock) {
            frameLock.notifyAll();
        }
        HJLOG.INSTANCE.debug("GIFT_SHOW", TAG + " == startRender");
    }

    /**
     * Does nothing once stopped, or when a frame is already pending. The unlocked check avoids
     * taking renderLock when the flag is already set.
     */
    public void wakeRenderThread(){
        if(!stopped) {
            if(!frameAvailable) {
                synchronized (renderLock) {
                    frameAvailable = true;
                    renderLock.notifyAll();
                }
            }
        }
    }

    /**
     * Builds the offscreen context from the callback only when neither context exists. The screen
     * context is then built over the target, using the offscreen context, and is announced through
     * onScreenReady. If the screen build fails, screenEgl stays null and onScreenReady is not
     * called, so a later call retries it.
     */
    public void initScreenRender(){
        if(effectRender!=null&&offscreenEgl==null&&screenEgl==null){
            offscreenEgl = effectRender.createEglContext();
        }
        if(screenEgl == null && offscreenEgl != null) {
            if(screenTexture == null){
                screenTexture = createScreenTexture();
            }
            try {
                screenEgl = new EGL14Wrapper(effectRender.isEglShared());
                screenEgl.init(offscreenEgl.eglContext, screenTexture);
            } catch (Exception e) {
                HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == initScreenRender ex", e);
                screenEgl = null;
                return;
            }
            if(effectRender!=null){
                effectRender.onScreenReady(this);
            }
        }
    }
    /**
     * A SurfaceView target counts as ready only when its holder, a valid Surface and window
     * attachment are all present. A SurfaceTexture always counts as ready, and any other type does
     * not.
     */
    public final boolean isSurfaceReady() {
        // 检查 mScreenTexture 是否已经初始化
        if (screenTexture == null) {
            HJLOG.INSTANCE.verbose("EffectSurfaceRender", "mScreenTexture is null");
            return false;
        }
        if (screenTexture instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) screenTexture;
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder == null) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == SurfaceHolder is null");
                return false;
            }

            Surface surface = holder.getSurface();
            if (surface == null || !surface.isValid()) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == Surface is null or invalid");
                return false;
            }

            if (!surfaceView.isAttachedToWindow()) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == SurfaceView is not attached to window");
                return false;
            }
            return true;
        } else if(screenTexture instanceof SurfaceTexture) {
            return true;
        }else {
            HJLOG.INSTANCE.error("GIFT_SHOW", TAG + " == mScreenTexture is of unknown type" + screenTexture.getClass().getName());
            return false;
        }
    }

    /**
     * The offscreen path returns right after drawing, so it skips size tracking, fps measurement
     * and onDraw.
     */
    public void onDrawFrame() {
        long startTime = 0L;
        try {
            startTime = System.currentTimeMillis();
            if(pendingTask!=null){
                pendingTask.run();
                pendingTask = null;
            }
            if(useOffscreen&&offscreenEgl!=null){
                if(offscreenEgl.makeCurrent()) {
                    effectRender.drawFrame(offscreenEgl, this);
                    offscreenEgl.swapBuffer();
                }
                return;
            }
            if (isSurfaceReady()&&screenEgl!=null) {
                int h = screenEgl.getHeight();
                int w = screenEgl.getWidth();
                boolean sc=false;
                // A size change is reported only when a previous width was recorded. For example,
                // lastWidth 0 and w 720 only records 720. A later w of 1080 calls
                // onSizeChanged(1080, h) and, after the swap, onRenderEnd.
                if (w != lastWidth || h != lastHeight) {
                    if(lastWidth>0) {
                        sc = true;
                        effectRender.onSizeChanged(w, h);
                    }
                }
                lastWidth = w;
                lastHeight = h;
                // The buffer swap below runs even when makeCurrent fails.
                if(screenEgl.makeCurrent()){
                    effectRender.drawFrame(screenEgl, this);
                }
                if(!hasDrawn){
                    hasDrawn = true;
                }
                try {
                    screenEgl.swapBuffer();
                } catch (Exception ex) {
                    HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == onDrawFrame swapBuffer", ex);
                }
                if(sc){
                    effectRender.onRenderEnd();
                }
            }
            if(drawMode==1){
                effectRender.onRenderStart();
            }
            long endTime=System.currentTimeMillis();
            // Runs 1 to 3 are not accumulated, and runs 4 to 21 each add one interval in
            // microseconds. At run 21 the average decides fps. For example, 18 intervals of 16667
            // µs give v 16667, fps 1000000/16667+1 = 60 and frameInterval 1000/60 = 16. After the
            // reset, lastRenderTime becomes 0, but the skipped first three runs keep that bogus
            // interval out of the total. frameCount is 18 at that point, so the division never
            // sees zero.
            runCount++;
            // 帧间隔以微秒统计，每20帧计算一次帧率
            currentRenderTime = System.nanoTime() / 1000;
            if (runCount>3) {
                time += (currentRenderTime - lastRenderTime);
                frameCount++;
            }
            if (runCount > 20) {
                long v = time / frameCount;
                if(v>0){
                    fps = (int) (1000000/v+1);
                }
                if(fps>0){
                    frameInterval = 1000/fps;
                }
                runCount = 0;
                frameCount = 0;
                currentRenderTime = 0;
                time = 0;
            }
            lastRenderTime = currentRenderTime;
            if(effectRender!=null){
                // The time passed here is the draw duration in milliseconds, measured before the
                // fps bookkeeping.
                effectRender.onDraw(this, fps, Math.max((int)(endTime-startTime), 0), 0, frameFlags);
            }

        } catch (Throwable ex) {
            // Re-flags a frame so the loop retries on its next pass instead of waiting. It has no
            // effect if a frame is already flagged or the renderer is stopped.
            wakeRenderThread();
            HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == onDrawFrame Render error", ex);

        }
    }

    /**
     * Needs both the screen context and a target, and makes the context current on the calling
     * thread. It skips the clear if a GL error is already pending. Devices flagged by
     * isProblematicDevice skip the clear to transparent black, but still swap.
     */
    public final void clearBuffer() {
        try {
            if (screenEgl == null || screenTexture == null) {
                return;
            }
            if (!screenEgl.makeCurrent()) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == makeCurrent failed in clearBuffer, skipping");
                return;
            }
            int err = glGetError();
            if (err != GL_NO_ERROR) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == OpenGL error before glClear: " + err);
                return;
            }
            if(!DeviceOptimizationUtils.INSTANCE.isProblematicDevice()) {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            if (!screenEgl.swapBuffer()) {
                HJLOG.INSTANCE.verbose("GIFT_SHOW", TAG + " == swapBuffer failed in clearBuffer");
            }
            HJLOG.INSTANCE.debug("GIFT_SHOW", TAG + " == clearBuffer");
        } catch (Throwable e) {
            HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == clearBuffer", e);
        }
    }

    /**
     * Releases only the screen EGL and target, keeping offscreenEgl and effectRender. A later
     * startRender then rebuilds just the screen context against the existing offscreen one.
     * Holding renderLock keeps this from overlapping a draw.
     */
    public void stopRender() {
        boolean acquired=false;
        try {
            acquired = eglLock.tryLock(200, TimeUnit.MILLISECONDS);
            if (!acquired) return;
            frameAvailable = false;
            synchronized (renderLock) {
                if (screenEgl != null) {
                    screenEgl.release();
                    screenEgl = null;
                }
                screenTexture = null;
            }
            HJLOG.INSTANCE.debug("GIFT_SHOW", TAG + " == stopRender mScreenTexture = null, mEGLScreen = null");
        } catch (InterruptedException e) {
            HJLOG.INSTANCE.logThrowable("GIFT_SHOW", TAG + " == resumeRender: e", e);
        } finally {
            if (acquired) {
                eglLock.unlock();
            }
        }
    }

    /**
     * Also drops the callback after onRelease. offscreenEgl is not cleared here.
     */
    public final void releaseEgl() {
        if (screenEgl != null) {
            screenEgl.release();
            screenEgl = null;
        }
        if (effectRender != null) {
            effectRender.onRelease(this);
            effectRender = null;
        }
        screenTexture = null;
        HJLOG.INSTANCE.debug("GIFT_SHOW", TAG + " == releaseEgl mScreenTexture = null, mEGLScreen = null");
    }

    public String getName2() {
        return this.name;
    }

    /**
     * Gives code outside this class access to the readiness monitor used by prepare and the render
     * thread.
     */
    public static Object getFrameLock(EffectSurfaceRender effectSurfaceRender) {
        return effectSurfaceRender.frameLock;
    }

    /**
     * Sets the readiness flag without taking frameLock and without notifying waiters.
     */
    public static void setRenderReady(EffectSurfaceRender effectSurfaceRender, boolean z) {
        effectSurfaceRender.renderReady = z;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Callbacks the renderer relies on for context creation, drawing and lifecycle events.
     * drawFrame receives whichever wrapper was just made current.
     */
    public interface EffectRender {
        void onSizeChanged(int width, int height);

        void onRenderEnd();

        void onScreenReady(EffectSurfaceRender effectSurfaceRender);
        void onRelease(EffectSurfaceRender effectSurfaceRender);

        /**
         * As called from onDrawFrame, time is the draw duration in milliseconds and h is always 0.
         */
        void onDraw(EffectSurfaceRender effectSurfaceRender, int fps, int time, int h, int frameFlags);

        void onRenderStart();

        boolean isEglShared();

        EGL14Wrapper createEglContext();

        void drawFrame(EGL14Wrapper eglWrapper, EffectSurfaceRender render);
    }

    /**
     * Must be set before initScreenRender, since the offscreen context is created through it.
     */
    public void setEffectRender(EffectRender effectRender) {
        this.effectRender = effectRender;
    }

    public void setName(String name) {
        this.name = name;
    }

}
