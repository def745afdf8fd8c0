/*
 * Marker for component views that combines inset storage with the inset-adjustment callbacks.
 */
package com.welvavik.core.common.component;

public interface IView extends IWindowInsets, IWindowInsetsView {
}
