/*
 * Wraps Firebase Remote Config in one lazily created shared instance with a typed getter per
 * setting: flags via getBoolean, numbers via getLong, texts via getString, and structured settings
 * as JSON strings parsed with GsonHolder's Gson. The constructor borrows the FirebaseRemoteConfig
 * held in AnalyticsConfig, installs settings and XML defaults, then starts a fetch whose success
 * activates new values. Until that fetch completes, getters see defaults or earlier activated
 * values. AnalyticsConfig.firebaseRemoteConfig must be set before the first getInstance call,
 * since the singleton keeps whatever it finds then. Key names live in the string fields or as
 * literals in the getters.
 */
package com.dornerio.tbapp.analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.models.center.CentersConfiguration;
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration;
import com.dornerio.tbapp.models.velviRa.remoteConfig.TalneVikUIConfiguration;
import com.dornerio.tbapp.models.courseVideo.PIPConfiguration;
import com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions.ReportVideoOptions;
import com.dornerio.tbapp.models.customerGlu.CgCouponColors;
import com.dornerio.tbapp.models.customerGlu.ColorStates;
import com.dornerio.tbapp.models.customerGlu.DarkLightState;
import com.dornerio.tbapp.models.dashboard.firebaseComponentSequence.DashboardComponent;
import com.dornerio.tbapp.models.tb_super.payInEMI.PayInEMIComponentDetails;
import com.dornerio.tbapp.models.tests.norveRa.SuperUpgradePopupDataItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import json.GsonHolder;

public class RemoteConfig {

    /**
     * Read once per getInstance call outside the lock. Being volatile, a fully constructed object
     * becomes visible to other threads as soon as it is assigned, which the double-checked locking
     * in getInstance depends on.
     */
    private static volatile RemoteConfig instance;
    /**
     * Holds whatever AnalyticsConfig.firebaseRemoteConfig was when the singleton was built, or
     * null if that was not yet set. Every getter that reads this field dereferences it, so those
     * getters need it non-null. The field is public, so other classes can also reach the Firebase
     * object directly.
     */
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;

    /**
     * Remote Config key names. The public static ones can be used by other classes, for example
     * passed to getString(key) below or to the Firebase object itself.
     */
    public static String showInAppReview = "show_in_app_review";
    private static String firebaseChatIssueTroubleshootingLink = "firebase_chat_issue_troubleshooting_link";
    private static String mobileVerifiDialogWindow = "mobile_verifi_dialog_window";
    private static String simpleTitleText = "simple_title_text";
    private static String shouldCallNavigationComponentApi = "should_call_navigation_component_api";
    private static String buyTbPassText = "buy_tb_pass_text";
    private static String videoGoLiveTimeBefore = "video_go_live_time_before";
    private static String showVideoLiveTagAfter = "show_video_live_tag_after";
    private static String showCurrentUsersCount = "show_current_users_count";

    private static String videoShowNextActivityBefore = "video_show_next_activity_before";
    private static String videoGoLiveTimeForPollReminder = "video_go_live_time_for_poll_reminder";
    private static String livePollingInterval = "live_polling_interval";
    private static String showPhoneStateReadPermission = "show_phone_state_read_permission";
    private static String selectPageLongDuration = "select_page_long_duration";
    private static String showScholarshipTest = "show_scholarship_test";
    private static String showSelectStats = "show_select_stats";
    private static String showLastSevenDaysSelectLeaderboard = "show_last_seven_days_select_leaderboard";
    private static String showSelectStatsWeeklyAverage = "show_select_stats_weekly_average";
    private static String selectStatsAccuracyMinQsCount = "select_stats_accuracy_min_qs_count";
    private static String scholarshipShareImageUrl = "scholarship_share_image_url";
    private static String testbookAppLogo = "testbook_app_logo";
    private static String showEnrollNow = "show_enroll_now";
    private static String showSelectText = "show_select_text";
    private static String showFreeDemoBtn = "show_free_demo_btn";
    private static String enableImmediateUpdate = "enable_immediate_update";

    private static String minAppVersionForLiveClass = "min_app_version_for_live_class";
    private static String peltedorSuperCountForCollapsedState = "peltedor_super_count_for_collapsed_state";
    /**
     * The field name differs from the key it holds. When matching it against the XML defaults,
     * look for the key text super_course_page_visit_counter rather than the field name.
     */
    private static String dalteViaPageVisitCounter = "super_course_page_visit_counter";
    private static String peltedorSuperCountForBottomState = "peltedor_super_count_for_bottom_state";
    private static String minAppVersionForClassFlexible = "min_app_version_for_class_flexible";
    private static String peltedorPostPurchaseTitle = "peltedor_post_purchase_title";
    private static String peltedorPrePurchaseTitle = "peltedor_pre_purchase_title";
    private static String peltedorOptionMenuTitle = "peltedor_option_menu_title";
    private static String inAppUpdateText = "in_app_update_text";
    private static String updateFrequencySelect = "update_frequency_select";
    private static String updateFrequencyFree = "update_frequency_free";
    private static String shouldShowDashboardAnnouncement = "should_show_dashboard_announcement";
    private static String shouldShowToolbarAnnouncement = "should_show_toolbar_announcement";
    private static String skillSuperGroupId = "skill_super_group_id";
    private static String updateFrequencyPass = "update_frequency_pass";
    private static String showPypTag = "show_pyp_tag";
    private static String showNewPypString = "show_new_pyp_string";

