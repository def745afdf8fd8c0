/*
 * A tag chip inflated from a layout that holds a title, an icon and a delete icon. Each
 * constructor inflates the layout and looks up the three children first, so subclasses can style
 * titleView as soon as super returns. The setters write to the child views directly and keep the
 * title and deletable flag in fields.
 */
package com.live.honey.module.hot.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.util.glide.ImgLoadUtil;

public class TagView extends FrameLayout implements ITagView {
    public TagView(Context context) {
        super(context);
        initView(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TextView titleView;
    public ImageView iconView;
    public ImageView deleteIconView;

    /**
     * Only updated by setDeletable; until then, the delete icon keeps whatever visibility the
     * layout gives it.
     */
    public boolean deletable = false;
    public String title;

    public final void initView(Context context) {
        inflate(context, R.layout.layout_tag_view, this);
        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.icon);
        deleteIconView = findViewById(R.id.icon_delete);
    }

    public void setIcon(String url) {
        // A null or empty URL falls back to the built-in blue tag drawable; otherwise, the image
        // is loaded from the URL.
        if (TextUtils.isEmpty(url)) {
            iconView.setImageResource(R.drawable.ic_blue_tag);
        }else {
            ImgLoadUtil.loadIntoView(getContext(), iconView, url);
        }
    }

    public void setIcon(int drawableRes) {
        // 0 is never a valid resource id, so it falls back to the same blue tag default.
        if (drawableRes == 0) {
            iconView.setImageResource(R.drawable.ic_blue_tag);
        }else {
            iconView.setImageResource(drawableRes);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public String getTitle() {
        return title;
    }

    public void setDeletable(boolean isDeletable) {
        deletable = isDeletable;
        // GONE rather than INVISIBLE, so the hidden delete icon takes up no space.
        deleteIconView.setVisibility(isDeletable ? View.VISIBLE : View.GONE);
    }
}
