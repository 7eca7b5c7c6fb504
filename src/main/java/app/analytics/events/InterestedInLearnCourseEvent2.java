/*
 * Defines the interested_in_learn_course analytics event for a course. It is built once from
 * product, seat, date and target values plus a CourseCta, and turned into provider payloads on
 * demand. The constructor copies its arguments into package-private fields, taking the two pass
 * flags from AppPrefs and six fields from CourseCta getters. getAttributes, getEventAttributes,
 * getBranchAttributes and getWebEngageAttributes all end in getCommonEventAttributes, which
 * rebuilds the inherited attributes map from those fields on every call. getEntityBundle gives a
 * smaller Bundle, and isSupportedBy accepts six providers.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import app.prefs.AppPrefs;

import java.util.Date;
import java.util.HashMap;

/**
 * Interested in learn course event
 *
 * @event interested_in_learn_course
 */

public class InterestedInLearnCourseEvent2 extends AnalyticsEvent {
    private final String eventName = "interested_in_learn_course";

    /**
     * Several of these key strings are repeated as literals in getEntityBundle, so a renamed key
     * has to be changed in both places to keep the map and the bundle consistent.
     */
    private final String productNameKey = "productName";
    private final String productIdKey = "productID";
    private final String productCostKey = "productCost";
    private final String productValueKey = "productValue";
    private final String productTypeKey = "productType";

    private final String isFreeKey = "isFree";//yes, no
    private final String hasLimitedSeatsKey = "hasLimitedSeats";//yes, no
    private final String totalNoOfSeatsKey = "totalNoOfSeats";// number
    private final String lastEnrollDateKey = "lastEnrollDate";
    private final String liveStartDateKey = "liveLearnCourseStartDate";
    private final String liveEndDateKey = "liveLearnCourseEndDate";

    private final String productDurationKey = "productDuration";

    private final String screenKey = "screen";
    private final String hasExpiredPassKey = "hasExpiredPass";
    private final String hasActivePassKey = "hasActivePass";
    private final String thirdPartyNameKey = "thirdPartyName";

    private final String clickTextKey = "clickText";
    private final String moduleKey = "module";
    private final String isThirdPartyKey = "isThirdParty";//Yes/No
    private final String onOfferKey = "onOffer";//Yes/No
    private final String hasViewedDemoKey = "hasViewedDemo";//Yes/No
    private final String isLoggedInKey =  "isLoggedIn";//Yes/No

    private final String targetKey = "target";
    private final String targetIdKey = "targetID";
    private final String targetGroupKey = "targetGroup";
    private final String targetGroupIdKey = "targetGroupID";
    private final String superGroupKey = "superGroup";
    private final String superGroupIdKey = "superGroupID";

    /**
     * Values are stored as given until a payload is built; nothing here checks them, so a null
     * argument is passed on to putAttribute or the Bundle unchanged.
     */
    String productName;
    String productId;
    String productType;

    boolean isFree;
    boolean hasLimitedSeats;
    boolean hasExpiredPass;
    boolean hasActivePass;

    int productCost;
    int productValue;
    int totalNoOfSeats;
    int productDuration;
    String screen;

    Date lastEnrollDate;
    Date liveStartDate;
    Date liveEndDate;

    String target;
    String targetId;
    String targetGroup;
    String targetGroupId;
    String superGroup;
    String superGroupId;

    String thirdPartyName;
    String clickText;
    String module;
    boolean isThirdParty;
    boolean onOff;
    boolean hasViewedDemo;


