package com.live.honey.module.feed.ui;

import android.app.Application;

import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 35 (feed): the Moment tab asks for the recommended moments, and the open-feed goto opens the
 * moment editor.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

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

    static String go(String action, String params) throws Exception {
        JSONObject m = new JSONObject().put("t", "title").put("a", action).put("prm", params).put("a_id", "1");
        return new JSONObject().put("m", m).toString();
    }

    @Test
    public void momentTabLoadsTheRecommendedMomentsAndTheFeedActionOpensTheEditor() throws Exception {
        api.answer("/api/moment/recommendMoments", "{\"hasNext\":false,\"lists\":[]}");
        android.app.Activity activity = MockApi.showTab(MomentRecommendFragment.class);
        api.await("/api/moment/recommendMoments");

        GotoHelper.openGoto(activity, go("gotoOpenFeed", "{}"));
        MockApi.awaitStarted(MomentCreateActivity.class);
    }
}
