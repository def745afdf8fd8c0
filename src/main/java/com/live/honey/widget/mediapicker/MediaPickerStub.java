/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.honey.widget.mediapicker;

public final class MediaPickerStub {
}
