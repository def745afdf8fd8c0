/*
 * Fragment base for the app's MVP views. It inflates the layout from provideLayoutId once and
 * reuses that view whenever the view is recreated. It forwards resume, hidden, visibility-hint and
 * destroy-view events to FragmentInjector and logs create, view-created and destroy through HJLOG.
 * It also shows or hides a LoadingDialog on the host activity's fragment manager. The LifeHolder
 * is released each time the view is destroyed, while the dialog and the cached view are dropped
 * only in onDestroy.
 */
package com.live.honey.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autotrack.inject.FragmentInjector;
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector;
import com.live.honey.module.login.dialog.LoadingDialog;
import com.blankj.utilcode.util.ActivityUtils;

import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.lifeholder.LifeHolder;

import com.elmelin.hiui.HJLOG;

import com.live.honey.base.mvp.MvpView;

/**
 *   Fragment基类
 */
public abstract class BaseFragment extends Fragment implements ILifeHoldable, MvpView {
    /**
     * Cached root view, reused by onCreateView until onDestroy clears it.
     */
    protected View mView;
    private LifeHolder mLifeHolder = new LifeHolder();
    protected String TAG = getClass().getSimpleName();
    /**
     * Set in onAttach; null until the fragment is first attached.
     */
    public Context mContext;

    private LoadingDialog mLoadingDialog = null;

    @Override
    public LifeHolder getLifeHolder() {
        return mLifeHolder;
    }

    public void hideLoading() {
        // Nothing happens when the host activity is missing or not alive. Otherwise the dialog is
        // dismissed, its animation stopped and the reference dropped, so the next showLoading
        // builds a new dialog.
        if (!ActivityUtils.isActivityAlive(this.getActivity())) {
            return;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog.stopLoadingAnimation();
            mLoadingDialog = null;
        }
    }

    /**
     * onCreateView中对组件初始化
     */
    public  void initOnCreateView(){};

    public boolean isAlive() {

        // Counts as alive when the activity exists and is not finishing; otherwise the result
        // falls back to whether the fragment is still added.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            return true;
        }
        return isAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HJLOG.instance.info("Ui_Fragment", "onCreate: " + this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls return the same view, so
        // initOnCreateView runs again on a view it has already set up.
        if (mView == null)
            mView = inflater.inflate(provideLayoutId(), container, false);

        initOnCreateView();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HJLOG.instance.info("Ui_Fragment", "onDestroy: " + this);

        // hideLoading does nothing once the activity is gone, so the reference is cleared here in
        // either case.
        hideLoading();
        mLoadingDialog = null;
        mView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The LifeHolder is released with the view rather than in onDestroy.
        mLifeHolder.release();
        FragmentInjector.androidxFragmentOnDestroyView(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentInjector.androidxFragmentOnResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HJLOG.instance.info("Ui_Fragment", "onViewCreated: " + this);
    }

    /**
     * fragment可见性变化
     *
     * @param isVisibleToUser：是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /*
     *   提供当前Fragment的布局
     */
    public abstract int provideLayoutId();

    public void showLoading() {
        FragmentActivity lastParent = getActivity();
        if (!ActivityUtils.isActivityAlive(lastParent)) {
            return;
        }
        // The dialog is created once and reused with the fixed tag LoadingDialog until hideLoading
        // drops it. It is shown on the activity's fragment manager, not on this fragment's child
        // manager.
        if (this.mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        final LoadingDialog loadingDialog = this.mLoadingDialog;
        FragmentManager fm = lastParent.getSupportFragmentManager();
        WindowShowInjector.dialogFragmentShow(loadingDialog, fm, "LoadingDialog");
        loadingDialog.show(fm, "LoadingDialog");
    }


}
