/*
 * Binds live-room entries into RecyclerView rows, either as a single-column list (mode 1) or a
 * two-column grid (mode 2) chosen when the adapter is built. setDisplayMode maps each item type to
 * a layout, and convert sends each row first by mode and then by item type to a bind method. The
 * bind methods are assembled from shared helpers for the cover border, heat, host info, light
 * number and rank image. List rows start two looping shimmer animators, tracked through
 * weak-reference sets and view tags so a rebind cancels the old ones. The following-header row is
 * rebuilt from followingData, which updateFollowingData replaces, and recycled holders pass their
 * image-bearing view ids to ViewRecycledHelper.
 */
package com.live.honey.module.hot.live.adapter;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortaria.svgaplayer.view.SVGARVImageView;
import com.live.honey.R;
import com.live.honey.bean.FollowLivingData;
import com.live.honey.bean.SimpleRoomInfo;
import com.live.honey.module.hot.view.CurrentPlayGameView;
import com.live.honey.module.hot.view.RoomListFollowingHeaderView;
import com.live.honey.perf.level.QualityLevel;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.util.glide.OriginImageLoader;
import com.live.honey.util.glide.RoomImageLoader;
import com.live.honey.util.glide.SvgaLoaderCallback;
import com.live.honey.util.glide.ViewRecycledHelper;
import com.live.honey.util.lang.LocalManageUtil;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.view.ModeTagView;
import com.live.honey.view.RtlImageView;
import com.blankj.utilcode.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

/**
 * 热门直播间列表适配器
 * 用于显示直播间列表，支持单列和双列两种展示模式
 * 包含直播间封面、用户信息、在线人数、游戏入口等信息
 */
public class HotLiveRoomAdapter extends BaseMultiItemQuickAdapter<SimpleRoomInfo, BaseViewHolder> {
    /** 是否显示房间编号 */
    public boolean roomIdVisible = false;
    
    /**
     * Layouts are registered here, before any row is created, so onCreateViewHolder can resolve
     * every type; initLayoutParams then builds the header and rank params that convert and
     * bindRankImage read.
     */
    public HotLiveRoomAdapter(List<SimpleRoomInfo> data, int displayMode) {
        super(data);
        setDisplayMode(displayMode);
        initLayoutParams();
    }

    /** 关注直播列表数据 */
    public List<FollowLivingData> followingData;

    /** 排名布局参数 */
    public RelativeLayout.LayoutParams rankLayoutParams;
    /** 头部布局参数 */
    public FrameLayout.LayoutParams headerLayoutParams;

    /** 项目宽度（双列模式） */
    public int itemWidth = 0;
    /** 封面尺寸（双列模式） */
    public int coverSize = 0;
    /** 显示模式：1=单列模式，2=双列模式 */
    public int displayMode = 1;
    /** 可回收视图ID列表 */
    public final List<Integer> recycleIds = new ArrayList<>();
    /** SVGA加载回调 */
    public SvgaLoaderCallback svgaCallback = new SvgaLoaderCallback() {
        // This scene label goes to the cover-border SVGA load, because bindCoverBorder passes
        // svgaCallback to startSVGAAnimWithListener.
        @NonNull
        @Override
        public String getScene() {
            return "room.coverFrame";
        }
    };

    /**
     * 更新关注直播数据
     * @param itemCount 需要刷新的位置
     * @param followingData 关注直播列表数据
     */
    public void updateFollowingData(int itemCount, List<FollowLivingData> followingData) {
        // The list is stored before the refresh so the type-3 header row reads the new data when
        // it rebinds; itemCount is used as the adapter position to refresh.
        this.followingData = followingData;
        refreshNotifyItemChanged(itemCount);
    }

    /** 闪光动画集合 */
    public HashSet<WeakReference<ObjectAnimator>> topShimmerAnimators;
    /**
     * The bottom set works like the top set: it stays null until the first shimmer start and is
     * set back to null by cancelShimmerAnimations.
     */
    public HashSet<WeakReference<ObjectAnimator>> bottomShimmerAnimators;

