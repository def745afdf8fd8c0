package com.live.honey.module.match;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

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

/**
 * Job 33 (swipe-match cards): the match-card goto opens the cards, which ask for the first page.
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
    public void matchCardActionOpensTheCardsWhichAskForTheFirstPage() throws Exception {
        api.answer("/api/match/cardList", "{\"hasNext\":false,\"lists\":[]}");
        GotoHelper.openGoto(host(), go("gotoMatchCardActivity", "{}"));
        Intent intent = MockApi.awaitStarted(MatchCardActivity.class);
        Robolectric.buildActivity(MatchCardActivity.class, intent).setup();
        assertEquals("0", MockApi.form(api.await("/api/match/cardList")).get("offset"));
    }
}
