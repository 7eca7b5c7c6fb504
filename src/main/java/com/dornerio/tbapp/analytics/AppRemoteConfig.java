/*
 * Gives the screens one lazily built configuration object and a set of alias getters. Most forward
 * to a RemoteConfig method of a different name; a few read a key directly from the inherited
 * remoteConfig client. getInstance creates the object with double-checked locking on the class,
 * and init goes through getInstance before fetching, so calling init first or any getter first
 * both leave exactly one instance.
 */
package com.dornerio.tbapp.analytics;

import com.dornerio.tbapp.models.customerGlu.CgCouponColors;

/**
 * The app's remote configuration, as RemoteConfig reads it from Firebase Remote Config, under the
 * names the screens use. init starts a fetch at app start; each getter reads the value active at
 * call time.
 */
public class AppRemoteConfig extends RemoteConfig {

    /** The one instance; set by the first getInstance (init runs it at app start). */
    public static volatile AppRemoteConfig instance;

    /**
     * Protected, so outside this package and its subclasses creation goes only through
     * getInstance.
     */
    protected AppRemoteConfig() {
        super();
    }

    public static AppRemoteConfig getInstance() {
        // One volatile read on the fast path; the local copy is what gets checked and returned, so
        // a concurrent write cannot change the result between check and return.
        AppRemoteConfig local = instance;
        if (local == null) {
            synchronized (AppRemoteConfig.class) {
                // Checked again under the lock: of two threads that both saw null, the second
                // finds the first one's object here and does not build another.
                local = instance;
                if (local == null) {
                    // The volatile write comes after construction finishes, so threads reading
                    // without the lock see a fully built object.
                    instance = local = new AppRemoteConfig();
                }
            }
        }
        return local;
    }

    /** Builds the instance (defaults set, fetch started) and fetches again. */
    public static void init() {
        // getInstance runs first, so the fetch always has an instance to work on.
        getInstance().fetchRemoteConfig();
    }

    /**
     * From here each getter is an alias; the boxed Boolean and Long types are whatever the
     * forwarded method returns.
     */
    public Boolean getShouldPostErrorEvents() { return shouldPostErrorEvents(); }
    public Long getFbForYouMinEnrolledSeriesCount() { return getDlcForYouMinimumEnrolledSeriesCount(); }
    public Long getFbMySeriesForYouSessionCount() { return getDlcInitialMySeriesOnCount(); }
    public String getFirebaseChatIssueTroubleshootingUrl() { return getFirebaseChatIssueTroubleshootingLink(); }
    public String getBuyCourseText() { return getBuyCourseOrEnrollNow(); }
    public String getCouponCodeText() { return getDraveToText(); }
    public String getMoreOffersText() { return getDraveToMoreOffersCta(); }
    public String getOfferAppliedMoreOffersText() { return getDraveToViewOffersCta(); }
    public CgCouponColors getCouponColors() { return getCustomerGluCouponColors(); }
    /**
     * Reads its key directly, so the key name lives here rather than in RemoteConfig.
     */
    public Boolean shouldShowEnrollNowPopup() { return remoteConfig.getBoolean("show_enroll_now_popup"); }
    /**
     * Same value as shouldShowEnrollNowPopup, under a second name.
     */
    public Boolean getEnrollNowPopUpEnabled() { return shouldShowEnrollNowPopup(); }
    public String getGoalChangeTooltipText() { return getSyriLinGoalChangeTooltipText(); }
    public Boolean isGoalChangeTooltipEnabled() { return shouldShowSyriLinGoalChangeTooltip(); }
    public Long getGoalSuperCouponTimerTime() { return getSuperCouponTimerTime(); }
    public Long getSuperCouponPopupCount() { return getSuperPopupShowCount(); }
    public Long getMaxCountToShow() { return getTalneVikIntroPopupScreenWiseShowCount(); }
    public String getTrackerApiKey() { return remoteConfig.getString("tracker_api_key"); }
    public String getValneTroInfo() { return remoteConfig.getString("valnetro_info"); }
    public String getGoalsWithFirstQualifierPrefix() { return remoteConfig.getString("goals_with_first_qualifier_prefix"); }
    public boolean isNewPdfViewerEnabled() { return isShowNewPdfviewer(); }
    /**
     * Reads remote configuration, unlike AnalyticsConfig.isRequestCallbackEnabled, which returns
     * that object's fixed switch.
     */
    public boolean isRequestCallbackEnabled() { return isRequestACallbackEnabled(); }
    public boolean isUspExperimentVariant() { return remoteConfig.getBoolean("usp_experiment_variant"); }
    public String getPrinoVexWaitTimeBuffer() { return getWaitTimeBuffer(); }
    public String getScholarshipImageUrl() { return getScholarshipShareImageUrl(); }
    public String getPopUpExtra() { return getPopupExtra(); }
    public String getPopUpType() { return getPopupType(); }
    public Boolean getShowCurrentUsersCount() { return isShowCurrentUsersCount(); }
    public Boolean showEnrollNow() { return isShowEnrollNow(); }
    public boolean getShowInAppReview() { return isShowInAppReview(); }
    public Boolean showInviteShareMasterClass() { return isInviteShareMasterClass(); }
    public Boolean getShowMivoRaCard() { return shouldShowMivoRaBottomSheet(); }
    public Boolean showOldQuizInterface() { return isShouldShowOldQuizInterface(); }
    public Boolean showOtpViaCall() { return isOtpViaCall(); }
    public Boolean getShowPhoneStateReadPermission() { return isShowPhoneStateReadPermission(); }
    public Long getStudentActivityCountToShowPassPopup() { return getActivityCountForPassPopup(); }
    public String talneVikPYPBottomSheetVisibilityUserTypes() { return getProPypBottomsheetUserTypes(); }
    public String getUpiCollectPPIdValue() { return getUpiCollectPpIdValue(); }
    public Long getVideoGoLiveTime() { return getVideoGoLiveTimeBefore(); }
    public Long getVideoLiveTime() { return getShowVideoLiveTagAfter(); }
    public Long getVideoShowNextActivityOverlayTime() { return getVideoShowNextActivityBefore(); }
}
