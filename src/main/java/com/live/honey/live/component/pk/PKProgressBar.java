/*
 * Draws a two-sided PK bar whose colours meet at a split point set by progress, with an animated
 * fire frame on the split and, once a PK has started, two light sweeps that run from the ends
 * towards it. Bitmaps are loaded on a background thread and used only after hasInitBmp is set on
 * the view's thread. While attached, run() calls invalidate and posts itself again every INTERVAL
 * ms. Each onDraw advances the fire frame and the sweep clock. Arabic layouts mirror the split to
 * (1 - progress) * width and swap the red and blue sides.
 */
package com.live.honey.live.component.pk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.SafeRunnable;
import com.welvavik.core.thread.ThreadType;

import java.util.ArrayList;
import java.util.List;

public class PKProgressBar extends View implements Runnable{

  /**
   * Delay in ms between redraw posts. It is also the step added to currentTime on each drawn
   * frame, so sweep speed follows the number of draws, not wall time.
   */
  private static final long INTERVAL = 30;
  private int height;
  private int width;
  private Paint redPaint;
  private Paint bluePaint;
  private Bitmap leftLightBmp;
  private Bitmap rightLightBmp;
  private Bitmap lightStrokeBmp;
  private Bitmap redStrokeBmp;
  private Bitmap blueStrokeBmp;
  /**
   * Fire animation frames, loaded in this order into fireBmpList; one frame is shown per draw.
   */
  private int[] fireIds = {
      R.drawable.battle_00000,
      R.drawable.battle_00001,
      R.drawable.battle_00002,
      R.drawable.battle_00003,
      R.drawable.battle_00004,
      R.drawable.battle_00005,
      R.drawable.battle_00006,
      R.drawable.battle_00007,
      R.drawable.battle_00008,
      R.drawable.battle_00009,
      R.drawable.battle_00010,
      R.drawable.battle_00011,
      R.drawable.battle_00012,
      R.drawable.battle_00013,
      R.drawable.battle_00014,
      R.drawable.battle_00015,
      R.drawable.battle_00016,
      R.drawable.battle_00017,
      R.drawable.battle_00018,
      R.drawable.battle_00019
  };
  /**
   * Length of one light sweep in currentTime units, taken from the styled attributes. With the
   * default 1000 and a step of 30, one sweep spans 34 draws: 0, 30, …, 990, then 1020 resets to 0.
   */
  private int LIGHT_TIME = 1000;
  private List<Bitmap> fireBmpList = new ArrayList<>();

  /**
   * Fraction of the width held by the left-hand side in non-AR layout; setProgress keeps it in
   * 0.2..0.8.
   */
  private float progress = .5f;
  /**
   * Set through post() after every load in initFireBmp is done, so the draw code sees a full
   * fireBmpList.
   */
  private boolean hasInitBmp = false;
  private int bmpSize = UIUtil.dpToPxFloat(24);
  private int marginSize = UIUtil.dpToPxFloat(0);
  private int progressHeight = UIUtil.dpToPxFloat(24);

  private int currentFirePos = 0;
  private int lightBmpWidth = UIUtil.dpToPxFloat(138);
  private Handler handler = new Handler();
  private boolean isStartPK = false;

  private boolean isAR = false;
  private RectF fireRectF = new RectF();
  private RectF blueRectF = new RectF();
  private RectF redRectF = new RectF();
  private RectF lightRectF = new RectF();
  private long currentTime = 0;

