/*
 * Logs in uid 1301 and opens its chat database before each test, then runs group screens under
 * Robolectric against MockApi. Tests open a screen by goto or build it directly, await the request
 * it sends to check its form, and poll the local group and message tables through TableGroupUtil
 * and TableUtil. Group info reaches the store through getGroupInfo answers or a dispatched
 * OnGroupInfoEditEvent. In the last test, messages pushed by a StarImServer session arrive after
 * the getGroupInfo answer has been swapped for an error envelope.
 */
package com.live.honey.module.group;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.group.GroupInfo;
import com.lanritia.eventext.NotifyDispatcher;
import com.live.honey.bean.im.star.StarPb;
import com.live.honey.module.cloudim.table.TableGroupUtil;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.module.group.event.OnGroupInfoEditEvent;
import com.live.honey.module.login.dialog.LoadingDialog;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.StarImServer;
import com.welvavik.core.innergoto.GotoHelper;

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
 * Group chat: the group goto opens the group's chat, which asks for the group and keeps
 * what the server answers in the local store; the member-select goto creates a group from the
 * friends picked in its list.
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
        // Runs after MockApi.login, so the group and message tables the tests poll belong to uid
        // 1301.
        SDKManager.instance.getDataBaseSdk().onLogin();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void groupActionOpensTheGroupChatWhichLoadsAndStoresTheGroup() throws Exception {
        api.answer("/api/chat/getGroupInfo",
                "{\"status\":0,\"info\":{\"groupId\":\"g1\",\"name\":\"Weekend club\",\"userCnt\":3}}");
        GotoHelper.openGoto(host(), go("gotoGroup", "{\"groupId\":\"g1\",\"src\":\"message\"}"));
        Intent intent = MockApi.awaitStarted(GroupChatActivity.class);
        // The goto turns groupId g1 into a GroupInfo parcelable under EXTRA_KEY_GROUP_INFO.
        assertEquals("g1", ((GroupInfo) intent.getParcelableExtra("EXTRA_KEY_GROUP_INFO")).getGroupId());
        Robolectric.buildActivity(GroupChatActivity.class, intent).setup();
        assertEquals("g1", MockApi.form(api.await("/api/chat/getGroupInfo")).get("groupId"));
        // Polls because the group is stored after the getGroupInfo answer arrives, not during
        // setup.
        MockApi.waitUntil(() -> TableGroupUtil.INSTANCE.getGroupDao().getById("g1") != null, "the stored group");
        assertEquals("Weekend club", TableGroupUtil.INSTANCE.getGroupDao().getById("g1").name);
    }

    @Test
    public void aGroupInfoUpdateWhileTheChatIsOpenStoresTheNewMuteState() throws Exception {
        api.answer("/api/chat/getGroupInfo",
                "{\"status\":0,\"info\":{\"groupId\":\"g2\",\"name\":\"Book club\",\"userCnt\":3,\"isMute\":0}}");
        GotoHelper.openGoto(host(), go("gotoGroup", "{\"groupId\":\"g2\",\"src\":\"message\"}"));
        Robolectric.buildActivity(GroupChatActivity.class, MockApi.awaitStarted(GroupChatActivity.class)).setup();
        MockApi.waitUntil(() -> TableGroupUtil.INSTANCE.getGroupDao().getById("g2") != null, "the stored group");
        GroupInfo muted = new GroupInfo();
        muted.setGroupId("g2");
        muted.setName("Book club");
        // The stored group has isMute 0, so the poll below only passes once the event's value of 1
        // has been written.
        muted.setMute(1);
        NotifyDispatcher.dispatchObject(new OnGroupInfoEditEvent(muted));
        MockApi.waitUntil(() -> TableGroupUtil.INSTANCE.getGroupDao().getById("g2").isMute == 1, "the group stored as muted");
    }

    @Test
    public void confirmingTheCurrentNameAgainLeavesTheRenameScreenUsable() throws Exception {
        GroupInfo info = new GroupInfo();
        info.setGroupId("g4");
        info.setName("Book club");
        // Built directly with the group in its extra; no server answer is registered for this
        // screen.
        GroupChangeNameActivity screen = Robolectric.buildActivity(GroupChangeNameActivity.class,
                new Intent(app, GroupChangeNameActivity.class).putExtra("EXTRA_KEY_GROUP_INFO", info)).setup().get();
        TextView edit = screen.findViewById(R.id.editText);
        MockApi.waitUntil(() -> "Book club".contentEquals(edit.getText()), "the current name");
        edit.setText("Book clu");
        // Typing a different name and then the original back leaves the field equal to the current
        // name, which is the case the confirm tap has to handle.
        edit.setText("Book club");
        screen.findViewById(R.id.confirmTv).performClick();
        ShadowLooper.idleMainLooper();
        // Once the looper is idle, no LoadingDialog may remain among the screen's fragments.
        assertEquals(false, screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoadingDialog));
    }

    @Test
    public void memberSelectActionCreatesAGroupFromThePickedFriends() throws Exception {
        api.answer("/api/chat/selectUserList", "{\"hasNext\":false,\"lists\":["
                + "{\"user\":{\"uid\":\"3001\",\"nickname\":\"Ann\"}},{\"user\":{\"uid\":\"3002\",\"nickname\":\"Ben\"}}]}");
        api.answer("/api/chat/createGroup", "{\"info\":{\"groupId\":\"g9\",\"name\":\"Ann, Ben\",\"userCnt\":3}}");
        GotoHelper.openGoto(host(), go("gotoGroupUserSelect", "{\"type\":1}"));
        Intent intent = MockApi.awaitStarted(GroupUserSelectActivity.class);
        GroupUserSelectActivity screen = Robolectric.buildActivity(GroupUserSelectActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.sc_recycler_view);
        MockApi.waitUntil(() -> {
            // Measuring and laying the list out by hand at 1080x1920 on each poll makes it bind
            // its rows, so the poll can see both friends.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 2;
        }, "two friends to pick");
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.user_name_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_view).performClick();
        list.getChildAt(1).findViewById(R.id.item_view).performClick();
        TextView create = screen.findViewById(R.id.createTv);
        assertEquals(true, create.isEnabled());
        create.performClick();
        // Picking Ann and then Ben sends their uids as a JSON array in that order.
        assertEquals("[\"3001\",\"3002\"]", MockApi.form(api.await("/api/chat/createGroup")).get("uidList"));
        // A successful create opens the chat of the new group g9.
        Intent chat = MockApi.awaitStarted(GroupChatActivity.class);
        assertEquals("g9", ((GroupInfo) chat.getParcelableExtra("EXTRA_KEY_GROUP_INFO")).getGroupId());
    }

    @Test
    public void aMembersNextMessageIsKeptWhenTheGroupCannotBeFetchedAgain() throws Exception {
        api.answer("/api/chat/getGroupInfo",
                "{\"status\":0,\"info\":{\"groupId\":\"g3\",\"name\":\"Chess club\",\"userCnt\":3}}");
        GotoHelper.openGoto(host(), go("gotoGroup", "{\"groupId\":\"g3\",\"src\":\"message\"}"));
        Robolectric.buildActivity(GroupChatActivity.class, MockApi.awaitStarted(GroupChatActivity.class)).setup();
        MockApi.waitUntil(() -> TableGroupUtil.INSTANCE.getGroupDao().getById("g3") != null, "the stored group");
        // From here getGroupInfo answers with ec 1, so any fetch the incoming messages cause
        // fails.
        api.answerRaw("/api/chat/getGroupInfo", "{\"ec\":1,\"em\":\"busy\",\"data\":null}");
        try (StarImServer im = StarImServer.signIn(api)) {
            for (int i = 1; i <= 2; i++) {
                // Builds gm1 and gm2 from 3001 (Ann) to 1301 at 1000 and 2000 ms, each rebuilt
                // with gid g3; the 8 is passed as it stands.
                StarPb.SKMsg m = StarImServer.message("gm" + i, 8, "3001", "Ann", "1301", i * 1_000L,
                        TableIMData.toJson(new TableIMData.Builder().setType(1).setContent("move " + i).build()));
                im.deliver(m.toBuilder().setGid("g3").build());
            }
            // Only gm2 is awaited: the member's second message must still be stored while fetching
            // the group fails.
            MockApi.waitUntil(() -> TableUtil.getImDao().getMessage("gm2") != null, "Ann's second message");
        }
    }
}
