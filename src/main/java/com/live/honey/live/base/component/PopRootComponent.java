/*
 * Builds the pop-up layer of the live room. Once attached, it creates its child components and
 * gives those that own a view an ordered view in the shared layer with a fixed order, so the
 * overlays stack predictably. Components created without a view receive only the activity.
 */
package com.live.honey.live.base.component;

import android.app.Activity;
import android.widget.FrameLayout;

import com.live.honey.live.component.box.BoxComponent;
import com.live.honey.live.component.collectremind.CollectRemindComponent;
import com.live.honey.live.component.collectremind.CollectRemindView;
import com.live.honey.live.component.effectsetting.EffectSettingComponent;
import com.live.honey.live.component.emoticon.EmoticonComponent;
import com.live.honey.live.component.emoticon.EmoticonProxyView;
import com.live.honey.live.component.enter.EnterMsgComponent;
import com.live.honey.live.component.enter.EnterMsgView;
import com.live.honey.live.component.flygift.FlyGiftComponent;
import com.live.honey.live.component.flygift.FlyGiftView;
import com.live.honey.live.component.game.GameComponent;
import com.live.honey.live.component.productanim.ProductAnimComponent;
import com.live.honey.live.component.productanim.ProductAnimView;
import com.live.honey.live.component.productpanel.ProductComponent;
import com.live.honey.live.component.productpanel.ProductIView;
import com.live.honey.live.component.productqueue.ProductQueueComponent;
import com.live.honey.live.component.producttray.ProductTrayComponent;
import com.live.honey.live.component.producttray.ProductTrayView;
import com.live.honey.live.component.servicenotice.ServiceNoticeComponent;
import com.live.honey.live.component.servicenotice.ServiceNoticeView;
import com.live.honey.live.component.speak.SpeakComponent;
import com.live.honey.live.component.speak.SpeakView;
import com.live.honey.live.component.stealth.StealthComponent;
import com.live.honey.live.component.upgrade.UpgradeTipComponent;
import com.live.honey.live.component.upgrade.UpgradeTipView;
import com.live.honey.live.component.usercard.UserCardComponent;
import com.live.honey.live.soundeffect.MusicComponent;

public class PopRootComponent extends BaseLayerComponent {

    /**
     * Order values become view tags in the layer, and a higher value is inserted after lower ones
     * and draws above them. For example, speak (8) draws over upgrade tips (7), which draw over
     * service notices (6).
     */
    private static final int WHEEL_ORDER = 1;
    private static final int PRODUCT_ORDER = 2;
    private static final int PRODUCT_TRAY_ORDER = 3;
    private static final int COLLECT_REMIND_ORDER = 4;
    private static final int FLY_GIFT_ORDER = 5;
    private static final int SERVICE_NOTICE_ORDER = 6;
    private static final int UPGRADE_ORDER = 7;
    private static final int SPEAK_ORDER = 8;


    public PopRootComponent(Activity activity, FrameLayout layout) {
        super(activity, layout);
    }
    @Override
    public void addChildComponent(FrameLayout mLayerLayout) {
        // Runs from BaseLayerComponent.onAttach inside its trace step; children attach in the
        // listed order, and mLayerLayout is the layout passed to the constructor.
        attachChild(new GameComponent(getActivity()));
        attachChild(new BoxComponent(getActivity()));

        // The product anim and enter-message views below share PRODUCT_TRAY_ORDER with the tray
        // view. Among those three, the view that calls addChildView last is inserted before the
        // others, because equal orders insert ahead of existing ones.
        attachChild(new ProductComponent(getActivity(), new ProductIView(mLayerLayout, PRODUCT_ORDER)));
        attachChild(new ProductTrayComponent(getActivity(), new ProductTrayView(mLayerLayout, PRODUCT_TRAY_ORDER)));
        attachChild(new ProductAnimComponent(getActivity(), new ProductAnimView(mLayerLayout, PRODUCT_TRAY_ORDER)));
        attachChild(new ProductQueueComponent(getActivity()));

        attachChild(new EnterMsgComponent(getActivity(), new EnterMsgView(mLayerLayout, PRODUCT_TRAY_ORDER)));

        attachChild(new CollectRemindComponent(getActivity(), new CollectRemindView(mLayerLayout, COLLECT_REMIND_ORDER)));

        attachChild(new FlyGiftComponent(getActivity(), new FlyGiftView(mLayerLayout, FLY_GIFT_ORDER)));

        attachChild(new UpgradeTipComponent(getActivity(), new UpgradeTipView(mLayerLayout, UPGRADE_ORDER)));

        attachChild(new UserCardComponent(getActivity()));

        attachChild(new MusicComponent(getActivity()));

        attachChild(new EmoticonComponent(getActivity(), new EmoticonProxyView(mLayerLayout)));

        attachChild(new EffectSettingComponent(getActivity()));

        attachChild(new ServiceNoticeComponent(getActivity(), new ServiceNoticeView(mLayerLayout, SERVICE_NOTICE_ORDER)));

        attachChild(new StealthComponent(getActivity()));

        attachChild(new SpeakComponent(getActivity(), new SpeakView(mLayerLayout, SPEAK_ORDER)));
    }

    @Override
    public String getName() {
        // This name feeds the debug log and the trace step key in BaseLayerComponent, so renaming
        // it changes the trace key.
        return "PopLayerComponent";
    }
}
