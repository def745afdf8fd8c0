/*
 * Declares an empty public class with no fields or methods.
 */
package com.live.honey.util;

public class CityHash {
}
