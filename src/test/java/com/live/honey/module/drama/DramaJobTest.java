package com.live.honey.module.drama;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.live.honey.R;
import com.live.honey.testsupport.MockApi;
import com.live.honey.videoplayer.VideoPlayerActivity;
import com.welvavik.core.innergoto.GotoHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Short dramas: the drama-list goto opens the list, whose channels come from the drama
 * index; the default channel's page asks for its first dramas and shows them. The drama-play goto
 * opens the player, which asks for the drama, turns to its current episode and plays it (HLS: its
 * playlist, then its segments).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaJobTest {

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
    public void dramaListActionOpensTheDefaultChannelsDramas() throws Exception {
        api.answer("/api/drama/index", "{\"defaultChannel\":\"c2\",\"dramaChannelList\":"
                + "[{\"channelId\":\"c1\",\"title\":\"Love\"},{\"channelId\":\"c2\",\"title\":\"Action\"}]}");
        api.answer("/api/drama/dramaList", "{\"hasNext\":false,\"lists\":[{\"dramaId\":\"d1\","
                + "\"dramaName\":\"First drama\",\"episode\":12,\"popularity\":0,\"clickType\":1}]}");
        GotoHelper.openGoto(host(), go("gotoDramaList", "{\"src\":\"banner\"}"));
        Intent intent = MockApi.awaitStarted(DramaListActivity.class);
        assertEquals("banner", intent.getStringExtra("source"));
        DramaListActivity list = Robolectric.buildActivity(DramaListActivity.class, intent).setup().get();
        api.await("/api/drama/index");
        MockApi.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.findViewById(R.id.drama_title_tv) != null;
        }, "the default channel's dramas in the grid");
        Map<String, String> form = MockApi.form(api.find("/api/drama/dramaList"));
        assertEquals("0", form.get("offset"));
        assertEquals("c2", form.get("channelId"));
        assertEquals("First drama", ((TextView) list.findViewById(R.id.drama_title_tv)).getText().toString());
    }

    /** A WAV file of 0.1 s of silence (8 kHz, 16-bit mono): an HLS segment that media3's extractors read. */
    private static byte[] wav() {
        ByteBuffer b = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(1600);
        return b.array();
    }

    @Test
    public void dramaPlayActionOpensThePlayerOnTheCurrentEpisodeAndPlaysItsHlsSegments() throws Exception {
        api.answerRaw("/media/e2.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:0.1,\nseg/a.wav\n"
                + "#EXTINF:0.1,\nseg/b.wav\n#EXT-X-ENDLIST\n");
        api.answerRaw("/media/seg/a.wav", wav());
        api.answerRaw("/media/seg/b.wav", wav());
        api.answer("/api/drama/playDrama", "{\"currentEpisode\":2,\"m3u8Host\":\"" + api.server.url("/media/") + "\","
                + "\"dramaInfo\":{\"episode\":2,\"dramaId\":\"d1\",\"dramaName\":\"First drama\",\"favorite\":false},"
                + "\"episodes\":[{\"episode\":1,\"url\":\"e1.m3u8\",\"isLock\":false},"
                + "{\"episode\":2,\"url\":\"e2.m3u8\",\"isLock\":false}]}");
        GotoHelper.openGoto(host(), go("gotoDramaPlay", "{\"dramaId\":\"d1\",\"src\":\"banner\"}"));
        Intent intent = MockApi.awaitStarted(VideoPlayerActivity.class);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals("d1", MockApi.form(api.await("/api/drama/playDrama")).get("dramaId"));
        ViewPager2 pager = player.findViewById(R.id.view_pager2);
        MockApi.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pager.getAdapter().getItemCount() == 2 && pager.getCurrentItem() == 1;
        }, "the player on episode 2");
        Map<String, String> form = MockApi.form(api.await("/api/drama/playEpisode"));
        assertEquals("d1", form.get("dramaId"));
        assertEquals("2", form.get("episode"));
        // The episode's source reads its playlist, then plays its segments in order; the player's
        // thread schedules its work on the clock, so the clock moves on while it waits.
        MockApi.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return api.find("/media/seg/b.wav") != null;
        }, "the second segment");
        assertTrue(api.paths().indexOf("/media/e2.m3u8") < api.paths().indexOf("/media/seg/a.wav"));
        assertTrue(api.paths().indexOf("/media/seg/a.wav") < api.paths().indexOf("/media/seg/b.wav"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(player.isFinishing());
    }
}
