// Stand-in for DoKit's entry (com.didichuxing.doraemonkit.DoKit); the served dokitx AAR can't be used here because its
// resources need the unserved SpinKit. The builder takes the app's kit groups and, on build, calls each kit's onAppInit
// as DoKit does at install; there is no floating panel, so launchFullScreen opens no page.
package com.didichuxing.doraemonkit

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment

class DoKit private constructor() {

    class Builder(private val app: Application) {
        private var kits: LinkedHashMap<String, List<AbstractKit>> = LinkedHashMap()

        fun disableUpload(): Builder = this

        fun customKits(kits: LinkedHashMap<String, List<AbstractKit>>): Builder {
            this.kits = kits
            return this
        }

        fun callBack(callBack: DoKitCallBack): Builder = this

        fun build() {
            kits.values.forEach { group -> group.forEach { it.onAppInit(app) } }
        }
    }

    companion object {
        @JvmStatic
        fun launchFullScreen(fragmentClass: Class<out AbsDoKitFragment>, context: Context?, bundle: Bundle?) {
        }
    }
}
