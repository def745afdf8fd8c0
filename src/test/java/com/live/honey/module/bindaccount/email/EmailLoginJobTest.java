package com.live.honey.module.bindaccount.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.module.bindaccount.EnterEmailVerifyCodeActivity;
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
 * Job 6: log in with e-mail by code, in EmailEnterActivity type 1 as the "more login" dialog opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginJobTest {

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void emailCodeIsSentAndTheCodePageOpensWithTheAddress() {
        api.answer("/api/user/email/sendVerifyCode", "{}");
        EmailEnterActivity activity = Robolectric.buildActivity(EmailEnterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailEnterActivity.class).putExtra("type", 1))
                .setup().get();
        activity.findViewById(R.id.switch_login_type_ll).performClick();
        ((EditText) activity.findViewById(R.id.email_edit_tv)).setText("me@mail.example");
        activity.findViewById(R.id.continue_btn).performClick();

        Map<String, String> form = MockApi.form(api.await("/api/user/email/sendVerifyCode"));
        assertEquals("me@mail.example", form.get("email"));
        Intent codePage = MockApi.awaitStarted(EnterEmailVerifyCodeActivity.class);
        assertEquals("me@mail.example", codePage.getStringExtra("email"));
        TextView desc = Robolectric.buildActivity(EnterEmailVerifyCodeActivity.class, codePage).setup().get()
                .findViewById(R.id.email_verify_code_desc_tv);
        assertTrue(desc.getText().toString(), desc.getText().toString().contains("me@mail.example"));
    }
}
