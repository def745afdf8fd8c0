/*
 * Opens MainActivity on a mock server and checks which tab fragments exist and which one is shown.
 * It also checks the launch action, the request for the Party tab's selected category, and that
 * recreating from saved state adds no duplicate tabs. The RedDotView tests only need the
 * application context and check where a badge is placed and how big it is. tabs() is the shared
 * helper: one name per fragment, with a "*" on each one that is not hidden.
 */
package com.live.honey.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.live.honey.module.config.IndexUtil;
import com.live.honey.module.party.PartyFragment;
import com.live.honey.module.voice.list.VoiceCallListFragment;
import com.live.honey.module.voice.list.VoiceCallListActivity;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
import com.live.honey.view.RedDotView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen with its tabs, and the Party tab's room lists: MainActivity opened the
 * way LoginActivity opens it after login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    private Application app;
    private MockApi api;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        // No user is saved: a logged-in start first fetches the FCM token, which needs Firebase's
        // google-services settings, and the checkout has none (FirebaseApp stays uninitialized).
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        api.close();
    }

    /**
     * Lists the fragment manager's fragments by simple class name, marking shown ones with "*", so
     * a check can tell which tab is visible, e.g. "PartyFragment" hidden and
     * "VoiceCallListFragment*" shown.
     */
    private static List<String> tabs(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            names.add(f.getClass().getSimpleName() + (f.isHidden() ? "" : "*"));
        }
        return names;
    }

    @Test
    public void mainScreenShowsTheDefaultTabsAndOpensTheActionItWasGiven() {
        // The action extra names gotoVoiceCallList with empty parameters; the test expects the
        // screen to start VoiceCallListActivity from it.
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("action", "{\"m\":{\"a\":\"gotoVoiceCallList\",\"prm\":\"{}\"}}");
        MainActivity activity = screens.open(MainActivity.class, intent).get();
        List<String> tabs = tabs(activity);
        // Only VoiceCallListFragment carries the "*", so it must be the visible tab while the
        // other four exist hidden.
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList(VoiceCallListFragment.class.getSimpleName() + "*",
                PartyFragment.class.getSimpleName(), "MomentRecommendFragment", "MessageFragment",
                "PersonalCenterFragment")));
        MockApi.awaitStarted(VoiceCallListActivity.class);
        api.await("/api/app/appStart");
    }

    @Test
    public void partyTabListsTheRoomsOfTheCategoryTheServerSelects() {
        // Two categories are answered with 4 selected, so the first room request must carry cateId
        // "4" and offset "0", not the first listed id 3.
        api.answer("/api/app/index", "{\"selectTab\":4,\"cateLists\":[{\"id\":3,\"title\":\"New\"},{\"id\":4,\"title\":\"Hot\"}]}");
        screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        // The tab is shown only after the index data is stored, so that it can read the selected
        // category.
        MockApi.waitUntil(() -> IndexUtil.getCateLists() != null, "the index data");
        MockApi.showTab(PartyFragment.class);
        MockApi.waitUntil(() -> api.requests.stream().anyMatch(r -> "/api/voice/room/list".equals(r.getRequestUrl().encodedPath())
                && "4".equals(MockApi.form(r).get("cateId")) && "0".equals(MockApi.form(r).get("offset"))),
                "the selected category's first rooms");
    }

    @Test
    public void mainScreenRecreatedFromSavedStateShowsEachTabOnce() {
        MainActivity activity = screens.open(MainActivity.class, new Intent(app, MainActivity.class))
                .recreate().get();
        List<String> tabs = tabs(activity);
        // Any duplicate name makes the set smaller, e.g. [A*, B, B] has 3 entries but the set
        // holds 2.
        assertEquals(tabs.toString(), tabs.size(), new java.util.HashSet<>(tabs).size());
    }

    @Test
    public void redDotOnAViewInAFrameLayoutSitsAtItsTopCentre() {
        FrameLayout frame = new FrameLayout(app);
        View target = new View(app);
        frame.addView(target);
        RedDotView dot = new RedDotView(app);
        // Setting the target inside a FrameLayout is what gives the badge its layout params and
        // gravity.
        dot.setTargetView(target);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) dot.getLayoutParams()).gravity);
    }

    @Test
    public void redDotSwitchedFromDotToCountIsSizedAsAFreshCountBadge() {
        RedDotView fresh = new RedDotView(app);
        fresh.setBadgeCount(100);
        RedDotView dot = new RedDotView(app);
        // The badge is first shown as a dot and then switched to a count, the path the test
        // compares with a fresh badge.
        dot.showDot(1);
        dot.setBadgeCount(100);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        fresh.measure(unspecified, unspecified);
        dot.measure(unspecified, unspecified);
        // Sizes are compared as "WxH" strings, so a failure shows both width and height.
        assertEquals(fresh.getMeasuredWidth() + "x" + fresh.getMeasuredHeight(), dot.getMeasuredWidth() + "x" + dot.getMeasuredHeight());
    }
}
