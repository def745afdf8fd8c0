/*
 * Makes each component a bus subscriber only while attached: it registers with BaseEventSubscriber
 * in onAttach and unregisters in onDetach, each after the base class step. Subclasses add their
 * own @Subscribe methods and inherit an empty background-thread handler for ComponentHolderEvent.
 */
package com.live.honey.live.component;

import android.app.Activity;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.welvavik.core.common.component.AbsComponent;
import com.welvavik.core.common.component.IView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractComponent<V extends IView> extends AbsComponent<V> {


    public AbstractComponent(Activity activity) {
        super(activity);
    }


    public AbstractComponent(Activity activity, V view) {
        super(activity, view);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        BaseEventSubscriber.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BaseEventSubscriber.unregister(this);
    }

    /**
     * ThreadMode.BACKGROUND runs this off the main thread, so a subclass override must not touch
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHolder(ComponentHolderEvent event) {

    }

}
