/*
 * Declares an abstract subclass of AbsComponentInsetsView that adds no members of its own.
 */
package com.live.honey.live.component

import com.live.honey.live.base.component.AbsComponentInsetsView

abstract class AbsComponentProxyView : AbsComponentInsetsView()
