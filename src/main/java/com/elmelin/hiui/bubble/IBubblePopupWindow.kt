package com.elmelin.hiui.bubble

/**
 * Marks a bubble popup; HoneyBubblePopupWindow's show levels are typed by it.
 */
interface IBubblePopupWindow
