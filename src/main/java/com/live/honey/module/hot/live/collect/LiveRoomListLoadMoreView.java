/*
 * Supplies the load-more footer for the live room list, with the same view ids as the
 * collected-rooms footer but its own layout.
 */
package com.live.honey.module.hot.live.collect;

import com.live.honey.R;

import thirdpart.com.chad.library.adapter.base.loadmore.LoadMoreView;

public class LiveRoomListLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.live_room_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
