/*
 * Runs a blocking authentication handshake. authenticate resets the key delegate and the outcome
 * fields, builds a Sauth request from the IMKit config, and registers itself as the handler for
 * the packet's id. sendAndWait then sends the packet and waits on the condition for up to 10
 * seconds. handle runs on the reply path: it decodes the reply, records success (storing
 * down_aes_key and calling each listener's onOpen) or an AuthorException, then sets responded and
 * signals. interrupt sets interrupted and signals so the wait ends early.
 */
package com.lanritia.im.liveim.impb.author;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IConnectionEventListener;
import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.hani.auth.AuthorException;
import com.lanritia.im.hani.auth.IAuthentication;
import com.lanritia.im.hani.exception.ConnTimeoutException;
import com.lanritia.im.live.im.connector.bean.DownProtos;
import com.lanritia.im.live.im.connector.bean.UpProtos;
import com.lanritia.im.liveim.IMKit;
import com.lanritia.im.liveim.LiveImDebugger;
import com.lanritia.im.liveim.config.LiveXImConfig;
import com.lanritia.im.liveim.impb.keystore.PbKeyStoreHelper;
import com.lanritia.im.liveim.impb.packet.PbPacket;
import com.lanritia.im.liveim.impb.util.PbConvertUtil;
import com.lanritia.logutil.LogUtil;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lombok.SneakyThrows;

public class LiveXPbAuth implements IAuthentication, IMessageHandler<PbPacket> {

    public Lock lock = null;

    public Condition condition = null;

    public Exception authException;

    public AbsConnection connection;

    /**
     * Reset by each sendAndWait and set only in handle's finally block.
     */
    public boolean responded = false;

    public boolean interrupted = false;

    public boolean authSucceeded = false;

    public LiveXPbAuth(AbsConnection conn) {
        this.connection = conn;
        this.lock = new ReentrantLock();
        this.condition = this.lock.newCondition();
    }

    @Override
    public void authenticate() {
        PbKeyStoreHelper.getInstance().resetDelegate();
        // Cleared so the outcome of an earlier attempt cannot count for this one.
        authSucceeded = false;
        interrupted = false;
        authException = null;
        LiveXImConfig config = IMKit.getInstance().getConfig();
        // When the debugger's invalid-token flag is on, a fixed placeholder token is sent instead
        // of the configured one.
        String token = LiveImDebugger.INSTANCE.isImTokenInvalid() ? "invalid_token" : config.getToken();
        // The device id and message id are new random UUIDs on every attempt.
        UpProtos.Sauth lbData = new UpProtos.Sauth.Builder()
                .setAppId(config.getAppId())
                .setToken(token)
                .setLinkAuth(new UpProtos.Sauth.LinkAuth
                        .Builder()
                        .setLinkBusinessId(config.getLinkBusinessId())
                        .setLinkChannelId(config.getLinkChannelId())
                        .setLinkSession(config.getLinkSession())
                        .build())
                .setRoomId(config.getRoomId())
                .setClient("ANDROID")
                .setClientVersion(config.getClientVersion())
                .setDeviceId(UUID.randomUUID().toString())
                .setMsgid(UUID.randomUUID().toString())
                .setNetType(config.getNetType())
                .setMsgTime(System.currentTimeMillis())
                .setSrc(config.getSrc())
                .setUserId(config.getUserId())
                .setUa(config.getUa())
                .build();

        byte[] srcKey = PbKeyStoreHelper.getInstance().getPublicKey() ;
        PbPacket authPacket = new LiveXAuthPacket(srcKey,lbData);

        // Registered before sending so a fast reply finds its handler.
        connection.addHandler(authPacket.getId(), this);

        sendAndWait(authPacket);
    }

    @Override
    public void interrupt() {
        lock.lock();
        try {
            interrupted = true;
            condition.signal();
        } catch (Exception ignored) {
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean handle(PbPacket pkt) throws AuthorException {
        try {
            Message msg = PbConvertUtil.decode(pkt);
            // 登陆成功，保存密钥。
            if (msg instanceof DownProtos.SauthRet) {
                LogUtil.logConnection("PbAuthAction#auth成功");
                authSucceeded = true;

                DownProtos.SauthRet tempResult = (DownProtos.SauthRet)msg ;
                PbKeyStoreHelper.getInstance().setSecret(tempResult.down_aes_key);

                // Iterates a copy, so a listener that adds or removes listeners inside onOpen does
                // not disturb the loop.
                for (IConnectionEventListener listener : new ArrayList<>(connection.getListeners())) {
                    listener.onOpen();
                }
            }
            else if (msg instanceof DownProtos.RetMsg){
                DownProtos.RetMsg errMessage = (DownProtos.RetMsg) msg ;
                authException = new AuthorException(errMessage.ec,errMessage.em) ;
            } else {
                authException = new AuthorException(-1, "login fail message packet type error");
            }

            // Returns true for every decoded reply, failures included; the outcome is passed on
            // through authSucceeded and authException.
            return true;
        } catch (Exception e) {
            authException = e;
            // A decode failure is recorded and rethrown as a 403 AuthorException; the finally
            // block still wakes the waiting thread.
            throw new AuthorException(403, "Author fail" + e.getLocalizedMessage());
        } finally {
            // Signals in every case, so the waiter wakes as soon as any reply has been handled.
            lock.lock();
            try {
                responded = true;
                condition.signal();
            } catch (Exception signalException) {
                authException = signalException;
            } finally {
                lock.unlock();
            }
        }

    }

    /**
     * SneakyThrows lets the checked InterruptedException and the stored Exception be thrown
     * without being declared.
     */
    @SneakyThrows
    public final void sendAndWait(PbPacket authPacket){

        try {
            // Holding the lock while sending means handle's finally block blocks until awaitNanos
            // releases the lock, so the signal cannot arrive before the wait starts.
            lock.lock();
            responded = false;
            LogUtil.logConnection("LinkPbAuthAction#sendAuthPb");
            connection.send(authPacket);
            // 10 seconds is 10,000,000,000 ns; awaitNanos returns the time left, so early wakeups
            // keep the same overall deadline.
            long nanos = TimeUnit.SECONDS.toNanos(10);
            for (; ; ) {
                if ((this.interrupted) || (this.responded) || (nanos <= 0)) {
                    break;
                }
                nanos = this.condition.awaitNanos(nanos);
            }
            // Checked first: with no recorded success, an interrupt or timeout also ends here,
            // with the stored AuthorException or a generic one with code -1.
            if (!authSucceeded){
                if (authException instanceof AuthorException){
                    throw authException;
                }
                throw new AuthorException(-1, "auth failed");
            }
            if (interrupted) {
                throw new InterruptedException(authPacket.toJson());
            }
            if(!this.responded){
                throw new ConnTimeoutException(authPacket.toJson());
            }

            // Even after success, an exception recorded while signalling is still thrown.
            if (authException != null){
                throw authException;
            }
        }
        finally {
            this.lock.unlock();
        }
    }
}
