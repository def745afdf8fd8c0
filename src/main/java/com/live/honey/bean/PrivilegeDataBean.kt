/*
 * Response bean wrapping an optional PrivilegeData payload on top of BaseApiBean.
 */
package com.live.honey.bean

import com.welvavik.core.api.base.BaseApiBean

data class PrivilegeDataBean(val privileges: PrivilegeData?) : BaseApiBean()
