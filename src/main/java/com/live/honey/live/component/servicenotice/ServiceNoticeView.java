/*
 * Plays service notices one at a time over the parent layout, holding up to ten waiting beans in
 * arrival order. showAnim enqueues a bean and starts playback only when nothing is playing.
 * playNext builds a ServiceNoticeHelper for the head of the queue, and that helper's end listener
 * detaches it and calls playNext again until the queue is empty.
 */
package com.live.honey.live.component.servicenotice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.live.honey.live.base.component.OrderIView;
import com.live.honey.live.bean.ServiceNoticeBean;
import com.live.honey.live.component.productpanel.luckgift.AnimationPriorityManager;
import com.live.honey.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceNoticeView extends OrderIView implements IServiceNoticeView {
    private final List<ServiceNoticeBean> mNoticeQueue = new ArrayList<>();
    private ServiceNoticeHelper mCurrentHelper;
    private View mView;

    public ServiceNoticeView(FrameLayout parentLayout, int order) {
        super(parentLayout, order);
    }

    @Override
    public void showAnim(ServiceNoticeBean bean) {
        // Once ten notices are waiting, further ones are dropped.
        if (mParentLayout == null || mNoticeQueue.size() >= 10) return;

        mNoticeQueue.add(bean);
        if (mCurrentHelper == null) {
            playNext();
        }
    }

    private void playNext() {
        if (mNoticeQueue.isEmpty()) return;
        // While another animation is running, every waiting notice is discarded instead of
        // delayed.
        if (AnimationPriorityManager.INSTANCE.isAnimating()){
            if (!CommonUtil.isNullOrEmpty(mNoticeQueue)) {
                mNoticeQueue.clear();
            }
            return;
        }

        ServiceNoticeBean bean = mNoticeQueue.remove(0);
        mCurrentHelper = new ServiceNoticeHelper();
        mView = mCurrentHelper.initView(mParentLayout);
        mCurrentHelper.initData(bean);

        if (mView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mView.getLayoutParams();
            if (lp != null) {
                // Moves the notice below the top window inset.
                lp.topMargin += applyWindowInsetsTop(0);
                mView.setLayoutParams(lp);
            }
        }

        addChildView(mView);
        mCurrentHelper.handleData();

        mCurrentHelper.setEndListener(currentHelper -> {
            if(currentHelper != null){
                currentHelper.onDetach();
            }
            mCurrentHelper = null;
            playNext();
        });
    }

    @Override
    public void onDetach() {
        // Stops the notice that is playing and drops every waiting one.
        if (mCurrentHelper != null) {
            mCurrentHelper.onDetach();
            mCurrentHelper = null;
        }
        if (!CommonUtil.isNullOrEmpty(mNoticeQueue)) {
            mNoticeQueue.clear();
        }
    }
}
