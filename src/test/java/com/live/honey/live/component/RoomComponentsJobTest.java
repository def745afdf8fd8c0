/*
 * Tests drive one entered room, r7. setUp answers the room, gift list and link-session calls,
 * registers GiftList on the EventBus, and builds LiveActivity entering r7. It then waits for the
 * room's ext request and the socket's first auth at RoomServer. tearDown destroys the activity,
 * runs what that posted, closes both servers and unregisters GiftList. Tests act through gotos
 * built by go, through view clicks or through direct calls. They check the forms the back end
 * received, or what the helpers find, fragmentView, shows and trayTitles report, often while
 * polling with the main looper's clock moving.
 */
package com.live.honey.live.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.lanritia.im.hani.IConnectionEventListener;
import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.lanritia.im.liveim.impb.PbConnection;
import com.lanritia.im.liveim.service.im.LiveXIMManager;
import com.lanritia.linkcore.config.HoneyLinkConfig;
import com.live.honey.R;
import com.live.honey.live.LiveActivity;
import com.live.honey.gift.giftdata.bean.ProductListItem;
import com.live.honey.live.bean.MusicChannelList;
import com.live.honey.live.component.lock.MasterLockDialog;
import com.live.honey.live.component.onlineuser.dialog.OnlineFansFragment;
import com.live.honey.live.component.onlineuser.dialog.OnlineUserListDialogFragment;
import com.live.honey.live.component.pk.PKProgressBar;
import com.live.honey.live.component.pk.PKSeatView;
import com.live.honey.live.component.productpanel.BarAdapter;
import com.live.honey.live.component.productpanel.BarItem;
import com.live.honey.live.component.voiceConnection.media.ConnectManager;
import com.live.honey.live.component.voiceConnection.baseView.SeatView;
import com.live.honey.live.event.OnInitProductListEvent;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.live.proto.Live;
import com.live.honey.live.settings.RoomSettingActivity;
import com.live.honey.live.settings.RoomTitleSettingActivity;
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager;
import com.live.honey.live.soundeffect.utils.OnlineMusicPlayHelper;
import com.live.honey.perf.MetricReport;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.RoomServer;
import com.welvavik.core.innergoto.GotoHelper;
import live.mobile.android.track.TrackAction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The jobs inside a room that the test back end lets the user enter: the room shown, seats,
 * gift panel, gift from the user card's gift wall, user card, room chat, online users, room
 * settings, room games menu and treasure box, share and the float window, through the room's own views, the gotos
 * its banners and messages carry, and its own calls; and the room's socket, joined with the link
 * session on entering, through which the stand-in room server pushes chat lines, gifts and seat lists.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomComponentsJobTest {

    /**
     * Describes room r7 on channel ch7, with host m1, title Chill, link version 1 and two seats, 0
     * and 1, with no user on either; one test puts a user on seat 1 by string replacement.
     */
    private static final String ROOM = "{\"roomId\":\"r7\",\"channelId\":\"ch7\",\"version\":1,\"linkVersion\":1,"
            + "\"master\":{\"uid\":\"m1\",\"nickname\":\"Host\"},\"roomInfo\":{\"title\":\"Chill\"},"
            + "\"roomShowMode\":{\"mode\":1,\"type\":0,\"roomModeSrc\":\"1\"},\"linkData\":[{\"seatNo\":0},{\"seatNo\":1}]}";

    private Application app;
    private MockApi api;
    private RoomServer rooms;
    /**
     * The first auth the room socket sent to the room server; the socket test reads its fields.
     */
    private UpProtos.Sauth auth;
    /**
     * Registered on the default EventBus in setUp and unregistered in tearDown.
     */
    private final GiftList giftList = new GiftList();
    /**
     * Replaced when a test enters the room again, so tearDown destroys whichever room is current.
     */
    private ActivityController<LiveActivity> controller;
    /**
     * The activity of the current controller, reassigned whenever controller is.
     */
    private LiveActivity room;

    /** Notes when the room's gift list arrives: the room drops a gift that comes before it. */
    public static class GiftList {
        /**
         * volatile, so a write made by the subscriber is seen by the polling reads.
         */
        volatile boolean loaded;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGiftList(OnInitProductListEvent event) {
            loaded = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
        // Granted before the activity is built, so the room sees the permission from the start.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        api.answer("/api/voice/room/full", ROOM);
        // Holds one gift, g3 named Rose, which the gift push, buy and panel tests refer to.
        api.answer("/api/money/product/productLists", "{\"products\":[{\"productId\":\"g3\",\"name\":\"Rose\",\"price\":10}],"
                + "\"classify_map\":[],\"sendNumbers\":[1],\"gems\":\"100\",\"silver\":\"0\"}");
        rooms = new RoomServer();
        // Registered before the activity is built, so the gift list event sent while entering is
        // not missed.
        EventBus.getDefault().register(giftList);
        // The link session names room r7, token-7 and session-7, which the socket's auth must
        // carry back.
        api.answer("/api/voice/operation/getLinkSession", rooms.linkSession("r7", "token-7", "session-7"));
        controller = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3)
                .putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7")).setup();
        room = controller.get();
        // Waiting for the ext request and then for the first auth means every test starts in a
        // room that has loaded and joined its socket.
        api.await("/api/voice/room/ext");
        auth = rooms.awaitAuth();
    }

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the servers close, and the idle then runs what destroy
        // posted to the main looper.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        api.close();
        rooms.close();
        // Unregistered so this test's GiftList does not stay subscribed while the next test runs.
        EventBus.getDefault().unregister(giftList);
    }

    /**
     * Builds a goto string: an object whose m holds a, set to the action, and prm, set to the
     * params. The params stay a string, not nested JSON, so go("gotoShowGiftPanel", "{}") puts the
     * two characters {} in prm.
     */
    private static String go(String action, String params) throws Exception {
        return new JSONObject().put("m", new JSONObject().put("a", action).put("prm", params)).toString();
    }

    /**
     * Searches depth first and returns the first view of the given type, the root included, or
     * null. When several views match, such as the seats, the first in child order wins.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with id in one of the fragments or in their own pages, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T fragmentView(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            View view = f.getView() == null ? null : f.getView().findViewById(id);
            if (view == null) {
                view = fragmentView(f.getChildFragmentManager().getFragments(), id);
            }
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    /** Whether a shown TextView under root holds text. */
    /**
     * Opens the fans page on a first page holding Fan one, sets the next page's answer with
     * answerNextPage, asks the list for that page, and returns the page's root view.
     */
    private View fansPageAfterLoadMore(Runnable answerNextPage) {
        // The first page holds one fan and says more follow from offset 20.
        api.answer("/api/voice/room/fans", "{\"lists\":[{\"uid\":\"f1\",\"nickname\":\"Fan one\"}],\"hasNext\":true,\"nextOffset\":20}");
        OnlineUserListDialogFragment.Companion.showFans(room, "r7", true, null);
        // An array of one, so the lambda can hand the found root view out.
        View[] page = new View[1];
        MockApi.waitUntil(() -> {
            // Each poll moves the main clock on by 100 ms, so posted and delayed work runs between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View summon = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.btn_summon_fans);
            // The summon button shows that the fans page has a view; its root view is then
            // searched for the first fan's name.
            return summon != null && shows(page[0] = summon.getRootView(), "Fan one");
        }, "the first page of fans");
        // Set after the first page shows, so that the load-more request below is the one meant to
        // get it.
        answerNextPage.run();
        // Calls load-more directly, rather than by scrolling, on each OnlineFansFragment found one
        // level below a shown fragment.
        for (Fragment dialog : room.getSupportFragmentManager().getFragments()) {
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                if (f instanceof OnlineFansFragment) {
                    ((OnlineFansFragment) f).onLoadMoreRequested();
                }
            }
        }
        return page[0];
    }

    /**
     * Searches depth first, and a substring match is enough. A TextView only counts when isShown,
     * so text in a hidden branch is ignored.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the room shows text, letting the room's timers run. */
    private void awaitShown(String text) {
        MockApi.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(room.getWindow().getDecorView(), text);
        }, "the room to show " + text);
    }

    /**
     * Collects the names the gift trays show, as each tray shows it: a tray leaves after about two
     * seconds, which the test clock can pass in one step.
     */
    private List<String> trayTitles(View view, List<String> titles) {
        // Only title views already in the tree get a watcher; a tray title created after this call
        // is not watched.
        if (view.getId() == R.id.tray_title) {
            ((TextView) view).addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override public void afterTextChanged(Editable s) {
                    // Text set while the title is hidden is left out.
                    if (view.isShown()) {
                        titles.add(s.toString());
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                trayTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
        return titles;
    }

    @Test
    public void enteringTheRoomJoinsItsSocketWithTheLinkSession() {
        // 902 is sent as the business type of the link-session request and must come back as the
        // socket's app id.
        assertEquals("902", MockApi.form(api.await("/api/voice/operation/getLinkSession")).get("businessType"));
        assertEquals("902", auth.appId);
        assertEquals("token-7", auth.token);
        assertEquals("r7", auth.roomId);
        assertEquals("1001", auth.userId);
        assertEquals("session-7", auth.linkAuth.linkSession);
    }

    @Test
    public void theRoomSocketConnectingTellsItsListenersItConnected() throws Exception {
        // The room socket is reached through the session service's connection field and cast to
        // PbConnection.
        PbConnection connection = (PbConnection) LiveXIMManager.getInstance().sessionService.connection;
        List<String> told = new CopyOnWriteArrayList<>();
        connection.addListener(new IConnectionEventListener() {
            @Override public void onOpen() {}
            @Override public void onError(int code, String reason, Throwable cause) {}
            @Override public void onReset() {}
            @Override public void onConnected() { told.add("connected"); }
            @Override public void onDisconnected() { told.add("disconnected"); }
        });
        // Opens a socket to the configured port on the local host and closes it at once. The
        // listeners must hear connected and nothing else, not even disconnected when it closes.
        connection.createSocket("127.0.0.1", connection.getConfiguration().getPort()).close();
        assertEquals(List.of("connected"), told);
    }

    @Test
    public void aReconnectTheServerSendsMovesTheRoomSocketToTheServerItNames() throws Exception {
        // A second room server, closed by try-with-resources whatever the outcome.
        try (RoomServer moved = new RoomServer()) {
            // The current room server is told to send the socket on to moved, and the wait ends
            // once moved records an auth.
            rooms.redirect(moved);
            MockApi.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !moved.auths.isEmpty();
            }, "the room socket to join the server it was sent to");
            // The socket keeps its token across the move.
            assertEquals("token-7", moved.auths.get(0).token);
        }
    }

    @Test
    public void aChatLineTheServerPushesShowsInTheRoomChat() throws Exception {
        // Pushes a chat unit to r7 over the socket; awaitShown then looks for the text anywhere in
        // the room window.
        rooms.push("r7", Live.Unit.Type.Chat_MSG, Live.ChatMsg.newBuilder()
                .setType(1).setSenderId("u5").setNickname("Ann").setText("hello from Ann").build());
        awaitShown("hello from Ann");
    }

    @Test
    public void aGiftTheServerPushesShowsInTheGiftTray() throws Exception {
        MockApi.waitUntil(() -> giftList.loaded, "the room's gift list");
        // Watchers go on the trays before the push, so a tray that shows and leaves within one
        // clock step is still recorded.
        List<String> titles = trayTitles(room.getWindow().getDecorView(), new CopyOnWriteArrayList<>());
        // Gift g3 from Ann, count 1, unique key k1; the tray must show the sender's nickname.
        rooms.push("r7", Live.Unit.Type.GIFT, Live.Gift.newBuilder().setProductId("g3").setSenderId("u5")
                .setNickname("Ann").setBuyTimeNew(1).setBuyCount(1).setUniqueKey("k1").build());
        MockApi.waitUntil(() -> titles.contains("Ann"), "the gift tray to show Ann; showed " + titles);
    }

    @Test
    public void theSeatListPushedAfterTakingASeatLetsTheUserLeaveIt() throws Exception {
        // The seat request is answered with user 1001 on seat 0, and the user card with the name
        // Mia.
        api.answer("/api/voice/operation/userApply", "{\"linkData\":{\"seatNo\":0,\"user\":{\"uid\":\"1001\"}}}");
        api.answer("/api/voice/room/userCard", "{\"user\":{\"uid\":\"1001\",\"nickname\":\"Mia\"}}");
        MockApi.waitUntil(() -> find(room.getWindow().getDecorView(), SeatView.class) != null, "the seats");
        find(room.getWindow().getDecorView(), SeatView.class).performClick();
        api.await("/api/voice/operation/userApply");
        // The pushed seat list moves to link version 2, above the room's version 1, with user 1001
        // on seat 0 and seat 1 empty.
        rooms.push("r7", Live.Unit.Type.UPDATE_LINK_DATA, Live.UpdateLinkData.newBuilder().setLinkVersion(2).setIsUse(true)
                .addLinkDatas(Live.LinkData.newBuilder().setSeatNo(0).setUser(Live.User.newBuilder().setUid("1001").setNickname("Mia")))
                .addLinkDatas(Live.LinkData.newBuilder().setSeatNo(1)).build());
        awaitShown("Mia");
        // The leave button is reached through the user's own card, opened by goto.
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"1001\"}"));
        View[] leave = new View[1];
        MockApi.waitUntil(() -> {
            leave[0] = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.bt_leave_mic);
            return leave[0] != null && leave[0].isShown();
        }, "the user card's leave button");
        leave[0].performClick();
        assertEquals("r7", MockApi.form(api.await("/api/voice/operation/userFinish")).get("roomId"));
    }

    @Test
    public void aBoughtGiftsAnswerShowsItsTrayAndChatLine() throws Exception {
        // The buy answer carries one tray entry, whose nickname is Buyer Bo, and one chat line,
        // whose nickname is Bo. The tray shows the first name, and the chat shows the line's text.
        api.answer("/api/money/product/buyProduct", "{\"productId\":\"g3\",\"gems\":\"90\","
                + "\"pbFieldsList\":[{\"productId\":\"g3\",\"starId\":\"m1\",\"senderId\":\"1001\",\"avatar\":\"\",\"nickname\":\"Buyer Bo\","
                + "\"buyTime\":1,\"buyCount\":1,\"giftUrl\":\"\",\"action\":\"\",\"receiverName\":\"Host\",\"avatarBorder\":\"\","
                + "\"dynamicAvatarBorder\":\"\",\"iconUrl\":\"\",\"uniqueKey\":\"b1\",\"comboKey\":\"\",\"trayBackground\":\"\","
                + "\"trayShimmerIcon\":\"\",\"buyTimeNew\":1}],"
                + "\"chatFieldsList\":[{\"type\":1,\"senderId\":\"1001\",\"nickname\":\"Bo\",\"text\":\"Bo sent a Rose\"}]}");
        MockApi.waitUntil(() -> giftList.loaded, "the room's gift list");
        List<String> titles = trayTitles(room.getWindow().getDecorView(), new CopyOnWriteArrayList<>());
        // Buys one g3 for host m1, with starIds as a JSON array inside the params string.
        GotoHelper.openGoto(room, go("gotoBuyProduct", "{\"productId\":\"g3\",\"starIds\":[\"m1\"],\"count\":1}"));
        assertEquals("g3", MockApi.form(api.await("/api/money/product/buyProduct")).get("productId"));
        MockApi.waitUntil(() -> titles.contains("Buyer Bo"), "the gift tray to show Buyer Bo; showed " + titles);
        awaitShown("Bo sent a Rose");
    }

    @Test
    public void treasureBoxGotoShowsTheRoomsUnopenedBox() throws Exception {
        // An unopened box titled Lucky box, with 3 in total and a 30 countdown; the dialog must
        // show the title.
        api.answer("/api/voice/box/getBoxInfo", "{\"isOpened\":false,\"unOpen\":{\"title\":\"Lucky box\","
                + "\"subTitle\":\"Opens soon\",\"total\":3,\"countdown\":30,\"user\":{\"uid\":\"m1\"},\"rewardList\":[]}}");
        GotoHelper.openGoto(room, go("gotoTreasureBox", "{\"tradeNo\":\"t9\"}"));
        Map<String, String> form = MockApi.form(api.await("/api/voice/box/getBoxInfo"));
        assertEquals("t9", form.get("tradeNo"));
        // The room id comes from the room itself, since the goto's params carry only the trade
        // number.
        assertEquals("r7", form.get("roomId"));
        MockApi.waitUntil(() -> {
            // ShadowDialog.getLatestDialog gives the dialog shown most recently.
            android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return box != null && box.isShowing() && shows(box.getWindow().getDecorView(), "Lucky box");
        }, "the treasure box");
    }

    @Test
    public void lockDialogOpenedByATapPutsTheCursorInItsPasswordField() {
        // Touch mode is on, as after a tap, and the password field must still take focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MasterLockDialog.start(room, "r7", null);
        MockApi.waitUntil(() -> {
            Fragment dialog = room.getSupportFragmentManager().findFragmentByTag(MasterLockDialog.class.getName());
            return dialog != null && dialog.getView() != null && dialog.getView().findViewById(R.id.editText).isFocused();
        }, "the password field to take the cursor");
    }

    @Test
    public void enteredRoomShowsItsTitle() {
        // Chill comes from the ROOM answer set in setUp.
        TextView title = room.findViewById(R.id.header_master).findViewById(R.id.title);
        assertEquals("Chill", title.getText().toString());
    }

    @Test
    public void tappingAnEmptySeatAsksForIt() {
        // Both seats are empty here, and the first SeatView found must ask for seat 0.
        MockApi.waitUntil(() -> find(room.getWindow().getDecorView(), SeatView.class) != null, "the seats");
        find(room.getWindow().getDecorView(), SeatView.class).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/voice/operation/userApply"));
        assertEquals("r7", form.get("roomId"));
        assertEquals("0", form.get("seatNo"));
    }

    @Test
    public void backWithOverlayPermissionKeepsTheRoomInAFloatWindow() {
        // With overlay drawing allowed, back closes the screen while the room stays in a float
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        room.getOnBackPressedDispatcher().onBackPressed();
        MockApi.waitUntil(room::isFinishing, "the room screen to close");
        assertEquals(true, ScreenFloatManager.getInstance().isShowFloat());
        // The float window is released and the looper idled, so the shared ScreenFloatManager
        // instance is not left showing.
        ScreenFloatManager.getInstance().release();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void userCardGotoLoadsTheCardOfThatUser() throws Exception {
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"u5\"}"));
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/userCard"));
        // The card request names the user as remoteId and adds the room id.
        assertEquals("u5", form.get("remoteId"));
        assertEquals("r7", form.get("roomId"));
    }

    @Test
    public void giftOnTheUserCardsGiftWallOpensItsPanel() throws Exception {
        // The card's gift wall holds only g3, so its first cell stands for g3, and tapping it must
        // load that product for user u5.
        api.answer("/api/voice/room/userCard", "{\"user\":{\"uid\":\"u5\",\"nickname\":\"Ann\"},"
                + "\"giftWallLevel\":{\"status\":0,\"gift\":[{\"giftId\":\"g3\"}]}}");
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"u5\"}"));
        RecyclerView[] gifts = new RecyclerView[1];
        MockApi.waitUntil(() -> {
            gifts[0] = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.gift_wall_level_rv);
            return gifts[0] != null && gifts[0].getChildCount() > 0;
        }, "the user card's gift wall");
        gifts[0].getChildAt(0).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/money/product/getInfoForSingleProduct"));
        assertEquals("g3", form.get("productId"));
        assertEquals("u5", form.get("remoteId"));
    }

    @Test
    public void muteConfirmedWithNoTimePickedClosesItsDialog() throws Exception {
        // A mic menu with one entry of type 17 that offers one mute period; confirming before a
        // period is picked must still close the dialog.
        api.answer("/api/voice/room/userCard", "{\"user\":{\"uid\":\"u5\",\"nickname\":\"Ann\"},"
                + "\"micMenu\":[{\"type\":17,\"title\":\"Mute\",\"icon\":\"\",\"prohibitionList\":[{\"id\":\"p1\",\"title\":\"1 hour\"}]}]}");
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"u5\"}"));
        RecyclerView[] menu = new RecyclerView[1];
        MockApi.waitUntil(() -> {
            menu[0] = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.recyclerView_icon);
            return menu[0] != null && menu[0].getChildCount() > 0;
        }, "the user card's menu");
        menu[0].getChildAt(0).performClick();
        View[] confirm = new View[1];
        MockApi.waitUntil(() -> {
            confirm[0] = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.confirm_view);
            return confirm[0] != null && confirm[0].isShown();
        }, "the mute time dialog");
        confirm[0].performClick();
        MockApi.waitUntil(() -> !confirm[0].isShown(), "the mute time dialog to close");
    }

    @Test
    public void userCardShowsTheGiftsTheUserReceived() throws Exception {
        // The user received three of g3, Rose; the list only needs a child and to be shown.
        api.answer("/api/voice/room/userCard", "{\"user\":{\"uid\":\"u5\",\"nickname\":\"Ann\"},\"giftCount\":3,"
                + "\"giftWall\":[{\"productId\":\"g3\",\"productName\":\"Rose\",\"productCount\":3}]}");
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"u5\"}"));
        RecyclerView[] gifts = new RecyclerView[1];
        MockApi.waitUntil(() -> {
            gifts[0] = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.recyclerView_gift);
            return gifts[0] != null && gifts[0].getChildCount() > 0;
        }, "the user card's received gifts");
        assertEquals(true, gifts[0].isShown());
    }

    @Test
    public void giftPanelGotoLoadsTheRoomsGifts() throws Exception {
        // The panel loads its gifts when opened, and awaiting that request is the whole check.
        GotoHelper.openGoto(room, go("gotoShowGiftPanel", "{}"));
        api.await("/api/money/product/productLists");
    }

    @Test
    public void giftPanelListsTheSeatedUserAfterAVacantSeat() throws Exception {
        // Enters again a room whose first seat is vacant and whose second seat holds Ann.
        controller.pause().stop().destroy();
        // Only seat 1 changes: it gets user u5, Ann, with encryptId e5, while seat 0 stays vacant.
        api.answer("/api/voice/room/full", ROOM.replace("{\"seatNo\":1}",
                "{\"seatNo\":1,\"encryptId\":\"e5\",\"user\":{\"uid\":\"u5\",\"nickname\":\"Ann\"}}"));
        // Reset because entering in setUp already set it, and the wait below must see the new
        // room's list.
        giftList.loaded = false;
        controller = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3)
                .putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7")).setup();
        room = controller.get();
        MockApi.waitUntil(() -> giftList.loaded, "the room's gift list");
        GotoHelper.openGoto(room, go("gotoShowGiftPanel", "{}"));
        RecyclerView[] seats = new RecyclerView[1];
        MockApi.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            seats[0] = fragmentView(room.getSupportFragmentManager().getFragments(), R.id.product_header_rv);
            return seats[0] != null && seats[0].getChildCount() > 0;
        }, "the gift panel's seated users");
        // Only the seated user is listed; the vacant seat 0 gives no entry.
        assertEquals(1, seats[0].getAdapter().getItemCount());
        // The user on seat 1 is tagged 2.
        assertEquals("2", ((TextView) seats[0].getChildAt(0).findViewById(R.id.item_tag)).getText().toString());
    }

    @Test
    public void giftPanelTabBarDropsTheTabsOfAShorterClassifyList() {
        // A standalone bar with a BarAdapter, added to the content view at 1000 by 100 px so it
        // lays out its children.
        RecyclerView bar = new RecyclerView(room);
        bar.setLayoutManager(new LinearLayoutManager(room, RecyclerView.HORIZONTAL, false));
        BarAdapter adapter = new BarAdapter();
        bar.setAdapter(adapter);
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(bar, new ViewGroup.LayoutParams(1000, 100));
        List<BarItem> tabs = new ArrayList<>();
        for (String name : new String[] {"Gift", "Lucky", "Vip"}) {
            ProductListItem.Classify classify = new ProductListItem.Classify();
            classify.setClassify(name);
            classify.setTitle(name);
            tabs.add(new BarItem(classify, false));
        }
        // Sets three tabs first: Gift, Lucky and Vip.
        adapter.setBarItemList(tabs);
        // 500 ms of main-looper time lets the bar lay out after each change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The same list object is cut in place to its first tab and passed again; exactly one
        // child may be left.
        tabs.subList(1, 3).clear();
        adapter.setBarItemList(tabs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, bar.getChildCount());
    }

    @Test
    public void pkBarResetInPlaceStillRedrawsTheNextPk() {
        // Added to the content view so the bar is attached and sized before reset.
        PKProgressBar bar = new PKProgressBar(room);
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(bar, new ViewGroup.LayoutParams(1000, 100));
        ShadowLooper.idleMainLooper();
        // reset and then startPK on the same view, as a second PK in place; the bar must still be
        // invalidated as time passes.
        bar.reset();
        bar.startPK(true);
        bar.setProgress(0.7f);
        // The flag is cleared after the start, so the check sees only invalidations made during
        // the 100 ms that follow.
        shadowOf(bar).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(true, shadowOf(bar).wasInvalidated());
    }

    @Test
    public void pkSeatViewResetInPlaceStillAnimatesTheNextPk() {
        PKSeatView seats = new PKSeatView(room);
        ((ViewGroup) room.findViewById(android.R.id.content)).addView(seats, new ViewGroup.LayoutParams(1000, 100));
        ShadowLooper.idleMainLooper();
        seats.reset();
        seats.startPK(true);
        shadowOf(seats).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(true, shadowOf(seats).wasInvalidated());
    }

    @Test
    public void pkSeatViewShownAgainStillDrawsItsLightSweeps() {
        PKSeatView seats = new PKSeatView(room);
        ViewGroup content = room.findViewById(android.R.id.content);
        content.addView(seats, new ViewGroup.LayoutParams(1000, 100));
        List<Bitmap> drawn = new CopyOnWriteArrayList<>();
        // A canvas that records only the bitmaps drawn through the Rect-to-RectF drawBitmap
        // overload.
        Canvas canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn.add(bitmap);
            }
        };
        seats.startPK(true);
        // onDraw is called by hand on each poll, because the recording canvas is not the one the
        // view draws into.
        MockApi.waitUntil(() -> { seats.onDraw(canvas); return !drawn.isEmpty(); }, "the light sweeps");
        // Removing and adding back detaches and reattaches the view before the second start.
        content.removeView(seats);
        content.addView(seats, new ViewGroup.LayoutParams(1000, 100));
        seats.startPK(true);
        // Cleared so that only sweeps drawn after showing again count.
        drawn.clear();
        MockApi.waitUntil(() -> { seats.onDraw(canvas); return !drawn.isEmpty(); }, "the light sweeps after showing again");
    }

    @Test
    public void aRoomStageReportLeavesTheLinkProfileOfACall() {
        // 901 is set as the video profile, and the stage report must leave it unchanged.
        HoneyLinkConfig.getInstance().setVideoProfile(901);
        MetricReport.INSTANCE.reportLiveStage(TrackAction.SUCCESS, "show_seat", false);
        assertEquals(901, HoneyLinkConfig.getInstance().getVideoProfile());
    }

    @Test
    public void bottomMoreGotoLoadsTheRoomsGameMenu() throws Exception {
        GotoHelper.openGoto(room, go("gotoBottomMore", "{\"roomId\":\"r7\"}"));
        assertEquals("r7", MockApi.form(api.await("/api/voice/room/entranceMenu")).get("roomId"));
    }

    @Test
    public void gameAreaWhoseBarColourLacksAHashStillLoadsTheGameUnderAWhiteBar() throws Exception {
        // backgroundColor is ff0000 with no leading #; the game must still load, and the bar is
        // expected to be white.
        api.answer("/api/voice/game/getGameUrl", "{\"partner\":\"lingxian\",\"gameUrl\":\"https://game.example/g1\","
                + "\"showBar\":true,\"backgroundColor\":\"ff0000\",\"banners\":[]}");
        GotoHelper.openGoto(room, go("gotoGameArea", "{\"gameId\":\"g1\",\"src\":\"room\"}"));
        assertEquals("g1", MockApi.form(api.await("/api/voice/game/getGameUrl")).get("gameId"));
        MockApi.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewGroup game = room.findViewById(R.id.game_view_container);
            return game != null && game.getChildCount() > 0;
        }, "the game area");
        ViewGroup game = room.findViewById(R.id.game_view_container);
        // The game's WebView is the container's first child, and Robolectric records the url it
        // loaded last.
        assertEquals("https://game.example/g1", shadowOf((WebView) game.getChildAt(0)).getLastLoadedUrl());
        assertEquals(Color.WHITE, ((ColorDrawable) room.findViewById(R.id.game_operate_bar_view).getBackground()).getColor());
    }

    @Test
    public void shareGotoHandsTheRoomLinkToTheSystemShareSheet() throws Exception {
        GotoHelper.openGoto(room, go("gotoShare",
                "{\"target\":\"systemLink\",\"content\":\"Join me\",\"linkUrl\":\"https://share.example/r7\"}"));
        Intent share = MockApi.awaitStarted(i -> Intent.ACTION_SEND.equals(i.getAction()), "the share sheet");
        // The shared text is the content, one space, then the link url.
        assertEquals("Join me https://share.example/r7", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void roomChatSendsTheTypedMessage() {
        // The send-message button opens the input whose editText field takes the text.
        room.findViewById(R.id.bottom_send_msg).performClick();
        ((EditText) room.findViewById(R.id.editText)).setText("  hello all ");
        room.findViewById(R.id.iv_send).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/sendChatMsg"));
        assertEquals("hello all", form.get("msg"));
        assertEquals("r7", form.get("roomId"));
    }

    @Test
    public void onlineListShowsTheRoomsUsers() {
        // The online bar may appear only after entering, so the test waits for it before the tap.
        MockApi.waitUntil(() -> room.findViewById(R.id.online_num_view) != null, "the online bar");
        room.findViewById(R.id.online_num_view).performClick();
        assertEquals("r7", MockApi.form(api.await("/api/room/onlineList")).get("roomId"));
    }

    @Test
    public void anEmptyLaterPageOfFansEndsTheListUnderTheLoadedFans() {
        // An empty later page with hasNext false ends the list: No more shows, Fan one stays, and
        // the empty-list text must not replace the list.
        View page = fansPageAfterLoadMore(() -> api.answer("/api/voice/room/fans", "{\"lists\":[],\"hasNext\":false}"));
        MockApi.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(page, "No more");
        }, "the fans list to end");
        assertTrue(shows(page, "Fan one"));
        assertFalse(shows(page, app.getString(R.string.no_content)));
    }

    @Test
    public void aFailedLaterPageOfFansOffersARetryUnderTheLoadedFans() {
        // A later page that answers with an error envelope keeps Fan one and offers the retry
        // text.
        View page = fansPageAfterLoadMore(() -> api.answerRaw("/api/voice/room/fans", "{\"ec\":500,\"em\":\"busy\",\"data\":null}"));
        MockApi.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows(page, "Loading failed, tap to retry");
        }, "the fans list to offer a retry");
        assertTrue(shows(page, "Fan one"));
    }

    @Test
    public void roomSettingsShowTheRoomsTitleAndSaveANewOne() {
        api.answer("/api/voice/room/settingInfo", "{\"roomInfo\":{\"title\":\"Chill\",\"announce\":\"Welcome\"}}");
        RoomSettingActivity.Companion.start(room);
        // start only records the intent, and the recorded intent is then built into the activity,
        // as the system would start it.
        ActivityController<RoomSettingActivity> settings = Robolectric.buildActivity(RoomSettingActivity.class,
                MockApi.awaitStarted(RoomSettingActivity.class)).setup();
        assertEquals("r7", MockApi.form(api.await("/api/voice/room/settingInfo")).get("roomId"));
        TextView title = settings.get().findViewById(R.id.roomTitleTv);
        MockApi.waitUntil(() -> "Chill".contentEquals(title.getText()), "the room title");

        // A new title saved on the title page shows on the settings page.
        settings.get().findViewById(R.id.titleBox).performClick();
        ActivityController<RoomTitleSettingActivity> titlePage = Robolectric.buildActivity(RoomTitleSettingActivity.class,
                MockApi.awaitStarted(RoomTitleSettingActivity.class)).setup();
        EditText titleEdit = titlePage.get().findViewById(R.id.roomTitleEditView);
        MockApi.waitUntil(() -> "Chill".contentEquals(titleEdit.getText()), "the title to edit");
        // Both calls get new answers before saving, so the settings page reloads with the new
        // title, Chill out.
        api.answer("/api/voice/room/setting", "{}");
        api.answer("/api/voice/room/settingInfo", "{\"roomInfo\":{\"title\":\"Chill out\",\"announce\":\"Welcome\"}}");
        titleEdit.setText("Chill out");
        // The save action sits inside the toolbar's end action view.
        titlePage.get().findViewById(R.id.toolbar_end_action_view).findViewById(R.id.action_bg_view).performClick();
        assertEquals("Chill out", MockApi.form(api.await("/api/voice/room/setting")).get("title"));
        MockApi.waitUntil(titlePage.get()::isFinishing, "the title page to close");
        MockApi.waitUntil(() -> "Chill out".contentEquals(title.getText()), "the new room title");
        titlePage.pause().stop().destroy();
        settings.pause().stop().destroy();
    }

    @Test
    public void turningTheRoomSoundOffPausesTheChannelMusic() {
        // Setting a channel of one track starts it playing, as the first assert checks.
        OnlineMusicPlayHelper music = NewLiveMusicManager.getInstance().getOnlineMusicPlayHelper();
        music.setMusicChannel(new Gson().fromJson("{\"channelId\":5,\"musicList\":[{\"musicId\":9,\"url\":\"a.mp3\"}]}",
                MusicChannelList.MusicChannel.class));
        assertEquals(OnlineMusicPlayHelper.PLAYING_STATE_PLAYING, music.getState());
        // A remote mute through ConnectManager must pause the channel music; afterwards the mute
        // is undone and the music stopped.
        ConnectManager.getConnectManager().remoteMute(true);
        assertEquals(OnlineMusicPlayHelper.PLAYING_STATE_PAUSE, music.getState());
        ConnectManager.getConnectManager().remoteMute(false);
        music.stopMusic(null);
    }
}
