/*
 * Base class for the app's Volley request classes: it builds endpoint URLs, holds a default retry
 * policy, and turns a VolleyError into a message for the user. Subclasses build a URL with
 * buildUrl or buildUrlWithParams, which read the stored language preference and add it as a query
 * parameter. They then queue a request whose error listener calls resolveErrorMessage or one of
 * its wrappers. An auth failure on a request flagged as needing the network clears stored login
 * data, the student session and all WorkManager work. trackError separately reports network and
 * auth failures to analytics.
 */
package app.api2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import app.analytics.events.AnalyticsEvent5;
import json.GsonHolder;
import app.netutils.ResourceStrings;
import app.prefs.AppPrefs;
import app.prefs.LogoutCleaner;
import app.ui3.ToastUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.events.EventGsonToken;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.network.NetworkUtils2;
import com.dornerio.tbapp.resource_module.R;

import androidx.work.WorkManager;

import de.greenrobot.event.EventBus;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.util.HashMap;

public abstract class ApiBase {

    /**
     * Base for buildUrl and buildUrlWithParams; it is read from AppPrefs each time an instance is
     * built, so a changed base URL shows up in new helper instances.
     */
    public String apiUrl;
    private SharedPreferences preferences;
    /**
     * These static bases are fixed once, when the class is first loaded, so later changes to the
     * AppPrefs base URL do not reach buildV2Url or buildV21Url.
     */
    private static final String baseUrlV21 = AppPrefs.getApiBaseUrl() + "/api/v2.1",
            baseUrlV2 = AppPrefs.getApiBaseUrl() + "/api/v2",
            baseUrlV1 = AppPrefs.getApiBaseUrl() + "/api/v1";

    private static final String TAG = ApiBase.class.getName();
    /**
     * The preference key and the code and name pairs below are read only by getLanguageName.
     */
    private String languageKey = "language_key",
            englishCode = "en",
            hindiCode = "hi",
            assameseCode = "as",
            bengaliCode = "bn",
            gujaratiCode = "gu",
            kannadaCode = "kn",
            malayalamCode = "ml",
            marathiCode = "mr",
            oriaCode = "or",
            punjabiCode = "pa",
            tamilCode = "ta",
            teluguCode = "te",
            urduCode = "ur",
            englishName = "English",
            hindiName = "Hindi",
            assameseName = "Assamese",
            bengaliName = "Bengali",
            gujaratiName = "Gujarati",
            kannadaName = "Kannada",
            malayalamName = "Malayalam",
            marathiName = "Marathi",
            oriaName = "Oria",
            punjabiName = "Punjabi",
            tamilName = "Tamil",
            teluguName = "Telugu",
            urduName = "Urdu";

    /**
     * Default policy that subclasses attach to their requests; some requests set their own policy
     * instead.
     */
    protected RetryPolicy retryPolicy;

    public ApiBase() {
        apiUrl = AppPrefs.getApiBaseUrl() + "/api/v2";
        preferences = PreferenceManager.getDefaultSharedPreferences(VolleyModule.INSTANCE.getApplication().getApplicationContext());

        // 15000 ms first timeout, one retry, backoff multiplier 1, so the retry waits 15000 +
        // 15000 × 1 = 30000 ms before giving up.
        this.retryPolicy = new DefaultRetryPolicy(
                15000, 1, 1);
    }

    /**
     * Maps the stored two-letter code to the English name of the language sent to the server, so
     * "ta" gives "Tamil". A missing key defaults to "en", and any unknown code also falls through
     * to "English".
     */
    private String getLanguageName() {
        String languageCode = preferences.getString(languageKey, englishCode);
        if (languageCode.equals(hindiCode)) {
            return hindiName;
        } else if (languageCode.equals(assameseCode)) {
            return assameseName;
        } else if (languageCode.equals(bengaliCode)) {
            return bengaliName;
        } else if (languageCode.equals(gujaratiCode)) {
            return gujaratiName;
        } else if (languageCode.equals(kannadaCode)) {
            return kannadaName;
        } else if (languageCode.equals(malayalamCode)) {
            return malayalamName;
        } else if (languageCode.equals(marathiCode)) {
            return marathiName;
        } else if (languageCode.equals(oriaCode)) {
            return oriaName;
        } else if (languageCode.equals(punjabiCode)) {
            return punjabiName;
        } else if (languageCode.equals(tamilCode)) {
            return tamilName;
        } else if (languageCode.equals(teluguCode)) {
            return teluguName;
        } else if (languageCode.equals(urduCode)) {
            return urduName;
        } else {
            return englishName;
        }
    }

