package com.welvavik.core;

public final class BuildConfig {
}
