/*
 * Binds the rows of a multi-type room list. Type 0 rows show one room, type 3 rows host a header
 * built from the separately stored followLivingList, and -404 or any unregistered type falls back
 * to the not-supported layout. convert dispatches on the holder's view type, and convertRoomItem
 * fills a room card through the bind helpers. Each helper reads one part of the ListsBean and
 * shows, hides or loads the matching child view. Holders are recycled, so the visibility helpers
 * set the hidden state as well as the shown state. setFollowingData replaces the header's list and
 * refreshes that row.
 */
package com.live.honey.module.hot.live.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.bean.FollowLivingData;
import com.live.honey.bean.RoomStatusListBean;
import com.live.honey.module.hot.view.CurrentPlayGameView;
import com.live.honey.module.hot.view.RoomListFollowingHeaderView;
import com.live.honey.perf.level.QualityLevel;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.RoomImageLoader;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.view.RtlImageView;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

/**
 * 显示状态的列表
 */
public class RoomStatusListAdapter extends BaseMultiItemQuickAdapter<RoomStatusListBean.ListsBean, BaseViewHolder> {

    /**
     * Read by the type 3 branch of convert each time the header row binds; it stays null until
     * setFollowingData is called and is passed on as it is.
     */
    @Nullable
    public List<FollowLivingData> followLivingList;

    /**
     * Registers one layout per view type: 0 is a room card, 3 is a frame that hosts the following
     * header, and -404 is the not-supported holder. Any other type also gets the not-supported
     * layout through the default.
     */
    public RoomStatusListAdapter(@Nullable List<RoomStatusListBean.ListsBean> data) {
        super(data);
        addItemType(0, R.layout.list_item_hot_live_room);
        addItemType(3, R.layout.holder_frame_view);
        addItemType(-404, R.layout.holder_not_support);
        setDefaultViewTypeLayout(R.layout.holder_not_support);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomStatusListBean.ListsBean item) {
        // The view type comes from the item, so each branch matches the layout registered for that
        // type in the constructor.
        switch (helper.getItemViewType()) {
            case 0: {
                convertRoomItem(helper, item);
            }
            break;
            case 3: {
                FrameLayout frameLayout = helper.getView(R.id.frame_layout);
                // The holder may be recycled from an earlier bind, so old header views are cleared
                // first; without this, headers would stack inside the frame.
                frameLayout.removeAllViews();
                // A fresh header view is built on every bind of this row, so no header state
                // carries over between binds.
                RoomListFollowingHeaderView view = new RoomListFollowingHeaderView(mContext);

                view.setData(followLivingList);
                frameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            break;
            default: {
                // Only rows of unknown type reach here; they hide the title view of the
                // not-supported layout.
                helper.setGone(R.id.tv_title, false);
                break;
            }

        }

    }

    /**
     * Returns an empty string when the room has no master, so the name view is cleared rather than
     * keeping a recycled value.
     */
    public final String getMasterName(RoomStatusListBean.ListsBean data) {
        if (data.getMaster() == null) {
            return "";
        }
        return BidiFormatter.wrapWithDefaultFormatter(data.getMaster().getName());
    }

    /**
     * Fills the master, lock, heat, title, country, background and light badge of a room card;
     * convertRoomItem calls it after the cover and its border are set.
     */
    public final void bindRoomInfo(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        bindMaster(helper, data);
        helper.setGone(R.id.iv_lock, data.isIsLock());
        bindHeat(helper, data);
        helper.setText(R.id.tv_room_name, data.getTitle());
        bindCountry(helper, data);
        // 背景
        RtlImageView imageView = helper.getView(R.id.custom_bg);
        // Rooms with a null or empty background URL get the bundled card drawable; otherwise the
        // image is loaded from the URL into the same view.
        if (TextUtils.isEmpty(data.getBgUrl())) {
            imageView.setBackgroundResource(R.drawable.bg_room_list_item);
        } else {
            RoomImageLoader.itemBackground(mContext, imageView, data.getBgUrl());
        }
        bindLightNumber(helper, data);
    }

    public final void bindHeat(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        // The heat block is hidden when the item or its heat is null, and also when the value is
        // zero or negative, so only a positive value shows.
        if (data == null || data.heat == null) {
            helper.setGone(R.id.heat_view, false);
        } else {
            if (data.heat.getValue() > 0) {
                helper.setGone(R.id.heat_view, true);
                helper.setText(R.id.heat_value_tv, UIUtil.formatCountUpper(data.heat.getValue()));
                ImageView heatIv = helper.getView(R.id.heat_iv);
                // At full quality the icon is an animated local GIF; at any lower level a static
                // fire drawable is used instead.
                if (QualityLevel.instance.isFullyEnabled()) {
                    ImgLoadUtil.loadIntoViewLocalGif(mContext, heatIv, R.drawable.icon_room_hot_value);
                } else {
                    heatIv.setImageResource(R.drawable.icon_hot_fire_room_list);
                }
            } else {
                helper.setGone(R.id.heat_view, false);
            }
        }

    }

    /**
     * Shows the room's light-number SVGA badge when it has one and hides it otherwise; a null item
     * leaves the view untouched.
     */
    public final void bindLightNumber(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        if (data == null) return;
        SVGARVImageView lightNumberIv = (SVGARVImageView) helper.getView(R.id.light_num_id_svga);

        if (data.getRoomLightNumber() == null) {
            helper.setGone(R.id.light_num_id_svga, false);
            return;
        } else {
            helper.setGone(R.id.light_num_id_svga, true);
        }
        lightNumberIv.startSVGAAnim(data.getRoomLightNumber().getLightNumberImg(), 0);

        // A positive value resizes the badge. The height is fixed to the large dimension and the
        // width is this value times that height, so 2.5 with a 40px height gives 100px. Otherwise
        // the layout params are left as they are.
        if (data.getRoomLightNumber().getLightNumberImgWh() > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtil.getDimensionPixelSize(R.dimen.room_info_light_id_large_height));
            // Pins the badge to the parent's top end corner with 5dp margins, which needs the
            // RelativeLayout parent these params are built for.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.setMarginEnd(UIUtil.dpToPx(5));
            layoutParams.topMargin = UIUtil.dpToPx(5);
            layoutParams.width = (int) (data.getRoomLightNumber().getLightNumberImgWh() * UIUtil.getDimensionPixelSize(R.dimen.room_info_light_id_large_height));
            lightNumberIv.setLayoutParams(layoutParams);
        }


    }

