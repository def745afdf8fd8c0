package com.live.honey.logger.agora

import com.didichuxing.doraemonkit.kit.AbstractKit

/**
 * 声网 ui kit 插件
 */
class AgoraLogUploadKit : AbstractKit()
