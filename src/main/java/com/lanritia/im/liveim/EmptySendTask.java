/*
 * Package-private send task that passes null for both MessageSendTask constructor arguments.
 */
package com.lanritia.im.liveim;

import com.lanritia.im.liveim.send.MessageSendTask;

class EmptySendTask extends MessageSendTask {
    protected EmptySendTask() {
        super(null, null);
    }
}
