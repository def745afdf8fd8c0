// Stand-in for GSYVideoPlayer's placeholder surface (com.shuyu.gsyvideoplayer.placeholder.PlaceholderSurface), not
// served by any registry. GSY's class is a copy of media3's PlaceholderSurface, so this hands out media3's: a surface to
// decode into while no view shows the video.
package com.shuyu.gsyvideoplayer.placeholder;

import android.content.Context;
import android.view.Surface;

public final class PlaceholderSurface {

    private PlaceholderSurface() {
    }

    public static Surface newInstanceV17(Context context, boolean secure) {
        return androidx.media3.exoplayer.video.PlaceholderSurface.newInstance(context, secure);
    }
}
