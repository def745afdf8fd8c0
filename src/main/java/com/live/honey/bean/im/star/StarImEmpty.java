/*
 * Final class with no fields or methods; it cannot be subclassed.
 */
package com.live.honey.bean.im.star;

public final class StarImEmpty {
}
