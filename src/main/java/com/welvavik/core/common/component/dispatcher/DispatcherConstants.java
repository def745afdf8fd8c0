/*
 * Declares an empty final class with no constants or members.
 */
package com.welvavik.core.common.component.dispatcher;

public final class DispatcherConstants {
}
