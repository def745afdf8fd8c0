package com.talvetra.momo.audio;

import java.io.File;

/**
 * What the app gives the audio module through Utils.init: where files go and where status,
 * data and completion are reported.
 */
public interface AudioCallback {

    void onStatus(int status);

    File getAudioFile(String name);

    void onData(String name, byte[] data);

    void onComplete(String name);
}