    /**
     * Binds a type 0 row in this order: cover, empty-cover placeholder, cover border, room info,
     * online count and game labels.
     */
    public final void convertRoomItem(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        ImageView ivAvatar = helper.getView(R.id.avatar);
        RoomImageLoader.cover(mContext, ivAvatar, data.getCover(), UIUtil.dpToPx(5));
        // The placeholder shows exactly when the cover URL is null or empty; the cover loader is
        // still called in that case.
        helper.setGone(R.id.avatar_empty_iv, TextUtils.isEmpty(data.getCover()));
        bindCoverBorder(helper, data);
        bindRoomInfo(helper, data);
        bindOnlineCount(helper, data);
        bindGameLabels(helper, data);
    }

    /**
     * With no country, the name view becomes invisible and the flag is gone. With a country, the
     * name shows, and the flag shows only if its URL is non-empty.
     */
    public final void bindCountry(BaseViewHolder helper, RoomStatusListBean.ListsBean item) {
        if (item.getCountry() != null) {
            helper.setText(R.id.country_name_tv, item.getCountry().getCountryName());
            helper.setVisible(R.id.country_name_tv, true);
            if (!TextUtils.isEmpty(item.getCountry().getFlag())) {
                ImgLoadUtil.loadIntoView(mContext,(ImageView) helper.getView(R.id.country_flag_iv),item.getCountry().getFlag());
                helper.setVisible(R.id.country_flag_iv,true);
            }else {
                helper.setGone(R.id.country_flag_iv,false);
            }
        } else {
            helper.setVisible(R.id.country_name_tv,false);
            helper.setGone(R.id.country_flag_iv,false);
        }
    }


    /**
     * Replaces the list the header row reads, then refreshes the given adapter position, which
     * should be the type 3 row.
     */
    public void setFollowingData(int position, @NonNull List<FollowLivingData> data) {
        this.followLivingList = data;
        refreshNotifyItemChanged(position);
    }

    public final void bindOnlineCount(BaseViewHolder helper, RoomStatusListBean.ListsBean item) {
        // The online count is formatted from a double to an integer string by UIUtil.
        helper.setText(R.id.tv_people_count, UIUtil.formatDoubleAsInt(item.getOnlineNum()));
    }

    public final void bindGameLabels(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        CurrentPlayGameView currentPlayGameView = helper.getView(R.id.current_play_game_view);
        // The lookup returns null when the bound layout has no game view, and the labels are
        // skipped then.
        if (currentPlayGameView != null) {
            currentPlayGameView.setGames(data.getGameLabels());
        }
    }

    public final void bindCoverBorder(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        // A non-empty border URL shows the border view and plays the SVGA from it, tagged with the
        // scene name room.coverFrame through the callback. A null or empty URL hides the view.
        if (!TextUtils.isEmpty(data.getRoomCoverBorder())) {
            helper.setGone(R.id.room_cover_border_iv, true);
            SVGARVImageView borderImage = helper.getView(R.id.room_cover_border_iv);
            borderImage.startSVGAAnimWithListener(data.getRoomCoverBorder(), 0, new SvgaLoaderCallback() {
                @NonNull
                @Override
                public String getScene() {
                    return "room.coverFrame";
                }
            });

        } else {
            helper.setGone(R.id.room_cover_border_iv, false);
        }
    }

    public final void bindMaster(BaseViewHolder helper, RoomStatusListBean.ListsBean data) {
        // The master avatar is hidden when there is no master or its avatar string is null or
        // empty. The name is set in both cases and falls back to an empty string.
        if (data.getMaster() == null || TextUtils.isEmpty(data.getMaster().avatar)) {
            helper.setGone(R.id.user_avatar, false);
        } else {
            helper.setVisible(R.id.user_avatar, true);
            helper.setAvatar(mContext, R.id.user_avatar, data.getMaster().avatar);
        }
        helper.setText(R.id.tv_user_name, getMasterName(data));
    }

}
