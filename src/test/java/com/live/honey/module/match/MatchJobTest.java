package com.live.honey.module.match;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Job 33 (swipe-match cards): the match-card goto opens the cards, which show the first page's card;
 * the like button swipes it away and tells the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */


    @Test
    public void matchCardActionShowsTheFirstCardWhichTheLikeButtonLikes() throws Exception {
        api.answer("/api/match/cardList", "{\"hasNext\":false,\"limit\":5,\"list\":[{\"type\":1,"
                + "\"data\":{\"user\":{\"uid\":\"2006\",\"nickname\":\"Faye\"}}}]}");
        api.answer("/api/match/userLike", "{}");
        GotoHelper.openGoto(host(), go("gotoMatchCardActivity", "{}"));
        Intent intent = MockApi.awaitStarted(MatchCardActivity.class);
        MatchCardActivity cards = Robolectric.buildActivity(MatchCardActivity.class, intent).setup().get();
        assertEquals("0", MockApi.form(api.await("/api/match/cardList")).get("offset"));
        MockApi.waitUntil(() -> {
            TextView shown = cards.findViewById(R.id.user_name_tv);
            return shown != null && shown.isShown() && shown.getText().toString().contains("Faye");
        }, "Faye's card");

        // A finger down and up on the like button, which swipes the card to the right.
        View like = cards.findViewById(R.id.match_like_iv);
        long t = SystemClock.uptimeMillis();
        like.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        like.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Map<String, String> form = MockApi.form(api.await("/api/match/userLike"));
        assertEquals("2006", form.get("remoteId"));
        assertEquals("1", form.get("type"));
    }
}
