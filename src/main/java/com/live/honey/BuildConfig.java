package com.live.honey;

public final class BuildConfig {
}
