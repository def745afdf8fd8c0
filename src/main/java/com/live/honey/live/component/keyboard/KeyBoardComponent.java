/*
 * Component wrapper that forwards activity orientation changes, received as main-thread EventBus
 * events, to its KeyBoardView and tears that view down on detach.
 */
package com.live.honey.live.component.keyboard;

import android.app.Activity;
import android.content.res.Configuration;

import com.live.honey.live.base.event.OnActivityConfigurationChangedEvent;
import com.live.honey.live.component.AbstractComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyBoardComponent extends AbstractComponent<KeyBoardView> {

    public KeyBoardComponent(Activity activity, KeyBoardView view) {
        super(activity, view);
    }

    @Override
    public String getName() {
        return "KeyBoardComponent";
    }

    @Override
    public void onAttach() {
        super.onAttach();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the view's layout listener so it no longer reacts after detach.
        getView().onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnActivityConfiguration(OnActivityConfigurationChangedEvent event){
        // Orientation is read from the activity's current resources, not from the event; portrait
        // maps to true.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getView().onActivityConfiguration(true);
        } else {
            getView().onActivityConfiguration(false);
        }
    }


}
