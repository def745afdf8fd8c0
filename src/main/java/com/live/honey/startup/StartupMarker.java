/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.live.honey.startup;

public final class StartupMarker {
}
