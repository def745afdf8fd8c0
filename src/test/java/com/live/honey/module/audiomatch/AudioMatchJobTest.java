/*
 * Tests the random voice match from launch to the joined channel, running AudioMatchActivity under
 * Robolectric against MockApi. Answers for the four match endpoints are set first. The activity is
 * then launched with match extras. The test checks the start form and the start tips, advances the
 * main looper by one poll interval, and follows the status and link-session requests until
 * ConnectManager reports the match channel and role. setUp signs a user in before each test, and
 * tearDown finishes the activity and closes the mock server.
 */
package com.live.honey.module.audiomatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.module.audiomatch.matchview.MatchMode;
import com.live.honey.testsupport.MockApi;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Random voice match: AudioMatchActivity, opened with the extras launchMatch writes, starts a
 * match, polls until a partner is found and joins the partner's voice channel on the mic.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioMatchJobTest {

    private Application app;
    private MockApi api;
    /**
     * Kept as a field so tearDown can finish it; it stays null if a test fails before building the
     * activity.
     */
    private AudioMatchActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 1);
    }

    @After
    public void tearDown() throws Exception {
        // Leaving the screen releases the voice link, which is shared with the live rooms.
        if (activity != null) {
            activity.finish();
        }
        api.close();
    }

    @Test
    public void aFoundPartnerIsJoinedOnTheMicInTheMatchChannel() {
        // All answers are registered before the activity is built, because setup() already leads
        // to the start request that is awaited next.
        api.answer("/api/voice/match/start", "{\"status\":1,\"matchMode\":\"start\",\"wait\":1,\"tips\":[\"Say hi\"]}");
        // After this status answer the test expects the link-session request, matchPending true
        // and MODE_RESULT.
        api.answer("/api/voice/match/status", "{\"status\":3,\"matchMode\":\"result\",\"wait\":5,\"showRoomTipTime\":60}");
        api.answer("/api/voice/match/info", "{\"roomId\":\"m1\",\"channelId\":\"c1\",\"mShowId\":\"s1\",\"user\":{\"uid\":\"2002\"}}");
        api.answer("/api/voice/operation/getLinkSession", "{\"roomId\":\"m1\",\"providerId\":\"p1\",\"encryptId\":\"e1\",\"dynamicKey\":\"k1\"}");
        // The extras AudioMatchActivity.launchMatch writes.
        activity = Robolectric.buildActivity(AudioMatchActivity.class, new Intent(app, AudioMatchActivity.class)
                .putExtra("match_type", "2")
                .putExtra("join_wait_time", 0)
                .putExtra("match_num", 1)).setup().get();

        // The start form carries type "2" from the match_type extra.
        Map<String, String> start = MockApi.form(api.await("/api/voice/match/start"));
        assertEquals("2", start.get("type"));
        assertEquals("1", start.get("role"));
        TextView tips = activity.findViewById(R.id.tv_match_start_tips);
        MockApi.waitUntil(() -> "Say hi".contentEquals(tips.getText()), "the start answer on the start panel");
        // The answer's wait of 1 s is the poll interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        api.await("/api/voice/match/status");

        // Traced values: channelId c1 and roomId m1 come from the info answer, while businessType
        // is a fixed 900.
        Map<String, String> link = MockApi.form(api.await("/api/voice/operation/getLinkSession"));
        assertEquals("c1", link.get("channelId"));
        assertEquals("900", link.get("businessType"));
        assertEquals("m1", link.get("roomId"));
        // The join completes after the link-session request, so the channel is polled rather than
        // asserted at once.
        MockApi.waitUntil(() -> "c1".equals(ConnectManager.getConnectManager().getChannelId()), "the match channel to be joined");
        assertTrue(activity.matchPending);
        assertEquals(MatchMode.MODE_RESULT, activity.matchMode);
        // The role 1 here matches the "role" value of 1 sent in the start form.
        assertEquals(1, ConnectManager.getConnectManager().getRole());
    }
}
