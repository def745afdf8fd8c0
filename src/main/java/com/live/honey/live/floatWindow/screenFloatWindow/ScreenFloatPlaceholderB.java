/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.live.honey.live.floatWindow.screenFloatWindow;

public final class ScreenFloatPlaceholderB {
}
