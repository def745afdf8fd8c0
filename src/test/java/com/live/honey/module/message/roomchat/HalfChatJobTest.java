/*
 * Robolectric tests drive LiveHalfChatActivity against a MockApi server that is started before
 * each test and closed after it. One test selects a partner, then checks that the chat's init
 * request carries that partner's id and that a ChatFragment is shown. The other test feeds four
 * messages from two senders through a StarImServer. It then polls the view tree until each
 * partner's row shows its own unread badge, which the badge helper finds by a depth-first walk
 * from the partner's name up to its row.
 */
package com.live.honey.module.message.roomchat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.live.honey.R;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.message.chat.ChatFragment;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.StarImServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The half-screen chat a room opens: its conversation rows with their unread counts;
 * choosing a conversation opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfChatJobTest {

    /**
     * Each test gets a fresh server, and tearDown closes it, so requests and canned answers never
     * carry over between tests.
     */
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
        ActivityController<LiveHalfChatActivity> half = Robolectric.buildActivity(LiveHalfChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveHalfChatActivity.class)).setup();
        LiveHalfChatActivity activity = half.get();
        // Selecting partner "u8" sends the chat init request, and the next line reads "remoteId"
        // from that request's form.
        activity.onRoomSelected("u8");
        assertEquals("u8", MockApi.form(api.await("/api/chat/imInitInfo")).get("remoteId"));
        // The fragment is looked up by the tag of ChatFragment's canonical name; if nothing was
        // added under that tag, shown is null and the class check fails with an exception.
        Fragment shown = activity.getSupportFragmentManager()
                .findFragmentByTag(ChatFragment.class.getCanonicalName());
        assertEquals(ChatFragment.class, shown.getClass());
        // The controller is taken through pause, stop and destroy so the activity does not stay
        // alive after the test.
        half.pause().stop().destroy();
    }

    /** The unread badge on the conversation row of the named partner, or null when none shows. */
    private static String badge(View view, String name) {
        // contentEquals needs the whole text to equal the name, so a longer text such as "Bobby"
        // does not match "Bob".
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            View row = view;
            // findViewById also searches the view itself and its descendants, so the climb stops
            // at the first ancestor that holds a count view, taken as the name's row.
            while (row.findViewById(R.id.count_tv) == null) {
                row = (View) row.getParent();
            }
            TextView count = row.findViewById(R.id.count_tv);
            // A hidden badge yields null, the same as no badge, so the caller keeps searching
            // sibling subtrees.
            return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
        }
        // The instanceof check sits in the loop condition, so a leaf view runs zero iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = badge(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachConversationShowsItsOwnUnreadCount() throws Exception {
        // The messages below are addressed to "1401", so the test logs in again as that user,
        // replacing the "1001" login from setUp.
        MockApi.login("1401", 2);
        // The database layer is told about the new login before any message is delivered.
        SDKManager.instance.getDataBaseSdk().onLogin();
        // try-with-resources closes the IM server even when the wait below fails.
        try (StarImServer im = StarImServer.signIn(api)) {
            // The list is open first: its first load after install clears the chat store once.
            View root = Robolectric.buildActivity(LiveHalfChatActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LiveHalfChatActivity.class)).setup().get()
                    .getWindow().getDecorView();
            // The main looper is idled for one second so the list's first load finishes before any
            // message arrives.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // All four messages share one payload, a type 1 record with the content "hi".
            String text = TableIMData.toJson(new TableIMData.Builder().setType(1).setContent("hi").build());
            for (int i = 1; i <= 3; i++) {
                // Ids b1 to b3 come from 2002 "Bob" at times 1000, 2000 and 3000, so Bob's row
                // should count 3.
                im.deliver(StarImServer.message("b" + i, 1, "2002", "Bob", "1401", i * 1_000L, text));
            }
            im.deliver(StarImServer.message("c1", 1, "2003", "Carol", "1401", 4_000L, text));
            // Both badges are checked by name, so a single combined count of 4 or swapped counts
            // would fail.
            MockApi.waitUntil(() -> "3".equals(badge(root, "Bob")) && "1".equals(badge(root, "Carol")),
                    "3 unread on Bob's row and 1 on Carol's");
        }
    }
}