    /**
     * 开始闪光动画
     * 为顶部和底部闪光效果添加动画
     * @param holder 视图持有者
     */
    public final void startShimmerAnimations(BaseViewHolder holder) {
        // Below the full quality level no animator is created or tracked, so the shimmer views
        // keep their layout positions.
        if (!QualityLevel.instance.isFullyEnabled()) {
            return;
        }
        
        // 顶部闪光动画
        ImageView topShimmer = holder.getView(R.id.iv_top_shimmer);
        int screenW = ScreenUtils.getScreenWidth();
        // The travel distance is 150dp plus the screen width minus 64dp; for example, a 1080px
        // screen at density 3 gives 450 + 1080 − 192 = 1338px.
        int maxMove = UIUtil.dpToPx(150) + screenW - UIUtil.dpToPx(64);
        
        ObjectAnimator topAnim;
        // For Arabic the end value is negated, so the shimmer sweeps toward the left, matching
        // right-to-left reading.
        if (LocalManageUtil.languageIsAR()) {
            // RTL 语言 (阿拉伯语)：向左移动
            topAnim = ObjectAnimator.ofFloat(topShimmer,
                    View.TRANSLATION_X,
                    0f,
                    -maxMove);
        } else {
            // LTR 语言：向右移动
            topAnim = ObjectAnimator.ofFloat(topShimmer,
                    View.TRANSLATION_X,
                    0f,
                    maxMove);
        }
        
        // Each pass takes 3 seconds and restarts from 0 with no limit, so the animator stops only
        // when it is cancelled.
        topAnim.setDuration(3000);
        topAnim.setRepeatCount(ObjectAnimator.INFINITE);
        topAnim.setRepeatMode(ObjectAnimator.RESTART);
        topAnim.start();
        
        // The set is created lazily because cancelShimmerAnimations sets it to null.
        if (topShimmerAnimators == null) {
            topShimmerAnimators = new HashSet<>();
        }
        // The set holds only weak references, and cancel skips entries whose animator is gone.
        // Each bind replaces and cancels the animators previously started on the same views.
        replaceShimmer(topShimmer, topShimmerAnimators, new WeakReference<>(topAnim));
        
        // 底部闪光动画
        ImageView bottomShimmer = holder.getView(R.id.iv_bottom_shimmer);
        // The bottom sweep is 20dp longer; for the same 1080px, density 3 screen it is 510 + 1080
        // − 192 = 1398px.
        int bottomMaxMove = UIUtil.dpToPx(170) + screenW - UIUtil.dpToPx(64);
        
        ObjectAnimator bottomAnim;
        if (LocalManageUtil.languageIsAR()) {
            // RTL 语言 (阿拉伯语)：向左移动
            bottomAnim = ObjectAnimator.ofFloat(bottomShimmer,
                    View.TRANSLATION_X,
                    0f,
                    -bottomMaxMove);
        } else {
            // LTR 语言：向右移动
            bottomAnim = ObjectAnimator.ofFloat(bottomShimmer,
                    View.TRANSLATION_X,
                    0f,
                    bottomMaxMove);
        }
        
        bottomAnim.setDuration(3000);
        bottomAnim.setRepeatCount(ObjectAnimator.INFINITE);
        bottomAnim.setRepeatMode(ObjectAnimator.RESTART);
        bottomAnim.start();
        
        if (bottomShimmerAnimators == null) {
            bottomShimmerAnimators = new HashSet<>();
        }
        replaceShimmer(bottomShimmer, bottomShimmerAnimators, new WeakReference<>(bottomAnim));
    }

    /**
     * The tag is keyed by the view's own id, and the same WeakReference object is stored both in
     * the tag and in the set. A recycled view therefore always leads back to the exact entry that
     * must be cancelled and removed.
     */
    private void replaceShimmer(View view, HashSet<WeakReference<ObjectAnimator>> set, WeakReference<ObjectAnimator> ref) {
        Object old = view.getTag(view.getId());
        // On a view's first bind the tag is absent, so nothing is cancelled and only the new
        // reference is stored.
        if (old instanceof WeakReference) {
            Object oldAnim = ((WeakReference<?>) old).get();
            if (oldAnim instanceof ObjectAnimator) {
                ((ObjectAnimator) oldAnim).cancel();
            }
            // WeakReference uses identity equality, so this removes only the stored entry; if the
            // set was rebuilt after a cancel, the call changes nothing.
            set.remove(old);
        }
        view.setTag(view.getId(), ref);
        set.add(ref);
    }

