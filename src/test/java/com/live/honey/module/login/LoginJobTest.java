package com.live.honey.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.live.honey.R;
import com.live.honey.account.DeviceAccountManager;
import com.live.honey.account.SimpleUser;
import com.live.honey.bean.DeviceAccountData;
import com.live.honey.module.debug.Domain;
import com.live.honey.module.login.listener.OnOtherLoginListener;
import com.live.honey.module.login.listener.QuickLoginManagerListener;
import com.live.honey.module.login.manager.OtherLoginManager;
import com.live.honey.module.login.view.QuickLoginView;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 (launcher), 4 (TikTok) and 7 (quick login). LoginActivity first runs the app-integrity
 * check (ApkSecurityCheckManager.isRunningInVirtualEnv), and under Robolectric it finds the
 * install relocated, so the launcher page rightly stays inert; the login channels are tested behind
 * that check, through the managers, view and view model that the page wires up.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        SPUtils.getInstance().remove(new Domain("").getTitle() + "_SP_KEY_DEVICE_ACCOUNT");
        OtherLoginManager.INSTANCE.release();
        api.close();
    }

    @Test
    public void launcherPageInARelocatedInstallStaysInertAndSendsNothing() {
        MockApi.login("1001", 2);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).setData(Uri.parse("honey://open?action=x"))).setup().get();
        assertFalse(page.findViewById(R.id.googleLoginView).performClick());
        MockApi.waitUntil(() -> true, "the main looper");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(api.paths().toString(), api.paths().isEmpty());
    }

    @Test
    public void tiktokRedirectCodeIsSentAsTheOauthLogin() {
        api.answer("/api/login/oauth", "{\"session\":\"s9\",\"initialize\":2,\"profile\":{\"uid\":\"9\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] token = new String[1];
        OtherLoginManager.INSTANCE.startLogin(5, new OnOtherLoginListener() {
            @Override
            public void onLoginSuccess(String code) {
                token[0] = code;
            }

            @Override
            public void onLoginFailure(String error) {
            }
        });
        OtherLoginManager.INSTANCE.launchLogin(host);
        Intent authPage = MockApi.awaitStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()), "TikTok's auth page");
        assertTrue(authPage.getDataString().startsWith("https://"));

        Robolectric.buildActivity(TikTokCallbackActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tortaria://oauthresponse?code=tk-code&state=s"))).setup();
        assertEquals("tk-code", token[0]);
        new LoginViewModel().login(null, 5, token[0]);
        Map<String, String> form = MockApi.form(api.await("/api/login/oauth"));
        assertEquals("5", form.get("platform"));
        assertEquals("tk-code", form.get("token"));
        assertFalse(form.get("codeVerifier").isEmpty());
        MockApi.waitUntil(() -> "9".equals(SimpleUser.getUid2()), "the logged-in user");
    }

    /** The quick-login view as the login page shows it, listing the two accounts saved on the device. */
    private QuickLoginView showSavedAccounts(QuickLoginManagerListener listener) {
        String accounts = "[{\"uid\":\"old\",\"session\":\"s-old\",\"time\":100},"
                + "{\"uid\":\"new\",\"session\":\"s-new\",\"time\":200}]";
        SPUtils.getInstance().put(new Domain("").getTitle() + "_SP_KEY_DEVICE_ACCOUNT", accounts);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuickLoginView view = new QuickLoginView(host);
        host.setContentView(view);
        if (listener != null) {
            view.setListener(listener);
        }
        view.bindData();
        RecyclerView list = view.findViewById(R.id.quick_login_recycler_view);
        MockApi.waitUntil(() -> rows(list) == 2, "two saved accounts");
        return view;
    }

    private static int rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    @Test
    public void quickLoginListsTheNewestSavedAccountFirst() {
        DeviceAccountData[] chosen = new DeviceAccountData[1];
        QuickLoginView view = showSavedAccounts(new QuickLoginManagerListener() {
            @Override
            public void onAccountLoaded(DeviceAccountData data) {
                chosen[0] = data;
            }

            @Override
            public void onQuickLoginStart() {
            }

            @Override
            public void onQuickLoginEnd() {
            }
        });
        RecyclerView list = view.findViewById(R.id.quick_login_recycler_view);
        list.getChildAt(0).performClick();
        assertEquals("new", chosen[0].getUid());
    }

    @Test
    public void deletingASavedAccountRemovesItsRowAndTheStoredAccount() {
        QuickLoginView view = showSavedAccounts(null);
        RecyclerView list = view.findViewById(R.id.quick_login_recycler_view);
        view.findViewById(R.id.quick_login_manage_tv).performClick();
        MockApi.waitUntil(() -> rows(list) == 2
                && list.getChildAt(0).findViewById(R.id.delete_tv).getVisibility() == View.VISIBLE, "the delete buttons");
        list.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        MockApi.waitUntil(() -> rows(list) == 1, "one account left");
        assertEquals(1, DeviceAccountManager.INSTANCE.getAccountData().size());
        assertEquals("old", DeviceAccountManager.INSTANCE.getAccountData().get(0).getUid());
    }
}
