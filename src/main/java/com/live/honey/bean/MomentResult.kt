/*
 * An API response bean that adds no fields to BaseApiBean.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

class MomentResult : BaseApiBean()
