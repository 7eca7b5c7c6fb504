/*
 * Records a purchase as a "first_purchase" event. The constructor stores the purchase details and
 * also reads AppPrefs for the stored global pass expiry and coupon code, so the result depends on
 * when the event is created. Branch and WebEngage get getPurchaseAttributes, which adds list forms
 * of the product names and ids. getAttributes, used by toBundle and getMixpanelProperties, leaves
 * the lists out. Both rewrite the shared attributes field, so that field holds whichever map was
 * built last.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.passes.PassesEventAttributes;
import com.dornerio.tbapp.models.tbpass.PassBasicUtil;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public class PurchaseEvent2 extends AnalyticsEvent7 {

  public String transactionId, productName, productId, exam, productSku, productCategory;
  public int finalAmount, quantity;
  public boolean isEcard, isDirectPurchase, stopEvents;
  public Date expiryDate;
  /**
   * Read once when the class loads. It is matched against productCategory, ignoring case, to
   * decide whether the pass-only keys are added.
   */
  public static final String globalPassType = PassesEventAttributes.Companion.getGLOBAL_PASS();
  /**
   * The constructor always overwrites this default with the stored coupon code. An empty code is
   * dropped by putAttribute.
   */
  public String couponCode = "";
  public long productDuration;
  public int hoursLeftBeforePurchase;

  /**
   * @param finalAmount   The final price paid, in INR
   * @param quantity      Quantity of the product purchased
   * @param expiryDate    Expiry date of the product or pack
   * @param isEcard       Whether the purchase is an e-card
   */
  public PurchaseEvent2(AnalyticsRouter.AnalyticsEvent event, String transactionId, String productName, String productId
          , String productSku, String exam, int finalAmount, int quantity, boolean isEcard, Date expiryDate,
                       long productDuration, boolean stopEvents, String productCategory) {

    this.transactionId = transactionId;
    this.productName = productName;
    this.productId = productId;
    this.productSku = productSku;
    this.exam = exam;
    this.finalAmount = finalAmount;
    this.quantity = quantity;
    this.isEcard = isEcard;
    this.expiryDate = expiryDate;

    // With no stored global pass expiry the purchase is direct. Otherwise it counts as a renewal:
    // purchaseType becomes "Renew" and hoursLeftBeforePurchase is reported.
    if(AppPrefs.getGlobalPassExpiryDate() == null)
      this.isDirectPurchase = true;
    else
      this.isDirectPurchase = false;

    this.productDuration = ((((int) (productDuration / 86400000)) / 1000) / 1000);

    // Computed from the stored expiry even when that is null, but it is only reported when
    // isDirectPurchase is false.
    this.hoursLeftBeforePurchase = PassBasicUtil.Companion.getPassHoursLeft(AppPrefs.getGlobalPassExpiryDate());
    this.stopEvents = stopEvents;
    this.productCategory = productCategory;

    this.couponCode = AppPrefs.getCouponCode();
  }

  @Override
  public String getEventName() {
    return "first_purchase";
  }

  @Override
  public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
    // BRANCH gets the event only when it is neither an e-card nor flagged stopEvents. MIX_PANEL,
    // WEB_ENGAGE and FB always get it.
    switch (provider) {
      case BRANCH:
        return !isEcard && !stopEvents;
      case MIX_PANEL:
      case WEB_ENGAGE:
      case FB:
        return true;
    }
    return false;
  }

  /**
   * Splits productName and productId on commas and trims the whitespace around them, so "Pass A ,
   * Pass B" becomes ["Pass A", "Pass B"]. Both fields must be non-null for split to run.
   */
  private HashMap<String, Object> getPurchaseAttributes() {

    attributes = new HashMap<String, Object>();

    ArrayList<String> productNames = new ArrayList<String>(Arrays.asList(productName.split("\\s*,\\s*")));
    ArrayList<String> productIds = new ArrayList<String>(Arrays.asList(productId.split("\\s*,\\s*")));

    this.putAttribute("transID", transactionId);
    this.putAttribute("productNameList", productNames);
    this.putAttribute("productIDList", productIds);
    this.putAttribute("productName", productName);
    this.putAttribute("productID", productId);
    this.putAttribute("exam", exam);
    // finalAmount and isEcard are primitives, so they are always present, even as 0 or false.
    this.putAttribute("finalAmount", finalAmount);
    this.putAttribute("currency", "INR");
    this.putAttribute("isEcard", isEcard);
    this.putAttribute("expiry", expiryDate);
    this.putAttribute("screen", AnalyticsRouter.getSessionId());
    if(!isDirectPurchase)
      this.putAttribute("hoursLeftBeforePurchase",  hoursLeftBeforePurchase);
    this.putAttribute("stopEvents",  stopEvents);
    this.putAttribute("productCategory", productCategory);

    // purchaseType and productDuration are added only for the global pass category.
    if(productCategory != null && productCategory.equalsIgnoreCase(globalPassType)){
      this.putAttribute("purchaseType", isDirectPurchase ? "Direct" : "Renew");
      this.putAttribute("productDuration", productDuration);
    }
    this.putAttribute("couponCode", couponCode);

    return attributes;

  }

  @Override
  public HashMap<String, Object> getBranchAttributes() {
    return getPurchaseAttributes();
  }

  @Override
  public HashMap<String, Object> getWebEngageAttributes() {
    return getPurchaseAttributes();
  }

  /**
   * The same keys as getPurchaseAttributes without the two lists. Through toBundle, the strings,
   * booleans and int amounts survive, while expiry (a Date) and productDuration (a long) are
   * dropped.
   */
  @Override
  public HashMap getAttributes() {

    attributes = new HashMap<String, Object>();

    this.putAttribute("transID", transactionId);
    this.putAttribute("productName", productName);
    this.putAttribute("productID", productId);
    this.putAttribute("exam", exam);
    this.putAttribute("finalAmount", finalAmount);
    this.putAttribute("currency", "INR");
    this.putAttribute("isEcard", isEcard);
    if(!isDirectPurchase) this.putAttribute("hoursLeftBeforePurchase",  hoursLeftBeforePurchase);
    this.putAttribute("expiry", expiryDate);
    this.putAttribute("screen", AnalyticsRouter.getSessionId());
    this.putAttribute("stopEvents",  stopEvents);
    this.putAttribute("productCategory", productCategory);
    if(productCategory != null && productCategory.equalsIgnoreCase(globalPassType)){
      this.putAttribute("purchaseType", isDirectPurchase ? "Direct" : "Renew");
      this.putAttribute("productDuration", productDuration);
    }
    this.putAttribute("couponCode", couponCode);

    return attributes;
  }
}
