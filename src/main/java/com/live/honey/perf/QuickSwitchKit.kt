/*
 * DoKit kit subclass that declares no members of its own.
 */
package com.live.honey.perf

import com.didichuxing.doraemonkit.kit.AbstractKit

class QuickSwitchKit : AbstractKit()
