/*
 * Pager page contract: onCreateView attaches the page, then initData loads it; getView is what the
 * pager shows.
 */
package com.live.honey.live.view.dialog.onlineuser;

import android.view.View;
import android.view.ViewGroup;

public interface IOnlineListView {

    CharSequence getPagerTitle();

    View getView();

    void initData();

    void onCreateView(ViewGroup parent);
}
