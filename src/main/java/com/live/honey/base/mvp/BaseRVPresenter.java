/*
 * Presenter base for paged list screens. It tracks the last loaded page number and pushes each
 * result page into the view's adapter, replacing the data on refresh and appending it otherwise.
 */
package com.live.honey.base.mvp;

import com.live.honey.module.me.contract.IMvpRvView2;
import com.welvavik.core.lifeholder.ILifeHoldable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRVPresenter<V extends IMvpRvView2> extends MVPPresenter<V> {

    public int pageNo;

    public WeakReference<ILifeHoldable> lifeHolder;

    public boolean isFirstPage() {
        // Page zero is the first page; pageNo moves forward only in finishLoadMore, and only when
        // more data exists.
        return pageNo == 0;
    }

    public void finishLoadMore(int pageNo, boolean has) {
        if (getMvpView() == null) return;
        if (has) {
            this.pageNo = pageNo;
            getMvpView().getAdapter().loadMoreComplete();
        } else {
            // When no more data exists, pageNo keeps its old value and the adapter ends load-more.
            getMvpView().getAdapter().loadMoreEnd(true);
        }
    }

    public <T> void updateList(List<T> list, boolean isRefresh) {
        if (getMvpView() == null) return;
        if (getMvpView().getAdapter() == null) {
            return;
        }
        // A null or empty page adds nothing when loading more; a refresh that returns no rows
        // clears the old list.
        if (!isRefresh && (list == null || list.size() == 0)) {
            return;
        }
        if (isRefresh) {
            // The view hears onDataLoaded before the adapter gets the new data, and only on
            // refresh.
            getMvpView().onDataLoaded();
            getMvpView().getAdapter().setNewData(list == null ? new ArrayList<T>() : list);
        } else {
            getMvpView().getAdapter().addData(list);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (this.lifeHolder != null) {
            this.lifeHolder.clear();
            this.lifeHolder = null;
        }
    }
}