    public String buildUrl(String ext) {
        return buildUrlWithParams(ext, null);
    }

    public String buildUrl(String ext, HashMap<String, String> params) {
        return buildUrlWithParams(ext, params);
    }

    /**
     * Builds apiUrl + ext + "?" + query. A null map is replaced with a new one. A map from the
     * caller is changed in place, because "language" is added to it.
     */
    protected String buildUrlWithParams(String ext, HashMap<String, String> params) {
        String retVal = apiUrl + ext + "?";
        if (params == null) {
            params = new HashMap<>();
        }

        // A caller can suppress the stored language by passing its own "language", or a "testLang"
        // key. Since one of these is then always present, the query part is never empty here; for
        // example "/x" with no params becomes apiUrl + "/x?" followed by the encoded
        // language=Hindi.
        if (!params.containsKey("language") && !params.containsKey("testLang")) {
            params.put("language", getLanguageName());
        }

        if (params != null && params.size() > 0) {
            retVal += ResourceStrings.toQueryString(params);
        }

        return retVal;
    }

    /**
     * Unlike buildUrlWithParams, no language parameter is added. With null or empty params the URL
     * still ends in a bare "?".
     */
    public String buildV2Url(String ext, HashMap<String, String> params) {
        String retVal = baseUrlV2 + ext + "?";
        if (params != null && params.size() > 0) {
            retVal += ResourceStrings.toQueryString(params);
        }

        return retVal;
    }

    public String buildV21Url(String ext, HashMap<String, String> params) {
        String retVal = baseUrlV21 + ext + "?";
        if (params != null && params.size() > 0) {
            retVal += ResourceStrings.toQueryString(params);
        }

        return retVal;
    }

    public void clearStudentSession(Context context) {
        // Cancel all student data related requests for this student
        VolleyModule.INSTANCE.cancelAll("/students/me");
        // Set signed out
        VolleyModule.INSTANCE.setSignOut(context);
    }

    /**
     * Returns 1 for a NetworkError and 0 for any other error, as an int rather than a boolean.
     */
    protected int isNetworkError(VolleyError error) {
        return (error instanceof NetworkError) ? 1 : 0;
    }

    /**
     * On success it posts an EventSuccess of the given type for EventBus subscribers and returns
     * true. Otherwise it shows the server's message as a toast and returns false, posting nothing.
     */
    public boolean handleSuccessResponse(Context context, EventSuccessSimpleGson response, EventSuccess.TYPE type) {
        if (response.success) {
            EventBus.getDefault().post(new EventSuccess(type));
            return true;
        } else {
            ToastUtils.showToast(context, response.message);
        }
        return false;
    }

