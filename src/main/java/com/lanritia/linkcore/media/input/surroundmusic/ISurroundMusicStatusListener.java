/*
 * Single-method listener that receives integer music status codes.
 */
package com.lanritia.linkcore.media.input.surroundmusic;

public interface ISurroundMusicStatusListener {

    void onStatusChanged(int status);

}
