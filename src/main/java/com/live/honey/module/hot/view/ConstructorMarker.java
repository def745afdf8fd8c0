/*
 * Empty final class with no members, fields or behavior.
 */
package com.live.honey.module.hot.view;

public final class ConstructorMarker {}
