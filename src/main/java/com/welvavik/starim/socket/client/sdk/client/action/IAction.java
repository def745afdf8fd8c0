/*
 * String constants the connection manager passes as the action argument of each adapter callback,
 * so one handler can tell paired events apart, such as a read-thread shutdown from a write-thread
 * shutdown.
 */
package com.welvavik.starim.socket.client.sdk.client.action;

/**
 * The action names passed to the SocketActionAdapter callbacks.
 */
public interface IAction {

    String ACTION_CONNECTION_SUCCESS = "action_connection_success";

    String ACTION_CONNECTION_FAILED = "action_connection_failed";

    String ACTION_DISCONNECTION = "action_disconnection";

    String ACTION_READ_COMPLETE = "action_read_complete";

    String ACTION_WRITE_COMPLETE = "action_write_complete";

    String ACTION_PULSE_LOST = "action_pulse_lost";

    String ACTION_READ_THREAD_START = "action_read_thread_start";

    String ACTION_READ_THREAD_SHUTDOWN = "action_read_thread_shutdown";

    String ACTION_WRITE_THREAD_START = "action_write_thread_start";

    String ACTION_WRITE_THREAD_SHUTDOWN = "action_write_thread_shutdown";
}
