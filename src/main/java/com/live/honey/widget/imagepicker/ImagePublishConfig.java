/*
 * Declares an empty interface with no members in this package.
 */
package com.live.honey.widget.imagepicker;

public interface ImagePublishConfig {
}
