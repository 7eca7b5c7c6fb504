/*
 * Builds the purchased analytics event after a transaction, copying the order values and reading
 * pass state (and, in the shorter constructor, the coupon code) from AppPrefs. Two payload
 * builders share the same category rules. buildParams, used for Branch and WebEngage, also splits
 * the comma-separated product names and ids into lists, while getAttributes sends only the joined
 * strings. Both replace the inherited attributes map on every call and read AppPrefs again for the
 * pass flags, so those entries reflect the state at send time.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.tbpass.PassBasicUtil;

import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Purchased event sent to Facebook, WebEngage and Mixpanel
 *
 * @event purchased
 */
public class PurchasedEvent
        extends AnalyticsEvent {
    /**
     * String fields start as empty strings so that values a constructor leaves unset are still
     * non-null. previousScreen in particular must stay non-null, because both builders call
     * isEmpty() on it.
     */
    public String couponCode = "";
    public String transactionId;
    public String productName;
    public String productId;
    public String productCost;
    public String exam;
    public int finalAmount;
    public int productValue;
    public boolean isEcard;
    public Date expiry;
    public boolean isDirect;
    public long productDuration;
    /**
     * pass expiry - purchase date/time
     */
    public int hoursLeftBeforePurchase;
    public boolean stopEvents;
    public String productCategory;
    public String productType = "";
    public String module = "";
    public String previousScreen = "";
    /**
     * Neither constructor sets subTotal or quantity; they stay 0 unless a caller assigns the
     * public fields before sending.
     */
    public int subTotal;
    public boolean isThirdParty = false;
    public String thirdPartyName = "";
    public int quantity;
    public boolean onOffer = false;

    public PurchasedEvent(AnalyticsRouter.AnalyticsEvent provider, String transactionId, String productName, String productId,
                          String productCost, String exam, int finalAmount, int productValue, boolean isEcard, Date expiry,
                          long productDuration, boolean stopEvents,
                          String productCategory, boolean isOffer) {
        this.transactionId = transactionId;
        this.productName = productName;
        this.productId = productId;
        this.productCost = productCost;
        this.exam = exam;
        this.finalAmount = finalAmount;
        this.productValue = productValue;
        this.isEcard = isEcard;
        this.expiry = expiry;
        // No stored global pass expiry means a direct purchase; any stored date, whether active or
        // lapsed, counts as a renewal.
        this.isDirect = AppPrefs.getGlobalPassExpiryDate() == null;
        // Two integer divisions: an input of 8,640,000,000,000,000 becomes 100,000,000 after
        // dividing by 86,400,000, then 100 after dividing by 1,000,000. Any input below
        // 86,400,000,000,000 ends as 0.
        this.productDuration = ((int) (productDuration / 86400000L)) / 1000000;
        // Computed from the stored expiry date even for direct purchases; the builders send it
        // only when isDirect is false.
        this.hoursLeftBeforePurchase = PassBasicUtil.Companion.getPassHoursLeft(AppPrefs.getGlobalPassExpiryDate());
        this.stopEvents = stopEvents;
        this.productCategory = productCategory;
        // Only this constructor reads the coupon code from AppPrefs; the longer one keeps the
        // empty default.
        this.couponCode = AppPrefs.getCouponCode();
        this.onOffer = isOffer;
    }

    /**
     * Adds productType, module and previousScreen to the shorter constructor's values but leaves
     * couponCode empty. previousScreen must be non-null here.
     */
    public PurchasedEvent(AnalyticsRouter.AnalyticsEvent provider, String transactionId, String productName, String productId,
                          String productCost, String exam, int finalAmount, int productValue, boolean isEcard, Date expiry,
                          long productDuration, boolean stopEvents,String productCategory,String productType,String module,String previousScreen, boolean isOffer) {
        this.transactionId = transactionId;
        this.productName = productName;
        this.productId = productId;
        this.productCost = productCost;
        this.exam = exam;
        this.finalAmount = finalAmount;
        this.productValue = productValue;
        this.isEcard = isEcard;
        this.expiry = expiry;
        this.isDirect = AppPrefs.getGlobalPassExpiryDate() == null;
        this.productDuration = ((int) (productDuration / 86400000L)) / 1000000;
        this.hoursLeftBeforePurchase = PassBasicUtil.Companion.getPassHoursLeft(AppPrefs.getGlobalPassExpiryDate());
        this.stopEvents = stopEvents;
        this.productCategory=productCategory;
        this.productType=productType;
        this.module=module;
        this.previousScreen=previousScreen;
        this.onOffer=isOffer;
    }

    private HashMap<String, Object> buildParams() {
        attributes = new HashMap<>();

        // Splits on commas with any surrounding whitespace, so "Maths Pack , Physics Pack" gives
        // ["Maths Pack", "Physics Pack"]. productName and productId must be non-null.
        ArrayList<String> productNameList = new ArrayList<>(Arrays.asList(productName.split("\\s*,\\s*")));
        ArrayList<String> productIdList = new ArrayList<>(Arrays.asList(productId.split("\\s*,\\s*")));

        putAttribute("transID", transactionId);
        putAttribute("productNameList", productNameList);
        putAttribute("productIDList", productIdList);
        putAttribute("productName", productName);
        putAttribute("productID", productId);
        putAttribute("exam", exam);
        putAttribute("finalAmount", finalAmount);
        putAttribute("currency", "INR");
        putAttribute("isEcard", isEcard);
        putAttribute("expiry", expiry);
        putAttribute("screen", AnalyticsRouter.getSessionId());
        if (!isDirect) {
            putAttribute("hoursLeftBeforePurchase", hoursLeftBeforePurchase);
        }
        putAttribute("stopEvents", stopEvents);
        putAttribute("productCategory", productCategory);
        putAttribute("productType", productType);
        // GlobalPass, matched ignoring case, adds purchaseType and productDuration. LearnCourse
        // and TestSeries add nothing. PassGroupPurchase adds subTotal and quantity, and ComboPack,
        // matched with case, adds a fixed quantity of 1. A null category skips every branch.
        if (this.productCategory != null && this.productCategory.equalsIgnoreCase("GlobalPass")) {
            putAttribute("purchaseType", isDirect ? "Direct" : "Renew");
            putAttribute("productDuration", productDuration);
        } else if (this.productCategory != null && this.productCategory.equalsIgnoreCase("LearnCourse")) {

        } else if (this.productCategory != null && this.productCategory.equalsIgnoreCase("PassGroupPurchase")) {
            putAttribute("subTotal", subTotal);
            putAttribute("quantity", quantity);
        } else if (this.productCategory != null && this.productCategory.equals("ComboPack")) {
            putAttribute("quantity", 1);
        } else {
            if (this.productCategory != null && this.productCategory.equalsIgnoreCase("TestSeries")) { }
        }
        if (!previousScreen.isEmpty()) {
            putAttribute("previousScreen", previousScreen);
        }
        // These flags are read from AppPrefs when the payload is built, not at construction:
        // hasExpiredPass from isGlobalPassActive() and hasActivePass from isGlobalPassValid().
        putAttribute("hasExpiredPass", AppPrefs.isGlobalPassActive());
        putAttribute("hasActivePass", AppPrefs.isGlobalPassValid());
        putAttribute("module", module);
        putAttribute("couponCode", couponCode);
        putAttribute("isThirdParty", isThirdParty);
        putAttribute("thirdPartyName", thirdPartyName);
        putAttribute("onOffer", onOffer);
        return attributes;
    }

    @Override
    public String getEventName() {
        return "purchased";
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return buildParams();
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return buildParams();
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        // Only WEB_ENGAGE, MIX_PANEL and FB return true, so BRANCH and every other provider are
        // rejected.
        switch (provider) {
            case WEB_ENGAGE:
            case MIX_PANEL:
            case FB:
                return true;
        }
        return false;
    }

    @Override
    public HashMap getAttributes() {
        // Holds the same entries and category rules as buildParams except the productNameList and
        // productIDList lists, so a key added to one builder must also be added to the other.
        attributes = new HashMap<>();

        putAttribute("transID", transactionId);
        putAttribute("productName", productName);
        putAttribute("productID", productId);
        putAttribute("exam", exam);
        putAttribute("finalAmount", finalAmount);
        putAttribute("currency", "INR");
        putAttribute("isEcard", isEcard);
        if (!isDirect) {
            putAttribute("hoursLeftBeforePurchase", hoursLeftBeforePurchase);
        }
        putAttribute("expiry", expiry);
        putAttribute("screen", AnalyticsRouter.getSessionId());
        putAttribute("stopEvents", stopEvents);
        putAttribute("productCategory", productCategory);
        putAttribute("productType", productType);
        if (this.productCategory != null && this.productCategory.equalsIgnoreCase("GlobalPass")) {
            putAttribute("purchaseType", isDirect ? "Direct" : "Renew");
            putAttribute("productDuration", productDuration);
        } else if (this.productCategory != null && this.productCategory.equalsIgnoreCase("LearnCourse")) {

        } else if (this.productCategory != null && this.productCategory.equalsIgnoreCase("PassGroupPurchase")) {
            putAttribute("subTotal", subTotal);
            putAttribute("quantity", quantity);
        } else if (this.productCategory != null && this.productCategory.equals("ComboPack")) {
            putAttribute("quantity", 1);
        } else {
            if (this.productCategory != null && this.productCategory.equalsIgnoreCase("TestSeries")) { }
        }
        if (!previousScreen.isEmpty()) {
            putAttribute("previousScreen", previousScreen);
        }
        putAttribute("hasExpiredPass", AppPrefs.isGlobalPassActive());
        putAttribute("hasActivePass", AppPrefs.isGlobalPassValid());
        putAttribute("module", module);
        putAttribute("couponCode", couponCode);
        putAttribute("isThirdParty", isThirdParty);
        putAttribute("thirdPartyName", thirdPartyName);
        putAttribute("onOffer", onOffer);

        return attributes;
    }
}
