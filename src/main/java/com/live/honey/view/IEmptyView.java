/*
 * Contract for views that show or hide empty, loading and error states.
 */
package com.live.honey.view;

public interface IEmptyView {
    void hideEmptyView();

    void hideLoading();

    void showEmptyView(int type, boolean isLoading);

    void showError(String msg);
}
