/*
 * Turns a CurriculumSelectionListener into an event for WebEngage and Firebase. The bundle carries
 * only product id, product name and screen. getAttributes adds the target, target group and super
 * group, each as a title and an id, for nine keys in all. getEventAttributes and
 * getWebEngageAttributes both return a newly built map, so each call reads the listener's values
 * at that moment.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import java.util.HashMap;

import app.analytics.CurriculumSelectionListener;

/**
 * Sent when the user opens a curriculum selection of a course; the attribute keys are the ones
 * the other course events use (productID, target, targetGroup, superGroup, ...). The event name is
 * chosen here: nothing in the code names it.
 */
public class CurriculumSelectionEvent extends BaseAnalyticsEvent {

    private final CurriculumSelectionListener selection;

    private final String eventName = "curriculum_selection_clicked";

    public CurriculumSelectionEvent(CurriculumSelectionListener selection) {
        this.selection = selection;
    }

    @Override
    public Bundle getEntityBundle() {
        // Only these three keys go into the bundle; the target hierarchy appears only in the
        // attribute map.
        Bundle entityBundle = new Bundle();
        entityBundle.putString("productID", selection.getProductId());
        entityBundle.putString("productName", selection.getProductName());
        entityBundle.putString("screen", selection.getScreen());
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
        // A new map is assigned to the inherited attributes field on every call, then filled and
        // returned.
        attributes = new HashMap();
        putAttribute("productID", selection.getProductId());
        putAttribute("productName", selection.getProductName());
        putAttribute("screen", selection.getScreen());
        putAttribute("target", selection.getTargetTitle());
        putAttribute("targetID", selection.getTargetId());
        putAttribute("targetGroup", selection.getTargetGroupTitle());
        putAttribute("targetGroupID", selection.getTargetGroupId());
        putAttribute("superGroup", selection.getSuperGroupTitle());
        putAttribute("superGroupID", selection.getSuperGroupId());
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        // A Java switch on a null enum throws NullPointerException, so a provider must be passed.
        // Any provider other than these two yields false.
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
