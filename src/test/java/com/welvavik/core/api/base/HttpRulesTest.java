/*
 * Runs each rule against a MockApi server that setUp starts and tearDown closes. A test stubs an
 * answer for a path, runs requests with executeSync, then checks either the returned
 * RequestResponse or what MockApi recorded: the X-App-Host header with the host and port the
 * request was aimed at, the cookie, and the decoded form. The ApiSettings allow-list and the
 * SP_KEY_DOMAIN preference outlive a test, so tearDown resets both.
 */
package com.welvavik.core.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.live.honey.module.config.ConfigRequest;
import com.live.honey.module.login.api.ServerTimeRequest;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.api.ApiSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules every HTTP job rests on (BaseRequest, OKHttpClient, EncryptionInterceptor, the hosts of
 * BaseApiRequest): success codes, the host allow-list, payload encryption and the env switch.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = MockApi.start();
    }

    @After
    public void tearDown() throws Exception {
        // Empties the allow-list so that the host test's one-pattern list cannot refuse requests
        // in tests that run later.
        ApiSettings.getInstance().setHosts(new java.util.ArrayList<>());
        // SPUtils keeps its preferences objects across tests.
        SPUtils.getInstance("SP_NAME_SETTING").put("SP_KEY_DOMAIN", false);
        api.close();
    }

    @Test
    public void successIsEc0Or200AndAnyOtherEcIsAnErrorWithItsMessage() {
        // Both 200 and 0 count as success, so each of these two answers must give isSuccess true.
        api.answerRaw("/api/app/serverTime", "{\"ec\":200,\"em\":\"\",\"data\":{}}");
        assertTrue(new ServerTimeRequest().executeSync().isSuccess());
        api.answerRaw("/api/app/serverTime", "{\"ec\":0,\"em\":\"\",\"data\":{}}");
        assertTrue(new ServerTimeRequest().executeSync().isSuccess());
        // Any other ec, here 20001, becomes a failed response that carries that code and the em
        // text as its message.
        api.answerRaw("/api/app/serverTime", "{\"ec\":20001,\"em\":\"banned\",\"data\":null}");
        RequestResponse<?> error = new ServerTimeRequest().executeSync();
        assertFalse(error.isSuccess());
        assertEquals(20001, error.getCode());
        assertEquals("banned", error.getMessage());
        // A body with no ec field at all yields BaseRequest.EC_RESPONSE_RROR, not success and not
        // a server code.
        api.answerRaw("/api/app/serverTime", "{\"em\":\"no ec\"}");
        assertEquals(BaseRequest.EC_RESPONSE_RROR, new ServerTimeRequest().executeSync().getCode());
    }

    @Test
    public void hostOutsideTheAllowListFailsWith1005AndSendsNothing() {
        api.answer("/api/app/serverTime", "{}");
        // Entries are regular expressions, which is why the dots are escaped. With only the v1
        // pattern listed, ServerTimeRequest's v2 host matches nothing, so the request is refused
        // with -1005.
        ApiSettings.getInstance().setHosts(Collections.singletonList("api-v1\\.service\\.example"));
        RequestResponse<?> refused = new ServerTimeRequest().executeSync(); // a v2 request
        assertEquals(-1005, refused.getCode());
        // A null from find means MockApi received nothing on that path, so the refusal happens
        // before the request is sent.
        assertNull(api.find("/api/app/serverTime"));

        ApiSettings.getInstance().setHosts(Arrays.asList("api-v1\\.service\\.example", "api-v2\\.service\\.example"));
        assertTrue(new ServerTimeRequest().executeSync().isSuccess());
        // Once its pattern is listed, the request reaches the v2 host on port 443.
        assertEquals("api-v2.service.example:443", api.await("/api/app/serverTime").getHeader("X-App-Host"));
    }

    @Test
    public void sessionRequestsLeaveOnlyTheEncryptedFormAndCarryTheSessionCookie() {
        MockApi.login("1001", 2);
        api.encrypted = true;
        api.answer("/api/app/config", "{}");
        new ConfigRequest().executeSync();
        RecordedRequest sent = api.await("/api/app/config");
        Map<String, String> form = MockApi.form(sent);
        // Exactly hk and hz remain in the form, so no plain field leaves unencrypted. The TreeSet
        // only supplies a set to compare with keySet.
        assertEquals(new TreeSet<>(Arrays.asList("hk", "hz")), form.keySet());
        assertTrue(sent.getHeader("Cookie").contains("api_session=session-1001"));
    }

    @Test
    public void envSwitchSendsRequestsToTheLabHost() {
        SPUtils.getInstance("SP_NAME_SETTING").put("SP_KEY_DOMAIN", true);
        api.answer("/api/app/config", "{}");
        api.answer("/api/app/serverTime", "{}");
        new ConfigRequest().executeSync();
        new ServerTimeRequest().executeSync();
        // The switch changes only the host: config keeps port 443 and server time keeps 8080.
        assertEquals("lab-api.staging.example:443", api.await("/api/app/config").getHeader("X-App-Host"));
        assertEquals("lab-api.staging.example:8080", api.await("/api/app/serverTime").getHeader("X-App-Host"));
        Map<String, String> form = MockApi.form(api.await("/api/app/config"));
        assertTrue(form.containsKey("uuid") && form.containsKey("systemLang"));
    }
}
