package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

/**
 * Reply of the open-disco request; no fields are read.
 */
class OpenDiscoBean : BaseApiBean()
