/*
 * Drives the chat store end to end under Robolectric. Each test starts MockApi, logs in its own
 * uid and builds StarIMMessage objects from sender 2002. It feeds them through MessageRepository
 * on a worker thread, then reads 2002's conversation back through the IM DAO and the unread count
 * through the user DAO. The refusal test works the other way: it signs a StarImServer in, sets its
 * refusal text, sends through MessageSendHelper and polls until the stored row and the latest
 * toast show that refusal.
 */
package com.live.honey.module.cloudim;

import static org.junit.Assert.assertEquals;

import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.im.StarImUser;
import com.live.honey.bean.im.star.StarIMBaseBody;
import com.live.honey.bean.im.star.StarIMMessage;
import com.live.honey.module.cloudim.table.TableIMData;
import com.live.honey.module.cloudim.table.TableUtil;
import com.live.honey.testsupport.MockApi;
import com.live.honey.testsupport.StarImServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules of the chat store that the conversation list and private chat rest on: a message
 * delivered twice is stored and counted once, a conversation reads back newest first whatever
 * order the socket delivered it in,
 * a recall turns the stored message into a notice without adding a row, and a message the chat
 * server refuses is kept as failed, its reason shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreRulesTest {

    /**
     * Started anew before each test and closed after it; the refusal test also hands it to
     * StarImServer.signIn.
     */
    private MockApi api;

    @Before
    public void setUp() throws Exception {
        api = MockApi.start();
    }

    /** Each test logs in its own user, so it gets a chat store of its own. */
    private static void login(String uid) {
        MockApi.login(uid, 2);
        // Runs after MockApi.login, so the database SDK is told of the login only once the new uid
        // is in place.
        SDKManager.instance.getDataBaseSdk().onLogin();
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    /**
     * Builds a message from 2002 (named Bob) to the logged-in uid, with the given JSON as its
     * body; only id and time differ between the messages a test sends.
     */
    private static StarIMMessage incoming(String id, long time, String json) {
        StarIMMessage message = new StarIMMessage();
        message.id = id;
        message.from = "2002";
        // The recipient is read when the message is built, so this helper is only called after
        // login.
        message.to = com.live.honey.account.SimpleUser.getUid();
        message.time = time;
        StarImUser user = new StarImUser();
        user.setUid("2002");
        user.setName("Bob");
        message.fromUser = user;
        StarIMBaseBody body = new StarIMBaseBody();
        body.arg1 = 1;
        body.data = json.getBytes(StandardCharsets.UTF_8);
        // size mirrors the UTF-8 byte count rather than the character count; the two differ once
        // content is not ASCII.
        body.size = body.data.length;
        message.body = body;
        return message;
    }

    private static String text(String content) {
        // Serialises a type-1 entry holding the given content into the JSON that a message body
        // carries.
        return TableIMData.toJson(new TableIMData.Builder().setType(1).setContent(content).build());
    }

    /** Runs the deliveries on one background thread, as the EventBus subscription does. */
    private static void deliver(StarIMMessage... messages) throws InterruptedException {
        Thread thread = new Thread(() -> {
            for (StarIMMessage m : messages) {
                MessageRepository.INSTANCE.onEventReceiveStarIMMessage(m);
            }
        });
        thread.start();
        // join makes deliver return only after every message has been handled, so the assertions
        // that follow see the stored rows without polling.
        thread.join();
    }

    private static List<String> conversation() {
        List<String> ids = new ArrayList<>();
        // Takes the first page of up to 20 rows that the IM DAO returns for 2002 and keeps their
        // ids in the DAO's own order; the ordering test depends on that order.
        for (TableIMData data : TableUtil.getImDao().getPage("2002", 20, Long.MAX_VALUE)) {
            ids.add(data.id);
        }
        return ids;
    }

    @Test
    public void aMessageDeliveredTwiceIsStoredAndCountedOnce() throws Exception {
        login("1201");
        StarIMMessage message = incoming("d1", 1_000L, text("once"));
        // A second, separate object with the same id d1 is delivered, so the store has to match
        // duplicates by id, not by object identity.
        deliver(message, incoming("d1", 1_000L, text("once")));
        assertEquals(List.of("d1"), conversation());
        // Expects 1, not 2: the duplicate must not raise the unread counter either.
        assertEquals(1, TableUtil.getUserDao().findUser("2002").unreadCount);
    }

    @Test
    public void aConversationReadsBackNewestFirstWhateverTheDeliveryOrder() throws Exception {
        login("1202");
        // The messages arrive in time order 3000, 1000, 2000, so neither the arrival order nor its
        // reverse matches the expected o3, o2, o1.
        deliver(incoming("o3", 3_000L, text("third")), incoming("o1", 1_000L, text("first")),
                incoming("o2", 2_000L, text("second")));
        assertEquals(List.of("o3", "o2", "o1"), conversation());
        assertEquals(3, TableUtil.getUserDao().findUser("2002").unreadCount);
    }

    @Test
    public void aRecallTurnsTheStoredMessageIntoANoticeWithoutAddingOne() throws Exception {
        login("1203");
        deliver(incoming("r1", 1_000L, text("oops")),
                incoming("r2", 2_000L, "{\"type\":3,\"recallUniqueId\":\"r1\"}"));
        assertEquals(List.of("r1"), conversation());
        // The stored r1 now has type 3, the same type the recall body carried.
        assertEquals(3, TableUtil.getImDao().getMessage("r1").type);
    }

    @Test
    public void aRemovedConversationTakesItsMessagesWithIt() throws Exception {
        login("1205");
        deliver(incoming("x1", 1_000L, text("bye")));
        TableUtil.removeConversationData("2002");
        // Polls for the empty page instead of checking once, so removal may finish on another
        // thread.
        MockApi.waitUntil(() -> conversation().isEmpty(), "the conversation's messages deleted");
    }

    @Test
    public void aMessageTheChatServerRefusesIsKeptAsFailedWithItsReasonShown() throws Exception {
        login("1204");
        try (StarImServer im = StarImServer.signIn(api)) {
            // Set before sending, so the server answers this send with this text as its refusal.
            im.refusal = "You can't message this user";
            TableIMData data = new TableIMData.Builder().setType(1).setContent("hello?").build();
            MessageSendHelper.INSTANCE.sendUserMessage("2002", null, data, false, 0, null, null);
            // Both checks poll because the refusal comes back asynchronously; sendState 3 is the
            // state the test expects for a failed send.
            MockApi.waitUntil(() -> TableUtil.getImDao().getMessage(data.id).sendState == 3, "the message marked failed");
            MockApi.waitUntil(() -> im.refusal.equals(ShadowToast.getTextOfLatestToast()), "the reason shown");
        }
    }
}
