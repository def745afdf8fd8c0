/*
 * Empty class; it declares no fields or methods.
 */
package com.live.honey.util;

public class VersionUtils {
}
