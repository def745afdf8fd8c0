package com.live.honey.base.mvp;

import com.live.honey.module.me.contract.IMvpRvView2;
import com.welvavik.core.lifeholder.ILifeHoldable;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Presenter for paged lists. pageNo starts at 0, which isFirstPage reads as the first page.
 */
public abstract class BaseRVPresenter<V extends IMvpRvView2> extends MVPPresenter<V> {

    public int pageNo;

    public WeakReference<ILifeHoldable> lifeHolder;

    public boolean isFirstPage() {
        return pageNo == 0;
    }

    /**
     * pageNo only moves when more pages exist. Otherwise the adapter is told loading ended for
     * good.
     */
    public void finishLoadMore(int pageNo, boolean has) {
        if (getMvpView() == null) return;
        if (has) {
            this.pageNo = pageNo;
            getMvpView().getAdapter().loadMoreComplete();
        } else {
            getMvpView().getAdapter().loadMoreEnd(true);
        }
    }

    public <T> void updateList(List<T> list, boolean isRefresh) {
        if (getMvpView() == null) return;
        if (getMvpView().getAdapter() == null) {
            return;
        }
        // A null or empty page changes nothing, so a refresh that returns no rows keeps the old
        // list.
        if (list == null || list.size() == 0) {
            return;
        }
        if (isRefresh) {
            getMvpView().onDataLoaded();
            getMvpView().getAdapter().setNewData(list);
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
