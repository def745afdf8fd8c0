package com.live.honey.testsupport;

import com.blankj.utilcode.util.SPUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.live.honey.account.sdk.SDKManager;
import com.live.honey.bean.im.star.StarPb;
import com.live.honey.bean.im.star.StarPbPacket;
import com.live.honey.im.IMSDK;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the StarIM chat server, the app's chat socket, which tests can't reach: a plain TCP
 * server on 127.0.0.1 that reads and writes the app's frames (int32 length | version 1 | type |
 * int32 seq | device | protobuf-lite body, as StarPbPacket writes them) with the app's own StarPb
 * classes. It answers SAUTH carrying the token of {@link #tokenAnswer} with SAUTH_RET (any other
 * token closes the connection), PING with PONG and SEND_MSG with SEND_MSG_RET (the message, stamped
 * with the server's time, or a test's {@link #refusal}), and keeps what was sent in
 * {@link #received}. What a test delivers waits in a mailbox: NOTICE tells the signed-in client,
 * its ASK gets the mailbox as SYN_MSG, and its ACK empties the mailbox up to the acknowledged id.
 */
public final class StarImServer implements Closeable {

    public static final String TOKEN = "star-im-test-token";

    private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<StarPb.SKMsg> mailbox = new CopyOnWriteArrayList<>();
    /** The messages the app sent (SEND_MSG), in order. */
    public final List<StarPb.SKMsg> received = new CopyOnWriteArrayList<>();
    /** When set, SEND_MSG is refused with this reason (ec 1). */
    public volatile String refusal;
    private volatile DataOutputStream signedIn;

    private StarImServer() throws IOException {
        Thread accept = new Thread(this::accept, "star-im-server");
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * Starts a server, points the app's refreshStarToken answer at it and logs the app's chat
     * client in as MainActivity does for a logged-in user; returns once SAUTH was answered.
     */
    public static StarImServer signIn(MockApi api) throws IOException {
        StarImServer server = new StarImServer();
        api.answer("/api/chat/refreshStarToken", server.tokenAnswer());
        SDKManager.instance.cloudLogin();
        MockApi.waitUntil(() -> server.signedIn != null, "the chat client's sign-in (SAUTH)");
        return server;
    }

    /** The data of a refreshStarToken answer that points the chat client here. */
    public String tokenAnswer() {
        return "{\"accessToken\":\"" + TOKEN + "\",\"imAddr\":{\"addr\":{\"im_serveraddr\":\"127.0.0.1\","
                + "\"im_serverport\":" + socket.getLocalPort() + "}}}";
    }

    /** A message as the server stores it: from a user with a name, its data a JSON body. */
    public static StarPb.SKMsg message(String id, int type, String from, String fromName, String to,
            long time, String json) {
        return StarPb.SKMsg.newBuilder().setUniqueId(id).setType(type).setFr(from).setTo(to)
                .setTimeStamp(time).setData(ByteString.copyFrom(json, StandardCharsets.UTF_8))
                .setFrUser(StarPb.SKUser.newBuilder().setUid(from).setName(fromName)).build();
    }

    /** Puts the message in the mailbox and tells the signed-in client (NOTICE). */
    public void deliver(StarPb.SKMsg message) throws IOException {
        mailbox.add(message);
        write(signedIn, StarPbPacket.NOTICE, 0, StarPb.SKNotice.newBuilder()
                .setMsgid(message.getUniqueId()).setMsgTime(System.currentTimeMillis()).build());
    }

    /** Waits for the app's n-th sent message (counting from 1). */
    public StarPb.SKMsg awaitReceived(int n) {
        MockApi.waitUntil(() -> received.size() >= n, "SEND_MSG number " + n);
        return received.get(n - 1);
    }

    /**
     * Stops the server and logs the app's chat client out; the token it cached goes too (SPUtils
     * outlives a test here), so the next test's login asks for a token as a new install does.
     */
    @Override
    public void close() throws IOException {
        SDKManager.instance.getImSdk().onLogout();
        SPUtils.getInstance().remove(IMSDK.Companion.getImTokenSpKey());
        socket.close();
        for (Socket client : clients) {
            client.close();
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket client = socket.accept();
                clients.add(client);
                Thread serve = new Thread(() -> serve(client), "star-im-client");
                serve.setDaemon(true);
                serve.start();
            }
        } catch (IOException closed) {
            // close() stops the server.
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                int length = in.readInt();
                in.readByte();
                int type = in.readByte();
                int seq = in.readInt();
                in.readByte();
                byte[] body = new byte[length - 7];
                in.readFully(body);
                switch (type) {
                    case StarPbPacket.PING:
                        write(out, StarPbPacket.PONG, seq, null);
                        break;
                    case StarPbPacket.SAUTH:
                        if (!TOKEN.equals(StarPb.SKSauth.parseFrom(body).getToken())) {
                            return;
                        }
                        write(out, StarPbPacket.SAUTH_RET, seq, StarPb.SKSauthRet.newBuilder()
                                .setMsgid("sauth").setMsgTime(System.currentTimeMillis()).build());
                        signedIn = out;
                        break;
                    case StarPbPacket.SEND_MSG:
                        StarPb.SKMsg sent = StarPb.SKMsg.newBuilder(StarPb.SKSendMsg.parseFrom(body).getMsg())
                                .setTimeStamp(System.currentTimeMillis()).build();
                        received.add(sent);
                        String reason = refusal;
                        write(out, StarPbPacket.SEND_MSG_RET, seq, reason != null
                                ? StarPb.SKSendMsgRet.newBuilder().setEc(1).setEm(reason).build()
                                : StarPb.SKSendMsgRet.newBuilder().setEc(0).setMsgTime(sent.getTimeStamp()).setMsg(sent).build());
                        break;
                    case StarPbPacket.ASK_MSG:
                        if (!mailbox.isEmpty()) {
                            write(out, StarPbPacket.SYN_MSG, seq, StarPb.SKSynMsg.newBuilder()
                                    .addAllMsgList(mailbox).setMsgTime(System.currentTimeMillis()).build());
                        }
                        break;
                    case StarPbPacket.ACK_MSG:
                        String last = StarPb.SKAckMsg.parseFrom(body).getLastUniqueId();
                        for (int i = 0; i < mailbox.size(); i++) {
                            if (mailbox.get(i).getUniqueId().equals(last)) {
                                mailbox.subList(0, i + 1).clear();
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException gone) {
            // The client left, or close() stopped the server.
        }
    }

    private static void write(DataOutputStream out, int type, int seq, GeneratedMessageLite<?, ?> body)
            throws IOException {
        if (out == null) {
            return;
        }
        byte[] bytes = body == null ? new byte[0] : body.toByteArray();
        synchronized (out) {
            out.writeInt(7 + bytes.length);
            out.writeByte(1);
            out.writeByte(type);
            out.writeInt(seq);
            out.writeByte(0);
            out.write(bytes);
            out.flush();
        }
    }
}
