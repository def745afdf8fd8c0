/*
 * A FrameLayout that accepts touches only where the game has reported clickable rectangles.
 * setClickRectList stores the rectangles and empties the click layer. dispatchTouchEvent rejects
 * any gesture whose down event falls outside every rectangle, so that gesture can reach the views
 * beneath. The click layer is created in the constructor and added as a full-size child the first
 * time showClickLayer runs.
 */
package com.live.honey.module.sud.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.List;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;

public class InteractionGameContainer extends FrameLayout {

    /**
     * Compared directly with MotionEvent getX and getY, so the rectangles are in this view's
     * coordinates; null or empty means no gesture is accepted.
     */
    public List<SudMGPMGState.InteractionClickRect> clickRects;
    public FrameLayout clickLayer;

    public InteractionGameContainer(@NonNull Context context) {
        this(context, null);
    }

    public InteractionGameContainer(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractionGameContainer(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InteractionGameContainer(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createClickLayer();
    }

    /**
     * Clears the layer's children and adds the layer only when it has no parent, so repeated calls
     * never add it twice.
     */
    public void showClickLayer() {
        clickLayer.removeAllViews();
        if (clickLayer.getParent() == null) {
            addView(clickLayer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public final void clearClickLayer() {
        clickLayer.removeAllViews();
    }

    public final void createClickLayer() {
        clickLayer = new FrameLayout(getContext());
    }

    public final boolean hitTestClickRects(MotionEvent ev) {
        if (clickRects == null || clickRects.size() == 0) {
            return false;
        }

        float x = ev.getX();
        float y = ev.getY();
        for (SudMGPMGState.InteractionClickRect clickRect : clickRects) {
            // Edges are inclusive: a rect at x 10 with width 20 accepts x from 10 through 30.
            if (x >= clickRect.x && x <= (clickRect.x + clickRect.width) && y >= clickRect.y && y <= (clickRect.y + clickRect.height)) {
                return true;
            }
        }
        return false;
    }

    // Touches that start outside the clickable rects are not consumed
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is tested; later events of a rejected gesture are not sent to this
        // view at all.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !hitTestClickRects(ev)) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setClickRectList(List<SudMGPMGState.InteractionClickRect> clickRects) {
        this.clickRects = clickRects;
        clearClickLayer();
    }
}
