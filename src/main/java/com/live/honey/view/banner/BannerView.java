/*
 * A single banner page. It inflates its layout into this frame, keeps the cover image view, and
 * records the cover and banner id that the adapter assigns. setCover stores the cover and passes
 * it, with the image view, to ActivityImageLoader.banner.
 */
package com.live.honey.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.util.glide.ActivityImageLoader;

public class BannerView extends FrameLayout {

    public String cover;
    public ImageView coverView;
    public String bannerId;

    public BannerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_banner_page, this);
        coverView = findViewById(R.id.iv_cover);
    }

    public String getCover() {
        return cover;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCover(String cover) {
        this.cover = cover;
        // A null or empty cover is still stored but starts no load, so the view keeps whatever
        // image it already shows.
        if (TextUtils.isEmpty(cover)) return;
        ActivityImageLoader.banner(getContext(), coverView, cover);
    }
}
