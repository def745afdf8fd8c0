/*
 * Feeds a RecyclerView-based pager with one full-size ImageView page per background photo. The
 * constructor seeds one empty Background, so a single blank page shows before setData runs.
 * setData replaces the list and forces a full rebind, and onBindViewHolder loads each page's URL
 * through UserImageLoader at the fixed imageSize.
 */
package com.live.honey.module.match.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.UserImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CardViewPagerAdapter extends RecyclerView.Adapter<CardViewPagerAdapter.ViewPagerViewHolder> {

    /**
     * Starts with one placeholder entry, so getItemCount is 1 until setData is called; setData
     * with null or an empty list brings it to 0.
     */
    public ArrayList<PersonalInfo.Background> backgrounds = new ArrayList<>();

    public int imageSize;

    public CardViewPagerAdapter(int imageSize) {
        this.imageSize = imageSize;
        backgrounds.add(new PersonalInfo.Background());
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes the bare ImageView itself the item view.
        UserImageLoader.albumCover(holder.itemView.getContext(), (ImageView) holder.itemView, backgrounds.get(position).getUrl(), imageSize);
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Every page gets the same transition name, read from a string resource.
        imageView.setTransitionName(UIUtil.getString(R.string.text_card_transition_name_imageview_empty));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each page fills the pager in both directions.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewPagerViewHolder(imageView);
    }


    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Clears before adding, so repeated calls never accumulate pages; null is treated like an
     * empty list.
     */
    public void setData(List<PersonalInfo.Background> backgroundURLs) {
        backgrounds.clear();
        if (backgroundURLs != null) {
            backgrounds.addAll(backgroundURLs);
        }
        notifyDataSetChanged();
    }
}
