/*
 * Empty interface; it declares no methods.
 */
package com.live.honey.base.request;

public interface ResultHandler {
}
