/*
 * Binds an editable grid of profile background photos from item_layout_editbg, one cell per
 * Background. The first position always shows the tag view, and also a half icon and text hint
 * when that slot has neither URL nor local Uri and editing is on. Cells with an empty URL get a
 * dashed placeholder and an add icon; filled cells load the local Uri if present, else the URL,
 * with 6dp corners, and show a delete icon. Taps on the bottom button and the image go to the base
 * adapter's child-click handling.
 */
package com.live.honey.module.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.live.honey.R;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

public class BackgroundAdapter extends BaseQuickAdapter<PersonalInfo.Background, BackgroundAdapter.ImageHolder> {

    /**
     * Read only inside convert, so after setEditable the items must be rebound before the
     * first-slot hint changes.
     */
    public boolean editable = false;

    public BackgroundAdapter(List<PersonalInfo.Background> data) {
        super(R.layout.item_layout_editbg, data);
    }

    @Override
    public void convert(ImageHolder holder, PersonalInfo.Background background) {
        // Every position other than the first hides all three first-slot views, so a recycled cell
        // never keeps them.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.tag_view).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(background.getUrl()) && background.getUri() == null && editable) {
                // No photo set
                holder.getView(R.id.half_iv).setVisibility(View.VISIBLE);
                holder.getView(R.id.half_tv).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.half_iv).setVisibility(View.GONE);
                holder.getView(R.id.half_tv).setVisibility(View.GONE);
            }

        } else {
            holder.getView(R.id.tag_view).setVisibility(View.GONE);
            holder.getView(R.id.half_iv).setVisibility(View.GONE);
            holder.getView(R.id.half_tv).setVisibility(View.GONE);
        }
        // State 1 hides the add/delete button entirely; any other state shows it.
        if (background.getState() == 1) {
            holder.getView(R.id.bottom_btn).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.bottom_btn).setVisibility(View.VISIBLE);
        }

        //add
        if (TextUtils.isEmpty(background.getUrl())) {
            ((ImageView) holder.getView(R.id.imageview)).setImageResource(R.drawable.bg_dash_line);
            ((ImageView) holder.getView(R.id.bottom_btn)).setImageResource(R.drawable.icon_32_pt_profile_edit_add);
        } else {
            //load
            if (background.getUri() != null) {
                ImgLoadUtil.loadIntoViewUri(mContext, (ImageView) holder.getView(R.id.imageview), background.getUri(), UIUtil.dpToPx(6));
            } else {
                ImgLoadUtil.loadIntoView(mContext, (ImageView) holder.getView(R.id.imageview), background.getUrl(), UIUtil.dpToPx(6));
            }
            ((ImageView) holder.getView(R.id.bottom_btn)).setImageResource(R.drawable.icon_32_pt_profile_edit_delete);
        }
        holder.addOnClickListener(R.id.bottom_btn);
        holder.addOnClickListener(R.id.imageview);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public class ImageHolder extends BaseViewHolder {

        public ImageHolder(View view) {
            super(view);
        }
    }
}
