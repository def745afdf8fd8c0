// Stand-in for GSYVideoPlayer's render settings (com.shuyu.gsyvideoplayer.utils.GSYVideoType), not served by any
// registry. The stand-in players always render into a TextureView.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    public static final int TEXTURE = 0;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