    /**
     * The TAG parameter hides the class constant. An empty TAG turns off both logging and the
     * toast, and the message is still returned.
     */
    protected String resolveErrorMessage(Context context, String TAG, VolleyError error,
                                         boolean isNetworkRequired, boolean shouldShowToast) {
        String token_expired = context.getString(R.string.token_expired),
                path_not_found = context.getString(R.string.path_not_found),
                network_not_found = context.getString(R.string.network_not_found),
                server_error_occurred = context.getString(R.string.server_error_occurred),
                server_did_not_respond = context.getString(R.string.server_did_not_respond),
                request_timed_out = context.getString(R.string.request_timed_out),
                unexpected_response_received_from_server = context.getString(R.string.unexpected_response_received_from_server);


        // Fallback message for a null error and for VolleyError subtypes not matched below.
        String errorMessage = server_error_occurred;

        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(context);

        if (error != null) {
            NetworkResponse networkResponse = error.networkResponse;
            // A status code of 0 means no HTTP response was received; it is checked only against
            // 404 for ServerError.
            int statusCode = (networkResponse != null) ? networkResponse.statusCode : 0;

            // The token-expired text gets the exception message appended, for example
            // "<token_expired>: <message>".
            if (error instanceof AuthFailureError) {
                errorMessage = token_expired;
                try {
                    errorMessage += ": " + error.getMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the request needs a session, stored login data, the student session and all
                // queued WorkManager work are cleared. The method then returns at once, so the
                // body message override, logging and toast are all skipped.
                if (isNetworkRequired) {
                    LogoutCleaner.Companion.clearAll(context);
                    clearStudentSession(context);
                    WorkManager.getInstance(context).cancelAllWork();
                    return errorMessage;
                }
            } else if (error instanceof NetworkError) {
                // With connectivity present, the raw exception text is shown; without it, the
                // localized "network not found" string is shown.
                errorMessage = (isNetworkAvailable) ? error.getMessage() : network_not_found;
            } else if (error instanceof ServerError) {
                // A 404 maps to the path-not-found text; every other server status maps to the
                // "did not respond" text.
                errorMessage = (statusCode == 404) ? path_not_found : server_did_not_respond;
            } else if (error instanceof com.android.volley.TimeoutError) {
                errorMessage = request_timed_out;
            } else if (error instanceof ParseError) {
                errorMessage = unexpected_response_received_from_server;
            }

            // This is API specific error message. parse and override
            if (networkResponse != null && networkResponse.data != null) {
                // A JSON body with a non-empty "message" replaces whatever text the branches above
                // chose. A body that is not valid JSON is logged to Crashlytics, and the earlier
                // message is kept.
                try {
                    EventGsonToken tokenResponse = GsonHolder.getGson().fromJson(
                            new String(networkResponse.data), EventGsonToken.class);
                    if (tokenResponse != null && !TextUtils.isEmpty(tokenResponse.message))
                        errorMessage = tokenResponse.message;

                } catch (com.google.gson.JsonSyntaxException ex) {
                    FirebaseCrashlytics.getInstance().log("json syntax exception" + new String(networkResponse.data));
                }
            }

            // Logging and the optional toast need both a non-empty tag and a non-empty message.
            if (!TextUtils.isEmpty(TAG) && !TextUtils.isEmpty(errorMessage)) {
                Log.e(TAG, errorMessage);
                if (shouldShowToast) ToastUtils.showToast(context, errorMessage);
            }
        }
        return errorMessage;
    }

    /**
     * Same as resolveErrorMessage, with the toast always turned on.
     */
    protected String getErrorMessage(Context context, String TAG, VolleyError error,
                                     boolean isNetworkRequired) {
        return resolveErrorMessage(context, TAG, error, isNetworkRequired, true);
    }

    // The same two error paths under the names the request classes call them by.

    protected String handleError(Context context, String TAG, VolleyError error, boolean isNetworkRequired) {
        // Delegates to getErrorMessage, so this overload always shows a toast.
        return getErrorMessage(context, TAG, error, isNetworkRequired);
    }

    protected String handleError(Context context, String TAG, VolleyError error,
                                 boolean isNetworkRequired, boolean shouldShowToast) {
        // Same as resolveErrorMessage, with the caller choosing whether to show a toast.
        return resolveErrorMessage(context, TAG, error, isNetworkRequired, shouldShowToast);
    }

    protected String handleErrorWithOptions(Context context, String TAG, VolleyError error,
                                            boolean isNetworkRequired, boolean shouldShowToast) {
        // Same behaviour as the five-argument handleError.
        return resolveErrorMessage(context, TAG, error, isNetworkRequired, shouldShowToast);
    }

    /**
     * Sends analytics only and shows nothing to the user. Any exception raised while building an
     * event is caught and printed, so tracking never throws back to the caller.
     */
    protected void trackError(Context context, VolleyError volleyError, String url) {
        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(context);

        // A NetworkError counts only while the device reports connectivity, which separates server
        // or connection faults from being offline.
        if (volleyError instanceof NetworkError && isNetworkAvailable) {
            try {
                String errorMessage = volleyError.getLocalizedMessage();
                // Limits the reported text to its first 85 characters; a 120-character message is
                // sent as characters 0–84.
                if (volleyError.getLocalizedMessage().length() > 85) {
                    errorMessage = volleyError.getLocalizedMessage().substring(0, 85);
                }

                AnalyticsRouter.trackEvent(new AnalyticsEvent5(
                        url + " : " + errorMessage), context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Auth failures are always reported, whatever the connectivity, as token-expired text plus
        // the URL and the exception message.
        if (volleyError instanceof AuthFailureError) {
            String tokenExpired = context.getString(R.string.token_expired);
            try {

                tokenExpired = tokenExpired + ": " + url + " - " + volleyError.getMessage();
                AnalyticsRouter.trackEvent(new AnalyticsEvent5(tokenExpired), context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
