package com.welvavik.core.common.component.evet;

/**
 *
 * 事件基类
 */

@SuppressWarnings("unused")
public class BaseCmpEvent {

}
