/*
 * Sends analytics to Firebase and screen changes to the Tag Manager data layer, holding everything
 * in static state. init must run first: it sets the shared FirebaseAnalytics instance the other
 * methods use and fills in the session and app-instance ids asynchronously. trackScreen keeps the
 * current and previous screen names and logs a screen_view only when the name changes. It also
 * pushes an OpenScreen event, adding UTM campaign values once when a source Uri is held.
 */
package com.dornerio.tbapp.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.AppPrefs;

public class FirebaseEventTracker {

    private static AnalyticsRouter.AnalyticsProvider provider = AnalyticsRouter.AnalyticsProvider.FIREBASE;
    static FirebaseAnalytics service;
    private static String screenName = "";
    private static String previousScreen = "";
    private static Uri sourceUri;

    private static TagManager tagManager;

    private static void logScreenView(String screenName) {
        final Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        service.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public static String getScreenName() {
        return screenName;
    }

    public static String getPreviousScreen() {
        return previousScreen;
    }

    private static String sessionId;
    private static String anonymousId;

    /** Starts the client and fetches its session id and app-instance id for the getters below. */
    public static void init(Context context) {
        service = FirebaseAnalytics.getInstance(context);
        // The Long from the callback is stored as its decimal string, for example 12345 becomes
        // "12345".
        service.getSessionId().addOnSuccessListener(id -> sessionId = id == null ? null : String.valueOf(id));
        service.getAppInstanceId().addOnSuccessListener(id -> anonymousId = id);
    }

    /** The current analytics session id; null until the client has returned it. */
    public static String getSessionId() {
        return sessionId;
    }

    /** The app-instance id, which tells this installation apart without naming the user. */
    public static String getAnonymousId() {
        return anonymousId;
    }

    public static void logEvent(String eventName, Bundle params) {
        StringBuilder sb = new StringBuilder();
        sb.append(eventName).append(" ").append(params.toString());

        // Events with an empty name are not sent.
        if (eventName.isEmpty()) return;

        // The user id is reapplied from preferences before every event, so a login or logout takes
        // effect on the next event.
        service.setUserId(AppPrefs.getUserId());
        service.logEvent(eventName, params);
    }

    public static void setUserProperty(String propertyName, String propertyValue) {
        service.setUserProperty(propertyName, propertyValue);
    }

    public static void trackScreen(String _screenName, Context context) {
        if (TextUtils.isEmpty(_screenName)) return;
        // Repeating the current screen is ignored, so previousScreen holds a screen different from
        // the current one; for example A, A, B leaves screenName B and previousScreen A.
        if (screenName.equals(_screenName)) return;

        previousScreen = screenName;
        screenName = _screenName;

        logScreenView(_screenName);
        tagManager = TagManager.getInstance(context);
        if (tagManager != null) {
            DataLayer dataLayer = tagManager.getDataLayer();
            if (sourceUri == null) {
                dataLayer.pushEvent("OpenScreen", DataLayer.mapOf("screenName", screenName));
            } else {
                dataLayer.pushEvent("OpenScreen",
                        DataLayer.mapOf("screenName", screenName,
                                "source", sourceUri.getQueryParameter("utm_source"),
                                "medium", sourceUri.getQueryParameter("utm_medium"),
                                "campaign", sourceUri.getQueryParameter("utm_campaign"),
                                "term", sourceUri.getQueryParameter("utm_term"),
                                "content", sourceUri.getQueryParameter("utm_content")
                        ));
                // Clearing the Uri attaches the UTM values only to the first screen push after it
                // is set.
                sourceUri = null;
            }
        }
    }
}
