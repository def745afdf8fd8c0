// Stand-in for DoKit's callback interface (com.didichuxing.doraemonkit.DoKitCallBack); the served dokitx AAR can't be
// used here because its resources need the unserved SpinKit. The stand-in makes no callbacks.
package com.didichuxing.doraemonkit

interface DoKitCallBack
