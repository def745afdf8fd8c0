/*
 * Wraps an optional CmpDispatcher so callers can register targets, send calls and post events
 * whether or not a dispatcher is bound. bindDispatcher and unbindDispatcher swap the single field.
 * Each forwarding method reads that field once into a local, so its null check and its call see
 * the same reference even if unbind runs in between. While nothing is bound, calls do nothing and
 * queries return neutral values.
 */
package com.welvavik.core.common.component.dispatcher;

import com.welvavik.core.common.component.call.BaseCmpCall;
import com.welvavik.core.common.component.call.BaseCmpOrderCall;
import com.welvavik.core.common.component.evet.BaseCmpEvent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 安全的 dispatcher 包装，未绑定时不转发任何调用
 */

public class CmpSafeDispatcher {

    private CmpDispatcher mDispatcher;   //消息分发者


    public void bindDispatcher(CmpDispatcher cmpDispatcher) {
        mDispatcher = cmpDispatcher;
    }

    public void unbindDispatcher() {
        mDispatcher = null;
    }

    public boolean hasRawDispatcher() {
        return mDispatcher != null;
    }

    public void clearCacheData() {
        CmpDispatcher dispatcher = mDispatcher;
        if (dispatcher != null) {
            dispatcher.clearCacheData();
        }
    }

    public void register(Object target) {
        CmpDispatcher dispatcher = mDispatcher;
        if (dispatcher != null) {
            dispatcher.register(target);
        }
    }

    public void unregister(Object target) {
        CmpDispatcher dispatcher = mDispatcher;
        if (dispatcher != null) {
            dispatcher.unregister(target);
        }
    }

    public boolean isRegister(Object target) {
        CmpDispatcher dispatcher = mDispatcher;
        return dispatcher != null && dispatcher.isRegister(target);
    }

    public List<String> observers() {
        CmpDispatcher dispatcher = mDispatcher;
        // Unbound, a fresh empty list is returned, so callers can iterate it without a null check.
        return dispatcher != null ? dispatcher.observers() : new ArrayList<String>();
    }

    public <T> T sendCall(BaseCmpCall<T> call) {
        CmpDispatcher dispatcher = mDispatcher;
        if (dispatcher != null) {
            return dispatcher.sendCall(call);
        }
        // Unbound, both call methods return null, so a null result may only mean that no
        // dispatcher was bound.
        return null;
    }

    public <T> T sendOrderCall(BaseCmpOrderCall<T> call) {
        CmpDispatcher dispatcher = mDispatcher;
        return dispatcher != null ? dispatcher.sendOrderCall(call) : null;
    }

    public void sendEvent(BaseCmpEvent event) {
        CmpDispatcher dispatcher = mDispatcher;
        if (dispatcher != null) {
            dispatcher.sendEvent(event);
        }
    }
}
