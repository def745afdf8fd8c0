/*
 * Marker contract for MVP views that adds nothing to the base view.
 */
package com.live.honey.module.me.contract;

import com.live.honey.base.mvp.MvpView;

public interface IMvpRvView extends MvpView {
}
