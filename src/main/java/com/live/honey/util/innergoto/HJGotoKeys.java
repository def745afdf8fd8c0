/*
 * Empty class that declares no keys, fields or methods.
 */
package com.live.honey.util.innergoto;

public class HJGotoKeys {
}
