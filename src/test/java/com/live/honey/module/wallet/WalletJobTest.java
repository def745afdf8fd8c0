package com.live.honey.module.wallet;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.live.honey.module.wallet.ui.WalletActivity;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs 39 (wallet) and 40 (Google Play purchase). The billing side here is the real Play Billing
 * library with no Play Store behind it, so it answers unpaid: no purchase flow may start and no
 * receipt may reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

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
        NativePayManager.INSTANCE.endConnection();
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */


    @Test
    public void walletActionOpensTheWalletOnItsPageAndLoadsTheBalance() throws Exception {
        api.answer("/api/voice/wallet/balance", "{}");
        GotoHelper.openGoto(host(), go("gotoWallet", "{\"page\":1,\"type\":0}"));
        Intent intent = MockApi.awaitStarted(WalletActivity.class);
        assertEquals(1, intent.getIntExtra("EXTRA_KEY_SPECIFIED_PAGE", -1));
        Robolectric.buildActivity(WalletActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        api.await("/api/voice/wallet/balance");
    }

    @Test
    public void nativePayWithAnUnpaidBillingSideStartsNoPurchaseAndUploadsNoReceipt() throws Exception {
        GotoHelper.openGoto(host(), go("gotoNativePay", "{\"productId\":\"coins_100\"}"));
        NativePayManager.INSTANCE.checkOrder();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        assertFalse(NativePayManager.INSTANCE.isProxyBillingActivityShowing());
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(next), String.valueOf(next.getComponent()).contains("billing"));
        }
        assertNull(api.find("/api/money/recharge/uploadAndroidReceipt"));
    }
}
