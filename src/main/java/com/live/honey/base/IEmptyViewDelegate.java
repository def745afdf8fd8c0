/*
 * Empty marker interface; it declares no methods.
 */
package com.live.honey.base;

public interface IEmptyViewDelegate {

}
