/*
 * Tests the account-bind and phone-status gotos. Each goto is opened through GotoHelper from
 * host(), the started Intent is caught with awaitStarted, and the target activity is built under
 * Robolectric with that Intent. The first test checks that the src extra passes through and that
 * the binding page requests bindInfo. The second test walks the whole phone bind: code page,
 * password page, then status page. It then opens the same goto again and expects it to lead
 * straight to the status page, now that the user has a bound phone.
 */
package com.live.honey.module.bindaccount;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.module.phone.PhoneVerifyCodeActivity;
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

/**
 * Account binding: the account-bind goto opens the binding page, which asks for what is
 * bound; the phone-status goto opens the phone binding for a user without a phone and the bound
 * phone's status for a user with one.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */


    @Test
    public void accountBindActionOpensTheBindingPageWhichAsksWhatIsBound() throws Exception {
        // The user is logged in before the goto is opened, as in the app, where these gotos come
        // from signed-in screens.
        MockApi.login("1001", 2);
        // An empty answer is enough, because this test only checks that the bindInfo request is
        // sent.
        api.answer("/api/user/bind/bindInfo", "{}");
        GotoHelper.openGoto(host(), go("gotoAccountBind", "{\"src\":\"setting\"}"));
        Intent intent = MockApi.awaitStarted(BindAccountActivity.class);
        assertEquals("setting", intent.getStringExtra("src"));
        // setup() runs create, start and resume; the bindInfo request awaited next follows from
        // that.
        Robolectric.buildActivity(BindAccountActivity.class, intent).setup();
        api.await("/api/user/bind/bindInfo");
    }

    @Test
    public void phoneStatusActionBindsAPhoneFirstAndShowsTheBoundPhoneAfter() throws Exception {
        MockApi.login("1001", 2);
        GotoHelper.openGoto(host(), go("gotoBindPhoneStatus", "{\"src\":\"wallet\"}"));
        Intent bind = MockApi.awaitStarted(PhoneVerifyCodeActivity.class);
        // For a user without a phone the goto opens the code page, and the test expects type 2 on
        // it.
        assertEquals(2, bind.getIntExtra("type", -1));

        // The user has no password yet: after the bind the password page comes, then the status page.
        api.answer("/api/user/phone/phoneCountrySelectList",
                "{\"selected\":{\"countryCode\":\"IN\",\"phonePrefix\":\"91\"},\"lists\":[]}");
        // This answer's prefix 91 and phone 9876543210 make up the "+91 9876543210" later expected
        // on the status title.
        api.answer("/api/user/phone/bindPhone", "{\"phone\":\"9876543210\",\"phonePrefix\":\"91\"}");
        api.answer("/api/user/bind/setLoginPassword", "{\"password\":\"abc123\"}");
        PhoneVerifyCodeActivity page = Robolectric.buildActivity(PhoneVerifyCodeActivity.class, bind).setup().get();
        TextView prefix = page.findViewById(R.id.phone_prefix_view);
        // The prefix comes from the country-list answer, so the test waits for it before typing;
        // the bind then goes out with prefix 91.
        MockApi.waitUntil(() -> prefix.getText().toString().contains("91"), "the country prefix");
        ((EditText) page.findViewById(R.id.phone_number_view)).setText("9876543210");
        ((EditText) page.findViewById(R.id.verify_code_tv)).setText("1234");
        // Clicking continue sends the bind. Because the user has no password yet, the password
        // page is expected next rather than the status page.
        page.findViewById(R.id.continue_btn).performClick();
        Activity password = Robolectric.buildActivity(AccountPasswordSettingActivity.class,
                MockApi.awaitStarted(AccountPasswordSettingActivity.class)).setup().get();
        ((EditText) password.findViewById(R.id.password_edit_tv)).setText("abc123");
        ((EditText) password.findViewById(R.id.confirm_password_edit_tv)).setText("abc123");
        password.findViewById(R.id.continue_btn).performClick();
        TextView bound = Robolectric.buildActivity(AccountBindStatusActivity.class,
                MockApi.awaitStarted(AccountBindStatusActivity.class)).setup().get().findViewById(R.id.bind_status_title_tv);
        // The title text is passed as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(bound.getText().toString(), bound.getText().toString().contains("+91 9876543210"));

        // The same goto is opened again after the bind. It now leads to the status page with type
        // 6, and src arrives there under the key "source".
        GotoHelper.openGoto(host(), go("gotoBindPhoneStatus", "{\"src\":\"wallet\"}"));
        Intent status = MockApi.awaitStarted(AccountBindStatusActivity.class);
        assertEquals(6, status.getIntExtra("type", -1));
        assertEquals("wallet", status.getStringExtra("source"));
    }
}
