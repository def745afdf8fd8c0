/*
 * Turns ItemContainer into a settings-style row with a start icon, name, content text or image
 * label, badge, right icon and arrow. The row is built from one layout whose child views init
 * binds by id. The XML constructors run the superclass pass first, which inflates the layout and
 * adds the lines. This class's readAttributes then reads its own attributes, binds the views and
 * pushes every value into them. The click action opens a target with GotoHelper, can send a
 * ProfileReport event, and then notifies a registered callback with the item key.
 */
package com.live.honey.view.itemcontainer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.bean.PersonalItemExt;
import com.live.honey.bean.PersonalItemLabel;
import com.live.honey.module.me.ProfileReport;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.NoRepeatOnClickListener;
import com.live.honey.view.RedDotView;
import com.welvavik.core.innergoto.GotoHelper;

/**
 * 单行item组合
 */

public class SingleItemContainer extends ItemContainer {
    /**
     * Called after navigation with this row's itemKey and the target it opened.
     */
    public abstract static interface OnActionExecuteCallback {
        void execute(String itemKey, String target);
    }

    public String itemName;
    public int nameColor = Color.WHITE;
    public float titleSize;
    public int titleMargin = 0;

    public int startIconRes;
    public int iconRes;
    public boolean noArrow;
    public String contentText;
    public int iconSize;
    public int paddingStart;
    public int paddingEnd;
    public int lineStartMargin = 0;
    public int lineEndMargin = 0;
    public RedDotView badgeView;
    /**
     * Field initializers run after the superclass constructor, so anything the superclass pass
     * does sees zero or null here. readAttributes then overwrites these values.
     */
    public int badgeSize = UIUtil.dpToPx(8);
    public int labelHeight = UIUtil.dpToPx(16);
    public int fontColor = Color.BLACK;

    public View containerView;
    public TextView contentView;
    public View rightArrow;
    public TextView nameView;
    public ImageView iconView;
    public ImageView rightIcon;
    public LinearLayout contentLayout;
    public ImageView labelImage;

    public String clickTarget;
    public String itemKey;

    public OnActionExecuteCallback actionCallback;

    /**
     * Only binds views and applies noArrow and badgeSize. Name, content, icon and padding stay as
     * the layout XML defines them.
     */
    public SingleItemContainer(Context context) {
        super(context);
        init();
    }

