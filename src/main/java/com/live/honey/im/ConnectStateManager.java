/*
 * Holds the latest IM connection state code and passes each change on to the registered listeners.
 * The listener set is synchronized. onStateChange copies the set while holding its lock and then
 * notifies from the copy, so a listener can add or remove listeners during its callback. The state
 * is -1 until the first change arrives.
 */
package com.live.honey.im;

import androidx.collection.ArraySet;

import com.elmelin.hiui.HJLOG;
import com.live.honey.im.listener.OnConnectStateListener;
import com.welvavik.starim.core.iocore.interfaces.IIMState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * 连接管理
 */
public class ConnectStateManager implements IIMState {
    public Set<OnConnectStateListener> listeners;
    public int currentState;

    public ConnectStateManager() {
        currentState = -1;
        listeners = Collections.synchronizedSet(new ArraySet<>(8));
    }

    public void addListener(OnConnectStateListener listener){
        listeners.add(listener);
    }
    
    public void removeListener(OnConnectStateListener listener){
        if (listeners != null){
            listeners.remove(listener);
        }
    }

    public int getState(){
        return currentState;
    }

    @Override
    public void onStateChange(int state, String msg) {
        HJLOG.INSTANCE.info("IM_CLOUD","onStateChange: " + state + ", " + msg);
        // The state is stored before the empty check, so getState stays current even when no
        // listener is registered.
        currentState = state;
        if (listeners == null || listeners.isEmpty()) return;
        ArrayList<OnConnectStateListener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        for (OnConnectStateListener listener : snapshot){
            listener.onConnectStateChanged(state);
        }
    }
}
