/*
 * Takes gift and effect messages from the event bus, turns each into a GiftInfoBean and places it
 * in one of two GiftQueueHelper queues, picked by isHighGift() at every add site. A gift message
 * first resolves its product, from the cached product list or by a fetch, then goes through
 * verifyGiftResource, which may fetch effect info and wait for a resource load before queueing.
 * Gifts of one productId that arrive while such a wait is open share one waitList entry, so only
 * the first registers a load listener, and all of them are queued when it reports. Other
 * components peek at, pop and count trays through the @OnCmpCall handlers, while room reset and
 * detach empty both queues.
 */
package com.live.honey.live.component.productqueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.DisplayExtKt;
import com.live.honey.gift.effect.EffectManager;
import com.live.honey.gift.effect.GiftEffectFactory;
import com.live.honey.gift.effect.bean.VideoEffectBean;
import com.live.honey.gift.effect.loader.ResourceLoadListener;
import com.live.honey.gift.effect.loader.ResourceLoaderManager;
import com.live.honey.gift.giftdata.bean.ProductListItem;
import com.live.honey.gift.giftdata.giftcache.IProductDataManager;
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager;
import com.live.honey.live.base.component.IOrderView;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.EffectInfoBean;
import com.live.honey.live.bean.GiftInfoBean;
import com.live.honey.live.component.AbstractComponent;
import com.live.honey.live.event.OnInitProductListEvent;
import com.live.honey.live.event.OnRemoveGiftFromQueueEvent;
import com.live.honey.live.event.call.OnGetCalcTopGiftIdsCall;
import com.live.honey.live.event.call.OnGetGiftQueueSizeCall;
import com.live.honey.live.event.call.OnGetPopGiftCall;
import com.live.honey.live.event.call.OnGetPopTopGiftCall;
import com.live.honey.live.event.call.OnGetTopGiftCall;
import com.live.honey.live.proto.PbEffect;
import com.live.honey.live.proto.PbEffectRemove;
import com.live.honey.live.proto.PbGift;
import com.live.honey.live.request.GetEffectByIdRequest;
import com.live.honey.module.config.IndexUtil;
import com.welvavik.core.api.base.RequestCallback;
import com.welvavik.core.common.component.call.annotation.OnCmpCall;
import com.blankj.utilcode.util.VibrateUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基于module层全局的礼物收发中转
 * 区分高、低优先级队列
 */
@SuppressLint("WrongConstant")
public class ProductQueueComponent extends AbstractComponent<IOrderView> {

    /**
     * The two helpers differ only in their constructor arguments; nothing else in this class
     * treats them differently except which beans are routed to each.
     */
    private final GiftQueueHelper mHighGiftQueueHelper = new GiftQueueHelper(3000, 1000);
    private final GiftQueueHelper mLowGiftQueueHelper = new GiftQueueHelper(500, 200);

    /**
     * Set by OnInitProductListEvent; while it is null, addGiftTray drops every gift message.
     */
    private ProductListItem mProductListItem;
    /**
     * Keyed by productId; an entry exists from the first gift that starts a resource wait until
     * its listener reports, and holds that first gift plus every later one for the same product.
     */
    private final ConcurrentHashMap<String, ArrayList<GiftInfoBean>> waitList = new ConcurrentHashMap<>();

    public ProductQueueComponent(Activity mActivity) {
        super(mActivity);
    }

