/*
 * Records the opening and closing of the OTP modal, with the event name and attributes chosen by
 * the isOpen flag.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import java.util.HashMap;

/**
 * OTP modal open, close event
 */
public class OtpModalEvent extends AnalyticsEvent {
    boolean isOpen;
    boolean isOtpVerified;

    /**
     * isOtpVerified stays false with this constructor; the flag is only sent for close events.
     */
    public OtpModalEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public OtpModalEvent(boolean isOpen, boolean isOtpVerified) {
        this.isOpen = isOpen;
        this.isOtpVerified = isOtpVerified;
    }

    @Override
    public String getEventName() {
        // One class serves both events: true gives open_OTP_modal and false gives close_OTP_modal.
        return isOpen ? "open_OTP_modal" : "close_OTP_modal";
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return getAttributes();
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
            case MIX_PANEL:
            case FB:
                return true;
        }
        return false;
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap<>();
        // Open events report the session id as "via" and close events the anonymous id;
        // isOTPVerified is sent only when closing.
        putAttribute("via", isOpen ? AnalyticsRouter.getSessionId() : AnalyticsRouter.getAnonymousId());
        if (!isOpen) {
            putAttribute("isOTPVerified", isOtpVerified);
        }
        return attributes;
    }
}
