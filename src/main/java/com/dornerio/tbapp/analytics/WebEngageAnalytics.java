/*
 * Wraps the WebEngage SDK for AnalyticsRouter. initWebEngage engages the SDK with a push channel
 * configuration and forced-sync reporting and registers in-app and push callbacks, whose instances
 * stay in static fields so they can be unregistered later. The user and analytics handles are
 * cached in static fields and fetched lazily from WebEngage.get(). setEmail, setPhoneNumber,
 * setPushOptIn and setBirthDateFromPrefs use the cached user without fetching it, so an earlier
 * call such as loginUser or setName has to have set it.
 */
package com.dornerio.tbapp.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.Channel;
import com.webengage.sdk.android.PushChannelConfiguration;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageConfig;
import com.webengage.sdk.android.actions.database.ReportingStrategy;
import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.actions.render.PushNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks;

import androidx.work.WorkManager;
import com.dornerio.tbapp.libs.AppUtils;

import java.util.HashMap;

import app.prefs.AppPrefs;

class WebEngageAnalytics {

    private static PushNotificationCallbacks pushCallbacks;
    static User user;
    static Analytics analytics;
    /**
     * Name of the last screen sent; it starts empty, so the first non-empty screen is always sent.
     */
    static String currentScreen = "";
    public static InAppNotificationCallbacks inAppCallbacks;
    private static AnalyticsRouter.AnalyticsProvider channel = AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE;

    public static void setUserAttributes(HashMap<String, Object> hashMap) {
        if (user == null) user = WebEngage.get().user();
        user.setAttributes(hashMap);
    }

    /**
     * Only custom-rendered notifications have work to cancel; the id in their custom data names
     * the unique work, so id 42 cancels NotificationWorker42.
     */
    private static void cancelCustomNotification(PushNotificationData data, Context context) {
        if (data.isCustomRender()) {
            Bundle customData = data.getCustomData();
            String id = customData.getString("id");
            WorkManager.getInstance(context).cancelUniqueWork("NotificationWorker" + id);
        }
    }

    private static void setBooleanAttribute(String name, Boolean v) {
        user.setAttribute(name, v);
    }

    /**
     * Accepts only String and Boolean values; an Integer or a null value reaches the else branch
     * and throws IllegalArgumentException.
     */
    public static void setAttribute(String name, Object v) {
        if (user == null) user = WebEngage.get().user();
        if (v instanceof String) {
            setStringAttribute(name, (String) v);
        } else if (v instanceof Boolean) {
            setBooleanAttribute(name, (boolean) v);
        } else {
            throw new IllegalArgumentException("Attribute value only support only String And Boolean");
        }
    }

    private static void setStringAttribute(String name, String v) {
        user.setAttribute(name, v);
    }

    /**
     * Expects day/month/year, so 05/09/1998 becomes setBirthDate(1998, 9, 5). An empty value or
     * one without exactly three parts is ignored, while a non-numeric part throws
     * NumberFormatException.
     */
    public static void setBirthDateFromPrefs() {
        String dob = AppPrefs.getDob();
        if (TextUtils.isEmpty(dob)) return;
        String[] split = dob.split("/");
        if (split.length != 3) return;
        int day = Integer.parseInt(dob.split("/")[0]);
        int month = Integer.parseInt(dob.split("/")[1]);
        int year = Integer.parseInt(dob.split("/")[2]);
        user.setBirthDate(year, month, day);
    }

    public static void setPushOptIn(boolean optIn) {
        user.setOptIn(Channel.PUSH, optIn);
    }

    public static void setEmail(String v) {
        user.setEmail(v);
    }


    /**
     * Splits on the first space only: A B C gives first name A and last name B C, a one-word name
     * leaves the last name empty, and a null or empty name sets both to empty strings.
     */
    public static void setName(String v) {
        if (user == null) user = WebEngage.get().user();
        String[] names = splitName(v);
        user.setFirstName(names != null && names.length > 0 ? names[0] : "");
        user.setLastName(names != null && names.length >= 2 ? names[1] : "");
    }

    public static void setPhoneNumber(String phoneNumber) {
        user.setPhoneNumber(phoneNumber);
    }

    public static PushChannelConfiguration buildPushChannelConfig() {
        return new PushChannelConfiguration.Builder()
                .setNotificationChannelName("Important Updates")
                .setNotificationChannelDescription("Important notification about your exam preparation")
                .setNotificationChannelImportance(3)
                .build();
    }

    /**
     * Returns null for null or empty input; the limit of 2 keeps everything after the first space
     * together.
     */
    private static String[] splitName(String v) {
        if (TextUtils.isEmpty(v)) return null;
        return v.split(" ", 2);
    }

    /**
     * Builds the config before engaging the SDK, then registers callbacks through the getters,
     * which also store each instance for later unregistering.
     */
    public static void initWebEngage(Context context) {
        WebEngageConfig webEngageConfig = new WebEngageConfig.Builder().setDefaultPushChannelConfiguration(buildPushChannelConfig()).setEventReportingStrategy(ReportingStrategy.FORCE_SYNC).build();
        WebEngage.engage(context, webEngageConfig);
        WebEngage.registerInAppNotificationCallback(getInAppCallbacks());
        WebEngage.registerPushNotificationCallback(getPushCallbacks());
    }

    /**
     * An event with null or empty attributes is not sent, though the analytics handle is still
     * fetched first.
     */
    public static void trackEvent(String event, HashMap<String, Object> attributes) {
        if (analytics == null)
            analytics = WebEngage.get().analytics();
        if (attributes == null)
            return;
        if (attributes.size() == 0)
            return;
        analytics.track(event, attributes);
    }

