// Stand-in for GSYVideoPlayer's player manager base (com.shuyu.gsyvideoplayer.player.BasePlayerManager), not served by
// any registry. initSuccess is the hook a manager calls once its player is set up; nothing listens for it here.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.model.GSYModel;

public abstract class BasePlayerManager implements IPlayerManager {

    protected void initSuccess(GSYModel gsyModel) {
    }
}
