package com.live.honey.perf

import com.didichuxing.doraemonkit.kit.AbstractKit

/**
 * 清除Glide缓存
 */
class GlideCacheClearKit : AbstractKit()
