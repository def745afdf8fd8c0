/*
 * Declares an empty generic listener interface with no methods.
 */
package com.live.honey.module.regist.view;

public interface OnCommonItemSelectListener<T> {
}
