package com.live.honey.testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.AppInitializer;

import com.live.honey.account.SimpleUser;
import com.live.honey.bean.User;
import com.live.honey.startup.InfraStartUpInitializer;
import com.blankj.utilcode.util.Utils;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.module.voice.screenFloatWindow.ScreenVoiceFloatManager;
import com.welvavik.core.api.ApiSettings;
import com.welvavik.core.api.http.OkHttpRequestBuilder;
import com.welvavik.core.toast.Toaster;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import android.content.Intent;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test back end: a local MockWebServer that the app's HTTP layer reaches through its own
 * ApiSettings interceptor list. The interceptor goes first in that list and sends every request to
 * the local server, keeping the host the app chose in the header "X-App-Host". Unless
 * {@link #encrypted} is set it drops the app's "isEncryption" header, so EncryptionInterceptor
 * (whose answers need the per-request AES key) passes the plain form through. Paths with no answer
 * get ec 404.
 */
public final class MockApi extends Dispatcher implements Interceptor {

    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    public volatile boolean encrypted;

    public static MockApi start() throws IOException {
        // What the manifest's androidx.startup provider runs (a no-op once it has run).
        AppInitializer.getInstance(RuntimeEnvironment.getApplication())
                .initializeComponent(InfraStartUpInitializer.class);
        // What the manifest's utilcode provider runs: Robolectric creates no providers at start.
        Utils.init(RuntimeEnvironment.getApplication());
        // What the Low stage runs on an IO thread, maybe after the test's first toast.
        Toaster.init(RuntimeEnvironment.getApplication());
        // A new process has no login page launch pending (an earlier test may have left one unstarted).
        try {
            java.lang.reflect.Field pending = com.live.honey.module.login.LoginActivity.class.getDeclaredField("loginInProgress");
            pending.setAccessible(true);
            ((java.util.concurrent.atomic.AtomicBoolean) pending.get(null)).set(false);
            // Nor a chat token request in flight: one that an earlier test left unanswered when
            // Robolectric emptied the main looper would keep the chat client from asking again.
            Object im = com.live.honey.account.sdk.SDKManager.instance.getImSdk();
            java.lang.reflect.Field refreshing = im.getClass().getDeclaredField("tokenRefreshing");
            refreshing.setAccessible(true);
            ((java.util.concurrent.atomic.AtomicBoolean) refreshing.get(im)).set(false);
            // EventBus outlives a test here, but Robolectric empties the main looper between tests:
            // a main-thread delivery the last test left queued would keep EventBus's main-thread
            // poster waiting for good, so it starts idle and empty, as in a new process.
            java.lang.reflect.Field posterField = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field queueField = poster.getClass().getDeclaredField("queue");
            java.lang.reflect.Field activeField = poster.getClass().getDeclaredField("handlerActive");
            queueField.setAccessible(true);
            activeField.setAccessible(true);
            java.lang.reflect.Method poll = queueField.getType().getDeclaredMethod("poll");
            poll.setAccessible(true);
            synchronized (poster) {
                while (poll.invoke(queueField.get(poster)) != null) {
                    // dropped
                }
                activeField.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MockApi api = new MockApi();
        api.server.setDispatcher(api);
        api.server.start();
        List<Interceptor> interceptors = ApiSettings.getInstance().getInterceptors();
        interceptors.removeIf(i -> i instanceof MockApi);
        interceptors.add(0, api);
        // The shared OkHttpClient copies the interceptor list when it is first built.
        OkHttpRequestBuilder.INSTANCE = new OkHttpRequestBuilder();
        ApiSettings.getInstance().setHosts(new ArrayList<>());
        SimpleUser.clear();
        return api;
    }

    public void close() throws IOException {
        // A room or call kept in its float window would outlive the test, as it outlives its screen.
        ConnectManager.getConnectManager().release();
        ScreenVoiceFloatManager.getInstance().releaseWithReason("test");
        // That release sends the call's last link report on a worker thread: it is let reach this
        // server (at most 2 s), not the next test's.
        long end = System.currentTimeMillis() + 2_000;
        while (find("/api/report/call/linkReport") == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        ApiSettings.getInstance().getInterceptors().remove(this);
        SimpleUser.clear();
        server.shutdown();
    }

    /** Answers path with {"ec":0,"em":"","data":data}. */
    public MockApi answer(String path, String data) {
        return answerRaw(path, "{\"ec\":0,\"em\":\"\",\"data\":" + data + "}");
    }

    public MockApi answerRaw(String path, String body) {
        return answerRaw(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers path with these bytes (a media file, say). */
    public MockApi answerRaw(String path, byte[] body) {
        answers.put(path, body);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        byte[] body = answers.get(request.getRequestUrl().encodedPath());
        if (body == null) {
            body = "{\"ec\":404,\"em\":\"no answer in test\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        }
        return new MockResponse().setBody(new okio.Buffer().write(body));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().scheme("http")
                .host(server.getHostName()).port(server.getPort()).build();
        Request.Builder builder = request.newBuilder().url(url)
                .header("X-App-Host", request.url().host() + ":" + request.url().port());
        if (!encrypted) {
            builder.removeHeader("isEncryption");
        }
        return chain.proceed(builder.build());
    }

    /** Waits (running the main looper) for the first request to path. */
    public RecordedRequest await(String path) {
        RecordedRequest[] found = new RecordedRequest[1];
        waitUntil(() -> (found[0] = find(path)) != null, "a request to " + path + "; got " + paths());
        return found[0];
    }

    public RecordedRequest find(String path) {
        for (RecordedRequest r : requests) {
            if (path.equals(r.getRequestUrl().encodedPath())) {
                return r;
            }
        }
        return null;
    }

    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest r : requests) {
            paths.add(r.getRequestUrl().encodedPath());
        }
        return paths;
    }

    /** The url-encoded form of a POST. */
    public static Map<String, String> form(RecordedRequest request) {
        Map<String, String> map = new LinkedHashMap<>();
        String body = request.getBody().clone().readUtf8();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Saves a logged-in user the way the app does after a login answer. */
    public static User login(String uid, int initialize) {
        User user = new User();
        user.uid = uid;
        user.session = "session-" + uid;
        user.nickname = "user" + uid;
        user.gender = "M";
        user.initialize = initialize;
        SimpleUser.saveUser(user);
        return user;
    }

    /** Waits for the app to start an activity that matches, dropping the other starts. */
    public static Intent awaitStarted(Predicate<Intent> match, String what) {
        Intent[] hit = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (match.test(next)) {
                    hit[0] = next;
                    return true;
                }
            }
            return false;
        }, what);
        return hit[0];
    }

    public static Intent awaitStarted(Class<?> activity) {
        return awaitStarted(i -> i.getComponent() != null
                && activity.getName().equals(i.getComponent().getClassName()), activity.getSimpleName());
    }

    /** A goto string of the app's format: {"m":{"t","a","prm","a_id"}}. */
    public static String go(String action, String params) throws Exception {
        org.json.JSONObject m = new org.json.JSONObject().put("t", "title").put("a", action).put("prm", params).put("a_id", "1");
        return new org.json.JSONObject().put("m", m).toString();
    }

    /** A plain screen of the app to start gotos from. */
    public static android.app.Activity host() {
        return org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    }

    /**
     * Shows a main-screen tab's fragment in a plain activity, created as MainActivity creates it
     * (by class name). MainActivity itself does not stay open here: its app-legality check, which a
     * test back end can't pass, finishes every activity.
     */
    public static androidx.fragment.app.FragmentActivity showTab(Class<? extends androidx.fragment.app.Fragment> tab) {
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) host();
        androidx.fragment.app.FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content,
                manager.getFragmentFactory().instantiate(activity.getClassLoader(), tab.getName())).commitNow();
        return activity;
    }

    /** Whether a text under root that is shown on screen reads exactly text. */
    public static boolean shows(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && text.contentEquals(((android.widget.TextView) root).getText())) {
            return true;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
