/*
 * Callbacks for a turntable spin: onStart when spinning begins, onEnd with the chosen index and
 * item.
 */
package com.live.honey.live.component.game.wheel;

import com.live.honey.live.bean.WheelRole;

public interface ITurntableListener {
    void onStart(); // 开始旋转

    void onEnd(int index, WheelRole lastItem); // 选中
}
