/*
 * Shows text either shrunk to a set number of lines or spread out, with a second label below it
 * that holds the toggle text. updateText and setCollapsibleText reset the stored state, hide the
 * label, lift the line limit and request layout with the changed flag set. The next onMeasure
 * clears the flag and, unless the state is 0 and the text fits the limit, posts toggleRunnable.
 * That runnable then applies the next state's line limit and label text. The view sets no click
 * handling of its own; callers attach listeners.
 */
package com.elmelin.hiui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelin.hiui.R;

public class CollapsibleTextView extends LinearLayout {
	public TextView descTextView;
	public TextView descOpTextView;

	public String shrinkUpText;
	public String spreadText;
	public int textColor, opTextColor;
	public float textSize, opTextSize;

	public InnerRunnable toggleRunnable;

	// 0: initial, 1: shrunk up, 2: spread
	public int state;
	/**
	 * Starts true so that the first measure after construction decides whether the label is
	 * needed; onMeasure clears it so later measures do not toggle again.
	 */
	public boolean changed = true;
	public int shrinkUpLineCount;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The defaults below (2 lines, black, 15sp) apply when an attribute is missing or attrs is
		// null; the label texts then stay null.
		if (attrs != null) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.CollapsibleTextView);
			shrinkUpText = a
					.getString(R.styleable.CollapsibleTextView_ctv_shrinkup);
			spreadText = a
					.getString(R.styleable.CollapsibleTextView_ctv_spreed);
			shrinkUpLineCount = a.getInt(
					R.styleable.CollapsibleTextView_ctv_shrinkup_line_count, 2);
			textColor = a.getColor(R.styleable.CollapsibleTextView_ctv_text_color,
					Color.BLACK);
			opTextColor = a.getColor(
					R.styleable.CollapsibleTextView_ctv_op_text_color,
					Color.BLACK);
			textSize = a.getDimensionPixelSize(
					R.styleable.CollapsibleTextView_ctv_text_size,
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
							15, metrics));
			opTextSize = a.getDimensionPixelSize(
					R.styleable.CollapsibleTextView_ctv_op_text_size,
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
							15, metrics));
			a.recycle();
		} else {
			shrinkUpLineCount = 2;
			textColor = opTextColor = Color.BLACK;
			textSize = opTextSize = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
		}

		state = 0;

		View view = View.inflate(context, R.layout.moment_collapsible_textview,
				this);
		view.setPadding(0, -1, 0, 0);
		descTextView = (TextView) view.findViewById(R.id.desc_tv);
		descOpTextView = (TextView) view.findViewById(R.id.desc_op_tv);

		descTextView.setTextColor(textColor);
		descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		descOpTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, opTextSize);
		descOpTextView.setTextColor(opTextColor);

		toggleRunnable = new InnerRunnable();
	}

	public class InnerRunnable implements Runnable {
		@Override
		public void run() {
			// Changing the line limit requests a new layout, so while a layout pass is running the
			// runnable re-posts itself and waits for the pass to end.
			if (isInLayout()) {
				CollapsibleTextView.this.post(this);
			} else {
				// State 1, or any value other than 0 and 2, becomes 2: 500 lines and the shrink-up
				// label. States 0 and 2 become 1: shrinkUpLineCount lines and the spread label.
				if (state != 0 && state != 2) {
					state = 2;
					descTextView.setMaxLines(500);
					descOpTextView.setText(shrinkUpText);
				} else {
					state = 1;
					descTextView.setMaxLines(shrinkUpLineCount);
					descOpTextView.setText(spreadText);
				}
				// Both branches keep the end ellipsis, so in the spread state only text beyond 500
				// lines is cut.
				descTextView.setEllipsize(TextUtils.TruncateAt.END);
				descOpTextView.setVisibility(VISIBLE);
			}
		}
	}

	public int getState() {
		return this.state;
	}

	/**
	 * Only records the state; the display follows after the next measure. The unlimited line count
	 * lets that measure see the text's full number of lines.
	 */
	public final void resetState(int state) {
		changed = true;
		descOpTextView.setVisibility(GONE);
		this.state = state;
		descTextView.setMaxLines(Integer.MAX_VALUE);
	}

	/**
	 * Set the TextView msg
	 */
	public final boolean setCollapsibleText(CharSequence charSequence,
			int state) {
		return updateText(charSequence, state, false);
	}

	/**
	 * Set the TextView msg
	 * 
	 * @param force
	 *            whether ignore checking msg
	 */
	public final boolean updateText(CharSequence charSequence,
			int state, boolean force) {
		// Same text returns false and leaves the state untouched, so binding equal text again
		// keeps the current shrunk or spread display; two nulls count as equal.
		if (force || !TextUtils.equals(charSequence, descTextView.getText())) {
			resetState(state);
			descTextView.setText(charSequence);
			requestLayout();
			return true;
		}
		return false;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (!changed) {
			return;
		}

		changed = false;

		// Example with a limit of 2: in state 0, text of 2 lines returns here and the label stays
		// hidden, while 5 lines posts the toggle and ends shrunk with the spread label. States 1
		// and 2 always post, whatever the line count.
		if (state == 0) {
			if (descTextView.getLineCount() <= shrinkUpLineCount) {
				return;
			}
		}

		// Posted rather than run here, so the line limit changes after this measure pass and not
		// in the middle of it.
		post(toggleRunnable);
	}

	/**
	 * Passing false drops a pending re-evaluation in the next measure; true forces one.
	 */
	public void setChanged(boolean isJustRefreshView) {
		changed = isJustRefreshView;
	}

	public void setDescClickListener(OnClickListener l) {
		descTextView.setOnClickListener(l);
	}

	public void setDescLongClickListener(OnLongClickListener l) {
		descTextView.setOnLongClickListener(l);
	}

	public void setDescOpClickListener(OnClickListener l) {
		descOpTextView.setOnClickListener(l);
	}

	public void setShrinkUpLineCount(int shrinkUpLineCount) {
		this.shrinkUpLineCount = shrinkUpLineCount;
		// In the initial state, sets the flag so the next measure compares the line count against
		// the new limit; a shrunk view takes the new limit directly.
		if (state == 1) {
			descTextView.setMaxLines(shrinkUpLineCount);
		} else if (state == 0) {
			changed = true;
		}
		requestLayout();
	}

	public final void setTextColor(int color) {
		descTextView.setTextColor(color);
	}
}
