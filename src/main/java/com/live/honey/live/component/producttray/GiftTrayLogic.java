/*
 * Runs two pools of tray views, high and low, moving each view between an idle list and a showing
 * list and keeping, per pool, a map from giftTrayId to the gift on screen. New gift data enters
 * through onSendGiftEvent into UpdateDataTimerHelper, whose pushData first extends combos on
 * showing views and then fills idle views with top gifts fetched by CmpDispatcher calls. Every
 * view reports state changes to one internal listener, which recycles a view that returns to init
 * and then looks for new gifts. When a view reaches show end, the listener either fast-ends a gift
 * that has dropped out of the ranking or tries a combo. isEnable gates all fetching, and release
 * turns it off for good.
 */
package com.live.honey.live.component.producttray;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.live.bean.GiftInfoBean;
import com.live.honey.live.event.OnRemoveGiftFromQueueEvent;
import com.live.honey.live.event.call.OnGetCalcTopGiftIdsCall;
import com.live.honey.live.event.call.OnGetGiftQueueSizeCall;
import com.live.honey.live.event.call.OnGetPopGiftCall;
import com.live.honey.live.event.call.OnGetPopTopGiftCall;
import com.live.honey.live.event.call.OnGetTopGiftCall;
import com.welvavik.core.common.component.dispatcher.CmpDispatcher;
import com.welvavik.core.util.utilcode.updatetimer.UpdateDataTimerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GiftTrayLogic {

    /**
     * Set only by release and never cleared, so once released isEnable stays false whatever
     * setEnable is given.
     */
    private boolean mRelease = false;
    private boolean mEnable = true;//礼物Tray的渲染使能

    /**
     * Start as copies of the constructor lists; showNew and onEnd move views between these idle
     * lists and the showing lists below.
     */
    private final ArrayList<GiftTrayViewMix> mIdleHighViews;
    private final ArrayList<GiftTrayViewMix> mIdleLowViews;

    private final ArrayList<GiftTrayViewMix> mShowHighViews = new ArrayList<>();
    private final ArrayList<GiftTrayViewMix> mShowLowViews = new ArrayList<>();


    /**
     * Keyed by giftTrayId; the key sets become the exclude sets in checkShowNew, and the maps are
     * handed to the ranking call in checkFastEnd.
     */
    private final HashMap<String, GiftInfoBean> mHighShowingGiftInfoMap = new HashMap<>();
    private final HashMap<String, GiftInfoBean> mLowShowingGiftInfoMap = new HashMap<>();
    //高低位Tray组件数量
    private final int mHighGiftTrayCount;
    /**
     * Fixed at the initial pool sizes and passed as the maximum ranked count when checking whether
     * a showing gift still ranks.
     */
    private final int mLowGiftTrayCount;

    //状态变化监听
    private OnStateChangeListener mOnGiftTrayGroupStateChangedListener;

    //新礼物数据事件变化监听
    private final UpdateDataTimerHelper<Integer> mUpdateDataTimerHelper = new UpdateDataTimerHelper<Integer>(100) {
        @Override
        public void pushData(Integer data) {
            HJLOG.INSTANCE.e("GIFT_TRAY", "UpdateDataTimer pushData");
            // Combos are checked before new shows, so a showing view pops further data for its own
            // tray id before idle views pull top gifts from the queue.
            checkAllShowCombo();
            checkShowNew();
        }
    };

    public GiftTrayLogic(List<GiftTrayViewMix> mIdleHighViews, List<GiftTrayViewMix> mIdleLowViews) {
        // Copies the lists, so later adds and removes here leave the caller's lists untouched.
        this.mIdleHighViews = new ArrayList<>(mIdleHighViews);
        this.mIdleLowViews = new ArrayList<>(mIdleLowViews);
        mHighGiftTrayCount = this.mIdleHighViews.size();
        mLowGiftTrayCount = this.mIdleLowViews.size();

        // One listener is shared by every view in both pools; it forwards the change to the
        // external listener before reacting, so outside code sees each state first.
        OnStateChangeListener internalListener = (view, newState) -> {
            HJLOG.INSTANCE.e("GIFT_TRAY", "onStateChanged: newState:" + newState);
            //上抛状态给外部监听
            if (mOnGiftTrayGroupStateChangedListener != null) {
                mOnGiftTrayGroupStateChangedListener.onStateChanged(view, newState);
            }
            if (newState == GiftTrayState.STATE_INIT) {
                HJLOG.INSTANCE.e("GIFT_TRAY", "onStateChanged: State_Init");
                // onEnd runs before checkShowNew so the view is back in an idle list and its tray
                // id is out of the showing map, and therefore out of the exclude set, when new
                // gifts are fetched.
                onEnd(view);
                checkShowNew();
            } else if (newState == GiftTrayState.STATE_WAIT_SMASH_END) {
                checkShowNew();
            } else if (newState == GiftTrayState.STATE_SHOW_END) {
                // A fast end takes priority; a combo is tried only when the gift still ranks or no
                // ranking came back.
                if (!checkFastEnd(view)) {
                    checkShowCombo(view.getStatePresenter());
                }
            }
        };

        for (GiftTrayViewMix loopView : this.mIdleHighViews) {
            loopView.setOnStateChangeListener(internalListener);
        }

        for (GiftTrayViewMix loopView : this.mIdleLowViews) {
            loopView.setOnStateChangeListener(internalListener);
        }
    }

    /**
     * Covers both showing lists; each presenter not in STATE_SHOW_END is left alone by
     * checkShowCombo.
     */
    private void checkAllShowCombo() {
        if (isEnable()) {
            HJLOG.INSTANCE.e("GIFT_TRAY", "checkAllShowCombo");
            for (GiftTrayViewMix loopView : mShowHighViews) {
                checkShowCombo(loopView.getStatePresenter());
            }
            for (GiftTrayViewMix loopView : mShowLowViews) {
                checkShowCombo(loopView.getStatePresenter());
            }
        }
    }

    //在等待计更状态下，若礼物已不在实时排行中，则快速结束
    private boolean checkFastEnd(GiftTrayViewMix groupViewMix) {
        //判断现在在等待礼物展示消失状态
        if (groupViewMix.getStatePresenter().getStateCode() == GiftTrayState.STATE_SHOW_END) {
            HashSet<String> topGiftIds = null;
            int maxCount;
            // Membership in mShowHighViews picks the high map and count; any other view, including
            // one no longer in a showing list, is checked against the low map.
            if (mShowHighViews.contains(groupViewMix)) {
                //高位Tray
                maxCount = mHighGiftTrayCount;
                topGiftIds = CmpDispatcher.getInstance().sendCall(new OnGetCalcTopGiftIdsCall(mHighShowingGiftInfoMap, maxCount, 1));
            } else {
                //低位Tray
                maxCount = mLowGiftTrayCount;
                topGiftIds = CmpDispatcher.getInstance().sendCall(new OnGetCalcTopGiftIdsCall(mLowShowingGiftInfoMap, maxCount, 2));
            }

            // A null ranking never ends the gift early; only a ranking that lacks this tray's id
            // does.
            if (topGiftIds != null && !topGiftIds.contains(groupViewMix.getStatePresenter().getGiftInfo().giftTrayId)) {
                //如果现在showStart的礼物不在实时排行中，则强制结束隐藏掉
                fastEnd(groupViewMix.getStatePresenter());
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否可以计更
     *
     * @return 返回true表示获取到新礼物显示计更，返回false表示未获取到新礼物
     */
    private Boolean checkShowCombo(GiftTrayViewMixPresenter statePresenter) {
        if (!isEnable()) {
            return false;
        }

        HJLOG.INSTANCE.e("GIFT_TRAY", "checkShowCombo:" + statePresenter.getGiftInfo().giftTrayId);
        //判断现在在等待计更状态
        if (statePresenter.getStateCode() == GiftTrayState.STATE_SHOW_END) {
            // Pops queued data for this view's own tray id; a non-null result replays the same
            // tray with new data instead of freeing it.
            GiftInfoBean giftInfo = CmpDispatcher.getInstance().sendCall(new OnGetPopGiftCall(statePresenter.getGiftInfo().giftTrayId));
            if (giftInfo != null) {
                statePresenter.showGift(giftInfo);
                return true;
            }
        }

        return false;
    }

    private void checkShowNew() {
        if (!isEnable()) {
            return;
        }

        HJLOG.INSTANCE.e("GIFT_TRAY", "checkShowNew");
        // The do-while(false) lets each break skip the rest of the high pass while the low pass
        // below still runs.
        do {
            //高位展示
            if (mIdleHighViews == null || mIdleHighViews.isEmpty()) {
                break;
            }
            HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleHighViews");
            Integer queueSize = CmpDispatcher.getInstance().sendCall(new OnGetGiftQueueSizeCall(true));
            if (queueSize == null || queueSize <= 0) {
                //未获取到或是高位分组显示队列为空，退出
                break;
            }
            //用于排除当前正在显示的礼物ID
            HashSet<String> excludeGiftIds = new HashSet<>(mHighShowingGiftInfoMap.keySet());
            HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleHighViews, excludeGiftIds: " + excludeGiftIds.toString());
            //将空闲的的UI列表副本拿出来遍历，避免操作报错
            ArrayList<GiftTrayViewMix> tempIdleViews = new ArrayList<>(mIdleHighViews);
            // High gifts are picked in two steps: the top gift is looked up, its id is excluded,
            // then the gift is popped by id. If the pop returns null, the view stays idle but the
            // id stays excluded for the rest of the pass. With two idle views and queued gifts A
            // and B, view one gets A, and view two then gets B because A is excluded.
            for (GiftTrayViewMix groupViewMix : tempIdleViews) {
                //获取礼物数据，依赖上层调用
                GiftInfoBean giftInfo = CmpDispatcher.getInstance().sendCall(new OnGetTopGiftCall(excludeGiftIds, true));
                //未获取到高优先级礼物，不再检查
                if (giftInfo == null) {
                    break;
                }
                HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleHighViews, get gift info productId: " + giftInfo.productId + ", count: " + giftInfo.count);
                //添加正在显示的礼物ID
                excludeGiftIds.add(giftInfo.giftTrayId);
                giftInfo = CmpDispatcher.getInstance().sendCall(new OnGetPopGiftCall(giftInfo.giftTrayId));

                //取出礼物数据成功，用来显示新的礼物
                if (giftInfo != null) {
                    HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleHighViews, get gift info show productId: " + giftInfo.productId + ", effectId: " + giftInfo.effectId);
                    showNew(true, groupViewMix, giftInfo);
                }
            }
        } while (false);

        do {
            if (mIdleLowViews == null || mIdleLowViews.isEmpty()) {
                break;
            }
            HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleLowViews");
            //低位展示
            Integer queueSize = CmpDispatcher.getInstance().sendCall(new OnGetGiftQueueSizeCall(false));
            if (queueSize == null || queueSize <= 0) {
                break;
            }
            //需要排除当前正在显示的
            HashSet<String> excludeGiftIds = new HashSet<>(mLowShowingGiftInfoMap.keySet());
            HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleLowViews, excludeGiftIds: " + excludeGiftIds.toString());
            ArrayList<GiftTrayViewMix> tempIdleViews = new ArrayList<>(mIdleLowViews);
            for (GiftTrayViewMix groupViewMix : tempIdleViews) {
                // Unlike the high pass, the low pass pops the top gift in one call.
                GiftInfoBean giftInfo = CmpDispatcher.getInstance().sendCall(new OnGetPopTopGiftCall(excludeGiftIds, false));
                //未获取到礼物，不再检查
                if (giftInfo == null) {
                    break;
                }
                HJLOG.INSTANCE.e("GIFT_TRAY", "mIdleLowViews, get gift info productId: " + giftInfo.productId + ", count: " + giftInfo.count);
                //添加正在显示的礼物ID
                excludeGiftIds.add(giftInfo.giftTrayId);
                showNew(false, groupViewMix, giftInfo);
            }
        } while (false);
    }

    private void fastEnd(GiftTrayViewMixPresenter statePresenter) {
        // The log needs gift info, but the fast end only needs a presenter, so a presenter with no
        // gift still gets ended.
        if (statePresenter != null && statePresenter.getGiftInfo() != null) {
            HJLOG.INSTANCE.e("GIFT_TRAY", "fastEnd:" + statePresenter.getGiftInfo().giftTrayId);
        }
        if (statePresenter != null) {
            statePresenter.fastEnd();
        }
    }

    private void showNew(boolean isHigh, GiftTrayViewMix groupViewMix, GiftInfoBean giftInfo) {
        // The presenter is told to show first; the view then moves from idle to showing, and its
        // gift is recorded under giftTrayId, which the exclude set in checkShowNew keeps unique
        // within one pass.
        groupViewMix.getStatePresenter().showGift(giftInfo);
        if (isHigh) {
            mIdleHighViews.remove(groupViewMix);
            mShowHighViews.add(groupViewMix);
            mHighShowingGiftInfoMap.put(giftInfo.giftTrayId, giftInfo);
            HJLOG.INSTANCE.e("GIFT_TRAY", "showNew high:" + giftInfo.giftTrayId);
        } else {
            mIdleLowViews.remove(groupViewMix);
            mShowLowViews.add(groupViewMix);
            mLowShowingGiftInfoMap.put(giftInfo.giftTrayId, giftInfo);
            HJLOG.INSTANCE.e("GIFT_TRAY", "showNew low:" + giftInfo.giftTrayId);
        }
    }

    public boolean isEnable() {
        return mEnable && !mRelease;
    }

    /**
     * 礼物tray回到空闲时调用：回收View，并清理队列中的礼物数据
     */
    public void onEnd(GiftTrayViewMix groupViewMix) {
        // An empty id is used when there is no view or no gift info; it then matches no map key
        // and skips the queue cleanup below.
        String giftTrayId = (groupViewMix != null && groupViewMix.getStatePresenter().getGiftInfo() != null) ? groupViewMix.getStatePresenter().getGiftInfo().giftTrayId : "";
        // 尝试从两个显示地图中删除
        boolean isHigh = mHighShowingGiftInfoMap.remove(giftTrayId) != null;
        boolean isLow = mLowShowingGiftInfoMap.remove(giftTrayId) != null;
        
        if (isHigh) {
            mShowHighViews.remove(groupViewMix);
            mIdleHighViews.add(groupViewMix);
            HJLOG.INSTANCE.e("GIFT_TRAY", "onEnd: removed from high map, giftTrayId = " + giftTrayId);
        } else if (isLow) {
            mShowLowViews.remove(groupViewMix);
            mIdleLowViews.add(groupViewMix);
            HJLOG.INSTANCE.e("GIFT_TRAY", "onEnd: removed from low map, giftTrayId = " + giftTrayId);
        } else {
            // 如果地图中没有找到，但View仍然在使用状态，需要强制清理
            mShowHighViews.remove(groupViewMix);
            // In the fallback the view leaves both showing lists, and if it is in neither idle
            // list it joins the high idle list, so a low view whose id was not found ends up in
            // the high pool.
            mShowLowViews.remove(groupViewMix);
            // 确保View回到空闲列表
            if (!mIdleHighViews.contains(groupViewMix) && !mIdleLowViews.contains(groupViewMix)) {
                // 默认放到高位列表
                mIdleHighViews.add(groupViewMix);
            }
            HJLOG.INSTANCE.e("GIFT_TRAY", "onEnd: fallback cleanup, giftTrayId = " + giftTrayId);
        }

        //清理下队列里的礼物数据
        if (!giftTrayId.isEmpty()) {
            HJLOG.INSTANCE.e("GIFT_TRAY", "onEnd: removing from queue, giftTrayId = " + giftTrayId);
            NotifyDispatcher.dispatchEvent(new OnRemoveGiftFromQueueEvent(giftTrayId));
        }
    }

    /**
     * 抛出礼物数据变化事件，触发组件更新
     */
    public void onSendGiftEvent() {
        // The value 0 is only a trigger; pushData ignores its argument.
        mUpdateDataTimerHelper.addData(0);
    }

    public void release() {
        // The flag is set before reset, so isEnable is already false and no new gifts are fetched
        // while presenters are being reset.
        mRelease = true;
        reset();
        // Only views in the idle lists are detached and released here.
        for (GiftTrayViewMix loopView : mIdleHighViews) {
            loopView.setOnStateChangeListener(null);
            loopView.release();
        }

        for (GiftTrayViewMix loopView : mIdleLowViews) {
            loopView.setOnStateChangeListener(null);
            loopView.release();
        }
        mUpdateDataTimerHelper.reset();
    }

    public void reset() {
        // Resets the presenters of showing views; the lists themselves change later, when those
        // views report their state changes through the listener.
        for (GiftTrayViewMix loopView : mShowHighViews) {
            loopView.getStatePresenter().reset();
        }
        for (GiftTrayViewMix loopView : mShowLowViews) {
            loopView.getStatePresenter().reset();
        }
        mUpdateDataTimerHelper.reset();
    }

    public void setEnable(boolean enable) {
        boolean oldEnable = mEnable;
        mEnable = enable;
        // Only a false-to-true change queues a recheck; repeated true calls or disabling do
        // nothing more.
        if (!oldEnable && enable) {
            mUpdateDataTimerHelper.addData(0);
        }
    }

    public void setGiftTrayStateChangeListener(OnStateChangeListener onGiftTrayGroupStateChangedListener) {
        this.mOnGiftTrayGroupStateChangedListener = onGiftTrayGroupStateChangedListener;
    }
}
