/*
 * Robolectric tests that open WebViewActivity with a URL extra and inspect the XWebView found in
 * its window's view tree. Set-up logs in user 1001 and registers one allowed host pattern in the
 * shared ApiSettings; tear-down empties that list again and stops the mock back end. Each test
 * reads what the web view loaded from its shadow's last loaded URL: a page on the allowed host
 * with its session cookie, bridge answers delivered as javascript: URLs, nothing plus a browser
 * intent for another host, and no offline file for a host the offline packages do not serve.
 */
package com.live.honey.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.live.honey.base.webrequest.DefaultHttpRequester;
import com.welvavik.core.api.ApiSettings;
import com.welvavik.core.mklibrary.core.configs.MKConfigs;
import com.welvavik.core.mklibrary.core.offline.MKPackageRouter;
import com.welvavik.core.xwebview.XWebView;
import com.live.honey.testsupport.MockApi;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Web pages: the web page opens a URL of an allowed host in its own web view with the
 * user's session cookie; a URL outside the allowed hosts goes to the browser instead.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
        List<String> hosts = new ArrayList<>();
        // Dots are escaped as in a pattern, so only the literal host h5.sample-app.example
        // matches.
        hosts.add("h5\\.sample-app\\.example");
        ApiSettings.getInstance().setHosts(hosts);
    }

    @After
    public void tearDown() throws Exception {
        // ApiSettings is a singleton that outlives the test, so the host list is emptied to keep
        // later tests from inheriting it.
        ApiSettings.getInstance().setHosts(new ArrayList<>());
        api.close();
    }

    /**
     * Depth-first search that returns the first XWebView met, or null when the tree holds none.
     */
    private static XWebView webView(View view) {
        if (view instanceof XWebView) {
            return (XWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                XWebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private XWebView open(String url) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("EXTRA_KEY_URL", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Advances the main looper by one second, running tasks posted with a delay, so the page
        // load has happened before the web view is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return webView(activity.getWindow().getDecorView());
    }

    @Test
    public void anAllowedPageLoadsInTheAppWithTheSessionCookie() {
        XWebView web = open("https://h5.sample-app.example/event?id=3");
        assertEquals("https://h5.sample-app.example/event?id=3", shadowOf(web).getLastLoadedUrl());
        // The cookie is asked for the page's host without its query; login stored session
        // "session-1001", which should appear as api_session.
        String cookie = CookieManager.getInstance().getCookie("https://h5.sample-app.example/event");
        assertTrue(String.valueOf(cookie), String.valueOf(cookie).contains("api_session=session-1001"));
    }

    @Test
    public void thePageStillGetsAnswersAfterItsFirstCallback() {
        XWebView web = open("https://h5.sample-app.example/event?id=3");
        // Drives the JavaScript bridge as page script would; each answer is loaded as a
        // "javascript:<callback>(" URL, so the last loaded URL shows which callback was answered
        // last.
        XWebView.MKJavaInterface page = new XWebView.MKJavaInterface(web);
        page.bridgejs("app", "getUserInfo", "{\"callback\":\"first\"}");
        ShadowLooper.idleMainLooper();
        page.bridgejs("app", "getUserInfo", "{\"callback\":\"second\"}");
        ShadowLooper.idleMainLooper();
        String last = shadowOf(web).getLastLoadedUrl();
        assertTrue(last, last.startsWith("javascript:second("));
    }

    @Test
    public void aPageOutsideTheAllowedHostsGoesToTheBrowser() {
        XWebView web = open("https://elsewhere.example/page");
        // Null means the web view was never asked to load anything.
        assertNull(shadowOf(web).getLastLoadedUrl());
        // Started activities that are not ACTION_VIEW are skipped; the wait fails after 10 s.
        Intent browser = MockApi.awaitStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()), "the browser");
        assertEquals("https://elsewhere.example/page", browser.getDataString());
    }

    @Test
    public void aPageOnAnotherHostIsNotTakenFromTheOfflinePackages() throws Exception {
        // The app's global offline configuration is made during start-up, so it must exist before
        // it is saved for restoring.
        MockApi.waitUntil(() -> MKConfigs.get() != null, "the offline packages set up at start");
        MKConfigs appConfigs = MKConfigs.get();
        MKConfigs configs = new MKConfigs().setRootDir(app.getCacheDir().getPath()).setMkPath("hj/mk")
                .setHttpRequester(new DefaultHttpRequester()).setHost("api-v1.production.example").setEnabled(true);
        MKConfigs.init(app, configs);
        try {
            File page = new File(configs.getPackageDir(), "event/index.html");
            page.getParentFile().mkdirs();
            Files.write(page.toPath(), "<p>offline</p>".getBytes());
            XWebView web = open("https://h5.sample-app.example/event/index.html");
            assertEquals("https://h5.sample-app.example/event/index.html", shadowOf(web).getLastLoadedUrl());
            // The same path under the configured host does map to the written file, so the package
            // itself is found.
            assertEquals(Uri.fromFile(page).toString(),
                    MKPackageRouter.getOfflineUrl("https://api-v1.production.example/event/index.html"));
        } finally {
            // Puts back the app's configuration so later tests see the one start-up made.
            MKConfigs.init(app, appConfigs);
        }
    }
}
