/*
 * Exercises each login channel without the launcher page. It starts a login on OtherLoginManager
 * with a channel number (1, 2 or 5), completes the outside step, and checks the form of the oauth
 * request. It then waits until the view model holds a result and SimpleUser reports the answered
 * uid. Quick login puts two saved accounts under the device-account preference key, then drives
 * QuickLoginView's rows and dialogs. tearDown removes that key, releases the manager and
 * unregisters any view model, because all three outlive a test.
 */
package com.live.honey.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.facebook.FacebookActivity;
import com.facebook.internal.FacebookInitProvider;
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
import com.live.honey.testsupport.CredentialServiceStandIn;
import com.live.honey.testsupport.FacebookLoginScreenStandIn;
import com.live.honey.testsupport.MockApi;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher, and login by Google, Facebook, TikTok and quick login. LoginActivity first
 * runs the app-integrity check (ApkSecurityCheckManager.isRunningInVirtualEnv), and under
 * Robolectric it finds the install relocated, so the launcher page rightly stays inert; the login
 * channels are tested behind that check, through the managers, view and view model that the page
 * wires up: each result goes to a LoginViewModel registered as the page registers it, which saves
 * the user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private Application app;
    private MockApi api;
    /**
     * Set by registerViewModel; awaitSavedUser reads it, and tearDown unregisters it when a test
     * created one.
     */
    private LoginViewModel viewModel;
    /**
     * Kept in a field so the listener stays strongly reachable while the test runs.
     */
    private QuickLoginManagerListener quickLoginListener;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        // Same key as showSavedAccounts writes, so saved accounts from one test never show in the
        // next.
        SPUtils.getInstance().remove(new Domain("").getTitle() + "_SP_KEY_DEVICE_ACCOUNT");
        OtherLoginManager.INSTANCE.release();
        if (viewModel != null) {
            viewModel.unregisterEvents();
        }
        api.close();
    }

    @Test
    public void launcherPageInARelocatedInstallStaysInertAndSendsNothing() {
        MockApi.login("1001", 2);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).setData(Uri.parse("honey://open?action=x"))).setup().get();
        // performClick returns false when no click listener is set, which is how the test sees
        // that the page wired up no login button.
        assertFalse(page.findViewById(R.id.googleLoginView).performClick());
        MockApi.waitUntil(() -> true, "the main looper");
        assertNull(shadowOf(app).getNextStartedActivity());
        // The list of paths is the failure message, so an unexpected request is named in the
        // report.
        assertTrue(api.paths().toString(), api.paths().isEmpty());
    }

    @Test
    public void tiktokRedirectCodeIsSentAsTheOauthLogin() {
        api.answer("/api/login/oauth", "{\"session\":\"s9\",\"initialize\":2,\"profile\":{\"uid\":\"9\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Channel 5 is what the request form reports as platform "5" below.
        OtherLoginManager.INSTANCE.startLogin(5, loginListener(5));
        OtherLoginManager.INSTANCE.launchLogin(host);
        // Waits for a started ACTION_VIEW intent; its https data is the auth page the browser
        // would open.
        Intent authPage = MockApi.awaitStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()), "TikTok's auth page");
        assertTrue(authPage.getDataString().startsWith("https://"));

        // The browser's redirect, resolved as the system resolves it
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("tortaria://oauthresponse?code=tk-code&state=s"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest's intent filter, not the
        // test, routes the redirect to TikTokCallbackActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(redirect, 0);
        assertEquals(TikTokCallbackActivity.class.getName(), target.activityInfo.name);
        // The redirect is made explicit only after the resolve check, so the built activity gets
        // the same data and category the browser would send.
        Robolectric.buildActivity(TikTokCallbackActivity.class, redirect.setClassName(app, target.activityInfo.name)).setup();
        Map<String, String> form = MockApi.form(api.await("/api/login/oauth"));
        assertEquals("5", form.get("platform"));
        // The code from the redirect's query is sent as the token, together with a non-empty
        // codeVerifier.
        assertEquals("tk-code", form.get("token"));
        assertFalse(form.get("codeVerifier").isEmpty());
        awaitSavedUser("9");
    }

    @Test
    @Config(shadows = CredentialServiceStandIn.class)
    public void googleIdTokenIsSentAsTheOauthLogin() {
        api.answer("/api/login/oauth", "{\"session\":\"s3\",\"initialize\":2,\"profile\":{\"uid\":\"3\"}}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherLoginManager.INSTANCE.startLogin(1, loginListener(1));
        OtherLoginManager.INSTANCE.launchLogin(host);
        Map<String, String> form = MockApi.form(api.await("/api/login/oauth"));
        assertEquals("1", form.get("platform"));
        assertEquals(CredentialServiceStandIn.ID_TOKEN, form.get("token"));
        awaitSavedUser("3");
    }

    @Test
    @Config(shadows = CredentialServiceStandIn.class)
    public void refusedGoogleCredentialFallsBackToGoogleSignInScreen() {
        // With the credential request refused once, the manager has to start an activity instead
        // of logging in.
        CredentialServiceStandIn.refuseOnce();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherLoginManager.INSTANCE.startLogin(1, loginListener(1));
        OtherLoginManager.INSTANCE.launchLogin(host);
        // Any started intent is taken; the resolve below proves it is the Google sign-in hub
        // activity.
        Intent signIn = MockApi.awaitStarted(i -> true, "Google's sign-in screen");
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                app.getPackageManager().resolveActivity(signIn, 0).activityInfo.name);
        // No oauth request may be sent before the sign-in screen returns.
        assertNull(api.find("/api/login/oauth"));
    }

    @Test
    public void facebookLoginScreenResultIsSentAsTheOauthLogin() {
        api.answer("/api/login/oauth", "{\"session\":\"s4\",\"initialize\":2,\"profile\":{\"uid\":\"4\"}}");
        // What the manifest's Facebook init provider runs at start (Robolectric creates no providers)
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherLoginManager.INSTANCE.startLogin(2, loginListener(2));
        OtherLoginManager.INSTANCE.launchLogin(host);
        // The Facebook channel starts its login screen for a result, and the request code from
        // that start is handed back below.
        ShadowActivity.IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), screen.intent.getComponent().getClassName());

        // LoginActivity hands its activity results to OtherLoginManager
        OtherLoginManager.INSTANCE.onActivityResult(screen.requestCode, Activity.RESULT_OK,
                FacebookLoginScreenStandIn.loggedIn(screen.intent));
        Map<String, String> form = MockApi.form(api.await("/api/login/oauth"));
        assertEquals("2", form.get("platform"));
        // The user id from the logged-in result is what the server receives as the token.
        assertEquals(FacebookLoginScreenStandIn.USER_ID, form.get("token"));
        awaitSavedUser("4");
    }

    /** What LoginActivity.loginWithOther hands a channel: its result logs in through the view model. */
    private OnOtherLoginListener loginListener(int type) {
        registerViewModel();
        return new OnOtherLoginListener() {
            @Override
            public void onLoginSuccess(String result) {
                // The first argument is null here, as no activity is involved; the channel number
                // and the channel's result string go on unchanged.
                viewModel.login(null, type, result);
            }

            @Override
            public void onLoginFailure(String error) {
            }
        };
    }

    /** The page's LoginViewModel, registered as LoginActivity registers it. */
    private void registerViewModel() {
        viewModel = new LoginViewModel();
        viewModel.register();
    }

    /**
     * Both parts must hold: the view model published a non-null result and SimpleUser now reports
     * the answered uid.
     */
    private void awaitSavedUser(String uid) {
        MockApi.waitUntil(() -> viewModel.getLiveData().getValue() != null && uid.equals(SimpleUser.getUid()),
                "the logged-in user " + uid);
    }

    /** The quick-login view as the login page shows it, listing the two accounts saved on the device. */
    private QuickLoginView showSavedAccounts(QuickLoginManagerListener listener) {
        // Two accounts whose times are 100 and 200; the quick-login test expects "new", time 200,
        // in the first row.
        String accounts = "[{\"uid\":\"old\",\"session\":\"s-old\",\"time\":100},"
                + "{\"uid\":\"new\",\"session\":\"s-new\",\"time\":200}]";
        SPUtils.getInstance().put(new Domain("").getTitle() + "_SP_KEY_DEVICE_ACCOUNT", accounts);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuickLoginView view = new QuickLoginView(host);
        host.setContentView(view);
        // A null listener is allowed: the delete test only needs the rows.
        if (listener != null) {
            view.setListener(listener);
        }
        view.bindData();
        RecyclerView list = view.findViewById(R.id.quick_login_recycler_view);
        // Both rows must be laid out before tests click rows or buttons by child index.
        MockApi.waitUntil(() -> rows(list) == 2, "two saved accounts");
        return view;
    }

    /**
     * Measures and lays out at 1080x1920 before counting, so the child count is the number of rows
     * currently laid out; two short rows both fit.
     */
    private static int rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    @Test
    public void quickLoginListsTheNewestSavedAccountFirst() {
        // The answered uid "new" lets awaitSavedUser confirm that the clicked account was the one
        // logged in.
        api.answer("/api/login/speedyLogin", "{\"session\":\"s-new2\",\"initialize\":2,\"profile\":{\"uid\":\"new\"}}");
        registerViewModel();
        // The view holds its listener weakly; LoginActivity, the listener there, outlives it
        quickLoginListener = new QuickLoginManagerListener() {
            @Override
            public void onAccountLoaded(DeviceAccountData data) {
                // as LoginActivity.onAccountLoaded logs a saved account in
                viewModel.speedyLogin(null, data);
            }

            @Override
            public void onQuickLoginStart() {
            }

            @Override
            public void onQuickLoginEnd() {
            }
        };
        QuickLoginView view = showSavedAccounts(quickLoginListener);
        RecyclerView list = view.findViewById(R.id.quick_login_recycler_view);
        // Child 0 is the newest account, "new", so the request below must carry its uid and saved
        // session.
        list.getChildAt(0).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/login/speedyLogin"));
        assertEquals("new", form.get("uid"));
        // The saved session "s-new" is sent as the token, and the answer then replaces it with
        // "s-new2".
        assertEquals("s-new", form.get("token"));
        awaitSavedUser("new");
    }

    @Test
    public void deletingASavedAccountRemovesItsRowAndTheStoredAccount() {
        QuickLoginView view = showSavedAccounts(null);
        RecyclerView list = view.findViewById(R.id.quick_login_recycler_view);
        // The manage button switches the rows into delete mode; the wait below holds until the
        // first row's delete button is visible.
        view.findViewById(R.id.quick_login_manage_tv).performClick();
        MockApi.waitUntil(() -> rows(list) == 2
                && list.getChildAt(0).findViewById(R.id.delete_tv).getVisibility() == View.VISIBLE, "the delete buttons");
        list.getChildAt(0).findViewById(R.id.delete_tv).performClick();
        // Deleting asks for confirmation first; the positive button is what removes the account.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        MockApi.waitUntil(() -> rows(list) == 1, "one account left");
        // The store must shrink too, keeping only "old", because the first row, "new", was
        // deleted.
        assertEquals(1, DeviceAccountManager.INSTANCE.getAccountData().size());
        assertEquals("old", DeviceAccountManager.INSTANCE.getAccountData().get(0).getUid());
    }

    @Test
    public void loginPageOpensAgainAfterTheUserLeftIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoginActivity.launch(host);
        Intent first = MockApi.awaitStarted(LoginActivity.class);
        // Destroying the first login page must not stop a second launch from starting another one.
        Robolectric.buildActivity(LoginActivity.class, first).setup().destroy();
        LoginActivity.launch(host);
        MockApi.awaitStarted(LoginActivity.class);
    }

    @Test
    public void oauthAnswerWithoutAProfileEndsTheAttemptAsFailed() {
        // The answer has a session but no profile, which must end the attempt.
        api.answer("/api/login/oauth", "{\"session\":\"s5\",\"initialize\":2}");
        registerViewModel();
        boolean[] ended = new boolean[1];
        // The flag turns true only when the view model posts a null result, which is how a failed
        // attempt ends.
        viewModel.getLiveData().observeForever(bean -> ended[0] = bean == null);
        viewModel.login(null, 5, "tk-code");
        api.await("/api/login/oauth");
        MockApi.waitUntil(() -> ended[0], "the failed login");
    }

    @Test
    public void bannedAccountAnswerOpensTheLoginPageWithTheBanMessage() {
        MockApi.login("1001", 2);
        // answerRaw sends the whole envelope: error code 20403 with a message and no data.
        api.answerRaw("/api/login/oauth", "{\"ec\":20403,\"em\":\"Account banned\",\"data\":null}");
        registerViewModel();
        viewModel.login(null, 5, "tk-code");
        // The page shows this text in a dialog (here the page stays inert, see the class comment).
        Intent page = MockApi.awaitStarted(LoginActivity.class);
        // The server's message em is passed to the login page as the BanMsg extra.
        assertEquals("Account banned", page.getStringExtra("BanMsg"));
    }
}
