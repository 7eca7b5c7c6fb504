/*
 * Analytics event that records a source and description pair and whether a size reached 1 MiB.
 * Both attribute paths set source_des, which is the source and the description joined by an
 * underscore, and an exceeded flag. Only the Firebase provider accepts this event.
 */
package com.dornerio.tbapp.base_question;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import app.analytics.events.AnalyticsEvent7;

import java.util.HashMap;

public class SourceExceededEvent extends AnalyticsEvent7 {
    private String source;
    private String description;
    private int size;
    /**
     * 1024 × 1024 = 1,048,576. A size of 1,048,575 gives exceeded false, and 1,048,576 gives true.
     */
    private final long SIZE_LIMIT = 1024L * 1024L; // 1 MiB

    public SourceExceededEvent(String source, String description, int size) {
        this.source = source;
        this.description = description;
        this.size = size;
    }

    @Override
    public String getEventName() {
        return "parcelable_event";
    }

    @Override
    public Bundle getEntityBundle() {
        Bundle bundle = new Bundle();
        // For example, source "quiz" and description "load" give "quiz_load". A null description
        // makes concat throw.
        putAttribute("source_des",source.concat("_").concat(description));
        // Here a size exactly equal to the limit counts as exceeded, as it does in getAttributes.
        if(size>=SIZE_LIMIT) putAttribute("exceeded",true);
        else putAttribute("exceeded",false);
        return bundle;
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        // The web attributes are exactly the ones getAttributes builds.
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        // A new map is made on each call, so values from an earlier call never carry over.
        attributes = new HashMap<>();
        putAttribute("source_des",source.concat("_").concat(description));
        putAttribute("exceeded",(size>=SIZE_LIMIT));
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider analyticsProvider) {
        // Every provider except FIREBASE falls to default and is rejected.
        switch (analyticsProvider) {
            case FIREBASE:
                return true;
            default:
                return false;
        }
    }
}
