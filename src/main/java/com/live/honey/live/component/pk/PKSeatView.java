/*
 * Draws only the two light sweeps of a PK, over a layout inflated into this LinearLayout, while a
 * PK is running. Both sweeps meet at a split point. A background load fills the two sweep bitmaps,
 * and hasInitBmp is set through post. run() then keeps calling invalidate every INTERVAL ms while
 * attached. Each draw advances currentTime. Detaching stops the loop, ends the PK and drops the
 * bitmaps, which the next attach loads again. Arabic layouts use the mirrored split.
 */
package com.live.honey.live.component.pk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.lang.LocalManageUtil;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.SafeRunnable;
import com.welvavik.core.thread.ThreadType;

public class PKSeatView extends LinearLayout implements Runnable{

  private static final long INTERVAL = 30;
  private int height;
  private int width;
  private Bitmap leftLightBmp;
  private Bitmap rightLightBmp;
  private static final int LIGHT_TIME = 1000;

  /**
   * Only reset writes this, so the split always stays at the middle of the width.
   */
  private float progress = .5f;
  private boolean hasInitBmp = false;

  private int lightBmpWidth = UIUtil.dpToPxFloat(138);
  private Handler handler = new Handler();
  private boolean isStartPK = false;

  private boolean isAR = false;
  private RectF mBlueDestRectF = new RectF();
  private RectF mRedDestRectF = new RectF();
  private long currentTime = 0;

  /**
   * Same sweep maths as the progress bar, but over the full view height with no margins. It also
   * checks for null bitmaps first, since detaching clears them.
   */
  private void drawARLight(Canvas canvas) {
    if (leftLightBmp == null || rightLightBmp == null || leftLightBmp.isRecycled() || rightLightBmp.isRecycled()) {
      return;
    }
    if (!hasInitBmp) {
      return;
    }
    if (height == 0) {
      return;
    }

    if (currentTime >= LIGHT_TIME) {
      currentTime = 0;
    }

    // Two light sweeps move from each end towards the split point
    float progressEnd = (1 - progress) * width;
    int progressWidth = (int) progressEnd;
    // Example: width 800, progress 0.5, currentTime 600. Then left is 400 / 1000 * 600 = 240, and
    // the clip ends at min(240 + lightBmpWidth, 400).
    int left = (int) ((progressEnd / (float) LIGHT_TIME) * currentTime);
    int right = left + lightBmpWidth;

    int progressLeft = right;
    int progressRight = Math.min(progressLeft, progressWidth);
    canvas.save();
    canvas.clipRect(left, 0, progressRight, height);
    mBlueDestRectF.set(left ,0, left + lightBmpWidth, height);
    canvas.drawBitmap(leftLightBmp, null, mBlueDestRectF, null);
    canvas.restore();

    // With the same numbers, redProgressRight = 800 - 0.4 * 600 = 560, and its clip starts no
    // lower than x 400.
    int redProgressRight = (int) (width - ((width - progressEnd) / (float) LIGHT_TIME) * currentTime);
    int redProgressLeft = Math.max(redProgressRight - lightBmpWidth, progressWidth);
    canvas.save();
    canvas.clipRect(redProgressLeft, 0, redProgressRight, height);
    mRedDestRectF.set(redProgressRight - lightBmpWidth, 0, redProgressRight, height);
    canvas.drawBitmap(rightLightBmp, null, mRedDestRectF, null);
    canvas.restore();
    currentTime += INTERVAL;
  }

  /**
   * No bar is drawn here, in either layout; only the sweeps, and only during a PK.
   */
  private void drawARProgress(Canvas canvas) {
    if (isStartPK) {
      drawARLight(canvas);
    }
  }

  private void drawLight(Canvas canvas) {
    if (leftLightBmp == null || rightLightBmp == null || leftLightBmp.isRecycled() || rightLightBmp.isRecycled()) {
      return;
    }
    if (!hasInitBmp) {
      return;
    }
    if (height == 0) {
      return;
    }

    if (currentTime >= LIGHT_TIME) {
      currentTime = 0;
    }

    float progressEnd = width * progress;
    int progressWidth = (int) progressEnd;
    int left = (int) ((progressEnd / (float) LIGHT_TIME) * currentTime);
    int right = left + lightBmpWidth;

    int progressLeft = right;
    int progressRight = Math.min(progressLeft, progressWidth);
    canvas.save();
    canvas.clipRect(left, 0, progressRight, height);
    mRedDestRectF.set(left ,0, left + lightBmpWidth, height);
    canvas.drawBitmap(leftLightBmp, null, mRedDestRectF, null);
    canvas.restore();

    int redProgressRight = (int) (width - ((width - progressEnd) / (float) LIGHT_TIME) * currentTime);
    int redProgressLeft = Math.max(redProgressRight - lightBmpWidth, progressWidth);
    canvas.save();
    canvas.clipRect(redProgressLeft, 0, redProgressRight, height);
    mBlueDestRectF.set(redProgressRight - lightBmpWidth, 0, redProgressRight, height);
    canvas.drawBitmap(rightLightBmp, null, mBlueDestRectF, null);
    canvas.restore();
    currentTime += INTERVAL;
  }

  private void drawUSProgress(Canvas canvas) {
    if (isStartPK) {
      drawLight(canvas);
    }
  }

  public PKSeatView(Context context) {
    super(context);
    initView();
    initPaint();
  }

  public PKSeatView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
    initPaint();
  }

  public PKSeatView(Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
    initPaint();
  }

  private void initView() {
    // The children are attached to this view, which is also their parent.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_room_multivoice_pk_view, this, true);
  }

  private void initFireBmp() {
    MoliveThreadUtils.execute(ThreadType.Normal, new SafeRunnable(getContext()) {
      @Override
      public void startRun(@NonNull Context context) {
        rightLightBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_voice_pk_light_left);
        leftLightBmp = ImgLoadUtil.loadBitmap(context, R.drawable.ic_voice_pk_light_right);
        // Posting the flag means the draw code sees it only after both bitmaps have been assigned.
        PKSeatView.this.post(()-> hasInitBmp = true);
      }
    });
  }

  public void initPaint() {
    // A LinearLayout skips onDraw by default, so this is needed for the sweeps to be drawn. They
    // are drawn before the children, so they appear beneath them.
    setWillNotDraw(false);
    isAR = LocalManageUtil.languageIsAR();
    initFireBmp();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    handler.removeCallbacksAndMessages(null);
    handler.post(this);
    // The bitmaps dropped at the last detach are loaded again.
    if (hasInitBmp && leftLightBmp == null) {
      initFireBmp();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.removeCallbacksAndMessages(null);
    // A reattached view shows no sweeps until startPK(true) is called again.
    isStartPK = false;
    // The bitmaps come from Glide, whose cache hands the same ones out again, so they are dropped
    // rather than recycled; the next attach loads them again.
    leftLightBmp = null;
    rightLightBmp = null;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The size is read only while the cached height is 0, and then reused.
    if (height == 0) {
      height = getHeight();
      width = getWidth();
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

  public void reset() {
    progress = .5f;
    // The redraw loop is restarted at once while attached, so a later PK is animated. A detached
    // view restarts it on the next attach.
    handler.removeCallbacksAndMessages(null);
    isStartPK = false;
    if (isAttachedToWindow()) {
      handler.post(this);
    }
  }

  public void startPK(boolean flag) {
    isStartPK = flag;
  }


  @Override
  public void run() {
    invalidate();
    handler.postDelayed(this, INTERVAL);
  }
}
