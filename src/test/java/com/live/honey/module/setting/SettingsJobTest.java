/*
 * Tests the settings area as user 1001 with initialize 2 against MockApi: the settings screen with
 * a server-sent row and logout, the privacy switch, a toolbar without a back icon, and the
 * blacklist. Each test registers answers first, opens the screen through a goto or by building it,
 * then waits with await or waitUntil, because answers come back off the main thread. The privacy
 * tests rely on a gap between the switch becoming visible and the setting counting as loaded, so
 * they sleep and idle the main looper before touching the switch. shows() finds visible text
 * anywhere under a root view.
 */
package com.live.honey.module.setting;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.live.honey.R;
import com.live.honey.base.ktx.ToolbarConfig;
import com.live.honey.base.ktx.ToolbarDelegate;
import com.live.honey.module.login.LoginActivity;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.concurrent.TimeUnit;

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
 * Settings: the settings screen with the server's extra rows and the logout, the privacy
 * switch and the blacklist, with the rules they rest on: the privacy switch sends nothing until the
 * server's state is shown, and an unblocked user leaves the list only once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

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


    static boolean shows(View view, String text) {
        // A view that is not VISIBLE ends the search for its whole subtree, so text in a child of
        // a GONE or INVISIBLE group is not found.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The match is on the whole text, compared character by character through contentEquals; a
        // TextView holding "Help centre now" does not match "Help centre".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first over the children, returning at the first match; an empty group gives false.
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

    @Test
    public void settingsShowTheServersRowsNoDomainSwitchAndLogoutSignsOutToTheLoginScreen() {
        // One row of type 1 with an empty action; the test only checks that its title becomes
        // visible.
        api.answer("/api/user/setting/config", "{\"lists\":[{\"title\":\"Help centre\",\"action\":\"\",\"type\":1}]}");
        api.answer("/api/login/logout", "{}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Polls until the row's title is on screen, since the config answer arrives on another
        // thread.
        MockApi.waitUntil(() -> shows(root, "Help centre"), "the server's setting row");
        // The lab-server switch is a debug tool: a user of the release app doesn't see it.
        assertFalse(activity.findViewById(R.id.switch_debug).isShown());

        // Logout first asks for confirmation; the logout request goes out only after the positive
        // button, and then LoginActivity starts.
        activity.findViewById(R.id.setting_logout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        api.await("/api/login/logout");
        MockApi.awaitStarted(LoginActivity.class);
    }

    @Test
    public void privacyActionOpensTheSwitchWhichSendsTheNewSettingOnceLoaded() throws Exception {
        // The server shows the switch and has it off; the save endpoint answers with the new
        // status on.
        api.answer("/api/user/setting/privacySettingInfo", "{\"antiTracking\":{\"status\":false,\"show\":true}}");
        api.answer("/api/user/setting/privacySetting", "{\"antiTracking\":{\"status\":true,\"show\":true}}");
        // The goto starts PrivacySettingActivity from the host, and the test then builds the
        // activity from the intent that was started.
        GotoHelper.openGoto(host(), go("gotoPrivacySetting", "{}"));
        Intent intent = MockApi.awaitStarted(PrivacySettingActivity.class);
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.switch_prevent_track);
        api.await("/api/user/setting/privacySettingInfo");
        MockApi.waitUntil(() -> toggle.getVisibility() == View.VISIBLE, "the switch the server shows");
        // the answer's callback shows the switch first and marks the setting loaded just after
        Thread.sleep(300);
        // Runs what the answer's callback posted to the main looper, so the setting counts as
        // loaded before the switch is changed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The switch reflects the loaded status false.
        assertFalse(toggle.isChecked());

        toggle.setChecked(true);
        // Turning it on posts antiTracking as "1".
        assertEquals("1", MockApi.form(api.await("/api/user/setting/privacySetting")).get("antiTracking"));
    }

    @Test
    public void privacySwitchSendsNothingBeforeTheServersStateIsShown() throws Exception {
        // A raw envelope with ec 500 and null data makes the load fail, so the setting never
        // counts as loaded.
        api.answerRaw("/api/user/setting/privacySettingInfo", "{\"ec\":500,\"em\":\"busy\",\"data\":null}");
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class,
                new Intent(app, PrivacySettingActivity.class)).setup().get();
        api.await("/api/user/setting/privacySettingInfo");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((SwitchCompat) activity.findViewById(R.id.switch_prevent_track)).setChecked(true);
        // Gives a send time to reach the server, so that find() returning null means no save was
        // ever made.
        Thread.sleep(300);
        assertNull(api.find("/api/user/setting/privacySetting"));
    }

    @Test
    public void privacySwitchTurnsBackWhenTheServerRefusesTheChange() throws Exception {
        api.answer("/api/user/setting/privacySettingInfo", "{\"antiTracking\":{\"status\":false,\"show\":true}}");
        // The load succeeds but the save is refused with ec 500.
        api.answerRaw("/api/user/setting/privacySetting", "{\"ec\":500,\"em\":\"busy\",\"data\":null}");
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class,
                new Intent(app, PrivacySettingActivity.class)).setup().get();
        SwitchCompat toggle = activity.findViewById(R.id.switch_prevent_track);
        api.await("/api/user/setting/privacySettingInfo");
        MockApi.waitUntil(() -> toggle.getVisibility() == View.VISIBLE, "the switch the server shows");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        toggle.setChecked(true);
        api.await("/api/user/setting/privacySetting");
        // After the refusal the switch goes back to off, the status last loaded.
        MockApi.waitUntil(() -> !toggle.isChecked(), "the switch back at the saved state");
    }

    @Test
    public void toolbarWithNavigationDisabledShowsNoBackIcon() {
        // The load fails here; the test only needs a running activity and its decor view.
        api.answerRaw("/api/user/setting/privacySettingInfo", "{\"ec\":500,\"em\":\"busy\",\"data\":null}");
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class,
                new Intent(app, PrivacySettingActivity.class)).setup().get();
        // The config with navigation turned off is set before setupToolbar runs.
        ToolbarDelegate delegate = new ToolbarDelegate(activity.getWindow().getDecorView(), "test");
        ToolbarConfig config = new ToolbarConfig();
        config.setEnableNavigationIcon(false);
        delegate.setConfig(config);
        delegate.setupToolbar(activity);
        assertNull(delegate.getToolbar().getNavigationIcon());
    }

    @Test
    public void blacklistShowsTheBlockedUserWhoLeavesOnlyWhenTheServerUnblocks() throws Exception {
        // A single page (hasNext false) with one blocked user, uid 2002.
        api.answer("/api/relation/blockList",
                "{\"hasNext\":false,\"lists\":[{\"user\":{\"uid\":\"2002\",\"nickname\":\"Blocked Bob\"}}]}");
        // The first unblock is refused with ec 500 and the message "try later".
        api.answerRaw("/api/relation/unBlock", "{\"ec\":500,\"em\":\"try later\",\"data\":null}");
        GotoHelper.openGoto(host(), go("gotoBlackList", "{}"));
        Intent intent = MockApi.awaitStarted(BlackListActivity.class);
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        // The list is requested from offset 0.
        assertEquals("0", MockApi.form(api.await("/api/relation/blockList")).get("offset"));
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "Blocked Bob"), "the blocked user");

        // On this row btn_follow is the unblock button, and it sends the row user's uid as
        // remoteId.
        activity.findViewById(R.id.btn_follow).performClick();
        assertEquals("2002", MockApi.form(api.await("/api/relation/unBlock")).get("remoteId"));
        // The server's em text comes back as a toast, and the row is still shown afterwards.
        MockApi.waitUntil(() -> "try later".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "the error toast");
        assertEquals(true, shows(root, "Blocked Bob"));

        // Clearing the recorded requests makes the next await wait for the second unBlock instead
        // of returning the first; the new answer, relationship 0, is the success.
        api.requests.clear();
        api.answer("/api/relation/unBlock", "{\"relationship\":0}");
        activity.findViewById(R.id.btn_follow).performClick();
        api.await("/api/relation/unBlock");
        // Only after the accepted unblock does the row leave the list.
        MockApi.waitUntil(() -> !shows(root, "Blocked Bob"), "the row to leave the list");
    }

}
