/*
 * Wraps a deep-link Uri in an analytics event whose isSupportedBy answers false for every
 * provider.
 */
package app.analytics.events;

import android.net.Uri;

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider;

public class DeepLinkEvent extends BaseAnalyticsEvent {
    Uri uri;
    public DeepLinkEvent(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean isSupportedBy(AnalyticsProvider provider) {
        return false;
    }
}
