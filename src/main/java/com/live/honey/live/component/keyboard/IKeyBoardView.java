/*
 * Keyboard view contract: orientation updates and teardown, on top of IView.
 */
package com.live.honey.live.component.keyboard;

import com.welvavik.core.common.component.IView;

/**
 * 键盘组件的视图接口
 */
public interface IKeyBoardView extends IView {
    void onActivityConfiguration(boolean isVertical);

    void onDestroy();
}
