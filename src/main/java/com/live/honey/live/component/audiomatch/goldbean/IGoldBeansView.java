/*
 * Callbacks the gold bean component drives: setup with tips, per-tick progress, stage reward,
 * completion and release.
 */
package com.live.honey.live.component.audiomatch.goldbean;

import com.live.honey.live.base.component.IOrderView;

public interface IGoldBeansView extends IOrderView {

    void initView(String tips);

    void onFinish();

    void onProgress(float time);

    void onStageFinish(int num, String src);

    void release();
}
