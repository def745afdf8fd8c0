/*
 * Empty final class with no members, fields or behavior.
 */
package com.live.honey.module.main;

public final class MainModuleHolder {}
