/*
 * Lists the three sticky modes an OnCmpEvent handler can select.
 */
package com.welvavik.core.common.component.evet.annotation;

/**
 *
 * 是否使用黏性事件特性 以及接收指定事件
 */

public enum Sticky {

    Default,

    Sticky,

    None

}
