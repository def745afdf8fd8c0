/*
 * Contract for a list screen that gives its presenter an empty-state view and an adapter, and
 * accepts calls that signal data loaded and refresh closed.
 */
package com.live.honey.module.me.contract;

import com.live.honey.base.mvp.MvpView;
import com.live.honey.view.IEmptyView;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

public interface IMvpRvView2 extends MvpView {

    IEmptyView getEmptyView();

    void onDataLoaded();

    BaseQuickAdapter getAdapter();

    void closeRefresh();
}
