package com.lanritia.linkcore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
