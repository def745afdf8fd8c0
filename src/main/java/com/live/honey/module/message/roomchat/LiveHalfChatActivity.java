/*
 * Half-screen activity for in-room chat that slides up from the bottom. It first shows a room
 * message list and serves as that list's RoomListClickListener. Picking a room swaps the container
 * to a ChatFragment for that user id, and a refresh swaps in a fresh list. Closing clears the
 * stored red-dot flag and slides back down, and creation and destruction are timed by TraceHelper.
 */
package com.live.honey.module.message.roomchat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.live.honey.R;
import com.live.honey.base.FragmentContainerActivity;
import com.live.honey.bean.User;
import com.live.honey.module.message.MessageFragment;
import com.live.honey.module.message.RoomMessageFragment;
import com.live.honey.module.message.chat.ChatConfig;
import com.live.honey.module.message.chat.ChatFragment;
import com.live.honey.module.message.chat.ChatFragmentCallback;
import com.live.honey.perf.TraceHelper;
import com.live.honey.util.SPKeyConstants;
import com.blankj.utilcode.util.SPUtils;

public class LiveHalfChatActivity extends FragmentContainerActivity implements ChatFragmentCallback, RoomListClickListener {

    /**
     * The context must be an Activity, because it is cast to set the slide-in transition.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LiveHalfChatActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close, including onBack and RoomListClickListener.finish, so the red-dot
        // flag reads false afterwards.
        SPUtils.getInstance().put(SPKeyConstants.RED_DOT_KEY, false);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_from_bottom);
    }

    @Override
    public void initBeforeOnCreate() {
        super.initBeforeOnCreate();
        setDark(false);
    }

    @Override
    public void initOnCreate(@Nullable Bundle savedInstanceState) {
        // Passing this activity lets the list call back into onRoomSelected, onRefresh and finish.
        replaceFragment(getFragmentContainerViewId(), RoomMessageFragment.Companion.newInstance(this), RoomMessageFragment.class.getCanonicalName());
    }

    @Override
    public void onRefresh() {
        replaceFragment(getFragmentContainerViewId(), RoomMessageFragment.Companion.newInstance(this), MessageFragment.class.getCanonicalName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRoomSelected(String roomUserId) {
        // The chat is placed in the same container the list used, and this activity also serves as
        // the chat's ChatFragmentCallback.
        ChatFragment chatFragment = ChatFragment.newInstance(ChatConfig.room(new User(roomUserId)), this);
        replaceFragment(getFragmentContainerViewId(), chatFragment, ChatFragment.class.getCanonicalName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The trace spans only super.onCreate under a fixed name; onDestroy is timed the same way.
        TraceHelper.INSTANCE.startTrace("t_Ui_LiveHalfChatActivity_onCreate");
        super.onCreate(savedInstanceState);
        TraceHelper.INSTANCE.stopTrace("t_Ui_LiveHalfChatActivity_onCreate");
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onDestroy() {
        TraceHelper.INSTANCE.startTrace("t_Ui_LiveHalfChatActivity_onDestroy");
        super.onDestroy();
        TraceHelper.INSTANCE.stopTrace("t_Ui_LiveHalfChatActivity_onDestroy");
    }
}