  /**
   * Mirrors drawFire with the split at (1 - progress) * width, so progress 0.3 on a 1000 px view
   * puts the fire at x 700.
   */
  private void drawARFire(Canvas canvas) {
    if (!hasInitBmp) {
      return;
    }
    int fireLeft = (int) (width * (1 - progress));
    fireRectF.set(fireLeft - (bmpSize>>1), 0, fireLeft + (bmpSize>>1), bmpSize);
    redRectF.set(0, UIUtil.dpToPxFloat(12), fireLeft, UIUtil.dpToPxFloat(20));
    blueRectF.set(fireLeft, UIUtil.dpToPxFloat(12), width, UIUtil.dpToPxFloat(20));
    if (lightStrokeBmp != null && !lightStrokeBmp.isRecycled() ) {
      canvas.drawBitmap(lightStrokeBmp, null, lightRectF, null);
    }
    if (redStrokeBmp != null && !redStrokeBmp.isRecycled() ) {
      canvas.drawBitmap(redStrokeBmp, null, redRectF, null);
    }
    if (blueStrokeBmp != null && !blueStrokeBmp.isRecycled() ) {
      canvas.drawBitmap(blueStrokeBmp, null, blueRectF, null);
    }
    // Once hasInitBmp is true the list has one entry per fireIds element, so currentFirePos is in
    // range.
    Bitmap bitmap = fireBmpList.get(currentFirePos);
    if (bitmap != null && !bitmap.isRecycled()) {
      canvas.drawBitmap(bitmap, null, fireRectF, null);
    }

    // The frame advances once per draw and wraps after the last one. That is about 600 ms per loop
    // when each 30 ms post produces a draw.
    currentFirePos++;
    if (currentFirePos >= fireBmpList.size()) {
      currentFirePos = 0;
    }
  }

  private void drawARLight(Canvas canvas) {
    if (!hasInitBmp) {
      return;
    }
    if (height == 0 || isBitmapNullOrRecycled()) {
      return;
    }

    if (currentTime >= LIGHT_TIME) {
      currentTime = 0;
    }

    // Two light sweeps move from each end of the bar towards the split point
    float progressEnd = (1 - progress) * width;
    int progressWidth = (int) progressEnd;
    // The left sweep starts at x 0 and moves in proportion to currentTime. It is clipped so it
    // never passes the split.
    int left = (int) ((progressEnd / (float) LIGHT_TIME) * currentTime);
    int right = left + lightBmpWidth;

    int progressLeft = right;
    int progressRight = Math.min(progressLeft, progressWidth);
    canvas.save();
    canvas.clipRect(left, marginSize, progressRight, height - marginSize);
    RectF rectF = new RectF(left ,marginSize, left + lightBmpWidth, height -marginSize);
    canvas.drawBitmap(leftLightBmp, null, rectF, null);
    canvas.restore();

    // The right sweep starts at the right edge and moves towards the split. Its clip's left edge
    // never goes below the split.
    int redProgressRight = (int) (width - ((width - progressEnd) / (float) LIGHT_TIME) * currentTime);
    int redProgressLeft = Math.max(redProgressRight - lightBmpWidth, progressWidth);
    canvas.save();
    canvas.clipRect(redProgressLeft, marginSize, redProgressRight, height - marginSize);
    RectF rightRectF = new RectF(redProgressRight - lightBmpWidth, marginSize, redProgressRight, height - marginSize);
    canvas.drawBitmap(rightLightBmp, null, rightRectF, null);
    canvas.restore();
    currentTime += INTERVAL;
  }

  /**
   * Arabic layout puts blue from the left cap to the split and red from the split to the right
   * cap, then draws the fire and, during a PK, the sweeps on top.
   */
  private void drawARProgress(Canvas canvas) {
    int progressWidth = (int) ((1 - progress) * width);
    // Each end cap is a circle of radius progressHeight / 2 centred on half the view height. The
    // bar rectangle starts at the cap's centre, so the two overlap into a rounded end.
    canvas.drawCircle(progressHeight>>1, height>>1, progressHeight>>1, bluePaint);
    canvas.drawRect(progressHeight>>1, marginSize, progressWidth, height - marginSize, bluePaint);

    canvas.drawCircle(width-(progressHeight>>1), height>>1, progressHeight>>1, redPaint);
    canvas.drawRect(progressWidth, marginSize, width-(progressHeight>>1), height - marginSize, redPaint);

    drawARFire(canvas);
    if (isStartPK) {
      drawARLight(canvas);
    }
  }

