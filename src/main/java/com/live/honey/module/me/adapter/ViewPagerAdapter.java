/*
 * Feeds a paging list of profile photos inflated from layout_profile_image_item, one page per
 * Background. It starts with one empty Background, and setData swaps in the real list with a full
 * rebind. Each page has two tap areas that forward to ProfileCoverOperateListener as previous and
 * next requests; the adapter itself never changes pages. Binding uses a corner-rounded loader when
 * cornerRadius is positive and the plain album-cover loader otherwise.
 */
package com.live.honey.module.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.bean.PersonalInfo;
import com.live.honey.bean.User;
import com.live.honey.module.me.listener.ProfileCoverOperateListener;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.UserImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder> {

    public Context context;
    public ArrayList<PersonalInfo.Background> backgrounds = new ArrayList<>();
    /**
     * Read at tap time, not captured when the holder is built, so setListener also affects pages
     * already created; while null, taps do nothing.
     */
    public ProfileCoverOperateListener listener;
    public String userId;
    public boolean editable = true;
    public User user;
    /**
     * A radius of 12 loads through loadIntoView with 12; 0 or a negative value falls back to
     * albumCover with no radius.
     */
    public int cornerRadius = 0;

    public ViewPagerAdapter(Context context) {
        this.context = context;
        backgrounds.add(new PersonalInfo.Background());
    }

    public ViewPagerAdapter(Context context, boolean editable) {
        this.context = context;
        backgrounds.add(new PersonalInfo.Background());
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPagerViewHolder holder, int position) {
        if (cornerRadius > 0) {
            ImgLoadUtil.loadIntoView(context, holder.avatarView, backgrounds.get(position).getUrl(), cornerRadius);
        } else {
            UserImageLoader.albumCover(context, holder.avatarView, backgrounds.get(position).getUrl());
        }
    }

    @NonNull
    @Override
    public ViewPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_image_item, parent, false);
        return new ViewPagerViewHolder(view);
    }


    public class ViewPagerViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public View lastPhotoView;
        public View nextPhotoView;

        public ViewPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_iv);
            lastPhotoView = itemView.findViewById(R.id.last_photo_view);
            nextPhotoView = itemView.findViewById(R.id.next_photo_view);
            // Both tap areas check the listener on each click.
            lastPhotoView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPreviousCover();
                }
            });

            nextPhotoView.setOnClickListener(this::onNextClick);
        }

        public final void onNextClick(View view) {
            if (listener != null) {
                listener.onNextCover();
            }
        }
    }

    public void setListener(ProfileCoverOperateListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Clears before adding, so pages never accumulate; null leaves an empty pager.
     */
    public void setData(List<PersonalInfo.Background> backgroundURLs) {
        backgrounds.clear();
        if (backgroundURLs != null) {
            backgrounds.addAll(backgroundURLs);
        }
        notifyDataSetChanged();
    }
}