    //加入到商品队列
    private void addGiftToQueue(GiftQueueHelper giftQueueHelper, GiftInfoBean giftInfoBean) {
        // Looks up an existing tray under the key the helper derives from the incoming bean, and
        // the incoming bean is then merged into it, dropped, or pushed as a new tray.
        GiftInfoBean bean = giftQueueHelper.get(giftQueueHelper.getKey(giftInfoBean));
        // Merge case: an existing tray with a smaller running total absorbs a newer non-effect
        // message. For example, existing totalCount 3 and incoming 5 leave the existing tray at 5
        // with the incoming count and sponsor entries added, and nothing new is pushed.
        if (bean != null && bean.totalCount < giftInfoBean.totalCount && !giftInfoBean.isShowEffectGift()) {
            HJLOG.INSTANCE.i("GIFT_QUEUE", "addGiftToQueue:" + giftInfoBean.giftTrayId + "low gift data");
            bean.totalCount = giftInfoBean.totalCount;
            bean.countInfoMaps.putAll(giftInfoBean.countInfoMaps);
            bean.sponsorMaps.putAll(giftInfoBean.sponsorMaps);
            // When the entry for the incoming count was a batch (buyCount above 1), the entry
            // where the batch began gets comboIncrease, so popGift can step over the whole batch
            // at once. Example: count 8, buyCount 3 gives entry 5 a comboIncrease of 3.
            GiftInfoBean.CountInfo info = bean.countInfoMaps.get(giftInfoBean.count);
            if (info != null && info.buyCount > 1 && bean.countInfoMaps.get(giftInfoBean.count - info.buyCount) != null) {
                bean.countInfoMaps.get(giftInfoBean.count - info.buyCount).comboIncrease = info.buyCount;
            }
            // The event carries the incoming bean, not the merged tray.
            NotifyDispatcher.dispatchEvent(new OnSendGiftEvent(giftInfoBean));
            return;
        }
        // Drop case: a tray already exists under this key and the incoming non-high bean has a
        // totalCount above 1 but did not qualify for merging, so it is logged and ignored.
        if (bean != null && giftInfoBean.totalCount > 1 && !giftInfoBean.isHighGift()) {
            HJLOG.INSTANCE.i("GIFT_QUEUE", "addGiftToQueue:" + giftInfoBean.giftTrayId + "invalidate data");
            return;
        }
        // A new tray gets a fresh key from the helper, stored as both giftTrayId and key; pop and
        // remove calls look trays up by giftTrayId.
        giftInfoBean.giftTrayId = giftInfoBean.key = giftQueueHelper.createKey(giftInfoBean);
        boolean isPush = giftQueueHelper.push(giftInfoBean);
        HJLOG.INSTANCE.i("GIFT_QUEUE", "addGiftToQueue:" + giftInfoBean.giftTrayId + "new data, isPush = " + isPush);
        // OnSendGiftEvent is sent only when push reports success.
        if (isPush)
            NotifyDispatcher.dispatchEvent(new OnSendGiftEvent(giftInfoBean));
    }

    /**
     * Resolves the product item for the gift before building its tray; a miss in the cached list
     * starts a fetch, and even a failed fetch still sends the tray, with a null item.
     */
    private void addGiftTray(final PbGift pbGift) {
        if (pbGift.getMsg() == null || mProductListItem == null)
            return;

        String productId = pbGift.getMsg().getProductId();
        ProductListItem.ProductItem productItem = mProductListItem.getMenuProByID(productId);
        String TAG = "GIFT_QUEUE";
        HJLOG.INSTANCE.i(TAG, "addGiftTray: productId = " + productId);
        if (productItem == null) {
            HJLOG.INSTANCE.i(TAG, "addGiftTray: productItem is null");
            RoomProductDataManager.getInstance().fetchProduct(productId, new IProductDataManager.ProductFetchCallback() {
                @Override
                public void onError(int code, String em) {
                    HJLOG.INSTANCE.i(TAG, "addGiftTray: onError -> em = " + em);
                    sendGiftTray(pbGift, null);
                }

                @Override
                public void onSucceed(ProductListItem.ProductItem productItem) {
                    HJLOG.INSTANCE.i(TAG, "addGiftTray: onSucceed -> productId = " + productItem.getProductId());
                    sendGiftTray(pbGift, productItem);
                }
            });
        } else {
            HJLOG.INSTANCE.i(TAG, "addGiftTray: productItem -> productId = " + productItem.getProductId());
            sendGiftTray(pbGift, productItem);
        }
    }

