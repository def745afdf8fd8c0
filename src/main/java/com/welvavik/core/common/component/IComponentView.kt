/*
 * Marker interface that extends IView and declares no members of its own.
 */
package com.welvavik.core.common.component

interface IComponentView : IView {
}