    public SingleItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // By now the superclass constructor has inflated the layout and added the lines. This
        // second pass applies this class's attributes.
        readAttributes(context, attrs);
    }

    public SingleItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The getters below take indices that are positions in the R.styleable.SingleItemContainer
        // array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleItemContainer, 0, 0);
        try {
            itemName = a.getString(11);
            contentText = a.getString(4);
            nameColor = a.getColor(13, Color.WHITE);
            titleSize = a.getDimension(14, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                    context.getResources().getDisplayMetrics()));

            titleMargin = a.getDimensionPixelSize(12, UIUtil.dpToPx(10));
            startIconRes = a.getResourceId(1, 0);
            iconRes = a.getResourceId(10, 0);
            noArrow = a.getBoolean(8, false);
            iconSize = a.getDimensionPixelSize(3, UIUtil.dpToPx(36));
            paddingStart = a.getDimensionPixelSize(5, 0);
            paddingEnd = a.getDimensionPixelSize(9, 0);
            lineStartMargin = a.getDimensionPixelSize(7, 0);
            lineEndMargin = a.getDimensionPixelSize(6, 0);
            fontColor = a.getColor(2, Color.WHITE);
            badgeSize = a.getDimensionPixelSize(0, UIUtil.dpToPx(8));

            // init must run first, because every setter after it dereferences the views it binds.
            init();
            applyPadding();
            setItemName(itemName);
            setItemContent(contentText);
            setIcon(iconRes);
            // This runs again because the superclass pass ran while lineStartMargin was still 0.
            // getLineStartMargins now returns the value just read.
            updateLines();
            setTitleMargin(titleMargin);
            nameView.setTextColor(nameColor);
            // Pixel units are used because getDimension returns pixels. The 16sp default was
            // converted the same way.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        } finally {
            // The finally block recycles the array even if a setter throws.
            a.recycle();
        }
    }

    public final void init() {
        // These lookups only work after the superclass has inflated layout_single_item_container
        // into this view.
        containerView = findViewById(R.id.single_item_container);
        contentView = (TextView) findViewById(R.id.tv_single_item_content);
        nameView = (TextView) findViewById(R.id.tv_single_item_name);
        labelImage = (ImageView) findViewById(R.id.tv_single_item_label_img);
        contentLayout = (LinearLayout)findViewById(R.id.tv_single_item_content_view);
        rightArrow = findViewById(R.id.iv_single_item_right_arrow);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        rightIcon = (ImageView) findViewById(R.id.right_icon_iv);
        badgeView = (RedDotView) findViewById(R.id.single_item_badge);
        // These use the current fields. In the context-only constructor they are false and 8dp.
        setNoArrow(noArrow);
        setBadgeSize(badgeSize);
    }

    public String getContentText() {
        // This reads the view rather than contentText, so it reflects later setItemContent or
        // label calls.
        return contentView.getText().toString();
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_single_item_container;
    }

    @Override
    public int getLineAnchor() {
        // The bottom divider starts aligned with the name text, past the icon.
        return R.id.tv_single_item_name;
    }

    @Override
    public int getLineStartMargins() {
        return lineStartMargin;
    }

    public LinearLayout getSingleItemContentView()
    {
        return contentLayout;
    }

    public void setClickAction(final String target, final String reportAction, final String reportValue) {
        clickTarget = target;
        // An empty target installs nothing, so any listener set earlier stays active.
        if (!TextUtils.isEmpty(target)) {
            setOnClickListener(new NoRepeatOnClickListener() {
                @Override
                public void OnClick(View v) {
                    if (!TextUtils.isEmpty(reportAction)) {
                        ProfileReport.INSTANCE.send(reportAction, reportValue);
                    }
                    GotoHelper.openGoto(getContext(), target);
                    // The callback is looked up at click time, so one registered after
                    // setClickAction is still used.
                    if (null != callbackOf(SingleItemContainer.this)) {
                        callbackOf(SingleItemContainer.this).execute(keyOf(SingleItemContainer.this), target);
                    }
                }
            });
        }
    }

    /**
     * The values are only stored. They take effect on the next updateLines, for example through
     * setLocation.
     */
    public void setLineMargins(int start, int end) {
        lineStartMargin = start;
        lineEndMargin = end;
    }

    public void setContentPadding(int start, int end) {
        paddingStart = start;
        paddingEnd = end;
        applyPadding();
    }

    public final void applyPadding() {
        containerView.setPaddingRelative(paddingStart, 0, paddingEnd, 0);
    }

    public void setBadgeShown(boolean showBadge) {
        badgeView.showDot(showBadge ? 1 : 0);
    }

    public void setBadgeCount(int count) {
        badgeView.setBadgeCount(count);
    }

    public void setBadgeSize(int size) {
        // A size of 0 keeps the layout's own badge size.
        if (0 != size) {
            ViewGroup.LayoutParams layoutParams = badgeView.getLayoutParams();
            layoutParams.width = layoutParams.height = size;
            badgeView.setLayoutParams(layoutParams);
        }
    }

    public void setIcon(int iconRes) {
        if (0 != iconRes) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes);
            // This uses the iconSize field, so a size passed to setIconSize alone is reset to the
            // field on the next setIcon.
            setIconSize(iconSize);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    public void setIconSize(int iconSize) {
        if (0 != iconSize) {
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.height = iconSize;
            layoutParams.width = iconSize;
            iconView.setLayoutParams(layoutParams);
        }
    }

    public void setItemContent(String text) {
        if (TextUtils.isEmpty(text)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(text);
        }
    }

    public void setItemContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setItemExt(PersonalItemExt ext) {
        // A null ext hides both the image label and the content text.
        if (ext == null) {
            labelImage.setVisibility(GONE);
            contentView.setVisibility(GONE);
        } else {
            setItemLabel(ext.getItemLabel());
        }
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemLabel(PersonalItemLabel label) {
        if (null == label) {
            labelImage.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        } else {
            // Types other than 0, 1 and 2 leave both views as they were.
            switch (label.getType()) {
                case 0:
                    labelImage.setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                    break;
                case 1:
                    labelImage.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);

                    //根据原始大小，调整最终显示的宽度
                    int labeHeight = labelHeight;
                    // Example: w=60 and h=20 give 3.0, so the width is three times labelHeight. If
                    // h is 0, the float division gives infinity or NaN, and the int cast turns
                    // that into Integer.MAX_VALUE or 0.
                    float multiOffset = (float) label.getW() / label.getH();
                    int labelWidth = (int)(labeHeight * multiOffset);

                    ViewGroup.LayoutParams layoutParams = labelImage.getLayoutParams();
                    layoutParams.width = labelWidth;
                    // The params are changed in place without setLayoutParams. FIT_XY then
                    // stretches the loaded image to this box.
                    layoutParams.height = labelHeight;

                    labelImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    ImgLoadUtil.loadIntoView(this.getContext(), labelImage, label.getUrl());

                    break;
                case 2:
                    labelImage.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    // The rounded background and horizontal padding apply only when a background
                    // colour is given. Otherwise the padding is cleared to 0.
                    if (!TextUtils.isEmpty(label.getBgColor())) {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(Color.parseColor(label.getBgColor()));
                        drawable.setCornerRadius(UIUtil.dpToPx(2));
                        contentView.setBackground(drawable);
                        contentView.setPadding(UIUtil.dpToPx(5), UIUtil.dpToPx(0), UIUtil.dpToPx(5), UIUtil.dpToPx(0));
                    } else {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    contentView.setTextColor(Color.parseColor(label.getFontColor()));
                    contentView.setText(label.getTitle());
                    if (label.getTitleSize() > 0) {
                        // The single-argument setTextSize treats the value as sp. A size of 0 or
                        // less keeps the current size.
                        contentView.setTextSize(label.getTitleSize());
                    }
                    break;
            }
        }
    }

    public void setItemName(String itemName) {
        if (TextUtils.isEmpty(itemName)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(itemName);
        }
    }

    public void setNoArrow(boolean noArrow) {
        this.noArrow = noArrow;
        rightArrow.setVisibility(noArrow ? View.GONE : View.VISIBLE);
    }

    public void setOnActionExecuteCallback(OnActionExecuteCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setRightDrawable(String url) {
        // An empty url hides the right icon instead of loading it.
        if (!TextUtils.isEmpty(url)) {
            ImgLoadUtil.loadIntoView(getContext(), rightIcon, url);
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
    }

    public void setStartDrawable(String url) {
        // Visibility is not changed here, so an icon hidden by setIcon(0) stays hidden.
        ImgLoadUtil.loadIntoView(getContext(), iconView, url);
    }

    public void setTitleMargin(int margin) {
        // The cast relies on nameView being a direct child of a RelativeLayout.
        LayoutParams layoutParams = (LayoutParams) nameView.getLayoutParams();
        layoutParams.setMarginStart(margin);
        nameView.setLayoutParams(layoutParams);
    }

    /**
     * The click listener reads the callback through this helper, so it always gets the container's
     * current field.
     */
    public static OnActionExecuteCallback callbackOf(SingleItemContainer container) {
        return container.actionCallback;
    }

    public static String keyOf(SingleItemContainer container) {
        return container.itemKey;
    }
}
