/*
 * Runs the animations for each heart of a NewHeartView. addHeart pairs a fade-and-grow animation
 * with a Bezier move inside a path box. It plays both together and marks the heart dead when they
 * end. The first ten hearts each get a new random curve stored under their count, and later hearts
 * reuse one of those ten at random. Every listener changes only the shared Heart model and then
 * calls redraw, leaving painting to the view.
 */
package com.live.honey.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import com.live.honey.util.UIUtil;

public class NewKsgPathAnimator extends NewBasePathAnimator {
 public int count;
 public int width;
 public int height;
 /**
  * Path box in pixels. Hearts start at its bottom centre and rise to its top.
  */
 public int pathWidth = UIUtil.dpToPxFloat(85);
 public int pathHeight = UIUtil.dpToPx(250);
 public int moveDuration;
 public int fadeDuration;
 public SparseArray<CurveEvaluator> evaluators = new SparseArray<>();

 public NewKsgPathAnimator(int fadeDuration, int moveDuration) {
  this.fadeDuration = fadeDuration;
  this.moveDuration = moveDuration;
 }

 public void setSize(int width, int height) {
  this.width = width;
  this.height = height;
 }

 public void addHeart(IHeart view, final NewHeartView.Heart heart) {
  CurveEvaluator curveEvaluator;
  // count values 1 to 10 fill evaluator keys 1 to 10. From the 11th heart on, n = |nextInt % 10| +
  // 1 also falls in 1 to 10, so get always finds a stored curve. For example, nextInt = -23 gives
  // n = 4.
  this.count++;
  if (this.count > 10) {
   int n = Math.abs(this.random.nextInt()%10)+1;
   curveEvaluator = this.evaluators.get(n);
  } else {
   curveEvaluator = createEvaluator(randomPoint(1), randomPoint(2));
   this.evaluators.put(this.count, curveEvaluator);
  }
  final AnimatorSet fade = createFadeAnimator(view, heart);
  final ValueAnimator move = createMoveAnimator(view, curveEvaluator, heart);
  AnimatorSet set = new AnimatorSet();
  set.playTogether(fade, move);
  // When both animations finish, the heart is flagged dead. One final redraw lets drawHearts
  // remove it.
  set.addListener(new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
     super.onAnimationEnd(animation);
     heart.setVisible(true);
     heart.setDead(true);//动画结束，设置heart无效
     view.redraw();
    }
  });
  set.start();
 }

 public final AnimatorSet createFadeAnimator(IHeart view, NewHeartView.Heart heart) {
  AnimatorSet set = new AnimatorSet();
  // Alpha rises from 50 to 255 while scale grows from 0.2 to 1 over fadeDuration. The move
  // animator also writes alpha to the same paint on each frame.
  ValueAnimator alpha = ValueAnimator.ofInt(50, 255);
  alpha.addUpdateListener(animation -> {
   int alpha1 = (int) animation.getAnimatedValue();
   heart.getPaint().setAlpha(alpha1);
   heart.setVisible(true);
   view.redraw();
  });
  ValueAnimator scale = ValueAnimator.ofFloat(0.2f, 1.0f);
  scale.addUpdateListener(animation -> {
   float scale1 = (float) animation.getAnimatedValue();
   heart.scale(scale1);
   heart.setVisible(true);
   view.redraw();
  });
  set.setInterpolator(new LinearInterpolator());
  set.playTogether(alpha, scale);
  set.setDuration(this.fadeDuration);
  return set;
 }

 public final ValueAnimator createMoveAnimator(IHeart view, CurveEvaluator curveEvaluator, NewHeartView.Heart heart) {
  // The start point is horizontally centred at the bottom of the box. For example, pathWidth 255
  // and width 75 give x = 90, with y = pathHeight - 75.
  PointF start = new PointF((float) (this.pathWidth - this.width) / 2.0f, (float) (this.pathHeight - this.height));
  // The end x is the centred x moved up to 99 px left or right. y = 0 is the top of the box.
  PointF end = new PointF(((this.pathWidth - this.width) / 2) + (this.random.nextBoolean() ? 1 : -1) * this.random.nextInt(100), 0.0f);
  ValueAnimator path = ValueAnimator.ofObject(curveEvaluator, new Object[]{start, end});
  path.addUpdateListener(animation -> {
   PointF point = (PointF) animation.getAnimatedValue();
   heart.setX((int) point.x);
   heart.setY((int) point.y);
   // Alpha falls from 255 to 0 over the move, so fraction 0.4 gives 153.
   int alfah = (int) ((1.0f - animation.getAnimatedFraction()) * 255.0f);
   heart.getPaint().setAlpha(alfah);
   heart.setVisible(true);
   view.redraw();
  });
  path.setInterpolator(new LinearInterpolator());
  path.setDuration(this.moveDuration);
  return path;
 }

 public final PointF randomPoint(int n) {
  PointF point = new PointF();
  // nextInt needs a positive bound, so pathWidth and pathHeight must exceed 100 px. Dividing y by
  // n halves the range for the second control point, which keeps it nearer the top.
  point.x = (float) this.random.nextInt(this.pathWidth-100);
  point.y = ((float) this.random.nextInt(this.pathHeight - 100)) / ((float) n);
  return point;
 }
}
