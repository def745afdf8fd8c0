package com.live.honey.module.hot.live.hot;

/**
 * List behaviour comes from the base tab fragment.
 */
public class SpecialRoomListFragment extends BaseLivingRoomTabFragment {

}
