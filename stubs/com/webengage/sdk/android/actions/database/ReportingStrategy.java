// Stand-in for the WebEngage SDK: when events are sent (the stand-in sends none).
package com.webengage.sdk.android.actions.database;

public enum ReportingStrategy {
    FORCE_SYNC
}
