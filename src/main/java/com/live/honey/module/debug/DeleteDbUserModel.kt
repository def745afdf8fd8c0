/*
 * Deletes a stored user record by the id typed into this debug item, stopping with a toast on
 * blank input before TableUtil is called.
 */
package com.live.honey.module.debug

import android.text.TextUtils
import com.live.honey.module.cloudim.table.TableUtil
import com.welvavik.core.toast.Toaster

class DeleteDbUserModel (title: String?, showDialog: Boolean) : ItemOperate(title, showDialog) {

    override fun execute() {
        val userId = value.trim { it <= ' ' }.toString()
        if (TextUtils.isEmpty(userId)) {
            Toaster.show("userId不能为空")
            return
        }

        TableUtil.deleteUser(userId)

        Toaster.show("清理成功")
    }
}
