/*
 * Declares an empty interface with no constants or methods.
 */
package com.live.honey.util;

public interface SVGAConstants {
}
