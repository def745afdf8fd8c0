// Stand-in for DoKit's page base class (com.didichuxing.doraemonkit.kit.core.AbsDoKitFragment); the served dokitx AAR
// can't be used here because its resources need the unserved SpinKit. A plain androidx Fragment that names its title;
// it asks for no layout.
package com.didichuxing.doraemonkit.kit.core

import androidx.fragment.app.Fragment

abstract class AbsDoKitFragment : Fragment() {

    abstract fun initTitle(): String
}
