// Stand-in for ZEGO Express SDK's RTC engine (im.zego.zegoexpress.ZegoExpressEngine), which no registry serves.
// It sends and receives no audio and reaches no server: it keeps the room, publish and play states the calls set,
// and reports each change to the event handler on the main thread, as the SDK does (loginRoom: LOGINING then
// LOGINED; a publish or play asked for before the login starts once logged in: *_REQUESTING then PUBLISHING/PLAYING;
// stop and logout: NO_PUBLISH/NO_PLAY, and LOGOUT). No other users or streams ever join, and with no sound captured
// no sound levels are reported.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;
import im.zego.zegoexpress.entity.ZegoUser;

public final class ZegoExpressEngine {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ZegoExpressEngine sEngine;

    private final IZegoEventHandler eventHandler;
    private final List<ZegoMediaPlayer> mediaPlayers = new ArrayList<>();
    private final Set<String> playStreams = new LinkedHashSet<>();
    private String roomID;
    private String publishStream;
    private boolean destroyed;

    private ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * One engine per process, as in the SDK: a second call returns the engine that exists.
     */
    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (sEngine == null) {
            sEngine = new ZegoExpressEngine(eventHandler);
        }
        return sEngine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine engine;
        synchronized (ZegoExpressEngine.class) {
            engine = sEngine;
            sEngine = null;
        }
        if (engine != null) {
            engine.destroy();
        }
        if (callback != null) {
            MAIN.post(callback::onDestroyCompletion);
        }
    }

    public synchronized ZegoMediaPlayer createMediaPlayer() {
        ZegoMediaPlayer player = new ZegoMediaPlayer();
        mediaPlayers.add(player);
        return player;
    }

    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {
    }

    public synchronized void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (this.roomID != null) {
            return;
        }
        this.roomID = roomID;
        post(() -> {
            eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject());
            eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject());
        });
        if (publishStream != null) {
            postPublisherStarted(publishStream);
        }
        for (String streamID : playStreams) {
            postPlayerStarted(streamID);
        }
    }

    public synchronized void logoutRoom(String roomID) {
        if (this.roomID == null) {
            return;
        }
        final String room = this.roomID;
        stopPublishingStream();
        for (String streamID : new ArrayList<>(playStreams)) {
            stopPlayingStream(streamID);
        }
        this.roomID = null;
        post(() -> eventHandler.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
    }

    public void renewToken(String roomID, String token) {
    }

    public synchronized void startPublishingStream(String streamID) {
        if (streamID == null || streamID.equals(publishStream)) {
            return;
        }
        stopPublishingStream();
        publishStream = streamID;
        if (roomID != null) {
            postPublisherStarted(streamID);
        }
    }

    public synchronized void stopPublishingStream() {
        final String streamID = publishStream;
        if (streamID == null) {
            return;
        }
        publishStream = null;
        if (roomID != null) {
            post(() -> eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        }
    }

    public synchronized void startPlayingStream(String streamID) {
        if (streamID == null || !playStreams.add(streamID)) {
            return;
        }
        if (roomID != null) {
            postPlayerStarted(streamID);
        }
    }

    public synchronized void stopPlayingStream(String streamID) {
        if (!playStreams.remove(streamID)) {
            return;
        }
        if (roomID != null) {
            post(() -> eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void muteAllPlayAudioStreams(boolean mute) {
    }

    public void setCaptureVolume(int volume) {
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
    }

    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
    }

    private void postPublisherStarted(String streamID) {
        post(() -> {
            eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject());
            eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
        });
    }

    private void postPlayerStarted(String streamID) {
        post(() -> {
            eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject());
            eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject());
        });
    }

    private void post(Runnable event) {
        if (eventHandler == null) {
            return;
        }
        MAIN.post(() -> {
            synchronized (this) {
                if (destroyed) {
                    return;
                }
            }
            event.run();
        });
    }

    private synchronized void destroy() {
        destroyed = true;
        for (ZegoMediaPlayer player : mediaPlayers) {
            player.release();
        }
        mediaPlayers.clear();
        playStreams.clear();
        publishStream = null;
        roomID = null;
    }
}
