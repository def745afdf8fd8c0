// Stand-in for binioter GuideView's guide (com.binioter.guideview.Guide), which no registry serves. show() lays a mask
// over the activity's window with a (rounded) hole around the target view and the components placed beside the hole,
// plays the enter animation and reports onShown; dismiss() removes it and reports onDismiss.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Guide {

    private final GuideBuilder config;
    private boolean checkLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * True places the hole by the target's place in the window, false by its place on the screen.
     */
    public void setShouldCheckLocInWindow(boolean check) {
        checkLocInWindow = check;
    }

    public void show(Activity activity) {
        if (maskView != null || activity == null || config.targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(this, inflater);
            view.setTag(component);
            maskView.addView(view);
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.enterAnimationId != -1) {
            Animation animation = AnimationUtils.loadAnimation(activity, config.enterAnimationId);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (config.listener != null) {
                        config.listener.onShown();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            maskView.startAnimation(animation);
        } else if (config.listener != null) {
            config.listener.onShown();
        }
    }

    /**
     * Removes the mask at once, whereas binioter's Guide first plays the builder's exit animation
     * when one is set.
     */
    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private final class MaskView extends ViewGroup {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path maskPath = new Path();
        private final RectF hole = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            maskPaint.setColor(config.alpha << 24);
            density = context.getResources().getDisplayMetrics().density;
        }

        private void updateHole() {
            View target = config.targetView;
            int[] targetLoc = new int[2];
            int[] selfLoc = new int[2];
            if (checkLocInWindow) {
                target.getLocationInWindow(targetLoc);
                getLocationInWindow(selfLoc);
            } else {
                target.getLocationOnScreen(targetLoc);
                getLocationOnScreen(selfLoc);
            }
            float left = targetLoc[0] - selfLoc[0];
            float top = targetLoc[1] - selfLoc[1];
            hole.set(left - config.padding, top - config.padding, left + target.getWidth() + config.padding,
                    top + target.getHeight() + config.padding);
            maskPath.reset();
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            maskPath.addRoundRect(hole, config.corner, config.corner, Path.Direction.CW);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                boolean horizontalSide = component.getAnchor() == Component.ANCHOR_TOP
                        || component.getAnchor() == Component.ANCHOR_BOTTOM || component.getAnchor() == Component.ANCHOR_OVER;
                float along = fit(component.getFitPosition(), horizontalSide ? hole.left : hole.top,
                        horizontalSide ? hole.right : hole.bottom, horizontalSide ? w : h);
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = hole.left - w;
                        y = along;
                        break;
                    case Component.ANCHOR_TOP:
                        x = along;
                        y = hole.top - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = hole.right;
                        y = along;
                        break;
                    case Component.ANCHOR_OVER:
                        x = along;
                        y = hole.centerY() - h / 2f;
                        break;
                    default:
                        x = along;
                        y = hole.bottom;
                        break;
                }
                x += component.getXOffset() * density;
                y += component.getYOffset() * density;
                child.layout(Math.round(x), Math.round(y), Math.round(x) + w, Math.round(y) + h);
            }
        }

        private float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_START) {
                return start;
            }
            if (fitPosition == Component.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(maskPath, maskPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean onTarget = hole.contains(event.getX(), event.getY());
            if (onTarget && !config.overlayTarget) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            return !config.outsideTouchable || onTarget;
        }
    }
}
