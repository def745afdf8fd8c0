package com.live.honey.module.webview;

import static com.live.honey.testsupport.MockApi.go;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * H5 partner games: the partner-game goto asks for the game's URL and opens it in the
 * game web page; a partner the app does not support opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobTest {

    private Application app;
    private MockApi api;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
        // A goto comes from a screen of the app; the goto logic opens the game from the top
        // activity. (MainActivity would not do here: its app-legality check, which the test
        // back end cannot pass, finishes every activity.)
        host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }


    @Test
    public void partnerGameActionOpensTheGamePageAtTheUrlTheServerGives() throws Exception {
        api.answer("/api/voice/game/getGameUrl",
                "{\"gameUrl\":\"https://games.example/ludo\",\"partner\":\"lingxian\",\"type\":1}");
        GotoHelper.openGoto(host, go("gotoPartnerGame", "{\"gameId\":\"g7\",\"src\":\"banner\"}"));
        assertEquals("g7", MockApi.form(api.await("/api/voice/game/getGameUrl")).get("gameId"));
        Intent game = MockApi.awaitStarted(WebViewGameActivity.class);
        assertEquals("https://games.example/ludo", game.getStringExtra("EXTRA_KEY_URL"));
    }

    @Test
    public void aGameOfAnUnsupportedPartnerOpensNothing() throws Exception {
        api.answer("/api/voice/game/getGameUrl",
                "{\"gameUrl\":\"https://games.example/other\",\"partner\":\"unknown\",\"type\":1}");
        GotoHelper.openGoto(host, go("gotoPartnerGame", "{\"gameId\":\"g8\"}"));
        api.await("/api/voice/game/getGameUrl");
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertNull(String.valueOf(next), WebViewGameActivity.class.getName().equals(
                    next.getComponent() == null ? null : next.getComponent().getClassName()) ? next : null);
        }
    }
}
