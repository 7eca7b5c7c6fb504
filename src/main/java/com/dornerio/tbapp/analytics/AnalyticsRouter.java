/*
 * Static entry point that fans analytics calls out to the provider wrappers: events to up to six
 * providers, screens to Firebase and WebEngage, and user attributes, logins, push setup and
 * sessions to WebEngage only. initAllProviders has to run before trackEvent, because it sets the
 * listener that trackEvent notifies after each provider send. Within trackEvent each provider is
 * gated by the event's isSupportedBy, plus AnalyticsConfig flags for Facebook and Intercom and the
 * exclusion list for Firebase.
 */
package com.dornerio.tbapp.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import app.analytics.events.CourseStatusEvent;
import app.analytics.events.EventAttributes;
import app.analytics.events.KeyValueAttributes;
import app.analytics.events.PassEventInfo;
import app.analytics.events.AnalyticsEvent7;
import app.analytics.events.UserProfileEvent;

import io.intercom.android.sdk.Intercom;

public class AnalyticsRouter {

    /**
     * Names are compared case-insensitively, so an event named click or STARTED is kept out of
     * Firebase while still reaching the other providers that support it.
     */
    static String[] excludedEventNames = new String[]{"Click", "Started", "parcelable_event"};
    /**
     * Set by initAllProviders from the application context, which must implement AnalyticsListener
     * or the cast throws ClassCastException; trackEvent calls it once per provider that receives
     * an event.
     */
    public static AnalyticsListener application;

    /**
     * Only WEB_ENGAGE has a case, so the call does nothing for any other provider; the same holds
     * for logoutProvider, registerPush and stopProvider.
     */
    public static void setProviderOptIn(AnalyticsProvider provider, boolean optIn) {
        switch (provider) {
            case WEB_ENGAGE:
                WebEngageAnalytics.setPushOptIn(optIn);
                break;
        }
    }

    public static void logoutProvider(AnalyticsProvider provider, Context context) {
        switch (provider) {
            case WEB_ENGAGE:
                WebEngageAnalytics.logoutUser();
                break;
        }
    }

    private static boolean isExcludedEvent(String eventName) {
        for (int i = 0; i < excludedEventNames.length; i++) {
            if (excludedEventNames[i].equalsIgnoreCase(eventName)) return true;
        }
        return false;
    }

    /**
     * initProvider handles the first four constants; trackEvent checks the first six.
     */
    public enum AnalyticsProvider {

        WEB_ENGAGE, MIX_PANEL, FB, FIREBASE, BRANCH, INTERCOM, MI_PUSH
    }

    private static void initFacebook(Context context) {
        FacebookEventTracker.init(context);
    }

    private static void initFirebase(Context context) {
        FirebaseEventTracker.init(context);
    }

    public static String getSessionId() {
        return FirebaseEventTracker.getSessionId();
    }

    /** The screen that trackScreen recorded last. */
    public static String getCurrentScreenName() {
        return FirebaseEventTracker.getScreenName();
    }

    /** The screen tracked before the current one. */
    public static String getPreviousScreenName() {
        return FirebaseEventTracker.getPreviousScreen();
    }

    public static String getAnonymousId() {
        return FirebaseEventTracker.getAnonymousId();
    }

    /**
     * Initializes WebEngage, Facebook and Firebase in that order; Mixpanel starts only when
     * initProvider is called with MIX_PANEL, and the listener is assigned last.
     */
    public static void initAllProviders(Context context) {
        initProvider(AnalyticsProvider.WEB_ENGAGE, context);
        initProvider(AnalyticsProvider.FB, context);
        initProvider(AnalyticsProvider.FIREBASE, context);
        application = (AnalyticsListener) context.getApplicationContext();
    }

    public static void initProvider(AnalyticsProvider provider, Context context) {
        switch (provider) {
            case WEB_ENGAGE:
                initWebEngage(context);
                break;
            case MIX_PANEL:
                initMixPanel(context);
                break;
            case FB:
                initFacebook(context);
                break;
            case FIREBASE:
                initFirebase(context);
                break;
        }
    }

    private static void initWebEngage(Context context) {
        WebEngageAnalytics.initWebEngage(context);
    }

    private static void initMixPanel(Context context) {
        MixpanelTracker.init(context);
    }


    /**
     * Each provider block runs independently, so one event can reach several providers, and the
     * listener is told once per provider used. For example, a Click event supported by WebEngage
     * and Firebase goes only to WebEngage and produces one onEventTracked. The WebEngage block
     * notifies the listener even when WebEngageAnalytics.trackEvent drops the event for null or
     * empty attributes.
     */
    public static void trackEvent(AnalyticsEvent7 event, Context context) {
        AnalyticsProvider provider = AnalyticsProvider.WEB_ENGAGE;
        if (event.isSupportedBy(provider)) {
            WebEngageAnalytics.trackEvent(event.getEventName(), event.getWebEngageAttributes());
            application.onEventTracked(event, provider);
        }

        provider = AnalyticsProvider.MIX_PANEL;
        if (event.isSupportedBy(provider)) {
            MixpanelTracker.track(event.getEventName(), event.getMixpanelProperties(), context);
            application.onEventTracked(event, provider);
        }

        provider = AnalyticsProvider.FB;
        // Facebook also requires AnalyticsConfig.isFbEnabled, so a supported event is skipped
        // while that flag is off.
        if (event.isSupportedBy(provider) && AnalyticsConfig.INSTANCE.isFbEnabled()) {
            FacebookEventTracker.logEvent(event, context);
            application.onEventTracked(event, provider);
        }

        provider = AnalyticsProvider.FIREBASE;
        if (event.isSupportedBy(provider) && !isExcludedEvent(event.getEventName())) {
            FirebaseEventTracker.logEvent(event.getEventName(), event.getEntityBundle());
            application.onEventTracked(event, provider);
        }

        provider = AnalyticsProvider.BRANCH;
        if (event.isSupportedBy(provider)) {
            AnalyticsTracker.Companion
                    .track(context, event, event.getAttributes());
            application.onEventTracked(event, provider);
        }

        provider = AnalyticsProvider.INTERCOM;
        if (event.isSupportedBy(provider) && AnalyticsConfig.INSTANCE.isIntercomEnabled()) {
            Intercom.client().logEvent(event.getEventName(), event.getEventAttributes());
            application.onEventTracked(event, provider);
        }

    }

