/*
 * Defines the privileges request that fills PrivilegeDataBean; it extends BaseApiRequest, not
 * KTBaseApiRequest, with a nullable result type.
 */
package com.live.honey.module.privilege

import com.live.honey.base.request.BaseApiRequest
import com.live.honey.bean.PrivilegeDataBean

/**
 * 描述：获取功能开关控制
 */
class UserPrivilegesRequest : BaseApiRequest<PrivilegeDataBean?>() {
    override fun isSupportV2(): Boolean {
        return true
    }

    override fun getPath(): String {
        return "/api/profile/getPrivileges"
    }
}