    /**
     * Registers a load listener and asks the effect strategy to check the resource; the gift is
     * queued from the listener callbacks, not from this method.
     */
    private void checkResourceReady(GiftInfoBean giftInfoBean, final String giftType, final String effectId) {
        final String TAG = "GIFT_QUEUE";
        HJLOG.INSTANCE.i(TAG, "checkResourceReady: type = " + giftType + ", id = " + effectId);

        // Only the first gift of a productId registers a listener; later ones are appended to
        // waitList here and queued when that first wait ends.
        if (countWaitList(giftInfoBean))
            return;
        // The listener holds the component only weakly; if it has been collected, the listener
        // removes itself and queues nothing.
        final WeakReference<ProductQueueComponent> componentRef = new WeakReference<>(this);
        // Handed to addWaitingGiftsToQueue, which uses its productId to take the waitList entry.
        final GiftInfoBean tmpInfo = giftInfoBean;

        int listenerId = ResourceLoaderManager.getInstance().addListener(new ResourceLoadListener() {
            @Override
            public void onSuccess(int lid, File file) {
                ProductQueueComponent component = componentRef.get();
                if (component == null) {
                    HJLOG.INSTANCE.v(TAG, "checkResourceReady: component已被回收，跳过处理");
                    ResourceLoaderManager.getInstance().removeListener(lid);
                    return;
                }
                
                HJLOG.INSTANCE.i("GIFT_QUEUE", "checkResourceReady: onSuccess -> id = " + effectId);
                component.addWaitingGiftsToQueue(tmpInfo);
                // Removing the listener after its first result makes each registration one-shot.
                ResourceLoaderManager.getInstance().removeListener(lid);
            }

            @Override
            public void onFailed(int lid, String em) {
                ProductQueueComponent component = componentRef.get();
                if (component == null) {
                    HJLOG.INSTANCE.v(TAG, "checkResourceReady: component已被回收，跳过处理");
                    ResourceLoaderManager.getInstance().removeListener(lid);
                    return;
                }

                HJLOG.INSTANCE.i(TAG, "checkResourceReady: onFailed -> id = " + effectId + ", errMsg = " + em);
                // A failed load still queues the gifts, so the trays are shown without their resource.
                component.addWaitingGiftsToQueue(tmpInfo);
                ResourceLoaderManager.getInstance().removeListener(lid);
            }

            @Override
            public void inProgress(int lid, float p) {
                // Progress values are ignored; this callback only drops the listener once the
                // component is gone.
                ProductQueueComponent component = componentRef.get();
                if (component == null) {
                    ResourceLoaderManager.getInstance().removeListener(lid);
                }
            }
        });
        // Passes true and the registered listener id, whereas the check in verifyGiftResource
        // passes false and -1.
        GiftEffectFactory.getStrategy(giftType).isEffectReady(effectId, true, listenerId);
    }

    /**
     * Returns true when a wait for this productId is already open, after appending the bean to it;
     * otherwise it creates the entry holding just this bean and returns false. The key is
     * productId, so two gifts of one product with different effects share one wait.
     */
    private boolean countWaitList(GiftInfoBean giftInfoBean) {
        ArrayList<GiftInfoBean> list = waitList.get(giftInfoBean.productId);
        if (list == null) {
            list = new ArrayList<GiftInfoBean>();
            list.add(giftInfoBean);
            waitList.put(giftInfoBean.productId, list);
            return false;
        } else {
            list.add(giftInfoBean);
            waitList.put(giftInfoBean.productId, list);
            return true;
        }
    }

