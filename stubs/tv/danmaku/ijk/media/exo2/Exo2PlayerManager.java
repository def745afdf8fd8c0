// Stand-in for GSYVideoPlayer exo2's player manager (tv.danmaku.ijk.media.exo2.Exo2PlayerManager), not served by any
// registry. The app plays through its own BasePlayerManager; this keeps the one call the app makes on an
// Exo2PlayerManager: the seek mode, handed to its exo2 player.
package tv.danmaku.ijk.media.exo2;

import androidx.media3.exoplayer.SeekParameters;

import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class Exo2PlayerManager extends BasePlayerManager {

    public void setSeekParameter(SeekParameters seekParameters) {
        IMediaPlayer player = getMediaPlayer();
        if (player instanceof IjkExo2MediaPlayer) {
            ((IjkExo2MediaPlayer) player).setSeekParameter(seekParameters);
        }
    }
}
