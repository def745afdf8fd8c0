/*
 * Static entry point for the IM client. It stores the Android Context in the IMKit singleton,
 * registers and unregisters event subscribers with BaseEventSubscriber, and hands send tasks to
 * the LiveXMessageSendTaskDispatcher singleton. setContext has to run before init, because init
 * reads that context to start the given session service through LiveXIMManager.
 */
package com.lanritia.im.liveim;

import android.content.Context;

import com.lanritia.eventext.base.BaseEventSubscriber;
import com.lanritia.im.liveim.config.LiveXImConfig;
import com.lanritia.im.liveim.impb.PbBaseSessionService;
import com.lanritia.im.liveim.impb.event.subcriber.LinkDownSubscriber;
import com.lanritia.im.liveim.impb.event.subcriber.XMessageSubscriber;
import com.lanritia.im.liveim.impb.packet.LiveXMessageSendTaskDispatcher;
import com.lanritia.im.liveim.impb.packet.TaskType;
import com.lanritia.im.liveim.message.BaseMessage;
import com.lanritia.im.liveim.send.MessageSendTask;
import com.lanritia.im.liveim.service.im.LiveXIMManager;
import com.lanritia.im.liveim.service.im.LiveXSessionService;

public class LiveXIM {
    public static void setContext(Context context){
        IMKit.getInstance().context = context;
    }

    /**
     * The type bound limits which subscribers each method accepts; both register pairs call the
     * same BaseEventSubscriber methods.
     */
    public static <T extends LinkDownSubscriber> void registerLinkDownSubscriber(T subscriber) {
        BaseEventSubscriber.register(subscriber);
    }
    public static <T extends XMessageSubscriber> void registerXMessageSubscriber(T subscriber) {
        BaseEventSubscriber.register(subscriber);
    }

    public static <T extends LinkDownSubscriber> void unregisterLinkDownSubscriber(T subscriber) {
        BaseEventSubscriber.unregister(subscriber);
    }
    public static <T extends XMessageSubscriber> void unregisterXMessageSubscriber(T subscriber) {
        BaseEventSubscriber.unregister(subscriber);
    }

    public static <T extends PbBaseSessionService>void startSession() {
        LiveXIMManager.getInstance().stopService(IMKit.getInstance().context, LiveXSessionService.class);
    }

    public static void sendSuccessionMessage(BaseMessage message) {
        // Wraps the message in an anonymous MessageSendTask subclass tagged TaskType.Succession
        // and queues it through dispatchTask.
        dispatchTask(new MessageSendTask(TaskType.Succession, message) {});
    }

    public static void dispatchTask(MessageSendTask task) {
        LiveXMessageSendTaskDispatcher.getInstance().putTask(task);
    }

    public static <T extends PbBaseSessionService>void init(Class<T> service, LiveXImConfig config) {
        // The config is stored first so that it is already in IMKit when the service starts.
        IMKit.getInstance().setConfig(config);
        LiveXIMManager.getInstance().startService(IMKit.getInstance().context, service);
    }
}
