/*
 * Lists the three thread choices an OnCmpEvent handler can request.
 */
package com.welvavik.core.common.component.evet.annotation;

/**
 *
 * 事件发送所在线程
 */

public enum Thread {

    Post,

    Main,

    Async

}