    /**
     * Reads the GCM and FCM sender ids from the app's manifest meta-data and forwards a non-empty
     * registration id to WebEngage; any exception from reading the meta-data or registering is
     * logged and not rethrown.
     */
    static void registerGcm(Context context, PackageManager packageManager) {
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
        try {
            Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;

            String gcm_sender_id = metaData.getString("gcm_sender_id");
            String fcm_sender_id = metaData.getString("fcm_sender_id");
            String registrationId = gcm.register(gcm_sender_id, fcm_sender_id);
            if (registrationId != null && !registrationId.isEmpty()) {
                WebEngage.get().setRegistrationID(registrationId);
            }
        } catch (Exception e) {
            Log.e("LOG-TAG", "Error: " + e.toString(), e);
        }
    }

    /**
     * Each call creates a new callbacks object and stores it, so unregisterInAppCallback removes
     * only the most recent one.
     */
    public static InAppNotificationCallbacks getInAppCallbacks() {
        return inAppCallbacks = new InAppNotificationCallbacks() {
            @Override
            public void onInAppNotificationShown(Context context, InAppNotificationData inAppNotificationData) {
            }

            @Override
            public InAppNotificationData onInAppNotificationPrepared(Context context, InAppNotificationData inAppNotificationData) {
                return null;
            }

            @Override
            public boolean onInAppNotificationClicked(Context context, InAppNotificationData inAppNotificationData, String s) {
                return false;
            }

            @Override
            public void onInAppNotificationDismissed(Context context, InAppNotificationData inAppNotificationData) {
            }
        };
    }

    /**
     * Like getInAppCallbacks, this replaces the stored instance on each call. Click, action-click
     * and dismissal each cancel any pending custom notification work for the notification.
     */
    public static PushNotificationCallbacks getPushCallbacks() {
        return pushCallbacks = new PushNotificationCallbacks() {
            // Sound and vibration follow the user's prefs, and the icons and accent colour switch
            // to the alternate set when AppUtils.isCalveDexPackage accepts the package name. If
            // any step throws, the trace is printed and data is still returned with whatever was
            // set before the failure.
            @Override
            public PushNotificationData onPushNotificationReceived(Context context, PushNotificationData data) {
                try {
                    data.setSound(AppPrefs.isSoundEnabled() ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null);
                    data.setVibrateFlag(AppPrefs.isVibrationEnabled());
                    int smallIcon = R.drawable.ic_notification;
                    int accentColor = R.color.testbook_blue;
                    int largeIcon = R.drawable.logo_square;
                    Context appContext = context.getApplicationContext();
                    if (AppUtils.isCalveDexPackage(appContext.getPackageName())) {
                        smallIcon = R.drawable.skill_notification_small_icon;
                        accentColor = R.color.white_alpha_40;
                        largeIcon = R.drawable.skill_notification_large_icon;
                    }
                    data.setSmallIcon(smallIcon);
                    data.setAccentColor(ContextCompat.getColor(context, accentColor));
                    data.setLargerIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
                } catch (Exception er) {
                    er.printStackTrace();
                }
                return data;
            }

            @Override
            public void onPushNotificationShown(Context context, PushNotificationData pushNotificationData) {
            }

            @Override
            public boolean onPushNotificationClicked(Context context, PushNotificationData data) {
                cancelCustomNotification(data, context);
                return false;
            }

            @Override
            public boolean onPushNotificationActionClicked(Context context, PushNotificationData data, String actionId) {
                cancelCustomNotification(data, context);
                return false;
            }

            @Override
            public void onPushNotificationDismissed(Context context, PushNotificationData data) {
                cancelCustomNotification(data, context);
            }
        };
    }

    /**
     * Skips empty names and repeats of the last screen, so Home, Home, Test sends two navigations;
     * currentScreen is updated before the SDK call.
     */
    public static void trackScreen(String screenName, HashMap<String, Object> attributes) {
        if (analytics == null) analytics = WebEngage.get().analytics();
        if (TextUtils.isEmpty(screenName) || currentScreen.equals(screenName)) return;
        currentScreen = screenName;
        analytics.screenNavigated(screenName, attributes);
    }

    /**
     * Fetches the user again, replacing the cache, and logs in before setting fields. A null or
     * empty name leaves the first and last names unchanged, and one word sets an empty last name;
     * the birth date comes from prefs, and attributes are applied last.
     */
    public static void loginUser(String username, HashMap attributes, String email, String mais, String name) {
        user = WebEngage.get().user();
        user.login(username);
        user.setEmail(email);
        user.setPhoneNumber(mais);
        String[] names = splitName(name);
        if (names != null) {
            user.setFirstName(names[0]);
            user.setLastName(names.length < 2 ? "" : names[1]);
        }
        setBirthDateFromPrefs();
        if (attributes != null) {
            setUserAttributes(attributes);
        }
    }

    /**
     * Both session calls fetch the analytics handle on first use, then pass the activity to the
     * SDK.
     */
    public static void startSession(Activity activity) {
        if (analytics == null) analytics = WebEngage.get().analytics();
        analytics.start(activity);
    }

    public static void stopSession(Activity activity) {
        if (analytics == null) analytics = WebEngage.get().analytics();
        analytics.stop(activity);
    }

    public static void unregisterInAppCallback() {
        WebEngage.unregisterInAppNotificationCallback(inAppCallbacks);
    }

    public static void unregisterPushCallback() {
        WebEngage.unregisterPushNotificationCallback(pushCallbacks);
    }

    public static void logoutUser() {
        if (user == null) user = WebEngage.get().user();
        user.logout();
    }

}
