/*
 * Runs the audio match gold bean game as a queue of timed stages. initGoldBeans stores the bean
 * and starts the first stage, and each stage reports progress to the view every 20 ms before
 * passing on its bean count and source. The view's reward animation then calls back into
 * checkStageList and doRequest, so stages run in turn until the list empties and onFinish is sent.
 * Room reset and detach stop the timer and release the view.
 */
package com.live.honey.live.component.audiomatch.goldbean;

import android.app.Activity;

import com.live.honey.bean.AudioMatchBeansBean;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.request.GoldBeanRequest;
import com.welvavik.core.common.component.evet.annotation.OnCmpEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频对聊抢金豆
 */
public class GoldBeanComponent extends OrderIComponent<IGoldBeansView> {

    /**
     * The only running stage timer; it is cleared before a new stage starts and on reset or
     * detach.
     */
    private Disposable disposable;
    private AudioMatchBeansBean mBeansBean;

    public GoldBeanComponent(Activity activity, IGoldBeansView iView) {
        super(activity, iView);
    }

    private void stageProgress(final AudioMatchBeansBean.AudioMatchBeansItemBean bean) {

        // Cancel any timer still running so that two stages never tick at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // 每20毫秒推进一次进度，直到阶段时长结束
        disposable = Flowable.intervalRange(0L, bean.getSecond() * 1000, 0L, 20L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (getView() == null) return;
                    // Progress is elapsed time over stage length; for a 3 second stage, tick 75
                    // gives 75*20/3000 = 0.5.
                    getView().onProgress(aLong * 20f / (bean.getSecond() * 1000));
                    // Ends the stage when elapsed milliseconds equal the stage length, e.g. tick
                    // 150 for a 3 second stage. The timer is disposed at that point, before the
                    // rest of the range runs.
                    if (aLong * 20 == bean.getSecond() * 1000) {
                        disposable.dispose();
                        disposable = null;
                        getView().onStageFinish(bean.getBeanNum(), bean.getSrc());
                    }
                });
    }

    public void checkStageList() {
        if (mBeansBean != null && mBeansBean.getList() != null && mBeansBean.getList().size() != 0) {
            //排队获取阶段
            AudioMatchBeansBean.AudioMatchBeansItemBean nextStage = mBeansBean.getList().remove(0);
            if (nextStage != null) {
                stageProgress(nextStage);
            }
        } else {
            if (getView() != null) {
                getView().onFinish();
            }
        }
    }

    public void doRequest(String src) {
        if (mBeansBean == null) return;
        // Reports the finished stage's source together with the show, channel and remote ids. No
        // callback is passed, so the result is not handled here.
        GoldBeanRequest request = new GoldBeanRequest(src, mBeansBean.getShowId(), mBeansBean.getChannelId(), mBeansBean.getRemoteId());
        request.holdBy(this)
                .execute(null);
    }


    @OnCmpEvent
    public void initGoldBeans(AudioMatchBeansBean bean) {
        this.mBeansBean = bean;
        getView().initView(bean.getTips());
        //排队获取阶段
        checkStageList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(OnRoomResetEvent resetEvent) {
        if (resetEvent == null) return;
        stopTimerAndView();
    }

    private void stopTimerAndView() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (getView() != null) {
            getView().release();
        }
    }

    @Override
    public String getName() {
        return "GoldBeanComponent";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopTimerAndView();
    }
}
