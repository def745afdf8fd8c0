/*
 * Activity base that creates its presenter once through createPresenter, attaches itself as the
 * view in initOnCreate, and detaches and drops the presenter in onDestroy.
 */
package com.live.honey.base;

import android.os.Bundle;

import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.base.mvp.MvpView;

/**
 * BaseMvpActivity
 */
public abstract class BaseMvpActivity<P extends MVPPresenter<V>,V extends MvpView> extends ToolbarActivity{

    public P presenter ;

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        if (presenter == null){
            presenter = createPresenter();
        }
        // The cast to V is unchecked, so the subclass must implement V itself. createPresenter
        // must not return null, or attachView fails here.
        presenter.attachView((V) this);
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }
}