    public InterestedInLearnCourseEvent2(String productName, String productId, String productType, String screen
            , boolean isFree, boolean hasLimitedSeats, boolean hasExpiredPass, boolean hasActivePass
            , int productCost, int productValue, int totalNoOfSeats, int productDuration
            , Date lastEnrollDate, Date liveStartDate, Date liveEndDate
            , String target, String targetId, String targetGroup, String targetGroupId
            , String superGroup, String superGroupId, CourseCta courseCta) {


        this.productName = productName;
        this.productId = productId;
        this.productType = productType;


        this.isFree = isFree;
        this.hasLimitedSeats = hasLimitedSeats;
        // Both pass flags are read from AppPrefs when the event is constructed, so they capture
        // the stored global pass state at that moment rather than when a payload is built.
        this.hasExpiredPass = AppPrefs.isGlobalPassActive();
        this.hasActivePass = AppPrefs.isGlobalPassValid();

        this.productCost = productCost;
        this.productValue = productValue;
        this.totalNoOfSeats = totalNoOfSeats;
        this.productDuration = productDuration;
        this.screen = screen;

        this.lastEnrollDate = lastEnrollDate;
        this.liveStartDate = liveStartDate;
        this.liveEndDate = liveEndDate;

        this.target = target;
        this.targetId = targetId;
        this.targetGroup = targetGroup;
        this.targetGroupId = targetGroupId;
        this.superGroup = superGroup;
        this.superGroupId = superGroupId;

        // Six fields come from the CourseCta getters, so courseCta must be non-null or the
        // constructor throws NullPointerException.
        this.thirdPartyName = courseCta.getSourceScreen();
        this.clickText = courseCta.getClickText();
        this.module = courseCta.getEntityName();
        this.isThirdParty = courseCta.isCtaVisible();
        this.onOff = courseCta.isCtaClicked();
        this.hasViewedDemo = courseCta.isEnrolled();

    }

    @Override
    public String getEventName() {
        return eventName;
    }

    private HashMap<String, Object> getCommonEventAttributes() {
        // A fresh map replaces the inherited attributes field on each call, so values from an
        // earlier call never linger and each attribute getter receives a newly built map.
        attributes = new HashMap<>();

        putAttribute(productNameKey, productName);
        putAttribute(productIdKey, productId);
        putAttribute(productCostKey, productCost);
        putAttribute(productValueKey, productValue);
        putAttribute(productTypeKey, productType);
        putAttribute(isFreeKey, isFree);
        putAttribute(hasLimitedSeatsKey, hasLimitedSeats);
        putAttribute(lastEnrollDateKey, lastEnrollDate);
        putAttribute(productDurationKey, productDuration);
        putAttribute(screenKey, screen);
        putAttribute(hasExpiredPassKey, hasExpiredPass);
        putAttribute(hasActivePassKey, hasActivePass);
        putAttribute(thirdPartyNameKey, thirdPartyName);
        putAttribute(clickTextKey, clickText);
        putAttribute(moduleKey, module);
        putAttribute(isThirdPartyKey, isThirdParty);
        putAttribute(onOfferKey, onOff);
        putAttribute(hasViewedDemoKey, hasViewedDemo);
        // isLoggedIn is sent as true on every call; no login state is consulted.
        putAttribute(isLoggedInKey, Boolean.TRUE);

        // Seat count and live start and end dates are added only for products that are not
        // self-paced. The comparison ignores case, so "SelfPaced" and "selfpaced" both skip them
        // while a value such as "Live" includes them. productType must be non-null here or
        // equalsIgnoreCase throws NullPointerException.
        if (!productType.equalsIgnoreCase("SelfPaced")) {
            putAttribute(totalNoOfSeatsKey, totalNoOfSeats);
            putAttribute(liveStartDateKey, liveStartDate);
            putAttribute(liveEndDateKey, liveEndDate);
        }

        putAttribute(targetKey, target);
        putAttribute(targetIdKey, targetId);
        putAttribute(targetGroupKey, targetGroup);
        putAttribute(targetGroupIdKey, targetGroupId);
        putAttribute(superGroupKey, superGroup);
        putAttribute(superGroupIdKey, superGroupId);

        return attributes;
    }

    @Override
    public Bundle getEntityBundle() {
        // Holds only six string fields, with no booleans, numbers or dates.
        Bundle bundle = new Bundle();
        bundle.putString("productID", productId);
        bundle.putString("target", target);
        bundle.putString("screen", screen);
        bundle.putString("clickText", clickText);
        bundle.putString("productType", productType);
        bundle.putString("productName", productName);
        return bundle;
    }

    @Override
    public HashMap<String, Object> getEventAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap<String, Object> getBranchAttributes() {
        return getAttributes();
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        // WEB_ENGAGE, BRANCH, MIX_PANEL, FB, INTERCOM and FIREBASE fall through to true; any other
        // provider reaches the return false below.
        switch (provider) {
            case WEB_ENGAGE:
            case BRANCH:
            case MIX_PANEL:
            case FB:
            case INTERCOM:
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
        // Every attribute getter funnels through here, so the map is rebuilt on each request
        // rather than cached.
        return getCommonEventAttributes();
    }
}
