/*
 * Keeps a set of room activity entries in step across three views: a RecyclerView list for
 * non-slide entries, a fixed banner for slide entries, and a main banner that shows the list
 * entries followed by the fixed-banner entries. setList replaces everything from a map, while
 * singleUpdate merges one entry by refreshing, adding or dismissing it; each path that changes
 * entries ends by rebuilding the main banner through setBannerData. The helper also serves as the
 * IOperationListener for all three views, so a finished countdown can open a goto action or remove
 * its entry. setMasterId should be called before data arrives, since the owner id is passed to the
 * views as they are filled.
 */
package com.live.honey.live.component.headerbar;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelin.hiui.HJLOG;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.OperationsBean;
import com.live.honey.live.component.entrance.EntranceBannerLayout;
import com.live.honey.live.manager.AdminManager;
import com.live.honey.module.message.emoji.SpacesItemDecoration;
import com.live.honey.util.UIUtil;
import com.live.honey.view.SCLinearLayoutManager;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;
import thirdpart.com.chad.library.adapter.base.BaseViewHolder;

/**
 * 活动辅助类
 */
public class OperationHelper implements IOperationListener {

    private final static String TAG = "OperationHelper";

    /**
     * Source tags passed to the views and returned in onCountdownAction, so the helper knows which
     * container a finished countdown came from.
     */
    public final static int TYPE_BANNER = 1;
    /**
     * 列表条目
     */
    public final static int TYPE_LIST = 2;
    public final static int TYPE_FIXED_BANNER = 3;

    private EntranceBannerLayout mBannerLayout;
    private EntranceBannerLayout mFixedBannerLayout;
    private RecyclerView mRecyclerView;
    /**
     * Holds the non-slide entries; its data list is also the first part of the main banner's list.
     */
    private ListAdapter mAdapter;
    /**
     * Room owner id, compared with the current user id to pick the report source and passed to
     * each view that is filled.
     */
    private String mMasterId;

