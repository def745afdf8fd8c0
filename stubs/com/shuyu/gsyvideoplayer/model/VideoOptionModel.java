// Stand-in for GSYVideoPlayer's ijk option (com.shuyu.gsyvideoplayer.model.VideoOptionModel), not served by any
// registry. Player managers receive a list of them; the exo player takes no ijk options, so it carries none.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
}
