/*
 * Passes the result of a favourite-status request to the view of the HotLivingRoomPresenter in
 * presenter. presenter must be set before the request completes, and nothing reaches the view
 * while it is detached.
 */
package com.live.honey.module.hot.live.hot;

import com.live.honey.bean.FavoriteStatus;
import com.welvavik.core.api.base.RequestCallback;

/**
 * On error the view receives null, so onFavoriteStatus must accept a null status.
 */
class FavoriteStatusCallback extends RequestCallback<FavoriteStatus> {
    public HotLivingRoomPresenter presenter;

    public @Override
    void onSuccess(int code, FavoriteStatus body) {
        super.onSuccess(code, body);
        if (presenter.isViewAttached()) {
            presenter.getMvpView().onFavoriteStatus(body);
        }
    }

    public @Override
    void onError(int code, String msg) {
        super.onError(code, msg);
        if (presenter.isViewAttached()) {
            presenter.getMvpView().onFavoriteStatus(null);
        }
    }
}
