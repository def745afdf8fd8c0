/*
 * Builds a RelativeLayout row that can inflate a layout from subclasses and always adds a thin top
 * and bottom divider view on top of it. An integer location, read from XML or set in code, decides
 * in updateLines which dividers are hidden, shown or given a start margin. The XML constructors
 * read attributes, then call init to inflate and add the lines, then call updateLines. Subclasses
 * change the layout, the view the bottom line aligns to, and the margin through getLayoutId,
 * getLineAnchor and getLineStartMargins.
 */
package com.live.honey.view.itemcontainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.live.honey.R;
import com.live.honey.util.UIUtil;

/**
 * 基类View
 * 加了顶部和底部个分隔线，通过location来进行控制
 */
public class ItemContainer extends RelativeLayout {

    /**
     * The order fixes the indices read in readAttributes: 0 is location, 1 is margin direction, 2
     * is hasLine.
     */
    public static final int[] styleAttrs = {
            R.attr.ItemLocationType,
            R.attr.lineMarginDirection,
            R.attr.hasLine
    };

    /**
     * The default -1 matches neither directionTop (0) nor directionBottom (1), so location 0 takes
     * the branch that shows both lines.
     */
    public int lineMarginDirection = -1;

    public boolean hasLine = true;

    public int directionTop = 0;
    public int directionBottom = 1;
    /**
     * -1 hides both lines, 0 to 3 pick a case in updateLines, and any other value leaves the lines
     * as they are.
     */
    public int location = -1;
    public int lastLocation = -1;

    public View topLine;
    public View bottomLine;
    public int lineHeight = UIUtil.dpToPxFloat(0.5f);
    public int minHeight = UIUtil.dpToPxFloat(48f);

    public ItemContainer(Context context) {
        super(context);
        init();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs);

        location = a.getInteger(0, -1);
        lineMarginDirection = a.getInteger(1, -1);
        hasLine = a.getBoolean(2, true);
        a.recycle();
        // init must come before updateLines, because updateLines dereferences topLine and
        // bottomLine, which addLines creates.
        init();
        updateLines();
    }

    private void init() {
        // This runs inside the constructor, so a subclass override is already in effect. Its
        // content is inflated before addLines, so the dividers are added last and draw over it.
        if (getLayoutId() != 0) {
            View.inflate(getContext(), getLayoutId(), this);
        }
        addLines();
        setMinimumHeight(minHeight);
    }

    private RelativeLayout.LayoutParams getBottomLineLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // With an anchor, for example the subclass name view, the bottom line starts at that
        // view's start edge instead of the parent's edge.
        if (getLineAnchor() != 0) {
            params.addRule(RelativeLayout.ALIGN_START, getLineAnchor());
        }
        return params;
    }

    private RelativeLayout.LayoutParams getTopLineLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
        params.addRule(ALIGN_PARENT_TOP);
        return params;
    }

    /**
     *  添加顶部和底部分隔线，放在布局最后
     */
    public final void addLines() {
        topLine = new View(getContext());
        topLine.setBackgroundColor(getResources().getColor(R.color.divider_color_light));
        topLine.setTag("top_line");
        addView(topLine, getTopLineLayoutParams());

        bottomLine = new View(getContext());
        bottomLine.setBackgroundColor(getResources().getColor(R.color.divider_color_light));
        bottomLine.setTag("bottom_line");
        addView(bottomLine, getBottomLineLayoutParams());
    }

    /**
     * 初始化Margin
     */
    public final ViewGroup.LayoutParams applyLineMargin(View view, boolean isTop) {
        // The cast holds for both lines because addLines gives them RelativeLayout params. The
        // same object is changed in place and returned.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(getLineStartMargins());
        return layoutParams;
    }

    /**
     * 分隔线的位置
     */
    public void updateLines() {
        // The context-only constructor never reaches this, so its lines stay visible until
        // setLocation is called.
        if (location == -1) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            return;
        }
        switch (location) {
            // Example: with lineMarginDirection 0, only the top line gets the margin, and the
            // visibility of both lines is left unchanged.
            case 0:
                if (lineMarginDirection == directionTop) {
                    topLine.setLayoutParams(applyLineMargin(topLine, true));
                } else if (lineMarginDirection == directionBottom) {
                    bottomLine.setLayoutParams(applyLineMargin(bottomLine, true));
                } else {
                    topLine.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                    bottomLine.setLayoutParams(applyLineMargin(bottomLine, false));
                    topLine.setLayoutParams(applyLineMargin(topLine, false));
                }
                break;
            case 1:
                // Visibility is not touched here. Only the bottom line's start margin changes.
                bottomLine.setLayoutParams(applyLineMargin(bottomLine, true));
                break;
            case 2:
                // Cases 2 and 3 both hide the top line and keep the bottom one.
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
                bottomLine.setLayoutParams(applyLineMargin(bottomLine, true));
                break;
            case 3:
                topLine.setVisibility(View.GONE);
                bottomLine.setVisibility(View.VISIBLE);
                bottomLine.setLayoutParams(applyLineMargin(bottomLine, false));
                break;
            default:
                break;
        }
    }

    /**
     * The default is 10dp. A subclass returns its own value.
     */
    public int getLineStartMargins() {
        return UIUtil.dpToPxFloat(10f);
    }

    public int getLineAnchor() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        // Each assignment reapplies the line rules at once.
        this.location = location;
        updateLines();
    }

    public ItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This reads location, direction and hasLine before the lines exist, then builds them.
        readAttributes(context, attrs);
    }

    public ItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }
}
