/*
 * Abstract base for component views, adding nothing to IComponentView.
 */
package com.welvavik.core.common.component

abstract class AbsComponentView : IComponentView
