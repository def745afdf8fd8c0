/*
 * Static helpers around the user database: they run DAO reads and writes for contacts,
 * conversation list rows, stored chat messages, notices and group unread counts, and they post
 * unread totals and chat list updates. Writes go through runOnImThread, which moves work to the IM
 * thread only when called from the main thread, so calls from a background thread run at once in
 * the caller's order. The plain getters and updateUserField query the DAO on whatever thread calls
 * them. Chat type "1" marks a one-to-one chat and "2" a group across these helpers.
 */
package com.live.honey.module.cloudim.table;

import android.text.TextUtils;

import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.account.SimpleUser;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.ChatBean;
import com.live.honey.bean.GuideTask;
import com.live.honey.bean.MessageEvent;
import com.live.honey.bean.group.GroupInfo;
import com.live.honey.module.cloudim.MessageRepository;
import com.live.honey.module.cloudim.db.IMDao;
import com.live.honey.module.cloudim.db.InformDao;
import com.live.honey.module.cloudim.db.MessageDao;
import com.live.honey.module.cloudim.db.UserDao;
import com.live.honey.module.cloudim.db.UserDataBase;
import com.live.honey.module.cloudim.handler.ChatHelper;
import com.live.honey.module.cloudim.handler.chat.InformHandler;
import com.live.honey.module.cloudim.handler.chat.SingleChatHandler;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;

import java.util.List;

public class TableUtil {

