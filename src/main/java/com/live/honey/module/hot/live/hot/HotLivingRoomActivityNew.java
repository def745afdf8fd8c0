/*
 * Hot living-room screen: a tab activity whose tabs are built from room categories cached in
 * IndexUtil, with toolbar buttons for search, ranking and the user's own room. initOnCreate
 * registers for events, reads the user's room id from config, sets up the toolbar, and then loads
 * index data. The data comes from the cache when categories are already stored, or otherwise from
 * the network and is saved before use. Both paths end in refreshIndexData, which builds the tabs
 * and updates the rank button. The roomId field decides whether the live-entry button creates a
 * room or enters the existing one, and a create-room event updates it.
 */
package com.live.honey.module.hot.live.hot;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.bean.ConfigBean;
import com.live.honey.bean.IndexBean;
import com.live.honey.bean.IndexDataBean;
import com.live.honey.bean.RoomCategory;
import com.live.honey.bean.RoomStatusBean;
import com.live.honey.live.LiveActivity;
import com.live.honey.live.LiveReport;
import com.live.honey.databinding.ActivityHotLivingBinding;
import com.live.honey.live.event.CreateRoomSucceedEvent;
import com.live.honey.module.config.ConfigUtil;
import com.live.honey.module.config.IndexUtil;
import com.live.honey.module.hot.live.api.RoomStatusRequest;
import com.live.honey.module.main.api.AppIndexRequest;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.glide.ImgLoadUtil;
import com.live.honey.view.NoRepeatOnClickListener;
import com.live.honey.view.material.widget.KtxBaseTabFragment;
import com.live.honey.view.material.widget.TextTabInfo;

