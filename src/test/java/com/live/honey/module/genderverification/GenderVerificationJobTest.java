/*
 * Drives the gender-verification flow under Robolectric with the CameraStandIn shadow and
 * androidx.camera.core.ImageCapture instrumented. It answers imageGender, opens the goto for scene
 * voiceCall and checks the explanation title. It then grants CAMERA and adds a front camera before
 * tapping next, and advances the main looper until the upload request arrives. It decodes both
 * base64 images from the posted form and checks the title and description of the result step.
 */
package com.live.honey.module.genderverification;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.testsupport.CameraStandIn;
import com.live.honey.testsupport.MockApi;
import com.live.honey.util.UIUtil;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Gender verification: the goto opens the verification for its scene on the explanation
 * step; starting it (camera allowed) turns to the face check, which CameraX runs on the
 * CameraStandIn's front camera; its two photos go to the server, and the answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core.ImageCapture")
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
    public void faceCheckOfTheActionsSceneSendsTwoPhotosAndShowsTheResult() throws Exception {
        api.answer("/api/watchmen/imageGender", "{\"result\":true,\"resultMessage\":\"You are verified\"}");
        GotoHelper.openGoto(host(), go("gotoGenderVerification", "{\"scene\":\"voiceCall\"}"));
        Intent intent = MockApi.awaitStarted(GenderVerificationActivity.class);
        GenderVerificationActivity activity =
                Robolectric.buildActivity(GenderVerificationActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title_tv);
        assertEquals(UIUtil.getString(R.string.text_start_verification_title), title.getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraStandIn.addFrontCamera();
        // The permission and the front camera are both set up before the tap, because the tap is
        // what starts the face check.
        activity.findViewById(R.id.next_btn).performClick();
        // the face check takes a photo after 1 s and another 2 s later
        for (int i = 0; i < 40 && api.find("/api/watchmen/imageGender") == null; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Still awaits the request, so the test fails here with the request's wait if the loop ran
        // out.
        Map<String, String> sent = MockApi.form(api.await("/api/watchmen/imageGender"));
        assertEquals("voiceCall", sent.get("scene"));
        for (String image : new String[] {"image1Base64", "image2Base64"}) {
            // Each image is decoded from base64 and must decode as a bitmap exactly 300 pixels
            // wide.
            byte[] jpeg = Base64.decode(sent.get(image), Base64.DEFAULT);
            Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            assertNotNull(image, photo);
            assertEquals(300, photo.getWidth());
        }
        // Polls until the title switches to the success string; the description must then show the
        // server's resultMessage.
        MockApi.waitUntil(() -> UIUtil.getString(R.string.text_end_verification_succ_title)
                .equals(((TextView) activity.findViewById(R.id.title_tv)).getText().toString()), "the result step");
        assertEquals("You are verified", ((TextView) activity.findViewById(R.id.desc_tv)).getText().toString());
    }
}
