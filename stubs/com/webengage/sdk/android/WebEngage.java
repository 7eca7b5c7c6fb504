// Stand-in for the WebEngage SDK: keeps the registered callbacks and the push token; sends nothing, shows no message.
package com.webengage.sdk.android;

import android.content.Context;

import com.webengage.sdk.android.callbacks.CustomPushRender;
import com.webengage.sdk.android.callbacks.CustomPushRerender;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One shared instance hands out no-op Analytics and User objects; registered callbacks go into one
 * static list, each added once and nulls skipped, but nothing calls them, and engage, the token
 * setters and receive do nothing.
 */
public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private static final List<Object> CALLBACKS = new ArrayList<>();

    private final Analytics analytics = new Analytics();
    private final User user = new User();

    private WebEngage() {
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    public static void engage(Context context, WebEngageConfig config) {
    }

    public static void registerCustomPushRenderCallback(CustomPushRender callback) {
        register(callback);
    }

    public static void registerCustomPushRerenderCallback(CustomPushRerender callback) {
        register(callback);
    }

    public static void registerInAppNotificationCallback(InAppNotificationCallbacks callback) {
        register(callback);
    }

    public static void registerPushNotificationCallback(PushNotificationCallbacks callback) {
        register(callback);
    }

    public static void unregisterInAppNotificationCallback(InAppNotificationCallbacks callback) {
        synchronized (CALLBACKS) {
            CALLBACKS.remove(callback);
        }
    }

    public static void unregisterPushNotificationCallback(PushNotificationCallbacks callback) {
        synchronized (CALLBACKS) {
            CALLBACKS.remove(callback);
        }
    }

    private static void register(Object callback) {
        synchronized (CALLBACKS) {
            if (callback != null && !CALLBACKS.contains(callback)) CALLBACKS.add(callback);
        }
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    /** There is no push server to give the token to. */
    public void setRegistrationID(String registrationId) {
    }

    public void setXiaomiRegistrationID(String registrationId, String region) {
    }

    /** A push payload from the app's own receivers: the stand-in has no campaigns, so it shows nothing. */
    public void receive(Map<String, String> payload) {
    }
}
