package com.live.honey.module.bindaccount;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.live.honey.account.SimpleUser;
import com.live.honey.bean.User;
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
 * Job 46 (account binding): the account-bind goto opens the binding page, which asks for what is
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
        MockApi.login("1001", 2);
        api.answer("/api/user/bind/bindInfo", "{}");
        GotoHelper.openGoto(host(), go("gotoAccountBind", "{\"src\":\"setting\"}"));
        Intent intent = MockApi.awaitStarted(BindAccountActivity.class);
        assertEquals("setting", intent.getStringExtra("src"));
        Robolectric.buildActivity(BindAccountActivity.class, intent).setup();
        api.await("/api/user/bind/bindInfo");
    }

    @Test
    public void phoneStatusActionBindsAPhoneFirstAndShowsTheBoundPhoneAfter() throws Exception {
        MockApi.login("1001", 2);
        GotoHelper.openGoto(host(), go("gotoBindPhoneStatus", "{\"src\":\"wallet\"}"));
        assertEquals(2, MockApi.awaitStarted(PhoneVerifyCodeActivity.class).getIntExtra("type", -1));

        User user = SimpleUser.getUser();
        user.phone = "+10000000000";
        SimpleUser.saveUser(user);
        GotoHelper.openGoto(host(), go("gotoBindPhoneStatus", "{\"src\":\"wallet\"}"));
        Intent status = MockApi.awaitStarted(AccountBindStatusActivity.class);
        assertEquals(6, status.getIntExtra("type", -1));
        assertEquals("wallet", status.getStringExtra("source"));
    }
}
