/*
 * Builds the interested_in_pass analytics event from one of three pass models (TBPass, ValneTro or
 * GroupPass) plus the caller's quantity, value and group flag. Each constructor copies the pass
 * details, then reads login, mobile verification and global pass state from AppPrefs, so the event
 * records that state at the moment it is created. getAttributes turns the public fields into a
 * fresh attribute map, which the Branch and WebEngage getters also return. getEntityBundle gives a
 * five-entry Bundle.
 */
package app.analytics.events;

import android.os.Bundle;
import android.text.TextUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.course.ValneTro;
import com.dornerio.tbapp.models.passes.PassesEventAttributes;
import com.dornerio.tbapp.models.passes.TBPass;
import com.dornerio.tbapp.models.tbpass.GroupPass;
import com.dornerio.tbapp.models.tbpass.PassBasicUtil;

import app.prefs.AppPrefs;

import java.util.Date;
import java.util.HashMap;

public class InterestedInPassEvent
        extends AnalyticsEvent {

    public String productName;
    public String productId;
    public boolean fromPassPopup;
    public int quantity;
    public int productValue;
    public int productDuration;
    public boolean isLoggedIn;
    public boolean isMobileVerified;
    public boolean hasExpiredPass;
    public boolean hasActivePass;
    public int hoursLeft;
    public String screen;
    public String paymentMethod;
    public boolean inGroup;
    public String productCategory;
    public String module;
    public boolean isOnOffer = false;
    public String clickText;
    public String couponCode;
    public boolean hasActiveValneTro;
    public boolean hasExpiredValneTro;

    public InterestedInPassEvent(TBPass pass,
                                 boolean fromPassPopup,
                                 int quantity,
                                 int productValue,
                                 boolean inGroup) {
        this.productName = pass.title;
        this.productId = pass._id;
        this.fromPassPopup = fromPassPopup;
        this.quantity = quantity;
        this.productValue = productValue;
        this.productDuration = pass.durationInDays;

        // Logged in means AppPrefs holds a non-empty user id; a null or empty id gives false.
        this.isLoggedIn = !TextUtils.isEmpty(AppPrefs.getUserId());
        this.isMobileVerified = AppPrefs.hasMobileVerified();

        boolean isPassActive = AppPrefs.isGlobalPassValid();
        Date expiryDate = AppPrefs.getGlobalPassExpiryDate();

        // Both pass flags require a stored expiry date; with none, both are false. With an expiry
        // date and isGlobalPassValid() true, hasActivePass is true and hasExpiredPass false; with
        // it false, the reverse holds.
        this.hasExpiredPass = expiryDate != null && !isPassActive;
        this.hasActivePass = expiryDate != null && isPassActive;
        // hoursLeft is computed even when expiryDate is null; getAttributes sends it only when one
        // of the two flags is true.
        this.hoursLeft = PassBasicUtil.Companion.getPassHoursLeft(expiryDate);

        // When the session id equals "Pass Popup", the anonymous id is stored as the screen
        // instead; any other session id is stored as is. getSessionId() must not return null here,
        // or equals throws.
        this.screen = AnalyticsRouter.getSessionId().equals("Pass Popup") ? AnalyticsRouter.getAnonymousId() : AnalyticsRouter.getSessionId();
        this.paymentMethod = pass.getPaymentMethod();
        this.inGroup = inGroup;
        this.productCategory = PassesEventAttributes.Companion.getGLOBAL_PASS();
        this.module = pass.module;

        // The offer flag keeps its false default when the pass has no offers metadata.
        if (pass.testPassOffersMetadata != null) {
            this.isOnOffer = pass.testPassOffersMetadata.isOfferAvailable();
        }

        this.clickText = pass.clickText;
        this.couponCode = pass.couponCode;
        // These two fields come from AppPrefs rather than the pass: hasExpiredValneTro from
        // isGlobalPassActive() and hasActiveValneTro from isGlobalPassValid().
        this.hasExpiredValneTro = AppPrefs.isGlobalPassActive();
        this.hasActiveValneTro = AppPrefs.isGlobalPassValid();
    }

    /**
     * Follows the same steps as the TBPass constructor, reading the ValneTro through getters.
     * isOnOffer is false when getValneTroOffersMetadata() returns null, because && stops before
     * isOfferAvailable() is called.
     */
    public InterestedInPassEvent(ValneTro pass,
                                 boolean fromPassPopup,
                                 int quantity,
                                 int productValue,
                                 boolean inGroup) {
        this.productName = pass.getTitle();
        this.productId = pass.getPassId();
        this.fromPassPopup = fromPassPopup;
        this.quantity = quantity;
        this.productValue = productValue;
        this.productDuration = pass.getDurationInDays();

        this.isLoggedIn = !TextUtils.isEmpty(AppPrefs.getUserId());
        this.isMobileVerified = AppPrefs.hasMobileVerified();

        boolean isPassActive = AppPrefs.isGlobalPassValid();
        Date expiryDate = AppPrefs.getGlobalPassExpiryDate();

        this.hasExpiredPass = expiryDate != null && !isPassActive;
        this.hasActivePass = expiryDate != null && isPassActive;
        this.hoursLeft = PassBasicUtil.Companion.getPassHoursLeft(expiryDate);

        this.screen = AnalyticsRouter.getSessionId().equals("Pass Popup") ? AnalyticsRouter.getAnonymousId() : AnalyticsRouter.getSessionId();
        this.paymentMethod = pass.getPaymentMethod();
        this.inGroup = inGroup;
        this.productCategory = PassesEventAttributes.Companion.getGLOBAL_PASS();
        this.module = pass.getModule();
        this.isOnOffer = pass.getValneTroOffersMetadata() != null && pass.getValneTroOffersMetadata().isOfferAvailable();
        this.clickText = pass.getClickText();
        this.couponCode = pass.getCouponCode();
        this.hasExpiredValneTro = AppPrefs.isGlobalPassActive();
        this.hasActiveValneTro = AppPrefs.isGlobalPassValid();
    }

    /**
     * Unlike the other two constructors, the screen is supplied by the caller rather than derived
     * from the session, isOnOffer is fixed at false and couponCode is the empty string.
     */
    public InterestedInPassEvent(String screen, GroupPass pass,
                                 boolean fromPassPopup,
                                 int quantity,
                                 int productValue,
                                 boolean inGroup) {
        this.productName = pass.getTitle();
        this.productId = pass.getId();
        this.fromPassPopup = fromPassPopup;
        this.quantity = quantity;
        this.productValue = productValue;
        this.productDuration = pass.getDurationInDay();

        this.isLoggedIn = !TextUtils.isEmpty(AppPrefs.getUserId());
        this.isMobileVerified = AppPrefs.hasMobileVerified();

        boolean isPassActive = AppPrefs.isGlobalPassValid();
        Date expiryDate = AppPrefs.getGlobalPassExpiryDate();

        this.hasExpiredPass = expiryDate != null && !isPassActive;
        this.hasActivePass = expiryDate != null && isPassActive;
        this.hoursLeft = PassBasicUtil.Companion.getPassHoursLeft(expiryDate);

        this.screen = screen;
        this.paymentMethod = pass.getPaymentMethod();
        this.inGroup = inGroup;
        this.productCategory = PassesEventAttributes.Companion.getGLOBAL_PASS();
        this.module = pass.getModule();
        this.isOnOffer = false;
        this.clickText = pass.getClickText();
        this.couponCode = "";
        this.hasExpiredValneTro = AppPrefs.isGlobalPassActive();
        this.hasActiveValneTro = AppPrefs.isGlobalPassValid();
    }

    @Override
    public String getEventName() {
        return "interested_in_pass";
    }

    @Override
    public Bundle getEntityBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("productID", productId);
        // The value is sent as an int under "amount" here, while the attribute map sends the same
        // value as "productValue".
        bundle.putInt("amount", productValue);
        bundle.putString("screen", screen);
        bundle.putString("clickText", clickText);
        bundle.putString("productName", productName);
        return bundle;
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return getAttributes();
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        // WEB_ENGAGE, MIX_PANEL, BRANCH, FB and FIREBASE return true; INTERCOM and every other
        // provider return false.
        switch (provider) {
            case WEB_ENGAGE:
            case MIX_PANEL:
            case BRANCH:
            case FB:
            case FIREBASE:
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
        // The map is rebuilt from the public fields on every call, so fields changed after
        // construction appear in the next map.
        attributes = new HashMap<>();

        putAttribute("productName", productName);
        putAttribute("productID", productId);
        putAttribute("productValue", productValue);
        putAttribute("productDuration", productDuration);
        putAttribute("hasExpiredPass", hasExpiredPass);
        putAttribute("hasActivePass", hasActivePass);
        putAttribute("isLoggedIn", isLoggedIn);
        putAttribute("isMobileVerified", isMobileVerified);
        // hoursLeft is sent only when a global pass expiry date was stored at construction, since
        // both flags are false otherwise.
        if (hasActivePass || hasExpiredPass) {
            putAttribute("hoursLeft", hoursLeft);
        }
        putAttribute("screen", screen);
        putAttribute("inGroup", inGroup);
        putAttribute("quantity", quantity);
        putAttribute("fromPassPopup", fromPassPopup);
        putAttribute("paymentMethod", paymentMethod);
        putAttribute("productCategory", productCategory);
        putAttribute("module", module);
        putAttribute("isOnOffer", isOnOffer);
        putAttribute("clickText", clickText);
        putAttribute("couponCode", couponCode);
        putAttribute("hasActiveValneTro", hasActiveValneTro);
        putAttribute("hasExpiredValneTro", hasExpiredValneTro);

        return attributes;
    }
}
