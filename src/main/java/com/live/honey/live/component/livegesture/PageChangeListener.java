package com.live.honey.live.component.livegesture;

public interface PageChangeListener {
    /**
     * 页面滑动后，回调该接口
     *
     * @param position 页面下标
     */
    void onPageChanged(int position);
}