    /**
     * Removes the wait list entry for this productId and queues every gift that was waiting on it.
     */
    private void addWaitingGiftsToQueue(GiftInfoBean giftInfoBean) {
        // Removing the entry before queueing means a later gift of the same product opens a new
        // wait instead of joining one that has ended.
        ArrayList<GiftInfoBean> list = waitList.remove(giftInfoBean.productId);
        // With no entry, only the given bean is queued.
        if (list == null) {
            list = new ArrayList<GiftInfoBean>();
            list.add(giftInfoBean);
        }
        for (GiftInfoBean info : list) {
            // Each waiting gift picks its own queue by its own priority.
            addGiftToQueue(info.isHighGift() ? mHighGiftQueueHelper : mLowGiftQueueHelper, info);
        }
    }

    /**
     * Called when EffectManager has no effect for effectId. On success the effect is cached and
     * the resource check continues; on error or an empty response the gift is queued at once.
     */
    private void getEffectByIdInfo(GiftInfoBean giftInfoBean) {
        GetEffectByIdRequest getEffectByIdRequest = new GetEffectByIdRequest(giftInfoBean.effectId);
        getEffectByIdRequest.execute(new RequestCallback<EffectInfoBean>() {
            @Override
            public void onError(int code, String em) {
                super.onError(code, em);
                HJLOG.INSTANCE.i("GIFT_QUEUE", "getEffectByIdInfo: onError -> em = " + em);
                addGiftToQueue(giftInfoBean.isHighGift() ? mHighGiftQueueHelper : mLowGiftQueueHelper, giftInfoBean);
            }

            @Override
            public void onSuccess(int code, EffectInfoBean bean) {
                super.onSuccess(code, bean);
                if (bean != null && bean.getInfo() != null) {
                    HJLOG.INSTANCE.i("GIFT_QUEUE", "getEffectByIdInfo: onSuccess -> bean = " + bean.getInfo().toString());
                    EffectManager.getInstance().putEffect(bean.getInfo());
                    checkResourceReady(giftInfoBean, bean.getInfo().getType(), bean.getInfo().getId());
                } else {
                    HJLOG.INSTANCE.i("GIFT_QUEUE", "getEffectByIdInfo: onSuccess -> bean is null");
                    addGiftToQueue(giftInfoBean.isHighGift() ? mHighGiftQueueHelper : mLowGiftQueueHelper, giftInfoBean);
                }
            }
        });
    }

    /**
     * Peeks at the first tray in queue order whose giftTrayId is not excluded, leaving the queue
     * unchanged; a null set excludes nothing, and null is returned when every tray is excluded.
     */
    private GiftInfoBean getTopGift(GiftQueueHelper queueHelper, Set<String> ecludeGiftIds) {
        for (int i = 0; i < queueHelper.size(); i++) {
            GiftInfoBean data = queueHelper.get(i);
            if (ecludeGiftIds == null || !ecludeGiftIds.contains(data.giftTrayId))
                return data;
        }
        return null;
    }

    /**
     * Vibrates for 50 ms only when the receive-gift-shake setting is on and the gift's receiver is
     * the current user.
     */
    private void handleVibrate(GiftInfoBean giftInfoBean) {
        if (IndexUtil.getReceiveGiftShake()) {
            if (SimpleUser.isCurrentUser(giftInfoBean.toUserId)) {
                VibrateUtils.vibrate(50);
            }
        }
    }

    /**
     * A pop advances a tray by one display step instead of always removing it. While count is
     * below totalCount, the caller gets a clone and the stored count moves ahead by that count's
     * comboIncrease, or by 1. Example: count 5, totalCount 8, entry 5 with comboIncrease 3 returns
     * a clone at 5 and leaves the stored count at 8, so the next pop removes the tray.
     */
    private GiftInfoBean popGift(GiftQueueHelper queueHelper, String giftTrayId) {
        GiftInfoBean bean = queueHelper.get(giftTrayId);
        if (bean == null) {
            return null;
        }
        if (bean.count >= bean.totalCount) {
            return queueHelper.remove(giftTrayId);
        } else {
            // The clone is taken before the increment, so the returned bean shows the count being
            // displayed now.
            GiftInfoBean effectBean = bean.clone();
            if (bean.countInfoMaps.get(bean.count) != null && bean.countInfoMaps.get(bean.count).comboIncrease > 0) {
                bean.count += bean.countInfoMaps.get(bean.count).comboIncrease;
            } else {
                bean.count += 1;
            }
            return effectBean;
        }
    }

