package com.live.honey.module.drama;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.live.honey.R;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.Map;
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
 * Job 43 (short dramas): the drama-list goto opens the list, whose channels come from the drama
 * index; the default channel's page asks for its first dramas and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaJobTest {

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

    /** A goto comes from a screen of the app, so it is opened from a running activity. */
    private static android.app.Activity host() {
        return Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    }

    static String go(String action, String params) throws Exception {
        JSONObject m = new JSONObject().put("t", "title").put("a", action).put("prm", params).put("a_id", "1");
        return new JSONObject().put("m", m).toString();
    }

    @Test
    public void dramaListActionOpensTheDefaultChannelsDramas() throws Exception {
        api.answer("/api/drama/index", "{\"defaultChannel\":\"c2\",\"dramaChannelList\":"
                + "[{\"channelId\":\"c1\",\"title\":\"Love\"},{\"channelId\":\"c2\",\"title\":\"Action\"}]}");
        api.answer("/api/drama/dramaList", "{\"hasNext\":false,\"lists\":[{\"dramaId\":\"d1\","
                + "\"dramaName\":\"First drama\",\"episode\":12,\"popularity\":0,\"clickType\":1}]}");
        GotoHelper.openGoto(host(), go("gotoDramaList", "{\"src\":\"banner\"}"));
        Intent intent = MockApi.awaitStarted(DramaListActivity.class);
        assertEquals("banner", intent.getStringExtra("source"));
        DramaListActivity list = Robolectric.buildActivity(DramaListActivity.class, intent).setup().get();
        api.await("/api/drama/index");
        MockApi.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return list.findViewById(R.id.drama_title_tv) != null;
        }, "the default channel's dramas in the grid");
        Map<String, String> form = MockApi.form(api.find("/api/drama/dramaList"));
        assertEquals("0", form.get("offset"));
        assertEquals("c2", form.get("channelId"));
        assertEquals("First drama", ((TextView) list.findViewById(R.id.drama_title_tv)).getText().toString());
    }
}
