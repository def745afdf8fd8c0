/*
 * Routes events, calls and order calls by reflection between registered observers, with one
 * isolated dispatcher per name. register scans the observer's class once, caching the result per
 * class in ObserverCacheHelper, for methods annotated OnCmpEvent, OnCmpCall or OnCmpOrderCall. It
 * files what it finds into three per-instance pools keyed by message class, and unregister takes
 * those entries out again. sendEvent stores the event as the last one of its class and invokes
 * subscribers in descending priority, each on the thread it chose; sendCall invokes the single
 * handler for the call class; sendOrderCall tries handlers by descending priority until one
 * returns non-null. Stored last events feed sticky replay on register and handlers that take
 * several event types.
 */
package com.welvavik.core.common.component.dispatcher;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.welvavik.core.common.component.call.BaseCmpCall;
import com.welvavik.core.common.component.call.BaseCmpOrderCall;
import com.welvavik.core.common.component.call.annotation.OnCmpCall;
import com.welvavik.core.common.component.call.annotation.OnCmpOrderCall;
import com.welvavik.core.common.component.evet.BaseCmpEvent;
import com.welvavik.core.common.component.evet.BaseCmpStickyEvent;
import com.welvavik.core.common.component.evet.annotation.OnCmpEvent;
import com.welvavik.core.common.component.evet.annotation.Sticky;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

/**
 * <p>描述: 组件消息分发器</p>
 * <pre>
 *     1. 核心分发器，功能单一，只做注册和分发工作。
 *     1. 默认单例，存在多个分发器时，可通过 {@link #obtain(String)} 来获得对应的分发器。
 *     1. 分发器只做分发，每个dispatcher实例都是空间独立，不共享事件和数据。
 * </pre>
 */
public class CmpDispatcher {

    /**
     * When true, handleException rethrows failures as AssertionError instead of logging them.
     */
    public static boolean DEBUG = false;
    /**
     * Checked first by register, unregister and every send method. While it is true, they all
     * return without effect, and the send methods return null.
     */
    private static boolean isClose = false;

    /**
     * Maps names to instances and is shared by all threads; it is only read and written inside the
     * synchronized obtain.
     */
    static HashMap<String, CmpDispatcher> sDispatcherPool = new HashMap<>();//分发器池
    /**
     * The name that getInstance resolves through obtain. Changing it redirects later getInstance
     * calls but not references already held.
     */
    static String sCurrentDispatcherName = "default";