    /** Callers send events under these names too; each is trackEvent. */
    public static void logEvent(AnalyticsEvent7 event, Context context) {
        trackEvent(event, context);
    }

    public static void track(AnalyticsEvent7 event, Context context) {
        trackEvent(event, context);
    }

    public static void sendEvent(AnalyticsEvent7 event, Context context) {
        trackEvent(event, context);
    }

    public static void postEvent(AnalyticsEvent7 event, Context context) {
        trackEvent(event, context);
    }

    public static void routeTrackEvent(AnalyticsEvent7 event, Context context) {
        trackEvent(event, context);
    }

    /**
     * Firebase receives the info's value and WebEngage its name with no attributes, and WebEngage
     * skips a name equal to the last one it recorded. When isEnabled is true the context is cast
     * to Activity to start a WebEngage session, so it must be an Activity then.
     */
    public static void trackScreen(PassEventInfo passEventInfo, Context context) {
        FirebaseEventTracker.trackScreen(passEventInfo.getValue(), context);
        WebEngageAnalytics.trackScreen(passEventInfo.getName(), null);
        if (passEventInfo.isEnabled())
            WebEngageAnalytics.startSession((Activity) (context));
    }

    /**
     * Name, email and phone values are cast to String, and the birth date ignores the event value
     * and is read from prefs. Any other type goes to setAttribute, which throws
     * IllegalArgumentException unless the value is a String or Boolean.
     */
    public static void setUserAttribute(CourseStatusEvent event) {
        switch (event.getType()) {

            case USER_NAME:
                WebEngageAnalytics.setName((String) event.getValue());
                break;
            case USER_EMAIL:
                WebEngageAnalytics.setEmail((String) event.getValue());
                break;
            case USER_PHONE:
                WebEngageAnalytics.setPhoneNumber((String) event.getValue());
                break;
            case USER_BIRTH_DATE:
                WebEngageAnalytics.setBirthDateFromPrefs();
                break;
            default:
                WebEngageAnalytics.setAttribute(event.getName(), event.getValue());
        }
    }

    /**
     * A UserProfileEvent logs the user into WebEngage with its fields and attributes,
     * KeyValueAttributes only update attributes, and any other attribute type is ignored.
     */
    public static void handleUserProfile(EventAttributes attributes, AnalyticsProvider provider) {
        switch (provider) {
            case WEB_ENGAGE:
                if (attributes instanceof UserProfileEvent) {
                    UserProfileEvent profileEvent = (UserProfileEvent) attributes;
                    WebEngageAnalytics.loginUser(profileEvent.userName, profileEvent.getAttributes()
                            , profileEvent.email, profileEvent.phone, profileEvent.name);
                } else if (attributes instanceof KeyValueAttributes)
                    WebEngageAnalytics.setUserAttributes(attributes.getAttributes());
                break;
        }
    }

    public static void registerPush(AnalyticsProvider provider, Context context, PackageManager packageManager) {
        switch (provider) {
            case WEB_ENGAGE:
                WebEngageAnalytics.registerGcm(context, packageManager);
                break;
        }
    }

    public enum AnalyticsEvent {
        EVENT_ADD_TO_CART, EVENT_SIGN_UP, EVENT_PURCHASED, EVENT_FIRST_PURCHASED, EVENT_ADD_A_FREE_TEST, EVENT_PROCEED_FOR_PAYMENT, EVENT_TEST_SUBMITTED, EVENT_REMOVED_FROM_CART, EVENT_REMOVED_AL_FROM_CART, EVENT_OPEN_BLOG, EVENT_COMPLETED_A_CHAPTER, EVENT_STARTED_A_CHAPTER, EVENT_RESUMED_A_CHAPTER, EVENT_RATE_NOW, EVENT_SIGN_IN, EVENT_GTM, EVENT_THEME_CHANGE
    }

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException.
     */
    public static void stopProvider(AnalyticsProvider provider, Context context) {
        switch (provider) {
            case WEB_ENGAGE:
                WebEngageAnalytics.stopSession((Activity) context);
                break;
        }
    }

    /**
     * Removes the callback instances that initWebEngage registered, which WebEngageAnalytics keeps
     * in static fields.
     */
    public static void unregisterCallbacks() {
        WebEngageAnalytics.unregisterInAppCallback();
        WebEngageAnalytics.unregisterPushCallback();
    }
}