  private void drawFire(Canvas canvas) {
    if (!hasInitBmp) {
      return;
    }
    // The fire is a bmpSize square, top-aligned and centred on the split. The red and blue stroke
    // bands sit at a fixed 12–20 dp height on either side.
    int fireLeft = (int) (width * progress);
    fireRectF.set(fireLeft - (bmpSize>>1), 0, fireLeft + (bmpSize>>1), bmpSize);
    redRectF.set(0, UIUtil.dpToPxFloat(12), fireLeft, UIUtil.dpToPxFloat(20));
    blueRectF.set(fireLeft, UIUtil.dpToPxFloat(12), width, UIUtil.dpToPxFloat(20));
    // The light stroke covers lightRectF, the full width by progressHeight, as set in onDraw.
    if (lightStrokeBmp != null && !lightStrokeBmp.isRecycled() ) {
      canvas.drawBitmap(lightStrokeBmp, null, lightRectF, null);
    }
    if (redStrokeBmp != null && !redStrokeBmp.isRecycled() ) {
      canvas.drawBitmap(redStrokeBmp, null, redRectF, null);
    }
    if (blueStrokeBmp != null && !blueStrokeBmp.isRecycled() ) {
      canvas.drawBitmap(blueStrokeBmp, null, blueRectF, null);
    }
    Bitmap bitmap = fireBmpList.get(currentFirePos);
    if (bitmap != null && !bitmap.isRecycled()) {
      canvas.drawBitmap(bitmap, null, fireRectF, null);
    }

    currentFirePos++;
    if (currentFirePos >= fireBmpList.size()) {
      currentFirePos = 0;
    }
  }

  private void drawLight(Canvas canvas) {
    if (!hasInitBmp) {
      return;
    }
    if (height == 0 || isBitmapNullOrRecycled()) {
      return;
    }

    if (currentTime >= LIGHT_TIME) {
      currentTime = 0;
    }

    float progressEnd = width * progress;
    int progressWidth = (int) progressEnd;
    // Example: width 1000, progress 0.5, lightBmpWidth 276 px, currentTime 300. Then progressEnd
    // is 500 and left is 150. The clip runs to min(426, 500) = 426. At currentTime 900, left is
    // 450 and the clip stops at 500.
    int left = (int) ((progressEnd / (float) LIGHT_TIME) * currentTime);
    int right = left + lightBmpWidth;

    int progressLeft = right;
    int progressRight = Math.min(progressLeft, progressWidth);
    canvas.save();
    canvas.clipRect(left, marginSize, progressRight, height - marginSize);
    RectF rectF = new RectF(left ,marginSize, left + lightBmpWidth, height -marginSize);
    canvas.drawBitmap(leftLightBmp, null, rectF, null);
    canvas.restore();

    // Same example: redProgressRight = 1000 - 0.5 * 300 = 850, and the clip starts at max(850 -
    // 276, 500) = 574.
    int redProgressRight = (int) (width - ((width - progressEnd) / (float) LIGHT_TIME) * currentTime);
    int redProgressLeft = Math.max(redProgressRight - lightBmpWidth, progressWidth);
    canvas.save();
    canvas.clipRect(redProgressLeft, marginSize, redProgressRight, height - marginSize);
    RectF rightRectF = new RectF(redProgressRight - lightBmpWidth, marginSize, redProgressRight, height - marginSize);
    canvas.drawBitmap(rightLightBmp, null, rightRectF, null);
    canvas.restore();
    currentTime += INTERVAL;
  }

  /**
   * Non-AR layout puts red from the left cap to width * progress and blue from there to the right
   * cap.
   */
  private void drawUSProgress(Canvas canvas) {
    int progressWidth = (int) (width * progress);
    canvas.drawCircle(progressHeight>>1, height>>1, progressHeight>>1, redPaint);
    canvas.drawRect(progressHeight>>1, marginSize, progressWidth, height - marginSize, redPaint);

    canvas.drawCircle(width-(progressHeight>>1), height>>1, progressHeight>>1, bluePaint);
    canvas.drawRect(progressWidth, marginSize, width-(progressHeight>>1), height - marginSize, bluePaint);

    drawFire(canvas);
    if (isStartPK) {
      drawLight(canvas);
    }
  }

  /**
   * Every constructor ends in initPaint, which also starts the background bitmap load.
   */
  public PKProgressBar(Context context) {
    super(context);
    initPaint(null);
  }

  public PKProgressBar(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaint(attrs);
  }

  public PKProgressBar(Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint(attrs);
  }