    /**
     * Holds one QuickEvent per concrete event class, created on first send or first subscription.
     * The entry survives unregister, so its last event stays available.
     */
    ConcurrentHashMap<Class<? extends BaseCmpEvent>, QuickEvent> quickEventPool = new ConcurrentHashMap<>();//快速事件池
    /**
     * Holds one handler per call class; a later registration for the same class replaces the
     * earlier owner.
     */
    ConcurrentHashMap<Class<? extends BaseCmpCall>, QuickCall> quickCallPool = new ConcurrentHashMap<>();//快速Call池
    /**
     * For each order-call class, the observers that handle it, kept sorted by descending priority.
     */
    ConcurrentHashMap<Class<? extends BaseCmpOrderCall>, QuickOrderCall> quickOrderCallPool = new ConcurrentHashMap<>();//快速OrderCall池
    /**
     * Keyed by the observer object itself. A queued sticky replay compares the stored ObserverInfo
     * by identity to detect unregister.
     */
    ConcurrentHashMap<Object, ObserverInfo> observerMap = new ConcurrentHashMap<>();//注册表
    ObserverCacheHelper mObserverCacheHelper = new ObserverCacheHelper();
    /**
     * Bound to the looper of the thread that creates the dispatcher, and sticky replays are posted
     * there. On a thread without a Looper, the main looper is used instead.
     */
    Handler mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());

    /**
     * Private, so instances come only from obtain, one per name.
     */
    private CmpDispatcher() {}

    /* 按事件指定的线程分发 */
    private void dispatch(ObserverInfo observerInfo, EventCache cache, BaseCmpEvent lastEvent) {
        // A null cache or event means there is nothing to deliver. This also covers a sticky
        // replay whose last event was cleared by clearCacheData before it ran.
        if (lastEvent == null || cache == null) {
            return;
        }
        // Post runs the handler synchronously on the sending thread, so sendEvent returns only
        // after it finishes. Main and Async only queue the invocation and return at once.
        switch (cache.thread) {
            case Post:
                invoke(observerInfo.observer, cache, lastEvent);//当前线程触发
                break;
            case Main:
                MainThreadExecutor.execute(() -> invoke(observerInfo.observer, cache, lastEvent));//主线程触发
                break;
            case Async:
                MoliveThreadUtils.execute(ThreadType.Normal, () -> invoke(observerInfo.observer, cache, lastEvent));//异步线程分发
                break;
        }
    }

    /* 分发指定事件 */
    private void dispatchEvents(QuickEvent quickEvent, BaseCmpEvent lastEvent) {
        // Recorded before delivery so that a subscriber taking several event types finds this
        // event among the last ones, and so that later sticky registrations can replay it.
        quickEvent.lastEvent = lastEvent;

        ArrayList<EventSubscriber> subscribers;
        // Sorting and copying share the lock that register and unregister use. Delivery then
        // iterates the copy, so handlers that register or unregister do not disturb this loop.
        synchronized (quickEvent.subscribers) {
            // Sorting is lazy: a registration only sets the flag, and the first send afterwards
            // does the sort. For example, priorities 10, 0 and 5 end up as 10, 5, 0, and
            // Collections.sort is stable, so equal priorities keep subscription order.
            if (quickEvent.needSortSubscribers) {
                Collections.sort(quickEvent.subscribers, new Comparator<EventSubscriber>() {//降序
                    @Override
                    public int compare(EventSubscriber es1, EventSubscriber es2) {
                        long num1 = es1.cache.priority;
                        long num2 = es2.cache.priority;

                        if (num1 > num2) {
                            return -1;
                        } else if (num1 < num2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                quickEvent.needSortSubscribers = false;
            }
            subscribers = new ArrayList<>(quickEvent.subscribers);
        }

        // One try covers the whole loop, so an Exception that escapes one dispatch is handled once
        // and the remaining subscribers of this send are not reached.
        try {
            for (EventSubscriber subscriber : subscribers) {
                dispatch(subscriber.observerInfo, subscriber.cache, lastEvent);
            }
        } catch (Exception e) {
            handleException(e);
        }

    }


    /** 获取默认分发器 */
    public static CmpDispatcher getInstance() {
        // Resolves the name on every call, so later calls pick up a dispatcher switched with
        // setCurrentDispatcher.
        return obtain(sCurrentDispatcherName);
    }

    /* 异常处理 */
    private void handleException(Exception e) {
        if (DEBUG) {
            throw new AssertionError(e);
        }
        Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.ERROR, "dispatch[exception] e=" + e);
        e.printStackTrace();
    }

    /* 触发 */
    private void invoke(Object target, EventCache cache, BaseCmpEvent lastEvent) {
        //订阅多个Event时，所有参数类型都需已有缓存事件才触发
        if (cache.eventClasses != null && cache.eventClasses.length > 1) {

            // For a method such as onX(A a, B b), both EventCaches share eventClasses {A, B}.
            // Sending A fills slot 0 with the A just stored and slot 1 with the last B, in the
            // method's parameter order.
            BaseCmpEvent[] lastEvents = new BaseCmpEvent[cache.eventClasses.length];
            for (int i = 0; i < cache.eventClasses.length; i++) {

                // The QuickEvent exists because subscribing created one for every parameter class;
                // only its lastEvent can still be null.
                BaseCmpEvent e = quickEventPool.get(cache.eventClasses[i]).lastEvent;
                // The handler is skipped, with only a debug log, until every parameter type has
                // been sent at least once, and again after clearCacheData.
                if (e == null) {
                    Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.DEBUG, "dispatch[event param error] observer=" + target + ", method=" + cache.method.getName() + ", thread=" + cache.thread.name() + ", even=" + lastEvent);
                    return;//只要有一个参数是未缓存，则不执行
                } else {
                    lastEvents[i] = e;
                }

            }

            try {//触发这类方法
                // The array is spread as the argument list. Its values are read when the
                // invocation runs, so a queued Main or Async handler gets the latest stored
                // events.
                cache.method.invoke(target, (Object[]) lastEvents);
                Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.DEBUG, "dispatch[eventClasses > 1] observer=" + target + ", method=" + cache.method.getName() + ", thread=" + cache.thread.name() + ", even=" + lastEvent);
            } catch (IllegalAccessException e) {
                handleException(e);
            } catch (InvocationTargetException e) {
                handleException(e);
            }
        } else {

            try {//触发这类方法
                // A single-parameter handler receives exactly the event handed to invoke, even if
                // a newer one has been stored since.
                cache.method.invoke(target, lastEvent);
                Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.DEBUG, "dispatch[eventClasses <= 1] observer=" + target + ", method=" + cache.method.getName() + ", thread=" + cache.thread.name() + ", even=" + lastEvent);
            } catch (IllegalAccessException e) {
                handleException(e);
            } catch (InvocationTargetException e) {
                handleException(e);
            }
        }
    }

    /**
     * 获得指定名称的分发器，存在则取，不存在则创建
     * @param dispatcherName 分发器名字
     */
    public static synchronized CmpDispatcher obtain(String dispatcherName) {
        // Runs under the class lock, so each name gets a single instance.
        if (!sDispatcherPool.containsKey(dispatcherName)) {
            sDispatcherPool.put(dispatcherName, new CmpDispatcher());
        }

        return sDispatcherPool.get(dispatcherName);
    }

    /* 获得QuickEvent */
    private QuickEvent obtainQuickEvent(BaseCmpEvent event) {
        // Sending null is treated as a programming error rather than ignored.
        if (event == null) {
            throw new AssertionError("Event is null");
        }

        // The lookup uses the event's runtime class, so a subscriber whose parameter is a
        // superclass does not receive events of a subclass.
        QuickEvent quickEvent = quickEventPool.get(event.getClass());

        // A send with no subscribers still creates the pool entry, so its lastEvent is kept for
        // later sticky registrations.
        if (quickEvent == null) {
            quickEvent = new QuickEvent();
            quickEvent.eventClass = event.getClass();
            quickEventPool.put(event.getClass(), quickEvent);
        }
        return quickEvent;
    }

    /* 生成QuickCall */
    private void putInQuickCallPool(ObserverInfo observer) {
        Collection<CallCache> callCaches = observer.cache.callCaches.values();
        for (CallCache callCache : callCaches) {

            // An existing entry is reused, but its owner is always overwritten below, so the most
            // recently registered observer for a call class answers it.
            QuickCall quickCall = quickCallPool.get(callCache.callClass);

            if (quickCall == null) {
                quickCall = new QuickCall();
            }

            quickCall.callClass = callCache.callClass;//赋值！
            quickCallPool.put(quickCall.callClass, quickCall);
            quickCall.observer = observer;
        }
    }

    /* 生成QuickEvent */
    private void putInQuickEventPool(ObserverInfo observer) {
        List<EventCache> eventCache = observer.cache.eventCaches;
        for (EventCache cache : eventCache) {

            QuickEvent quickEvent = quickEventPool.get(cache.eventClass);

            if (quickEvent == null) {
                quickEvent = new QuickEvent();
                //每个类型的Event，单独分开
                quickEvent.eventClass = cache.eventClass;
                quickEventPool.put(cache.eventClass, quickEvent);
            }

            // The subscribers list itself is the lock shared with dispatchEvents and
            // removeEventFromQuickPool.
            synchronized (quickEvent.subscribers) {
                quickEvent.subscribers.add(new EventSubscriber(observer, cache));//订阅者
                quickEvent.needSortSubscribers = true;//订阅关系有变化，下次重新排序
            }


            //已存在的粘性事件执行处理
            BaseCmpEvent lastEvent = quickEvent.lastEvent;
            // Replay needs an event of this class that was sent and not cleared. Sticky.Sticky
            // always replays, Sticky.Default replays only when the stored event is a
            // BaseCmpStickyEvent, and any other value does not replay.
            if (lastEvent != null) {

                //当前Event类型属于粘性事件
                if (cache.sticky == Sticky.Sticky || cache.sticky == Sticky.Default && lastEvent instanceof BaseCmpStickyEvent) {
                    QuickEvent finalQuickEvent = quickEvent;
                    // Posting defers the replay to the handler's looper, so register returns
                    // before the observer receives old events.
                    mHandler.post(new Runnable() {//下一次消息循环执行
                        @Override
                        public void run() {
                            // Skips the replay if the observer was unregistered before this ran,
                            // or was unregistered and registered again with a new ObserverInfo
                            // that posted its own replay. The event read here is the latest one
                            // when the replay runs.
                            if (observerMap.get(observer.observer) == observer) {
                                dispatch(observer, cache, finalQuickEvent.lastEvent);
                            }
                        }
                    });
                }
            }
        }
    }

    /* 生成QuickOrderCall */
    private void putInQuickOrderCallPool(ObserverInfo observer) {
        //全部加入
        Collection<OrderCallCache> orderCallCaches = observer.cache.orderCallCaches.values();
        for (OrderCallCache orderCallCache : orderCallCaches) {

            QuickOrderCall quickOrderCall = quickOrderCallPool.get(orderCallCache.orderCallClass);

            if (quickOrderCall == null) {
                quickOrderCall = new QuickOrderCall();
                quickOrderCall.orderCallClass = orderCallCache.orderCallClass;
                quickOrderCallPool.put(orderCallCache.orderCallClass, quickOrderCall);
            }

            // The list is re-sorted on every insert, by the priority each observer's own
            // OrderCallCache gives for this class. For example, priorities 3, 8 and 1 become 8, 3,
            // 1, with ties kept in insertion order.
            quickOrderCall.observers.add(observer);

            //每次插入的时候重新排序
            Collections.sort(quickOrderCall.observers, new Comparator<ObserverInfo>() {
                @Override
                public int compare(ObserverInfo o1, ObserverInfo o2) {
                    //得到这两个期望的Call次序
                    OrderCallCache oc1 = o1.cache.orderCallCaches.get(orderCallCache.orderCallClass);
                    OrderCallCache oc2 = o2.cache.orderCallCaches.get(orderCallCache.orderCallClass);

                    long num1 = oc1.priority;
                    long num2 = oc2.priority;

                    if (num1 > num2) {
                        return -1;
                    } else if (num1 < num2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    /* 加入QuickPool中 */
    private void putInQuickPool(ObserverInfo observer) {
        putInQuickEventPool(observer);
        putInQuickCallPool(observer);
        putInQuickOrderCallPool(observer);
    }

    /* 从QuickPool中移除Call */
    private void removeCallFromQuickPool(ObserverInfo observer) {
        Collection<CallCache> callCaches = observer.cache.callCaches.values();
        for (CallCache val : callCaches) {
            QuickCall quickCall = quickCallPool.get(val.callClass);
            // Removes the entry only if this registration still owns it; a later owner stays. Once
            // removed, the call class has no handler even if an earlier observer also declared
            // one, and sendCall returns null for it.
            if (quickCall != null && quickCall.observer == observer) {
                quickCallPool.remove(val.callClass, quickCall);
            }
        }
    }

    /* 从QuickPool中移除Event */
    private void removeEventFromQuickPool(ObserverInfo observer) {
        List<EventCache> eventCache = observer.cache.eventCaches;
        for (EventCache cache : eventCache) {

            QuickEvent quickEvent = quickEventPool.get(cache.eventClass);

            if (quickEvent == null) {
                continue;
            }
            synchronized (quickEvent.subscribers) {
                // Walks backwards so indices stay valid while removing, dropping every entry whose
                // ObserverInfo is this registration by identity.
                for (int i = quickEvent.subscribers.size() - 1; i >= 0; i--) {
                    EventSubscriber subscriber = quickEvent.subscribers.get(i);
                    if (subscriber.observerInfo == observer) {
                        quickEvent.subscribers.remove(subscriber);
                    }
                }
            }
        }
    }

    /* 从QuickPool中移除 */
    private void removeFromQuickPool(ObserverInfo observer) {
        removeEventFromQuickPool(observer);
        removeCallFromQuickPool(observer);
        removeOrderCallFromQuickPool(observer);
    }

    /* 从QuickPool中移除OrderCall */
    private void removeOrderCallFromQuickPool(ObserverInfo observer) {
        Collection<OrderCallCache> values = observer.cache.orderCallCaches.values();
        for (OrderCallCache callCache : values) {

            QuickOrderCall quickOrderCall = quickOrderCallPool.get(callCache.orderCallClass);

            if (quickOrderCall == null) {
                continue;
            }

            // ArrayList.remove uses equals, which ObserverInfo does not override, so only this
            // registration's entry is removed and the remaining order stays sorted.
            quickOrderCall.observers.remove(observer);
        }
    }

    /**
     * 指定当前分发器
     */
    public static void setCurrentDispatcher(String currentDispatcherName) {
        CmpDispatcher.sCurrentDispatcherName = currentDispatcherName;
    }

    /** 清空缓存数据 */
    public void clearCacheData() {
        // Only the stored events are dropped; subscribers and handlers stay registered.
        // Afterwards, sticky replays and multi-event handlers wait for fresh sends.
        Collection<QuickEvent> quickEvents = quickEventPool.values();
        for (QuickEvent quickEvent : quickEvents) {
            quickEvent.lastEvent = null;
        }
    }

    /** 是否已注册过的观察者 */
    public boolean isRegister(Object observer) {
        // Uses the observer's own equals and hashCode, because the map is keyed by the observer
        // itself.
        return observerMap.containsKey(observer);
    }

    /** 获取观察者中的所有对象  **/
    public List<String> observers() {
        List<String> observers = new ArrayList<>();
        // Collects the toString of each registered observer, a snapshot with no defined order.
        observerMap.keySet().forEach(o -> observers.add(o.toString()));
        return observers;
    }

    /**
     * 注册观察者
     * <br/>1. 执行粘性事件
     * @param observer 观察者(任意类型)
     */
    public void register(Object observer) {
        // A null observer is ignored rather than rejected.
        if (observer == null || isClose) {
            return;
        }

        // Registering the same observer twice is a programming error; it must be unregistered
        // first.
        if (isRegister(observer)) {
            throw new AssertionError(observer.getClass().getSimpleName() + " already register.");
        }

        ObserverInfo observerInfo = new ObserverInfo();
        // Methods are scanned once per observer class, and later instances of that class reuse the
        // same ObserverCache.
        observerInfo.cache = mObserverCacheHelper.obtainObserverCache(observer);
        observerInfo.observer = observer;
        // Stored before the pools are filled, so the sticky replays posted from
        // putInQuickEventPool find this ObserverInfo when they check the map.
        observerMap.put(observer, observerInfo);

        putInQuickPool(observerInfo);

    }

    /**
     * 发送CmpCall
     */
    @SuppressWarnings("unchecked")
    public <T> T sendCall(BaseCmpCall<T> call) {
        if (isClose) {
            return null;
        }
        if (call == null) {
            throw new AssertionError("Call is null");
        }

        // Looks up the exact runtime class, as for events. A missing handler returns null, the
        // same value as a handler that returns null.
        QuickCall quickCall = quickCallPool.get(call.getClass());

        if (quickCall == null) {
            return null;
        }

        try {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.DEBUG, "dispatch[sendCall] dispatcher=" + this + ", call=" + call);

            // The owner's cache, keyed by call class, gives the method, which is invoked with the
            // call object as its single argument.
            CallCache callCache = quickCall.observer.cache.callCaches.get(quickCall.callClass);
            Object result = callCache.method.invoke(quickCall.observer.observer, call);

            // A null result passes. A non-null result must be assignable to the class from
            // call.getClassType(), otherwise an AssertionError is thrown, and the catches below do
            // not catch it.
            if (result != null && !call.getClassType().isAssignableFrom(result.getClass())) {//检查泛型和结果是否一致
                throw new AssertionError("Result type error, " + quickCall.observer.observer.getClass().getSimpleName() + "." + call.getClass().getSimpleName() + " result must be " + call.getResultType() + ", current type " + result.getClass());
            }

            return (T) result;
        } catch (IllegalAccessException e) {
            // In non-debug mode, handler failures are logged here and the method returns null.
            handleException(e);
        } catch (InvocationTargetException e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 发送CmpEvent
     * <br/>1. 通用消息分发
     * @param cmpEvent (尽量是确切类型，不要使用 <Object>类型)
     */
    public void sendEvent(BaseCmpEvent cmpEvent) {
        if (isClose) {
            return;
        }

        Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.DEBUG, "dispatch[sendEvent] dispatcher=" + this + ", even=" + cmpEvent);
        // Also throws AssertionError when cmpEvent is null, because obtainQuickEvent rejects it.
        QuickEvent quickEvent = obtainQuickEvent(cmpEvent);//得到当前类型的事件池
        dispatchEvents(quickEvent, cmpEvent);//发布当前事件
    }

    /**
     * 发送OrderCall
     * <br/>1. OrderCall和Call不同，是拦截器类
     * <br/>2. 只在同一个分发器上有效
     * <br/>3. 只有注册了Call，才会进入队列，未注册或未队列中的OrderCall会直接跳过
     * @return 最先返回的那一个(任意类型)
     */
    @SuppressWarnings("unchecked")
    public <T> T sendOrderCall(BaseCmpOrderCall<T> orderCall) {
        if (isClose) {
            return null;
        }
        if (orderCall == null) {
            throw new AssertionError("OrderCall is null");
        }

        QuickOrderCall quickOrderCall = quickOrderCallPool.get(orderCall.getClass());

        if (quickOrderCall == null) {
            return null;
        }

        try {
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag("CmpEvent").log(LogLevel.DEBUG, "dispatch[sendOrderCall] dispatcher=" + this + ", orderCall=" + orderCall);

            // Iterates a copy, so handlers may register or unregister during the chain. The first
            // non-null result ends the chain, so lower-priority handlers run only when every
            // higher one returned null.
            for (ObserverInfo observer : new ArrayList<>(quickOrderCall.observers)) {
                //得到这个observer中的对应的Call
                OrderCallCache orderCallCache = observer.cache.orderCallCaches.get(quickOrderCall.orderCallClass);
                // Each observer's own method for this order-call class receives the same orderCall
                // object.
                Object result = orderCallCache.method.invoke(observer.observer, orderCall);

                if (result != null) {

                    // Applies the same result type check as sendCall; a mismatch throws instead of
                    // moving on to the next handler.
                    if (!orderCall.getClassType().isAssignableFrom(result.getClass())) {//检查泛型和结果是否一致
                        throw new AssertionError("Result type error, " + observer.observer.getClass().getSimpleName() + "." + orderCall.getClass().getSimpleName() + " result must be " + orderCall.getResultType() + ", current type " + result.getClass());
                    }

                    return (T) result;
                }
            }
        } catch (IllegalAccessException e) {
            // An exception in any handler stops the chain, so the remaining handlers are not tried
            // and null is returned.
            handleException(e);
        } catch (InvocationTargetException e) {
            handleException(e);
        }
        return null;
    }

    /** 取消注册观察者 */
    public void unregister(Object observer) {
        if (isClose) {
            return;
        }

        // Unregistering an observer that is not registered, including a second unregister, is a
        // programming error.
        if (!isRegister(observer)) {
            throw new AssertionError("Unregister before register.");
        }

        // The map entry is removed first, so a sticky replay still queued for this observer sees
        // the mismatch and is skipped.
        ObserverInfo value = observerMap.remove(observer);//取消注册

        if (value != null) {
            removeFromQuickPool(value);//从快速池中移除
        }
    }

    /* 观察者缓存助手 */
    public static class ObserverCacheHelper {
        /**
         * Holds one ObserverCache per observer class, shared by all registrations of that class on
         * this dispatcher.
         */
        ConcurrentHashMap<Class, ObserverCache> observerClassCaches = new ConcurrentHashMap<>();

        private void checkEventParameter(Method method, Class<?>[] param, Sticky sticky) {
            // An OnCmpEvent method needs at least one parameter, and each must be BaseCmpEvent or
            // a subclass. Otherwise the AssertionError propagates out of register.
            if (param == null || param.length == 0) {
                throw new AssertionError(method.getName() + " param error.");
            }

            for (int i = 0, len = param.length; i < len; i++) {
                Class<?> aClass = param[i];
                //判断是否是 BaseCmpEvent 的子类，或 BaseCmpEvent 类
                if (!BaseCmpEvent.class.isAssignableFrom(aClass)) {
                    throw new AssertionError(method.getName() + " param error, must inherit " + BaseCmpEvent.class.getSimpleName());
                }
            }
        }

        private boolean createCallCache(ObserverCache observerCache, Method method) {
            OnCmpCall annotation = method.getAnnotation(OnCmpCall.class);

            if (annotation == null) {
                return false;
            }

            //下面是处理OnCmpCall
            Class<?>[] param = method.getParameterTypes();

            // Call handlers take exactly one parameter, and its declared type becomes the key
            // matched against the runtime class of sent calls.
            if (param == null || param.length != 1) {
                throw new AssertionError("Param error.");
            }

            Class<? extends BaseCmpCall> key = (Class<? extends BaseCmpCall>) param[0];
            CallCache callCache = new CallCache();
            callCache.callClass = key;
            callCache.method = method;

            // If one class has two methods for the same call class, the one getMethods returns
            // later replaces the earlier, and getMethods has no defined order.
            observerCache.callCaches.put(key, callCache);

            return true;
        }

        private ObserverCache createClassCache(Object observer) {
            ObserverCache observerCache = new ObserverCache();
            Class<?> aClass = observer.getClass();

            // getMethods returns only public methods, inherited ones included, so annotated
            // methods that are not public are never found.
            Method[] declaredMethods = aClass.getMethods();//包括继承的public方法

            for (Method method : declaredMethods) {
                // The checks run in the order Event, Call, OrderCall and stop at the first match,
                // so a method carrying several annotations is used only as the first kind.
                if (!createEventCache(observerCache, method) && !createCallCache(observerCache, method)) {
                    createOrderCallCache(observerCache, method);
                }
            }
            return observerCache;
        }

        private boolean createEventCache(ObserverCache observerCache, Method method) {
            Annotation annotation = method.getAnnotation(OnCmpEvent.class);
            if (annotation == null) {
                return false;
            }

            //下面是处理OnCmpEvent
            Class[] param = method.getParameterTypes();
            OnCmpEvent cmpEvent = (OnCmpEvent) annotation;

            checkEventParameter(method, param, cmpEvent.sticky());

            // Creates one EventCache per parameter, all pointing to the same method, so a send of
            // any parameter type triggers the method.
            for (Class<? extends BaseCmpEvent> aClass1 : param) {
                EventCache eventCache = new EventCache();
                eventCache.eventClass = aClass1;

                // Single-parameter methods keep eventClasses null, which sends invoke down its
                // direct path.
                if (param.length > 1) {//如果同时订阅多个事件，则需要缓存这些参数的Class
                    eventCache.eventClasses = param;
                }

                eventCache.priority = cmpEvent.priority();
                eventCache.method = method;
                eventCache.sticky = cmpEvent.sticky();
                eventCache.thread = cmpEvent.thread();

                observerCache.eventCaches.add(eventCache);
            }
            return true;
        }

        private boolean createOrderCallCache(ObserverCache observerCache, Method method) {
            Annotation annotation = method.getAnnotation(OnCmpOrderCall.class);
            if (annotation == null) {
                return false;
            }

            //下面是处理OnCmpOrderCall
            Class<?>[] param = method.getParameterTypes();

            if (param == null || param.length != 1) {
                throw new AssertionError("Param error.");
            }

            Class<? extends BaseCmpOrderCall> key = (Class<? extends BaseCmpOrderCall>) param[0];
            OnCmpOrderCall orderCall = (OnCmpOrderCall) annotation;

            OrderCallCache callCache = new OrderCallCache();
            callCache.orderCallClass = key;
            callCache.priority = orderCall.priority();
            callCache.method = method;

            // Applies the same replacement rule as for call handlers when one class has two
            // methods for the same key.
            observerCache.orderCallCaches.put(key, callCache);

            return true;
        }

        public ObserverCache obtainObserverCache(Object observer) {
            // If scanning throws an AssertionError, nothing is stored, so the same class fails
            // again on each register.
            if (!observerClassCaches.containsKey(observer.getClass())) {
                observerClassCaches.put(observer.getClass(), createClassCache(observer));
            }
            return observerClassCaches.get(observer.getClass());
        }

    }

    /* 观察者 */
    public static class ObserverInfo {
        protected Object observer;//观察者
        protected ObserverCache cache;//观察者信息缓存

        @NonNull
        @Override
        public String toString() {
            return "ObserverInfo: observer=" + observer;
        }
    }

    /* 观察者信息缓存 */
    public static class ObserverCache {
        //事件类型
        protected ArrayList<EventCache> eventCaches = new ArrayList<>();
        //调用类型
        protected HashMap<Class<? extends BaseCmpCall>, CallCache> callCaches = new HashMap<>();
        //顺序拦截类型，无顺序
        protected HashMap<Class<? extends BaseCmpOrderCall>, OrderCallCache> orderCallCaches = new HashMap<>();
    }

    /* 事件缓存 */
    public static class EventCache {
        protected Class<? extends BaseCmpEvent> eventClass;//订阅的事件类型
        /**
         * Null for single-parameter methods. Otherwise it holds the method's full parameter list,
         * shared by the sibling EventCaches.
         */
        protected Class<? extends BaseCmpEvent>[] eventClasses;//订阅的所有事件类
        protected Method method;//事件响应方法
        protected long priority;//优先级，数值越大优先级越高
        protected Sticky sticky;//是否是粘性Event
        protected com.welvavik.core.common.component.evet.annotation.Thread thread;//该事件分发在哪个线程执行
    }

    /* Call缓存 */
    public static class CallCache {
        protected Class<? extends BaseCmpCall> callClass;
        protected Method method;
    }

    /* OrderCall缓存 */
    public static class OrderCallCache {
        protected Class<? extends BaseCmpOrderCall> orderCallClass;//call类型
        protected long priority;//优先级，数值越大优先级越高
        protected Method method;//call方法
    }

    /* 快速事件 */
    public static class QuickEvent {
        protected Class<? extends BaseCmpEvent> eventClass;//事件的Class
        /**
         * The newest event of this class sent on this dispatcher, kept until it is overwritten or
         * cleared. Sticky replays and multi-event handlers read it.
         */
        protected BaseCmpEvent lastEvent;//最后缓存
        protected ArrayList<EventSubscriber> subscribers = new ArrayList<>();//订阅者
        /**
         * True at creation and after each new subscription; dispatchEvents sets it to false once
         * it has sorted.
         */
        protected boolean needSortSubscribers = true;//订阅者是否需要重新排序
    }

    /* 快速Call */
    public static class QuickCall {
        protected Class<? extends BaseCmpCall> callClass;
        /**
         * The current single owner; the last registration wins.
         */
        protected ObserverInfo observer;
    }

    /* 快速OrderCall */
    public static class QuickOrderCall {
        protected Class<? extends BaseCmpOrderCall> orderCallClass;
        /**
         * Ordered by descending priority, as maintained by putInQuickOrderCallPool.
         */
        protected ArrayList<ObserverInfo> observers = new ArrayList<>();
    }

    /* 事件订阅者 */
    public static class EventSubscriber {
        /**
         * Pairs a registration with one of its EventCaches; unregister matches entries by the
         * identity of observerInfo.
         */
        protected ObserverInfo observerInfo;
        protected EventCache cache;

        public EventSubscriber(ObserverInfo observerInfo, EventCache cache) {
            this.observerInfo = observerInfo;
            this.cache = cache;
        }
    }

}
