/*
 * Turns an adapter of text items into a scrolling wheel: scrollOffset alone decides what is drawn,
 * touch moves it directly, and a Scroller animates flings and settling so that computeScroll ends
 * each motion on a multiple of itemHeight and commits that index through select. select is the
 * only place selectedPosition changes and the listener fires, and it fires only when the value
 * differs and the wheel is not empty. setAdapter, refresh and setSelectedItemPosition stop any
 * motion and jump the offset straight to the selected item.
 */
package com.live.honey.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

/**
 * A vertical wheel that shows visibleCount rows of its adapter's items with the selected one in
 * the middle. It scrolls and flings by touch, always comes to rest on an item, and tells the
 * listener whenever the selected position changes, whether by touch or by code.
 */
public class PickerView extends View {

    public interface PickerItem {
        String getText();
    }

    public interface OnSelectedItemChangedListener {
        void onSelectedItemChanged(PickerView pickerView, int previousPosition, int selectedItemPosition);
    }

    /**
     * Items of a wheel. Subclasses give the count through getCount or getItemCount and call
     * notifyDataSetChanged (or notifyDataChanged) when the items change.
     */
    public abstract static class Adapter<T extends PickerItem> {
        /**
         * Weak, so an adapter kept elsewhere does not hold the view; notifyDataSetChanged does
         * nothing until setAdapter sets it, or once the view has been collected.
         */
        private WeakReference<PickerView> pickerViewRef;

        /**
         * Subclasses override either getCount or getItemCount; with neither the wheel is empty.
         */
        public int getCount() {
            return getItemCount();
        }

        public int getItemCount() {
            return 0;
        }

        public abstract T getItem(int index);

        public void notifyDataSetChanged() {
            PickerView pickerView = pickerViewRef != null ? pickerViewRef.get() : null;
            if (pickerView != null) {
                pickerView.refresh();
            }
        }

        public void notifyDataChanged() {
            notifyDataSetChanged();
        }
    }

    /**
     * Rows that the measured height fits; the selected row is the middle of these five.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#161822");
    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final int DIVIDER_COLOR = Color.parseColor("#E5E5E5");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Row height, 44dp in pixels; every conversion between offset and index multiplies or divides
     * by it.
     */
    private final int itemHeight;

