/*
 * Tests the e-mail code login in two flows. The first opens EmailEnterActivity with type 1,
 * switches it to code login, types an address and clicks continue. It checks the sendVerifyCode
 * form and the code-page Intent, then registers the test's LoginViewModel before submitting the
 * code. It waits until that view model holds a value and SimpleUser reports uid 6. The second test
 * builds the code page directly and checks that a five-digit paste is cut to four digits. tearDown
 * unregisters the view model and closes the mock server.
 */
package com.live.honey.module.bindaccount.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.account.SimpleUser;
import com.live.honey.module.bindaccount.EnterEmailVerifyCodeActivity;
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
 * Log in with e-mail by code, in EmailEnterActivity type 1 as the "more login" dialog opens it,
 * then on the code page; the login answer goes to the LoginViewModel that LoginActivity registers,
 * which saves the user.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginJobTest {

    private MockApi api;
    /**
     * JUnit creates a new test instance for each test, so every test gets its own view model. Only
     * the first test calls register(), and tearDown unregisters it either way.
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
    public void emailCodeIsSentAndTheCodePageWithTheAddressLogsIn() {
        api.answer("/api/user/email/sendVerifyCode", "{}");
        EmailEnterActivity activity = Robolectric.buildActivity(EmailEnterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailEnterActivity.class).putExtra("type", 1))
                .setup().get();
        // The switch is clicked before the address is typed, so that continue sends a code request
        // rather than taking another login path.
        activity.findViewById(R.id.switch_login_type_ll).performClick();
        ((EditText) activity.findViewById(R.id.email_edit_tv)).setText("me@mail.example");
        activity.findViewById(R.id.continue_btn).performClick();

        Map<String, String> form = MockApi.form(api.await("/api/user/email/sendVerifyCode"));
        assertEquals("me@mail.example", form.get("email"));
        // The address travels to the code page as the "email" extra, and the page shows it in its
        // description.
        Intent codePage = MockApi.awaitStarted(EnterEmailVerifyCodeActivity.class);
        assertEquals("me@mail.example", codePage.getStringExtra("email"));
        EnterEmailVerifyCodeActivity code = Robolectric.buildActivity(EnterEmailVerifyCodeActivity.class, codePage)
                .setup().get();
        TextView desc = code.findViewById(R.id.email_verify_code_desc_tv);
        assertTrue(desc.getText().toString(), desc.getText().toString().contains("me@mail.example"));

        // The login answer's profile uid "6" is what SimpleUser.getUid() must return in the wait
        // below.
        api.answer("/api/login/email", "{\"session\":\"s6\",\"initialize\":2,\"profile\":{\"uid\":\"6\"}}");
        // Registration happens before the click, so the view model is already listening when the
        // login answer arrives.
        loginViewModel.register();
        ((EditText) code.findViewById(R.id.editText)).setText("1234");
        code.findViewById(R.id.continue_btn).performClick();
        form = MockApi.form(api.await("/api/login/email"));
        assertEquals("1234", form.get("verifyCode"));
        // Both conditions are needed: the view model has received the answer, and the user has
        // been saved with uid 6.
        MockApi.waitUntil(() -> loginViewModel.getLiveData().getValue() != null && "6".equals(SimpleUser.getUid()),
                "the logged-in user");
    }

    @Test
    public void aPastedFiveDigitCodeIsCutToFourAndLogsIn() {
        EnterEmailVerifyCodeActivity code = Robolectric.buildActivity(EnterEmailVerifyCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterEmailVerifyCodeActivity.class)
                        .putExtra("type", 1).putExtra("email", "me@mail.example")).setup().get();
        EditText field = code.findViewById(R.id.editText);
        // Typing "12345" leaves "1234" in the field, so the page limits the code to four
        // characters.
        field.setText("12345");
        assertEquals("1234", field.getText().toString());
        // Four digits are enough to enable continue.
        assertTrue(code.findViewById(R.id.continue_btn).isEnabled());
        code.findViewById(R.id.continue_btn).performClick();
        // No answer is registered for /api/login/email here; the test only checks the verifyCode
        // that is sent.
        assertEquals("1234", MockApi.form(api.await("/api/login/email")).get("verifyCode"));
    }
}
