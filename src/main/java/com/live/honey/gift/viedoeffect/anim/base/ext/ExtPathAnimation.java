/*
 * Moves an IPathable target along PathPoint keyframes. create() measures the path with PathMeasure
 * and gives each keyframe a fraction equal to its cumulative length over the total, so time is
 * shared between segments in proportion to their length. Each frame, applyValue finds the keyframe
 * pair around the fraction, rescales the fraction to that segment, eases it with the later
 * keyframe's interpolator, and passes the PathPoint from the TypeEvaluator to setPosition.
 */
package com.live.honey.gift.viedoeffect.anim.base.ext;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.live.honey.gift.viedoeffect.anim.base.ext.animationable.IPathable;
import com.live.honey.gift.viedoeffect.anim.path.PathPoint;

import java.util.Arrays;
import java.util.List;

/**
 * 路径拓展动画
 */
public class ExtPathAnimation extends ExtAnimation<IPathable> {

    public TypeEvaluator evaluator;

    public int keyframeCount;

    public PathKeyframe firstKeyframe, lastKeyframe;

    public List<PathKeyframe> keyframes;

    public TimeInterpolator lastInterpolator;

    /**
     * 拓展路径动画构造方法
     *
     * @param iPathable 这是一个动画接口限制类型
     * @param values    动画的路径点集合
     */
    public ExtPathAnimation(IPathable iPathable, PathKeyframe... values) {
        super(iPathable);
        // Needs at least one keyframe, since values[0] throws on an empty array; lastInterpolator
        // is cached for the two-keyframe shortcut in applyValue.
        keyframeCount = values.length;
        firstKeyframe = values[0];
        lastKeyframe = values[keyframeCount - 1];
        keyframes = Arrays.asList(values);
        lastInterpolator = lastKeyframe.getInterpolator();
    }

    /**
     * 获取某一段路径的总长度
     *
     * @param values 路径点
     * @return 路径长度
     */
    public static float getPathLength(Object... values) {
        Path path = new Path();
        PathMeasure pathMeasure;
        // Every value must be a PathPoint; the first only moves the pen, so a single point
        // measures 0.
        PathPoint pathPoint = (PathPoint) values[0];
        path.moveTo(pathPoint.a, pathPoint.b);
        for (int i = 1; i < values.length; i++) {
            pathPoint = (PathPoint) values[i];
            // g picks the segment type that ends at this point: 0 moveTo (adds no length), 1
            // lineTo, 2 quadTo, 3 cubicTo; any other code adds nothing.
            switch (pathPoint.g) {
                case 0:
                    path.moveTo(pathPoint.a, pathPoint.b);
                    break;
                case 1:
                    path.lineTo(pathPoint.a, pathPoint.b);
                    break;
                case 2:
                    path.quadTo(pathPoint.c, pathPoint.d, pathPoint.a, pathPoint.b);
                    break;
                case 3:
                    path.cubicTo(pathPoint.c, pathPoint.d, pathPoint.e, pathPoint.f, pathPoint.a, pathPoint.b);
                    break;
            }
        }
        // getLength measures only the first contour, so anything after a g = 0 point is not
        // counted.
        pathMeasure = new PathMeasure(path, false);
        return pathMeasure.getLength();
    }

    /**
     * 路径动画创建方法
     *
     * @param iPathable        这是一个动画接口限制类型
     * @param typeEvaluator    动画过度演变器
     * @param pathKeyFrameVals 关键帧路径集合
     * @return 路径动画类
     */
    public static ExtPathAnimation create(IPathable iPathable, TypeEvaluator typeEvaluator, Object... pathKeyFrameVals) {
        int frameLength = pathKeyFrameVals.length;
        PathKeyframe[] keyframes = new PathKeyframe[Math.max(frameLength, 2)];
        PathPoint pathPoint;
        // One point gives a start keyframe at 0 with a null value, so the evaluator receives null
        // as its start value.
        if (frameLength == 1) {
            keyframes[0] = PathKeyframe.of(0f, null);
            keyframes[1] = PathKeyframe.of(1f, (PathPoint) pathKeyFrameVals[0]);
        } else {
            keyframes[0] = PathKeyframe.of(0f, (PathPoint) pathKeyFrameVals[0]);
            float totalLen = getPathLength(pathKeyFrameVals);
            float nextLen;
            // 关键帧百分比为从起点到该点的累计长度占总长度的比例
            float passedLen = 0f;
            // Example: segment lengths 30 and 70 give totalLen 100 and keyframe fractions 0, 0.3
            // and 1.0.
            for (int i = 1; i < frameLength; i++) {
                pathPoint = (PathPoint) pathKeyFrameVals[i];
                // Each segment is measured as a two-point path: moveTo the previous point, then
                // this point's segment type.
                nextLen = getPathLength(pathKeyFrameVals[i - 1], pathKeyFrameVals[i]);
                passedLen += nextLen;
                keyframes[i] = PathKeyframe.of(passedLen / totalLen, pathPoint);
            }
        }
        ExtPathAnimation pathAnimation = new ExtPathAnimation(iPathable, keyframes);
        pathAnimation.setEvaluator(typeEvaluator);
        return pathAnimation;
    }