    private Adapter<? extends PickerItem> adapter;
    private OnSelectedItemChangedListener listener;
    private VelocityTracker velocityTracker;
    private int selectedPosition;
    /**
     * Distance in pixels that the wheel has scrolled from item 0; item i is centred at
     * i * itemHeight.
     */
    private float scrollOffset;
    /**
     * lastY is the previous event's y for step-by-step scrolling; downY is where the touch began,
     * for the slop test.
     */
    private float lastY;
    private float downY;
    private boolean dragging;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setAdapter(Adapter<? extends PickerItem> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Links the adapter back to this wheel, so its notify calls refresh it.
            adapter.pickerViewRef = new WeakReference<>(this);
        }
        // Stops a running fling so it cannot overwrite the offset that refresh sets.
        scroller.forceFinished(true);
        refresh();
    }

    public Adapter<? extends PickerItem> getAdapter() {
        return adapter;
    }

    public void setOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * The selected item as cls, or null when the wheel is empty.
     */
    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        if (getCount() == 0) {
            return null;
        }
        // cls.cast throws ClassCastException when the item is not a cls.
        return cls.cast(adapter.getItem(selectedPosition));
    }

    /**
     * The most items a wheel can hold: the scroll offset of the last one must fit in an int.
     */
    public int getMaxCount() {
        // E.g. with itemHeight 132 pixels (44dp at density 3) this is 2147483647 / 132 = 16268815
        // items.
        return Integer.MAX_VALUE / itemHeight;
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        // select fires the listener before the offset moves, and only when the clamped position
        // differs from the current one.
        select(clamp(position));
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
    }

    /**
     * Re-reads the adapter, for example after its count changed, keeping the selected position
     * when it still exists and otherwise moving to the last item.
     */
    public void refresh() {
        scroller.forceFinished(true);
        // Clamping covers a shrunk adapter: selected 7 with 5 items gives 4; an empty adapter
        // gives 0, and select stays silent because the count is 0.
        select(clamp(selectedPosition));
        scrollOffset = selectedPosition * itemHeight;
        // A layout pass is needed because the measured width depends on the items' text.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int clamp(int position) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // E.g. with count 5, -3 gives 0 and 9 gives 4.
        return Math.max(0, Math.min(position, count - 1));
    }

    private void select(int position) {
        if (position != selectedPosition) {
            int previous = selectedPosition;
            selectedPosition = position;
            // An empty wheel changes the index silently, so listeners only hear positions of real
            // items.
            if (listener != null && getCount() > 0) {
                listener.onSelectedItemChanged(this, previous, position);
            }
        }
    }

    private float maxOffset() {
        // Offset of the last item; 0 when the wheel is empty or holds one item, which leaves drags
        // nowhere to go.
        return Math.max(0, getCount() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        float textWidth = 0;
        // Only the first rows are measured: an adapter may have up to getMaxCount items.
        for (int i = 0; i < count && i < 100; i++) {
            PickerItem item = adapter.getItem(i);
            if (item != null && item.getText() != null) {
                textWidth = Math.max(textWidth, textPaint.measureText(item.getText()));
            }
        }
        // itemHeight is added as extra horizontal room beside the widest text.
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        // Shows exactly VISIBLE_COUNT rows, e.g. 5 × 44dp = 220dp plus padding.
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // The two dividers bound the middle row and are drawn even when the wheel is empty.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY + itemHeight / 2f, dividerPaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text's vertical middle lands on the row's y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // Row nearest the centre; half is one more than the visible half of 2, so a partly
        // scrolled-in row at each edge is drawn too.
        int centerIndex = Math.round(scrollOffset / itemHeight);
        int half = VISIBLE_COUNT / 2 + 1;
        // E.g. centerIndex 10 with 12 items draws rows 7 to 11.
        for (int i = Math.max(0, centerIndex - half); i <= Math.min(count - 1, centerIndex + half); i++) {
            PickerItem item = adapter.getItem(i);
            if (item == null || item.getText() == null) {
                continue;
            }
            // Row i lies i * itemHeight below item 0, so subtracting the offset brings row
            // centerIndex to about centerY.
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Only the row within half a row of the centre gets the selected colour, so the
            // highlight follows the scroll before select runs.
            textPaint.setColor(distance < 0.5f ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            // Alpha is set after the colour because setColor replaces it; it falls with distance,
            // e.g. distance 2 with half 3 gives 255 × (1 - 2/4) = 127, and never below 20%, which
            // is 51.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (half + 1))));
            canvas.drawText(item.getText(), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on an empty or disabled wheel lets the touch go to other views.
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a fling where it is; the offset may rest between rows until the
                // touch ends.
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves within touchSlop of the down point still count as a possible tap.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger up raises the offset; clamping to 0 and maxOffset keeps it
                    // from running past either end.
                    scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset + lastY - event.getY()));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the platform maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Velocity is negated because a downward swipe, with positive y velocity,
                        // lowers the offset.
                        scroller.fling(0, (int) scrollOffset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                        // The fling ends exactly on an item.
                        scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                        invalidate();
                    } else {
                        // A slow release snaps to the nearest row.
                        settle();
                    }
                } else {
                    // A tap on a row above or below the middle moves that row to the middle.
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    // E.g. a tap 90 pixels below the centre with itemHeight 44 gives round(2.05) =
                    // 2 rows down.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    scrollTo(clamp(Math.round(scrollOffset / itemHeight) + rows));
                    // Reports the tap as a click, so click listeners and accessibility services
                    // hear of it.
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to a row, so the wheel does not rest between
                // items.
                settle();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void settle() {
        // E.g. offset 100 with itemHeight 44 rounds 2.27 to row 2, target 88.
        scrollTo(clamp(Math.round(scrollOffset / itemHeight)));
    }

    private void scrollTo(int position) {
        int target = position * itemHeight;
        // Already on target: commit at once, since no scroll would start and computeScroll would
        // never call select.
        if ((int) scrollOffset == target) {
            scrollOffset = target;
            select(position);
            invalidate();
        } else {
            // The Scroller animates from the current offset; computeScroll copies its value each
            // frame.
            scroller.startScroll(0, (int) scrollOffset, 0, target - (int) scrollOffset);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            // The selection is committed only when the motion ends, so a fling reports one change
            // and not one for each row it passes.
            if (scroller.isFinished()) {
                select(clamp(Math.round(scrollOffset / itemHeight)));
            }
            invalidate();
        }
    }
}
