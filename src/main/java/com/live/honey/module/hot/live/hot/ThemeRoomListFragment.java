/*
 * Tab list of theme-category rooms that keeps the base setup and loading; a retry shows the
 * refresh indicator and then refreshes.
 */
package com.live.honey.module.hot.live.hot;

public class ThemeRoomListFragment extends BaseLivingRoomTabFragment {

    @Override
    public void initOnCreateView() {
        super.initOnCreateView();
    }

    @Override
    public void onRetry() {
        setRefreshing(true);
        doRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

}
