// Stand-in for GSYVideoPlayer exo2's debug logger (tv.danmaku.ijk.media.exo2.demo.EventLogger), not served by any
// registry: a Player.Listener that logs the player's state changes and errors (tag "EventLogger").
package tv.danmaku.ijk.media.exo2.demo;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

public class EventLogger implements Player.Listener {

    private static final String TAG = "EventLogger";

    private final MappingTrackSelector trackSelector;

    public EventLogger(MappingTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Log.d(TAG, "state [" + playbackState + "], tracks mapped: " + (trackSelector != null && trackSelector.getCurrentMappedTrackInfo() != null));
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(TAG, "playerFailed [" + error.getErrorCodeName() + "]", error);
    }
}
