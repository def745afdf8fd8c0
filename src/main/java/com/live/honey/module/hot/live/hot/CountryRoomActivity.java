/*
 * Shows a paged list of live rooms for the one country passed in the "country_bean" intent extra.
 * Each page is fetched with GetRoomListByTagRequest, then run through a FilteringListTask, and
 * only then put into the adapter. doRefresh resets offset to 0 and raises generation, while
 * doLoadMore requests again at the current offset. Both the request callback and the filter task
 * capture generation and drop their result if a refresh has happened since. offset moves forward
 * only after a filtered page is applied, and only while the server reports more pages.
 */
package com.live.honey.module.hot.live.hot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.honey.R;
import com.live.honey.base.ktx.KtxBaseRVActivity;
import com.live.honey.bean.BasePaging;
import com.live.honey.bean.CountryListBean;
import com.live.honey.bean.HotListRoomInfo;
import com.live.honey.bean.SimpleRoomInfo;
import com.live.honey.databinding.ActivityCountryRoomBinding;
import com.live.honey.live.LiveActivity;
import com.live.honey.module.hot.live.adapter.HotLiveRoomAdapter;
import com.live.honey.module.hot.live.api.GetRoomListByTagRequest;
import com.live.honey.module.hot.live.collect.LiveRoomListLoadMoreView;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.RequestCallback;

import java.util.List;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 同国家的直播间列表
 */
public class CountryRoomActivity extends KtxBaseRVActivity<Object, ActivityCountryRoomBinding> {

    public HotLiveRoomAdapter adapter;
    /**
     * Paging cursor sent with each request. While it is 0 the next applied page replaces the list
     * instead of being appended.
     */
    public int offset;
    /**
     * Raised on every refresh so that responses and filter tasks started before it are dropped.
     */
    private int generation;
    public CountryListBean countryBean;
    public TextView titleView;
    public LinearLayout parentLayout;

    @Override
    public void doRetry() {
        setRefreshing(true);
        doRefresh();
    }


    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleRoomInfo simpleRoomInfo = createAdapter().getItem(position);
        // A null item is ignored, so a click never starts LiveActivity without a room.
        if (simpleRoomInfo == null) {
            return;
        }

        LiveActivity.startForLive(this, simpleRoomInfo.getRoomId(), "enterRoom", simpleRoomInfo.getSrc(), simpleRoomInfo);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            // The adapter's shimmer animations are stopped whenever the screen is no longer
            // visible.
            adapter.cancelShimmerAnimations();
        }
    }

    @Override
    public void doRefresh() {
        // Resetting offset makes the coming response count as the first page. Raising generation
        // makes any request or filter task started earlier discard its result.
        offset = 0;
        generation++;
        requestRoomList();
    }

    @Override
    public void doLoadMore() {
        // No generation change here, so a load-more never invalidates work already in flight. It
        // asks for the offset last stored by applyPaging.
        requestRoomList();
    }

    public final boolean isFirstPage() {
        return offset == 0;
    }

    @Override
    public void initBeforeOnCreate() {
        super.initBeforeOnCreate();
        setDark(false);
    }

    @Override
    @NonNull
    public ActivityCountryRoomBinding getViewBinding() {
        return ActivityCountryRoomBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("StaticFieldLeak")
    public final void applyPaging(final BasePaging<SimpleRoomInfo> paging) {

        // Captured now and compared in onPostExecute, because the filter runs asynchronously and a
        // refresh may happen before it finishes.
        final int taskGeneration = generation;
        // Passing isFirstPage() makes the filter return the page unchanged on a refresh. On later
        // pages it drops rooms already shown and rooms that are not a live type.
        HotLivingRoomPresenter.FilteringListTask task = new HotLivingRoomPresenter.FilteringListTask(isFirstPage()) {
            @Override
            public void onPostExecute(List<SimpleRoomInfo> result) {
                if (!isAlive() || taskGeneration != generation) {
                    return;
                }
                if (isFirstPage()) {
                    createAdapter().setNewData(result);
                } else {
                    createAdapter().addData(result);
                }
                // For example, offset 0 with nextOffset 20 and hasNext true stores 20, so the next
                // doLoadMore requests from 20. With hasNext false, load-more is ended and offset
                // stays as it was.
                if (paging.isHasNext()) {
                    offset = paging.getNextOffset();
                    createAdapter().loadMoreComplete();
                } else {
                    createAdapter().loadMoreEnd(true);
                }
            }
        };
        // The rooms already shown are the reference the filter uses to remove duplicates from the
        // new page.
        task.setCurrentList(createAdapter().getData());
        task.setNewList(paging.getLists());
        task.executeTask();
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        super.initOnCreate(savedInstanceState);

        setToolbarBackgroundColor(UIUtil.getColor(R.color.transparent));
        createAdapter().setLoadMoreView(new LiveRoomListLoadMoreView());

        // A missing extra leaves the title unset, and every later request then shows the empty
        // view instead of calling the server.
        countryBean = (CountryListBean) getIntent().getSerializableExtra("country_bean");
        titleView = findViewById(R.id.toolbar_title);
        if (countryBean != null) {
            titleView.setText(countryBean.getCountryName());
        }
        parentLayout = findViewById(R.id.parent_layout);
        // The first load starts here with the refresh indicator already showing.
        setRefreshing(true);
        doRefresh();
    }

    @Override
    public HotLiveRoomAdapter createAdapter() {
        // Created once on first use, so setLoadMoreView and every later call work on the same
        // instance.
        if (adapter == null) {
            adapter = new HotLiveRoomAdapter(null, 1);
        }
        return adapter;
    }

    private void requestRoomList() {
        // Without a country there is nothing to ask for, so refresh and loading are closed and the
        // empty state is shown.
        if (countryBean == null) {
            closeRefresh();
            hideLoading();
            showEmptyView(R.string.empty_live_room_list, true);
            return;
        }
        //执行请求
        final int requestGeneration = generation;
        new GetRoomListByTagRequest(offset, countryBean.getChannelId(), countryBean.getCountryCode()).holdBy(this).execute(new RequestCallback<HotListRoomInfo>() {
            @Override
            public void onSuccess(int code, HotListRoomInfo bean) {
                super.onSuccess(code, bean);
                // A response from before the latest refresh is discarded, so it cannot overwrite
                // the newer list.
                if (requestGeneration != generation) {
                    return;
                }
                closeRefresh();
                hideLoading();
                if (isFirstPage()) {
                    // A first page with no rooms clears the adapter and shows the empty view
                    // without running the filter.
                    if (bean == null || CommonUtil.isNullOrEmpty(bean.getLists())) {
                        createAdapter().clear();
                        showEmptyView(R.string.empty_live_room_list, true);
                        return;
                    } else {
                        hideEmptyView();
                    }
                }
                // A missing body on a later page ends load-more, and offset is left unchanged.
                if (bean == null) {
                    createAdapter().loadMoreEnd(true);
                    return;
                }
                applyPaging(bean);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                closeRefresh();
                showError(msg);
            }
        });
    }

    /**
     * Serializes the bean into the same "country_bean" extra that initOnCreate reads.
     */
    public static void launch(Context context, CountryListBean bean) {
        Intent intent = new Intent(context, CountryRoomActivity.class);
        intent.putExtra("country_bean", bean);
        context.startActivity(intent);
    }
}
