/*
 * Presenter base that holds its view through a weak reference, so getMvpView returns null once the
 * view is collected or after detachView. attachView must run before checkViewAttached, which
 * throws otherwise.
 */
package com.live.honey.base.mvp;

import com.live.honey.util.ContactsUtils;

import java.lang.ref.WeakReference;

public abstract class MVPPresenter<V extends MvpView> implements IMVPPresenter<V> {

    private WeakReference<V> mMvpView;

    public void attachView(V mvpView){
        // The weak reference lets the view be garbage collected while this presenter lives on.
        mMvpView = new WeakReference<>(mvpView);
    }

    public void detachView(){

        ContactsUtils.INSTANCE.isEnabled();

        // This guard covers detachView being called twice or before attachView.
        if (mMvpView != null) {
            mMvpView.clear();
            mMvpView = null;
        }
    }

    public void checkViewAttached(){
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public V getMvpView() {
        return (mMvpView == null) ? null : mMvpView.get();
    }

    /**判断MVP View是否仍然Attach着本Presenter
     *
     * @return 若Attach着，则返回true，否则返回false
     */
    public boolean isViewAttached() {
        return mMvpView != null && mMvpView.get() != null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部异常
    ///////////////////////////////////////////////////////////////////////////
    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }

}
