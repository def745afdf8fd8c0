/*
 * Declares an empty final class with no fields or methods.
 */
package com.live.honey.live.component.video;

public final class VideoMarker {
}
