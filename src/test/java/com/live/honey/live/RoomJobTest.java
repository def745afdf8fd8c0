/*
 * Robolectric tests open LiveActivity with the extras that choose creating or entering a room.
 * MockApi answers the activity's calls, and the tests check the forms the activity sends and what
 * it then shows. Before each test, setUp starts the back end and logs in as user 1001. After each
 * test, tearDown closes the opened screens and then the back end. The last test switches language
 * by setting LocalManageUtil's static current locale through reflection, and clears it in a
 * finally block.
 */
package com.live.honey.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.live.component.roomshare.RoomShareFollowersDialog;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
import com.live.honey.util.lang.LocalManageUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Creating my room and entering a room: LiveActivity opened with the extras
 * LiveActivity.startForCreate/startForLive write; and the header's share icon in an entered room.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJobTest {

    private Application app;
    private MockApi api;
    /**
     * Every screen opened through this field is closed in tearDown.
     */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new back end for each test, closed in tearDown.
        api = MockApi.start();
        // Logs the app in as user 1001 before any screen opens.
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        // Screens close first, while the back end is still running.
        screens.closeAll();
        api.close();
    }

    @Test
    public void createRoomSendsTheTitleAndTheChosenBackground() {
        // Sets two answers: the create page's initial info, whose default title and single
        // background the form must send back, and the create call itself.
        api.answer("/api/room/createRoomInitInfo",
                "{\"defaultTitle\":\"Party night\",\"backgroundList\":[{\"id\":\"bg1\",\"url\":\"https://img.example/bg1.png\"}]}");
        api.answer("/api/voice/room/create", "{\"roomId\":\"r1\"}");
        // EXTRA_KEY_IS_CREATE 1 opens the create page, while the enter-room tests below pass 3.
        LiveActivity activity = screens.open(LiveActivity.class,
                new Intent(app, LiveActivity.class).putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 1)).get();
        EditText name = activity.findViewById(R.id.et_room_name);
        // The title comes from the answer above only after an asynchronous load, so the test waits
        // for it instead of reading the field at once.
        MockApi.waitUntil(() -> "Party night".contentEquals(name.getText()), "the default room title");

        activity.findViewById(R.id.btn_create_room).performClick();
        // Moves the main looper's clock on by 300 ms, so work the click posted, even with a short
        // delay, runs before the request is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The awaited request's form fields come back as a map, which the asserts read by field
        // name.
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/create"));
        assertEquals("Party night", form.get("title"));
        assertEquals("bg1", form.get("backgroundId"));
    }

    @Test
    public void enteringARoomAsksForItAndClosesItWhenItCannotLoad() {
        // answerRaw gives a whole envelope with an error code and null data, so the room cannot
        // load.
        api.answerRaw("/api/voice/room/full", "{\"ec\":40004,\"em\":\"room closed\",\"data\":null}");
        // The extras for entering are mode 3, room r7 and source hot; r7 and hot must come back in
        // the room request's form.
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3)
                .putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7")
                .putExtra(LiveActivity.EXTRA_KEY_SRC, "hot")).setup();
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/full"));
        assertEquals("r7", form.get("roomId"));
        assertEquals("hot", form.get("src"));
        // A room that fails to load finishes its activity, and the wait ends once isFinishing
        // turns true.
        MockApi.waitUntil(controller.get()::isFinishing, "the room to close");
        // a finished screen is destroyed, which drops the room's cached views
        controller.pause().stop().destroy();
    }

    @Test
    public void aRoomOpenedOverTheCreatePageEntersThatRoom() {
        // The answer sets host m1 and the title Chill, which the header must show after the new
        // intent.
        api.answer("/api/voice/room/full", "{\"roomId\":\"r7\",\"master\":{\"uid\":\"m1\",\"nickname\":\"Host\"},"
                + "\"roomInfo\":{\"title\":\"Chill\"},\"roomShowMode\":{\"mode\":1,\"type\":0,\"roomModeSrc\":\"1\"}}");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                new Intent(app, LiveActivity.class).putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 1)).setup();
        // newIntent delivers an enter-room intent to the activity that is already showing the
        // create page, as a second launch of the same activity would.
        controller.newIntent(new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3)
                .putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7"));
        assertEquals("r7", MockApi.form(api.await("/api/voice/room/full")).get("roomId"));
        // Awaited so the room has moved past its full load before the header title is read.
        api.await("/api/voice/room/ext");
        TextView title = controller.get().findViewById(R.id.header_master).findViewById(R.id.title);
        assertEquals("Chill", title.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void theHeaderShareIconShowsTheFansToShareTheRoomWith() {
        api.answer("/api/voice/room/full", "{\"roomId\":\"r7\",\"master\":{\"uid\":\"m1\",\"nickname\":\"Host\"},"
                + "\"roomInfo\":{\"title\":\"Chill\"},\"roomShowMode\":{\"mode\":1,\"type\":0,\"roomModeSrc\":\"1\"}}");
        // The fans answer holds one fan, Ann, and no next page, so the panel lists only her.
        api.answer("/api/user/relation/fans", "{\"lists\":[{\"uid\":\"u5\",\"sign\":\"Ann\"}],\"hasNext\":false}");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3)
                .putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7")).setup();
        api.await("/api/voice/room/ext");

        controller.get().findViewById(R.id.share_view).performClick();
        // The first fans request asks from offset 0.
        assertEquals("0", MockApi.form(api.await("/api/user/relation/fans")).get("offset"));
        MockApi.waitUntil(() -> {
            // The panel is found by the tag of its class name and is only searched once it has a
            // view.
            RoomShareFollowersDialog panel = (RoomShareFollowersDialog) controller.get().getSupportFragmentManager()
                    .findFragmentByTag(RoomShareFollowersDialog.class.getName());
            return panel != null && panel.getView() != null && MockApi.shows(panel.getView(), "Ann");
        }, "the fans panel to list Ann");
        controller.pause().stop().destroy();
    }

    @Test
    public void aLanguageTableCachedBeforeAnUpdateIsRefreshedWhenThatLanguageComesBack() throws Exception {
        // mCurrentLocale is static, so set and get take null as the receiver.
        Field locale = LocalManageUtil.class.getDeclaredField("mCurrentLocale");
        locale.setAccessible(true);
        try {
            // Three loads run in turn: Arabic at version 3, English at version 5, then Arabic at
            // version 5. The third load must show New gift, not the Old gift cached by the first.
            loadLanguageTable(locale, "ar", 3, "Old gift");
            loadLanguageTable(locale, "en", 5, "Gift");
            loadLanguageTable(locale, "ar", 5, "New gift");
        } finally {
            // Cleared in finally so the forced locale does not carry into other tests, whether or
            // not a step failed.
            locale.set(null, null);
        }
    }

    /** Starts the app in lang (as a new process following the system language) and loads its table. */
    private void loadLanguageTable(Field locale, String lang, int version, String gift) throws Exception {
        // Uses just a language code such as ar, the same code that names the answer's key,
        // ar_tables.
        locale.set(null, new Locale(lang));
        // For ar at version 3, the body is {"version":3,"ar_tables":{"gift":"Old gift"}}.
        api.answer("/api/voice/room/getMultiLanguageTables",
                "{\"version\":" + version + ",\"" + lang + "_tables\":{\"gift\":\"" + gift + "\"}}");
        // The wait needs both the expected text and isRefresh back at false. Checking both keeps
        // text left from an earlier step from ending the wait while a refresh is still running.
        Field refreshing = LiveLanguageUtil.class.getDeclaredField("isRefresh");
        refreshing.setAccessible(true);
        LiveLanguageUtil.INSTANCE.init();
        MockApi.waitUntil(() -> {
            try {
                // getBoolean(null) reads the static flag, and a reflection failure fails the test
                // as an AssertionError.
                return gift.equals(LiveLanguageUtil.getLanguageData("gift")) && !refreshing.getBoolean(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, "the " + lang + " table of version " + version);
    }
}