    private static String defaultVideoQuality = "default_video_quality";
    private static String shouldShowLiveTestQuizSharePopup = "should_show_live_test_quiz_share_popup";
    private static String allPreferredQuizLanguages = "all_preferred_quiz_languages";
    private static String otpViaCall = "otp_via_call";
    private static String shouldShowPeltedor = "should_show_peltedor";
    public static String mobileOtpTimer = "mobile_otp_timer";
    private static String shouldShowSelectPeltedor = "should_show_select_peltedor";
    public static String mobileOtpTries = "mobile_otp_tries";
    private static String shouldShowSkillPeltedor = "should_show_skill_peltedor";
    public static String discussLoaderText = "discuss_loader_text";

    private static String shouldShowOldQuizInterface = "should_show_old_quiz_interface";
    public static String includedTestsCount = "included_tests_count";
    private static String pipConfiguration = "pip_configuration";
    public static String includedCoursesCount = "included_courses_count";
    private static String shouldShowOldTestInterface = "should_show_old_test_interface";
    public static String buyCourseOrEnrollNow = "buy_course_or_enroll_now";
    private static String reportQuestionIssuesList = "report_question_issues_list";
    public static String testbookPassIncluded = "testbook_pass_included";
    private static String firebaseChatIssueTroubleshootingImage = "firebase_chat_issue_troubleshooting_image";

    /**
     * From here on the key fields are instance fields, so they are reachable only through the
     * object returned by getInstance. Of these, only otpVerificationOn is public and final.
     */
    public final String otpVerificationOn = "otp_verification_on";
    private String popupTitle = "popup_title";
    private String popupSubtitle = "popup_subtitle";
    private String popupColor = "popup_color";
    private String textColor = "text_color";
    private String popupType = "popup_type";
    private String popupExtra = "popup_extra";
    private String caQuizzesId = "ca_quizzes_id";
    private String reportVideoOptions = "report_video_options";
    private String reportVideoOptionsForMasterclass = "report_video_options_for_masterclass";
    private String reportVideoButtonFreezeTime= "report_video_button_freeze_time";

    private String videoProgressPresubmitDelay = "video_progress_presubmit_delay";
    private String shouldShowCourseNavInLesson = "should_show_course_nav_in_lesson";
    private String showNewOnboarding = "show_new_onboarding";
    private String showNewPdfviewer = "show_new_pdfviewer";

    /**
     * These three fields hold dynamic_coupon keys. Their getters are getDraveToMoreOffersCta,
     * getDraveToViewOffersCta and getDraveToText.
     */
    private String draveToMoreOffersCta = "dynamic_coupon_more_offers_cta";
    private String draveToViewOffersCta = "dynamic_coupon_view_offers_cta";
    private String draveToText = "dynamic_coupon_text";

    /**
     * Protected, so code outside this package and its subclasses gets the object through
     * getInstance rather than new. Settings, defaults and fetch are started in that order on the
     * same object. The two setup calls are asynchronous, and their tasks are not awaited before
     * the fetch starts.
     */
    protected RemoteConfig(){
        remoteConfig = AnalyticsConfig.firebaseRemoteConfig;
        // Without a Firebase object, nothing is configured or fetched, and remoteConfig stays null
        // for the life of this singleton, since getInstance never builds another one.
        if(remoteConfig == null){
            return;
        }

        // The builder has no options set, so the library's own default fetch settings apply.
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // These defaults make getters return the XML values before any fetch is activated. A key
        // absent from both the defaults and the fetched data yields the library fallback: empty
        // string, 0 or false.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfig();
    }

    /**
     * Double-checked locking: the volatile field is read into a local once, and only when it is
     * null does the thread take the class lock and check again. For example, two threads both see
     * null; the first enters the lock and constructs the object. The second then finds the
     * instance inside the lock and returns it instead of constructing another.
     */
    public static RemoteConfig getInstance() {
            RemoteConfig instance1 = instance;
            if (instance1 == null) {
                synchronized (RemoteConfig.class) {
                    instance1 = instance;
                    if (instance1 == null) {
                        // The constructor, including the start of the fetch, runs while holding
                        // the class lock. The volatile field is assigned only after the
                        // constructor returns.
                        instance = instance1 = new RemoteConfig();
                    }
                }
            }
            return instance1;
    }

