/*
 * Logs in uid 1001 against a fresh MockApi before each test, then builds SettingActivity or
 * DebugActivity with Robolectric. The settings test checks one view's visibility. The mock-login
 * test answers logout and answers simulateLogin with a raw error envelope (ec 403). It then types
 * a uid next to the Mock Login row and taps it, and awaits both requests before checking the
 * account state.
 */
package com.live.honey.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.module.setting.SettingActivity;
import com.live.honey.testsupport.MockApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Debug tools: the settings screen of a release build hides the debug entry; on the debug
 * screen, a mock login signs the current user out first and then asks to log in as the given uid.
 * The mock login is refused here, since a granted one ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugJobTest {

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

    private static TextView row(View view, String title) {
        // Depth-first search for the first TextView whose text equals title exactly; it returns
        // null when nothing matches, and children are tried in index order, so the earliest match
        // wins.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = row(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void releaseSettingsHideTheDebugEntry() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.setting_debug).getVisibility());
    }

    @Test
    public void mockLoginSignsOutFirstThenAsksForTheGivenUid() {
        api.answer("/api/login/logout", "{}");
        api.answerRaw("/api/login/simulateLogin", "{\"ec\":403,\"em\":\"not in lab\",\"data\":null}");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class,
                new Intent(app, DebugActivity.class)).setup().get();
        TextView mockLogin = row(activity.getWindow().getDecorView(), "Mock Login");
        ((EditText) ((View) mockLogin.getParent()).findViewById(R.id.input)).setText("555");
        mockLogin.performClick();

        api.await("/api/login/logout");
        // The form field uid must carry the typed value 555.
        assertEquals("555", MockApi.form(api.await("/api/login/simulateLogin")).get("uid"));
        // The logout already ran before the refused simulateLogin, so the user stays signed out
        // afterwards.
        assertFalse(SimpleUser.isLoggedIn());
    }
}
