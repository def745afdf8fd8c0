/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.lanritia.im.liveim.utils;

public class SHA1Utlis {
}
