/*
 * Shows a row of cover thumbnails from item_personal_cover, marking the selected one with a select
 * view. When an imageWidth is given, each bind forces the image to an imageWidth square inside a
 * frame 3dp wider. setSelectedPosition moves the select flag from the old item to the new one and
 * posts a "REFRESH_FRAME" payload for each changed position. The payload overload of convert then
 * updates only the marker instead of reloading the thumbnail. Selection lives both in
 * selectedPosition and in each Background's select flag, and setSelectedPosition keeps the two in
 * step.
 */
package com.live.honey.module.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.live.honey.R;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.UserImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class CoverAdapter extends BaseQuickAdapter<PersonalInfo.Background, BaseViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Context alive; once it is cleared, get() hands
     * null to the loader.
     */
    public WeakReference<Context> contextRef;
    public int imageWidth;
    /**
     * On a screen where 3dp is 9px, an imageWidth of 60 gives a 69px frame.
     */
    public int frameWidth;

    /**
     * Starts at 0, so the first call with another position clears item 0's flag.
     */
    public int selectedPosition;


    /**
     * Leaves imageWidth at 0, so convert keeps the sizes declared in the layout.
     */
    public CoverAdapter(Context context) {
        super(R.layout.item_personal_cover);
        contextRef = new WeakReference<>(context);
    }

    public CoverAdapter(Context context, int imageWidth) {
        super(R.layout.item_personal_cover);
        contextRef = new WeakReference<>(context);
        this.imageWidth = imageWidth;
        this.frameWidth = imageWidth + UIUtil.dpToPx(3);
    }

    @Override
    public void convert(BaseViewHolder holder, PersonalInfo.Background background) {
        ImageView avatarIv = holder.getView(R.id.cover_view);
        if (imageWidth > 0) {
            FrameLayout fl = holder.getView(R.id.fl_avatar);
            ViewGroup.LayoutParams layoutParams = fl.getLayoutParams();
            layoutParams.width = frameWidth;
            layoutParams.height = frameWidth;
            fl.setLayoutParams(layoutParams);


            ViewGroup.LayoutParams avatarLayoutParams = avatarIv.getLayoutParams();
            avatarLayoutParams.width = imageWidth;
            avatarLayoutParams.height = imageWidth;
            avatarIv.setLayoutParams(avatarLayoutParams);
        }

        if (contextRef != null) {
            UserImageLoader.albumCoverThumbnail(contextRef.get(), avatarIv, background.getUrl(), UIUtil.dpToPx(4));
        }
        updateSelectState(holder, background);
    }

    public final void updateSelectState(BaseViewHolder holder, PersonalInfo.Background background) {
        // A null item leaves the marker as it was.
        if (null == background) {
            return;
        }
        if (background.isSelect()) {
            holder.getView(R.id.select_view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.select_view).setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int position) {
        // With item 2 selected, passing 5 clears item 2, sets item 5 and refreshes both; passing 5
        // again only re-sets item 5 and refreshes it once.
        if (position != selectedPosition) {
            PersonalInfo.Background selectedBg = getItem(selectedPosition);
            if (null != selectedBg) {
                selectedBg.setSelect(false);
                refreshNotifyItemChanged(selectedPosition, "REFRESH_FRAME");
            }
            PersonalInfo.Background newBg = getItem(position);
            if (null != newBg) {
                newBg.setSelect(true);
                refreshNotifyItemChanged(position, "REFRESH_FRAME");
            }

        } else {
            PersonalInfo.Background selectedBg = getItem(position);
            if (null != selectedBg) {
                selectedBg.setSelect(true);
                refreshNotifyItemChanged(position, "REFRESH_FRAME");
            }
        }
        // Updated even when getItem returned null for either position.
        selectedPosition = position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Runs the base payload handling first, then matches each payload by its string form;
        // unknown payloads are ignored.
        super.convert(holder, position, payloads);
        for (Object item : payloads) {
            switch (item.toString()) {
                case "REFRESH_FRAME":
                    updateSelectState(holder, getItem(position));
                    break;
                default:
                    break;
            }
        }
    }
}
