/*
 * Reports a "test_series_enrolled" analytics event from a PracticeSessionState held by reference.
 * getAttributes reads that state's getters at call time into a fresh attributes map, and the
 * Branch and WebEngage getters return that map. getEntityBundle does not read the state itself but
 * copies four entries from the attributes field, so it depends on getAttributes having run first.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import app.analytics.PracticeSessionState;

import java.util.HashMap;

public class TestSeriesEnrolledEvent extends BaseAnalyticsEvent {
    PracticeSessionState productInfo;
    public TestSeriesEnrolledEvent(PracticeSessionState productInfo) {
        this.productInfo = productInfo;
    }


    @Override
    public Bundle toBundle() {
        return super.toBundle();
    }

    @Override
    public Bundle getEntityBundle() {
        Bundle entityBundle = new Bundle();
        if(attributes.get("productID") != null) {
            entityBundle.putString("productID", attributes.get("productID").toString());
        }
        if(attributes.get("target") != null) {
            entityBundle.putString("target", attributes.get("target").toString());
        }
        if(attributes.get("screen") != null) {
            entityBundle.putString("screen", attributes.get("screen").toString());
        }
        if(attributes.get("productName") != null) {
            entityBundle.putString("productName", attributes.get("productName").toString());
        }
        return entityBundle;
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap();
        putAttribute("productName", productInfo.getSourceName());
        putAttribute("productID", productInfo.getSourceId());
        putAttribute("productCost", productInfo.getAttemptCount());
        putAttribute("productPrimaryExam", productInfo.getTitle());
        putAttribute("productPrimaryExamCategory", productInfo.getSubtitle());
        putAttribute("hasActiveValneTro", productInfo.isLoaded());
        putAttribute("hasExpiredValneTro", productInfo.isRefreshing());
        putAttribute("screen", productInfo.getDescription());
        putAttribute("module", productInfo.getMode());
        putAttribute("hasActivePass", productInfo.isEnabled());
        putAttribute("hasExpiredPass", productInfo.isVisible());
        putAttribute("isFree", productInfo.isSelected());
        putAttribute("target", productInfo.getFromScreen());
        putAttribute("targetID", productInfo.getToScreen());
        putAttribute("targetGroup", productInfo.getCtaText());
        putAttribute("targetGroupID", productInfo.getButtonText());
        putAttribute("superGroup", productInfo.getSectionName());
        putAttribute("superGroupID", productInfo.getTopicName());
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
            case BRANCH:
            case MIX_PANEL:
            case FB:
            case FIREBASE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getEventName() {
        return "test_series_enrolled";
    }
}
