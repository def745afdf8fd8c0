/*
 * Defines the MVP contract for the chat room screen. It holds the view interface the presenter
 * drives to show init info, user info, messages, calls, tasks, tips, notices, permissions and lock
 * or invite states. It also holds an onUpFetch callback and the presenter base that binds to a
 * view of ChatBean messages and adds start().
 */
package com.live.honey.module.message.chat;

import com.live.honey.base.mvp.MVPPresenter;
import com.live.honey.base.mvp.MvpView;
import com.live.honey.bean.ChatAnchorTaskBean;
import com.live.honey.bean.ChatBean;
import com.live.honey.bean.im.ChatAnchorTaskEntranceData;
import com.live.honey.bean.im.ChatCall;
import com.live.honey.bean.im.ChatInitInfoBean;
import com.live.honey.bean.im.ChatLockData;
import com.live.honey.bean.im.ImagePermissionData;
import com.live.honey.bean.im.alert.UnlockInviteCallData;
import com.live.honey.bean.im.reddot.AiSuggestionTextData;
import com.live.honey.module.cloudim.table.QueryMessage;
import com.live.honey.module.cloudim.table.TableUser;
import com.live.honey.module.message.chat.adapter.ChatAdapter;

import java.util.List;

public interface IChatContract {

    /**
     * E is the message item type; IChatPresenter fixes it to ChatBean.
     */
    interface IMessageRoomView<E> extends MvpView {

        void showInitInfo(ChatInitInfoBean bean);

        void showUserInfo(TableUser user);

        void appendMessages(List<E> messages, boolean first);

        ChatAdapter getAdapter();

        void showCall(ChatCall call);

        void showAnchorTask(ChatAnchorTaskBean bean);

        void setUnreadCount(int unread);

        void addMessage(E message);

        void addQueriedMessage(QueryMessage message);

        void showMessageStatus(String messageId, int status);

        void showToast(String text);

        void showTip(String checkboxContent, String content, int type);

        void showNotice(int type, String content);

        void showImagePermission(ImagePermissionData data);

        void showPromptDialog(String title, String content);

        void showAiSuggestions(List<AiSuggestionTextData> aiSuggestionTextData);

        void showChatLock(ChatLockData chatLockData);

        void showUnlockInvite(UnlockInviteCallData unlockInviteCallData);

        void showAnchorTaskEntrance(ChatAnchorTaskEntranceData data);
    }

    interface UpFetchListener {
        void onUpFetch();
    }

    /**
     * Presenters implement UpFetchListener themselves, so the presenter receives onUpFetch
     * directly.
     */
    abstract class IChatPresenter extends MVPPresenter<IChatContract.IMessageRoomView<ChatBean>> implements UpFetchListener {

        public abstract void start();
    }
}
