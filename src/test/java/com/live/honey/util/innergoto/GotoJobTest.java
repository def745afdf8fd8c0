/*
 * Each test starts a MockApi, which is closed afterwards, and builds a bare AppCompatActivity to
 * act as the context a goto opens from. It then passes GotoHelper.openGoto a string made by
 * MockApi.go(action, json), or a malformed one. Results are read after running the main looper:
 * the intent the shadow application recorded, the request MockApi captured, or the latest toast.
 */
package com.live.honey.util.innergoto;

import static com.live.honey.testsupport.MockApi.go;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.live.honey.module.main.MainActivity;
import com.live.honey.module.webview.WebViewActivity;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The goto router: a goto string through GotoHelper.openGoto, as banners, pushes and the web
 * bridge hand it on, parsed by GotoParser and handled by the logic the start chain registers.
 */
@RunWith(RobolectricTestRunner.class)
public class GotoJobTest {

    private Application app;
    private AppCompatActivity screen;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own MockApi, so answers set in one test do not reach another.
        api = MockApi.start();
        // Gotos come from banners and messages on a screen, which is the context they open from.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }


    /**
     * The looper is idled first, because a goto may start its activity from a posted task.
     * getNextStartedActivity also takes the intent off the shadow's queue, so a second call
     * returns the next start, or null if there is none.
     */
    private Intent nextStarted() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void webActionOpensTheWebPage() throws Exception {
        // getBooleanExtra defaults to false, so a true result shows that showBar was passed
        // through as SHOW_TOOLBAR.
        assertTrue(GotoHelper.openGoto(screen, go("web", "{\"url\":\"https://h5.example/event\",\"showBar\":true}")));
        Intent started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example/event", started.getStringExtra("EXTRA_KEY_URL"));
        assertTrue(started.getBooleanExtra("SHOW_TOOLBAR", false));
    }

    @Test
    public void homeActionOpensTheMainScreen() throws Exception {
        assertTrue(GotoHelper.openGoto(screen, go("gotoHome", "{\"page\":3}")));
        Intent started = nextStarted();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Only the presence of the position extra is checked, not the page value 3.
        assertTrue(started.hasExtra("KEY_DEFAULT_POSITION"));
    }

    @Test
    public void requestActionPostsToTheGivenUrlAndFollowsTheGotoItAnswers() throws Exception {
        // The answer is registered before the goto runs, so the request it triggers gets it. Its
        // gotoStr is a goto string embedded as a quoted JSON string.
        api.answer("/api/activity/claim",
                "{\"gotoStr\":" + JSONObject.quote(go("web", "{\"url\":\"https://h5.example/prize\"}")) + "}");
        assertTrue(GotoHelper.openGoto(screen, go("gotoRequest",
                "{\"url\":\"https://api-v1.service.example/api/activity/claim\",\"data\":{\"giftId\":\"7\"}}")));
        // The entries of the goto's data object arrive as form fields of the POST, for example
        // giftId=7.
        Map<String, String> form = MockApi.form(api.await("/api/activity/claim"));
        assertEquals("7", form.get("giftId"));
        // An array is used because the lambda cannot assign a local variable. waitUntil keeps
        // polling until the nested goto's activity start is recorded.
        Intent[] started = new Intent[1];
        MockApi.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, "the nested goto");
        assertEquals("https://h5.example/prize", started[0].getStringExtra("EXTRA_KEY_URL"));
    }

    @Test
    public void unknownActionIsReportedUnsupportedAndBrokenStringsAreRefused() throws Exception {
        // An unknown action returns false yet still shows a toast.
        assertFalse(GotoHelper.openGoto(screen, go("gotoNoSuchPage", "{}")));
        ShadowLooper.idleMainLooper();
        assertNotNull("the unsupported goto is told to the user", ShadowToast.getLatestToast());
        // The toast is cleared here so the null check below sees only toasts raised by the
        // malformed strings.
        ShadowToast.reset();

        // Plain text, JSON without an action, and an empty string are all refused with no toast
        // and no activity start.
        assertFalse(GotoHelper.openGoto(screen, "not json"));
        assertFalse(GotoHelper.openGoto(screen, "{\"x\":{}}"));
        assertFalse(GotoHelper.openGoto(screen, ""));
        ShadowLooper.idleMainLooper();
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
