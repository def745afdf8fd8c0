// Stand-in for DoKit's kit base class (com.didichuxing.doraemonkit.kit.AbstractKit); the served dokitx AAR can't be
// used here because its resources need the unserved SpinKit. A kit names its title and icon resources and reacts to
// app start and to a click; a kit that overrides nothing has no title, no icon and does nothing.
package com.didichuxing.doraemonkit.kit

import android.content.Context

abstract class AbstractKit {

    open val name: Int
        get() = 0

    open val icon: Int
        get() = 0

    open val isInnerKit: Boolean
        get() = false

    open fun onAppInit(context: Context?) {
    }

    open fun onClick(context: Context?) {
    }
}