    public OperationHelper(RecyclerView recyclerView, EntranceBannerLayout bannerLayout, EntranceBannerLayout fixedBannerLayout) {
        this.mRecyclerView = recyclerView;
        this.mBannerLayout = bannerLayout;
        this.mFixedBannerLayout = fixedBannerLayout;

        // Any view argument may be null, and the setup for a missing view is skipped.
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(UIUtil.dpToPx(4)));
            mRecyclerView.setHasFixedSize(true);
            final LinearLayoutManager manager = new SCLinearLayoutManager(mRecyclerView.getContext());
            // With reverse layout, position 0 is drawn at the far end of the list and later
            // entries stack back from it.
            manager.setReverseLayout(true);
            mRecyclerView.setLayoutManager(manager);
            if (mAdapter == null) {
                mAdapter = new ListAdapter();
                mAdapter.setListener(this);
            }
            mRecyclerView.setAdapter(mAdapter);
        }

        if (mBannerLayout != null) {
            // Both banners get a 3000 ms auto-play interval and a 1500 ms start delay.
            mBannerLayout.setAutoPlayInterval(3000);
            mBannerLayout.setStartDelay(1500);
            // The type tag comes back as the source in onCountdownAction, so a countdown only
            // opens its action while its own banner is visible.
            mBannerLayout.setListener(this, TYPE_BANNER);
        }

        if (mFixedBannerLayout != null) {
            mFixedBannerLayout.setAutoPlayInterval(3000);
            mFixedBannerLayout.setStartDelay(1500);
            mFixedBannerLayout.setListener(this, TYPE_FIXED_BANNER);
        }
    }

    /**
     * Besides reporting whether the id is already shown, this applies the update: a known list
     * entry is replaced in the adapter at its index, a known slide entry is refreshed in the fixed
     * banner, and in either case the main banner is refreshed too. A new id returns false and
     * changes nothing.
     */
    private boolean contains(OperationsBean operationsBean) {
        boolean left = false;
        if (!operationsBean.isSlide() && mAdapter != null) {
            List<OperationsBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getId(), operationsBean.getId())) {
                    mAdapter.setData(i, operationsBean);
                    left = true;
                    break;
                }
            }
        }

        if (operationsBean.isSlide() && mFixedBannerLayout != null) {
            List<OperationsBean> data = mFixedBannerLayout.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getId(), operationsBean.getId())) {
                    left = true;
                    mFixedBannerLayout.refreshData(operationsBean);
                    break;
                }
            }
        }

        // Only existing entries are refreshed in the main banner here; new entries reach it
        // through setBannerData.
        if (left && mBannerLayout != null)
            mBannerLayout.refreshData(operationsBean);
        return left;
    }

    /**
     * Rebuilds the main banner from scratch with list entries first and fixed-banner entries
     * after, e.g. 2 list entries and 1 slide entry give a 3-item banner in that order. mAdapter
     * must be non-null here.
     */
    private void setBannerData() {
        if (mBannerLayout != null) {
            List<OperationsBean> list = new ArrayList<>(mAdapter.getData());
            if (mFixedBannerLayout != null)
                list.addAll(mFixedBannerLayout.getData());
            HJLOG.info.debug(TAG, "list.size = " + list.size());
            mBannerLayout.setMasterId(mMasterId);
            mBannerLayout.setData(list);
            mBannerLayout.startAutoPlay(true);
        }
    }

    /**
     * An empty list hides the fixed banner and also replaces its data, so nothing old is merged
     * into the main banner.
     */
    private void setFixedBannerData(List<OperationsBean> list) {
        if (mFixedBannerLayout != null) {
            if (!list.isEmpty()) {
                mFixedBannerLayout.setVisibility(View.VISIBLE);
                mFixedBannerLayout.setMasterId(mMasterId);
                // A copy, because list may be the banner's own data list, which setData clears
                // before it copies.
                mFixedBannerLayout.setData(new ArrayList<>(list));
                mFixedBannerLayout.startAutoPlay(true);
            } else {
                // setData ignores an empty list, so the old data is cleared here.
                mFixedBannerLayout.getData().clear();
                mFixedBannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Merges one pushed entry. An update older than the list's copy of the same id is dropped,
     * e.g. a stored serverTimeSec of 120 and an incoming 100 returns at once, while equal or newer
     * times go on; slide entries are not age-checked here.
     */
    private void updateData(OperationsBean operationsBean) {
        List<OperationsBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(operationsBean.getId(), data.get(i).getId())) {
                if (data.get(i).getServerTimeSec() > operationsBean.getServerTimeSec()) {
                    return;
                }
                break;
            }
        }

        // A closed entry is removed rather than shown, whether or not it is currently listed.
        if (!operationsBean.isOpen()) {
            dismiss(operationsBean.getId());
            return;
        }

        // Only a new id changes the number of entries, so only then is the main banner rebuilt; a
        // slide entry is appended to the fixed banner's own list, which is then set again so the
        // banner becomes visible.
        if (!contains(operationsBean)) {
            if (operationsBean.isSlide()) {
                List<OperationsBean> slideData = mFixedBannerLayout.getData();
                slideData.add(operationsBean);
                setFixedBannerData(slideData);
            } else {
                mAdapter.addData(operationsBean);
            }
            setBannerData();
        }

    }

    @Override
    public void dismiss(String id) {
        List<OperationsBean> data = mAdapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(id, data.get(i).getId())) {
                if (mAdapter != null && (i < mAdapter.getItemCount())) {
                    index = i;
                    break;
                }
            }
        }

        if (index < 0) {
            List<OperationsBean> slideData = mFixedBannerLayout.getData();
            for (int j = 0; j < slideData.size(); j++) {
                if (TextUtils.equals(id, slideData.get(j).getId())) {
                    slideData.remove(j);
                    // Setting the fixed banner again after the removal hides it once its last
                    // entry is gone.
                    setFixedBannerData(slideData);
                    break;
                }
            }
        } else {
            mAdapter.remove(index);
        }

        setBannerData();
    }

    @Override
    public void onCountdownAction(String action, int source) {
        if (!TextUtils.isEmpty(action)) {
            if (source == TYPE_FIXED_BANNER && mFixedBannerLayout.getVisibility() == View.VISIBLE) {
                GotoHelper.openGoto(AppContext.getContext(), action);
            }
            if (source == TYPE_BANNER && mBannerLayout.getVisibility() == View.VISIBLE) {
                GotoHelper.openGoto(AppContext.getContext(), action);
            } else if (source == TYPE_LIST && mRecyclerView.getVisibility() == View.VISIBLE) {
                GotoHelper.openGoto(AppContext.getContext(), action);
            }
        }
    }

    /**
     * Stops both banners and detaches the helper from the adapter, so rows bound afterwards get a
     * null listener and their countdowns call back nowhere.
     */
    public void release() {
        if (mBannerLayout != null)
            mBannerLayout.release();
        if (mFixedBannerLayout != null)
            mFixedBannerLayout.release();
        if (mAdapter != null)
            mAdapter.setListener(null);
    }

    /**
     * Switches between banner mode and list mode. The list becomes INVISIBLE rather than GONE, so
     * it keeps its layout space; the fixed banner is hidden in banner mode and, in list mode,
     * shown only while it has entries.
     */
    public void setBannerVisible(boolean visible) {
        if (mBannerLayout != null) {
            mBannerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
        if (mFixedBannerLayout != null) {
            if (visible || mFixedBannerLayout.getData().isEmpty()) {
                mFixedBannerLayout.setVisibility(View.GONE);
            } else {
                mFixedBannerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces all entries from the map in its iteration order. Closed entries are skipped, the
     * rest are split into list and slide entries, and a show event is reported for each kept
     * entry. Nothing happens unless both the list view and the main banner exist.
     */
    public void setList(LinkedHashMap<String, OperationsBean> list) {
        if (mRecyclerView != null && mBannerLayout != null) {
            // An empty map only hides the views; the previous entries stay in the adapter and the
            // banners.
            if (list.isEmpty()) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                mFixedBannerLayout.setVisibility(View.GONE);
                mBannerLayout.setVisibility(View.GONE);
                return;
            }

            mBannerLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<OperationsBean> dataList = new ArrayList<>();
            List<OperationsBean> fixedDataList = new ArrayList<>();
            for (OperationsBean bean : list.values()) {
                if (!bean.isOpen()) {
                    continue;
                }
                if (bean.isSlide()) {
                    fixedDataList.add(bean);
                } else {
                    dataList.add(bean);
                }
                // Report source: "1" when the current user is the room owner, otherwise "3" for an
                // admin and "2" for anyone else.
                final String source = TextUtils.equals(SimpleUser.getUid(), mMasterId) ? "1" : AdminManager.getInstance().isAdmin() ? "3" : "2";
                LiveReport.INSTANCE.reportShowRoomPageActivityEntrance(source, bean.getId());
            }

            HJLOG.info.debug(TAG, "dataList.size = " + dataList.size() + " fixedDataList.size = " + fixedDataList.size());
            if (mAdapter != null)
                mAdapter.setNewData(dataList);
            setFixedBannerData(fixedDataList);
            setBannerData();
        }
    }

    public void setMasterId(String mMasterId) {
        this.mMasterId = mMasterId;
    }

    /**
     * Ignores a null update or one without an id, under the same view preconditions as setList.
     */
    public void singleUpdate(OperationsBean operationsBean) {
        if (mRecyclerView != null && mBannerLayout != null && operationsBean != null && !TextUtils.isEmpty(operationsBean.getId())) {
            if (mAdapter != null) {
                updateData(operationsBean);
            }
        }
    }

    /**
     * Adapter for the list entries, where each row is an OperationItemView bound with the
     * TYPE_LIST source tag.
     */
    public class ListAdapter extends BaseQuickAdapter<OperationsBean, BaseViewHolder> {
        private IOperationListener listener;

        public ListAdapter() {
            super(R.layout.layout_room_activity_item);
        }

        public void setListener(IOperationListener listener) {
            this.listener = listener;
        }

        @Override
        public void convert(BaseViewHolder helper, OperationsBean item) {
            OperationItemView operationItemView = helper.getView(R.id.operate_item_view);
            // The helper's current owner id and the adapter's listener are passed again on every
            // bind, so a recycled row picks up changes made by setMasterId or release.
            operationItemView.setInitData(OperationHelper.this.mMasterId, TYPE_LIST, this.listener);
            operationItemView.setData(item);
        }
    }

}
