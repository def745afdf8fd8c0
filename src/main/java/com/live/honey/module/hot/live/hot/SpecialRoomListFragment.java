package com.live.honey.module.hot.live.hot;

import com.live.honey.R;

/**
 * Only supplies its own layout; list behaviour comes from the base tab fragment.
 */
public class SpecialRoomListFragment extends BaseLivingRoomTabFragment {



    @Override
    public int provideLayoutId() {
        return R.layout.special_room_list_fragment;
    }

}
