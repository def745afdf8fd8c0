package com.live.honey.module.group;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.group.GroupInfo;
import com.live.honey.module.cloudim.table.TableGroupUtil;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 28 (group chat): the group goto opens the group's chat, which asks for the group and keeps
 * what the server answers in the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobTest {

    private Application app;
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1301", 2);
        SDKManager.instance.getDataBaseSdk().onLogin();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /** A goto comes from a screen of the app, so it is opened from a running activity. */


    @Test
    public void groupActionOpensTheGroupChatWhichLoadsAndStoresTheGroup() throws Exception {
        api.answer("/api/chat/getGroupInfo",
                "{\"status\":0,\"info\":{\"groupId\":\"g1\",\"name\":\"Weekend club\",\"userCnt\":3}}");
        GotoHelper.openGoto(host(), go("gotoGroup", "{\"groupId\":\"g1\",\"src\":\"message\"}"));
        Intent intent = MockApi.awaitStarted(GroupChatActivity.class);
        assertEquals("g1", ((GroupInfo) intent.getParcelableExtra("EXTRA_KEY_GROUP_INFO")).getGroupId());
        Robolectric.buildActivity(GroupChatActivity.class, intent).setup();
        assertEquals("g1", MockApi.form(api.await("/api/chat/getGroupInfo")).get("groupId"));
        MockApi.waitUntil(() -> TableGroupUtil.INSTANCE.getGroupDao().getById("g1") != null, "the stored group");
        assertEquals("Weekend club", TableGroupUtil.INSTANCE.getGroupDao().getById("g1").name);
    }
}
