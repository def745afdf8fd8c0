/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.live.honey.util.bigviewer;

public interface GlideModel {
}
