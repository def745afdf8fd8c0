package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

/**
 * Reply of the follow and unfollow requests: the relationship after the change.
 */
class FollowResult(var relationship: Int = 0) : BaseApiBean()
