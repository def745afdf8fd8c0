package com.live.honey.module.genderverification;

import static com.live.honey.testsupport.MockApi.go;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.live.honey.module.main.MainActivity;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 47 (gender verification): the goto opens the verification for its scene, starting on the
 * explanation step.
 */
@RunWith(RobolectricTestRunner.class)
public class GenderVerificationJobTest {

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


    @Test
    public void genderVerificationActionOpensTheFirstStepForItsScene() throws Exception {
        androidx.fragment.app.FragmentActivity home =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        GotoHelper.openGoto(home, go("gotoGenderVerification", "{\"scene\":\"voiceCall\"}"));
        Intent intent = MockApi.awaitStarted(GenderVerificationActivity.class);
        assertEquals("voiceCall", intent.getStringExtra("scene"));
        GenderVerificationActivity activity =
                Robolectric.buildActivity(GenderVerificationActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown.add(f.getClass().getSimpleName());
        }
        assertTrue(shown.toString(), shown.contains(GenderVerificationProcessFragment.class.getSimpleName()));
    }
}
