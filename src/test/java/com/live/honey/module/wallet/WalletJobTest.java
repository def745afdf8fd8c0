/*
 * Tests the wallet and Google Play purchases as user 1001. PlayBillingStandIn shadows the billing
 * client builder and is reset before each test, and tearDown ends NativePayManager's connection
 * before closing MockApi. Flows records each purchase flow started, only products given to pay()
 * come back paid, and consumed records the tokens the app consumes. The purchase test follows the
 * receipt: it is uploaded after the flow and not consumed while acknowledgementState is 0. A
 * second checkOrder uploads it again and consumes it once the server answers 1.
 */
package com.live.honey.module.wallet;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.module.wallet.ui.CoinsFragment;
import com.live.honey.module.wallet.ui.WalletActivity;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.PlayBillingStandIn;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet and the Google Play purchase. Play's billing service is PlayBillingStandIn: it
 * answers every purchase flow unpaid unless the test pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayBillingStandIn.class, instrumentedPackages = "com.android.billingclient.api.BillingClient$Builder")
public class WalletJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
        // Clears the flows, paid products and consumed tokens left by an earlier test.
        PlayBillingStandIn.reset();
    }

    @After
    public void tearDown() throws Exception {
        // NativePayManager is a singleton, so its connection is ended here or it carries into the
        // next test.
        NativePayManager.INSTANCE.endConnection();
        api.close();
    }

    @Test
    public void walletActionOpensTheWalletOnItsPageAndLoadsTheBalance() throws Exception {
        api.answer("/api/voice/wallet/balance", "{}");
        // page 1 from the goto arrives as EXTRA_KEY_SPECIFIED_PAGE; -1 would mean the extra is
        // missing.
        GotoHelper.openGoto(host(), go("gotoWallet", "{\"page\":1,\"type\":0}"));
        Intent intent = MockApi.awaitStarted(WalletActivity.class);
        assertEquals(1, intent.getIntExtra("EXTRA_KEY_SPECIFIED_PAGE", -1));
        Robolectric.buildActivity(WalletActivity.class, intent).setup();
        // The balance request goes out only once the posted main-looper work has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        api.await("/api/voice/wallet/balance");
    }

    @Test
    public void nativePayActionRunsAPurchaseFlowThatLeftUnpaidUploadsNoReceipt() throws Exception {
        NativePayManager.INSTANCE.checkOrder(); // as the main screen does at its start: connects
        GotoHelper.openGoto(host(), go("gotoNativePay", "{\"productId\":\"coins_100\"}"));
        MockApi.waitUntil(() -> PlayBillingStandIn.flows.contains("coins_100"), "the purchase flow");
        // the user cancels: the app reports it (client log 4) and has no receipt to upload
        assertEquals("4", MockApi.form(api.await("/api/report/app/androidClientReport")).get("type"));
        // Idling one second gives any delayed purchase handling its turn, so the missing upload is
        // checked after it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(api.find("/api/money/recharge/uploadAndroidReceipt"));
    }

    @Test
    public void playRowShowsStorePricesAndAPaidPurchaseIsConsumedOnlyOnceTheServerAcksIt() throws Exception {
        api.answer("/api/voice/wallet/balance", "{}");
        // One open Google Play channel listing pid coins_100 with baseAmount 100 and no price.
        api.answer("/api/money/recharge/channelList", "{\"mode\":1,\"selectedCountry\":{\"countryCode\":\"US\","
                + "\"countryName\":\"United States\"},\"payTypeList\":[{\"title\":\"Google Play\",\"type\":0,"
                + "\"isOpen\":true,\"channel\":\"google\",\"lists\":[{\"pid\":\"coins_100\",\"baseAmount\":100}]}]}");
        api.answer("/api/money/recharge/uploadAndroidReceipt", "{\"acknowledgementState\":0}");
        FragmentActivity activity = MockApi.showTab(CoinsFragment.class);
        MockApi.waitUntil(() -> activity.findViewById(R.id.tv_product_price) != null, "the Play row");
        // The server list has no price, so "USD 1.99" comes from the product details the billing
        // client returns.
        assertEquals("USD 1.99", ((TextView) activity.findViewById(R.id.tv_product_price)).getText().toString());

        // pay() must come before the click so that the flow comes back paid.
        PlayBillingStandIn.pay("coins_100");
        ((ViewGroup) activity.findViewById(R.id.item_container)).getChildAt(0).performClick();
        MockApi.waitUntil(() -> PlayBillingStandIn.flows.contains("coins_100"), "the purchase flow");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the app handles a purchase 500 ms after it comes
        // The receipt is MIME Base64 of the purchase JSON, which carries the productId and the
        // purchaseToken.
        String receipt = new String(Base64.getMimeDecoder().decode(
                MockApi.form(api.await("/api/money/recharge/uploadAndroidReceipt")).get("receipt")));
        assertEquals("coins_100", new JSONObject(receipt).getString("productId"));
        Thread.sleep(300); // the answer reaches the app
        ShadowLooper.idleMainLooper();
        // With acknowledgementState 0 in the answer, the purchase stays unconsumed.
        assertTrue("not consumed before the server acknowledges it", PlayBillingStandIn.consumed.isEmpty());

        // still owned, so the next order check uploads it again; now the server acknowledges it
        api.requests.clear();
        // The answer now has acknowledgementState 1 and a toast; the earlier requests are already
        // cleared, so await sees only the new upload.
        api.answer("/api/money/recharge/uploadAndroidReceipt", "{\"toast\":\"100 coins added\",\"acknowledgementState\":1}");
        NativePayManager.INSTANCE.checkOrder();
        api.await("/api/money/recharge/uploadAndroidReceipt");
        // The token from the first receipt identifies the same purchase that is consumed now.
        String token = new JSONObject(receipt).getString("purchaseToken");
        MockApi.waitUntil(() -> PlayBillingStandIn.consumed.contains(token), "the purchase consumed");
        MockApi.waitUntil(() -> "100 coins added".equals(ShadowToast.getTextOfLatestToast()), "the recharge toast");
    }
}
