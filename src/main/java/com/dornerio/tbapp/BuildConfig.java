package com.dornerio.tbapp;

/** The build flags that Android's build generates for the app; this build is a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
