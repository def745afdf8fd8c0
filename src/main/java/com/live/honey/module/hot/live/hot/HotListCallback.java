/*
 * Handles hot room list responses for a HotLivingRoomPresenter, which must be assigned to the
 * presenter field before a response arrives. On success it records lastRefreshTime and, if a view
 * is attached, closes loading and refresh and updates the empty state. It then filters the page
 * through a FilteringListTask kept in presenter.filterTask, so that detachView can cancel it. The
 * task's result goes to presenter.updateList and presenter.finishLoadMore.
 */
package com.live.honey.module.hot.live.hot;

import com.live.honey.R;
import com.live.honey.bean.BasePaging;
import com.live.honey.bean.HotListRoomInfo;
import com.live.honey.bean.SimpleRoomInfo;
import com.live.honey.util.CommonUtil;
import com.welvavik.core.api.base.RequestCallback;

import java.util.List;

class HotListCallback extends RequestCallback<HotListRoomInfo> {
    public HotLivingRoomPresenter presenter;

    public @Override
    void onSuccess(int code, HotListRoomInfo bean) {
        super.onSuccess(code, bean);
        // Recorded before the attach check, so it is updated even when no view is attached.
        presenter.lastRefreshTime = System.currentTimeMillis();
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getMvpView().getEmptyView().hideLoading();
        presenter.getMvpView().closeRefresh();

        if (presenter.isFirstPage()) {
            presenter.getMvpView().showHotList(bean);
        }

        if (presenter.isFirstPage() && (bean == null || CommonUtil.isNullOrEmpty(bean.getLists()))) {
            // The empty view's second argument is true only when banners are also missing.
            boolean noBanners = bean == null || CommonUtil.isNullOrEmpty(bean.getBanners());
            presenter.getMvpView().getAdapter().clear();
            presenter.getMvpView().getEmptyView().showEmptyView(R.string.empty_live_room_list, noBanners);
            return;
        } else {
            presenter.getMvpView().getEmptyView().hideEmptyView();
        }

        if (bean == null) {
            // A missing body on a later page finishes load-more with offset 0 and no next page.
            presenter.finishLoadMore(0, false);
            return;
        }
        applyPaging(bean);
    }

    public final void applyPaging(final BasePaging<SimpleRoomInfo> paging) {
        // Captured once, so the filter and updateList use the same first-page decision even if the
        // presenter's page changes before the task ends.
        final boolean refresh = presenter.isFirstPage();
        HotLivingRoomPresenter.FilteringListTask task = (new HotLivingRoomPresenter.FilteringListTask(refresh) {
            @Override
            public void onPostExecute(List<SimpleRoomInfo> result) {
                presenter.updateList(result, refresh);
                presenter.finishLoadMore(paging.getNextOffset(), paging.isHasNext());
            }
        });
        // Stored on the presenter so that detachView can cancel a merge still running for a view
        // that has gone.
        presenter.filterTask = task;
        presenter.filterTask.setCurrentList(presenter.getMvpView().getAdapter().getData());
        presenter.filterTask.setNewList(paging.getLists());
        presenter.filterTask.executeTask();
    }

    public @Override
    void onError(int code, String msg) {
        super.onError(code, msg);
        if (presenter.isViewAttached()) {
            presenter.getMvpView().closeRefresh();
            presenter.getMvpView().getEmptyView().hideLoading();
            presenter.getMvpView().getEmptyView().showError(msg);
        }
    }
}
