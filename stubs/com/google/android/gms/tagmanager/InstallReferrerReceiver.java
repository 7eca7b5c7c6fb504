// Stand-in for Google Tag Manager: the install-referrer receiver; the referrer goes to no analytics service.
package com.google.android.gms.tagmanager;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class InstallReferrerReceiver extends CampaignTrackingReceiver {
}
