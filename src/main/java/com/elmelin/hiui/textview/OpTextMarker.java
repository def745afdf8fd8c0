/*
 * Empty final class with no members; only its type exists.
 */
package com.elmelin.hiui.textview;

public final class OpTextMarker {

}
