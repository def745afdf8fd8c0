package com.welvavik.core.common.component.call;

/**
 * Answered by the {@link com.welvavik.core.common.component.call.annotation.OnCmpOrderCall} methods in turn.
 */
public class BaseCmpOrderCall<T> extends BaseCmpCall<T> {
}
