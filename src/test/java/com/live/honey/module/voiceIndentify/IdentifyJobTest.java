/*
 * Tests the voice-identify screen as user 1001 against MockApi, and OpusPlayerManager on its own.
 * The screen requests /api/identify/status on setup. With status 0, its entrance fragment fills
 * one item layout per step, and the start button, once RECORD_AUDIO is granted, puts
 * IdentifyRecordFragment in the container. The background test holds the status answer on a latch
 * inside a custom dispatcher so that it arrives after pause and stop.
 */
package com.live.honey.module.voiceIndentify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.module.audio.OpusPlayerManager;
import com.live.honey.testsupport.MockApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Voice identify: the screen loads the identify status; an unverified user sees the
 * server's steps, and starting (with the microphone allowed) turns to the recording step.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyJobTest {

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
    public void unverifiedStatusShowsTheStepsAndStartOpensRecording() throws Exception {
        api.answer("/api/identify/status", "{\"status\":0,\"img\":\"\",\"lists\":["
                + "{\"icon\":\"\",\"title\":\"Record\",\"subTitle\":\"Read the text\"},"
                + "{\"icon\":\"\",\"title\":\"Review\",\"subTitle\":\"We check it\"}]}");
        // Built without an intent; setup alone triggers the status request.
        IdentifyActivity activity = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        api.await("/api/identify/status");
        // item0_title exists only once the entrance fragment's views are inflated.
        MockApi.waitUntil(() -> activity.findViewById(R.id.item0_title) != null, "the entrance steps");
        assertEquals("Record", ((TextView) activity.findViewById(R.id.item0_title)).getText().toString());
        // Two steps fill item0 and item1; item2, with no step of its own, stays GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item1_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.item2_layout).getVisibility());

        // The permission is granted before the click, so start goes straight to the recording
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.start_view).performClick();
        MockApi.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof IdentifyRecordFragment, "the recording step");
    }

    @Test
    public void statusThatArrivesWhileTheAppIsInTheBackgroundShowsTheStepsOnReturn() throws Exception {
        api.answer("/api/identify/status", "{\"status\":0,\"img\":\"\",\"lists\":["
                + "{\"icon\":\"\",\"title\":\"Record\",\"subTitle\":\"Read the text\"}]}");
        CountDownLatch held = new CountDownLatch(1);
        // Only the status request waits on the latch; every other path goes to MockApi's own
        // dispatch at once.
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/api/identify/status")) held.await();
                return api.dispatch(request);
            }
        });
        ActivityController<IdentifyActivity> screen = Robolectric.buildActivity(IdentifyActivity.class).setup();
        IdentifyActivity activity = screen.get();
        screen.pause().stop(); // the user leaves the app before the status comes
        // The status answer is released only after the screen is stopped.
        held.countDown();
        // The entrance fragment is attached while the screen is stopped, but its steps are checked
        // only after start and resume.
        MockApi.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof IdentifyEntranceFragment, "the entrance step");
        screen.start().resume();
        MockApi.waitUntil(() -> activity.findViewById(R.id.item0_title) != null, "the entrance steps");
        assertEquals("Record", ((TextView) activity.findViewById(R.id.item0_title)).getText().toString());
    }

    @Test
    public void aRecordingPlayedToItsEndNoLongerCountsAsPlaying() throws Exception {
        // A temp file of 400 zero bytes; the test only needs isPlaying() to turn false once play
        // has finished with it.
        File clip = File.createTempFile("clip", ".wav");
        Files.write(clip.toPath(), new byte[400]);
        OpusPlayerManager player = new OpusPlayerManager();
        player.play(clip, null);
        MockApi.waitUntil(() -> !player.isPlaying(), "the recording to end");
    }
}
