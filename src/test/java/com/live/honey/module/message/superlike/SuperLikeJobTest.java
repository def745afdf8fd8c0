/*
 * Robolectric test that hosts SuperLikeFragment in ContainerToolbarActivity while MockApi answers
 * the super-like list and like endpoints. It checks that the first list request asks for offset 0
 * and waits until the returned user's name is visible. It then hands the adapter a like on the
 * first card and checks three things: the like request's fields, that the adapter's data is empty,
 * and that the empty-list text appears. The shows helper searches only visible views, so text
 * inside a hidden container does not count.
 */
package com.live.honey.module.message.superlike;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.base.ContainerToolbarActivity;
import com.live.honey.testsupport.MockApi;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The super-likes list of the Message tab: the list the server returns, and a card
 * answered with a like going to the server as a like of that user.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperLikeJobTest {

    /**
     * The application context, used to build the intent and to resolve the empty-list string.
     */
    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server for each test; tearDown closes it.
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    private static boolean shows(View view, String text) {
        // A hidden view hides its whole subtree, so the search returns here without looking at
        // children that are themselves marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // This matches a substring, so "Dana" is found inside a longer label on the card.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void superLikeListShowsTheUsersAndALikeBackReachesTheServer() {
        MockApi.login("1201", 2);
        // The expiry is set one hour (3,600,000 ms) after the current time.
        long expireTime = System.currentTimeMillis() + 3_600_000L;
        // The single entry is uid 4004, "Dana", aged 24; hasNext false means no further page is
        // expected.
        api.answer("/api/match/superLikeList", "{\"hasNext\":false,\"lists\":[{\"user\":{\"uid\":\"4004\","
                + "\"nickname\":\"Dana\",\"age\":\"24\"},\"distance\":\"1.1km\",\"expireTime\":" + expireTime + "}]}");
        // An empty object is enough as the like endpoint's answer.
        api.answer("/api/match/userLike", "{}");
        // The container activity hosts the fragment class named by "fname" in fragment_container,
        // where the test later looks it up.
        Intent intent = new Intent(app, ContainerToolbarActivity.class)
                .putExtra("fname", SuperLikeFragment.class.getName())
                .putExtra("title", "Super likes");
        ContainerToolbarActivity activity = Robolectric.buildActivity(ContainerToolbarActivity.class, intent)
                .setup().get();
        // Offset "0" shows the first load asks for the list from its start.
        assertEquals("0", MockApi.form(api.await("/api/match/superLikeList")).get("offset"));
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "Dana"), "Dana in the super-like list");

        SuperLikeFragment fragment = (SuperLikeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The adapter is reached through the fragment so the test can call the same entry point
        // the card's gestures use.
        SuperLikeAdapter adapter = (SuperLikeAdapter) fragment.getListAdapter();
        // What a swipe to the right or a tap on the card's like icon hands the adapter.
        adapter.onItemDismiss(SuperLikeAction.PRIMARY, 0);

        Map<String, String> form = MockApi.form(api.await("/api/match/userLike"));
        assertEquals("4004", form.get("remoteId"));
        // PRIMARY goes to the server as type "1", on the same request that carries Dana's uid.
        assertEquals("1", form.get("type"));
        // The answered card at position 0 is removed, leaving no items.
        assertEquals(0, adapter.getData().size());
        // Once the only card is gone, the fragment shows its empty-list string.
        MockApi.waitUntil(() -> shows(root, app.getString(R.string.empty_no_superlike)),
                "the empty list once the like is done");
    }
}
