package com.dornerio.tbapp.libs;

import com.dornerio.tbapp.BuildConfig;

/** Build-type checks for screens that offer debug-only tools. */
public final class BuildFlags {

    private BuildFlags() {
    }

    public static boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }
}
