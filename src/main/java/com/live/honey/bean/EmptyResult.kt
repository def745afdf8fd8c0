/*
 * Empty API result bean that adds no members of its own to BaseApiBean.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

class EmptyResult: BaseApiBean()
