/*
 * Runs feed screens under Robolectric against MockApi, with uid 1001 logged in before each test. A
 * test answers the endpoints it needs, then opens a screen by goto, by showing a tab or by
 * building it directly. It awaits the request that follows to check its form fields, and polls the
 * view tree through shows for the text it expects. Screens opened through the shared Screens
 * helper are closed in tearDown before the API stops. MOMENT is one moment entry, reused as a list
 * item and as a detail answer, and turned into variants by string replacement.
 */
package com.live.honey.module.feed.ui;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Feed: the Moment tab asks for the recommended moments, and the open-feed goto opens the
 * moment editor; the moment-detail goto shows a moment with its comments, and the moment-list goto
 * shows a user's moments.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

    private Application app;
    private MockApi api;
    /**
     * Keeps track of the activities opened through it, so tearDown can close them all.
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
        // closeAll runs before api.close, so the screens are closed while the API is still up.
        screens.closeAll();
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */

    static boolean shows(View view, String text) {
        // A view that is not VISIBLE stops the search at once, so text inside a GONE or INVISIBLE
        // parent never counts.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Uses contains rather than equals, so a label that only includes the text still matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One moment m1 by Bob (2002) with content "sunny day" and one enabled comment; replacing m1
     * with m2 gives a second, distinct moment for the refresh test.
     */
    static final String MOMENT = "{\"user\":{\"uid\":\"2002\",\"nickname\":\"Bob\"},"
            + "\"moment\":{\"momentId\":\"m1\",\"type\":1,\"createTime\":1000,\"content\":\"sunny day\"},"
            + "\"comments\":{\"count\":1,\"enable\":true},\"likeCount\":0,\"isLike\":0}";


    @Test
    public void momentTabLoadsTheRecommendedMomentsAndTheFeedActionOpensTheEditorWhichPosts() throws Exception {
        api.answer("/api/moment/recommendMoments", "{\"hasNext\":false,\"lists\":[]}");
        android.app.Activity activity = MockApi.showTab(MomentRecommendFragment.class);
        api.await("/api/moment/recommendMoments");

        // The goto is opened from the tab's own activity rather than from host().
        GotoHelper.openGoto(activity, go("gotoOpenFeed", "{}"));
        Intent intent = MockApi.awaitStarted(MomentCreateActivity.class);

        // Answered before the editor is built, because the post request is sent during the test.
        api.answer("/api/moment/add", "{\"momentId\":\"m2\"}");
        MomentCreateActivity editor = Robolectric.buildActivity(MomentCreateActivity.class, intent).setup().get();
        View post = editor.findViewById(R.id.toolbar_end_action_view).findViewById(R.id.action_bg_view);
        ((TextView) editor.findViewById(R.id.contentEditText)).setText("first post");
        // The message explains the assertion: Post only becomes enabled once the content field
        // holds text.
        assertTrue("Post is on once there is text", post.isEnabled());
        post.performClick();
        assertEquals("first post", MockApi.form(api.await("/api/moment/add")).get("content"));
        // The editor closes once the add request has been answered; the Posted toast is checked
        // after that.
        MockApi.waitUntil(editor::isFinishing, "the editor to close");
        assertTrue(ShadowToast.showedToast("Posted"));
    }

    @Test
    public void editorKeepsOnlyTheTypedPartOfTheKeyboardTextWithLineBreaksAsSpaces() throws Exception {
        MomentCreateActivity editor = Robolectric.buildActivity(MomentCreateActivity.class).setup().get();
        android.widget.EditText content = editor.findViewById(R.id.contentEditText);
        // append(text, 4, 12) inserts only characters 4 to 11 of "say hi\nthere", which are
        // "hi\nthere"; the editor turns the line break into a space, giving "hi there".
        content.getText().append("say hi\nthere", 4, 12);
        assertEquals("hi there", content.getText().toString());
    }

    @Test
    public void momentDetailActionShowsTheMomentAndItsComments() throws Exception {
        api.answer("/api/moment/detail", MOMENT);
        api.answer("/api/moment/commentList", "{\"hasNext\":false,\"lists\":[{\"commentId\":\"c1\","
                + "\"momentId\":\"m1\",\"user\":{\"uid\":\"2003\",\"nickname\":\"Carol\"},"
                + "\"text\":\"nice one\",\"createTime\":2000}]}");
        GotoHelper.openGoto(host(), go("gotoMomentDetail", "{\"momentId\":\"m1\",\"src\":\"2\"}"));
        Intent intent = MockApi.awaitStarted(MomentDetailActivity.class);
        MomentDetailActivity activity = screens.open(MomentDetailActivity.class, intent).get();
        assertEquals("m1", MockApi.form(api.await("/api/moment/detail")).get("momentId"));
        assertEquals("m1", MockApi.form(api.await("/api/moment/commentList")).get("momentId"));
        View root = activity.getWindow().getDecorView();
        // Each check lets a frame pass, so the list lays out the comments that came after the moment.
        MockApi.waitUntil(() -> {
            // Each poll moves the main looper on by 20 ms before searching the views.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shows(root, "sunny day") && shows(root, "nice one");
        }, "the moment and its comment");
    }

    @Test
    public void momentListActionShowsTheUsersMoments() throws Exception {
        api.answer("/api/moment/userMoments", "{\"hasNext\":false,\"lists\":[" + MOMENT + "]}");
        GotoHelper.openGoto(host(), go("gotoMomentList", "{\"uid\":\"2002\",\"type\":\"personal_moment\"}"));
        Intent intent = MockApi.awaitStarted(MomentListActivity.class);
        MomentListActivity activity = screens.open(MomentListActivity.class, intent).get();
        // The uid from the goto's JSON must reach the userMoments request.
        assertEquals("2002", MockApi.form(api.await("/api/moment/userMoments")).get("uid"));
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "sunny day"), "the user's moment");
    }

    @Test
    public void refreshingTheUsersMomentsCountsOnlyTheNewFirstPage() throws Exception {
        api.answer("/api/moment/userMoments", "{\"hasNext\":false,\"lists\":[" + MOMENT + "]}");
        MomentListActivity activity = screens.open(MomentListActivity.class,
                new Intent(app, MomentListActivity.class).putExtra("uid", "2002")).get();
        // Finds the MomentProfileFragment among the screen's fragments; get() fails the test if
        // none is attached.
        MomentProfileFragment list = (MomentProfileFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MomentProfileFragment).findFirst().get();
        MockApi.waitUntil(() -> list.getMomentAdapter().getData().size() == 1, "the first page");
        // The next answer holds m1 and m2, so a refresh that appends rather than replaces would
        // show 3 items instead of 2.
        api.answer("/api/moment/userMoments", "{\"hasNext\":false,\"lists\":[" + MOMENT + "," + MOMENT.replace("m1", "m2") + "]}");
        list.onRefresh();
        MockApi.waitUntil(() -> list.getMomentAdapter().getData().size() == 2, "the refreshed page");
        // Besides the count, the adapter must report source type 2 after the refresh.
        assertEquals(2, list.getMomentAdapter().getSourceType());
    }

    @Test
    public void aCommentPostedAfterTheAppWasInTheBackgroundStillShowsInTheMomentTab() throws Exception {
        // Swaps the comments block, so the moment starts with a count of 0 and an empty comment
        // list; the new comment can only come from the event.
        api.answer("/api/moment/recommendMoments", "{\"hasNext\":false,\"lists\":[" + MOMENT.replace(
                "\"count\":1,\"enable\":true", "\"count\":0,\"enable\":true,\"hasNext\":false,\"lists\":[]") + "]}");
        android.app.Activity activity = MockApi.showTab(MomentRecommendFragment.class);
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "sunny day"), "the recommended moment");
        com.lanritia.eventext.NotifyDispatcher.dispatchEvent(new com.live.honey.bean.event.ForegroundChangeEvent(false));
        // Sends the app to the background and back before the comment arrives, which is the case
        // the test name describes.
        com.lanritia.eventext.NotifyDispatcher.dispatchEvent(new com.live.honey.bean.event.ForegroundChangeEvent(true));
        com.live.honey.bean.CommentData comment = new com.live.honey.bean.CommentData();
        comment.setCommentId("c7");
        comment.setMomentId("m1");
        comment.setText("welcome back");
        com.lanritia.eventext.NotifyDispatcher.dispatchEvent(
                new com.live.honey.module.feed.event.CommentSucceedEvent(comment, true, "add_comment"));
        MockApi.waitUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shows(root, "welcome back");
        }, "the new comment under the moment");
    }
}
