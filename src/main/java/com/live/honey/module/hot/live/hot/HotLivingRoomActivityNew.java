package com.live.honey.module.hot.live.hot;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.live.honey.R;
import com.live.honey.bean.ConfigBean;
import com.live.honey.bean.IndexBean;
import com.live.honey.bean.IndexDataBean;
import com.live.honey.bean.RoomCategory;
import com.live.honey.bean.RoomStatusBean;
import com.live.honey.bean.im.AlertBean;
import com.live.honey.live.LiveActivity;
import com.live.honey.live.LiveReport;
import com.live.honey.live.event.CreateRoomSucceedEvent;
import com.live.honey.module.match.AlertSubscriber;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.DebouncedClickListener;
import com.live.honey.view.material.widget.BaseTabFragment;

import com.welvavik.core.api.base.RequestCallback;

import window.WindowUtil;
import logging.AppLog;
import roomapi.RoomStatusRequest;
import router.ActionRouter;
import tab.TabInfo;
import cache.IndexCache;
import cache.RoomIdCache;
import indexapi.IndexDataRequest;
import ui.CollectionUtils;
import event.CreateRoomSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Room list screen with one tab per room category, plus toolbar entries for the user's own room,
 * rank and activity centre.
 */
public class HotLivingRoomActivityNew extends BaseTabLayoutActivity {

    public RelativeLayout backgroundLayout;
    public ImageView rankButton;
    public ObjectAnimator animator;

    public ImageView actCenterButton;
    public ImageView liveEntryButton;

    public List<TabInfo> tabs;
    public String roomId;
    public boolean rankVisible = false;

    /**
     * Uses cached index data when present and goes to the network only otherwise.
     */
    public final void loadIndexData() {
        if (IndexCache.hasIndexData()) {
            refreshIndexData();
        } else {
            fetchIndexData();
        }
    }

    /**
     * Releases the two subscribers registered in registerListeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        alertListener.unregister();
        createRoomListener.unregister();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * The result is saved to IndexCache before refreshing, because refreshIndexData reads from the
     * cache. It is skipped once the activity is destroyed.
     */
    public final void fetchIndexData() {
        IndexDataRequest api = new IndexDataRequest();
        api.holdBy(this)
                .execute(new RequestCallback<IndexDataBean>() {
                    @Override
                    public void onSuccess(int code, IndexDataBean data) {
                        super.onSuccess(code, data);
                        if (data == null) return;
                        if (!isDestroyed()) {
                            IndexCache.save(new IndexBean(data));
                            refreshIndexData();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                    }

                });
    }

    public final void fetchRoomStatus() {
        RoomStatusRequest request = new RoomStatusRequest();
        request.holdBy(this)
                .execute(new RequestCallback<RoomStatusBean>() {
                    @Override
                    public void onSuccess(int code, RoomStatusBean data) {
                        super.onSuccess(code, data);
                        if (isFinishing() || data == null) return;
                        data.getList();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        if (isFinishing()) return;
                    }
                });
    }


    public AlertSubscriber alertListener = new AlertSubscriber() {
        @Override
        public void onEventMainThread(AlertBean event) {

        }
    };

    public final void registerListeners() {
        alertListener.register();
        createRoomListener.register();
    }

    public final void readConfigRoomId() {
        ConfigBean config = RoomIdCache.getConfig();
        if (config != null)
            roomId = config.getRoomId();
    }

    public CreateRoomSubscriber<CreateRoomSucceedEvent> createRoomListener = new CreateRoomSubscriber<CreateRoomSucceedEvent>() {
        @Override
        public void onEventMainThread(CreateRoomSucceedEvent event) {
            if (event == null || TextUtils.isEmpty(event.getRoomId())) return;
            onRoomCreated(event.getRoomId());
        }
    };

    @Override
    public int provideLayoutId() {
        return R.layout.activity_hot_living;
    }

    /**
     * Maps the server's selectTab to a tab index by looking up a RoomCategory built from it. That
     * lookup relies on RoomCategory.equals. Tab 0 is used when there are no tabs, no data or no
     * match.
     */
    @Override
    public int getDefaultTabPosition() {
        if (CollectionUtils.isEmpty(tabs)) return 0;

        IndexDataBean indexDataBean = IndexCache.getIndexDataBean();
        if (indexDataBean == null) return 0;

        int selectTab = indexDataBean.getSelectTab();
        RoomCategory roomCategory = new RoomCategory(selectTab);
        int position = IndexCache.getCategories().indexOf(roomCategory);
        return position != -1 ? position : 0;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onTabChanged(int id, BaseTabFragment bean, CharSequence tabSpec) {
        super.onTabChanged(id, bean, tabSpec);
        AppLog.logger.d(TAG, "onTabChanged : position =" + id + " , fragment : " + bean.getTabInfo());
    }

    @Override
    public List<TabInfo> getTabs() {
        return tabs;
    }

    /**
     * readConfigRoomId must run before refreshToolbarButtons, which picks the entry icon from
     * roomId. refreshToolbarButtons also assigns actCenterButton. refreshIndexData calls it again
     * once rankVisible is known.
     */
    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        super.initOnCreate(savedInstanceState);
        backgroundLayout = findViewById(R.id.background_layout);
        rankButton = findViewById(R.id.toolbar_rank_img);
        liveEntryButton = findViewById(R.id.toolbar_entry);
        findViewById(R.id.img_search).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void OnClick(View v) {
                RoomSearchActivity.start(HotLivingRoomActivityNew.this);
            }
        });


