/*
 * Declares the MVP pair for the hot room list. It pairs a paged-list presenter base with a view
 * that can also show a hot list response, a favorite status and a newly created room.
 */
package com.live.honey.module.hot.live.hot;

import com.live.honey.base.mvp.BaseRVPresenter;
import com.live.honey.bean.FavoriteStatus;
import com.live.honey.bean.HotListRoomInfo;
import com.live.honey.module.me.contract.IMvpRvView2;

public interface HotLivingRoomContract {
    abstract class Presenter extends BaseRVPresenter<IHotLivingRoomView> {
    }

    interface IHotLivingRoomView extends IMvpRvView2 {
        void showHotList(HotListRoomInfo bean);
        void onFavoriteStatus(FavoriteStatus body);
        void showRoomCreated(String roomId);
    }
}
