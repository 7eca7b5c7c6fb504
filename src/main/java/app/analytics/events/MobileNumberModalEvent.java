/*
 * Reports the mobile-number modal being opened or closed. The source is the session id taken at
 * construction. getAttributes rebuilds the shared map with that source and, for a close, whether
 * an OTP was sent.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import java.util.HashMap;

public class MobileNumberModalEvent extends AnalyticsEvent7 {

  public boolean isOpen, isOtpSent;
  public String source;

  public MobileNumberModalEvent(boolean isOpen, boolean isOtpSent) {
    this.isOpen = isOpen;
    this.isOtpSent = isOtpSent;
    this.source = AnalyticsRouter.getSessionId();
  }

  @Override
  public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
    // Accepts only WEB_ENGAGE, FB and MIX_PANEL.
    switch (provider) {
      case WEB_ENGAGE:
      case FB:
      case MIX_PANEL:
        return true;
    }
    return false;
  }

  @Override
  public String getEventName() {
    return isOpen ? "open_mobile_number_modal" : "close_mobile_number_modal";
  }

  @Override
  public Bundle toBundle() {
    return super.toBundle();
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
    attributes = new HashMap<String, Object>();

    this.putAttribute("via", source);
    // An open event never carries isOTPSent.
    if(!isOpen) this.putAttribute("isOTPSent", isOtpSent);
    return attributes;
  }
}
