/*
 * Empty final class with no members; only its type exists.
 */
package com.elmelin.hiui.virtual;

public final class VirtualMarker {

}
