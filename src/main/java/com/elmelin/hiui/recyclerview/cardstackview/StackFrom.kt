package com.elmelin.hiui.recyclerview.cardstackview

/**
 * The side the cards behind the top card peek out from; None stacks them centred.
 */
enum class StackFrom {
    None, Top, Bottom
}
