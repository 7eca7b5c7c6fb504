/*
 * Carries purchase details in public fields that callers assign directly, as only the default
 * constructor exists. getAttributes copies them into a fresh attributes map with a fixed "INR"
 * currency, and the Branch and WebEngage getters return that map. Only BRANCH, FB, MIX_PANEL and
 * WEB_ENGAGE pass isSupportedBy.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import java.util.HashMap;
import java.util.List;

public class PurchaseEvent extends BaseAnalyticsEvent {
    public String course;
    public String exam;
    public String page;
    public String productName;
    public String productId;
    public int productValue;
    public String planCourses;
    public List planCoursesArray;

    @Override
    public String getEventName() {
        return "";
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
        putAttribute("course", course);
        putAttribute("exam", exam);
        putAttribute("page", page);
        putAttribute("productName", productName);
        putAttribute("productID", productId);
        putAttribute("productValue", productValue);
        // planCourses and planCoursesArray go out as two separate keys; the List is passed as-is,
        // with whatever element type the caller stored.
        putAttribute("planCourses", planCourses);
        putAttribute("planCoursesArray", planCoursesArray);
        putAttribute("currency", "INR");
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case BRANCH:
            case FB:
            case MIX_PANEL:
            case WEB_ENGAGE:
                return true;
            default:
                return false;
        }
    }
}
