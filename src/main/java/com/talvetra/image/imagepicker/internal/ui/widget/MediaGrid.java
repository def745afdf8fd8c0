/*
 * Combines a center-cropped thumbnail with a CheckView in its top end corner, and forwards taps on
 * either child to one OnMediaGridClickListener, along with the bound Item and the holder from
 * PreBindInfo. Callers must call preBindMedia before bindMedia and before any tap, because both
 * read preBindInfo. bindMedia then sets the check mode and starts loading the thumbnail through
 * the image engine in SelectionSpec.
 */
package com.talvetra.image.imagepicker.internal.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvetra.image.imagepicker.internal.entity.Item;
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec;

/**
 * A square grid cell: the picture's thumbnail with a CheckView in the top end corner.
 */
public class MediaGrid extends FrameLayout implements View.OnClickListener {

    private final ImageView thumbnail;
    private final CheckView checkView;

    private Item media;
    /**
     * Set once per holder by preBindMedia; bindMedia and onClick read it without a null check.
     */
    private PreBindInfo preBindInfo;
    private OnMediaGridClickListener listener;

    public MediaGrid(Context context) {
        this(context, null);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        checkView = new CheckView(context);
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        thumbnail.setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height makes every cell square, as wide as its grid
        // column.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Each child has its own branch, so a tap on the check mark never also counts as a
        // thumbnail tap.
        if (v == thumbnail) {
            listener.onThumbnailClick(thumbnail, media, preBindInfo.viewHolder);
        } else if (v == checkView) {
            listener.onCheckClick(checkView, media, preBindInfo.viewHolder);
        }
    }

    public void preBindMedia(PreBindInfo info) {
        preBindInfo = info;
    }

    public void bindMedia(Item item) {
        media = item;
        // The check state may be set only after this line, because CheckView's setters throw when
        // the mode does not match.
        checkView.setCountable(preBindInfo.checkViewCountable);
        SelectionSpec.getInstance().imageEngine.loadThumbnail(getContext(), preBindInfo.resize,
                preBindInfo.placeholder, thumbnail, media.getContentUri());
    }

    public void setCheckEnabled(boolean enabled) {
        checkView.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        checkView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    public interface OnMediaGridClickListener {

        void onThumbnailClick(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder);

        void onCheckClick(CheckView checkView, Item item, RecyclerView.ViewHolder holder);
    }

    /**
     * Settings fixed per holder: thumbnail size, placeholder drawable, check mode, and the holder
     * that is passed back with each click.
     */
    public static class PreBindInfo {
        final int resize;
        final Drawable placeholder;
        final boolean checkViewCountable;
        final RecyclerView.ViewHolder viewHolder;

        public PreBindInfo(int resize, Drawable placeholder, boolean checkViewCountable,
                           RecyclerView.ViewHolder viewHolder) {
            this.resize = resize;
            this.placeholder = placeholder;
            this.checkViewCountable = checkViewCountable;
            this.viewHolder = viewHolder;
        }
    }
}
