/*
 * Sends app analytics events to Facebook app events through one shared static AppEventsLogger.
 * init runs first: it returns early when the SDK has no application id, otherwise starts SDK setup
 * on a one-off background thread and creates the logger. logEvent routes each event. Purchase,
 * purchased and sign-in/up events become Facebook's standard add-to-cart, purchase and
 * registration events with fixed parameters. Any other event is sent under its own name with its
 * own bundle. Each logging helper creates the logger on demand if init did not.
 */
package com.dornerio.tbapp.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import app.analytics.events.AnalyticsEvent7;
import app.analytics.events.PurchaseEvent;
import app.analytics.events.PurchasedEvent;
import app.analytics.events.SignInUpEvent;
import app.prefs.AppPrefs;
import com.facebook.appevents.AppEventsLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class FacebookEventTracker {

    private static AnalyticsRouter.AnalyticsProvider provider = AnalyticsRouter.AnalyticsProvider.FB;
    private static AppEventsLogger fbService;

    private static void logStandardEvent(AnalyticsEvent7 event, Context context) {
        if (event instanceof PurchaseEvent) {
            PurchaseEvent evt = (PurchaseEvent) event;
            logAddToCart(evt.productName, evt.productId, "product", "INR", evt.productValue, context);
        } else if (event instanceof PurchasedEvent) {
            PurchasedEvent evt = (PurchasedEvent) event;
            logPurchase(evt.productName, evt.transactionId, evt.productId, "product", "INR", evt.productValue, evt.finalAmount, context);

        } else if (event instanceof SignInUpEvent) {
            SignInUpEvent evt = (SignInUpEvent) event;
            logRegistration(evt.medium, context);
        }
    }

    static void init(final Context context) {

        // With no application id the SDK is left untouched and fbService stays null, so the log
        // helpers create the logger lazily on first use.
        if (FacebookSdk.getApplicationId() == null) return;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            initFacebookSdkAsync(context);
        });
        // shutdown lets the queued setup task run but accepts no more work, so the thread ends
        // afterward; init does not wait for setup to finish.
        executor.shutdown();

        fbService = AppEventsLogger.newLogger(context);
    }

    /**
     * Init Facebook Sdk
     */
    private static void initFacebookSdk(Application context) {
        // The SDK is fully started and the app activated only for a logged-in user; otherwise
        // auto-init stays off. Automatic event logging is off in both branches, so only events
        // sent from this class are logged.
        if (AppPrefs.isLoggedIn()) {
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setAutoLogAppEventsEnabled(false);
            AppEventsLogger.activateApp(context);
            AppPrefs.setFacebookSdkInitialized(true);
        } else {
            FacebookSdk.setAutoInitEnabled(false);
            FacebookSdk.setAutoLogAppEventsEnabled(false);
        }
    }

    /**
     * Init Facebook Sdk Asynchronously
     */
    private static void initFacebookSdkAsync(Context context) {
        // The context given to init must be an Application instance, or this cast throws
        // ClassCastException on the background thread.
        initFacebookSdk((Application) context);
    }

    private static void logAddToCart(String itemId, String itemName, String contentType, String currency, double price, Context context) {

        if (fbService == null) {
            fbService = AppEventsLogger.newLogger(context);
        }

        Bundle params = new Bundle();
        params.putString("fb_content_id", itemName);
        params.putString("fb_content_type", contentType);
        params.putString("fb_currency", currency);
        // The first argument lands in productName and the second in fb_content_id;
        // logStandardEvent passes productName then productId, so the product id becomes the
        // content id.
        params.putString("productName", itemId);

        fbService.logEvent("fb_mobile_add_to_cart", price, params);
    }

    static void logEvent(AnalyticsEvent7 event, Context context) {

        if (isStandardEvent(event)) {
            logStandardEvent(event, context);
        } else {
            logCustomEvent(event.getEventName(), event.toBundle(), context);
        }
    }

    private static void logCustomEvent(String eventName, Bundle params, Context context) {

        if (fbService == null) {
            fbService = AppEventsLogger.newLogger(context);
        }

        // Custom events with a null or empty bundle are dropped, not sent bare.
        if (params != null &&params.size()>0) {
            fbService.logEvent(eventName, params);
        }
    }

    private static void logPurchase(String itemName, String txnId, String itemId, String contentType, String currency, int amount, double price, Context context) {

        if (fbService == null) {
            fbService = AppEventsLogger.newLogger(context);
        }

        Bundle params = new Bundle();
        params.putString("fb_content_id", itemId);
        params.putString("fb_content_type", contentType);
        params.putString("fb_currency", currency);
        // logStandardEvent passes productValue as amount, stored here as the item count, and
        // finalAmount as price, which becomes the event's value sum.
        params.putInt("fb_num_items", amount);
        params.putString("transID", txnId);
        params.putString("productName", itemName);

        fbService.logEvent("fb_mobile_purchase", price, params);
    }

    private static void logRegistration(String registrationMethod, Context context) {
        if (fbService == null) {
            fbService = AppEventsLogger.newLogger(context);
        }

        Bundle params = new Bundle();
        params.putString("fb_registration_method", registrationMethod);

        fbService.logEvent("fb_mobile_complete_registration", params);
    }

    /**
     * Must list the same types as the instanceof chain in logStandardEvent.
     */
    private static boolean isStandardEvent(AnalyticsEvent7 event) {
        if (event instanceof PurchaseEvent) return true;
        if (event instanceof PurchasedEvent) return true;
        if (event instanceof SignInUpEvent) return true;

        return false;
    }
}
