/*
 * Reports a paused test to WEB_ENGAGE and FIREBASE. The class keeps the builder it is given and
 * reads every value from its getters when asked, so changes made to the builder before sending
 * show up in the event. The entity Bundle holds only three values (id, name and type), while the
 * attribute map carries eleven keys. getEventAttributes and getWebEngageAttributes both return
 * that freshly built map.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import java.util.HashMap;

import app.analytics.PauseTestEventBuilder;

/**
 * Sent when the user pauses a test. The event name is chosen here (nothing in the code names it);
 * the attribute keys follow the other test events (testID, testName, category, ...).
 */
public class PauseTestEvent extends BaseAnalyticsEvent {

    /**
     * Held by reference, not copied. It must not be null, because every getter call dereferences
     * it.
     */
    private final PauseTestEventBuilder builder;

    private final String eventName = "pause_test";

    public PauseTestEvent(PauseTestEventBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Bundle getEntityBundle() {
        Bundle entityBundle = new Bundle();
        entityBundle.putString("entityID", builder.getTestId());
        entityBundle.putString("entityName", builder.getTestName());
        entityBundle.putString("type", builder.getTestType());
        return entityBundle;
    }

    @Override
    public HashMap<String, Object> getEventAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        // Replaces the inherited attributes field with a raw HashMap on each call, so earlier
        // entries are dropped.
        attributes = new HashMap();
        putAttribute("category", builder.getCategory());
        putAttribute("action", builder.getAction());
        putAttribute("testID", builder.getTestId());
        putAttribute("testName", builder.getTestName());
        putAttribute("testCategory", builder.getTestCategory());
        putAttribute("label", builder.getLabel());
        putAttribute("targetTitles", builder.getTargetTitles());
        putAttribute("testType", builder.getTestType());
        putAttribute("attemptNumber", builder.getAttemptNumber());
        putAttribute("userType", builder.getUserType());
        putAttribute("purchaseType", builder.getPurchaseType());
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        // Switching on a null enum throws NullPointerException, so provider must not be null here.
        switch (provider) {
            case WEB_ENGAGE:
            case FIREBASE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