    /**
     * Picks a tray the same way as getTopGift but hands it to popGift, so the queue changes.
     */
    private GiftInfoBean popTopGift(GiftQueueHelper queueHelper, Set<String> ecludeGiftIds) {
        for (int i = 0; i < queueHelper.size(); i++) {
            if (ecludeGiftIds == null || !ecludeGiftIds.contains(queueHelper.get(i).giftTrayId)) {
                return popGift(queueHelper, queueHelper.get(i).giftTrayId);
            }
        }
        return null;
    }

    /**
     * productItem may be null when the product fetch failed.
     */
    private void sendGiftTray(PbGift pbGift, ProductListItem.ProductItem productItem) {
        GiftInfoBean giftInfoBean = new GiftInfoBean();
        giftInfoBean.createGiftData(pbGift, productItem);

        //过滤uniqueKey已存在于低优先级队列的数据
        if (mLowGiftQueueHelper.isContainsUniqueKey(giftInfoBean)) {
            HJLOG.INSTANCE.i("GIFT_QUEUE", "sendGiftTray: filtered by uniqueKey, productId = " + giftInfoBean.productId);
            return;
        }

        // Vibration runs once the gift passes the filter, whether it is queued now or still
        // waiting on a resource.
        verifyGiftResource(giftInfoBean);
        handleVibrate(giftInfoBean);
    }

    /**
     * Only effect gifts with a non-empty effectId can be delayed: an unknown effect is fetched
     * first, a known one whose resource is not ready waits in checkResourceReady, and a ready one
     * is queued. Every other bean goes straight into its queue.
     */
    private void verifyGiftResource(GiftInfoBean giftInfoBean) {
        if (giftInfoBean.isShowEffectGift() && !TextUtils.isEmpty(giftInfoBean.effectId)) {
            VideoEffectBean tmpEffect = EffectManager.getInstance().getEffectById(giftInfoBean.effectId);
            if (tmpEffect == null) {
                HJLOG.INSTANCE.i("GIFT_QUEUE", "verifyGiftResource: videoEffectBean is NULL");
                getEffectByIdInfo(giftInfoBean);
                return;
            }

            boolean isResourceReady = GiftEffectFactory.getStrategy(tmpEffect.getType()).isEffectReady(tmpEffect.getId(), false, -1);
            HJLOG.INSTANCE.i("GIFT_QUEUE", "verifyGiftResource: effectId = " + tmpEffect.getId() + ", isResourceReady = " + isResourceReady);

            if (isResourceReady) {
                addGiftToQueue(giftInfoBean.isHighGift() ? mHighGiftQueueHelper : mLowGiftQueueHelper, giftInfoBean);
            } else {
                checkResourceReady(giftInfoBean, tmpEffect.getType(), tmpEffect.getId());
            }
        } else {
            addGiftToQueue(giftInfoBean.isHighGift() ? mHighGiftQueueHelper : mLowGiftQueueHelper, giftInfoBean);
        }
    }


