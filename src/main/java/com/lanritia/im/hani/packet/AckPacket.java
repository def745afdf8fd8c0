/*
 * Sends a wrapped ImPacket on an AbsConnection and blocks the caller until a reply arrives, the
 * wait is interrupted, or every wait times out. sendAndWait registers this object under the packet
 * id as both handler and interruptable, sends, then waitForResponse sleeps on a condition. handle
 * and interrupt set their flag and signal under that same lock. The registration is removed in a
 * finally block whatever the outcome, and the flags are never reset between calls.
 */
package com.lanritia.im.hani.packet;

import com.lanritia.im.hani.AbsConnection;
import com.lanritia.im.hani.IInterruptable;
import com.lanritia.im.hani.IMessageHandler;
import com.lanritia.im.hani.exception.ResponseTimeoutException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lombok.SneakyThrows;

/**
 * 等待响应包的逻辑构造方法
 */
public class AckPacket<T extends ImPacket>  implements Packet, IMessageHandler, IInterruptable {

    public AbsConnection connection;
    /**
     * Number of waits, each one after a send; waitForResponse counts it down.
     */
    public int retryCount = 1;
    public T packet;
    /**
     * Seconds to wait per attempt.
     */
    public int timeout = 30;
    public boolean responded = false;
    public T response;
    public boolean interrupted = false;
    public Lock lock = null;
    public Condition condition = null;


    public AckPacket(AbsConnection connection, T packet) {
        this.packet = packet;
        this.connection = connection;
        lock = new ReentrantLock();
        condition = lock.newCondition();
    }

    @Override
    public void interrupt() {
        lock.lock();
        try {
            interrupted = true;
            condition.signal();
        }catch (Exception e) {

        }finally {
            lock.unlock();
        }
    }

    public boolean hasBody() {
        return getBody() != null && getBody().length > 0;
    }

    @Override
    public boolean handle(Packet packet) {
        lock.lock();
        try {
            response = (T)packet;
            responded = true;
            condition.signal();
        }catch (Exception e) {

        }finally {
            lock.unlock();
        }
        return true;
    }

    public boolean canRetry() {
        return retryCount > 0 && timeout > 0;
    }

    public T sendAndWait() {
        try {
            // Registered before send so that a reply arriving before waitForResponse takes the
            // lock still sets responded and is not lost.
            connection.putInterruptable(getId(), this);
            connection.addHandler(getId(), this);
            connection.send(packet);
            // With retryCount or timeout at zero or below, the packet is only sent and null is
            // returned.
            if (!canRetry()) {
                return null;
            }
            waitForResponse();
            return response;
        } finally {
            connection.removeInterruptable(getId());
            connection.removeHandler(getId());
        }
    }


    public void setTimeout(int timeoutInSecond) {
        timeout = timeoutInSecond;
    }

    @Override
    public byte[] getBody() {
        return packet.getBody();
    }

    @Override
    public String getId() {
        return packet.getId();
    }

    @Override
    public String getPacketType() {
        return packet.getPacketType();
    }


    @SneakyThrows
    public void waitForResponse(){
        // Example: retryCount 3 and timeout 30 give three waits of up to 30 seconds each and two
        // resends, so three sends in all before ResponseTimeoutException is thrown.
        while (retryCount-- > 0) {
            try {
                lock.lock();
                long nanos = TimeUnit.SECONDS.toNanos(timeout);
                while (!interrupted && !responded && nanos > 0) {
                    // awaitNanos returns the time left, so a wakeup with neither flag set only
                    // resumes waiting for the remainder.
                    nanos = condition.awaitNanos(nanos);
                }
                if (interrupted) {
                    // Thrown via SneakyThrows without a throws clause; sendAndWait still removes
                    // its registration in its finally block.
                    throw new InterruptedException(packet.toString());
                }
                if (responded) {
                    break;
                } else {
                    if (retryCount > 0) {
                        connection.send(packet);
                    }
                }
            } catch (Exception ex) {
                throw ex;
            } finally {
                lock.unlock();
            }

        }
        if (!responded) {
            throw new ResponseTimeoutException("response timeout by [ " + packet.toString() +" ]");
        }
    }
}
