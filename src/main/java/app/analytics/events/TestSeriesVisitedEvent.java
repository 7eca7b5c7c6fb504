/*
 * Reports a "test_series_visited" analytics event built from a SessionRecord kept by reference and
 * read again on every call. getAttributes maps twenty-six SessionRecord getters onto keys in a
 * fresh attributes map, which the Branch and WebEngage getters return. getEntityBundle reads four
 * of the same getters directly into a Bundle, and isSupportedBy accepts five providers.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import app.analytics.SessionRecord;

import java.util.HashMap;

public class TestSeriesVisitedEvent extends BaseAnalyticsEvent {
    SessionRecord testSeriesInfo;
    public TestSeriesVisitedEvent(SessionRecord testSeriesInfo) {
        this.testSeriesInfo = testSeriesInfo;
    }


    @Override
    public Bundle toBundle() {
        return super.toBundle();
    }

    @Override
    public String getEventName() {
        return "test_series_visited";
    }

    @Override
    public Bundle getEntityBundle() {
        Bundle entityBundle = new Bundle();
        entityBundle.putString("productID", testSeriesInfo.getSubtitle());
        entityBundle.putString("target", testSeriesInfo.getNotes());
        entityBundle.putString("screen", testSeriesInfo.getTag());
        entityBundle.putString("productName", testSeriesInfo.getTitle());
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
        putAttribute("productName", testSeriesInfo.getTitle());
        putAttribute("productID", testSeriesInfo.getSubtitle());
        putAttribute("productPrimaryExam", testSeriesInfo.getSummary());
        putAttribute("productPrimaryExamCategory", testSeriesInfo.getLabel());
        putAttribute("numberOfTests", testSeriesInfo.getPriority());
        putAttribute("isThirdParty", testSeriesInfo.getEnabled());
        putAttribute("thirdPartyName", testSeriesInfo.getCode());
        putAttribute("hasActiveValneTro", testSeriesInfo.getVerified());
        putAttribute("hasExpiredValneTro", testSeriesInfo.getActive());
        putAttribute("screen", testSeriesInfo.getTag());
        putAttribute("module", testSeriesInfo.getStatus());
        putAttribute("hasActivePass", testSeriesInfo.getLocked());
        putAttribute("hasExpiredPass", testSeriesInfo.getHidden());
        putAttribute("isFree", testSeriesInfo.getDeleted());
        putAttribute("productExpiry", testSeriesInfo.getCreatedAt());
        putAttribute("productStartDate", testSeriesInfo.getUpdatedAt());
        putAttribute("isInPass", testSeriesInfo.getVisible());
        putAttribute("isLoggedIn", testSeriesInfo.getReady());
        putAttribute("target", testSeriesInfo.getNotes());
        putAttribute("targetID", testSeriesInfo.getRemark());
        putAttribute("targetGroup", testSeriesInfo.getOwner());
        putAttribute("targetGroupID", testSeriesInfo.getGroup());
        putAttribute("superGroup", testSeriesInfo.getRegion());
        putAttribute("superGroupID", testSeriesInfo.getSource());
        putAttribute("branchesAvailable", testSeriesInfo.getSelected());
        putAttribute("showAnalysis", testSeriesInfo.getArchived());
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
}
