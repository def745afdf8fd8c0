/*
 * Defers loadData until the fragment's view is ready and the fragment is visible, and reports
 * visibility changes to registered listeners. onActivityCreated marks the view ready and tries to
 * load if the user-visible hint is already true. setUserVisibleHint, which legacy ViewPager
 * adapters call as pages change, updates isVisible and tries again. preLoadData loads once unless
 * forced, and onDetach resets the flags so a reattached fragment loads again. Listeners are
 * notified only after the view is marked ready.
 */
package com.live.honey.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

public abstract class LazyFragment extends BaseFragment {

    /**
     * 是否可见
     */
    protected boolean isVisible = false;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isViewInit;
    /**
     * 是否已被加载过一次，第二次不会再被初始化
     */
    protected boolean isLoadData = false;

    private Set<FragmentVisibleListener> mFragmentVisibleListenerSet;

    /**
     * 判断是否完成初始化,完成后方可触发加载数据方法
     *
     * @return true:已经完成 false:未完成
     */
    private boolean isLoaded() {
        return isViewInit;
    }

    /**
     * 触发预加载数据
     */
    public void preLoadData(boolean isFlag) {
        //第一次进来加载
        if (isViewInit && isVisible) {
            // Example: after a first load, isLoadData is true, so preLoadData(false) does nothing
            // while preLoadData(true) reloads.
            if (!isLoadData || isFlag) {
                loadData();
                isLoadData = true;
            }
        }
    }

    /**
     * 加载数据,第一次进来时候将会调用，第二次进来的时候不调用
     */
    public abstract void loadData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
        //第一次进来isVisibleToUser是false的不执行
        if (getUserVisibleHint()) {
            // Outside a ViewPager the hint stays true by default, so the fragment is treated as
            // visible; inside one, isVisible keeps whatever setUserVisibleHint set.
            if (mView != null && !(mView.getParent() instanceof ViewPager)) {
                this.isVisible = true;
            }
            preLoadData(false);
        }
    }

    /**
     * 如何判断当前界面是否可见
     *
     * @param isVisibleToUser false：不可见 true:可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        preLoadData(false);
        notifyOnFragmentVisible(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the stored flag, so an off-screen pager page still reports false on resume.
        notifyOnFragmentVisible(isVisible);
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyOnFragmentVisible(false);
    }

    private void notifyOnFragmentVisible(boolean isVisibleToUser) {
        if (mFragmentVisibleListenerSet != null && isLoaded()) {
            for (FragmentVisibleListener fragmentVisibleListener : mFragmentVisibleListenerSet) {
                fragmentVisibleListener.onFragmentVisibilityChanged(this, isVisibleToUser);
            }
        }
    }

    /**
     * The set is created on first use; null listeners are ignored, and a HashSet keeps one copy of
     * each.
     */
    public void addOnFragmentVisibleListener(FragmentVisibleListener fragmentVisibleListener) {
        if (mFragmentVisibleListenerSet == null) {
            mFragmentVisibleListenerSet = new HashSet<>();
        }
        if (fragmentVisibleListener != null) {
            mFragmentVisibleListenerSet.add(fragmentVisibleListener);
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        // True only for a non-null activity that is neither finishing nor destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions update visibility and notify listeners but do not call
        // preLoadData.
        isVisible = !hidden;
        notifyOnFragmentVisible(isVisible);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isLoadData = false;
        isViewInit = false;
        // Listeners are dropped on detach and must be added again after reattaching.
        mFragmentVisibleListenerSet = null;
    }

    public interface FragmentVisibleListener {

        void onFragmentVisibilityChanged(@NonNull BaseFragment fragment, boolean isVisibleToUser);
    }
}
