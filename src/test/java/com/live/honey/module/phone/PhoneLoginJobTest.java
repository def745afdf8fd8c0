/*
 * Robolectric test of phone login in PhoneVerifyCodeActivity opened with type 1. MockApi answers
 * the country list and the login call. A LoginViewModel is registered before the activity starts
 * and unregistered in tearDown. The test waits for the server's prefix "91", fills in the number
 * and password, and clicks continue. It then checks the login form's fields, that the page closes,
 * and that the view model's data and the saved uid "5" appear.
 */
package com.live.honey.module.phone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.module.login.viewmodel.LoginViewModel;
import com.live.honey.testsupport.MockApi;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Log in with a phone number, in PhoneVerifyCodeActivity type 1 as the "more login" dialog
 * opens it; the country prefix comes from the server's country list. The login answer goes to the
 * LoginViewModel that LoginActivity registers, which saves the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginJobTest {

    private MockApi api;
    /**
     * One view model per test instance; unregistering it in tearDown keeps its event subscription
     * from reaching later tests.
     */
    private final LoginViewModel loginViewModel = new LoginViewModel();

    @Before
    public void setUp() throws Exception {
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        loginViewModel.unregisterEvents();
        api.close();
    }

    @Test
    public void phoneAndPasswordLogInWithTheServersCountryPrefix() {
        // The country list selects IN with prefix 91, which the login form must later carry.
        api.answer("/api/user/phone/phoneCountrySelectList",
                "{\"selected\":{\"countryCode\":\"IN\",\"phonePrefix\":\"91\"},\"lists\":[{\"countryCode\":\"IN\",\"phonePrefix\":\"91\"}]}");
        // The login answer holds session "s5" and profile uid "5", which the final wait expects to
        // be saved.
        api.answer("/api/login/phone",
                "{\"session\":\"s5\",\"initialize\":2,\"profile\":{\"uid\":\"5\"}}");
        // Registration comes before the activity opens so the login answer has a receiver.
        loginViewModel.register();
        PhoneVerifyCodeActivity activity = Robolectric.buildActivity(PhoneVerifyCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneVerifyCodeActivity.class).putExtra("type", 1))
                .setup().get();
        TextView prefix = activity.findViewById(R.id.phone_prefix_view);
        // The form is filled only once the prefix arrives; clicking earlier could send the login
        // without "91".
        MockApi.waitUntil(() -> prefix.getText().toString().contains("91"), "the country prefix");

        ((EditText) activity.findViewById(R.id.phone_number_view)).setText("9876543210");
        ((EditText) activity.findViewById(R.id.verify_code_tv)).setText("secret1");
        // Continue sends the login with the number, the prefix and the text typed in the
        // verify-code field as the password.
        activity.findViewById(R.id.continue_btn).performClick();

        Map<String, String> form = MockApi.form(api.await("/api/login/phone"));
        assertEquals("9876543210", form.get("phone"));
        assertEquals("91", form.get("phonePrefix"));
        assertEquals("secret1", form.get("password"));
        // The page finishing shows the login answer was accepted.
        MockApi.waitUntil(activity::isFinishing, "the phone page to close after login");
        // Both must hold: the view model received a value and SimpleUser now returns uid "5".
        MockApi.waitUntil(() -> loginViewModel.getLiveData().getValue() != null && "5".equals(SimpleUser.getUid()),
                "the logged-in user");
    }
}
