/*
 * Marker interface that types a presenter by its view; it declares no methods.
 */
package com.live.honey.base.mvp;

public interface IMVPPresenter<V extends MvpView> {

}
