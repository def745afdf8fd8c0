/*
 * A FrameLayout that paints floating hearts straight onto its own canvas instead of adding child
 * views. spawnHeart creates a Heart model and passes it to a NewKsgPathAnimator. That animator's
 * listeners update the heart's position, size and paint alpha, then call redraw. onDraw draws each
 * live heart from one of four preloaded bitmaps and drops hearts marked dead. Drawing begins only
 * after the first onDraw sets started.
 */
package com.live.honey.view.heart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.live.honey.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class NewHeartView extends FrameLayout implements IHeart {
 /**
  * Live heart models. Entries are removed only in drawHearts, after the animator marks them dead.
  */
 public final List<Heart> hearts = new ArrayList<>();
 /**
  * Four bitmaps in fixed order: red, yellow, blue, green. Heart.bitmapIndex picks one of them.
  */
 public final List<Bitmap> bitmaps = new ArrayList<>();
 public FrameLayout.LayoutParams layoutParams;
 public NewKsgPathAnimator animator;
 /**
  * Size of the red bitmap, set in init. It is used both to centre hearts and as the base size that
  * Heart.scale multiplies.
  */
 public int width;
 public int height;
 public Random random = new Random();
 public boolean started = false;

 public NewHeartView(Context context) {
  this(context, null);
 }

 public NewHeartView(Context context, AttributeSet attrs) {
  this(context, attrs, 0);
 }

 public NewHeartView(Context context, AttributeSet attrs, int defStyleAttr) {
  super(context, attrs, defStyleAttr);
  // Every constructor ends here, so every view loads with a 500 ms fade and a 3000 ms move.
  init(R.drawable.live_heart_red, 500, 3000);
 }

 /**
  * The model is added before its animation starts, so the first redraw from its listeners already
  * finds it in hearts.
  */
 public void spawnHeart() {
  Heart heart = new Heart();
  hearts.add(heart);
  animator.addHeart(this, heart);
 }

 public final void drawHearts(Canvas canvas) {
  if (!started) {
   return;
  }
  // An explicit iterator lets dead hearts be removed during the loop without a
  // ConcurrentModificationException.
  Iterator<Heart> iterator = hearts.iterator();
  while (iterator.hasNext()) {
   Heart heart = iterator.next();
   if (heart.isDead()) {
    iterator.remove();
   } else {
    // This offset centres a heart of its current size inside a box the size of the red bitmap. For
    // example, a 100x100 base at scale 0.2 gives a 20x20 heart, so x = y = 40.
    int x = (this.width-heart.getWidth()) / 2;
    int y = (this.height-heart.getHeight()) / 2;
    // A heart whose bitmap index is out of range, or whose bitmap is recycled, is skipped for this
    // frame but stays alive.
    if((bitmaps.size()> heart.bitmapIndex)&&!bitmaps.get(heart.bitmapIndex).isRecycled()){
     // The source rectangle spans the red bitmap's size. The destination is the heart's animated
     // box shifted by the centring offset, so on-screen scaling comes from the destination size.
     canvas.drawBitmap(bitmaps.get(heart.bitmapIndex),
       new Rect(0, 0, this.width, this.height),
       new Rect(heart.getX() + x, heart.getY() + y, heart.getX() + heart.getWidth() + x, heart.getY() + heart.getHeight() + y),
       heart.paint);
    }
    // visible is cleared after each draw. Every animator update sets it back to true.
    heart.setVisible(false);
   }
  }
 }

 public final void markStarted() {
  started = true;
 }

 /**
  * Mutable model of one heart. The animator's listeners write its position and size, the paint
  * alpha controls its fade, and dead tells drawHearts to drop it.
  */
 public class Heart {
  public int width;
  public int height;
  public int x = 0;
  public int y = 0;
  public int bitmapIndex;
  public Paint paint;
  public boolean dead;
  public boolean visible = true;

  public Heart() {
   this.paint = new Paint();
   // The heart starts fully transparent until an animator sets the alpha.
   this.paint.setAlpha(0);
   this.paint.setAntiAlias(true);
   // nextInt(4) yields 0 to 3, which matches the four bitmaps loaded in init.
   this.bitmapIndex = NewHeartView.readRandom(NewHeartView.this).nextInt(4);
   this.dead = false;
  }

  public int getX() {
   return this.x;
  }

  public int getY() {
   return this.y;
  }

  public int getHeight() {
   return this.height;
  }

  public int getWidth() {
   return this.width;
  }

  public Paint getPaint() {
   return this.paint;
  }

  public boolean isDead() {
   return this.dead;
  }

  public void setX(int x) {
   this.x = x;
  }

  public void setY(int y) {
   this.y = y;
  }

  public void setDead(boolean dead) {
   this.dead = dead;
  }

  public void setVisible(boolean visible) {
   this.visible = visible;
  }

  public void scale(float scale) {
   // Size is relative to the red bitmap and the cast truncates, so 75 px at scale 0.5 gives 37.
   this.width = (int)((float) NewHeartView.readWidth(NewHeartView.this) * scale);
   this.height = (int)((float) NewHeartView.readHeight(NewHeartView.this) * scale);
  }
 }

 public final void init(int heartResId, int fadeDuration, int moveDuration) {
  // A ViewGroup skips onDraw by default. Without this call, no hearts would be painted.
  setWillNotDraw(false);
  Bitmap redHeart = BitmapFactory.decodeResource(getResources(), R.drawable.live_heart_red);
  Bitmap yellowHeart = BitmapFactory.decodeResource(getResources(), R.drawable.live_heart_yellow);
  Bitmap blueHeart = BitmapFactory.decodeResource(getResources(), R.drawable.live_heart_blue);
  Bitmap greenHeart = BitmapFactory.decodeResource(getResources(), R.drawable.live_heart_green);
  bitmaps.add(redHeart);
  bitmaps.add(yellowHeart);
  bitmaps.add(blueHeart);
  bitmaps.add(greenHeart);

  this.width = redHeart.getWidth();
  this.height = redHeart.getHeight();
  // heartResId only sizes layoutParams and the animator. The drawn images always come from the
  // four fixed resources.
  Drawable drawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), heartResId));
  int heartWidth = drawable.getIntrinsicWidth();
  int heartHeight = drawable.getIntrinsicHeight();
  this.layoutParams = new FrameLayout.LayoutParams(heartWidth, heartHeight);
  this.layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
  this.animator = new NewKsgPathAnimator(fadeDuration, moveDuration);
  // The animator receives the heart's size, which createMoveAnimator subtracts from the path box.
  this.animator.setSize(heartWidth, heartHeight);
 }

 @Override
 public void onDraw(Canvas canvas) {
  super.onDraw(canvas);

  // Any exception thrown while drawing is caught and printed, so a single failing frame does not
  // propagate out of onDraw.
  try {
   if (!this.started) {
    markStarted();
   }
   drawHearts(canvas);
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 @Override
 public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
 }

 @Override
 public void onSizeChanged(int w, int h, int oldw, int oldh) {
  super.onSizeChanged(w, h, oldw, oldh);

 }

 @Override
 public void redraw() {
  // Called from the animator's update listeners. invalidate schedules the next onDraw.
  invalidate();
}

 /**
  * Static accessors that the inner Heart class uses to read the outer view's fields.
  */
 public static Random readRandom(NewHeartView instance) {
  return instance.random;
 }

 public static int readWidth(NewHeartView instance) {
  return instance.width;
 }

 public static int readHeight(NewHeartView instance) {
  return instance.height;
 }

}
