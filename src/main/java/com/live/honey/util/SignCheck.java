/*
 * Declares an empty class with no fields, methods or nested types.
 */
package com.live.honey.util;

public class SignCheck {
}
