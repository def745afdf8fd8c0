/*
 * Only shows a fixed toast; it reads no input and changes no state.
 */
package com.live.honey.module.debug

import com.welvavik.core.toast.Toaster

class ToastTestModel(key: String) : ItemOperate(key) {

    override fun execute() {
        Toaster.show("设置成功")
    }
}
