package com.welvavik.core.common.component.evet;

/**
 *
 * 黏性事件
 */

@SuppressWarnings("unused")
public abstract class BaseCmpStickyEvent extends BaseCmpEvent {
}
