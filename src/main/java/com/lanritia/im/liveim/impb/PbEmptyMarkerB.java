/*
 * Declares an empty final class with no fields or methods.
 */
package com.lanritia.im.liveim.impb;

public final class PbEmptyMarkerB {
}
