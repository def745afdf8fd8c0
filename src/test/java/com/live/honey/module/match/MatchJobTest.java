/*
 * Robolectric tests of the match screens, run against MockApi's local HTTP server and, for the
 * alert test, a StarImServer chat socket. Each test scripts answers with api.answer before the
 * screen asks for them. It then opens the screen through GotoHelper.openGoto from host(), takes
 * the started intent from MockApi.awaitStarted, and builds the activity itself with Robolectric.
 * Results are checked by awaiting the recorded request and reading its form fields, or by polling
 * the views with MockApi.waitUntil. setUp gives every test a new server and the signed-in uid
 * 1001, and tearDown closes the server.
 */
package com.live.honey.module.match;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.module.dialog.EditProfileRemindDialog;
import com.live.honey.module.dialog.GlobalDialogHelper;
import com.live.honey.module.match.dialog.MatchSuccessDialog;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.StarImServer;
import com.welvavik.core.innergoto.GotoHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Swipe-match cards: the match-card goto opens the cards, which show the first page's card;
 * the like button swipes it away and tells the server. Server alerts: a match the server
 * pushes through the chat socket shows the match-success dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobTest {

    private Application app;
    /**
     * Replaced in every setUp and closed in tearDown, so scripted answers and recorded requests
     * never carry from one test to the next.
     */
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        // Every test runs as uid 1001, the recipient that the alert message in the socket test is
        // addressed to.
        MockApi.login("1001", 2);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void matchCardActionShowsTheFirstCardWhichTheLikeButtonLikes() throws Exception {
        // One card of type 1 for Faye (uid 2006) with hasNext false, unlike the last test, whose
        // hasNext true leads to a second request.
        api.answer("/api/match/cardList", "{\"hasNext\":false,\"limit\":5,\"list\":[{\"type\":1,"
                + "\"data\":{\"user\":{\"uid\":\"2006\",\"nickname\":\"Faye\"}}}]}");
        // Answered before the tap, so the like request that the tap sends finds a reply waiting.
        api.answer("/api/match/userLike", "{}");
        GotoHelper.openGoto(host(), go("gotoMatchCardActivity", "{}"));
        // openGoto only records the start of MatchCardActivity, so the test takes that intent and
        // builds the activity with setup(), which runs create, start and resume.
        Intent intent = MockApi.awaitStarted(MatchCardActivity.class);
        MatchCardActivity cards = Robolectric.buildActivity(MatchCardActivity.class, intent).setup().get();
        // The first page is asked for with offset 0.
        assertEquals("0", MockApi.form(api.await("/api/match/cardList")).get("offset"));
        // Passes only once the name view exists, is shown and holds Faye's name, since the card is
        // filled in after the card list's answer arrives.
        MockApi.waitUntil(() -> {
            TextView shown = cards.findViewById(R.id.user_name_tv);
            return shown != null && shown.isShown() && shown.getText().toString().contains("Faye");
        }, "Faye's card");

        // A finger down and up on the like button, which swipes the card to the right; its touch
        // handler checks the finger's screen position against the button's.
        View like = cards.findViewById(R.id.match_like_iv);
        // The touch lands one pixel inside the button's top-left corner, so the screen position
        // the handler compares falls within the button.
        int[] at = new int[2];
        like.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        like.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // The up event keeps t as its down time and comes 50 ms later, so the two events form one
        // gesture.
        like.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        Map<String, String> form = MockApi.form(api.await("/api/match/userLike"));
        // remoteId is the uid of the card that was swiped, 2006, and the like is sent with type 1.
        assertEquals("2006", form.get("remoteId"));
        assertEquals("1", form.get("type"));
    }

    @Test
    public void aMatchAlertThroughTheChatSocketShowsTheMatchSuccessDialog() throws Exception {
        // try-with-resources closes the socket server even when the wait fails, and the finally
        // block then releases the dialogs.
        try (StarImServer im = StarImServer.signIn(api)) {
            // What MainActivity's manager registers at its start.
            GlobalDialogHelper.INSTANCE.registerEventBus();
            // The dialog is a fragment, so it is looked for in the host activity's fragment
            // manager.
            FragmentActivity screen = (FragmentActivity) host();
            // Message alert-1 goes from 10000 to the signed-in uid 1001, and its popup carries Eve
            // as the user and the subtitle that the dialog must show.
            im.deliver(StarImServer.message("alert-1", 6, "10000", "system", "1001", 1_000L,
                    "{\"type\":7,\"popup\":{\"user\":{\"uid\":\"2005\",\"nickname\":\"Eve\"},"
                            + "\"subTitle\":\"Eve likes you too\"}}"));
            // The fragments are scanned again on every poll because the dialog is added after the
            // socket message has been handled. Only a MatchSuccessDialog whose view exists and
            // whose subtitle matches counts.
            MockApi.waitUntil(() -> {
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    View v = f instanceof MatchSuccessDialog ? f.getView() : null;
                    if (v != null && "Eve likes you too".contentEquals(
                            ((TextView) v.findViewById(R.id.match_sub_title_tv)).getText())) {
                        return true;
                    }
                }
                return false;
            }, "the match-success dialog");
        } finally {
            // GlobalDialogHelper.INSTANCE is shared by the whole run, so its dialogs are released
            // even when the test fails.
            GlobalDialogHelper.INSTANCE.releaseDialogs();
        }
    }

    @Test
    public void theEditProfileReminderReportsItsShowAndThenItsConfirmClick() throws Exception {
        FragmentActivity screen = (FragmentActivity) host();
        EditProfileRemindDialog dialog = new EditProfileRemindDialog();
        dialog.show(screen);
        // The confirm view is reached only after the dialog's view exists.
        MockApi.waitUntil(() -> dialog.getView() != null, "the reminder");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        List<String> events = new ArrayList<>();
        // ShadowLog keeps what was logged under the ThinkingAnalytics tag. Only lines holding an
        // event name that ends in _improvecard are parsed, and the #event_name of each is kept in
        // log order, so the assertion checks both the events and their order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ThinkingAnalytics")) {
            if (item.msg.contains("_improvecard\"")) {
                events.add(new JSONObject(item.msg).getString("#event_name"));
            }
        }
        assertEquals(Arrays.asList("show_improvecard", "click_improvecard"), events);
    }

    @Test
    public void aShortFirstPageOfCardsWithMoreOnTheServerLoadsTheNextPage() throws Exception {
        // Two cards, fewer than the limit of 5, with hasNext true and nextOffset 2. The next page
        // must be asked for with offset 2.
        api.answer("/api/match/cardList", "{\"hasNext\":true,\"nextOffset\":2,\"limit\":5,\"list\":["
                + "{\"type\":1,\"data\":{\"user\":{\"uid\":\"2006\",\"nickname\":\"Faye\"}}},"
                + "{\"type\":1,\"data\":{\"user\":{\"uid\":\"2007\",\"nickname\":\"Gus\"}}}]}");
        GotoHelper.openGoto(host(), go("gotoMatchCardActivity", "{}"));
        Intent intent = MockApi.awaitStarted(MatchCardActivity.class);
        Robolectric.buildActivity(MatchCardActivity.class, intent).setup();
        // api.requests records every request. The wait ends at the first card-list request whose
        // offset form field is "2", the nextOffset of the first answer.
        MockApi.waitUntil(() -> api.requests.stream().anyMatch(r -> "/api/match/cardList".equals(r.getRequestUrl().encodedPath())
                && "2".equals(MockApi.form(r).get("offset"))), "the next page of cards");
    }
}