  private void initFireBmp() {
    // Loads run on a Normal thread, not the UI thread. The draw methods guard on hasInitBmp and on
    // null or recycled bitmaps until the loads are in.
    MoliveThreadUtils.execute(ThreadType.Normal, new SafeRunnable(getContext()) {
      @Override
      public void startRun(@NonNull Context context) {
        rightLightBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_pk_light_left);
        leftLightBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_pk_light_right);
        lightStrokeBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_pk_light);
        redStrokeBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_pk_p_red);
        blueStrokeBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_pk_p_blue);

        for (int res : fireIds) {
          Bitmap bitmap = ImgLoadUtil.loadBitmap(context, res);
          fireBmpList.add(bitmap);
        }
        // The flag is set on the view's thread only after every frame has been added to the list.
        PKProgressBar.this.post(()-> hasInitBmp = true);
      }
    });
  }

  private boolean isBitmapNullOrRecycled() {
    if (rightLightBmp == null || rightLightBmp.isRecycled()
        || leftLightBmp == null || leftLightBmp.isRecycled()) {
      return true;
    }
    return false;
  }

  public void initPaint(@Nullable AttributeSet attrs) {
    setWillNotDraw(false);
    if (attrs != null) {
      // Dimensions are read by attribute index. Each falls back to the same value the field starts
      // with.
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PKProgressBar);
      progressHeight = typedArray.getDimensionPixelSize(2, UIUtil.dpToPxFloat(24));
      bmpSize = typedArray.getDimensionPixelSize(0, UIUtil.dpToPxFloat(24));
      LIGHT_TIME = typedArray.getInt(3, 1000);
      lightBmpWidth = typedArray.getDimensionPixelSize(1, UIUtil.dpToPxFloat(138));
      typedArray.recycle();
    }

    isAR = LocalManageUtil.languageIsAR();
    redPaint = new Paint();
    // This local shadows the field, which is still 0 here. Both gradients run vertically over
    // progressHeight and clamp beyond it.
    int height = progressHeight;
    LinearGradient linearGradient = new LinearGradient(0, 0, 0, height,
        Color.parseColor("#ff6969"), Color.parseColor("#ff4d4d"), Shader.TileMode.CLAMP);
    redPaint.setShader(linearGradient);
    redPaint.setStyle(Paint.Style.FILL);

    bluePaint = new Paint();
    linearGradient = new LinearGradient(0, 0, 0, height,
        Color.parseColor("#5e90ff"), Color.parseColor("#304ffe"), Shader.TileMode.CLAMP);
    bluePaint.setShader(linearGradient);
    bluePaint.setStyle(Paint.Style.FILL);

    initFireBmp();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Queued runs are cleared before posting, so only one redraw chain exists per attach.
    handler.removeCallbacksAndMessages(null);
    handler.post(this);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The view size is read only while the cached height is 0, so after the first laid-out draw
    // the same width, height and lightRectF are reused.
    if (height == 0) {
      height = getHeight();
      width = getWidth();
      lightRectF.set(0, 0, width, progressHeight);
    }
    if (height == 0) {
      return;
    }

    if (isAR) {
      drawARProgress(canvas);
    } else {
      drawUSProgress(canvas);
    }
  }

  public void setProgress(float value) {
    // Example: 0.95 becomes 0.8 and -1 becomes 0.2. Nothing is invalidated here; the running
    // redraw loop picks up the new value.
    progress = Math.min(.8f, Math.max(.2f, value));
  }

  public void reset() {
    progress = .5f;
    // The redraw loop is restarted at once while attached, so the reset bar and a later PK are
    // drawn. A detached bar restarts it on the next attach.
    handler.removeCallbacksAndMessages(null);
    isStartPK = false;
    if (isAttachedToWindow()) {
      handler.post(this);
    }
  }

  public void startPK(boolean flag) {
    // Only switches the sweeps on or off. currentTime keeps the value it had and is not reset.
    isStartPK = flag;
  }

  @Override
  public void run() {
    // Redraws, then posts itself again, which gives the INTERVAL loop. The loop stops only when
    // the handler's callbacks are removed.
    invalidate();
    handler.postDelayed(this, INTERVAL);
  }
}
