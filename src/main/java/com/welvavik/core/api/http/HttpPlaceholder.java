/*
 * Declares an empty final class with no fields or methods.
 */
package com.welvavik.core.api.http;

public final class HttpPlaceholder {
}
