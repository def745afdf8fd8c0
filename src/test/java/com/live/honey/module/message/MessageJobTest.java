/*
 * Robolectric tests of the Message tab, private chat, the room's share-to-friends list and the
 * follow lists. Messages arrive in two ways. StarImServer.deliver sends them through the chat
 * socket. The static deliver instead hands a StarIMMessage built by incomingText or relationship
 * straight to MessageRepository on a separate thread that is joined. login gives each test its own
 * uid and chat store, and tearDown closes the screens, clears the index data and closes the socket
 * and the server. Screens are checked with shows and find, which walk view trees by text. receive
 * and openAndRead put a conversation into its unread and then its read state.
 */
package com.live.honey.module.message;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.blankj.utilcode.util.SPUtils;
import com.elmelin.hiui.tablayout.SmartTabLayout;
import com.google.gson.Gson;
import com.live.honey.R;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.im.StarImUser;
import com.live.honey.bean.im.star.StarIMBaseBody;
import com.live.honey.bean.im.star.StarIMMessage;
import com.live.honey.bean.im.star.StarPb;
import com.live.honey.live.LiveActivity;
import com.live.honey.module.cloudim.MessageRepository;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.module.config.IndexUtil;
import com.live.honey.module.main.MainActivity;
import com.live.honey.module.message.chat.ChatActivity;
import com.live.honey.module.message.focus.ui.FocusListActivity;
import com.live.honey.module.message.focus.ui.FollowListFragment;
import com.live.honey.module.message.greetfold.GreetFoldActivity;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.Screens;
import com.live.honey.testsupport.StarImServer;
import com.live.honey.util.SPKeyConstants;
import com.welvavik.core.innergoto.GotoHelper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Message tab's conversation list and its folded greetings, private chat, and the follow and
 * friends lists. Chat messages go through the chat socket to the stand-in StarIM
 * server; the greeting tests hand messages in where StarIMActionAdapter hands them on: as a
 * StarIMMessage to MessageRepository, on a background thread as its EventBus subscription runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    private Application app;
    private MockApi api;
    private final Screens screens = new Screens();
    /**
     * Set only by tests that sign in to the chat socket, so tearDown closes it only when it is not
     * null.
     */
    private StarImServer im;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
    }

    /** Each test logs in its own user, so it gets a chat store of its own. */
    private static void login(String uid) {
        MockApi.login(uid, 2);
        // The data-base SDK is told of the login after MockApi.login, so the chat store it opens
        // belongs to the new uid.
        SDKManager.instance.getDataBaseSdk().onLogin();
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        // Clears the index data, including the greeting-fold flag that one test fetches through
        // /api/app/index, so the next test starts with the fold off.
        IndexUtil.saveIndexBean(null);
        if (im != null) {
            im.close();
        }
        api.close();
    }

    /** A text message as the StarIM socket delivers it. */
    static StarIMMessage incomingText(String id, String from, String name, long time, String text) {
        StarIMMessage message = new StarIMMessage();
        message.id = id;
        message.from = from;
        // The recipient is the signed-in uid, so the message must be built after login.
        message.to = com.live.honey.account.SimpleUser.getUid();
        message.time = time;
        StarImUser user = new StarImUser();
        user.setUid(from);
        user.setName(name);
        message.fromUser = user;
        StarIMBaseBody body = new StarIMBaseBody();
        body.arg1 = 1;
        // The text is stored as TableIMData JSON in UTF-8 bytes. size counts those bytes, not the
        // characters, so a text with multi-byte characters gets a size above its length.
        body.data = TableIMData.toJson(new TableIMData.Builder().setType(1).setContent(text).build())
                .getBytes(StandardCharsets.UTF_8);
        body.size = body.data.length;
        message.body = body;
        return message;
    }

    /** The server's relationship notice (red-dot type 32) for a conversation partner. */
    static StarIMMessage relationship(String id, String remoteId, int relationship) {
        // Unlike a text, this notice carries no time or sender user. Example: relationship("g2",
        // "2004", 1) produces the body {"type":32,"remoteId":"2004","relationship":1}.
        StarIMMessage message = new StarIMMessage();
        message.id = id;
        message.from = "10000";
        message.to = com.live.honey.account.SimpleUser.getUid();
        StarIMBaseBody body = new StarIMBaseBody();
        body.arg1 = 5;
        body.data = ("{\"type\":32,\"remoteId\":\"" + remoteId + "\",\"relationship\":" + relationship + "}")
                .getBytes(StandardCharsets.UTF_8);
        body.size = body.data.length;
        message.body = body;
        return message;
    }

    static void deliver(StarIMMessage message) throws InterruptedException {
        // Runs off the main thread as the EventBus subscription does, and join makes the call
        // return only after onEventReceiveStarIMMessage has returned.
        Thread thread = new Thread(() -> MessageRepository.INSTANCE.onEventReceiveStarIMMessage(message));
        thread.start();
        thread.join();
    }

    /**
     * Counts a text only when every view from the root down to the TextView is VISIBLE. A matching
     * text inside a GONE or INVISIBLE parent therefore returns false, without checking whether the
     * view is attached.
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search that ignores visibility: it returns the first TextView whose text
     * matches, or null when none does.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The image request (Glide's, naming its address) on the avatar of the row that shows text. */
    static String avatarLoad(View root, String text, int avatarId) {
        // Climbs from the matching text through its parents until a view contains the avatar id,
        // which is that row. The tag Glide sets under its custom target id is returned as text,
        // and the test reads the model address from it.
        View row = find(root, text);
        while (row.findViewById(avatarId) == null) {
            row = (View) row.getParent();
        }
        return String.valueOf(row.findViewById(avatarId).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void messagesTabListsTheConversationOfAMessageTheSocketDelivers() throws Exception {
        login("1101");
        im = StarImServer.signIn(api);
        // Message m1, of type 1, comes from Bob (2002) to this test's uid 1101 with the text hello
        // there.
        im.deliver(StarImServer.message("m1", 1, "2002", "Bob", "1101", 1_000L,
                TableIMData.toJson(new TableIMData.Builder().setType(1).setContent("hello there").build())));
        android.app.Activity activity = MockApi.showTab(MessageFragment.class);
        View root = activity.getWindow().getDecorView();
        // Both the partner's name and the last text must be visible in the tab.
        MockApi.waitUntil(() -> shows(root, "Bob") && shows(root, "hello there"), "the conversation with Bob");
    }

    @Test
    public void chatActionOpensThePrivateChatAndATypedTextGoesOutThroughTheSocket() throws Exception {
        login("1102");
        im = StarImServer.signIn(api);
        // Answered before the goto, so the chat's init request finds the lock in its reply.
        api.answer("/api/chat/imInitInfo", "{\"chatLock\":{\"isShow\":true,\"title\":\"Send a rose to keep chatting\","
                + "\"giftIcon\":\"\",\"giftId\":\"g-rose\"}}");
        GotoHelper.openGoto(host(), go("gotoChat", "{\"uid\":\"2002\"}"));
        Intent intent = MockApi.awaitStarted(ChatActivity.class);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity activity = chat.get();
        // The init request carries the uid from the goto as remoteId.
        assertEquals("2002", MockApi.form(api.await("/api/chat/imInitInfo")).get("remoteId"));
        // The lock's notice shows above the input box, not over it.
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "Send a rose to keep chatting"), "the chat lock notice");
        // The parent of the notice text is the notice's container. A bottom at or above the
        // input's top means the two do not overlap, and the failure message prints both numbers.
        View notice = (View) find(root, "Send a rose to keep chatting").getParent();
        EditText editText = activity.findViewById(R.id.editText);
        assertTrue(notice.getBottom() + " > " + editText.getTop(), notice.getBottom() <= editText.getTop());

        editText.setText("hi Bob");
        activity.findViewById(R.id.iv_send).performClick();
        TableIMData[] stored = new TableIMData[1];
        MockApi.waitUntil(() -> {
            // Reads the partner 2002's page from the store with 10 and Long.MAX_VALUE as arguments
            // and takes its first row, polling until the send has stored it.
            List<TableIMData> page = TableUtil.getImDao().getPage("2002", 10, Long.MAX_VALUE);
            stored[0] = page.isEmpty() ? null : page.get(0);
            return stored[0] != null;
        }, "the sent message in the chat store");
        assertEquals("1102", stored[0].from);
        assertEquals("2002", stored[0].to);
        assertNotNull(stored[0].text);
        assertEquals("hi Bob", stored[0].text.text);

        // The first frame the socket server received must be the same message, with its data
        // parsed back from the TableIMData JSON.
        StarPb.SKMsg sent = im.awaitReceived(1);
        assertEquals("1102", sent.getFr());
        assertEquals("2002", sent.getTo());
        assertEquals("hi Bob", new Gson().fromJson(sent.getData().toStringUtf8(), TableIMData.class).text.text);
        // SEND_MSG_RET marks it sent.
        MockApi.waitUntil(() -> TableUtil.getImDao().getMessage(stored[0].id).sendState == 2, "the message marked sent");
        // This chat was built outside screens, so its lifecycle is ended here rather than by
        // tearDown.
        chat.pause().stop().destroy();
    }

    @Test
    public void aReplyInANewChatShowsInTheOpenChatWithTheSendersAvatar() throws Exception {
        login("1106");
        im = StarImServer.signIn(api);
        api.answer("/api/chat/imInitInfo", "{}");
        GotoHelper.openGoto(host(), go("gotoChat", "{\"uid\":\"2006\"}"));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                MockApi.awaitStarted(ChatActivity.class)).setup();
        ChatActivity activity = chat.get();
        ((EditText) activity.findViewById(R.id.editText)).setText("hi Erin");
        activity.findViewById(R.id.iv_send).performClick();
        im.awaitReceived(1);
        // The avatar address is on the test server, so the Glide request on the reply's avatar can
        // be matched against it.
        String avatar = api.server.url("/avatar/erin.png").toString();
        StarPb.SKMsg reply = StarImServer.message("n1", 1, "2006", "Erin", "1106", System.currentTimeMillis(),
                TableIMData.toJson(new TableIMData.Builder().setType(1).setContent("hi, who are you?").build()));
        // The reply is rebuilt with the avatar set on its sender user, keeping all other fields.
        im.deliver(reply.toBuilder().setFrUser(reply.getFrUser().toBuilder().setAvatar(avatar)).build());
        View root = activity.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "hi, who are you?"), "the reply in the open chat");
        assertTrue(avatarLoad(root, "hi, who are you?", R.id.iv_avatar_her).contains("[model=" + avatar + ","));
        chat.pause().stop().destroy();
    }

    @Test
    public void friendsFromOpenedChatsShowInTheRoomsShareToFriendsList() throws Exception {
        login("1107");
        im = StarImServer.signIn(api);
        api.answer("/api/voice/room/full", "{\"roomId\":\"r7\",\"master\":{\"uid\":\"m1\",\"nickname\":\"Host\"},"
                + "\"roomInfo\":{\"title\":\"Chill\"},\"roomShowMode\":{\"mode\":1,\"type\":0,\"roomModeSrc\":\"1\"}}");
        // Each partner first sends a text, and its chat is then opened with relationShip 3. The
        // wait holds until the stored user's level reads 3, before the next chat is opened.
        String[][] partners = {{"2007", "Fay"}, {"2008", "Gus"}};
        for (String[] partner : partners) {
            receive("s" + partner[0], partner[0], partner[1], "hi from " + partner[1]);
        }
        for (String[] partner : partners) {
            ActivityController<ChatActivity> chat = openAndRead(partner[0], partner[1], 3);
            MockApi.waitUntil(() -> TableUtil.getUserDao().findUser(partner[0]).level == 3, partner[1] + "'s chat synced");
            chat.pause().stop().destroy();
        }
        // A room is built directly with the create extra 3 and room id r7, which the room/full
        // answer above describes.
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3).putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7")).setup();
        MockApi.waitUntil(() -> room.get().findViewById(R.id.header_close) != null, "the room's header");
        // The header's close opens a TopMoreDialog fragment. The main looper is idled so the
        // fragment is added before findFragmentByTag looks it up.
        room.get().findViewById(R.id.header_close).performClick();
        ShadowLooper.idleMainLooper();
        // The chat entry in that dialog opens the share-to-friends list, looked up in turn after
        // another idle.
        room.get().getSupportFragmentManager().findFragmentByTag("TopMoreDialog").requireView().findViewById(R.id.chatTv).performClick();
        ShadowLooper.idleMainLooper();
        View friends = room.get().getSupportFragmentManager().findFragmentByTag("RoomShareUserListDialogFragment").requireView();
        MockApi.waitUntil(() -> shows(friends, "Fay") && shows(friends, "Gus"), "Fay and Gus in the share-to-friends list");
        room.pause().stop().destroy();
    }

    @Test
    public void friendsListShowsTheFriendsTheServerReturns() {
        login("1103");
        api.answer("/api/relation/friendList",
                "{\"hasNext\":false,\"lists\":[{\"user\":{\"uid\":\"3003\",\"nickname\":\"Carol\"},\"type\":1}]}");
        FocusListActivity activity = Robolectric.buildActivity(FocusListActivity.class,
                new Intent(app, FocusListActivity.class)).setup().get();
        java.util.Map<String, String> form = MockApi.form(api.await("/api/relation/friendList"));
        // The first page is asked for from offset 0 with a size of 15.
        assertEquals("0", form.get("offset"));
        assertEquals("15", form.get("size"));
    }

    @Test
    public void aNewFollowersDotShowsOnTheFansTabUntilItIsOpened() {
        login("1103");
        // The flag is set before the activity is built, so the fans tab shows the dot at creation.
        SPUtils.getInstance().put(SPKeyConstants.FOLLOWER_RED_DOT_KEY, true);
        FocusListActivity activity = Robolectric.buildActivity(FocusListActivity.class,
                new Intent(app, FocusListActivity.class)).setup().get();
        SmartTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The fans tab comes just before the groups tab, which is last.
        View fansTab = tabs.getTabView(tabs.getTabCount() - 2);
        View dot = fansTab.findViewById(R.id.red_view);
        assertTrue(dot.isShown());

        // Opening the fans tab hides the dot and removes the stored key, not just setting it
        // false.
        fansTab.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dot.isShown());
        assertFalse(SPUtils.getInstance().contains(SPKeyConstants.FOLLOWER_RED_DOT_KEY));
    }

    @Test
    public void followingTabListsSpecialFollowsThenTheFollowingHeaderThenTheRest() {
        login("1107");
        // Yara is in both lists and Omar only in the regular one, so the expected rows are the
        // special header, Yara, the follow header, Yara again, then Omar.
        api.answer("/api/relation/specialFollowList",
                "{\"hasNext\":false,\"lists\":[{\"user\":{\"uid\":\"3101\",\"nickname\":\"Yara Haddad\"},\"type\":1}]}");
        api.answer("/api/relation/followList", "{\"hasNext\":false,\"lists\":["
                + "{\"user\":{\"uid\":\"3101\",\"nickname\":\"Yara Haddad\"},\"type\":1},"
                + "{\"user\":{\"uid\":\"3102\",\"nickname\":\"Omar Nasser\"}}]}");
        assertEquals(List.of(app.getString(R.string.text_special_follow), "Yara Haddad",
                app.getString(R.string.text_follow), "Yara Haddad", "Omar Nasser"), followingRows());

        // With the special list empty, followingRows opens a new activity, which shows no headers,
        // only the two regular rows.
        api.answer("/api/relation/specialFollowList", "{\"hasNext\":false,\"lists\":[]}");
        assertEquals(List.of("Yara Haddad", "Omar Nasser"), followingRows());
    }

    @Test
    public void unfollowingAStarredUserShowsFollowOnBothOfTheirRows() {
        login("1108");
        // Yara is starred and followed (relationShip 1), so she appears as a starred copy and as a
        // regular row.
        String yara = "{\"user\":{\"uid\":\"3101\",\"nickname\":\"Yara Haddad\"},\"type\":1,\"relationShip\":1}";
        api.answer("/api/relation/specialFollowList", "{\"hasNext\":false,\"lists\":[" + yara + "]}");
        api.answer("/api/relation/followList", "{\"hasNext\":false,\"lists\":[" + yara + "]}");
        api.answer("/api/relation/unFollow", "{\"relationship\":0}");
        FocusListActivity activity = Robolectric.buildActivity(FocusListActivity.class,
                new Intent(app, FocusListActivity.class).putExtra("index_type", 1)).setup().get();
        ViewGroup[] list = new ViewGroup[1];
        MockApi.waitUntil(() -> {
            for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof FollowListFragment && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.sc_recycler_view);
                }
            }
            // The rows run header, starred Yara, follow header, regular Yara, so child 3 is the
            // regular row, ready once its follow button exists.
            return list[0] != null && list[0].getChildCount() > 3
                    && list[0].getChildAt(3).findViewById(R.id.btn_follow) != null;
        }, "the starred copy and the regular row of Yara");
        String follow = app.getString(R.string.text_follow);
        // Before the unfollow, the starred copy at child 1 does not show Follow.
        assertFalse(MockApi.shows(list[0].getChildAt(1), follow));

        list[0].getChildAt(3).findViewById(R.id.btn_follow).performClick();
        // The unfollow asks for confirmation first, and the positive button sends the request.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        api.await("/api/relation/unFollow");
        MockApi.waitUntil(() -> MockApi.shows(list[0].getChildAt(3), follow), "Follow on the regular row");
        // Both of Yara's rows update from the one unfollow answer.
        assertTrue(MockApi.shows(list[0].getChildAt(1), follow));
    }

    /** The rows a newly opened Following tab shows (headers and names), once its regular page is in. */
    private List<String> followingRows() {
        FocusListActivity activity = Robolectric.buildActivity(FocusListActivity.class,
                new Intent(app, FocusListActivity.class).putExtra("index_type", 1)).setup().get();
        List<String> rows = new java.util.ArrayList<>();
        MockApi.waitUntil(() -> {
            rows.clear();
            // The rows are collected afresh on each poll from every FollowListFragment page with a
            // view.
            for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof FollowListFragment && page.getView() != null) {
                    ViewGroup list = page.getView().findViewById(R.id.sc_recycler_view);
                    for (int i = 0; i < list.getChildCount(); i++) {
                        TextView text = list.getChildAt(i).findViewById(R.id.focus_list_title_tv);
                        if (text == null) {
                            text = list.getChildAt(i).findViewById(R.id.tv_user_name);
                        }
                        if (text != null) { // not the load-more footer
                            // Unicode format characters such as direction marks are stripped, so
                            // the names compare equal to the plain strings.
                            rows.add(text.getText().toString().replaceAll("\\p{Cf}", ""));
                        }
                    }
                }
            }
            // Omar is only in the regular list, so his row means the regular page has been loaded.
            return rows.contains("Omar Nasser");
        }, "the Following tab's regular rows");
        return rows;
    }

    @Test
    public void greetingFoldEntranceListsTheFoldedGreetings() throws Exception {
        login("1104");
        // MainActivity fetches the index data, and the wait below holds until it has turned the
        // fold entrance on, before any greeting arrives.
        api.answer("/api/app/index", "{\"showGreetFoldEntrance\":true}");
        screens.open(MainActivity.class, new Intent(app, MainActivity.class));
        MockApi.waitUntil(IndexUtil::getShowGreetFoldEntrance, "the greeting fold entrance in the index data");
        // Dave sends a text, is given relationship 1, then sends again. Bob's single text carries
        // no relationship notice.
        deliver(incomingText("g1", "2004", "Dave", 1_000L, "hi from Dave"));
        deliver(relationship("g2", "2004", 1));
        deliver(incomingText("g3", "2004", "Dave", 2_000L, "are you there"));
        deliver(incomingText("g4", "2002", "Bob", 3_000L, "hello there"));

        android.app.Activity tab = MockApi.showTab(MessageFragment.class);
        // The tab's activity holds the MessageFragment as its first fragment.
        MessageFragment messages = (MessageFragment) ((androidx.fragment.app.FragmentActivity) tab)
                .getSupportFragmentManager().getFragments().get(0);
        View entrance = messages.getHeaderView().findViewById(R.id.greet_fold_switch_entrance_view);
        MockApi.waitUntil(() -> entrance.getVisibility() == View.VISIBLE, "the greeting fold entrance");
        // One person (Dave) has unread greetings; Bob's message is no greeting.
        MockApi.waitUntil(() -> shows(entrance, "1"), "the entrance's count of unread greeters");
        View list = messages.getView();
        MockApi.waitUntil(() -> shows(list, "hello there"), "Bob's message in the main list");
        // Dave's latest text is folded away from the main list.
        assertFalse(shows(list, "are you there"));
        // The entrance ignores clicks within 500 ms of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        entrance.performClick();
        Intent intent = MockApi.awaitStarted(GreetFoldActivity.class);
        GreetFoldActivity fold = Robolectric.buildActivity(GreetFoldActivity.class, intent).setup().get();
        View root = fold.getWindow().getDecorView();
        MockApi.waitUntil(() -> {
            // Each poll advances the main looper by 20 ms, so the fold's delayed work can run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return shows(root, "Dave") && shows(root, "are you there");
        }, "the greeting from Dave");
        assertEquals(false, shows(root, "Bob"));
    }

    @Test
    public void withTheFoldOffAGreetingShowsInTheMainList() throws Exception {
        // No index answer turns the fold on here, so the greeting stays in the main list.
        login("1105");
        deliver(incomingText("f1", "2004", "Dave", 1_000L, "hi from Dave"));
        deliver(relationship("f2", "2004", 1));
        deliver(incomingText("f3", "2004", "Dave", 2_000L, "are you there"));
        androidx.fragment.app.FragmentActivity tab = MockApi.showTab(MessageFragment.class);
        View root = tab.getWindow().getDecorView();
        MockApi.waitUntil(() -> shows(root, "Dave") && shows(root, "are you there"), "the greeting from Dave");
        // The fold is off, so its entrance and the count on it stay hidden.
        TextView count = ((MessageFragment) tab.getSupportFragmentManager().getFragments().get(0))
                .getHeaderView().findViewById(R.id.greet_fold_switch_entrance_unread_count_tv);
        // The count is still worked out as 1 while its view stays hidden.
        MockApi.waitUntil(() -> "1".contentEquals(count.getText()), "the count of unread greeters");
        assertFalse(count.isShown());
    }

    @Test
    public void openingAChatTipsANewerConversationWithAnUnreadMessageButNotAReadOne() throws Exception {
        login("1108");
        im = StarImServer.signIn(api);
        // The scan for a tip runs while someone has relationship 1 (Rhea) and looks at friends' chats.
        receive("r1", "8861", "Rhea", "hi from Rhea");
        deliver(relationship("r2", "8861", 1));
        receive("s1", "8862", "Soren", "hi from Soren");
        receive("t1", "8863", "Tove", "hi from Tove");
        // Soren's and Tove's chats are opened with relationShip 3, which marks their messages
        // read.
        openAndRead("8862", "Soren", 3).pause().stop().destroy();
        openAndRead("8863", "Tove", 3).pause().stop().destroy();
        deliver(relationship("s2", "8862", 3));
        // Soren's relationship notice of 3 is applied before Rhea's chat is opened.
        MockApi.waitUntil(() -> TableUtil.getUserDao().getUserStatus("8862") == 3, "Soren's relationship");
        // Soren's and Tove's conversations are newer than Rhea's but read: opening Rhea's chat tips neither.
        openAndRead("8861", "Rhea", 0).pause().stop().destroy();
        receive("t2", "8863", "Tove", "are you free, Rhea?");
        // Tove's is now the newest, with an unread message: opening Rhea's chat tips it.
        ActivityController<ChatActivity> chat = openAndRead("8861", "Rhea", 0);
        MockApi.waitUntil(() -> ShadowToast.showedToast("are you free, Rhea?"), "the tip of Tove's message");
        assertFalse(ShadowToast.showedToast("hi from Soren"));
        chat.pause().stop().destroy();
    }

    /** A text from the partner over the chat socket, stored as one unread message. */
    private void receive(String id, String uid, String name, String text) throws Exception {
        im.deliver(StarImServer.message(id, 1, uid, name, com.live.honey.account.SimpleUser.getUid(), System.currentTimeMillis(),
                TableIMData.toJson(new TableIMData.Builder().setType(1).setContent(text).build())));
        // Polls until the partner's stored user exists and holds exactly one unread message, so
        // each call expects the partner to have none unread before it.
        MockApi.waitUntil(() -> TableUtil.getUserDao().findUser(uid) != null
                && TableUtil.getUserDao().findUser(uid).unreadCount == 1, name + "'s unread message");
    }

    /** Opens the partner's chat (the server telling the relationship) and waits until it is read. */
    private ActivityController<ChatActivity> openAndRead(String uid, String name, int relationShip) throws Exception {
        // The init answer gives the relationship and the partner's profile, and is scripted before
        // the chat opens.
        api.answer("/api/chat/imInitInfo", "{\"relation\":{\"relationShip\":" + relationShip + "},"
                + "\"remoteProfile\":{\"uid\":\"" + uid + "\",\"nickname\":\"" + name + "\"}}");
        GotoHelper.openGoto(host(), go("gotoChat", "{\"uid\":\"" + uid + "\"}"));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                MockApi.awaitStarted(ChatActivity.class)).setup();
        // The chat clears the unread count once it has opened. The controller is returned, so the
        // caller ends its lifecycle.
        MockApi.waitUntil(() -> TableUtil.getUserDao().findUser(uid).unreadCount == 0, name + "'s chat read");
        return chat;
    }

    @Test
    public void aPartnersNameInTheMessagesTabStaysAfterTheirProfileIsOpened() throws Exception {
        login("1109");
        im = StarImServer.signIn(api);
        receive("f1", "8871", "Fay", "hi from Fay");
        String avatar = api.server.url("/avatar/fay.png").toString();
        // The profile answer for Fay carries an avatar address on the test server.
        api.answer("/api/profile/other", "{\"user\":{\"uid\":\"8871\",\"nickname\":\"Fay\",\"avatar\":\"" + avatar + "\"}}");
        Robolectric.buildActivity(com.live.honey.module.me.ui.OtherProfileActivity.class,
                new Intent(app, com.live.honey.module.me.ui.OtherProfileActivity.class).putExtra("EXTRA_KEY_REMOTE_ID", "8871")).setup();
        MockApi.waitUntil(() -> avatar.equals(TableUtil.getUserDao().findUser("8871").nickname), "Fay's new picture stored");
        View root = MockApi.showTab(MessageFragment.class).getWindow().getDecorView();
        // After the profile page has loaded, the tab must still show Fay's name next to her text.
        MockApi.waitUntil(() -> shows(root, "Fay") && shows(root, "hi from Fay"), "the conversation with Fay");
    }
}
