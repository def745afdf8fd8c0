/*
 * Empty marker interface with no methods.
 */
package com.lanritia.linkcore.util;

public interface MusicPlayingStatus {

}
