/*
 * Builds the interested_in_passes event, which unlike InterestedInPassEvent carries no product
 * name, id or value. The constructor reads login, mobile verification and global pass state from
 * AppPrefs. It takes category, module, click text and the offer and ValneTro flags from the
 * supplied PassesEventAttributes. getAttributes rebuilds a map from these fields on each call, and
 * the Branch and WebEngage getters return that same map.
 */
package app.analytics.events;

import android.os.Bundle;
import android.text.TextUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.passes.PassesEventAttributes;
import com.dornerio.tbapp.models.tbpass.PassBasicUtil;

import app.prefs.AppPrefs;

import java.util.Date;
import java.util.HashMap;

public class InterestedInPassesEvent extends AnalyticsEvent {

    public boolean isLoggedIn;
    public boolean isMobileVerified;
    public boolean hasExpiredPass;
    public boolean hasActivePass;
    public int hoursLeft;
    public String screen;
    public boolean inGroup;
    public String productCategory;
    public String module;
    public String clickText;
    public boolean isOnOffer;
    public boolean hasActiveValneTro;
    public boolean hasExpiredValneTro;

    public InterestedInPassesEvent(boolean inGroup, PassesEventAttributes passEventAttributes) {
        this.isLoggedIn = !TextUtils.isEmpty(AppPrefs.getUserId());
        this.isMobileVerified = AppPrefs.hasMobileVerified();

        boolean isPassActive = AppPrefs.isGlobalPassValid();
        Date expiryDate = AppPrefs.getGlobalPassExpiryDate();

        // Uses the same rule as the single-pass event: both flags need a stored expiry date, and
        // isGlobalPassValid() decides which one is set.
        this.hasExpiredPass = expiryDate != null && !isPassActive;
        this.hasActivePass = expiryDate != null && isPassActive;
        this.hoursLeft = PassBasicUtil.Companion.getPassHoursLeft(expiryDate);

        // The session id is used directly as the screen, with no "Pass Popup" substitution.
        // passEventAttributes must be non-null, since every remaining field is read from it.
        this.screen = AnalyticsRouter.getSessionId();
        this.inGroup = inGroup;
        this.productCategory = passEventAttributes.getProductCategory();
        this.module = passEventAttributes.getModule();
        this.clickText = passEventAttributes.getClickText();
        this.isOnOffer = passEventAttributes.isOnOffer();
        this.hasActiveValneTro = passEventAttributes.getHasActiveValneTro();
        this.hasExpiredValneTro = passEventAttributes.getHasExpiredValneTro();
    }

    @Override
    public Bundle toBundle() {
        return super.toBundle();
    }

    @Override
    public String getEventName() {
        return "interested_in_passes";
    }

    @Override
    public Bundle getEntityBundle() {
        // Only screen and clickText go into the entity bundle.
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        bundle.putString("clickText", clickText);
        return bundle;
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
            case FIREBASE:
                return true;
        }
        return false;
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap<>();

        putAttribute("hasExpiredPass", hasExpiredPass);
        putAttribute("hasActivePass", hasActivePass);
        putAttribute("isLoggedIn", isLoggedIn);
        putAttribute("isMobileVerified", isMobileVerified);
        // hoursLeft is left out when no global pass expiry date was stored at construction.
        if (hasActivePass || hasExpiredPass) {
            putAttribute("hoursLeft", hoursLeft);
        }
        putAttribute("screen", screen);
        putAttribute("inGroup", inGroup);
        putAttribute("productCategory", productCategory);
        putAttribute("module", module);

        putAttribute("clickText", clickText);
        putAttribute("isOnOffer", isOnOffer);
        putAttribute("hasActiveValneTro", hasActiveValneTro);
        putAttribute("hasExpiredValneTro", hasExpiredValneTro);

        return attributes;
    }
}
