package com.live.honey.live.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.live.honey.R;
import com.live.honey.live.LiveActivity;
import com.live.honey.live.component.voiceConnection.baseView.SeatView;
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager;
import com.live.honey.live.settings.RoomSettingActivity;
import com.live.honey.live.settings.RoomTitleSettingActivity;
import com.live.honey.testsupport.MockApi;
import com.welvavik.core.innergoto.GotoHelper;

import java.util.Map;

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
 * Jobs 14 to 24 inside a room that the test back end lets the user enter: the room shown, seats,
 * gift panel, gift from the user card's gift wall, user card, room chat, online users, room
 * settings, room games menu, share and the float window, through the room's own views, the gotos
 * its banners and messages carry, and its own calls.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomComponentsJobTest {

    private static final String ROOM = "{\"roomId\":\"r7\",\"version\":1,\"linkVersion\":1,"
            + "\"master\":{\"uid\":\"m1\",\"nickname\":\"Host\"},\"roomInfo\":{\"title\":\"Chill\"},"
            + "\"roomShowMode\":{\"mode\":1,\"type\":0,\"roomModeSrc\":\"1\"},\"linkData\":[{\"seatNo\":0},{\"seatNo\":1}]}";

    private Application app;
    private MockApi api;
    private ActivityController<LiveActivity> controller;
    private LiveActivity room;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = MockApi.start();
        MockApi.login("1001", 2);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        api.answer("/api/voice/room/full", ROOM);
        controller = Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class)
                .putExtra(LiveActivity.EXTRA_KEY_IS_CREATE, 3)
                .putExtra(LiveActivity.EXTRA_KEY_ROOM_ID, "r7")).setup();
        room = controller.get();
        api.await("/api/voice/room/ext");
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        api.close();
    }

    private static String go(String action, String params) throws Exception {
        return new JSONObject().put("m", new JSONObject().put("a", action).put("prm", params)).toString();
    }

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

    @Test
    public void enteredRoomShowsItsTitle() {
        TextView title = room.findViewById(R.id.header_master).findViewById(R.id.title);
        assertEquals("Chill", title.getText().toString());
    }

    @Test
    public void tappingAnEmptySeatAsksForIt() {
        MockApi.waitUntil(() -> find(room.getWindow().getDecorView(), SeatView.class) != null, "the seats");
        find(room.getWindow().getDecorView(), SeatView.class).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/voice/operation/userApply"));
        assertEquals("r7", form.get("roomId"));
        assertEquals("0", form.get("seatNo"));
    }

    @Test
    public void backWithOverlayPermissionKeepsTheRoomInAFloatWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        room.getOnBackPressedDispatcher().onBackPressed();
        MockApi.waitUntil(room::isFinishing, "the room screen to close");
        assertEquals(true, ScreenFloatManager.getInstance().isShowFloat());
        ScreenFloatManager.getInstance().release();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void userCardGotoLoadsTheCardOfThatUser() throws Exception {
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"u5\"}"));
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/userCard"));
        assertEquals("u5", form.get("remoteId"));
        assertEquals("r7", form.get("roomId"));
    }

    @Test
    public void giftOnTheUserCardsGiftWallOpensItsPanel() throws Exception {
        api.answer("/api/voice/room/userCard", "{\"user\":{\"uid\":\"u5\",\"nickname\":\"Ann\"},"
                + "\"giftWallLevel\":{\"status\":0,\"gift\":[{\"giftId\":\"g3\"}]}}");
        GotoHelper.openGoto(room, go("gotoLiveRoomUserCard", "{\"uid\":\"u5\"}"));
        RecyclerView[] gifts = new RecyclerView[1];
        MockApi.waitUntil(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.gift_wall_level_rv) != null) {
                    gifts[0] = f.getView().findViewById(R.id.gift_wall_level_rv);
                }
            }
            return gifts[0] != null && gifts[0].getChildCount() > 0;
        }, "the user card's gift wall");
        gifts[0].getChildAt(0).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/money/product/getInfoForSingleProduct"));
        assertEquals("g3", form.get("productId"));
        assertEquals("u5", form.get("remoteId"));
    }

    @Test
    public void giftPanelGotoLoadsTheRoomsGifts() throws Exception {
        GotoHelper.openGoto(room, go("gotoShowGiftPanel", "{}"));
        api.await("/api/money/product/productLists");
    }

    @Test
    public void bottomMoreGotoLoadsTheRoomsGameMenu() throws Exception {
        GotoHelper.openGoto(room, go("gotoBottomMore", "{\"roomId\":\"r7\"}"));
        assertEquals("r7", MockApi.form(api.await("/api/voice/room/entranceMenu")).get("roomId"));
    }

    @Test
    public void shareGotoHandsTheRoomLinkToTheSystemShareSheet() throws Exception {
        GotoHelper.openGoto(room, go("gotoShare",
                "{\"target\":\"systemLink\",\"content\":\"Join me\",\"linkUrl\":\"https://share.example/r7\"}"));
        Intent share = MockApi.awaitStarted(i -> Intent.ACTION_SEND.equals(i.getAction()), "the share sheet");
        assertEquals("Join me https://share.example/r7", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void roomChatSendsTheTypedMessage() {
        room.findViewById(R.id.bottom_send_msg).performClick();
        ((EditText) room.findViewById(R.id.editText)).setText("  hello all ");
        room.findViewById(R.id.iv_send).performClick();
        Map<String, String> form = MockApi.form(api.await("/api/voice/room/sendChatMsg"));
        assertEquals("hello all", form.get("msg"));
        assertEquals("r7", form.get("roomId"));
    }

    @Test
    public void onlineListShowsTheRoomsUsers() {
        MockApi.waitUntil(() -> room.findViewById(R.id.online_num_view) != null, "the online bar");
        room.findViewById(R.id.online_num_view).performClick();
        assertEquals("r7", MockApi.form(api.await("/api/room/onlineList")).get("roomId"));
    }

    @Test
    public void roomSettingsShowTheRoomsTitleAndSaveANewOne() {
        api.answer("/api/voice/room/settingInfo", "{\"roomInfo\":{\"title\":\"Chill\",\"announce\":\"Welcome\"}}");
        RoomSettingActivity.Companion.start(room);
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
        api.answer("/api/voice/room/setting", "{}");
        api.answer("/api/voice/room/settingInfo", "{\"roomInfo\":{\"title\":\"Chill out\",\"announce\":\"Welcome\"}}");
        titleEdit.setText("Chill out");
        titlePage.get().findViewById(R.id.toolbar_end_action_view).findViewById(R.id.action_bg_view).performClick();
        assertEquals("Chill out", MockApi.form(api.await("/api/voice/room/setting")).get("title"));
        MockApi.waitUntil(titlePage.get()::isFinishing, "the title page to close");
        MockApi.waitUntil(() -> "Chill out".contentEquals(title.getText()), "the new room title");
        titlePage.pause().stop().destroy();
        settings.pause().stop().destroy();
    }
}
