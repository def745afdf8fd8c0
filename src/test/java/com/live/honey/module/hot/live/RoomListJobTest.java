/*
 * Drives the room screens against a mock server. Each test first registers canned JSON for a path,
 * then opens a screen through Robolectric or a goto action. It then reads the form that screen
 * sent from the recorded request and polls the view tree until the answered rooms or text appear.
 * setUp logs a user in and grants RECORD_AUDIO to the application before each test. countShown
 * walks a view tree and counts only visible text matches, so the announcement test can tell how
 * many copies of one text are on screen.
 */
package com.live.honey.module.hot.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.module.config.IndexUtil;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.party.PartyFragment;
import com.live.honey.module.hot.live.collect.ui.CollectRoomActivityNew;
import com.live.honey.module.hot.live.hot.CountryRoomActivity;
import com.live.honey.module.hot.live.hot.RoomSearchActivity;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
import com.welvavik.core.innergoto.GotoHelper;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Searching rooms and the favourite and recent rooms from the Party tab's icons, and the
 * country-rooms goto (the Party tab's country header) listing one country's rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomListJobTest {

    private Application app;
    private MockApi api;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        api.close();
    }

    @Test
    public void searchSendsTheTrimmedTextAndListsTheFoundRoom() {
        api.answer("/api/room/searchRoom", "{\"lists\":[{\"roomId\":\"r9\",\"title\":\"Music bar\"}]}");
        RoomSearchActivity activity = Robolectric.buildActivity(RoomSearchActivity.class,
                new Intent(app, RoomSearchActivity.class)).setup().get();
        EditText search = activity.findViewById(R.id.searchEditView);
        // The padded input and the "Music" check below pin the trimming: "  Music  " must reach
        // the server as "Music", in the form field roomId.
        search.setText("  Music  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Music", MockApi.form(api.await("/api/room/searchRoom")).get("roomId"));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first row after the list's header views (the search recommendations).
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Measuring and laying out inside the poll is what creates the view holders; without a
        // layout pass findViewHolderForAdapterPosition finds nothing even after the answer has
        // been bound.
        MockApi.waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Header views take the first adapter positions, so with one header the found room
            // sits at position 1, not 0.
            int first = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
            // The assignment inside the condition keeps the holder that ended the wait.
            return (row[0] = list.findViewHolderForAdapterPosition(first)) != null;
        }, "the found room");
    }

    @Test
    public void countryRoomsActionListsTheCountrysRooms() throws Exception {
        api.answer("/api/voice/room/list", "{\"hasNext\":false,\"lists\":[{\"roomId\":\"r5\",\"title\":\"Manila nights\"}]}");
        // The goto carries the country code, the display name and a channel id, and each is
        // checked in the request or on screen below.
        GotoHelper.openGoto(MockApi.host(), MockApi.go("gotoCountryRoomActivity",
                "{\"countryCode\":\"PH\",\"countryName\":\"Philippines\",\"channelId\":3}"));
        CountryRoomActivity activity = Robolectric.buildActivity(CountryRoomActivity.class,
                MockApi.awaitStarted(CountryRoomActivity.class)).setup().get();
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/list"));
        assertEquals("PH", form.get("countryCode"));
        // The goto's channelId 3 reaches the room list request as cateId "3".
        assertEquals("3", form.get("cateId"));
        assertEquals("Philippines", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> MockApi.shows(root, "Manila nights"), "the country's room");
    }

    @Test
    public void favouriteRoomsAreListedFromTheFirstPage() {
        api.answer("/api/voice/relation/statusList", "{\"total\":0,\"lists\":[]}");
        // Only the request matters here; the answered empty page (total 0) just lets the load
        // finish.
        Robolectric.buildActivity(CollectRoomActivityNew.class, new Intent(app, CollectRoomActivityNew.class)).setup();
        // Both tabs load their first page; the favourite tab asks with its own key.
        MockApi.waitUntil(() -> api.requests.stream().anyMatch(r -> "/api/voice/relation/statusList"
                .equals(r.getRequestUrl().encodedPath()) && "favourite".equals(MockApi.form(r).get("src"))
                && "0".equals(MockApi.form(r).get("offset"))), "the favourite list's first page");
    }

    @Test
    public void aSingleGameAnnouncementRotatesIntoThePartyListsNewsHeader() {
        // The index answer is registered before MainActivity opens, so the Party tab finds
        // category 4 selected.
        api.answer("/api/app/index", "{\"selectTab\":4,\"cateLists\":[{\"id\":4,\"title\":\"Hot\"}]}");
        // showGameAnnounce true in the room list answer is what leads the header to ask for the
        // announcement that is answered next.
        api.answer("/api/voice/room/list", "{\"hasNext\":false,\"gameConfig\":{\"showGameAnnounce\":true},"
                + "\"lists\":[{\"roomId\":\"r1\",\"title\":\"Room one\"}]}");
        api.answer("/api/game/live/getGameAnnounce", "{\"totalPlayUserCnt\":1,\"announceList\":[{\"text\":[{\"text\":\"Ann won 50 coins\"}]}]}");
        screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        MockApi.waitUntil(() -> IndexUtil.getCateLists() != null, "the index data");
        View root = MockApi.showTab(PartyFragment.class).getWindow().getDecorView();
        // Once exactly one copy shows, the header has loaded and the rotation timer has not yet
        // fired.
        MockApi.waitUntil(() -> countShown(root, "Ann won 50 coins") == 1, "the announcement in the header");
        // The rotation starts after 2 s and puts the head of its cache on top every 2 s.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        // With only one announcement cached, the 4.5 s of idling leaves the same text on two
        // visible text views at once, and the test requires exactly that count.
        assertEquals(2, countShown(root, "Ann won 50 coins"));
    }

    /**
     * Recursive count of visible TextViews whose text equals the given text; a view that is not
     * VISIBLE cuts off its whole subtree, so a matching but INVISIBLE child adds 0. contentEquals
     * compares the characters of any CharSequence, so styled text still matches. Example: a
     * visible frame with two visible matching TextViews and one INVISIBLE one returns 2.
     */
    private static int countShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countShown(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return count;
    }
}
