/*
 * Reports a "pass_page_visited" analytics event whose only attribute is the public flag, which is
 * true unless a caller changes it before getAttributes runs. The Branch and WebEngage getters
 * return that rebuilt map, and toBundle defers to the base class.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import java.util.HashMap;

public class PassPageVisitedEvent extends BaseAnalyticsEvent {
    public boolean flag = true;

    public PassPageVisitedEvent() {
    }

    @Override
    public Bundle toBundle() {
        return super.toBundle();
    }

    @Override
    public String getEventName() {
        return "pass_page_visited";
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
        putAttribute("flag", flag);
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
            case MIX_PANEL:
            case BRANCH:
            case FB:
                return true;
            default:
                return false;
        }
    }
}