    /**
     * 取消闪光动画
     */
    public void cancelShimmerAnimations() {
        // 取消顶部闪光动画
        if (topShimmerAnimators != null) {
            // References whose animator is gone are skipped; the set is then cleared and nulled so
            // the next start builds a fresh one.
            for (WeakReference<ObjectAnimator> animatorRef : topShimmerAnimators) {
                ObjectAnimator animator = animatorRef.get();
                if (animator != null) {
                    animator.cancel();
                }
            }
            topShimmerAnimators.clear();
            topShimmerAnimators = null;

            // 取消底部闪光动画
            if (bottomShimmerAnimators != null) {
                for (WeakReference<ObjectAnimator> animatorRef : bottomShimmerAnimators) {
                    ObjectAnimator animator = animatorRef.get();
                    if (animator != null) {
                        animator.cancel();
                    }
                }
                bottomShimmerAnimators.clear();
                bottomShimmerAnimators = null;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SimpleRoomInfo item) {
        // In mode 1, type 1 is the custom row, type 2 the normal row and type 3 the following
        // header. In mode 2, types 1 and 2 both use the grid binder and every other type binds
        // nothing, as does any mode other than 1 or 2.
        if (displayMode == 1){
            switch (item.getItemType()) {
                case 1:
                    bindCustomItem(helper, item);
                    break;
                case 2:
                    bindNormalItem(helper, item);
                    break;
                case 3:
                    // The frame is emptied and a new header view is added on every bind, so a
                    // recycled holder never holds two headers, and the header always shows
                    // followingData as it is at bind time.
                    ViewGroup headerParent = helper.getView(R.id.frame_layout);
                    headerParent.removeAllViews();
                    RoomListFollowingHeaderView header = new RoomListFollowingHeaderView(mContext);
                    header.setData(followingData);
                    headerParent.addView(header, headerLayoutParams);
                    break;
            }
        } else if (displayMode == 2){
            switch (item.getItemType()) {
                case 1:
                    bindGridItem(helper, item);
                    break;
                case 2:
                    bindGridItem(helper, item);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 设置显示模式
     * @param displayMode 显示模式：1=单列模式，2=双列模式
     */
    public void setDisplayMode(int displayMode) {
        // Mode 2 registers no layout for type 3, so such items get the not-supported layout and
        // convert binds nothing for them.
        this.displayMode = displayMode;
        if (displayMode == 1) {
            // 单列模式布局
            addItemType(2, R.layout.list_item_hot_live_room);
            addItemType(1, R.layout.list_item_hot_live_room_custom);
            addItemType(3, R.layout.holder_frame_view);
        } else if (displayMode == 2) {
            // 双列模式使用list_item_hot_live_room_two_row布局
            addItemType(2, R.layout.list_item_hot_live_room_two_row);
            addItemType(1, R.layout.list_item_hot_live_room_two_row);
            // The column width is half of the screen minus 14dp, and the cover is 14dp narrower
            // than that. For example, 1080px at density 3 gives (1080 − 42) × 0.5 = 519px and a
            // cover of 519 − 42 = 477px. Outside mode 2 both values stay at their current values,
            // initially 0.
            itemWidth = (int) ((UIUtil.getScreenWidth() - UIUtil.dpToPx(14)) * 0.5);
            coverSize = itemWidth - UIUtil.dpToPx(14);
        } 
        // 绑定不支持的直播间布局
        addItemType(-404, R.layout.holder_not_support);
        // 未知类型默认使用不支持的直播间布局
        setDefaultViewTypeLayout(R.layout.holder_not_support);
    }


    /**
     * 绑定国旗
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindCountryFlag(BaseViewHolder helper, SimpleRoomInfo item) {
        // The flag is shown only when the country exists and its flag URL is non-empty; otherwise
        // it is removed so a recycled row shows no stale flag.
        if (item.getCountry() != null && !TextUtils.isEmpty(item.getCountry().getFlag())) {
            ImageView countryFlagIv = helper.getView(R.id.country_flag_iv);
            OriginImageLoader.origin(this.mContext, countryFlagIv, item.getCountry().getFlag());
            helper.setVisible(R.id.country_flag_iv, true);
        } else {
            helper.setGone(R.id.country_flag_iv, false);
        }
    }

    /**
     * 绑定主播信息
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindMasterInfo(BaseViewHolder helper, SimpleRoomInfo item) {
        // The avatar follows the same show-or-remove rule, while the name text is always
        // rewritten.
        if (item.getMaster() != null && !TextUtils.isEmpty(item.getMaster().avatar)) {
            helper.setVisible(R.id.user_avatar, true);
            helper.setAvatar(this.mContext, R.id.user_avatar, item.getMaster().avatar);
        } else {
            helper.setGone(R.id.user_avatar, false);
        }
        helper.setText(R.id.tv_user_name, getMasterName(item));
    }

    /**
     * 设置房间ID可见性
     * @param visible 是否可见
     */
    public void setRoomIdVisible(boolean visible) {
        roomIdVisible = visible;
    }

    /**
     * 获取主播名称
     * @param item 直播间信息
     * @return 格式化的主播名称
     */
    public final String getMasterName(SimpleRoomInfo item) {
        // Returning an empty string when there is no host makes setText clear the previous row's
        // name.
        if (item.getMaster() == null) {
            return "";
        }
        return BidiFormatter.wrapWithDefaultFormatter(item.getMaster().getName());
    }

    /**
     * 绑定在线人数
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindOnlineCount(BaseViewHolder helper, SimpleRoomInfo item) {
        helper.setText(R.id.tv_people_count, UIUtil.formatDoubleAsInt(item.getOnlineNum()));
    }

    /**
     * 绑定通用信息
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindCommonInfo(BaseViewHolder helper, SimpleRoomInfo item) {
        // setGone shows the view when passed true and removes it when passed false, so the lock
        // icon appears only for locked rooms.
        helper.setGone(R.id.iv_lock, item.isLock());
        
        // Heat is bound here, but bindRankImage runs after bindCommonInfo in the list binders and
        // hides heat_view whenever a rank image exists, so the rank image takes priority.
        bindHeat(helper, item);
        bindMasterInfo(helper, item);
        bindOnlineCount(helper, item);
        
        // 设置房间名称
        helper.setText(R.id.tv_room_name, item.getTitle());
        
        // 绑定国家旗帜信息
        bindCountryFlag(helper, item);
        
        // 绑定直播间模式
        bindRoomMode(helper, item);
        bindModeTag(helper, item);
    }

    /**
     * 绑定样式化项目
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindCustomItem(BaseViewHolder helper, SimpleRoomInfo item) {
       
        RoomImageLoader.cover(this.mContext, (ImageView) helper.getView(R.id.avatar), item.getCover(), UIUtil.dpToPx(5));
        
        // 绑定封面边框
        bindCoverBorder(helper, item);
        // The empty-cover placeholder appears only when the cover URL is empty, and the top shadow
        // appears only when the room has game labels.
        helper.setGone(R.id.avatar_empty_iv, TextUtils.isEmpty(item.getCover()));
        helper.setGone(R.id.top_shadow, !CommonUtil.isNullOrEmpty(item.getGameLabels()));
        
        // 绑定游戏视图
        bindGameView(helper, item);
        
        // 绑定通用信息
        bindCommonInfo(helper, item);

        // 开始闪光动画
        startShimmerAnimations(helper);
        
        // 绑定样式背景图片
        RtlImageView customBg =  helper.getView(R.id.custom_bg);
        // Without a background URL the custom row falls back to its own drawable, which differs
        // from the one used by normal rows.
        if (TextUtils.isEmpty(item.getBgUrl())) {
            customBg.setBackgroundResource(R.drawable.bg_hot_live_room_list_item);
        } else {
            RoomImageLoader.itemBackground(this.mContext, customBg, item.getBgUrl());
        }
        bindCountryFlag(helper, item);
        // 绑定灯号图片
        bindLightNumber(helper, item);
        // 绑定排名图片
        bindRankImage(helper, item);
    }

    /**
     * The heat block is shown only when the item and its heat are non-null and the value is above
     * 0, so a value of 0 hides it. At full quality the icon is an animated GIF; otherwise it is a
     * static image.
     */
    public final void bindHeat(BaseViewHolder helper, @Nullable SimpleRoomInfo item) {
        if (item != null && item.heat != null) {
            if (item.heat.getValue() > 0){
                helper.setGone(R.id.heat_view, true);
                helper.setText(R.id.heat_value_tv, UIUtil.formatCountUpper(item.heat.getValue()));
                ImageView iv = helper.getView(R.id.heat_iv);
                if (QualityLevel.instance.isFullyEnabled()) {
                    ImgLoadUtil.loadIntoViewLocalGif(mContext, iv, R.drawable.icon_room_hot_value);
                } else {
                    iv.setImageResource(R.drawable.icon_hot_fire_room_list);
                }
            } else {
                helper.setGone(R.id.heat_view, false);
            }
        } else {
            helper.setGone(R.id.heat_view, false);
        }
    }

    /**
     * 绑定灯号图片
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindLightNumber(BaseViewHolder helper, @Nullable SimpleRoomInfo item) {
        // A null item leaves every view as it was. Without a light number, the SVGA view is
        // removed, the room id row follows roomIdVisible and its text is set; with one, the room
        // id row is removed.
        if (item != null) {
            SVGARVImageView svgaLight = helper.getView(R.id.light_num_id_svga);
           
            if (item.getRoomLightNumber() == null) {
                helper.setGone(R.id.light_num_id_svga, false);
                helper.setGone(R.id.room_id_view, roomIdVisible);
                helper.setText(R.id.room_id_tv, item.getRoomId());
            } else {
                helper.setGone(R.id.room_id_view, false);
            }
            
            // 有灯号时播放 SVGA，并按宽高比调整宽度
            if (item.getRoomLightNumber() != null) {
                helper.setGone(R.id.light_num_id_svga, true);
                float wh = item.getRoomLightNumber().getLightNumberImgWh();
                svgaLight.startSVGAAnim(item.getRoomLightNumber().getLightNumberImg(), 0);
                if (wh > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgaLight.getLayoutParams();
                    // The width is the large light-id height times the width/height ratio; for
                    // example, a 60px height with a ratio of 3.5 gives 210px. These params are
                    // changed in place, and with a ratio of 0 or less the width from the earlier
                    // bind is kept.
                    layoutParams.width = (int) (UIUtil.getDimensionPixelSize(R.dimen.room_info_light_id_large_height) * wh);
                    svgaLight.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 绑定普通项目
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindNormalItem(BaseViewHolder helper, SimpleRoomInfo item) {
        // 绑定封面
        RoomImageLoader.cover(this.mContext, (ImageView) helper.getView(R.id.avatar), item.getCover(),
                UIUtil.dpToPx(5));
        
        // 绑定封面边框
        bindCoverBorder(helper, item);
        // The placeholder and shadow rules are the same as for the custom row.
        helper.setGone(R.id.avatar_empty_iv, TextUtils.isEmpty(item.getCover()));
        helper.setGone(R.id.top_shadow, !CommonUtil.isNullOrEmpty(item.getGameLabels()));
        
        // 绑定游戏视图
        bindGameView(helper, item);
        
        // 绑定通用信息
        bindCommonInfo(helper, item);

        // 开始闪光动画
        startShimmerAnimations(helper);
        
        // 绑定样式背景图片
        RtlImageView customBg =  helper.getView(R.id.custom_bg);
        // Normal rows fall back to a different background drawable than custom rows when no
        // background URL is set.
        if (TextUtils.isEmpty(item.getBgUrl())) {
            customBg.setBackgroundResource(R.drawable.bg_room_list_item);
        } else {
            RoomImageLoader.itemBackground(this.mContext, customBg, item.getBgUrl());
        }
        // 绑定灯号图片
        bindLightNumber(helper, item);
        // 绑定排名图片
        bindRankImage(helper, item);
    }

    public final void bindRankImage(BaseViewHolder helper, @Nullable SimpleRoomInfo item) {
        if (item != null) {
            ImageView rankIv = helper.getView(R.id.rank_iv);
            if (item.getRankImg() == null) {
                helper.setGone(R.id.rank_iv, false);
            } else {
                // Because the rank image takes the heat block's place, heat_view is hidden
                // whenever a rank image is present.
                helper.setGone(R.id.heat_view, false);
                helper.setGone(R.id.rank_iv, true);
                OriginImageLoader.origin(mContext, rankIv, item.getRankImg().getUrl());
                if (item.getRankImg().getWhRatio() > 0) {
                    // The width is the image's width/height ratio times the fixed 48dp height. For
                    // example, a ratio of 2.5 at density 3 gives 2.5 × 144 = 360px. Each rank view
                    // gets its own copy of rankLayoutParams, so widths are not shared. With a
                    // ratio ≤ 0 the view keeps whatever params it already had.
                    RelativeLayout.LayoutParams rankParams = new RelativeLayout.LayoutParams(rankLayoutParams);
                    rankParams.width = (int) (item.getRankImg().getWhRatio() * UIUtil.dpToPx(48));
                    rankIv.setLayoutParams(rankParams);
                }
            }
        }
    }

    /**
     * 绑定直播间模式
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindRoomMode(BaseViewHolder helper, SimpleRoomInfo item) {
        String roomModeIcon = item.roomModeIcon;
        // The mode icon is shown only for a non-empty icon URL; otherwise it is removed.
        if (!TextUtils.isEmpty(roomModeIcon)) {
            ImageView roomModeIv = helper.getView(R.id.room_mode_iv);
            OriginImageLoader.origin(this.mContext, roomModeIv, roomModeIcon);
            helper.setGone(R.id.room_mode_iv, true);
        } else {
            helper.setGone(R.id.room_mode_iv, false);
        }
    }

    public final void bindModeTag(BaseViewHolder helper, SimpleRoomInfo item) {
        ModeTagView modeTagView = helper.getView(R.id.mode_tag_view);
        // Without a mode tag the view is removed entirely; with one, its icon, title and
        // background URL are all passed on together.
        if (item.modeTag != null) {
            modeTagView.setVisibility(View.VISIBLE);
            modeTagView.bind(item.modeTag.getIcon(), item.modeTag.getTitle(), item.modeTag.getBgUrl());
        } else {
            modeTagView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定网格项目
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindGridItem(BaseViewHolder helper, SimpleRoomInfo item) {
        // 设置项目宽度
        View parentView = helper.getView(R.id.ll_item_parent);
        // The row width is forced to itemWidth; the cast assumes the row sits directly in a grid
        // RecyclerView.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) parentView.getLayoutParams();
        layoutParams.width = itemWidth;
        
        // 计算并设置边距
        int position = helper.getAdapterPosition();
        // With a header at position 0, subtracting one makes the first room even, so left and
        // right columns alternate correctly. For example, adapter position 3 becomes 2, giving
        // index 0.
        if (containsHeader()) {
            position -= 1; // 需要减去header，这样才能生成正确的index值
        }
        // Even indexes are the first column and get an 8dp margin on the leading side (right in
        // RTL, left otherwise); odd indexes get 0. Java's % keeps the sign, so a position of −1
        // gives −1 and takes the zero-margin branch.
        int index = position % 2;
        if (index == 0) {
            if (UIUtil.isRtl(mContext)) {
                layoutParams.rightMargin = UIUtil.dpToPx(8);
            } else {
                layoutParams.leftMargin = UIUtil.dpToPx(8);
            }
        } else {
            if (UIUtil.isRtl(mContext)) {
                layoutParams.rightMargin = UIUtil.dpToPx(0);
            } else {
                layoutParams.leftMargin = UIUtil.dpToPx(0);
            }
        }
        parentView.setLayoutParams(layoutParams);
        
        // 设置封面父容器
        RelativeLayout coverParent = helper.getView(R.id.fl_cover_parent);
        LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) coverParent.getLayoutParams();
        // The cover container is a square itemWidth on each side, while the image is loaded at the
        // smaller coverSize square.
        coverLayoutParams.height = coverLayoutParams.width = itemWidth;
        coverParent.setLayoutParams(coverLayoutParams);
        
        // 加载封面
        RoomImageLoader.cover(mContext, (ImageView) helper.getView(R.id.cover), item.getCover(), UIUtil.dpToPx(8), coverSize, coverSize);
        
        // 绑定封面边框
        bindCoverBorder(helper, item);
        helper.setGone(R.id.avatar_empty_iv, TextUtils.isEmpty(item.getCover()));
        // Unlike list rows, the grid row also shows the top shadow when the heat value is above 0.
        helper.setGone(R.id.top_shadow, !CommonUtil.isNullOrEmpty(item.getGameLabels()) || (item.heat != null && item.heat.getValue(
                ) > 0));
        
        // 设置房间名称
        helper.setText(R.id.tv_room_name, item.getTitle());
        
        // 设置锁定状态
        helper.setGone(R.id.iv_lock, item.isLock());
        
        // 绑定各种信息
        bindMasterInfo(helper, item);
        // The grid row binds its parts one by one instead of calling bindCommonInfo, and it starts
        // no shimmer and binds no rank image or background.
        bindOnlineCount(helper, item);
        bindCountryFlag(helper, item);
        bindGameView(helper, item);
        bindLightNumber(helper, item);
        bindHeat(helper, item);
        
        // 绑定房间模式
        bindRoomMode(helper, item);
        bindModeTag(helper, item);
    }

    /**
     * 初始化布局参数
     */
    public final void initLayoutParams() {
        // The header fills the parent's width and wraps its height.
        headerLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rank params are a template: 48dp tall, pinned to the parent's bottom end with an 8dp
        // bottom margin. bindRankImage copies them for each view.
        rankLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(48));
        rankLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rankLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rankLayoutParams.bottomMargin = UIUtil.dpToPx(8);
    }

    /**
     * 视图回收失败回调
     * @param holder 视图持有者
     * @return 是否处理了回收失败
     */
    @Override
    public boolean onFailedToRecycleView(@NonNull BaseViewHolder holder) {
        // The failure is reported under this adapter's tag, and the decision is still left to the
        // base class.
        ViewRecycledHelper.INSTANCE.failedRecycle("HotLiveRoomAdapter");
        return super.onFailedToRecycleView(holder);
    }

    /**
     * 视图回收回调
     * @param holder 视图持有者
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // recycleIds is a shared field, so it is cleared and refilled on each recycle, naming the
        // image and SVGA views whose content the helper releases.
        recycleIds.clear();
        recycleIds.add(R.id.avatar);
        recycleIds.add(R.id.cover);
        recycleIds.add(R.id.custom_bg);
        recycleIds.add(R.id.room_cover_border_iv);
        recycleIds.add(R.id.user_avatar);
        recycleIds.add(R.id.light_num_id_svga);
        ViewRecycledHelper.INSTANCE.recycle(holder, recycleIds, "HotLiveRoomAdapter");
    }

    /**
     * 绑定封面边框
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindCoverBorder(BaseViewHolder helper, @NonNull SimpleRoomInfo item) {
        String roomCoverBorder = item.getRoomCoverBorder();
        // The border SVGA is played with svgaCallback only for a non-empty URL; otherwise the
        // border view is removed.
        if (!TextUtils.isEmpty(roomCoverBorder)){
            helper.setGone(R.id.room_cover_border_iv, true);
            SVGARVImageView coverBorderIv =  helper.getView(R.id.room_cover_border_iv);
            coverBorderIv.startSVGAAnimWithListener(item.getRoomCoverBorder(), 0, svgaCallback);
        } else {
            helper.setGone(R.id.room_cover_border_iv, false);
        }
    }

    /**
     * 绑定游戏视图
     * @param helper 视图持有者
     * @param item 直播间信息
     */
    public final void bindGameView(BaseViewHolder helper, @NonNull SimpleRoomInfo item) {
        CurrentPlayGameView gameView = helper.getView(R.id.current_play_game_view);
        // The null check lets a layout without a game view skip this binding.
        if (gameView != null) {
            gameView.setGames(item.getGameLabels());
        }
    }
}
