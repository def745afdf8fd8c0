/*
 * Robolectric tests of the ranking screens against MockApi. The rank config comes either from
 * MainActivity loading /api/app/index or from IndexUtil.saveIndexBean called directly. The tests
 * check four behaviours: a rank goto opens RankActivity, which requests its ranking; a refresh
 * with fewer rows removes the earlier rows; opening on the second tab logs one show_ranking event;
 * and an empty first answer is reloaded on refresh. A last test checks that without config the
 * goto opens nothing. tearDown first closes the screens opened through Screens, then clears the
 * saved index, then closes the server. refreshPages reaches the board pages through each container
 * fragment's child manager.
 */
package com.live.honey.module.rank;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.live.honey.base.ktx.KtxBaseRVFragment;
import com.live.honey.bean.IndexBean;
import com.live.honey.bean.IndexDataBean;
import com.live.honey.module.config.IndexUtil;
import com.live.honey.module.main.MainActivity;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Rankings: the rank tabs come from the index data the main screen loads; a rank goto
 * opens the requested board, which asks for its ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class RankJobTest {

    private Application app;
    private MockApi api;
    /**
     * Activities opened through this helper are closed together in tearDown.
     */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        // Saving null clears the index, so a later test starts with no rank config.
        IndexUtil.saveIndexBean(null);
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */


    @Test
    public void rankActionOpensTheRequestedBoardWhichAsksForItsRanking() throws Exception {
        // Two boards are configured: roomGift at index 1 and wealth at index 2, each with one
        // "Daily" tab of subType 1.
        api.answer("/api/app/index", "{\"rankConfig\":{\"wealth\":[{\"name\":\"Daily\",\"subType\":1}],"
                + "\"roomGift\":[{\"name\":\"Daily\",\"subType\":1}]},"
                + "\"rankExtraConfig\":{\"roomGift\":{\"index\":1,\"isShow\":true,\"activity\":{}},"
                + "\"wealth\":{\"index\":2,\"isShow\":true,\"activity\":{}}}}");
        MainActivity activity = screens.open(MainActivity.class,
                new Intent(app, MainActivity.class)).get();
        // The goto is opened only after the config is loaded, because without config a rank goto
        // starts nothing (see the last test).
        MockApi.waitUntil(() -> IndexUtil.getRankConfig() != null, "the rank config of the index data");

        // The goto names type 2 and subIndex 0 and is opened from the running main screen.
        GotoHelper.openGoto(activity, go("gotoRank", "{\"type\":2,\"subIndex\":0}"));
        Intent intent = MockApi.awaitStarted(RankActivity.class);
        assertEquals(2, intent.getIntExtra("type", -1));
        // Clearing the recorded requests makes the await below match a request sent by
        // RankActivity, not one sent earlier by the main screen.
        api.requests.clear();
        // Robolectric records a started intent without launching it, so the test builds
        // RankActivity from that intent itself.
        Robolectric.buildActivity(RankActivity.class, intent).setup();
        // Advancing the main looper one second lets the board's load run before the request is
        // awaited.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", MockApi.form(api.await("/api/rank/getRankInfo")).get("type"));
    }

    @Test
    public void aRefreshWithOnlyAPodiumShowsNoEarlierRowsBelowIt() throws Exception {
        // Only the wealth board is configured, at index 1.
        IndexUtil.saveIndexBean(new IndexBean(new Gson().fromJson("{\"rankConfig\":{\"wealth\":[{\"name\":\"Daily\",\"subType\":1}]},"
                + "\"rankExtraConfig\":{\"wealth\":{\"index\":1,\"isShow\":true,\"activity\":{}}}}", IndexDataBean.class)));
        // Five entries, so the fourth, "Dan", is expected in the list below the podium.
        api.answer("/api/rank/getRankList", "{\"hasNext\":false,\"lists\":[{\"title\":\"Ann\"},{\"title\":\"Ben\"},"
                + "{\"title\":\"Cat\"},{\"title\":\"Dan\"},{\"title\":\"Eve\"}]}");
        RankActivity activity = Robolectric.buildActivity(RankActivity.class,
                new Intent(app, RankActivity.class).putExtra("type", 2)).setup().get();
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> MockApi.shows(root, "Dan"), "Dan in the list below the podium");

        // The second answer has only two entries, so after the refresh none of the earlier rows
        // may remain.
        api.answer("/api/rank/getRankList", "{\"hasNext\":false,\"lists\":[{\"title\":\"Fay\"},{\"title\":\"Gus\"}]}");
        refreshPages(activity, WealthRankFragment.class);
        MockApi.waitUntil(() -> MockApi.shows(root, "Fay"), "the new podium");
        // Dan still showing would mean rows from the first load survived the refresh.
        assertFalse(MockApi.shows(root, "Dan"));
    }

    @Test
    public void aBoardOpenedOnItsSecondTabReportsItsDisplayOnce() throws Exception {
        // Wealth sits at index 2, so opening type 2 lands on the board's second tab.
        IndexUtil.saveIndexBean(new IndexBean(new Gson().fromJson("{\"rankConfig\":{\"wealth\":[{\"name\":\"Daily\",\"subType\":1}],"
                + "\"roomGift\":[{\"name\":\"Daily\",\"subType\":1}]},"
                + "\"rankExtraConfig\":{\"roomGift\":{\"index\":1,\"isShow\":true,\"activity\":{}},"
                + "\"wealth\":{\"index\":2,\"isShow\":true,\"activity\":{}}}}", IndexDataBean.class)));
        // Clearing the log first means only events from this open are counted.
        ShadowLog.clear();
        screens.open(RankActivity.class, new Intent(app, RankActivity.class).putExtra("type", 2));
        ShadowLooper.idleMainLooper();
        // Exactly one "show_ranking" line under ThinkingAnalytics is allowed; a second line would
        // mean the display was also reported for the first tab or twice.
        assertEquals(1, ShadowLog.getLogsForTag("ThinkingAnalytics").stream()
                .filter(log -> log.msg.contains("\"show_ranking\"")).count());
    }

    @Test
    public void aRoomBoardWhoseFirstAnswerHasNoBodyLoadsAgainOnRefresh() throws Exception {
        IndexUtil.saveIndexBean(new IndexBean(new Gson().fromJson("{\"rankConfig\":{\"roomGift\":[{\"name\":\"Daily\",\"subType\":1}]},"
                + "\"rankExtraConfig\":{\"roomGift\":{\"index\":1,\"isShow\":true,\"activity\":{}}}}", IndexDataBean.class)));
        // A body of "null" stands for a first answer with no body.
        api.answer("/api/rank/getRankList", "null");
        RankActivity activity = screens.open(RankActivity.class,
                new Intent(app, RankActivity.class).putExtra("type", 1)).get();
        View root = activity.getWindow().getDecorView();
        // The page shows its empty state instead of a list.
        MockApi.waitUntil(() -> MockApi.shows(root, "Nothing here yet"), "the empty board");

        // Four entries, with Dan also carrying a "master" object.
        api.answer("/api/rank/getRankList", "{\"hasNext\":false,\"lists\":[{\"title\":\"Ann\"},{\"title\":\"Ben\"},"
                + "{\"title\":\"Cat\"},{\"title\":\"Dan\",\"master\":{}}]}");
        refreshPages(activity, RoomGiftRankFragment.class);
        MockApi.waitUntil(() -> MockApi.shows(root, "Dan"), "Dan in the list");
    }

    @Test
    public void withoutRankConfigTheRankActionOpensNothing() throws Exception {
        // The index is cleared so no rank config exists before the goto is opened.
        IndexUtil.saveIndexBean(null);
        GotoHelper.openGoto(host(), go("gotoRank", "{\"type\":2}"));
        ShadowLooper.idleMainLooper();
        // No activity was started by the goto.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** Pulls to refresh each page of the given board type that the rank screen holds. */
    private static void refreshPages(RankActivity activity, Class<? extends KtxBaseRVFragment<?>> pageType) {
        // The rank screen's fragments are containers, and the board pages live in their child
        // fragment managers, so the search goes two levels deep.
        for (Fragment container : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : container.getChildFragmentManager().getFragments()) {
                // Only pages of the requested board type are refreshed; pages of other boards keep
                // their data.
                if (pageType.isInstance(page)) {
                    ((KtxBaseRVFragment<?>) page).onRefresh();
                }
            }
        }
    }
}