        //Keys from remote config
        public String getFreePassBadgeTitleOnMobileVerification() {return remoteConfig.getString("free_pass_badge_title_on_mobile_verification");}
        public String getReferralHowitworks3() {return remoteConfig.getString("referral_howitworks3");}
        /**
         * The Long and Boolean return types box the primitive from getLong or getBoolean, so these
         * getters never return null and callers can unbox safely.
         */
        public Long getSuperCouponTimerTime() {return remoteConfig.getLong("super_coupon_timer_time");}
        public Boolean isShowSelectText(){return remoteConfig.getBoolean(showSelectText);}
        public String getFreePassCardButtonText() {return remoteConfig.getString("free_pass_card_button_text");}
        public String getReferralHowitworks3Skill() {return remoteConfig.getString("referral_howitworks3_skill");}
        /**
         * Reads super_course_page_visit_counter through the field declared above, not a key
         * spelled like the method name.
         */
        public Long getDalteViaPageVisitCounter() {return remoteConfig.getLong(dalteViaPageVisitCounter);}
        public boolean isShowSelectStats() {return remoteConfig.getBoolean(showSelectStats);}
        public String getFreePasCardSubtitle() {return remoteConfig.getString("free_pas_card_subtitle");}
        public String getReferralImageLink() {return remoteConfig.getString("referral_image_link");}
        public String getSuperDiscountComponentImage() {return remoteConfig.getString("super_discount_component_image");}
        public boolean isShowSelectStatsWeeklyAverage() {return remoteConfig.getBoolean(showSelectStatsWeeklyAverage);}
        public String getFreePasCardTitle() {return remoteConfig.getString("free_pas_card_title");}
        public String getReferralImageLinkSkill() {return remoteConfig.getString("referral_image_link_skill");}
        public String getSuperDownloadBrochureString() {return remoteConfig.getString("super_download_brochure_string");}
        public Boolean isShouldShowSelectPeltedor() {return remoteConfig.getBoolean(shouldShowSelectPeltedor);}
        public String getFreePasCardTitleOnMobileVerification() {return remoteConfig.getString("free_pas_card_title_on_mobile_verification");}
        public String getReferralMessageShareText() {return remoteConfig.getString("referral_message_share_text");}
        public Long getSuperPopupShowCount() {return remoteConfig.getLong("super_popup_show_count");}
        public Boolean isShouldShowSkillPeltedor() {return remoteConfig.getBoolean(shouldShowSkillPeltedor);}
        public Long getUpdateFrequencyFree() {return remoteConfig.getLong(updateFrequencyFree);}
        public String getReferralMessageShareTextSkill() {return remoteConfig.getString("referral_message_share_text_skill");}
        /**
         * Reads from FirebaseRemoteConfig.getInstance() rather than the remoteConfig field, so it
         * does not dereference that field. An empty value returns null, and malformed JSON makes
         * Gson throw to the caller.
         */
        public ArrayList<SuperUpgradePopupDataItem> getUpgradeToSuperPopupHeadline() {
            String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("upgrade_to_super_popup_headline_text");
            Gson gson = GsonHolder.getGson();
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // SuperUpgradePopupDataItem objects instead of untyped maps for each array element. A
            // JSON array of two objects gives a two-item list.
            if (!json.isEmpty())
                return gson.fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<SuperUpgradePopupDataItem>>(){}.getType());
            return null;
        }
        public Boolean isShouldShowPeltedor() { return remoteConfig.getBoolean(shouldShowPeltedor);}
        public Long getGoalLandingV3SimilarGoalsLimit() {return remoteConfig.getLong("goal_landing_v3_similar_goals_limit");}
        public String getReportQuestionIssuesList() {return remoteConfig.getString(reportQuestionIssuesList);}
        /**
         * Same read-and-parse pattern as getUpgradeToSuperPopupHeadline, under the key
         * upgrade_to_super_popup_text.
         */
        public ArrayList<SuperUpgradePopupDataItem> getUpgradeToSuperPopup() {
            String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("upgrade_to_super_popup_text");
            Gson gson = GsonHolder.getGson();
            if (!json.isEmpty())
                return gson.fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<SuperUpgradePopupDataItem>>(){}.getType());
            return null;
        }
        public Long getGoalSelectionRecommendedGoalsLimit() {return remoteConfig.getLong("goal_selection_recommended_goals_limit");}
        /**
         * The freeze time comes back as raw text. Any numeric conversion is left to the caller, as
         * with the other String-typed counts and delays in this class.
         */
        public String getReportVideoButtonFreezeTime() {return remoteConfig.getString(reportVideoButtonFreezeTime);}
        public Long getTbWhatsappBusinessNumber() {return remoteConfig.getLong("tb_whatsapp_business_number");}
        /**
         * Turns each two-character sequence of a backslash followed by n in the stored text into a
         * real line break. For example, the text Update ready, then backslash-n, then Restart
         * displays on two lines.
         */
        public String getInAppUpdateText() {return remoteConfig.getString(inAppUpdateText).replace("\\n", "\n");}
        /**
         * Parsed straight into ReportVideoOptions from the default Firebase object. The
         * masterclass getter below uses the same type under its own key; both return null when the
         * key has no value.
         */
        public ReportVideoOptions getReportVideoOptions() {
            String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(reportVideoOptions);
            Gson gson = GsonHolder.getGson();
            if (!json.isEmpty())
                return gson.fromJson(json, new com.google.gson.reflect.TypeToken<ReportVideoOptions>(){}.getType());
            return null;
        }
        public String getWhatsappTextTestRegister() {return remoteConfig.getString("whatsapp_text_test_register");}
        public String getIncludedCoursesCount() {return remoteConfig.getString(includedCoursesCount);}
        public ReportVideoOptions getReportVideoOptionsForMasterclass() {
            String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(reportVideoOptionsForMasterclass);
            Gson gson = GsonHolder.getGson();
            if (!json.isEmpty())
                return gson.fromJson(json, new com.google.gson.reflect.TypeToken<ReportVideoOptions>(){}.getType());
            return null;
        }
        public String getWhatsappTextTestReportCard() {return remoteConfig.getString("whatsapp_text_test_report_card");}
        public String getIncludedTestsCount() {return remoteConfig.getString(includedTestsCount);}
        public boolean isRequestACallbackEnabled () {return remoteConfig.getBoolean("request_a_callback_enabled");}
        public String getTestbookAppLogo() {return remoteConfig.getString(testbookAppLogo);}
        public Long getResolutionHigh() {return remoteConfig.getLong("resolution_high");}
        public boolean isToggleAccountBlock () {return remoteConfig.getBoolean("toggle_account_block");}
        public boolean isIntercomEnabled () {return remoteConfig.getBoolean("intercom_enabled");}
        public Long getResolutionLow() {return remoteConfig.getLong("resolution_low");}
        /**
         * An empty value, including a key missing from both fetched data and defaults, is replaced
         * by particularUPI, so callers always get a non-empty string.
         */
        public String getUpiCollectPpIdValue() {String val = remoteConfig.getString("upi_collect_pp_id_value"); return val.isEmpty() ? "particularUPI" : val; }
        public String getJuspayClientId() { return remoteConfig.getString("juspay_client_id");}
        public String getScholarshipShareImageUrl() {return remoteConfig.getString(scholarshipShareImageUrl);}
        public Long getVideoGoLiveTimeBefore() {return remoteConfig.getLong(videoGoLiveTimeBefore);}
        public String getJuspayMerchantId() {return remoteConfig.getString("juspay_merchant_id");}
        public Long getSelectPageLongDuration() {return remoteConfig.getLong(selectPageLongDuration);}
        public Long getVideoGoLiveTimeForPollReminder() {return remoteConfig.getLong(videoGoLiveTimeForPollReminder);}
        /**
         * Same fallback rule: an empty juspay_service value gives in.juspay.hyperapi.
         */
        public String getJuspayService() { String val = remoteConfig.getString("juspay_service"); return val.isEmpty() ? "in.juspay.hyperapi" : val;}
        public Long getUpdateFrequencySelect() {return remoteConfig.getLong(updateFrequencySelect);}
        public Long getShowVideoLiveTagAfter() {return remoteConfig.getLong(showVideoLiveTagAfter);}
        public String getFirebaseChatIssueTroubleshootingImage() {return remoteConfig.getString(firebaseChatIssueTroubleshootingImage);}
        public String getShareYourReferralCodeText() {return remoteConfig.getString("share_your_referral_code_text");}
        /**
         * The delay is returned as text; the caller converts it.
         */
        public String getVideoProgressPresubmitDelay() {return remoteConfig.getString(videoProgressPresubmitDelay);}
        public String getFirebaseChatIssueTroubleshootingLink() {return remoteConfig.getString(firebaseChatIssueTroubleshootingLink);}
        /**
         * The method name differs from its key, should_navigate_course_to_super_course. Several
         * getters below also have names that do not match their keys.
         */
        public boolean shouldNavigateCourseToDalteVia() { return remoteConfig.getBoolean("should_navigate_course_to_super_course");}
        public Long getVideoShowNextActivityBefore() {return remoteConfig.getLong(videoShowNextActivityBefore);}
        public String getPrinoVexAnalysisTime() {return remoteConfig.getString("live_poll_analysis_time");}
        public Boolean shouldPostErrorEvents() { return remoteConfig.getBoolean("should_post_error_events");}
        public String getSyriLinGoalChangeTooltipText() {return remoteConfig.getString("super_landing_goal_change_tooltip_text");}
        public String getPrinoVexCommentryTime() {return remoteConfig.getString("live_poll_commentry_time");}
        public boolean shouldShowCourseNavInLesson() { return remoteConfig.getBoolean(shouldShowCourseNavInLesson); }
        public Boolean shouldShowSyriLinGoalChangeTooltip() { return remoteConfig.getBoolean("super_landing_should_show_goal_change_tooltip");}
        public String getWaitTimeBuffer() {return remoteConfig.getString("wait_time_buffer");}
        public Boolean shouldShowHomeBannerCarousel() { return remoteConfig.getBoolean("should_show_home_banner_carousel");}
        public boolean isCustomerGluDeeplinkControl() { return remoteConfig.getBoolean("customerGlu_deeplink_control"); }
        public Long getLivePollingInterval() {return remoteConfig.getLong(livePollingInterval);}
        public boolean shouldShowTimetable() { return remoteConfig.getBoolean("show_timetable"); }
        public boolean isCustomerGluFabEntryControl() { return remoteConfig.getBoolean("customerGlu_fab_entry_control"); }
        public Long getLocationAskSessionNumber() {return remoteConfig.getLong("location_ask_session_number");}
        public boolean shouldShowTruecallerLogin() { return remoteConfig.getBoolean("show_truecaller_login"); }
        /**
         * Reads pass_dynamic_coupon_enable.
         */
        public Boolean isPassDraveToEnable() { return remoteConfig.getBoolean("pass_dynamic_coupon_enable");}
        public String getManageCoursesSubtitle() {return remoteConfig.getString("manage_courses_subtitle");}
        public Boolean shouldShowBrochureForm() { return remoteConfig.getBoolean("show_brochure_form");}
        public boolean isCustomerGluTbEmployeeTestingEnabled() { return remoteConfig.getBoolean("customerGlu_tb_employee_testing_enabled"); }
        public String getManageCoursesTitle() {return remoteConfig.getString("manage_courses_title");}
        public Boolean shouldShowMivoRaBottomSheet() { return remoteConfig.getBoolean("show_career_program_bottom_sheet");}
        /**
         * The TalneVik getters read keys that begin with pass_pro_, here
         * pass_pro_pyp_access_limit.
         */
        public Long getTalneVikPypAccessLimit() {return remoteConfig.getLong("pass_pro_pyp_access_limit");}
        public String getWhatsappTextMasterclass() {return remoteConfig.getString("whatsapp_text_masterclass");}
        public Boolean isShowCurrentUsersCount(){return remoteConfig.getBoolean(showCurrentUsersCount);}
        public Long getTalneVikPypAccessBottomsheetVisibilityLimit() {return remoteConfig.getLong("pass_pro_pyp_access_bottomsheet_visibility_limit");}
        public boolean isEnableDrmReprovisioningOnDrmError() { return remoteConfig.getBoolean("enable_drm_reprovisioning_on_drm_error");}
        public Long getMinAppVersionForClassFlexible() {return remoteConfig.getLong(minAppVersionForClassFlexible);}
        public Boolean shouldShowCurriculumForm() { return remoteConfig.getBoolean("show_curriculum_form");}
        /**
         * Returns the user types as one unparsed string.
         */
        public String getProPypBottomsheetUserTypes() {return remoteConfig.getString("pro_pyp_bottomsheet_user_types");}
        public Boolean isEnableImmediateUpdate() { return remoteConfig.getBoolean(enableImmediateUpdate);}
        public Long getMinAppVersionForLiveClass() {return remoteConfig.getLong(minAppVersionForLiveClass);}
        public Boolean shouldShowEnrollNowForm() { return remoteConfig.getBoolean("show_enroll_now_form");}
        public Boolean isTalneVikPypAccessBottomsheetVisibility() { return remoteConfig.getBoolean("pass_pro_pyp_access_bottomsheet_visibility");}

    /**
     * Asks Firebase for values, accepting cached ones younger than 3600 seconds (one hour) instead
     * of contacting the server. Fetched values are activated only when the fetch succeeds; on
     * failure, the previously active values and defaults remain. The method is public, so callers
     * can trigger another fetch later, and it does nothing while remoteConfig is null.
     */
    public void fetchRemoteConfig() {
            if (remoteConfig == null)
                return;
            remoteConfig.fetch(3600).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
                    // Activation is what makes fetched values visible to the getters. Without it,
                    // a successful fetch would only fill the cache until a later activate.
                    if (task.isSuccessful()) {
                        // The task returned by activate is not observed, so the outcome of
                        // activation is not checked here.
                        remoteConfig.activate();
                    }
                }
            });
        }

        /**
         * Returns primitive long, unlike most numeric getters here, which return boxed Long.
         */
        public long getMobileVerifiDialogWindow() {
            return remoteConfig.getLong(mobileVerifiDialogWindow);
        }
        public Boolean shouldShowFreePassPromotionOnMobileVerification() { return remoteConfig.getBoolean("show_free_pass_promotion_on_mobile_verification");}
        /**
         * The minimum question count is read as text, not as a number.
         */
        public String getSelectStatsAccuracyMinQsCount() {return remoteConfig.getString(selectStatsAccuracyMinQsCount);}
        public String getAddCourseSelectionSubtitle() { return remoteConfig.getString("add_course_selection_subtitle");}
        public String getMockTestsCount() { return remoteConfig.getString("mock_tests_count");}
        public boolean isShowInAppReview () { return remoteConfig.getBoolean(showInAppReview);}
        public boolean shouldCallNavigationComponentApi () { return remoteConfig.getBoolean(shouldCallNavigationComponentApi);}
        public String getAddCourseSelectionTitle() {return remoteConfig.getString("add_course_selection_title");}
        /**
         * Another JSON getter that reads the default Firebase object and returns null for an empty
         * value.
         */
        public PIPConfiguration getPipConfiguration() {
                String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(pipConfiguration);
                Gson gson = GsonHolder.getGson();
                if (!json.isEmpty())
                    return gson.fromJson(json, new com.google.gson.reflect.TypeToken<PIPConfiguration>(){}.getType());
                return null;
        }
        public boolean isShowNewPdfviewer () { return remoteConfig.getBoolean(showNewPdfviewer); }
        public Boolean shouldFireTestAnalysisEvents() { return remoteConfig.getBoolean("should_fire_test_analysis_events");}
        /**
         * Unlike the other JSON getters, an empty value returns a new empty list rather than null,
         * so callers can iterate without a null check. A value such as ["a","b"] parses to a
         * two-element list.
         */
        public ArrayList<String> getAllPreferredQuizLanguages() {
                String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(allPreferredQuizLanguages);
                Gson gson = GsonHolder.getGson();
                if (!json.isEmpty())
                    return gson.fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<String>>(){}.getType());
                return new ArrayList<>();
        }
        public String getPassPageUiType() { return remoteConfig.getString("pass_page_ui_type");}
        public Long getShowQuizCardAfterXNumber() {return remoteConfig.getLong("show_quiz_card_after_x_number");}
        public Boolean shouldShowLiveTestQuizSharePopup() { return remoteConfig.getBoolean(shouldShowLiveTestQuizSharePopup);}
        public Long getAssignmentUploadFileSize() {return remoteConfig.getLong("assignment_upload_file_size");}
        public Long getPassPitchOnAnalysisXSeconds() {return remoteConfig.getLong("pass_pitch_on_analysis_x_seconds");}
        public String getGoalPagePassesPacksKey() { return remoteConfig.getString("goal_page_passes_packs_key");}
        public String getBuyCourseOrEnrollNow() {return remoteConfig.getString(buyCourseOrEnrollNow);}
        public Long getTalneVikIntroPopupScreenWiseShowCount() {return remoteConfig.getLong("pass_pro_intro_popup_screen_wise_show_count");}
        public Boolean isShowPhoneStateReadPermission() { return remoteConfig.getBoolean(showPhoneStateReadPermission);}
        public Boolean shouldShowQuizReattemptPitch() { return remoteConfig.getBoolean("show_quiz_reattempt_pitch");}
        public String getBuyTbPassText() {return remoteConfig.getString(buyTbPassText);}
        public String getRatingDialogTalneVikCouponCode() {return remoteConfig.getString("rating_dialog_pass_pro_coupon_code");}
        /**
         * Read as a string, although the name reads like a flag.
         */
        public String getShowPostPaymentOnDashboard() {return remoteConfig.getString("show_post_payment_on_dashboard");}
        public boolean shouldShowSuperCouponTimer() { return remoteConfig.getBoolean("should_show_super_coupon_timer");}
        public String getCaQuizzesId() {return remoteConfig.getString(caQuizzesId);}
        public String getPassRenewalAboutToExpireText() {return remoteConfig.getString("pass_renewal_about_to_expire_text");}
        public Boolean shouldShowSkillCourseForm() { return remoteConfig.getBoolean("show_skill_course_form");}
        public boolean shouldShowUpgradeToSuperPopup() { return remoteConfig.getBoolean("should_show_upgrade_to_super_popup");}
        /**
         * An empty value yields a built-in CgCouponColors instead of null. Non-empty JSON is
         * parsed, and any Gson failure reaches the caller.
         */
        public CgCouponColors getCustomerGluCouponColors() {
                String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("customerGlu_coupon_colors");
                Gson gson = GsonHolder.getGson();
                if (!json.isEmpty())
                        return gson.fromJson(json, new com.google.gson.reflect.TypeToken<CgCouponColors>(){}.getType());
                // Built-in colours used when the key has no value
                return new CgCouponColors(new ColorStates(new DarkLightState("#FFBE002D,#FF6B0000", "#FFBE002D,#FF6B0000"),
                        new DarkLightState("#88B30E1B,#88B30E1B", "#FFF04354,#FFF04354")),
                        new ColorStates(new DarkLightState("#FFF04354", "#FFF9929C"),
                        new DarkLightState("#FFF9929C", "#FFF04354")));
        }
        public String getPassRenewalExpiredText() {return remoteConfig.getString("pass_renewal_expired_text");}
        public Boolean shouldShowSkillGlobalForm() { return remoteConfig.getBoolean("show_skill_global_form");}

        /**
         * Raw access for any key, including keys with no dedicated getter such as the public key
         * fields above. A key that is unknown to both defaults and fetched data returns an empty
         * string.
         */
        public String getString(String key) { return remoteConfig.getString(key); }

        public Long getChatStartBeforeTime (){return remoteConfig.getLong("chat_start_before_time");}
        public Long getUpdateFrequencyPass() {return remoteConfig.getLong(updateFrequencyPass);}
        /**
         * Unlike most JSON getters here, parse failures are caught: the stack trace is printed and
         * null is returned, the same result as an empty value. This getter reads through the
         * remoteConfig field.
         */
        public TalneVikUIConfiguration getTalneVikActivityUiType() {
                String json = remoteConfig.getString("pass_pro_activity_ui_type");
                if (!json.isEmpty()) {
                        try {
                                Gson gson = GsonHolder.getGson();
                                return gson.fromJson(json, new com.google.gson.reflect.TypeToken<TalneVikUIConfiguration>(){}.getType());
                        } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                        }
                }
                return null;
        }
        public boolean isTestbookPassIncluded() {return remoteConfig.getBoolean(testbookPassIncluded);}
        public Boolean shouldShowDashboardAnnouncement(){return remoteConfig.getBoolean(shouldShowDashboardAnnouncement);}
        /**
         * Reads through the remoteConfig field and lets parse errors propagate; returns null for
         * an empty value.
         */
        public VelviRaConfiguration getVelviRaConfiguration() {
                String json = remoteConfig.getString("course_selling_configuration");
                if (!json.isEmpty())
                        return GsonHolder.getGson()
                                .fromJson(json, new com.google.gson.reflect.TypeToken<VelviRaConfiguration>(){}.getType());
                return null;
        }
        /**
         * Same field-based pattern for the EMI component; an empty value gives null.
         */
        public PayInEMIComponentDetails getPayInEmiComponentDetails() {
                String json = remoteConfig.getString("pay_in_emi_component_details");
                Gson gson = GsonHolder.getGson();
                if (!json.isEmpty())
                        return gson.fromJson(json, new com.google.gson.reflect.TypeToken<PayInEMIComponentDetails>(){}.getType());
                return null;
        }
        public Boolean shouldShowUserDetailsInPayment() {return remoteConfig.getBoolean("show_user_details_in_payment");}
        public Boolean shouldShowToolbarAnnouncement(){return remoteConfig.getBoolean(shouldShowToolbarAnnouncement);}
        /**
         * Splits on commas without trimming or dropping blanks. A value of a.com,b.com gives two
         * entries, while a.com, b.com gives a second entry with a leading space. An empty value
         * gives a one-element list holding an empty string. The list from Arrays.asList is
         * fixed-size, so add or remove throws UnsupportedOperationException.
         */
        public List<String> getCustomUrlWhitelistedDomains () { return Arrays.asList(remoteConfig.getString("custom_url_whitelisted_domains").split(","));}
        public String getPopupColor() {return remoteConfig.getString(popupColor);}
        public String getSimpleTitleText() {return remoteConfig.getString(simpleTitleText);}
        public Boolean isShowEnrollNow(){return remoteConfig.getBoolean(showEnrollNow);}
        public Long getDlcForYouMinimumEnrolledSeriesCount() {return remoteConfig.getLong("dlc_for_you_minimum_enrolled_series_count");}
        public String getPopupExtra() {return remoteConfig.getString(popupExtra);}
        public Long getCalveDexLandingComponentBufferLimit() {return remoteConfig.getLong("skill_academy_landing_component_buffer_limit");}
        public Boolean isShowFreeDemoBtn(){return remoteConfig.getBoolean(showFreeDemoBtn);}
        public Long getDlcInitialMySeriesOnCount() {return remoteConfig.getLong("dlc_initial_my_series_on_count");}
        public String getPopupSubtitle() {return remoteConfig.getString(popupSubtitle);}
        /**
         * Reads the default Firebase object and returns null when the value is empty.
         */
        public CentersConfiguration getSkillCentersConfiguration() {
                String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("skill_centers_configuration");
                Gson gson = GsonHolder.getGson();
                if (!json.isEmpty())
                        return gson.fromJson(json, new com.google.gson.reflect.TypeToken<CentersConfiguration>(){}.getType());
                return null;
        }
        public Boolean isInviteShareMasterClass() {return remoteConfig.getBoolean("invite_share_master_class");}
        /**
         * An empty value returns null. Invalid JSON is reported to Crashlytics as a non-fatal
         * exception and replaced by the text from DashboardComponent.getDefaultSequence, parsed
         * the same way. An error while parsing that default is not caught and reaches the caller.
         */
        public ArrayList<DashboardComponent> getDashboardComponentSequence() {
                String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("dashboard_component_sequence");
                Gson gson = GsonHolder.getGson();
                try {
                        if (!json.isEmpty())
                                return gson.fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<DashboardComponent>>(){}.getType());
                        return null;
                } catch (Exception e) {
                        // The recorded message joins the fixed text and the Gson error message
                        // with no separator.
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Dashboard component sequence json invalid exception thrown" + e.getMessage()));
                        String defaultSeq = new DashboardComponent().getDefaultSequence();
                        return gson.fromJson(defaultSeq, new com.google.gson.reflect.TypeToken<ArrayList<DashboardComponent>>(){}.getType());
                }
        }
        public String getTextColor() {return remoteConfig.getString(textColor);}
        public String getSkillBottomCurtainCouponTitle() {return remoteConfig.getString("skill_bottom_curtain_coupon_title");}

        public boolean isShowLastSevenDaysSelectLeaderboard() {return remoteConfig.getBoolean(showLastSevenDaysSelectLeaderboard);}
        public String getDefaultVideoQuality() { return remoteConfig.getString(defaultVideoQuality);}
        public String getPopupTitle() {return remoteConfig.getString(popupTitle);}
        public String getSkillSuperGroupId() {return remoteConfig.getString(skillSuperGroupId);}
        /**
         * Uses the public final instance field otpVerificationOn as its key.
         */
        public boolean isOtpVerificationOn() {return remoteConfig.getBoolean(otpVerificationOn);}
        public String getDraveToMoreOffersCta() {return remoteConfig.getString(draveToMoreOffersCta);}
        public String getPopupType() {return remoteConfig.getString(popupType);}
        public Long getSkipOnboardingTargetLimit() {return remoteConfig.getLong("skip_onboarding_target_limit");}
        public Boolean isShowNewPypString() { return remoteConfig.getBoolean(showNewPypString);}
        public String getDraveToText() {return remoteConfig.getString(draveToText);}
        public String getPostPaymentPassReferral() {return remoteConfig.getString("post_payment_pass_referral");}
        public String getSmartbooksSellingUrl() {return remoteConfig.getString("smartbooks_selling_url");}
        /**
         * The old-interface flags are boxed Booleans from getBoolean, so they are false rather
         * than null when a key has no value.
         */
        public Boolean isShouldShowOldQuizInterface() { return remoteConfig.getBoolean(shouldShowOldQuizInterface);}
        public String getDraveToViewOffersCta() {return remoteConfig.getString(draveToViewOffersCta);}
        public String getPostPaymentPassScreenTitle() {return remoteConfig.getString("post_payment_pass_screen_title");}
        public Long getPeltedorSuperCountForBottomState() {return remoteConfig.getLong(peltedorSuperCountForBottomState);}
        public Boolean isShouldShowOldTestInterface() { return remoteConfig.getBoolean(shouldShowOldTestInterface);}
        public String getFeedbackRate1() {return remoteConfig.getString("feedback_rate1");}
        public String getPostPaymentSelectReferral() {return remoteConfig.getString("post_payment_select_referral");}
        public Long getPeltedorSuperCountForCollapsedState() {return remoteConfig.getLong(peltedorSuperCountForCollapsedState);}
        public Boolean isOtpViaCall() { return remoteConfig.getBoolean(otpViaCall);}
        public String getFeedbackRate2() {return remoteConfig.getString("feedback_rate2");}
        public String getPostPaymentSelectScreenTitle() {return remoteConfig.getString("post_payment_select_screen_title");}
        public String getPeltedorOptionMenuTitle() {return remoteConfig.getString(peltedorOptionMenuTitle);}
        public Boolean isShowPypTag() { return remoteConfig.getBoolean(showPypTag);}
        public String getFeedbackRate3() {return remoteConfig.getString("feedback_rate3");}
        public String getReferralCouponExpiresText() {return remoteConfig.getString("referral_coupon_expires_text");}
        public String getPeltedorPostPurchaseTitle() {return remoteConfig.getString(peltedorPostPurchaseTitle);}
        /**
         * Reads show_rating_dialog_after_pass_pro_purchase, a key whose text differs from the
         * method name.
         */
        public boolean isShowRatingDialogAfterTalneVikPurchase() { return remoteConfig.getBoolean("show_rating_dialog_after_pass_pro_purchase"); }
        public String getFeedbackRate4() {return remoteConfig.getString("feedback_rate4");}
        public String getReferralHowitworks1() {return remoteConfig.getString("referral_howitworks1");}
        public String getPeltedorPrePurchaseTitle() {return remoteConfig.getString(peltedorPrePurchaseTitle);}
        public boolean isShowRequestCallbackOnGoalExit() { return remoteConfig.getBoolean("show_request_callback_on_goal_exit");}
        public String getFreePassBadgeTitle() {return remoteConfig.getString("free_pass_badge_title");}
        public String getReferralHowitworks2() {return remoteConfig.getString("referral_howitworks2");}
        public Long getActivityCountForPassPopup() {return remoteConfig.getLong("activity_count_for_pass_popup");}
        public boolean isShowScholarshipTest() {return remoteConfig.getBoolean(showScholarshipTest);}
    }
