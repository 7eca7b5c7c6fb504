/*
 * Sends the sign-on and account calls (password update, change and reset, OTP requests and checks,
 * login, registration, social and true-caller connect) as Volley requests. Results come back
 * through a LoadingInterface, toasts and EventBus events. Methods that validate input return
 * before startLoading, so a rejected call owes no endLoading. Each queued request uses the shared
 * retryPolicy and is tagged with a path; most parameters go in the URL query via buildUrl, and
 * passwords go in a form map. Each callback calls endLoading first. It then posts an event, defers
 * to handleSuccessResponse or handleError, or on a token success saves the server token and starts
 * a ProfileService fetch.
 */
package app.api2;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.models.auth.TrueCallerProfileModel;
import com.dornerio.tbapp.models.events.EventGsonToken;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.resource_module.R;

import app.analytics.events.ClickEvent;

import app.prefs.AppPrefs;

import de.greenrobot.event.EventBus;


import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;

import app.ui3.ToastUtils;

import org.json.JSONObject;

public class SignonRequests extends ApiBase {

    /**
     * Used to read string resources and show toasts, and passed on to handleSuccessResponse,
     * handleError, trackError and the analytics calls.
     */
    private Context context;

    public SignonRequests(Context context) {
        this.context = context;
    }

    /**
     * Inputs are checked in order: password, mobile, then OTP-or-template. The first empty one
     * shows its own toast and returns before loading starts.
     */
    public void updatePassword(final String password, final String mobile, final String otp, final String template, final LoadingInterface li) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, context.getString(R.string.password_is_empty));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context, context.getString(R.string.mob_num_lost_try_again));
            return;
        }
        if (TextUtils.isEmpty(otp) && TextUtils.isEmpty(template)) {
            ToastUtils.show(context, context.getString(R.string.otp_lost_try_again));
            return;
        }
        li.startLoading(context.getString(R.string.changing_password));

        // Mobile and the chosen code go into the query through buildUrl, while the password
        // travels only in the form map handed to GsonRequest.
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("mobile", mobile);
        }};
        HashMap<String, String> form = new HashMap<String, String>() {{
            put("password", password);
        }};
        // When both are present only template is sent, so otp "1234" with template "t1" yields a
        // query of mobile and template; confirmMobile and verifyOtp prefer otp instead.
        if (!TextUtils.isEmpty(template)) {
            params.put("template", template);
        } else if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        }
        String url = buildUrl("/signon/password/update", params);

        // Method 1 is Volley's POST. A success goes to handleSuccessResponse as
        // FORGOTPASSWORD_DONE, and an error goes to handleError with this path.
        Request<EventSuccessSimpleGson> req = new GsonRequest<>(1, url, EventSuccessSimpleGson.class, form,
                response -> onForgotPasswordSuccess(li, response), error -> onPasswordUpdateError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/signon/password/update");
    }

    private void onForgotPasswordSuccess(LoadingInterface li, EventSuccessSimpleGson response) {
        li.endLoading();
        handleSuccessResponse(context, response, EventSuccess.TYPE.FORGOTPASSWORD_DONE);
    }

    private void onPasswordUpdateError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(context, "/signon/password/update", error, false);
    }

    /**
     * No input checks here. Both passwords go in the form map, the URL carries no query, and
     * loading starts at once.
     */
    public void changePassword(final String oldPassword, final String newPassword, final LoadingInterface li) {
        HashMap<String, String> params = new HashMap<String, String>() {{
            put("oldPassword", oldPassword);
            put("newPassword", newPassword);
        }};
        li.startLoading(context.getString(R.string.updating_password));
        String url = buildUrl("/students/me/password");

        Request<EventSuccessSimpleGson> req = new GsonRequest<>(1, url, EventSuccessSimpleGson.class, params,
                response -> onChangePasswordResponse(li, response), error -> onChangePasswordError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/students/me/password");
    }

    private void onChangePasswordResponse(LoadingInterface li, EventSuccessSimpleGson response) {
        li.endLoading();
        // When handleSuccessResponse returns false, CHANG_PASSWORD_INCORRECT is posted in addition
        // to whatever that helper did.
        if (!handleSuccessResponse(context, response, EventSuccess.TYPE.CHANG_PASSWORD_SETTINGS)) {
            EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.CHANG_PASSWORD_INCORRECT));
        }
    }

    private void onChangePasswordError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(context, "/students/me/password", error, false);
    }

    /**
     * Sends the code with mobile and src as query parameters and no form body; mobile and src are
     * put without any emptiness check.
     */
    public void confirmMobile(final String otp, final String template, final String mobile, final String src, final LoadingInterface li) {

        HashMap<String, String> params = new HashMap<>();
        // Otp takes precedence over template here; with both empty a toast is shown and nothing is
        // queued.
        if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        } else if (!TextUtils.isEmpty(template)) {
            params.put("template", template);
        } else {
            ToastUtils.show(context, context.getString(R.string.profile_otp_not_found));
            return;
        }

        params.put("mobile", mobile);
        params.put("src", src);

        li.startLoading(context.getString(R.string.profile_verifying));

        String url = buildUrl("/students/me/mobile/confirm", params);

        Request<EventSuccessSimpleGson> req = new GsonRequest<>(1, url,
                EventSuccessSimpleGson.class, response -> onSignupOtpResponse(li, response),
                error -> onMobileConfirmError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/students/me/mobile/confirm");
    }

    /**
     * Needs no instance state. response.success picks SIGNUPVERIFY or WRONG_OTP_ENTERED, and
     * response must be non-null because success is read directly.
     */
    private static void onSignupOtpResponse(LoadingInterface li, EventSuccessSimpleGson response) {
        li.endLoading();
        if (response.success) {
            EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.SIGNUPVERIFY));
        } else {
            EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.WRONG_OTP_ENTERED));
        }
    }

    private void onMobileConfirmError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        // GET_OTP_FAIL is posted before handleError runs, the same order onGetOtpError uses.
        EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.GET_OTP_FAIL));
        handleError(context, "/students/me/mobile/confirm", error, false);
    }

    /**
     * Post mobile otp
     *
     * @param mobile
     */
    public void requestMobileOtp(final String mobile, final boolean onCall, final String src, final LoadingInterface li) {
        // All four values go into the query, with appType always "tb".
        li.startLoading(context.getString(R.string.profile_getting_details));
        String url = buildUrl("/students/me/mobile/getotp", new HashMap<String, String>() {{
            put("mobile", mobile);
            // The boolean is sent as the text "true" or "false".
            put("onCall", onCall ? "true" : "false");
            put("appType", "tb");
            put("src", src);
        }});

        Request<EventSuccessSimpleGson> req = new GsonRequest<>(1, url,
                EventSuccessSimpleGson.class, response -> onGetOtpResponse(li, response), error -> onGetOtpError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/students/me/mobile/getotp");
    }

    private void onGetOtpResponse(LoadingInterface li, EventSuccessSimpleGson response) {
        li.endLoading();
        // Success posts EDITNUMBERDONE. Failure posts GET_OTP_FAIL and also toasts the server
        // message, which the confirmMobile handler does not do.
        if (response.success) {
            EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.EDITNUMBERDONE));
        } else {
            EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.GET_OTP_FAIL));
            ToastUtils.show(context, response.message);
        }
    }

    private void onGetOtpError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.GET_OTP_FAIL));
        handleError(context, "/students/me/mobile/getotp", error, false);
    }

    /**
     * Forgot Password
     *
     * @param email
     * @param mobile
     * @param li
     */
    public void forgotPassword(final String email, final String mobile, final LoadingInterface li) {
        // The loading text is a literal rather than a resource. Email and mobile are both put into
        // the query whichever one the caller filled, and success is reported as FORGOTPASSWORD.
        li.startLoading("Checking details... ");
        String url = buildUrl("/signon/password/forgot", new HashMap<String, String>() {{
            put("email", email);
            put("mobile", mobile);
            put("appType", "tb");
        }});

        Request<EventSuccessSimpleGson> req = new GsonRequest<>(1, url, EventSuccessSimpleGson.class,
                response -> onForgotPasswordResponse(li, response), error -> onForgotPasswordError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/signon/password/forgot");
    }

    private void onForgotPasswordResponse(LoadingInterface li, EventSuccessSimpleGson response) {
        li.endLoading();
        handleSuccessResponse(context, response, EventSuccess.TYPE.FORGOTPASSWORD);
    }

    private void onForgotPasswordError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(context, "/signon/password/forgot", error, false);
    }

    /**
     * Login using email/username + password
     *
     * @param emailOrMobile
     * @param password
     * @param li
     */
    public void login(final String identifier, final String emailOrMobile, final String password, final LoadingInterface li) {

        // The aaid from AppPrefs, emailOrMobile and a fixed client "android" go in the query, and
        // the password goes only in the form. identifier is never sent and is kept for the profile
        // fetch after success.
        final String aaid = AppPrefs.getAaid();
        li.startLoading(context.getString(R.string.logging_in));
        String url = buildUrl("/signon/login", new HashMap<String, String>() {{
            put("emailOrUserNameOrMobile", emailOrMobile);
            put("aaid", aaid);
            put("client", "android");
        }});
        HashMap<String, String> form = new HashMap<String, String>() {{
            put("password", password);
        }};

        Request<EventGsonToken> req = new GsonRequest<>(1, url, EventGsonToken.class, form,
                response -> onLoginResponse(li, identifier, response), error -> onLoginError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/signon/login");
    }

    private void onLoginResponse(LoadingInterface li, String identifier, EventGsonToken response) {
        li.endLoading();
        // Requires both success and a non-empty token, so a success without a token falls through
        // to the toast of response.message. response.data must be present whenever success is
        // true.
        if (response.success && !TextUtils.isEmpty(response.data.token)) {
            // Medium is always "Email" here, whatever kind of value emailOrMobile held.
            String medium = "Email";
            AnalyticsRouter.trackEvent(new ClickEvent("OnBoardingLogin", "", "Login", medium), context);
            // The token and its expiry are saved before fetchStudentDetails is started with the
            // identifier, the expiry and the analytics labels.
            AppPrefs.saveServerToken(response.data.token, response.data.tokenExpiry);
            ProfileService profileService = new ProfileService();
            profileService.fetchStudentDetails(identifier, context, li, response.data.tokenExpiry, "signIn", "medium", medium, "screen", "OnBoardingLogin");
        } else {
            ToastUtils.show(context, response.message);
        }
    }

    private void onLoginError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(this.context, "/signon/login", error, false);
    }

    public void register(final String identifier, final String name, final String email, final String password, final String mobile, final String refLink, final LoadingInterface li) {
        final String aaid = AppPrefs.getAaid();
        // An empty identifier means a fresh sign-up to /signon/register; otherwise the same fields
        // go to /students/me/partial. For example, identifier "abc" picks the partial path.
        final boolean isNew = TextUtils.isEmpty(identifier);
        li.startLoading(context.getString(R.string.registering));

        // All profile fields travel in the query via buildUrl and only the password goes in the
        // form body; refLink is added only when non-empty.
        HashMap<String, String> body = new HashMap<String, String>() {{
            put("name", name);
            put("mobile", mobile);
            put("email", email);
            put("appType", "tb");
            put("aaid", aaid);
            put("client", "android");
        }};

        if (!TextUtils.isEmpty(refLink)) {
            body.put("refLink", refLink);
        }

        String postFixUrl = isNew ? "/signon/register" : "/students/me/partial";
        String url = buildUrl(postFixUrl, body);
        HashMap<String, String> form = new HashMap<String, String>() {{
            put("password", password);
        }};

        Request<EventGsonToken> req = new GsonRequest<>(1, url, EventGsonToken.class, form,
                response -> onRegisterResponse(li, isNew, identifier, response), error -> onRegisterError(li, error));
        req.setRetryPolicy(retryPolicy);
        // The queue tag is "/signon/register" for both paths.
        VolleyModule.instance.addToRequestQueue(req, "/signon/register");
    }

    private void onRegisterResponse(LoadingInterface li, boolean isNew, String identifier, EventGsonToken response) {
        li.endLoading();
        if (response.success) {
            String medium = "Email";
            AnalyticsRouter.trackEvent(new ClickEvent("OnBoardingSignnUp", "", "SignUp", medium), context);
            // For an existing identifier, response.setToken is called with that identifier and the
            // seconds AppPrefs reports as remaining. A new sign-up's response is left as received.
            if (!isNew) {
                response.setToken(identifier, AppPrefs.getTokenSecondsRemaining(), null);
            }
            // Unlike login, nothing is saved here. The whole response, marked isSignUp, is posted
            // on EventBus for a subscriber to handle.
            response.data.isSignUp = true;
            EventBus.getDefault().post(response);
        } else {
            ToastUtils.show(context, response.message);
        }
    }

    private void onRegisterError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(this.context, "/signon/register", error, false);
        // Besides handleError, the failure goes to trackError under the label "Signup2".
        trackError(this.context, error, "Signup2");
    }

    public void connectSocial(final String screen, final String network, final String token, final String refLink, final LoadingInterface li) {
        // Only the exact strings "gplus" and "fb" pass, and they are checked before loading
        // starts. network must be non-null because equals is called on it.
        if (!network.equals("gplus") && !network.equals("fb")) {
            ToastUtils.show(context, context.getString(R.string.signup_unrecognised_social_connect));
            return;
        }

        final String aaid = AppPrefs.getAaid();
        li.startLoading(context.getString(R.string.logging_in));

        HashMap<String, String> map = new HashMap<String, String>() {{
            put("token", token);
            put("network", network);
            put("appType", "tb");
            put("aaid", aaid);
            put("client", "android");
        }};

        if (!TextUtils.isEmpty(refLink)) {
            map.put("refLink", refLink);
        }

        // The social token itself goes in the query with network, aaid and client, and no form
        // body is sent.
        String url = buildUrl("/signon/social/connect", map);

        Request<EventGsonToken> req = new GsonRequest<>(1, url, EventGsonToken.class,
                response -> onSocialConnectResponse(li, url, network, screen, response), error -> onSocialConnectError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/signon/social/connect");
    }

    private void onSocialConnectResponse(LoadingInterface li, String url, String network, String screen, EventGsonToken response) {
        li.endLoading();
        // A null response is replaced by a failed event carrying the server-error text and
        // recorded in Crashlytics. The code below therefore always has an object, and this case
        // ends in the error toast.
        if (response == null) {
            response = new EventGsonToken(false, context.getString(R.string.server_error_occurred), null);
            FirebaseCrashlytics.getInstance().log("/signon/social/connect");
            FirebaseCrashlytics.getInstance().recordException(new Exception("null event received"));
        }

        if (response.success && !TextUtils.isEmpty(response.data.token)) {
            // "gplus" gives "Google" and anything else gives "Facebook", since only the two
            // accepted networks reach this point.
            String medium = network.equals("gplus") ? "Google" : "Facebook";
            String signedUpOrSignedIn = response.data.isSignUp ? "signUp" : "signIn";
            // Maps the calling screen to an analytics name: "TourActivity" becomes
            // "OnBoardingCarousel", and an unknown screen passes through unchanged. The raw screen
            // is still passed first to fetchStudentDetails.
            String screenName = screen.equals("SignupActivity2") ? "OnBoardingSignUp" :
                    screen.equals("LoginActivityV2") ? "OnBoardingLogin" :
                            screen.equals("TourActivity") ? "OnBoardingCarousel" : screen;
            AppPrefs.saveServerToken(response.data.token, response.data.tokenExpiry);
            ProfileService profileService = new ProfileService();
            profileService.fetchStudentDetails(screen, context, li, response.data.tokenExpiry, signedUpOrSignedIn, "medium", medium, "screen", screenName);
        } else {
            ToastUtils.show(context, "Error: " + response.message);
        }
    }

    private void onSocialConnectError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(context, "/signon/social/connect", error, false);
        // Errors from both networks are tracked under the same label "Google".
        trackError(context, error, "Google");

    }

    /**
     * True Caller
     */
    public void connectTrueCaller(String screen, String refLink, TrueCallerProfileModel data, final LoadingInterface li) {
        final String aaid = AppPrefs.getAaid();
        li.startLoading(context.getString(R.string.logging_in));

        final HashMap<String, String> map = new HashMap<String, String>() {{
            put("network", "truecaller");
            put("appType", "tb");
            put("aaid", aaid);
            put("client", "android");
        }};

        if (!TextUtils.isEmpty(refLink)) {
            map.put("refLink", refLink);
        }

        String url = buildUrl("/signon/true-caller/connect", map);
        // Builds a JSON body from the profile's payload, signature and signatureAlgorithm. Any
        // exception, a null data included, leaves the body empty, and the request is still queued.
        String body = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("payload", data.getPayload());
            jsonObject.put("signature", data.getSignature());
            jsonObject.put("signatureAlgorithm", data.getSignatureAlgorithm());
            body = jsonObject.toString();
        } catch (Exception y) {
            body = "";
        }

        // ClientGsonRequest takes the JSON text as its body, unlike the form-map GsonRequest used
        // by the other calls.
        Request<EventGsonToken> req = new ClientGsonRequest<>(1, url, EventGsonToken.class, body,
                response -> onTrueCallerResponse(li, url, screen, response), error -> onTrueCallerError(li, error));
        req.setRetryPolicy(retryPolicy);

        VolleyModule.instance.addToRequestQueue(req, "/signon/true-caller/connect");
    }

    private void onTrueCallerResponse(LoadingInterface li, String url, String screen, EventGsonToken response) {
        li.endLoading();
        if (response == null) {
            response = new EventGsonToken(false, context.getString(R.string.server_error_occurred), null);
            // Logs the full URL with its query, where the social handler logs only the path.
            FirebaseCrashlytics.getInstance().log(url);
            FirebaseCrashlytics.getInstance().recordException(new Exception("null event received"));
        }

        if (response.success && !TextUtils.isEmpty(response.data.token)) {
            String signedUpOrSignedIn = response.data.isSignUp ? "signUp" : "signIn";
            // Uses the same screen mapping as social connect without the TourActivity case, plus
            // SelectLangActivity mapped to SelectLanguageSignUp. The medium label is fixed to
            // "TrueCaller".
            String screenName = screen.equals("SignupActivity2") ? "OnBoardingSignUp" :
                    screen.equals("SelectLangActivity") ? "SelectLanguageSignUp" :
                            screen.equals("LoginActivityV2") ? "OnBoardingLogin" : screen;
            AppPrefs.saveServerToken(response.data.token, response.data.tokenExpiry);
            ProfileService profileService = new ProfileService();
            profileService.fetchStudentDetails(screen, context, li, response.data.tokenExpiry, signedUpOrSignedIn, "medium", "TrueCaller", "screen", screenName);
        } else {
            ToastUtils.show(context, "Error: " + response.message);
        }
    }

    private void onTrueCallerError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(context, "/signon/true-caller/connect", error, false);
        trackError(context, error, "TrueCaller");

    }

    public void verifyOtp(final String otp, final String template, final String mobile, final LoadingInterface li) {

        HashMap<String, String> params = new HashMap<>();
        params.put("appType", "tb");
        // appType is always sent and otp is preferred over template. With neither present, a toast
        // is shown and nothing is queued.
        if (!TextUtils.isEmpty(otp)) {
            params.put("otp", otp);
        } else if (!TextUtils.isEmpty(template)) {
            params.put("template", template);
        } else {
            ToastUtils.show(context, context.getString(R.string.profile_otp_not_found));
            return;
        }

        // mobile is put without any check, so an empty mobile is still sent.
        params.put("mobile", mobile);

        li.startLoading(context.getString(R.string.profile_verifying));

        String url = buildUrl("/signon/verify/otp", params);

        Request<EventSuccessSimpleGson> req = new GsonRequest<>(1, url,
                EventSuccessSimpleGson.class, response -> onOtpVerifiedResponse(li, response),
                error -> onOtpVerifyError(li, error));
        req.setRetryPolicy(retryPolicy);
        VolleyModule.instance.addToRequestQueue(req, "/signon/verify/otp");
    }

    private void onOtpVerifiedResponse(LoadingInterface li, EventSuccessSimpleGson response) {
        li.endLoading();
        // Success is reported through handleSuccessResponse as FORGOTPASSWORD_VERIFIED, and errors
        // go to handleError with this path.
        handleSuccessResponse(context, response, EventSuccess.TYPE.FORGOTPASSWORD_VERIFIED);
    }

    private void onOtpVerifyError(LoadingInterface li, VolleyError error) {
        li.endLoading();
        handleError(context, "/signon/verify/otp", error, false);
    }
}
