/*
 * Reports a "theme_changed" analytics event whose single attribute is the chosen Theme's label;
 * only MIX_PANEL and WEB_ENGAGE accept it.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsEvent;
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

import java.util.HashMap;

public class ThemeChangedEvent extends BaseAnalyticsEvent {
    Theme theme;

    /**
     * theme must be non-null, since getAttributes calls getLabel on it.
     */
    public ThemeChangedEvent(Theme theme, AnalyticsEvent event) {
        this.theme = theme;
    }

    @Override
    public String getEventName() {
        return "theme_changed";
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
        putAttribute("theme", theme.getLabel());
        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        switch (provider) {
            case MIX_PANEL:
            case WEB_ENGAGE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Each constant carries the label sent as the "theme" attribute, so DARK is reported as "Dark"
     * and LIGHT as "Light"; editing a label changes the reported value.
     */
    public enum Theme {
        DARK("Dark"),
        LIGHT("Light");

        String label;

        Theme(String s) {
            this.label = s;
        }

        public String getLabel() {
            return label;
        }
    }
}