import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.innergoto.GotoHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HotLivingRoomActivityNew extends BaseTabLayoutActivity {

    public RelativeLayout backgroundLayout;
    public ImageView rankButton;
    /**
     * Cancelled and cleared when the activity's view is detached.
     */
    public ObjectAnimator animator;

    public ImageView actCenterButton;
    public ImageView liveEntryButton;

    /**
     * Stays null until buildTabs runs, and createTabInfos returns it as is.
     */
    public List<TextTabInfo> tabs;
    /**
     * The user's own room id, taken from config or from a create-room event; empty means the user
     * has no room yet.
     */
    public String roomId;
    /**
     * Copied from the index data's show-rank flag and applied by refreshToolbarButtons.
     */
    public boolean rankVisible = false;

    /**
     * Cached categories let the tabs appear without a request; without them, the index is fetched
     * and cached first.
     */
    public final void loadIndexData() {
        if (IndexUtil.hasCateLists()) {
            refreshIndexData();
        } else {
            fetchIndexData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in registerListeners, so events stop arriving after
        // destruction.
        BaseEventSubscriber.unregister(this);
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
     * The result is saved to IndexUtil before refreshing, because refreshIndexData reads from the
     * cache. It is skipped once the activity is destroyed.
     */
    public final void fetchIndexData() {
        AppIndexRequest api = new AppIndexRequest();
        api.holdBy(this)
                .execute(new RequestCallback<IndexDataBean>() {
                    @Override
                    public void onSuccess(int code, IndexDataBean data) {
                        super.onSuccess(code, data);
                        // A null body leaves the tabs unbuilt; onError adds nothing beyond the
                        // base handling.
                        if (data == null) return;
                        if (!isDestroyed()) {
                            IndexUtil.saveIndexBean(new IndexBean(data));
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
                        // Responses that arrive while the activity is finishing, or with a null
                        // body, are ignored.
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


    public final void registerListeners() {
        BaseEventSubscriber.register(this);
    }

    public final void readConfigRoomId() {
        ConfigBean config = ConfigUtil.INSTANCE.getConfig();
        // With no config loaded, roomId keeps its previous value.
        if (config != null)
            roomId = config.getRoomId();
    }

    /**
     * Runs on the main thread because it ends in view updates; events without a room id are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateRoomSucceed(CreateRoomSucceedEvent event) {
        if (event == null || TextUtils.isEmpty(event.getRoomId())) return;
        onRoomCreated(event.getRoomId());
    }

    @Override
    public ActivityHotLivingBinding getViewBinding() {
        return ActivityHotLivingBinding.inflate(getLayoutInflater());
    }

    /**
     * Picks the tab whose category matches the index data's selected tab, by wrapping the id in a
     * RoomCategory and relying on its equality in indexOf. For example, selectTab 5 found at index
     * 2 gives position 2, while no tabs, no index data or no match gives 0.
     */
    @Override
    public int getInitialPosition() {
        if (CommonUtil.isNullOrEmpty(tabs)) return 0;

        IndexDataBean indexDataBean = IndexUtil.getIndexDataBean();
        if (indexDataBean == null) return 0;

        int selectTab = indexDataBean.getSelectTab();
        RoomCategory roomCategory = new RoomCategory(selectTab);
        int position = IndexUtil.getCateLists().indexOf(roomCategory);
        return position != -1 ? position : 0;
    }

    @Override
    public boolean shouldDelayTabs() {
        return true;
    }

    @Override
    public void onTabSelected(int id, KtxBaseTabFragment bean, CharSequence tabSpec) {
        super.onTabSelected(id, bean, tabSpec);
        // Logs each tab change with the position and the fragment's tab info.
        HJLOG.INSTANCE.d(getTAG(), "onTabChanged : position =" + id + " , fragment : " + bean.getTabInfo());
    }

    @Override
    public List<TextTabInfo> createTabInfos() {
        return tabs;
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        // Order matters: the toolbar views are found before refreshToolbarButtons uses them, and
        // roomId is read before that so the entry icon matches it. loadIndexData may refresh the
        // toolbar again once rankVisible is known.
        super.initOnCreate(savedInstanceState);
        backgroundLayout = findViewById(R.id.background_layout);
        rankButton = findViewById(R.id.toolbar_rank_img);
        liveEntryButton = findViewById(R.id.toolbar_entry);
        findViewById(R.id.img_search).setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View v) {
                RoomSearchActivity.start(HotLivingRoomActivityNew.this);
            }
        });


        registerListeners();
        readConfigRoomId();
        refreshToolbarButtons();
        loadIndexData();
        // The weak reference keeps the pending image load from holding the layout after the
        // activity goes away.
        ImgLoadUtil.loadIntoBackground(this, new WeakReference<View>(backgroundLayout), "/scimage/6A/74/6A74629F-C9F9-E1F3-ECC6-2F5FBC573C2D20200429_L.png");

        // Room status is requested after the index load has started.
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
     * Called at start-up, after index data loads and after a room is created. Each call rereads
     * roomId and rankVisible, re-finds the activity-centre button and replaces the click
     * listeners.
     */
    public final void refreshToolbarButtons() {
        // An empty roomId shows my_live_entry, and the click creates a room; otherwise the gray
        // icon shows, and the click enters that room.
        liveEntryButton.setImageResource(TextUtils.isEmpty(roomId) ? R.drawable.my_live_entry : R.drawable.my_live_entry_gray);
        rankButton.setVisibility(rankVisible ? View.VISIBLE : View.GONE);
        actCenterButton = findViewById(R.id.live_room_list_act_btn);
        liveEntryButton.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View v) {
                if (TextUtils.isEmpty(roomId)) {
                    createMyRoom();
                } else {
                    LiveActivity.startForLive(HotLivingRoomActivityNew.this, roomId, "enterRoom", "myRoom");
                }
            }
        });
        rankButton.setOnClickListener(new NoRepeatOnClickListener() {
            @Override
            public void OnClick(View v) {
                // Index data is read at click time, so the rank button follows the latest cached
                // data and does nothing when there is no rank action.
                IndexDataBean data = IndexUtil.getIndexDataBean();
                if (data != null && !TextUtils.isEmpty(data.getRankAction())) {
                    GotoHelper.openGoto(HotLivingRoomActivityNew.this, data.getRankAction());
                }
            }
        });

        // 活动中心: the index data carries no activity centre entry, so the button stays hidden.
        actCenterButton.setVisibility(View.GONE);

    }

    public final void refreshIndexData() {
        buildTabs(IndexUtil.getCateLists());
        IndexDataBean indexDataBean = IndexUtil.getIndexDataBean();
        if(indexDataBean != null){
            // rankVisible keeps its previous value when there is no index data.
            rankVisible = indexDataBean.getShowRank();
        }
        refreshToolbarButtons();
    }

    /**
     * Appends to the existing tab list and then hands it to setTabs. Each category travels in its
     * bundle under KEY_CATEGORY.
     */
    public final void buildTabs(List<RoomCategory> list) {
        if (tabs == null)
            tabs = new ArrayList<>();

        for (RoomCategory category : list) {
            TextTabInfo tabInfo;
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_CATEGORY", category);
            // Categories of type 1 open ThemeRoomListFragment, and every other type opens
            // SpecialRoomListFragment.
            if (category.getType() != 1) {
                tabInfo = new TextTabInfo(category.getTitle(), SpecialRoomListFragment.class, bundle, false);
            } else {
                tabInfo = new TextTabInfo(category.getTitle(), ThemeRoomListFragment.class, bundle, false);
            }
            tabs.add(tabInfo);
        }
        setTabs(tabs);
    }

    public void onRoomCreated(String roomId) {
        // Ignored when no config is loaded; otherwise the id is stored in both config and the
        // field, so later reads of the config see the new room.
        if (ConfigUtil.INSTANCE.getConfig() != null) {
            ConfigUtil.INSTANCE.setRoomId(roomId);
            this.roomId = roomId;
            refreshToolbarButtons();
        }
    }
}
