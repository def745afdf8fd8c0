/*
 * Declares the bottom bar's component view-model, adding nothing to AbsComponentViewModel.
 */
package com.live.honey.live.component.bottombar

import com.live.honey.live.component.AbsComponentViewModel

class BottomBarComponentViewModel : AbsComponentViewModel<BottomBarComponent>()
