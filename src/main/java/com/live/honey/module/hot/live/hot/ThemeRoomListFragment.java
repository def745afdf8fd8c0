package com.live.honey.module.hot.live.hot;

import com.live.honey.R;

public class ThemeRoomListFragment extends BaseLivingRoomTabFragment {

    @Override
    public void initOnCreateView() {
        super.initOnCreateView();
    }

    /**
     * Shows the refresh indicator first, then reloads, so a retry looks like a pull-to-refresh.
     */
    @Override
    public void onRetry() {
        setRefreshing(true);
        doRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * Lets the adapter release its resources whenever the fragment stops, if it was created.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(adapter != null){
            adapter.release();
        }
    }

    @Override
    public int provideLayoutId() {
        return R.layout.theme_room_list_fragment;
    }

}
