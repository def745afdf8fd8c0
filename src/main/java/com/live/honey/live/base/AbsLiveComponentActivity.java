/*
 * Relays the create, start, resume, pause, stop and configuration-change callbacks of a live-room
 * activity as events through NotifyDispatcher, so components can react to them without holding the
 * activity. Subclasses supply the root of their component tree, which is detached from the
 * dispatcher when the activity is destroyed.
 */
package com.live.honey.live.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.base.ktx.KtxBaseActivity;
import com.live.honey.live.base.component.RootComponent;
import com.live.honey.live.base.event.OnActivityConfigurationChangedEvent;
import com.live.honey.live.base.event.OnActivityCreateEvent;
import com.live.honey.live.base.event.OnActivityPauseEvent;
import com.live.honey.live.base.event.OnActivityResumeEvent;
import com.live.honey.live.base.event.OnActivityStartEvent;
import com.live.honey.live.base.event.OnActivityStopEvent;

public abstract class AbsLiveComponentActivity extends KtxBaseActivity {

    /**
     * Must not return null: onDestroy calls detachFromDispatcher on the result without a check.
     */
    @NonNull
    public abstract RootComponent getRootComponent();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        NotifyDispatcher.dispatchEvent(new OnActivityConfigurationChangedEvent(newConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate, so the activity is already created when handlers run.
        NotifyDispatcher.dispatchEvent(new OnActivityCreateEvent());
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // No destroy event is dispatched here; instead the root component is detached, unhooking
        // the component tree from the dispatcher once the activity goes away.
        getRootComponent().detachFromDispatcher();
    }

    @Override
    public void onPause() {

        super.onPause();
        NotifyDispatcher.dispatchEvent(new OnActivityPauseEvent());
    }

    @Override
    public void onResume() {

        super.onResume();
        NotifyDispatcher.dispatchEvent(new OnActivityResumeEvent());
    }

    @Override
    public void onStart() {

        super.onStart();
        NotifyDispatcher.dispatchEvent(new OnActivityStartEvent());
    }

    @Override
    public void onStop() {
        super.onStop();
        NotifyDispatcher.dispatchEvent(new OnActivityStopEvent());
    }
}