    /** Runs on the IM thread when called from the main thread, otherwise runs inline */
    public static void runOnImThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Only a main-thread caller gets a hand-off. Nested calls from a task already on the IM
        // thread run inline, which keeps steps in order, such as the update and then the delete in
        // resetUserStatus.
        if (UIUtil.isMainThread()) {
            MoliveThreadUtils.execute(ThreadType.IM, new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    public static SingleChatHandler getChatHandler() {
        return MessageRepository.INSTANCE.chatHandler().getSingleChatHandler();
    }

    public static UserDao getUserDao() {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().userDao();
    }

    /**
     * Reads the DAO directly on the calling thread, not through the IM thread.
     */
    public static int getUserCount() {
        return getUserDao().getActiveUserCount();
    }

    /**
     * Uses the same DAO count that notifyUnreadCount adds to the group count.
     */
    public static int getUnreadUserCount() {
        return getUserDao().getOnlineUserCount();
    }

    public static MessageDao getMessageDao() {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().messageDao();
    }
    public static InformDao getInformDao() {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().informDao();
    }

    /** Removes a conversation; chat type "1" is one-to-one, "2" is group */
    public static void removeConversation(String targetId, String chatType) {
        // Any chatType other than "1" or "2", null included, does nothing. A one-to-one
        // conversation loses its user row, while a group is handed to the group helper's
        // postClearGroupUnread and no row is removed here.
        runOnImThread(() -> {
            if (TextUtils.equals(chatType, "1")) {
                getUserDao().deleteUser(targetId);
            } else if (TextUtils.equals(chatType, "2")) {
                TableGroupUtil.INSTANCE.postClearGroupUnread(targetId);
            }
        });
    }

    public static void notifyUnreadCount() {
        runOnImThread(() -> {
            // The event carries MESSAGE_SUM_UNREAD and the sum of both counts. For example, 3 users
            // plus 2 groups posts 5. It is dispatched from the IM thread.
            int msgCount = getUserDao().getOnlineUserCount();
            int groupCount = TableGroupUtil.INSTANCE.getGroupDao().getGroupCount();
            NotifyDispatcher.dispatchObject(new MessageEvent(MessageEvent.MESSAGE_SUM_UNREAD, msgCount + groupCount));
        });
    }


    /**
     * Runs on the calling thread and counts stored IM messages for one id and chat type.
     */
    public static int getImDataCount(String id, int chatType) {
        return getImDao().countMessages(id, chatType);
    }

    public static IMDao getImDao() {
        return SDKManager.instance.getDataBaseSdk().getUserDataBase().iMDao();
    }

    public static List<TableIMData> getTypeMessageLimit(String localId, int type, int limit) {
        return getImDao().getMessagesRange(localId, type, limit);
    }

    /**
     * Sets the relation first and then deletes the conversation list entry, stored IM messages and
     * user row for this id; both steps run in one IM-thread task.
     */
    public static void resetUserStatus(String userId, int relation) {
        runOnImThread(() -> {
            updateUserStatus(userId, relation);
            removeConversationData(userId);
        });
    }


    public static void clearAll() {
        clearAllData(SDKManager.instance.getDataBaseSdk().getUserDataBase());
    }

    /**
     * All message deletes and per-user deletes run in one Room transaction, so a failure part way
     * rolls back the whole clear. An empty or null id list skips the user loop but still deletes
     * all messages.
     */
    public static void clearAllData(UserDataBase userDataBase) {
        runOnImThread(new Runnable() {
            @Override
            public void run() {
                userDataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        getImDao().deleteAllMessages();
                        List<String> list = getUserDao().getAllUserIds();
                        if (!CommonUtil.isNullOrEmpty(list)) {
                            for (String userId : list) {
                                getUserDao().deleteUser(userId);
                            }
                        }
                    }
                });

            }
        });
    }

    public static List<TableIMData> getImDataList(String localId, int chatType) {
        return getImDao().getRecentMessages(localId, chatType);
    }

    public static void saveImData(TableIMData tableIMData) {
        runOnImThread(() -> getImDao().insertMessages(tableIMData));
    }

    public static void deleteImData(String chatId) {
        runOnImThread(() -> getImDao().clearMessage(chatId));
    }

    public static void updateImStatus(String msgId, int status) {
        runOnImThread(() -> getImDao().updateMessageStatus(msgId, status));
    }

    public static void removeConversationData(String id) {
        runOnImThread(() -> {
            // After deleting a user, you need to delete the message record of this user ID
            getMessageDao().deleteMessagesByUser(id);
            // Delete user All chat messages of the table
            getImDao().deleteMessagesFrom(id);
            getUserDao().deleteUser(id);
        });
    }


    public static void updateUserStatus(String userId, int relation) {
        runOnImThread(() -> getUserDao().updateUserStatus(userId, relation));
    }

    /**
     * Merges with the stored row: when one exists, its unread count, level and remark replace
     * those on the passed object, which is changed in place before it is inserted. Example: a
     * stored row with unread 4 and an incoming row with unread 0 saves unread 4. Rows for the
     * signed-in user and rows without a user id are never written.
     */
    public static void updateUser(TableUser tableUser) {
        if (tableUser == null || SimpleUser.isCurrentUser(tableUser.userId)) {
            return;
        }
        runOnImThread(() -> {
            TableUser old = getUserDao().findUser(tableUser.userId);
            if (old != null) {
                tableUser.unreadCount = old.unreadCount;
                tableUser.level = old.level;
                tableUser.remark = old.remark;
            }
            if (!TextUtils.isEmpty(tableUser.userId)) {
                getUserDao().insertUsers(tableUser);
            }
        });
    }

    /**
     * Sets the unread count on the passed object to 0, writes the whole row, and marks the chat
     * handler pending so its list picks up the change. Nothing happens for the signed-in user or
     * an empty id.
     */
    public static void clearUserUnread(TableUser tableUser) {
        if (tableUser == null || SimpleUser.isCurrentUser(tableUser.userId)) {
            return;
        }
        runOnImThread(() -> {
            if (!TextUtils.isEmpty(tableUser.userId)) {
                tableUser.unreadCount = 0;
                getUserDao().insertUsers(tableUser);
                getChatHandler().markPending();
            }
        });
    }

    public static void updateUserText(String userId, String text) {
        runOnImThread(() -> getUserDao().updateUserName(userId, text));
    }

    public static void deleteUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        runOnImThread(() -> {
            getUserDao().deleteUser(userId);
            getChatHandler().markPending();
        });
    }

    /**
     * Unlike the other writers, this one runs on the calling thread.
     */
    public static void updateUserField(String userId, int field) {
        getUserDao().setUserFlag(userId, field);
    }

    /**
     * Writes one conversation list row. The signed-in user's id is never written; that user's row
     * is marked deleted instead. With noSaveLocal true an existing row for the id is left as is.
     * With false the new row is inserted, so the DAO's conflict rule decides what happens to an
     * existing one.
     */
    public static void saveTableMessage(String userId, String tabId, String text, String nickname, String avatar, long lastTime, boolean noSaveLocal, int unRead, int relation, int type) {
        runOnImThread(() -> {
            if (SimpleUser.isCurrentUser(userId)) {
                getUserDao().markUserDeleted(userId);
                return;
            }
            if (TextUtils.isEmpty(userId) || (noSaveLocal && getMessageDao().getMessageById(userId) != null)) {
                return;
            }
            TableMessage tableMessage = new TableMessage(userId, tabId, text, nickname, avatar, lastTime, unRead, relation, type);
            getMessageDao().insertMessages(new TableMessage[]{tableMessage});
        });
    }


    public static void updateGroupInfo(GroupInfo groupInfo) {
        if (groupInfo == null) {
            return;
        }
        // Updates the conversation row for the group id with its name and cover, tagged chat type
        // "2".
        runOnImThread(() -> getMessageDao().updateMessageFields(groupInfo.getGroupId(), groupInfo.getName(), groupInfo.getCover(), "2"));
    }

    public static void updateUserInfo(String userId, String nickname, String avatar) {
        runOnImThread(() -> getMessageDao().updateMessageFields(userId, nickname, avatar, "1"));
    }

    /**
     * Refreshes the user's conversation text with a preview built from the chat bean, then deletes
     * the IM record with imId; each step is skipped when its id is empty.
     */
    public static void saveChatMessage(String userId, String imId, ChatBean chatBean) {
        runOnImThread(() -> {
            String text = ChatHelper.INSTANCE.getMessagePreview(chatBean);
            if (!TextUtils.isEmpty(userId)) {
                getMessageDao().updateMessageText(userId, text);
            }
            if (!TextUtils.isEmpty(imId)) {
                getImDao().deleteMessage(imId);
            }
        });
    }

    public static void updateMessageStatus(String msgId, int status) {
        runOnImThread(() -> getMessageDao().updateMessageStatus(msgId, status));
    }

    /**
     * Sets the conversation text and updates the IM record's state with the session id; each step
     * is skipped on an empty id.
     */
    public static void updateMessageAndIm(String userId, String imId, String sessionId, String text) {
        runOnImThread(() -> {
            if (!TextUtils.isEmpty(userId)) {
                getMessageDao().updateMessageText(userId, text);
            }
            if (!TextUtils.isEmpty(imId)) {
                getImDao().updateMessageState(imId, sessionId);
            }
        });
    }

    /** Saves a one-to-one message */
    public static void saveMessageOfType(String userId, String lastMessage, String nickname, String avatar, long time, boolean noSave, int unRead, int relation, int type) {
        TableUtil.saveTableMessage(userId, "1", lastMessage, nickname, avatar, time, noSave, unRead, relation, type);
    }

    public static void resetChatHandler() {
        getChatHandler().markPendingAndRefresh();
    }

    /**
     * Fixes unread at 2 and relation at 0 and passes joinStatus on as the row type. Example:
     * saveSingleMessage(u, m, n, a, t, j) ends as saveTableMessage(u, "1", m, n, a, t, false, 2,
     * 0, j).
     */
    public static void saveMessageWithDefaults(String userId, String lastMessage, String nickname, String avatar, long time, boolean noSave, int joinStatus) {
        saveMessageOfType(userId, lastMessage, nickname, avatar, time, noSave, 2, 0, joinStatus);
    }

    public static void saveSingleMessage(String userId, String lastMessage, String nickname, String avatar, long time, int joinStatus) {
        saveMessageWithDefaults(userId, lastMessage, nickname, avatar, time, false, joinStatus);
    }

    public static void clearUsers() {
        runOnImThread(() -> getUserDao().clearAllUsers());
    }

    public static void refreshInformHandler() {
        runOnImThread(new Runnable() {
            @Override
            public void run() {
                InformHandler.resetInform();
            }
        });
    }

    /**
     * Builds one notice and inserts it through the array-taking DAO method as a single-element
     * array.
     */
    public static void saveInformMessage(String avatar, String text, String gotoTarget, long time, String detailGoto, String contentImage, String contentIcon) {
        TableUtil.runOnImThread(() -> {
            TableInform[] targets = new TableInform[1];
            TableInform target = new TableInform(avatar, text, gotoTarget, time, detailGoto, contentImage, contentIcon);
            targets[0] = target;
            getInformDao().insertInforms(targets);
        });
    }

    public static void clearInforms() {

        TableUtil.runOnImThread(() -> {

            getInformDao().deleteAllInforms();
        });
    }

    public static int getUnreadCount(String fromId, String groupId) {
        // "1" reads the unread count of the user row (0 without a row) and "2" reads the group
        // table. Any other value returns 0. It runs on the calling thread.
        if (TextUtils.equals(groupId, "1")) {
            TableUser user = getUserDao().findUser(fromId);
            return user == null ? 0 : user.unreadCount;
        } else if (TextUtils.equals(groupId, "2")) {
            return TableGroupUtil.INSTANCE.getGroupDao().getUnreadCount(fromId);
        }
        return 0;
    }

    public static void flagUser(String userId) {
        runOnImThread(() -> getUserDao().markUserDeleted(userId));
    }


    /**
     * Only updates a contact row that already exists: it copies the task status and icon into the
     * stored row, writes it back and posts the row to the chat handler. No row means no write and
     * no post, and the signed-in user's task is ignored.
     */
    public static void updateUserTask(GuideTask task) {
        if (SimpleUser.isCurrentUser(task.getUid())) {
            return;
        }
        TableUtil.runOnImThread(() -> {
            TableUser table = getUserDao().findUser(task.getUid());
            if (table != null) {
                table.taskStatus = task.getTaskStatus();
                table.taskIcon = task.getTaskIcon();
                if (!TextUtils.isEmpty(table.userId)) {
                    getUserDao().insertUsers(table);
                    getChatHandler().postUserUpdate(table);
                }
            }
        });
    }
}
