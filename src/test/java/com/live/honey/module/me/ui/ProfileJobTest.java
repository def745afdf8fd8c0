/*
 * Robolectric tests of profile gotos, the other user's page, the profile editor and the album
 * thumbnail requests. A profile goto is opened from host(), and the test asserts which activity
 * MockApi.awaitStarted reports for the given uid. Pages that need answers are built through
 * screens.open, which tearDown closes before the server. Taps go through the tap helper, which
 * sends the touch events to the activity's window. The last two tests only inspect the Glide
 * requests that UserApplier builds and open no screen.
 */
package com.live.honey.module.me.ui;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.ChatParams;
import com.live.honey.module.message.chat.ChatActivity;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
import com.live.honey.util.glide.UserApplier;
import com.welvavik.core.innergoto.GotoHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * My profile, editing it, and another user's profile: a profile goto for the
 * signed-in user's own uid opens the own profile, any other uid the other-user page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private Application app;
    private MockApi api;
    /**
     * Tracks the activities opened through screens.open, so that closeAll in tearDown can end them
     * before the server is closed.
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
        screens.closeAll();
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */


    @Test
    public void profileActionOpensTheOwnProfileForTheOwnUid() throws Exception {
        // 1001 is the signed-in uid from setUp, so the goto must start PersonalInfoActivity and
        // not the other-user page.
        GotoHelper.openGoto(host(), go("gotoProfile", "{\"uid\":\"1001\",\"src\":\"me\"}"));
        MockApi.awaitStarted(PersonalInfoActivity.class);
    }

    @Test
    public void profileActionForAnotherUidOpensTheirPageWhichAsksForTheirProfile() throws Exception {
        GotoHelper.openGoto(host(), go("gotoProfile", "{\"uid\":\"2002\",\"src\":\"chat\"}"));
        Intent intent = MockApi.awaitStarted(OtherPersonalActivity.class);
        // The uid from the goto's JSON reaches the page as the EXTRA_KEY_REMOTE_ID extra.
        assertEquals("2002", intent.getStringExtra("EXTRA_KEY_REMOTE_ID"));
        // Scripted before the page is built, so the profile request awaited below finds this
        // answer.
        api.answer("/api/profile/other", "{\"user\":{\"uid\":\"2002\",\"nickname\":\"Dana\"}}");
        TextView name = screens.open(OtherPersonalActivity.class, intent).get()
                .findViewById(R.id.tv_name);
        assertEquals("2002", MockApi.form(api.await("/api/profile/other")).get("remoteId"));
        // The name is set only after the answer is handled, so it is polled for.
        MockApi.waitUntil(() -> "Dana".contentEquals(name.getText()), "their name on the page");
    }

    @Test
    public void messageButtonOnAnotherUsersPageOpensTheChatWithThem() throws Exception {
        GotoHelper.openGoto(host(), go("gotoProfile", "{\"uid\":\"2002\",\"src\":\"chat\"}"));
        Intent intent = MockApi.awaitStarted(OtherPersonalActivity.class);
        // Unlike the previous test's answer, this one also carries a relationButton block of type
        // 2 with coin 0.
        api.answer("/api/profile/other", "{\"user\":{\"uid\":\"2002\",\"nickname\":\"Dana\"},"
                + "\"relationButton\":{\"type\":2,\"coin\":0}}");
        OtherPersonalActivity page = screens.open(OtherPersonalActivity.class, intent).get();
        TextView name = page.findViewById(R.id.tv_name);
        View button = page.findViewById(R.id.btn_message);
        // The button must be shown and have a non-zero size, or the centre that tap computes would
        // not fall on it.
        MockApi.waitUntil(() -> "Dana".contentEquals(name.getText()) && button.isShown()
                && button.getWidth() > 0 && button.getHeight() > 0, "the message button on their page");
        tap(page, button);
        Intent chat = MockApi.awaitStarted(ChatActivity.class);
        // The chat is opened for the same uid, read from the ChatParams extra.
        assertEquals("2002", ((ChatParams) chat.getSerializableExtra("KEY_CHAT_PARAMS")).user.uid);
    }

    /** A finger down and up at the view's centre, sent through the window as a real tap is. */
    private static void tap(android.app.Activity page, View view) {
        // Example: a 40 by 20 view whose screen position is (100, 200) is tapped at (120, 210).
        // Sending the events to the activity rather than the view lets the window's hit testing
        // pick the target.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void moreActionOnAnotherUsersPageBlocksThem() throws Exception {
        GotoHelper.openGoto(host(), go("gotoProfile", "{\"uid\":\"2002\",\"src\":\"chat\"}"));
        Intent intent = MockApi.awaitStarted(OtherPersonalActivity.class);
        api.answer("/api/profile/other", "{\"user\":{\"uid\":\"2002\",\"nickname\":\"Dana\"}}");
        api.answer("/api/relation/block", "{\"relationship\":0}");
        OtherPersonalActivity page = screens.open(OtherPersonalActivity.class, intent).get();
        // Found by its tag from the decor view, and null until it is there, which the next line
        // reports.
        View more = page.getWindow().getDecorView().findViewWithTag("profile_more");
        assertNotNull("the more action on their page", more);
        MockApi.waitUntil(() -> more.isShown() && more.getWidth() > 0, "the more action laid out");
        tap(page, more);

        // Read from the resources, so the match holds in whatever locale the strings resolve to.
        String blockText = app.getString(R.string.text_black_list);
        // A one-slot array, because the lambda cannot assign a local variable.
        View[] block = new View[1];
        MockApi.waitUntil(() -> {
            // The sheet may not be showing yet, so a null dialog or list simply makes this poll
            // fail and the loop guard stops at a null list.
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView list = sheet == null ? null : sheet.findViewById(R.id.recyclerView);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView item = list.getChildAt(i).findViewById(R.id.tv_list_item);
                // When more than one row matches, the last matching row is kept.
                if (blockText.contentEquals(item.getText())) block[0] = list.getChildAt(i);
            }
            return block[0] != null;
        }, "the block item in the sheet");
        block[0].performClick();
        // Clicking the block item opens a confirmation MaterialDialog, which is now the latest
        // dialog.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        assertEquals("2002", MockApi.form(api.await("/api/relation/block")).get("remoteId"));
        // The block answer has been handled once the success toast has been shown.
        MockApi.waitUntil(() -> ShadowToast.showedToast(app.getString(R.string.tips_msg_block_succeed)), "the blocked toast");
    }

    @Test
    public void profileEditActionOpensTheEditorWhichSavesTheNewNickname() throws Exception {
        GotoHelper.openGoto(host(), go("gotoProfileEdit", "{\"src\":\"3\"}"));
        Intent intent = MockApi.awaitStarted(ProfileEditActivity.class);
        // The src string "3" from the goto arrives as the integer extra scene.
        assertEquals(3, intent.getIntExtra("scene", -1));
        // Drops requests recorded so far, so the awaits below see only those made once the editor
        // is built.
        api.requests.clear();
        api.answer("/api/profile/save", "{}");
        ProfileEditActivity editor = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        // Waits for the editor to load the own profile before any field is changed.
        api.await("/api/profile/self");

        editor.findViewById(R.id.profileEditInformationName).performClick();
        // Clicking the name row opens a MaterialDialog with an input field.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Runs the main looper's pending tasks before the input field is used.
        ShadowLooper.idleMainLooper();
        DialogInputExtKt.getInputField(dialog).setText("Neo");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        View save = editor.findViewById(R.id.toolbar_end_action_view).findViewById(R.id.action_bg_view);
        // The save button sits inside the toolbar's end action view and must be enabled after the
        // name edit.
        assertTrue("the save button is on once the name changed", save.isEnabled());
        save.performClick();
        assertEquals("Neo", MockApi.form(api.await("/api/profile/save")).get("nickname"));
        // The editor finishing marks the save as done, after which the signed-in user's stored
        // nickname must read Neo.
        MockApi.waitUntil(editor::isFinishing, "the editor to close");
        assertEquals("Neo", SimpleUser.getUser().nickname);
    }

    @Test
    public void albumThumbnailsOfAnotherCornerRadiusAreRoundedByThatRadius() {
        // A first call with radius 4 comes before the one checked, so the assertion covers a
        // radius other than the first one asked for.
        UserApplier.albumCoverThumbnail(4);
        // The second transformation in the request is the rounding, and it uses the radius passed
        // in, 8.
        assertEquals(new RoundedCorners(8), UserApplier.albumCoverThumbnail(8).getTargetTransformations().get(1));
    }

    @Test
    public void albumThumbnailsWithoutCornerRadiusAreOnlyCropped() {
        // With radius 0 the request holds a single transformation, with no rounding added.
        assertEquals(1, UserApplier.albumCoverThumbnail(0).getTargetTransformations().size());
    }

}