    @Override
    public void applyValue(float fraction) {
        // Two keyframes skip the search: lastInterpolator eases the whole fraction, which goes
        // straight to the evaluator, as create gives them fractions 0 and 1.
        if (keyframeCount == 2) {
            TimeInterpolator interpolator = lastInterpolator != null ? lastInterpolator : null;
            float v = interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
            target.setPosition((PathPoint)
                    evaluator.evaluate(v, firstKeyframe.getValue(), lastKeyframe.getValue()));
        } else if (fraction <= 0f) {
            PathKeyframe nextKeyframe = keyframes.get(1);
            TimeInterpolator interpolator = nextKeyframe.getInterpolator();
            float f = interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
            float prevFraction = firstKeyframe.getFraction();
            float intervalFraction = (f - prevFraction) /
                    (nextKeyframe.getFraction() - prevFraction);
            target.setPosition((PathPoint)
                    evaluator.evaluate(intervalFraction, firstKeyframe.getValue(), nextKeyframe.getValue()));
        } else if (fraction >= 1f) {
            PathKeyframe prevKeyframe = keyframes.get(keyframeCount - 2);
            TimeInterpolator interpolator = lastKeyframe.getInterpolator();
            float f = interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
            float thisFraction = lastKeyframe.getFraction();
            float intervalFraction = (f - prevKeyframe.getFraction()) /
                    (thisFraction - prevKeyframe.getFraction());
            target.setPosition((PathPoint)
                    evaluator.evaluate(intervalFraction, prevKeyframe.getValue(), lastKeyframe.getValue()));
        } else {
            PathKeyframe prevKeyframe = firstKeyframe;
            PathKeyframe nextKeyframe = null;
            for (int i = 1; i < keyframeCount; ++i) {
                nextKeyframe = keyframes.get(i);
                if (fraction < nextKeyframe.getFraction()) {
                    TimeInterpolator interpolator = nextKeyframe.getInterpolator();
                    //注意，前一个的百分比和后一个的百分比之间就是当前插值出来的百分比距离
                    float intervalFraction = (fraction - prevKeyframe.getFraction()) /
                            (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                    // Unlike the edge cases, easing here comes after rescaling: keyframes 0, 0.3,
                    // 1.0 and fraction 0.5 give (0.5 - 0.3) / 0.7 ≈ 0.286, which the third
                    // keyframe's interpolator then eases.
                    float interpolatedFraction = intervalFraction;
                    if (interpolator != null) {
                        interpolatedFraction = interpolator.getInterpolation(intervalFraction);
                    }
                    target.setPosition((PathPoint)
                            evaluator.evaluate(interpolatedFraction, prevKeyframe.getValue(), nextKeyframe.getValue()));
                    // If no keyframe fraction exceeds the fraction, the loop ends without
                    // setPosition and the target keeps its last position.
                    return;
                }
                prevKeyframe = nextKeyframe;
            }
        }
    }

    public final void setEvaluator(TypeEvaluator value) {
        this.evaluator = value;
    }

    /**
     * Pairs a PathPoint with its place on the 0..1 timeline; fractions must rise through the array
     * for applyValue's search to work.
     */
    public static class PathKeyframe {

        public float fraction;

        public PathPoint value;

        public TimeInterpolator interpolator;

        public PathKeyframe(float fraction, PathPoint value) {
            this.fraction = fraction;
            this.value = value;
            // A null value leaves the interpolator null; otherwise it is copied from the point.
            if (this.value != null) {
                this.interpolator = value.h;
            }
        }

        public static PathKeyframe of(float fraction, PathPoint value) {
            return new PathKeyframe(fraction, value);
        }

        public float getFraction() {
            return fraction;
        }

        public TimeInterpolator getInterpolator() {
            return interpolator;
        }

        public PathPoint getValue() {
            return value;
        }
    }
}
