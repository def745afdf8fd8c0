/*
 * Draws gift bitmaps that fly across the view, each driven by its own animator chain. addFlyGift
 * appends a FlyGiftAnimValue to flyList and starts one of two chains. Their update listeners write
 * scale and position back into that value and request a redraw, and onDraw paints each running
 * entry and drops finished ones. The chains report start and end to the FlyAnimListener and, when
 * the context has a Lifecycle, register an observer for their duration. release(), also run on
 * detach, clears the listener, the self reference, the list and the observers.
 */
package com.live.honey.live.component.flygift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.elmelin.hiui.HJLOG;
import com.elmelin.hiui.util.BezierUtil;
import com.live.honey.live.bean.FlyGiftPositionBean;
import com.live.honey.util.UIUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlyGiftCanvasPanelView extends View {

    /**
     * Gifts to draw. addFlyGift adds entries; onDraw removes an entry once its running flag is
     * false, and reset and release remove all of them.
     */
    private List<FlyGiftAnimValue> flyList;
    private FlyAnimListener flyAnimListener;
    /**
     * Pixel width of a gift bitmap at gift scale 1. halfWidth is half of it and serves as both the
     * scale pivot and the draw offset.
     */
    private int defaultWidth;
    private int halfWidth;
    private Paint paint;
    private Matrix flyMatrix;
    /**
     * Soft reference to this view. invalidateView goes through it, so once release clears it,
     * animator updates no longer invalidate.
     */
    private SoftReference<FlyGiftCanvasPanelView> mFlyGiftCanvasPanelViewRf;

    public FlyGiftCanvasPanelView(Context context, FlyAnimListener flyAnimListener) {
        super(context);

        flyList = new ArrayList<>();
        defaultWidth = UIUtil.dpToPx(30);
        halfWidth = UIUtil.dpToPx(15);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        flyMatrix = new Matrix();
        this.flyAnimListener = flyAnimListener;
        mFlyGiftCanvasPanelViewRf = new SoftReference<>(this);
        paint.setStyle(Paint.Style.FILL);

        // Only a LifecycleOwner context gives a Lifecycle; without one, addObserver and
        // removeObserver return at once.
        if (context instanceof LifecycleOwner) {
            mLifecycle = ((LifecycleOwner) context).getLifecycle();
        }
    }

    private Lifecycle mLifecycle;

    /**
     * Stores the observer keyed by the animator's hashCode, so removeObserver finds it only when
     * it is given the same animator object.
     */
    private void addObserver(Animator animator) {
        if (mLifecycle == null) {
            return;
        }
        AnimationLifecycleObserver observer = new AnimationLifecycleObserver();
        observer.setAnimator(animator);
        mLifecycle.addObserver(observer);
        mObserverArray.put(animator.hashCode(), observer);
    }

    /**
     * The end listeners pass the outer AnimatorSet, the same object given to addObserver, so the
     * lookup matches. The animator is detached from the observer before the observer is
     * unregistered.
     */
    private void removeObserver(Animator animator) {
        if (mLifecycle == null) {
            return;
        }
        AnimationLifecycleObserver observer = mObserverArray.get(animator.hashCode());
        if (observer != null) {
            observer.clearAnimator();
            mLifecycle.removeObserver(observer);
            mObserverArray.remove(animator.hashCode());
        }
    }

    private static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Scratch points shared by every gift running valueChange. Each update sets all three inputs
     * before computing, so nothing carries over from another frame or gift.
     */
    private final PointF mFromPointF = new PointF();
    private final PointF mCenterPointF = new PointF();
    private final PointF mToPointF = new PointF();
    private final PointF mResultPointF = new PointF();

    private final SparseArray<AnimationLifecycleObserver> mObserverArray = new SparseArray<>();

    /**
     * Straight path through the center point. It pulses 1, 1.5, 1 (800 ms), then grows to 4 while
     * moving from start to center (800 ms). After a 500 ms pause it shrinks to 1 while moving from
     * center to end (800 ms), then pulses again (800 ms), 3700 ms in total.
     */
    private void valueCenterChange(final FlyGiftAnimValue flyGift) {
        flyGift.setPositionX(flyGift.getFromX());
        flyGift.setPositionY(flyGift.getFromY());
        // Offsets are fixed when the chain is built. Each frame adds offset times the animated
        // fraction to the base point, e.g. from x 100, center x 300 and fraction 0.25 give x 150.
        final float halfDx = flyGift.getCenterX() - flyGift.getFromX();
        final float halfDy = flyGift.getCenterY() - flyGift.getFromY();

        AnimatorSet animatorSet1 = new AnimatorSet();

        ValueAnimator valueAnimator11 = ValueAnimator.ofFloat(1, 1.5f, 1);
        valueAnimator11.setDuration(800);
        valueAnimator11.addUpdateListener(animation -> {
            flyGift.setScale((Float) animation.getAnimatedValue());
            invalidateView();
        });

        ValueAnimator valueAnimator12 = ValueAnimator.ofFloat(1, 4f);
        valueAnimator12.setDuration(800);
        valueAnimator12.addUpdateListener(animation -> {
            flyGift.setScale((Float) animation.getAnimatedValue());
            float _x = flyGift.getFromX() + halfDx * animation.getAnimatedFraction();
            float _y = flyGift.getFromY() + halfDy * animation.getAnimatedFraction();
            flyGift.setPositionY(_y);
            flyGift.setPositionX(_x);
            invalidateView();
        });
        animatorSet1.playSequentially(valueAnimator11, valueAnimator12);

        final float halfDx2 = flyGift.getToX() - flyGift.getCenterX();
        final float halfDy2 = flyGift.getToY() - flyGift.getCenterY();
        AnimatorSet animatorSet2 = new AnimatorSet();
        // No update runs during this delay, so the gift stays at the center at scale 4 before the
        // second leg.
        animatorSet2.setStartDelay(500);

        ValueAnimator valueAnimator21 = ValueAnimator.ofFloat(4, 1);
        valueAnimator21.setDuration(800);
        valueAnimator21.addUpdateListener(animation -> {
            flyGift.setScale((Float) animation.getAnimatedValue());
            float _x = flyGift.getCenterX() + halfDx2 * animation.getAnimatedFraction();
            float _y = flyGift.getCenterY() + halfDy2 * animation.getAnimatedFraction();
            flyGift.setPositionY(_y);
            flyGift.setPositionX(_x);
            invalidateView();
        });

        ValueAnimator valueAnimator22 = ValueAnimator.ofFloat(1, 1.5f, 1);
        valueAnimator22.setDuration(800);
        valueAnimator22.addUpdateListener(animation -> {
            flyGift.setScale((Float) animation.getAnimatedValue());
            invalidateView();
        });
        animatorSet2.playSequentially(valueAnimator21, valueAnimator22);

        AnimatorSet animatorSet = new AnimatorSet();
        // Registered before start so that removeAnimatorObserver in onAnimationEnd finds the
        // entry.
        addObserver(animatorSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the flag lets the next onDraw drop the gift from flyList; the
                // invalidate requests that draw.
                flyGift.setRunning(false);
                invalidateViewOf(FlyGiftCanvasPanelView.this);

                // The listener is read through the getter each time because release may have
                // nulled it while the animation ran.
                if (getFlyAnimListener(FlyGiftCanvasPanelView.this) != null) {
                    getFlyAnimListener(FlyGiftCanvasPanelView.this).onEnd(flyGift.getStarId(), flyGift.getMicSeatGif());
                }
                removeAnimatorObserver(FlyGiftCanvasPanelView.this, animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getFlyAnimListener(FlyGiftCanvasPanelView.this) != null) {
                    getFlyAnimListener(FlyGiftCanvasPanelView.this).onStart();
                }
            }
        });
        animatorSet.setInterpolator(LINEAR_INTERPOLATOR);
        animatorSet.playSequentially(animatorSet1, animatorSet2);
        animatorSet.start();
    }

    public static void removeAnimatorObserver(FlyGiftCanvasPanelView view, Animator animator) {
        view.removeObserver(animator);
    }

    /**
     * Curved path. It pulses 1, 1.5, 1, 1.5 (800 ms), then travels the curve (800 ms), then pulses
     * 1.5, 1, 1.5 at the end point (600 ms). That is 2200 ms in total, ending at scale 1.5.
     */
    private void valueChange(final FlyGiftAnimValue flyGift) {
        flyGift.setPositionX(flyGift.getFromX());
        flyGift.setPositionY(flyGift.getFromY());

        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(1, 1.5f, 1, 1.5f);
        valueAnimator1.setDuration(800);
        valueAnimator1.addUpdateListener(animation -> {
            flyGift.setScale((Float) animation.getAnimatedValue());
            invalidateView();
        });


        // Scale is not set here, so it stays at the 1.5 left by the first animator.
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0, 1);
        valueAnimator2.setDuration(800);
        valueAnimator2.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();

            mFromPointF.set(flyGift.getFromX(), flyGift.getFromY());
            mCenterPointF.set(flyGift.getCenterX(), flyGift.getCenterY());
            mToPointF.set(flyGift.getToX(), flyGift.getToY());
            // Quadratic Bezier with from and to as end points and center as control point. At 0.5
            // the result is a quarter from, half center and a quarter to, e.g. x values 0, 200 and
            // 100 give 125.
            BezierUtil.INSTANCE.quadraticBezierPoint(fraction, mFromPointF, mCenterPointF, mToPointF, mResultPointF);

            flyGift.setPositionX(mResultPointF.x);
            flyGift.setPositionY(mResultPointF.y);

            invalidateView();
        });

        ValueAnimator magnifyValueAnimator = ValueAnimator.ofFloat(1.5f, 1f, 1.5f);
        magnifyValueAnimator.setDuration(600);
        magnifyValueAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            flyGift.setScale(scale);
            invalidateView();
        });

        AnimatorSet animatorSet = new AnimatorSet();
        addObserver(animatorSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flyGift.setRunning(false);
                invalidateViewOf(FlyGiftCanvasPanelView.this);

                if (getFlyAnimListener(FlyGiftCanvasPanelView.this) != null) {
                    getFlyAnimListener(FlyGiftCanvasPanelView.this).onEnd(flyGift.getStarId(), flyGift.getMicSeatGif());
                }
                removeAnimatorObserver(FlyGiftCanvasPanelView.this, animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getFlyAnimListener(FlyGiftCanvasPanelView.this) != null) {
                    getFlyAnimListener(FlyGiftCanvasPanelView.this).onStart();
                }
            }
        });

        animatorSet.setInterpolator(LINEAR_INTERPOLATOR);
        animatorSet.playSequentially(valueAnimator1, valueAnimator2, magnifyValueAnimator);
        animatorSet.start();
    }

    /**
     * The zero test reads the bean, not the animation value. A throw whose bean coordinates are
     * all zero, and every other gift type, takes the straight path through the center. Any other
     * throw follows the curve. The gift is added to the list before its animation starts.
     */
    public void addFlyGift(final FlyGiftPositionBean flyGiftBean, final FlyGiftAnimValue flyGift) {
        HJLOG.INSTANCE.debug(TAG, "flyGift = " + flyGift.toString());
        flyList.add(flyGift);
        if (TextUtils.equals(flyGift.getType(), "throw")) {
            if (flyGiftBean.getFromX() == 0 &&
                    flyGiftBean.getFromY() == 0 &&
                    flyGiftBean.getToX() == 0 &&
                    flyGiftBean.getToY() == 0) {
                valueCenterChange(flyGift);
            } else {
                valueChange(flyGift);
            }
        } else {
            valueCenterChange(flyGift);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The matrix is null only after release, which also nulls paint, so this check keeps
        // drawBitmap from receiving a null paint.
        if (flyMatrix != null) {
            Iterator<FlyGiftAnimValue> iterator = flyList.iterator();
            while (iterator.hasNext()) {
                flyMatrix.reset();

                FlyGiftAnimValue flyGift = iterator.next();

                final Bitmap bitmap = flyGift.getBitmap();
                // A gift without a bitmap is skipped before the running check, so it stays in the
                // list until reset or release.
                if (bitmap == null) {
                    continue;
                }

                if (!flyGift.isRunning()) {
                    iterator.remove();
                    continue;
                }

                // The base scale fits the bitmap width to defaultWidth, and the gift scale
                // multiplies it. For example, a bitmap twice defaultWidth wide at gift scale 4 is
                // drawn at factor 2.
                float allWidth = (float) defaultWidth;
                int bitmapWidth = bitmap.getWidth();
                float scale = allWidth / bitmapWidth;
                float scaleX = scale * flyGift.getScale();
                float scaleY = scale * flyGift.getScale();
                // Scaling pivots on (halfWidth, halfWidth). The translation then subtracts
                // halfWidth times the gift scale from the animated position, so the bitmap shifts
                // up and left as it grows.
                flyMatrix.postScale(scaleX, scaleY, halfWidth, halfWidth);
                flyMatrix.postTranslate((flyGift.getPositionX() - halfWidth * flyGift.getScale()), (flyGift.getPositionY() - halfWidth * flyGift.getScale()));
                canvas.drawBitmap(bitmap, flyMatrix, paint);
            }
        }
    }

    private static final String TAG = "FlyGiftCanvasPanelView";

    /**
     * Only empties the list. Running animators keep updating their gifts and still call onEnd, but
     * nothing is drawn for them.
     */
    public void reset() {
        flyList.clear();
    }

    /**
     * After this, animators still running report nothing, because getFlyAnimListener returns null.
     * They also stop redrawing, because invalidateView finds no reference.
     */
    public void release() {
        flyAnimListener = null;

        if (mFlyGiftCanvasPanelViewRf != null) {
            mFlyGiftCanvasPanelViewRf.clear();
            mFlyGiftCanvasPanelViewRf = null;
        }

        flyMatrix = null;
        paint = null;

        flyList.clear();

        // Unlike removeObserver, this unregisters each observer without calling clearAnimator on
        // it.
        if (mLifecycle != null) {
            for (int index = 0; index < mObserverArray.size(); index++) {
                AnimationLifecycleObserver animationLifecycleObserver = mObserverArray.valueAt(index);
                if (animationLifecycleObserver != null) {
                    mLifecycle.removeObserver(animationLifecycleObserver);
                }
            }
        }
        mObserverArray.clear();
    }


    /**
     * Static helpers take the view explicitly; the anonymous animator listeners call them with
     * FlyGiftCanvasPanelView.this.
     */
    public static FlyAnimListener getFlyAnimListener(FlyGiftCanvasPanelView view) {
        return view.flyAnimListener;
    }

    public static void invalidateViewOf(FlyGiftCanvasPanelView view) {
        view.invalidateView();
    }

    /**
     * Does nothing once the soft reference has been cleared, either by release or by the garbage
     * collector.
     */
    private void invalidateView() {
        FlyGiftCanvasPanelView view = null;
        if (mFlyGiftCanvasPanelViewRf != null) {
            view = mFlyGiftCanvasPanelViewRf.get();
        }
        if (view != null) {
            view.invalidate();
        }
    }
}
