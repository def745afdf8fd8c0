package com.live.honey.module.message.roomchat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.live.honey.module.message.chat.ChatFragment;
import com.live.honey.testsupport.MockApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 25: the half-screen chat a room opens; choosing a conversation opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfChatJobTest {

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = MockApi.start();
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void choosingAConversationOpensItsChat() {
        LiveHalfChatActivity activity = Robolectric.buildActivity(LiveHalfChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveHalfChatActivity.class)).setup().get();
        activity.onRoomSelected("u8");
        assertEquals("u8", MockApi.form(api.await("/api/chat/imInitInfo")).get("remoteId"));
        Fragment shown = activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getCanonicalName());
        assertEquals(ChatFragment.class, shown.getClass());
    }
}
