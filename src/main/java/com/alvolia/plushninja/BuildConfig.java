package com.alvolia.plushninja;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
