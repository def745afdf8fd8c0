/*
 * Callbacks ChatAudioView uses to report that an item's clip started, with its URL, or stopped,
 * including after an error or completion.
 */
package com.live.honey.module.message.chat;

public interface IItemAudioPlayerListener {
    void onPlayStart(String url);

    void onStop();
}
