/*
 * Connects room events to the gift tray views and to a GiftTrayLogic built over the view's high
 * and low tray lists. Event-bus handlers run on the main thread and forward layout changes,
 * visibility changes and gift sends. Surface animation completions are matched to a high tray to
 * finish its smash. When a tray reports state 1, an OnGiftEffectShowEvent carrying that tray's
 * gift is dispatched. Detaching clears the effect factory cache and releases the logic.
 */
package com.live.honey.live.component.producttray;

import android.app.Activity;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.gift.effect.GiftEffectFactory;
import com.live.honey.live.base.component.OrderIComponent;
import com.live.honey.live.base.event.OnRoomProfileInitEvent;
import com.live.honey.live.base.event.OnRoomResetEvent;
import com.live.honey.live.bean.GiftInfoBean;
import com.live.honey.live.component.productqueue.OnSendGiftEvent;
import com.live.honey.live.event.GiftPanelStateChangeEvent;
import com.live.honey.live.event.OnGiftEffectShowEvent;
import com.live.honey.live.event.OnSurfaceAnimCompleteEvent;
import com.live.honey.live.event.RoomModeChangeEvent;
import com.live.honey.live.event.TableChangeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductTrayComponent extends OrderIComponent<IProductTrayView> {
    private GiftTrayLogic mGiftTrayLogic;
    private boolean mIsClose = false;

    public ProductTrayComponent(Activity activity, IProductTrayView view) {
        super(activity, view);
        mGiftTrayLogic = new GiftTrayLogic(getView().getHighGiftTrayViews(), getView().getLowGiftTrayViews());
        // The listener reads the gift from the tray's own presenter, so it sees whatever bean that
        // tray holds at the moment its state changes.
        mGiftTrayLogic.setGiftTrayStateChangeListener((giftTrayViewMix, state) -> {
            GiftInfoBean giftInfoBean = giftTrayViewMix.getStatePresenter().getGiftInfo();
            if (state == 1) {
                NotifyDispatcher.dispatchEvent(new OnGiftEffectShowEvent(giftInfoBean));
            }
        });
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProfile(OnRoomProfileInitEvent event) {
        if (getView() == null || event == null || event.getBean() == null) {
            return;
        }
        getView().init(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void micNumHightChangeEvent(TableChangeEvent event) {
        if (getView() == null) {
            return;
        }
        getView().heightChange(event.topMargin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftPanelStateChange(GiftPanelStateChangeEvent event) {
        if (getView() == null) {
            return;
        }
        getView().giftPanelShow(event.getHeight());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(OnSendGiftEvent e){
        mGiftTrayLogic.onSendGiftEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRoomMode(RoomModeChangeEvent event) {
        if (event == null || getView() == null) {
            return;
        }
        getView().changeRoomMode(event.isChangeUi(), event.getRoomShowMode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomReset(OnRoomResetEvent event) {
        // Reset only hides the trays as INVISIBLE; ProductTrayView.init makes them visible again.
        if (getView() != null) {
            getView().setGiftTrayVisibility(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSurfaceAnimCompleteEvent(OnSurfaceAnimCompleteEvent e){
        // Only high trays are searched. Empty trays are skipped, a tray matches when its
        // giftTrayId ends with the event id, and the loop stops at the first match. completeSmash
        // then ignores the call unless that tray is in state code 4.
        if(getView() != null){
            for (GiftTrayViewMix view : getView().getHighGiftTrayViews()) {
                if(view.getStatePresenter().getGiftInfo() == null){
                    continue;
                }
                if(view.getStatePresenter().getGiftInfo().giftTrayId.endsWith(e.getId())){
                    view.getStatePresenter().completeSmash();
                    break;
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        GiftEffectFactory.clearCache();
        mGiftTrayLogic.release();
    }

    @Override
    public String getName() {
        return "ProductTrayComponent";
    }
}