    @Override
    public String getName() {
        return "ProductQueueComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * Empties both queues and drops the load listeners held by ResourceLoaderManager, so resource
     * waits still open will not queue their gifts.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mHighGiftQueueHelper.clear();
        mLowGiftQueueHelper.clear();
        ResourceLoaderManager.getInstance().clearListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEffect(PbEffect pbEffect) {
        if (null == pbEffect || null == pbEffect.getMsg()) {
            return;
        }
        // The first argument joins effectId with the current time in milliseconds, so two messages
        // for the same effect give different values.
        GiftInfoBean giftInfoBean = new GiftInfoBean();
        giftInfoBean.createHighestPriorityTrayInfo(pbEffect.getMsg().getEffectId()+"_"+System.currentTimeMillis(), pbEffect.getMsg().getWeight(), "");
        giftInfoBean.effectClassify = 2;
        giftInfoBean.userId = pbEffect.getMsg().getUid();
        // uniqueId is what onEventVideoEffectRemove matches later.
        giftInfoBean.uniqueId = pbEffect.getMsg().getUniqueId();
        giftInfoBean.effectId = pbEffect.getMsg().getEffectId();
        giftInfoBean.effectExt = pbEffect.getMsg().getEffectExt();
        giftInfoBean.effectType = pbEffect.getMsg().getType();
        giftInfoBean.displayExt = DisplayExtKt.adapterData(pbEffect.getMsg().getDisplayExt());
        // Effect messages skip the product lookup, the uniqueKey filter and vibration.
        verifyGiftResource(giftInfoBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGift(PbGift pbGift) {
        if (pbGift == null || pbGift.getMsg() == null)
            return;

        HJLOG.INSTANCE.i("GIFT_QUEUE", "pbGift: " + pbGift.getMsg());

        addGiftTray(pbGift);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideoEffectRemove(PbEffectRemove pbEffectRemove) {
        if (null==pbEffectRemove || null== pbEffectRemove.getMsg()) {
            return;
        }
        // Removal by uniqueId searches the high queue only.
        mHighGiftQueueHelper.removeByUniqueId(pbEffectRemove.getMsg().getUniqueId());
    }

    /**
     * Returns up to getTopSize tray ids. Mode 0 takes from the high queue first, capped at its
     * size, then fills the rest from the low queue; for example, topSize 4 with one high result
     * asks the low queue for 3. Modes 1 and 2 use one queue each, and any other mode returns an
     * empty set.
     */
    @OnCmpCall
    public HashSet onGetCalcTopGiftIdsCall(OnGetCalcTopGiftIdsCall onGetCalcTopGiftIdsCall) {
        HashSet<String> giftTrayIds = new HashSet<>();
        //全队列
        if (onGetCalcTopGiftIdsCall.getQueueMode() == 0) {
            List<GiftInfoBean> tmpBeans = mHighGiftQueueHelper.calcTopGifts(onGetCalcTopGiftIdsCall.getOthers(), Math.min(mHighGiftQueueHelper.size(), onGetCalcTopGiftIdsCall.getTopSize()));
            if (tmpBeans.size() < onGetCalcTopGiftIdsCall.getTopSize()) {
                List<GiftInfoBean> tmpList = mLowGiftQueueHelper.calcTopGifts(onGetCalcTopGiftIdsCall.getOthers(), onGetCalcTopGiftIdsCall.getTopSize() - tmpBeans.size());
                tmpBeans.addAll(tmpList);
            }
            for (GiftInfoBean infoBean : tmpBeans) {
                giftTrayIds.add(infoBean.giftTrayId);
            }
        }
        //高优先级
        if (onGetCalcTopGiftIdsCall.getQueueMode() == 1) {
            List<GiftInfoBean> tmpBeans = mHighGiftQueueHelper.calcTopGifts(onGetCalcTopGiftIdsCall.getOthers(), onGetCalcTopGiftIdsCall.getTopSize());
            for (GiftInfoBean infoBean : tmpBeans) {
                giftTrayIds.add(infoBean.giftTrayId);
            }
        }
        //低优先级
        if (onGetCalcTopGiftIdsCall.getQueueMode() == 2) {
            List<GiftInfoBean> tmpBeans = mLowGiftQueueHelper.calcTopGifts(onGetCalcTopGiftIdsCall.getOthers(), onGetCalcTopGiftIdsCall.getTopSize());
            for (GiftInfoBean infoBean : tmpBeans) {
                giftTrayIds.add(infoBean.giftTrayId);
            }
        }
        return giftTrayIds;
    }

    @OnCmpCall
    public Integer onGetGiftQueueSizeCall(OnGetGiftQueueSizeCall onGetGiftQueueSizeCall) {
        // isHigh picks the queue; the low queue is used otherwise.
        GiftQueueHelper giftQueueHelper = onGetGiftQueueSizeCall.isHigh() ? mHighGiftQueueHelper : mLowGiftQueueHelper;
        return giftQueueHelper.size();
    }

    @OnCmpCall
    public GiftInfoBean onGetPopGiftCall(OnGetPopGiftCall onGetPopGiftCall) {
        // The high queue is searched before the low one; a blank or unknown id returns null.
        String giftTrayId = onGetPopGiftCall.getmGiftId();
        if (TextUtils.isEmpty(giftTrayId))
            return null;
        if (mHighGiftQueueHelper.containsKey(giftTrayId)) {
            return popGift(mHighGiftQueueHelper, giftTrayId);
        }
        if (mLowGiftQueueHelper.containsKey(giftTrayId)) {
            return popGift(mLowGiftQueueHelper, giftTrayId);
        }
        return null;
    }

    @OnCmpCall
    public GiftInfoBean onGetPopTopGiftCall(OnGetPopTopGiftCall onGetPopTopGiftCall) {
        // isHeight selects the high queue, with no fallback to the low one when it is empty.
        GiftQueueHelper queueHelper = onGetPopTopGiftCall.isHeight() ? mHighGiftQueueHelper : mLowGiftQueueHelper;
        return popTopGift(queueHelper, onGetPopTopGiftCall.getEcludeGiftIds());
    }

    @OnCmpCall
    public GiftInfoBean onGetTopGiftCall(OnGetTopGiftCall onGetTopGiftCall) {
        // isMastHeight limits the search to the high queue; otherwise the low queue is read only
        // when the high one has no tray left after exclusions.
        if (onGetTopGiftCall.isMastHeight()) {
            return getTopGift(mHighGiftQueueHelper, onGetTopGiftCall.getEcludeGiftIds());
        } else {
            GiftInfoBean giftInfoBean = getTopGift(mHighGiftQueueHelper, onGetTopGiftCall.getEcludeGiftIds());
            if (giftInfoBean == null) {
                return getTopGift(mLowGiftQueueHelper, onGetTopGiftCall.getEcludeGiftIds());
            } else {
                return giftInfoBean;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListItemEvent(OnInitProductListEvent event) {
        // Replaces the cached list; later gift messages look up products in it.
        mProductListItem = event.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveGiftFromQueueEvent(OnRemoveGiftFromQueueEvent event) {
        // The high queue is tried first, and a tray removed there is not searched for in the low
        // queue.
        String giftTrayId = event.getGiftTrayId();
        if (TextUtils.isEmpty(giftTrayId))
            return;
        GiftInfoBean removed = mHighGiftQueueHelper.remove(giftTrayId);
        if (removed != null) {
            HJLOG.INSTANCE.i("GIFT_QUEUE", "onRemoveGiftFromQueueCall: removed from high queue, giftTrayId = " + giftTrayId);
            return;
        }
        removed = mLowGiftQueueHelper.remove(giftTrayId);
        if (removed != null) {
            HJLOG.INSTANCE.i("GIFT_QUEUE", "onRemoveGiftFromQueueCall: removed from low queue, giftTrayId = " + giftTrayId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetEvent(OnRoomResetEvent onResetEvent) {
        // Unlike onDetach, the load listeners stay registered, so resource waits still open can
        // queue gifts after the reset.
        mHighGiftQueueHelper.clear();
        mLowGiftQueueHelper.clear();
    }
}
