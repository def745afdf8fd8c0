package com.live.honey.testsupport;

import com.google.protobuf.MessageLite;
import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.live.honey.live.proto.Live;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okio.ByteString;

import org.iq80.snappy.Snappy;

/**
 * Stand-in for the room/call socket server (LiveXIM) that a link session's imAddr names. It listens
 * on 127.0.0.1 and reads the app's frames (int32 length | version | msgType | int32 seqId | ext |
 * body, Snappy when ext has bit 0) with the project's own UpProtos/DownProtos/Live classes: it
 * answers an auth (type 3, Sauth) with type 4 (SauthRet) under the same seqId, a ping (1) with a
 * pong (2), and pushes to every authenticated client the room messages a test asks for (type 6, a
 * ServerMsg carrying a Live.Group) or a reconnect to another server (type 9, a ReConn). Nothing else is sent.
 */
public final class RoomServer implements Closeable {

    public final List<UpProtos.Sauth> auths = new CopyOnWriteArrayList<>();
    private final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    // Unique per process: the app drops a room message whose id it has seen.
    private static final AtomicInteger ids = new AtomicInteger(1_000_000);
    private final ServerSocket server;

    public RoomServer() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    sockets.add(socket);
                    Thread read = new Thread(() -> serve(socket), "RoomServer-client");
                    read.setDaemon(true);
                    read.start();
                }
            } catch (IOException closed) {
                // the server was closed
            }
        }, "RoomServer");
        accept.setDaemon(true);
        accept.start();
    }

    /** A link session (getLinkSession's data, or a call's linkSession) whose imAddr is this server. */
    public String linkSession(String roomId, String token, String session) {
        return "{\"roomId\":\"" + roomId + "\",\"accessToken\":\"" + token + "\",\"session\":\"" + session
                + "\",\"businessId\":\"b1\",\"linkType\":2,\"providerId\":\"1234567\",\"encryptId\":\"1001\",\"dynamicKey\":\"k1\","
                + "\"imAddr\":{\"addr\":{\"im_serveraddr\":\"127.0.0.1\",\"im_serverport\":" + server.getLocalPort() + "}}}";
    }

    /** Waits (running the main looper) for a client to authenticate; returns its Sauth. */
    public UpProtos.Sauth awaitAuth() {
        MockApi.waitUntil(() -> !clients.isEmpty(), "an authenticated room socket");
        return auths.get(auths.size() - 1);
    }

    /** Pushes one unit of the given type in a Live.Group of the room to every authenticated client. */
    public void push(String roomId, Live.Unit.Type type, MessageLite payload) throws IOException {
        String msgId = "m" + ids.incrementAndGet();
        Live.Group group = Live.Group.newBuilder().setRoomId(roomId).setServerTime(System.currentTimeMillis())
                .addUnits(Live.Unit.newBuilder().setMsgId(msgId).setType(type)
                        .setObject(Live.Any.newBuilder().setValue(payload.toByteString())))
                .build();
        byte[] body = new DownProtos.ServerMsg.Builder().setMsgid(msgId).setMsgTime(System.currentTimeMillis())
                .setData(ByteString.of(group.toByteArray())).build().encode();
        for (DataOutputStream out : clients) {
            send(out, 6, ids.incrementAndGet(), body);
        }
    }

    /** Tells every authenticated client to reconnect to the other server (type 9, a ReConn). */
    public void redirect(RoomServer to) throws IOException {
        byte[] body = new DownProtos.ReConn.Builder().setMsgid("r" + ids.incrementAndGet()).setMsgTime(System.currentTimeMillis())
                .setHost("127.0.0.1").setPort(to.server.getLocalPort()).build().encode();
        for (DataOutputStream out : clients) {
            send(out, 9, ids.incrementAndGet(), body);
        }
    }

    private void serve(Socket socket) {
        DataOutputStream out = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                // A frame with no data has no version byte: just the 6-byte header.
                ByteBuffer buffer = ByteBuffer.wrap(frame, frame.length == 6 ? 0 : 1, frame.length == 6 ? 6 : frame.length - 1);
                byte type = buffer.get();
                int seqId = buffer.getInt();
                byte ext = buffer.get();
                byte[] body = Arrays.copyOfRange(frame, buffer.position(), frame.length);
                if ((ext & 1) != 0) {
                    body = Snappy.uncompress(body, 0, body.length);
                }
                if (type == 3) {
                    auths.add(UpProtos.Sauth.ADAPTER.decode(body));
                    send(out, 4, seqId, new DownProtos.SauthRet.Builder().setMsgid("a" + seqId)
                            .setMsgTime(System.currentTimeMillis()).setDownAesKey("room-key").build().encode());
                    clients.add(out);
                } else if (type == 1) {
                    send(out, 2, seqId, new byte[0]);
                }
            }
        } catch (IOException closed) {
            clients.remove(out);
        }
    }

    private static void send(DataOutputStream out, int type, int seqId, byte[] body) throws IOException {
        synchronized (out) {
            out.writeInt(7 + body.length);
            out.writeByte(1);
            out.writeByte(type);
            out.writeInt(seqId);
            out.writeByte(0);
            out.write(body);
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket socket : sockets) {
            socket.close();
        }
    }
}
