package com.elmelin.hiui.recyclerview.cardstackview

/**
 * The way a card leaves the stack.
 */
enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}
