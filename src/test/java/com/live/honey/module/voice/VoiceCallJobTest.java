/*
 * Exercises the voice-call flows as user 1001 with initialize 2 against MockApi: incoming calls,
 * the anchor list, the gotoCall action, a linked RTC call, the 401 branch and the waiting dialog.
 * For an incoming call, deliverCall builds a StarIM message and feeds it to MessageRepository on a
 * separate thread. ringingRow then checks the resulting checkCall request and polls the host's
 * fragments for a receiver dialog naming Ann. The tests click answer or cancel in that row and
 * follow the VoiceCallingActivity intent, building the activity where its own requests matter. The
 * busy-channel test changes singleton state and restores it in finally.
 */
package com.live.honey.module.voice;

import static com.live.honey.testsupport.MockApi.go;
import static com.live.honey.testsupport.MockApi.host;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.live.honey.R;
import com.live.honey.bean.call.VoiceCallParams;
import com.live.honey.bean.im.star.StarIMBaseBody;
import com.live.honey.bean.im.star.StarIMMessage;
import com.live.honey.module.cloudim.MessageRepository;
import com.live.honey.module.connection.ConnectionUtil;
import com.live.honey.module.voice.dialog.VoiceCallReceiverDialog;
import com.live.honey.module.voice.dialog.EditProfileAlbumDialog;
import com.live.honey.module.voice.dialog.VoiceCallWaitingDialog;
import com.live.honey.module.voice.list.VoiceCallListActivity;
import com.live.honey.module.voice.views.VoiceCallingActivity;
import com.live.honey.module.message.chat.ChatActivity;
import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.RoomServer;
import com.welvavik.core.innergoto.GotoHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The voice-call anchor list, the 1:1 call (an incoming call's goto checks the call and
 * opens the calling screen; an incoming-call StarIM message shows the caller, who is answered or
 * refused there) and waiting for a matched call, each from its goto action, and
 * the branches they rest on: a call the server refuses with 401 opens the chat instead, and a
 * user who must first add photos is shown that prompt instead of the waiting dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallJobTest {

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


    private static boolean showing(FragmentActivity activity, Class<? extends Fragment> type) {
        // Any fragment of the given type or a subclass counts, but only while isAdded().
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return true;
            }
        }
        return false;
    }

    /** A call message (outer type 7) as the StarIM socket hands it to MessageRepository. */
    private static void deliverCall(int type, String callId, String serverTimeStamp) throws Exception {
        // The message id is derived from the call id, for example "m-c11". The sender 2003 is the
        // uid that ringingRow's checkCall answer gives Ann.
        StarIMMessage message = new StarIMMessage();
        message.id = "m-" + callId;
        message.from = "2003";
        StarIMBaseBody body = new StarIMBaseBody();
        body.arg1 = 7;
        // The payload is the UTF-8 JSON {"type":…, "call":{"callId":…, "serverTimeStamp":…}}, and
        // size is set to its byte length.
        body.data = new JSONObject().put("type", type).put("call",
                new JSONObject().put("callId", callId).put("serverTimeStamp", serverTimeStamp))
                .toString().getBytes(StandardCharsets.UTF_8);
        body.size = body.data.length;
        message.body = body;
        // The message is handled on a worker thread, as from the socket, and the join means the
        // method returns only after onEventReceiveStarIMMessage has returned.
        Thread thread = new Thread(() -> MessageRepository.INSTANCE.onEventReceiveStarIMMessage(message));
        thread.start();
        thread.join();
    }

    /** Delivers an incoming call from Ann and waits for its banner to show her name. */
    private View ringingRow(FragmentActivity activity, String callId) throws Exception {
        // The answer is registered before delivery because the message itself triggers checkCall.
        api.answer("/api/im/call/checkCall", "{\"callId\":\"" + callId
                + "\",\"user\":{\"uid\":\"2003\",\"nickname\":\"Ann\"},\"desc\":\"Ann calls\"}");
        // Inner type 1 with serverTimeStamp "81"; both the call id and the timestamp are forwarded
        // unchanged into the checkCall form.
        deliverCall(1, callId, "81");
        Map<String, String> form = MockApi.form(api.await("/api/im/call/checkCall"));
        assertEquals(callId, form.get("callId"));
        assertEquals("81", form.get("serverTimeStamp"));
        // A one-element array lets the lambda hand the found row back. The row is the parent of
        // the name view and holds answerIv and cancelIv.
        View[] row = new View[1];
        MockApi.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a receiver dialog whose view exists and whose name already reads Ann ends
                // the wait.
                if (f instanceof VoiceCallReceiverDialog && f.getView() != null) {
                    TextView name = f.getView().findViewById(R.id.callReceiverName);
                    if (name != null && "Ann".contentEquals(name.getText())) {
                        row[0] = (View) name.getParent();
                        return true;
                    }
                }
            }
            return false;
        }, "the incoming-call banner showing Ann");
        return row[0];
    }

    @Test
    public void incomingCallMessageShowsTheCallerAndAnsweringOpensTheCallScreen() throws Exception {
        FragmentActivity activity = (FragmentActivity) host();
        View row = ringingRow(activity, "c11");
        row.findViewById(R.id.answerIv).performClick();
        Intent intent = MockApi.awaitStarted(VoiceCallingActivity.class);
        // The answering side has isCaller false and the caller's uid as remoteId.
        VoiceCallParams params = intent.getParcelableExtra("EXTRA_KEY_PARAMS");
        assertEquals("c11", params.getCallId());
        assertEquals("2003", params.getRemoteId());
        assertEquals(Boolean.FALSE, params.isCaller());
        // Answering also closes the banner.
        MockApi.waitUntil(() -> !showing(activity, VoiceCallReceiverDialog.class), "the banner to close");
        // The call screen answers at once: it checks the call again, then answers it.
        org.robolectric.android.controller.ActivityController<VoiceCallingActivity> call =
                Robolectric.buildActivity(VoiceCallingActivity.class, intent).setup();
        assertEquals("c11", MockApi.form(api.await("/api/im/call/answer")).get("callId"));
        call.pause().stop().destroy();
    }

    @Test
    public void refusingAnIncomingCallTellsTheServerAndClosesTheBanner() throws Exception {
        FragmentActivity activity = (FragmentActivity) host();
        View row = ringingRow(activity, "c12");
        row.findViewById(R.id.cancelIv).performClick();
        assertEquals("c12", MockApi.form(api.await("/api/im/call/refuse")).get("callId"));
        MockApi.waitUntil(() -> !showing(activity, VoiceCallReceiverDialog.class), "the banner to close");
    }

    @Test
    public void aCallDuringABusyChannelShowsOnTheTopScreenWhenTheMainScreenHasFinished() throws Exception {
        // The finished host is registered as VoiceCallRepository's backup activity, and mIsJoin is
        // forced true as if a channel were joined. host() is then asked again for the screen now
        // on top.
        FragmentActivity finished = (FragmentActivity) host();
        finished.finish();
        VoiceCallRepository.INSTANCE.setBackupActivity(finished);
        ReflectionHelpers.setField(ConnectionUtil.getInstance(), "mIsJoin", true);
        try {
            FragmentActivity activity = (FragmentActivity) host();
            ringingRow(activity, "c14").findViewById(R.id.cancelIv).performClick();
            MockApi.waitUntil(() -> !showing(activity, VoiceCallReceiverDialog.class), "the banner to close");
        } finally {
            // Both singletons are reset in finally so later tests start from the defaults.
            ReflectionHelpers.setField(ConnectionUtil.getInstance(), "mIsJoin", false);
            VoiceCallRepository.INSTANCE.setBackupActivity(null);
        }
    }

    @Test
    public void voiceCallListActionOpensTheListWhichShowsTheServersCards() throws Exception {
        api.answer("/api/app/callPageIndex", "{}");
        // One card, for Eve, on a single page.
        api.answer("/api/call/cardList", "{\"hasNext\":false,\"list\":[{\"user\":{\"uid\":\"2005\",\"nickname\":\"Eve\"}}]}");
        GotoHelper.openGoto(host(), go("gotoVoiceCallList", "{}"));
        Intent intent = MockApi.awaitStarted(VoiceCallListActivity.class);
        View root = Robolectric.buildActivity(VoiceCallListActivity.class, intent).setup().get().getWindow().getDecorView();
        // The card list is requested from offset 0.
        assertEquals("0", MockApi.form(api.await("/api/call/cardList")).get("offset"));
        MockApi.waitUntil(() -> MockApi.shows(root, "Eve"), "Eve's card in the list");
    }

    @Test
    public void callActionChecksTheCallAndOpensTheAnsweringScreen() throws Exception {
        api.answer("/api/im/call/checkCall", "{\"callId\":\"c9\",\"user\":{\"uid\":\"2002\"},\"desc\":\"Bob calls\"}");
        // The goto's callId and serverTimeStamp are forwarded to checkCall, and its uid becomes
        // the remote id.
        GotoHelper.openGoto(host(), go("gotoCall", "{\"uid\":\"2002\",\"callId\":\"c9\",\"serverTimeStamp\":\"77\"}"));
        Map<String, String> form = MockApi.form(api.await("/api/im/call/checkCall"));
        assertEquals("c9", form.get("callId"));
        assertEquals("77", form.get("serverTimeStamp"));
        // The desc from the checkCall answer is carried into the call screen's params.
        VoiceCallParams params = MockApi.awaitStarted(VoiceCallingActivity.class).getParcelableExtra("EXTRA_KEY_PARAMS");
        assertEquals("2002", params.getRemoteId());
        assertEquals(Boolean.FALSE, params.isCaller());
        assertEquals("Bob calls", params.getDesc());
    }

    @Test
    public void anAnsweredCallJoinsItsLinkAndConnectsWhenTheCallerJoinsTheRtcRoom() throws Exception {
        // Answering leads to getCallLink, and the link it returns is then authenticated against
        // RoomServer.
        api.answer("/api/im/call/answer", "{\"callId\":\"c13\"}");
        // The RoomServer is closed by try-with-resources. linkSession builds the session JSON for
        // room cr13 with the given token and session.
        try (RoomServer link = new RoomServer()) {
            api.answer("/api/im/call/getCallLink", "{\"callId\":\"c13\",\"channelId\":\"cc13\",\"linkSession\":"
                    + link.linkSession("cr13", "call-token", "call-session") + "}");
            ringingRow((FragmentActivity) host(), "c13").findViewById(R.id.answerIv).performClick();
            org.robolectric.android.controller.ActivityController<VoiceCallingActivity> call =
                    Robolectric.buildActivity(VoiceCallingActivity.class, MockApi.awaitStarted(VoiceCallingActivity.class)).setup();
            assertEquals("c13", MockApi.form(api.await("/api/im/call/getCallLink")).get("callId"));
            // awaitAuth returns the Sauth the app sent. Its room, token and session come from
            // linkSession, and its channel id comes from the channelId cc13 in the getCallLink
            // answer.
            UpProtos.Sauth auth = link.awaitAuth();
            assertEquals("901", auth.appId);
            assertEquals("call-token", auth.token);
            assertEquals("cr13", auth.roomId);
            assertEquals("call-session", auth.linkAuth.linkSession);
            assertEquals("cc13", auth.linkAuth.linkChannelId);
            // Ann joins the RTC room: the Zego engine reports her to the handler the app gave it.
            Object engine = ReflectionHelpers.getStaticField(ZegoExpressEngine.class, "sEngine");
            IZegoEventHandler events = ReflectionHelpers.getField(engine, "eventHandler");
            events.onRoomUserUpdate("cc13", ZegoUpdateType.ADD, new ArrayList<>(List.of(new ZegoUser("2003"))));
            View root = call.get().getWindow().getDecorView();
            // The timer shows 00:00 once Ann is connected; idling the main looper one second moves
            // it to 00:01.
            MockApi.waitUntil(() -> MockApi.shows(root, "Ann") && MockApi.shows(root, "00:00"), "Ann connected, the timer at 00:00");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(true, MockApi.shows(root, "00:01"));
            call.pause().stop().destroy();
        }
    }

    @Test
    public void aCallTheServerRefusesWith401OpensTheChatWithTheCaller() throws Exception {
        // ec 401 on checkCall sends the user to ChatActivity instead of the call screen.
        api.answerRaw("/api/im/call/checkCall", "{\"ec\":401,\"em\":\"call over\",\"data\":null}");
        GotoHelper.openGoto(host(), go("gotoCall", "{\"uid\":\"2002\",\"callId\":\"c10\",\"serverTimeStamp\":\"78\"}"));
        Intent chat = MockApi.awaitStarted(ChatActivity.class);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void waitingActionAsksForTheWaitingTextAndShowsTheWaitingDialog() throws Exception {
        FragmentActivity activity = (FragmentActivity) host();
        api.answer("/api/im/call/waiting", "{\"desc\":\"Finding someone for you\"}");
        GotoHelper.openGoto(activity, go("gotoVoiceCallWaiting", "{}"));
        // The waiting request is sent with type "0".
        assertEquals("0", MockApi.form(api.await("/api/im/call/waiting")).get("type"));
        MockApi.waitUntil(() -> showing(activity, VoiceCallWaitingDialog.class), "the waiting dialog");
    }

    @Test
    public void waitingRefusedForMissingPhotosAsksForPhotosInstead() throws Exception {
        FragmentActivity activity = (FragmentActivity) host();
        // With this ec the app shows EditProfileAlbumDialog, and the waiting dialog never appears.
        api.answerRaw("/api/im/call/waiting", "{\"ec\":20008,\"em\":\"Add photos first\",\"data\":null}");
        GotoHelper.openGoto(activity, go("gotoVoiceCallWaiting", "{}"));
        MockApi.waitUntil(() -> showing(activity, EditProfileAlbumDialog.class), "the add-photos prompt");
        assertEquals(false, showing(activity, VoiceCallWaitingDialog.class));
    }
}
