/*
 * Turns chat messages from an event bus into display rows for a live room and pushes them to up to
 * three weak-referenced listeners. onEventChatMsg queues raw messages in a blocking deque, with
 * the current user's own messages at the front. A worker thread started by start() takes them one
 * at a time, drops those for other rooms, converts the rest with convert() and appends them to a
 * pending list. A 1000 ms main-looper timer merges the pending list into the displayed list, trims
 * it, and hands the whole list to every listener. Both lists are only touched under the
 * LiveChatHandler.class lock, so every instance shares it; pause/resume freeze and restart display
 * updates, and stop() tears everything down. sendChatPB separately builds a protobuf message from
 * a bean and dispatches it as an event.
 */
package com.live.honey.live.component.chat;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.elmelin.hiui.HJLOG;
import com.lanritia.eventext.NotifyDispatcher;
import com.lanritia.eventext.base.BaseEventSubscriber;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.User;
import com.live.honey.live.bean.LiveChatBean;
import com.live.honey.live.bean.LiveChatMsgBean;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.event.OfficialMsgEvent;
import com.live.honey.live.proto.Live;
import com.live.honey.live.proto.PbChatMsg;
import com.live.honey.live.proto.PbClearRoomChat;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.welvavik.core.util.utilcode.updatetimer.UpdateTimerHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveChatHandler {

    private static final String TAG = "LiveChatHandler";

    /**
     * Values of Live.ChatMsg.getType() that convert() handles; type 6 and any other value fall to
     * its default branch and are discarded.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SYSTEM = 2;
    public static final int TYPE_OFFICIAL = 3;
    public static final int TYPE_INTERACTION = 4;
    public static final int TYPE_GIFT = 5;
    public static final int TYPE_EMOJI = 7;
    public static final int TYPE_HEAT_CARD = 8;
    public static final int TYPE_LUCK_GIFT = 9;

    //最多保留的消息条数
    public static final int MAX_LENGTH = 500;
    //一次删除的消息条数
    public static final int REMOVE_LENGTH = 100;
    /**
     * Copy-on-write so the worker thread and the main-thread timer can iterate while listeners are
     * added or cleared; entries are weak, so a collected view is skipped rather than kept alive.
     */
    private final CopyOnWriteArrayList<WeakReference<RoomChatDataListener>> mChatViewList
            = new CopyOnWriteArrayList<>();
    /**
     * The displayed list, handed to listeners as this same object rather than a copy; trimming
     * replaces it with a new ArrayList, so a listener only sees the trimmed list on its next
     * showContent call.
     */
    private List<LiveChatBean> mList;
    /**
     * Beans converted but not yet merged into mList; it is null before start() and after stop(),
     * which makes the worker and onEventOfficialMsg drop new input.
     */
    private List<LiveChatBean> mTempList;
    /**
     * While true, the timer skips merging and the worker trims mTempList itself, so pending data
     * stays bounded without reaching the views.
     */
    private volatile boolean isFrozen;
    private volatile boolean isRunning;
    private Thread mThread;
    private volatile String mRoomID;
    private LinkedBlockingDeque<PbChatMsg> mBlockingDeque;
    /**
     * Runs handleUpdate on the main thread, so listener showContent(List) calls from here happen
     * on the UI thread.
     */
    private UpdateTimerHelper mUpdateTimer = new UpdateTimerHelper(1000, Looper.getMainLooper()) {
        @Override
        public void handleUpdate() {
            // Nothing is merged while frozen or with no listeners, so pending beans stay in
            // mTempList until a later tick.
            if (isFrozen || CommonUtil.isNullOrEmpty(mChatViewList)) {
                return;
            }
            List list;
            synchronized (LiveChatHandler.class) {
                if (CommonUtil.isNullOrEmpty(mTempList)) {
                    return;
                }
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.addAll(mTempList);
                int size = mList.size();
                if (size > MAX_LENGTH) {
                    // Trims at least REMOVE_LENGTH at a time so the list is not recopied on every
                    // new message: with 520 rows it removes max(100, 20) = 100 and keeps 420; with
                    // 650 rows it removes max(100, 150) = 150 and keeps 500.
                    int removeCount = Math.max(REMOVE_LENGTH, size - MAX_LENGTH);
                    mList = new ArrayList<>(mList.subList(removeCount, size));
                }
                // The reference is taken inside the lock and listeners are called outside it, so
                // slow UI work does not block the worker thread.
                list = mList;
                mTempList.clear();
            }
            for (WeakReference<RoomChatDataListener> listener : mChatViewList) {
                if (listener != null && listener.get() != null) {
                    listener.get().showContent(list);
                }
            }
        }
    };

    /**
     * Returns null for a message with no payload, for an unsupported type, or for one addressed to
     * a different room; messages flagged all-platform pass in any room.
     */
    private static LiveChatBean generate(String roomId, PbChatMsg chatMsg) {
        if (chatMsg == null || chatMsg.getMsg() == null) {
            return null;
        }
        // TextUtils.equals treats two nulls as equal, so with no room set only messages that also
        // carry no room id get through.
        if (!chatMsg.isAllPlatform() && !TextUtils.equals(roomId, chatMsg.getRoomId())) {
            return null;
        }
        Live.ChatMsg msg = chatMsg.getMsg();
        return convert(msg);
    }

    /**
     * Wraps a protobuf message with its room id in the same event type that onEventChatMsg
     * consumes; returns null for a null message.
     */
    public static PbChatMsg buildPbChatMsg(final String roomId, final Live.ChatMsg msg) {
        if (msg == null) {
            return null;
        }
        PbChatMsg chatMsg = new PbChatMsg(msg);
        chatMsg.setRoomId(roomId);
        return chatMsg;
    }

    @Nullable
    private static LiveChatBean convert(Live.ChatMsg msg) {
        if (msg == null) {
            return null;
        }
        LiveChatBean bean = new LiveChatBean();
        SpannableStringBuilder userInfoText = new SpannableStringBuilder();
        SpannableStringBuilder text = new SpannableStringBuilder();
        switch (msg.getType()) {
            case TYPE_NORMAL:
                PbChatSpanUtil.sign(userInfoText, msg, false);
                PbChatSpanUtil.label(userInfoText, msg, false);
                PbChatSpanUtil.text(text, msg);
                break;

            case TYPE_SYSTEM:
                PbChatSpanUtil.sign(userInfoText, msg, false);
                PbChatSpanUtil.label(userInfoText, msg, false);
                if (PbChatSpanUtil.contentEmpty(text, msg)) {
                    return null;
                }
                break;

            case TYPE_OFFICIAL:
                if (PbChatSpanUtil.contentEmpty(text, msg)) {
                    return null;
                }
                break;

            case TYPE_INTERACTION:
                // Interaction rows put sign and label into the body text itself, leaving
                // userInfoText empty, and also get buttons attached to the bean.
                PbChatSpanUtil.sign(text, msg, false);
                PbChatSpanUtil.label(text, msg, true);
                if (PbChatSpanUtil.contentEmpty(text, msg)) {
                    return null;
                }
                PbChatSpanUtil.button(bean, msg);
                break;

            case TYPE_EMOJI:
                PbChatSpanUtil.sign(userInfoText, msg, false);
                PbChatSpanUtil.label(userInfoText, msg, false);
                PbChatSpanUtil.expression(text, msg);
                break;

            case TYPE_GIFT:
                PbChatSpanUtil.sign(userInfoText, msg, false);
                PbChatSpanUtil.label(userInfoText, msg, false);
                PbChatSpanUtil.gift(text, msg, R.string.gift_send);
                break;

            case TYPE_HEAT_CARD:
                PbChatSpanUtil.sign(userInfoText, msg, false);
                PbChatSpanUtil.label(userInfoText, msg, false);
                PbChatSpanUtil.gift(text, msg, R.string.text_gift_use);
                break;

            case TYPE_LUCK_GIFT: {
                PbChatSpanUtil.sign(userInfoText, msg, false);
                PbChatSpanUtil.label(userInfoText, msg, false);
                // The contentEmpty result is ignored here, so a lucky-gift row is kept even when
                // its content is empty.
                PbChatSpanUtil.contentEmpty(text, msg);
                PbChatSpanUtil.button(bean, msg);
                break;
            }
            default:
                return null;
        }

        bean.uid = msg.getSenderId();
        bean.type = msg.getType();
        bean.text = text;
        bean.action = msg.getAction();
        bean.userInfoText = userInfoText;
        bean.originText = msg.getText();
        bean.bgImg = msg.getBackgroundUrl();
        bean.avatar = msg.getAvatar();
        bean.avatarBorder = msg.getAvatarBorder();
        bean.badge = msg.getBadgeUrl();
        bean.ctrlType = msg.getCtrlType();
        bean.micBackgroundUrl = msg.getMicBackgroundUrl();
        bean.micFontColor = msg.getMicFontColor();
        return bean;
    }

    /**
     * Consumer loop of the worker thread; takeFirst blocks until a message arrives, and stop()
     * interrupts it to end the wait.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            while (isRunning) {
                if (Thread.interrupted()) {
                    return;
                }
                try {
                    // stop() sets the deque to null, so a thread that loops after stop ends here
                    // instead of failing on a null deque.
                    if (mBlockingDeque == null) {
                        HJLOG.instance.error(TAG, "Runnable:mBlockingDeque is null");
                        return;
                    }
                    PbChatMsg chatMsg = mBlockingDeque.takeFirst();
                    LiveChatBean bean = generate(mRoomID, chatMsg);
                    if (bean == null) {
                        continue;
                    }
                    synchronized (LiveChatHandler.class) {
                        if (mTempList == null) {
                            HJLOG.instance.error(TAG, "Runnable:mTempList is null");
                            // continue leaves the synchronized block, so the lock is released
                            // before the next takeFirst.
                            continue;
                        }
                        mTempList.add(bean);
                        // Same trimming arithmetic as the timer, applied to the pending list
                        // because a frozen timer never drains it.
                        if (isFrozen) {
                            //如果处于冻结状态没有必要保留大量的数据
                            int size = mTempList.size();
                            if (size > MAX_LENGTH) {
                                int removeCount = Math.max(REMOVE_LENGTH, size - MAX_LENGTH);
                                mTempList = new ArrayList<>(mTempList.subList(removeCount, size));
                            }
                        }
                    }

                    if (!isFrozen) {
                        // The current user's own message calls notifyTimerImmediately while other
                        // messages call notifyTimer, matching the front-of-queue priority given in
                        // onEventChatMsg.
                        if (SimpleUser.isCurrentUser(bean.uid)) {
                            mUpdateTimer.notifyTimerImmediately();
                        } else {
                            mUpdateTimer.notifyTimer();
                        }

                    }
                    // Besides the periodic list refresh, normal user messages with a sender id are
                    // also passed one by one to listeners; this call runs on the worker thread,
                    // not the main thread.
                    if (CommonUtil.isNullOrEmpty(mChatViewList)
                            || bean.type != TYPE_NORMAL
                            || TextUtils.isEmpty(bean.uid)) {
                        continue;
                    }
                    for (WeakReference<RoomChatDataListener> listener : mChatViewList) {
                        if (listener != null && listener.get() != null) {
                            listener.get().showContent(bean);
                        }
                    }
                } catch (InterruptedException e) {
                    // The exception is only logged; the loop then rechecks isRunning, which stop()
                    // has already set false, so the thread ends.
                    HJLOG.instance.error("IM_LIVE", e.toString());
                }
            }
        }

    };

    /**
     * Empties each live listener, clears its weak reference and drops every registration, so no
     * view gets updates until setChatViewImpl registers one again.
     */
    public void clear() {
        if (CommonUtil.isNullOrEmpty(mChatViewList)) {
            return;
        }
        for (WeakReference<RoomChatDataListener> listener : mChatViewList) {
            if (listener.get() != null) {
                listener.get().clearData();
                listener.clear();
            }
        }
        mChatViewList.clear();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventChatMsg(PbChatMsg chatMsg) {
        if (chatMsg == null || chatMsg.getMsg() == null) {
            return;
        }
        HJLOG.instance.debug(TAG, chatMsg.toString());
        if (mBlockingDeque == null) {
            return;
        }
        if (SimpleUser.isCurrentUser(chatMsg.getMsg().getSenderId())) {
            // The current user's own messages go to the head of the deque so the worker takes them
            // before anything already waiting.
            mBlockingDeque.addFirst(chatMsg);
        } else {
            mBlockingDeque.add(chatMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventClearRoomChat(PbClearRoomChat clearRoomChat) {
        if (clearRoomChat == null
                || clearRoomChat.getMsg() == null
                || TextUtils.isEmpty(mRoomID)
        ) {
            return;
        }
        if (!clearRoomChat.isAllPlatform() && !TextUtils.equals(mRoomID, clearRoomChat.getRoomId())) {
            return;
        }

        String username = clearRoomChat.getMsg().getUsername();
        if (TextUtils.isEmpty(username)) {
            username = UIUtil.getString(R.string.text_unknow);
        }

        LiveChatBean liveChat = new LiveChatBean();
        liveChat.type = TYPE_OFFICIAL;
        String historyCleared = UIUtil.getFormattedString(R.string.text_room_chat_history_cleared_by, username);
        LiveRoomExtBean.OfficialMsg officialMsg = new LiveRoomExtBean.OfficialMsg();
        officialMsg.content = historyCleared;
        officialMsg.contentColor = "#ffd663";
        liveChat.text = PbChatSpanUtil.officialMsg(officialMsg);
        liveChat.originText = historyCleared;

        synchronized (LiveChatHandler.class) {
            if (mList != null) {
                mList.clear();
            } else {
                mList = new ArrayList<>();
            }

            // Unlike the worker, this recreates mTempList when it is null, so after stop() the
            // notice is still queued for a later merge.
            if (mTempList == null) {
                mTempList = new ArrayList<>();
            } else {
                mTempList.clear();
            }
            mTempList.add(liveChat);
        }

        if (mBlockingDeque != null) {
            // Dropping queued messages keeps rows that arrived before the clear from reappearing
            // after the notice.
            mBlockingDeque.clear();
        }

        mUpdateTimer.notifyTimerImmediately();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventOfficialMsg(OfficialMsgEvent event) {
        // Each official message becomes a bean whose only set fields are text and originText; if
        // mTempList is null partway through, the method returns without notifying the timer.
        List<LiveRoomExtBean.OfficialMsg> officialMsgs = event.officialMsg;
        if (CommonUtil.isNullOrEmpty(officialMsgs)) {
            return;
        }

        for (LiveRoomExtBean.OfficialMsg officialMsg : officialMsgs) {
            LiveChatBean liveChat = new LiveChatBean();
            liveChat.text = PbChatSpanUtil.officialMsg(officialMsg);
            if (officialMsg != null) {
                liveChat.originText = officialMsg.content;
            }
            synchronized (LiveChatHandler.class) {
                if (mTempList == null) {
                    return;
                }
                mTempList.add(liveChat);
            }
        }
        mUpdateTimer.notifyTimer();
    }

    /**
     * Freezes display updates and resets the timer; incoming messages keep being converted and
     * buffered meanwhile.
     */
    public void pause() {
        isFrozen = true;
        mUpdateTimer.reset();
    }

    /**
     * Finds oldItem by equals() in the displayed list, swaps newItem into the same slot and sends
     * the whole list to listeners through updateContent; it does nothing if the list is absent or
     * the item is not found.
     */
    public void replaceItem(LiveChatBean oldItem, LiveChatBean newItem) {
        List<LiveChatBean> curList;
        synchronized (LiveChatHandler.class) {
            if (mList == null) {
                return;
            }

            int index = mList.indexOf(oldItem);
            if (index < 0) {
                return;
            }

            mList.set(index, newItem);
            curList = mList;
        }

        if (!CommonUtil.isNullOrEmpty(mChatViewList)) {
            for (WeakReference<RoomChatDataListener> listener : mChatViewList) {
                if (listener != null && listener.get() != null) {
                    listener.get().updateContent(curList);
                }
            }
        }
    }

    /**
     * Unfreezes and calls notifyTimerImmediately so rows buffered during the pause are merged and
     * shown.
     */
    public void resume() {
        isFrozen = false;
        mUpdateTimer.notifyTimerImmediately();
    }

    /**
     * Pushes the current displayed list to listeners at once, for example to refill a newly
     * registered view, and unfreezes updates before calling notifyTimer.
     */
    public void setChatView() {
        List<LiveChatBean> list;
        synchronized (LiveChatHandler.class) {
            list = mList;
            isFrozen = false;
        }

        if (!CommonUtil.isNullOrEmpty(list)) {
            for (WeakReference<RoomChatDataListener> listener : mChatViewList) {
                if (listener != null && listener.get() != null) {
                    listener.get().showContent(list);
                }
            }
        }

        mUpdateTimer.notifyTimer();
    }

    public void setChatViewImpl(final RoomChatDataListener container) {
        // At most three registrations are kept; entries whose view has been collected still count
        // toward the limit until clear() empties the list.
        if (mChatViewList.size() == 3) {
            return;
        }

        if (container == null) {
            return;
        }

        // The container is emptied before registering, so it only ever shows what this handler
        // sends it.
        container.clearData();
        mChatViewList.add(new WeakReference<>(container));
    }


    public void setRoomID(String roomID) {
        mRoomID = roomID;
    }

    /**
     * A second call is ignored while running; otherwise it creates the pending list and deque if
     * absent, subscribes to events and starts the consumer thread. start() must be called before
     * any chat message is accepted.
     */
    public void start() {
        if (isRunning) {
            return;
        }
        if (mTempList == null) {
            mTempList = new ArrayList<>();
        }

        if (mBlockingDeque == null) {
            mBlockingDeque = new LinkedBlockingDeque<>();
        }

        BaseEventSubscriber.register(this);
        isRunning = true;
        mThread = new ShadowThread(runnable, "\u200bcom.live.honey.live.component.chat.LiveChatHandler");
        ShadowThread.setThreadName(mThread, "\u200bcom.live.honey.live.component.chat.LiveChatHandler").start();
    }

    public void stop() {
        // Unsubscribing first stops new events; isRunning is set false before the interrupt so the
        // woken thread exits its loop rather than waiting again.
        BaseEventSubscriber.unregister(this);
        isRunning = false;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (mList != null) {
            mList.clear();
        }
        clear();
        synchronized (LiveChatHandler.class) {
            if (mTempList != null) {
                mTempList.clear();
                mTempList = null;
            }
        }
        // Nulling the deque also makes onEventChatMsg drop messages until start() creates a new
        // one.
        if (mBlockingDeque != null) {
            mBlockingDeque.clear();
            mBlockingDeque = null;
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.reset();
        }
    }

    /**
     * Converts a local message bean into a Live.ChatMsg and dispatches it as a PbChatMsg event for
     * the bean's room.
     */
    public static void sendChatPB(LiveChatMsgBean msg) {
        if (msg == null) {
            return;
        }
        List<User.LabelsBean> labelsBeans = msg.labels;
        List<Live.ChatMsgLabels> chatMsgLabels = new ArrayList<>();
        if (labelsBeans != null) {
            for (User.LabelsBean labelsBean : labelsBeans) {
                // Labels without a URL are skipped rather than sent empty.
                if (!TextUtils.isEmpty(labelsBean.getUrl())) {
                    Live.ChatMsgLabels label = Live.ChatMsgLabels.newBuilder()
                            .setUrl(labelsBean.getUrl())
                            .setW(labelsBean.getW())
                            .setH(labelsBean.getH())
                            .build();
                    chatMsgLabels.add(label);
                }
            }
        }
        // A missing content or gift is replaced by an empty default message so the ChatMsg builder
        // always gets a value.
        Live.MsgContent content = null;
        if (msg.content != null) {
            content = Live.MsgContent.newBuilder()
                    .setTid(msg.content.tid)
                    .addAllReplaceText(msg.content.replaceText)
                    .build();
        } else {
            content = Live.MsgContent.newBuilder().build();
        }

        List<Live.MsgButton> msgbuttons = new ArrayList<>();
        List<LiveChatMsgBean.MsgButtonBean> buttonBeans = msg.button;
        if (buttonBeans != null) {
            for (LiveChatMsgBean.MsgButtonBean button : buttonBeans) {
                Live.MsgButton msgButton = Live.MsgButton.newBuilder()
                        .setTid(button.tid)
                        .setDefaultText(button.defaultText)
                        .setColor(button.color)
                        .setAction(button.action)
                        .build();
                msgbuttons.add(msgButton);
            }
        }

        Live.MsgGift gift = null;
        if (msg.gift != null) {
            gift = Live.MsgGift.newBuilder()
                    .setReceiverName(msg.gift.receiverName)
                    .setUrl(msg.gift.url)
                    .setW(msg.gift.w)
                    .setH(msg.gift.h)
                    .setGiftCount(msg.gift.giftCount)
                    .setRoomHeat(msg.gift.roomHeat)
                    .build();
        } else {
            gift = Live.MsgGift.newBuilder().build();
        }

        Live.ChatMsg chatMsg = Live.ChatMsg.newBuilder()
                .setType(msg.type)
                .addAllLabels(chatMsgLabels)
                .setNickname(msg.nickname)
                .setNicknameColor(msg.nicknameColor)
                .setText(msg.text)
                .setTextColor(msg.textColor)
                .setContent(content)
                .setSex(msg.sex)
                .setSenderId(msg.senderId)
                .setAction(msg.action)
                .addAllButton(msgbuttons)
                .setGift(gift)
                .setAvatar(msg.avatar)
                .setAvatarBorder(msg.avatarBorder)
                .setBadgeUrl(msg.badgeUrl)
                .setImage(TextUtils.isEmpty(msg.image) ? "" : msg.image)
                .setBackgroundUrl(TextUtils.isEmpty(msg.backgroundUrl) ? "" : msg.backgroundUrl)
                .setCtrlType(msg.ctrlType)
                .setMicBackgroundUrl(TextUtils.isEmpty(msg.micBackgroundUrl) ? "" : msg.micBackgroundUrl)
                .setMicFontColor(TextUtils.isEmpty(msg.micFontColor) ? "" : msg.micFontColor)
                .build();
        PbChatMsg pbChatMsg = new PbChatMsg(chatMsg);
        pbChatMsg.setRoomId(msg.mRoomId);
        NotifyDispatcher.dispatchEvent(pbChatMsg);
    }
}