        setCenterToolbar(0, true);

        registerListeners();
        readConfigRoomId();
        refreshToolbarButtons();
        loadIndexData();
        ImgLoadUtil.loadIntoBackground(new WeakReference<View>(backgroundLayout), "/scimage/6A/74/6A74629F-C9F9-E1F3-ECC6-2F5FBC573C2D20200429_L.png");

        fetchRoomStatus();
    }

    @Override
    public boolean isDark() {
        return true;
    }

    public final void createMyRoom() {
        LiveReport.INSTANCE.send("click_create_myroom");
        LiveActivity.startForCreate(this);
    }

    /**
     * An empty roomId means the user has no room yet. The entry then uses the create icon, and a
     * click starts room creation instead of entering the room.
     */
    public final void refreshToolbarButtons() {
        liveEntryButton.setImageResource(TextUtils.isEmpty(roomId) ? R.drawable.my_live_entry : R.drawable.my_live_entry_gray);
        rankButton.setVisibility(rankVisible ? View.VISIBLE : View.GONE);
        actCenterButton = findViewById(R.id.live_room_list_act_btn);
        liveEntryButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void OnClick(View v) {
                if (TextUtils.isEmpty(roomId)) {
                    createMyRoom();
                } else {
                    LiveActivity.startForLive(HotLivingRoomActivityNew.this, roomId, "enterRoom", "myRoom");
                }
            }
        });
        rankButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void OnClick(View v) {
                IndexDataBean data = IndexCache.getIndexDataBean();
                // The rank button does nothing unless cached index data carries a rank action.
                if (data != null && !TextUtils.isEmpty(data.getRankAction())) {
                    ActionRouter.route(HotLivingRoomActivityNew.this, data.getRankAction());
                }
            }
        });

        // 活动中心
        if (IndexCache.getIndexBean() != null && IndexCache.getIndexBean().getIndexDataBean() != null
                && IndexCache.getIndexBean().getIndexDataBean().getShowActCenter()) {
            actCenterButton.setVisibility(View.VISIBLE);
            actCenterButton.setOnClickListener(view -> onActCenterClick(this, view));
        } else {
            actCenterButton.setVisibility(View.GONE);
        }

    }

    private void openActCenter(View v) {
        ActionRouter.route(this, IndexCache.getIndexBean().getIndexDataBean().getActCenterAction());
    }

    @Override
    public void setStatusBar() {
        WindowUtil.applyStatusBar(this);
    }

    public final void refreshIndexData() {
        buildTabs(IndexCache.getCategories());
        IndexDataBean indexDataBean = IndexCache.getIndexDataBean();
        if(indexDataBean != null){
            rankVisible = indexDataBean.getShowRank();
        }
        refreshToolbarButtons();
    }

    /**
     * Appends to any existing tab list. Type 1 categories get ThemeRoomListFragment and every
     * other type gets SpecialRoomListFragment. Each tab receives its category under
     * "KEY_CATEGORY".
     */
    public final void buildTabs(List<RoomCategory> list) {
        if (tabs == null)
            tabs = new ArrayList<>();

        for (RoomCategory category : list) {
            TabInfo tabInfo;
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_CATEGORY", category);
            if (category.getType() != 1) {
                tabInfo = new TabInfo(category.getTitle(), SpecialRoomListFragment.class, bundle);
            } else {
                tabInfo = new TabInfo(category.getTitle(), ThemeRoomListFragment.class, bundle);
            }
            tabs.add(tabInfo);
        }
        setupTabs(tabs);
    }

    /**
     * The new room id is stored and shown only when a room config is cached. Otherwise the event
     * is ignored.
     */
    public void onRoomCreated(String roomId) {
        if (RoomIdCache.getConfig() != null) {
            RoomIdCache.saveRoomId(roomId);
            this.roomId = roomId;
            refreshToolbarButtons();
        }
    }

    /**
     * Reports the click to the tracking library before opening the activity centre.
     */
    public static void onActCenterClick(HotLivingRoomActivityNew activity, View view) {
        ViewClickInjector.viewOnClick(null, view);
        activity.openActCenter(view);
        UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initToolbar$0$GIO0");
    }
}
