/*
 * Custom frame view for a favourites entry that inflates its layout into itself and shows a title,
 * a red dot, a living-room count, and a logo animation. setData is the entry point and drives the
 * setters from a FavoriteStatus. A null status is treated like zero living rooms with no dot. The
 * animation runs only while the count is above zero and is stopped when the view leaves the
 * window.
 */
package com.live.honey.module.hot.live.collect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortaria.svgaplayer.view.SVGAImageView;
import com.live.honey.R;
import com.live.honey.bean.FavoriteStatus;

import com.live.honey.util.UIUtil;

public class FavoriteRoomFloatView extends FrameLayout {

    public TextView titleView;
    public SVGAImageView logoView;
    public View redDotView;
    public View logoBackground;
    public TextView peopleCountView;

    public FavoriteRoomFloatView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FavoriteRoomFloatView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FavoriteRoomFloatView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the child view fields are set before any setter can run.
     * The count text starts at zero.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.favorite_room_float_view, this);
        titleView = findViewById(R.id.title_view);
        logoView = findViewById(R.id.logo_view);
        redDotView = findViewById(R.id.view_red_dot);
        logoBackground = findViewById(R.id.logoBackground);
        peopleCountView = findViewById(R.id.tvDate3);
        setPeopleCount(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here prevents the looping animation from continuing after the view is detached.
        if(logoView != null){
            logoView.stopAnimCompletely();
        }
    }

    /**
     * Both branches set the same favourite title string; only the dot, the count and the logo
     * state depend on the entity.
     */
    public void setData(FavoriteStatus entity) {
        if (entity == null) {
            setRedDotVisible(false);
            setPeopleCount(0);
            setRoomTitle(UIUtil.getString(R.string.favorite));
            setRoomLogoStatic(false);
        } else {
            setRedDotVisible(entity.isRedDotVisible());
            setPeopleCount(entity.getLivingCount());
            setRoomTitle(UIUtil.getString(R.string.favorite));
            // For example, a living count of 3 starts the logo animation with the highlighted
            // background, while 0 or a negative count hides it.
            setRoomLogoStatic(entity.getLivingCount()>0);
        }
    }

    public void setPeopleCount(int count) {
        // The count is formatted into the living_count_trip string resource as its argument.
        peopleCountView.setText(getContext().getString(R.string.living_count_trip, count));
    }

    public void setRedDotVisible(boolean flag) {
        redDotView.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * True shows and starts the animation and sets one background. False swaps the background,
     * hides the view and stops the animation completely, so repeated calls just reapply the same
     * state.
     */
    public void setRoomLogoStatic(boolean flag) {
        if (flag) {
            logoView.setVisibility(VISIBLE);
            logoView.startSVGAAnim("room_live_online.svga", 0);
            logoBackground.setBackgroundResource(R.drawable.shape_radius4_bg3);
        } else {
            logoBackground.setBackgroundResource(R.drawable.vip_round_ff_00_4);
            logoView.setVisibility(GONE);
            logoView.stopAnimCompletely();
        }
    }

    public void setRoomTitle(String title) {
       titleView.setText(title);
    }
}
