/*
 * Marker interface for views that presenters attach; it declares no methods.
 */
package com.live.honey.base.mvp;

public interface MvpView {

}
