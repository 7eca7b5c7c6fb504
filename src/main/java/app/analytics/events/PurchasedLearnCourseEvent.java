/*
 * Builds the purchased_learn_course event from six values passed to the constructor. They are
 * stored unchanged and sent as a map under keys such as transaction_id and revenue. The Branch and
 * WebEngage getters return the same map, rebuilt on each getAttributes call, and the WEB_ENGAGE,
 * MIX_PANEL, BRANCH and FB providers accept the event.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import java.util.HashMap;

public class PurchasedLearnCourseEvent extends AnalyticsEvent {

    private String transactionId;
    private String currency;
    private String productId;
    private String productName;
    private String coupon;
    private int revenue;

    public PurchasedLearnCourseEvent(String transactionId, String currency, String productId, String productName, String coupon, int revenue) {
        this.transactionId = transactionId;
        this.currency = currency;
        this.productId = productId;
        this.productName = productName;
        this.coupon = coupon;
        this.revenue = revenue;
    }

    @Override
    public Bundle toBundle() {
        return super.toBundle();
    }

    @Override
    public String getEventName() {
        return "purchased_learn_course";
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
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
            case MIX_PANEL:
            case BRANCH:
            case FB:
                return true;
        }
        return false;
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap<>();

        // The transaction key here is transaction_id, while PurchasedEvent uses transID. Currency
        // comes from the caller rather than being fixed.
        putAttribute("transaction_id", transactionId);
        putAttribute("currency", currency);
        putAttribute("revenue", revenue);
        putAttribute("productID", productId);
        putAttribute("productName", productName);
        putAttribute("coupon", coupon);

        return attributes;
    }
}
