/*
 * Describes a "learn_course_page_visited" analytics event for a course product, reporting its
 * pricing, seats, schedule, pass status and target hierarchy. The long constructor takes the full
 * set of values but fills the two pass flags from AppPrefs. The shorter constructor leaves seats,
 * enroll date and pass flags at Java defaults. getAttributes rebuilds the inherited attributes map
 * on each call and drops the seat count and live dates for self-paced courses. The three provider
 * getters return that map, and getEntityBundle copies six strings into a Bundle.
 */
package app.analytics.events;

import android.os.Bundle;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import app.prefs.AppPrefs;

import java.util.Date;
import java.util.HashMap;

public class LearnCoursePageEvent extends BaseAnalyticsEvent {

    String productName;
    String productId;
    String productType;
    String screen;
    String previousScreen;
    boolean isFree;
    boolean hasLimitedSeats;
    boolean hasExpiredPass;
    boolean hasActivePass;
    int productValue;
    int totalNoOfSeats;
    int productDuration;
    Date lastEnrollDate;
    Date liveStartDate;
    Date liveEndDate;
    String target;
    String targetId;
    String targetGroup;
    String targetGroupId;
    String superGroup;
    String superGroupId;

    /**
     * The pass flags are evaluated here once, so the event keeps the AppPrefs pass state from
     * construction time even if it changes before getAttributes is called.
     */
    public LearnCoursePageEvent(String productName, String productId, String productType,
                                String screen, boolean isFree, boolean hasLimitedSeats,
                                boolean hasExpiredPass, boolean hasActivePass, int productValue,
                                int totalNoOfSeats, int productDuration, Date lastEnrollDate,
                                Date liveStartDate, Date liveEndDate, String target, String targetId,
                                String targetGroup, String targetGroupId, String superGroup,
                                String superGroupId, String previousScreen) {
        this.productName = productName;
        this.productId = productId;
        this.productType = productType;
        this.screen = screen;
        this.isFree = isFree;
        this.hasLimitedSeats = hasLimitedSeats;
        // pass state is read from the stored preferences; the passed flags are not used
        this.hasExpiredPass = AppPrefs.getGlobalPassExpiryDate() != null && !AppPrefs.isGlobalPassValid();
        this.hasActivePass = AppPrefs.isGlobalPassValid();
        this.productValue = productValue;
        this.totalNoOfSeats = totalNoOfSeats;
        this.productDuration = productDuration;
        this.lastEnrollDate = lastEnrollDate;
        this.liveStartDate = liveStartDate;
        this.liveEndDate = liveEndDate;
        this.target = target;
        this.targetId = targetId;
        this.targetGroup = targetGroup;
        this.targetGroupId = targetGroupId;
        this.superGroup = superGroup;
        this.superGroupId = superGroupId;
        this.previousScreen = previousScreen;
    }

    /**
     * With this constructor, hasLimitedSeats, hasExpiredPass and hasActivePass stay false,
     * totalNoOfSeats is 0 and lastEnrollDate is null, and AppPrefs is not consulted, so
     * getAttributes reports those defaults.
     */
    public LearnCoursePageEvent(String productName, String productId, String productType,
                                String screen, boolean isFree, int productValue,
                                int productDuration, Date liveStartDate, Date liveEndDate,
                                String target, String targetId, String targetGroup,
                                String targetGroupId, String superGroup, String superGroupId,
                                String previousScreen) {
        this.productName = productName;
        this.productId = productId;
        this.productType = productType;
        this.screen = screen;
        this.isFree = isFree;
        this.productValue = productValue;
        this.productDuration = productDuration;
        this.liveStartDate = liveStartDate;
        this.liveEndDate = liveEndDate;
        this.target = target;
        this.targetId = targetId;
        this.targetGroup = targetGroup;
        this.targetGroupId = targetGroupId;
        this.superGroup = superGroup;
        this.superGroupId = superGroupId;
        this.previousScreen = previousScreen;
    }

    /**
     * These key constants serve getAttributes only; the live dates go out as
     * "liveLearnCourseStartDate" and "liveLearnCourseEndDate" rather than under their field names.
     */
    private final String productNameKey = "productName";
    private final String productIdKey = "productID";
    private final String productValueKey = "productValue";
    private final String productTypeKey = "productType";
    private final String isFreeKey = "isFree";
    private final String hasLimitedSeatsKey = "hasLimitedSeats";
    private final String totalNoOfSeatsKey = "totalNoOfSeats";
    private final String lastEnrollDateKey = "lastEnrollDate";
    private final String liveStartDateKey = "liveLearnCourseStartDate";
    private final String liveEndDateKey = "liveLearnCourseEndDate";
    private final String productDurationKey = "productDuration";
    private final String screenKey = "screen";
    private final String hasExpiredPassKey = "hasExpiredPass";
    private final String hasActivePassKey = "hasActivePass";
    private final String isLoggedInKey = "isLoggedIn";
    private final String targetKey = "target";
    private final String targetIdKey = "targetID";
    private final String targetGroupKey = "targetGroup";
    private final String targetGroupIdKey = "targetGroupID";
    private final String superGroupKey = "superGroup";
    private final String superGroupIdKey = "superGroupID";
    private final String previousScreenKey = "previousScreen";

    private final String eventName = "learn_course_page_visited";

    @Override
    public Bundle getEntityBundle() {
        Bundle entityBundle = new Bundle();
        entityBundle.putString("productID", this.productId);
        entityBundle.putString("target", this.target);
        entityBundle.putString("productType", this.productType);
        entityBundle.putString("screen", this.screen);
        entityBundle.putString("productName", this.productName);
        entityBundle.putString("previousScreen", this.previousScreen);
        return entityBundle;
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
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public HashMap getAttributes() {
        attributes = new HashMap();
        putAttribute(productNameKey, this.productName);
        putAttribute(productIdKey, this.productId);
        putAttribute(productValueKey, this.productValue);
        putAttribute(productTypeKey, this.productType);
        putAttribute(isFreeKey, this.isFree);
        putAttribute(hasLimitedSeatsKey, this.hasLimitedSeats);
        putAttribute(lastEnrollDateKey, this.lastEnrollDate);
        putAttribute(productDurationKey, this.productDuration);
        putAttribute(screenKey, this.screen);
        putAttribute(hasExpiredPassKey, this.hasExpiredPass);
        putAttribute(hasActivePassKey, this.hasActivePass);
        putAttribute(isLoggedInKey, true);

        // productType must be non-null here or equalsIgnoreCase throws. The match ignores case, so
        // "SelfPaced" or "selfpaced" omits totalNoOfSeats and both live dates, while any other
        // type, such as "Live", adds all three.
        if (!productType.equalsIgnoreCase("SelfPaced")) {
            putAttribute(totalNoOfSeatsKey, this.totalNoOfSeats);
            putAttribute(liveStartDateKey, this.liveStartDate);
            putAttribute(liveEndDateKey, this.liveEndDate);
        }

        putAttribute(targetKey, this.target);
        putAttribute(targetIdKey, this.targetId);
        putAttribute(targetGroupKey, this.targetGroup);
        putAttribute(targetGroupIdKey, this.targetGroupId);
        putAttribute(superGroupKey, this.superGroup);
        putAttribute(superGroupIdKey, this.superGroupId);
        putAttribute(previousScreenKey, this.previousScreen);

        return attributes;
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        // Six providers accept this event; any other value hits default and returns false.
        switch (provider) {
            case WEB_ENGAGE:
            case BRANCH:
            case MIX_PANEL:
            case FB:
            case INTERCOM:
            case FIREBASE:
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
