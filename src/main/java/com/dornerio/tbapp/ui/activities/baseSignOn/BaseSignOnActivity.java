/*
 * Drives sign-in through a Google account token, Facebook login and Truecaller profile sharing,
 * then routes the student data that comes back. Each social path ends in a SignonRequests call.
 * The student arrives as an EventGsonStudent on the event bus, which this activity only receives
 * between onStart and onStop. handleStudentEvent saves the student and calls the subclass's
 * onSignOnComplete, then either asks the view model for block details or hands the student to
 * LoginModule. On that last path it may first auto-enroll targets that onCreate loaded from a
 * deferred deep link. onCreate must run before onActivityResult or observeViewModel, since they
 * use the Facebook callback manager and view model it creates.
 */
package com.dornerio.tbapp.ui.activities.baseSignOn;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.analytics.analytics_events.attributes.SignUpErrorAttributes;
import com.dornerio.tbapp.base.ui.activities.BaseActivity;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.base.utils.UiUtils;
import com.dornerio.tbapp.models.auth.TrueCallerProfileModel;
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails;
import com.dornerio.tbapp.models.events.EventGsonStudent;
import com.dornerio.tbapp.models.events.EventGsonToken;
import com.dornerio.tbapp.models.misc.Student;
import com.dornerio.tbapp.models.testSeriesSections.models.Target;
import com.dornerio.tbapp.network.RequestResult;
import com.dornerio.tbapp.network.NetworkUtils2;
import com.dornerio.tbapp.resource_module.R;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import app.analytics.events.ClickEvent;
import app.analytics.events.SignUpErrorEvent;

import app.api2.SignonRequests;

import app.prefs.AppPrefs;

import com.dornerio.tbapp.base.utils.MessageUtils;

import login.LoginModule;

import signup.SignUpViewModel;

import dialog.ActivityCallback;

import java.io.IOException;
import java.util.List;

/**
 * Subclasses implement onSignOnComplete, which runs after the student is saved to prefs and before
 * block or onboarding routing.
 */
public abstract class BaseSignOnActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them and forwards any
     * other code to the Truecaller SDK when it is usable.
     */
    public static final int EXISTING_ACCOUNT_REQUEST_CODE = 1002;
    protected static final int REQUEST_CODE_RESOLVE_ERR = 1001;
    protected static final int REQUEST_CODE_SELECT_ACCOUNT = 1000;
    /**
     * Google account chosen in the picker; while it is null, fetchGoogleToken opens the picker
     * instead of requesting a token.
     */
    String accountName;
    /**
     * Taken from a successful EventGsonToken on the event bus.
     */
    protected Boolean isSignUp = false;
    /**
     * Last student received; the error and unblocked paths also hand this object to LoginModule.
     */
    private Student student;
    private boolean studentFetched = false;
    private boolean showLoginOptions = true;
    private CallbackManager facebookCallbackManager;
    private ActivityCallback progressDialog;

    private SignUpViewModel viewModel;

    /**
     * Stays null unless a loaded list was no longer than the remote-config limit.
     */
    List<Target> targets = null;

    /**
     * Static, so its value is shared by all instances of this class and its subclasses and
     * outlives a single activity; this class only ever assigns true.
     */
    private static boolean hasValidTargets;

    private void onViewModelResult(RequestResult requestResult) {
        handleRequestResult(requestResult);
    }

    /**
     * Loading results are ignored. Success goes to handleSuccessResult, and Error falls back to
     * handing the current student to LoginModule, as if no block applied.
     */
    private void handleRequestResult(RequestResult requestResult) {
        if (requestResult instanceof RequestResult.Loading) {

        } else if (requestResult instanceof RequestResult.Success) {
            handleSuccessResult((RequestResult.Success<Object>) requestResult);
        } else if (requestResult instanceof RequestResult.Error) {
            Pair pair = new Pair(this, student);
            LoginModule.INSTANCE.setStudent(pair);
        }
    }

    /**
     * Keeps a target list only if it is non-null and within the remote limit. With a limit of 3, a
     * list of 2 is stored and sets hasValidTargets. A list of 5, or null, is ignored and earlier
     * values stay.
     */
    private void onTargetsLoaded(List<Target> tempTargets) {

        long skipOnboardingTargetLimit = AppRemoteConfig.getInstance().getSkipOnboardingTargetLimit();

        if (tempTargets == null || tempTargets.size() > skipOnboardingTargetLimit) {
            return;
        }

        this.targets = tempTargets;

        hasValidTargets = true;

    }

    /**
     * Chooser restricted to the Google account type, with no preselected account and no forced
     * prompt.
     */
    private void launchAccountPicker() {
        Intent accountPicker = AccountPicker.newChooseAccountIntent(null, null,
                new String[]{GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE},
                false, null, null, null, null);
        accountPicker.putExtra("overrideTheme", 1);
        //noinspection deprecation
        accountPicker.putExtra("overrideCustomTheme", 0);
        // Without an activity to handle the chooser intent, a short toast is shown instead of
        // letting the exception end the activity.
        try {
            startActivityForResult(accountPicker, REQUEST_CODE_SELECT_ACCOUNT);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(getApplicationContext(), getString(R.string.play_services_not_found));
        }
    }

    /**
     * Empty by default; subclasses can return a source label.
     */
    protected String getSignUpSource() {
        return "";
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onSignOnStart() {
    }

    public void onSignOnReset() {
    }

    /**
     * Only on API 21 or lower does this read accounts, returning the first Google account's name.
     * On API 23, or with no Google account, the result is "".
     */
    protected String getDeviceGoogleAccountName() {
        // Requires GET_ACCOUNTS  permission
        if (Build.VERSION.SDK_INT <= 21) {
            Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
            if (accounts.length > 0) {
                return accounts[0].name;
            }
        }
        return "";
    }

    /**
     * First call with no account opens the picker. The picker result sets accountName and calls
     * back here, and the token is then fetched off the main thread with a profile and email OAuth2
     * scope.
     */
    private void fetchGoogleToken() {
        if (accountName == null) {
            launchAccountPicker();
        } else {
            if (NetworkUtils2.isNetworkAvailable(this)) {
                new SignInTask(this, accountName, "oauth2:profile email").execute(new Void[0]);
            } else {
                ToastUtils.showShortToast(this, getString(R.string.please_connect_to_internet));
            }
        }
    }

    /**
     * Does nothing when the SDK is not usable; shared profiles arrive in the callback built by
     * initTruecallerSdk.
     */
    protected void requestTruecallerProfile() {
        boolean sdkUsable = TruecallerSDK.getInstance().isUsable();
        if (sdkUsable) {
            TruecallerSDK.getInstance().getUserProfile(this);
        }
    }

    /**
     * Only BlockedUserDetails data is handled. The flags are checked in order (first-time blocked,
     * self-unblock wait, blocked user), with null treated as false. For example, firstTimeBlocked
     * null and selfUnblockWait true leads to the block flow.
     */
    private void handleSuccessResult(RequestResult.Success<Object> result) {

        Object data = result.getData();

        if (data instanceof BlockedUserDetails) {

            BlockedUserDetails blockedUserDetails = (BlockedUserDetails) data;


            if (blockedUserDetails.getData().getLoginState().getFirstTimeBlocked() != null
                    && blockedUserDetails.getData().getLoginState().getFirstTimeBlocked()) {

                Pair pair = new Pair(this, blockedUserDetails);
                LoginModule.INSTANCE.setAccountBlockFlow(pair);

            } else if (blockedUserDetails.getData().getLoginState().getSelfUnblockWait() != null
                    && blockedUserDetails.getData().getLoginState().getSelfUnblockWait()) {

                Pair pair = new Pair(this, blockedUserDetails);
                LoginModule.INSTANCE.setAccountBlockFlow(pair);

            } else if (blockedUserDetails.getData().getLoginState().getBlockedUser() != null
                    && blockedUserDetails.getData().getLoginState().getBlockedUser()) {

                Pair pair = new Pair(this, blockedUserDetails);
                LoginModule.INSTANCE.setAccountBlockFlow(pair);

            } else {

                Pair pair = new Pair(this, student);
                LoginModule.INSTANCE.setStudent(pair);

            }

            // Set whichever branch ran, including when no block flag was true.
            AppPrefs.setFirstTimeBlockedUser(true);
            AppPrefs.setNeedToAcknowledge(false);
        }

    }

    protected void setErrorBackground(EditText editText) {
        editText.setBackground(getResources().getDrawable(R.drawable.bg_tv_error_red));
    }

    /**
     * Resets every given field to the grey background; passing none does nothing.
     */
    protected void setDefaultBackgrounds(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setBackground(getResources().getDrawable(R.drawable.bg_text_fields_grey));
        }

    }

    protected void retryAccountPicker() {
        launchAccountPicker();
    }

    /**
     * Needs viewModel, so it can only run after onCreate assigns it; observers follow this
     * activity's lifecycle.
     */
    public void observeViewModel() {
        viewModel.getBlockedDetails().observe(this, result -> onViewModelResult(result));
        viewModel.getTargets().observe(this, tempTargets -> onTargetsLoaded(tempTargets));
    }

    /**
     * On success the student is stored. If the id or token is empty, the method returns with
     * studentFetched set but without saving anything or finishing sign-on.
     */
    protected void handleStudentEvent(EventGsonStudent eventGsonStudent) {
        if (eventGsonStudent.success) {
            studentFetched = true;
            student = eventGsonStudent.data;
            if (TextUtils.isEmpty(student._id) || TextUtils.isEmpty(student.tbToken)) {
                return;
            }

            // A login is fresh when relogin is off, no user id is stored, or the stored id
            // differs. Relogin on with the same id gives false.
            boolean isFreshLogin = !AppPrefs.isRelogin() || AppPrefs.getUserId() == null ||
                    AppPrefs.getUserId().compareTo(student._id) != 0;

            if (isFreshLogin) {
                // Writes the current deep link URL back under the same preference.
                AppPrefs.saveDeepLinkUrl(AppPrefs.getDeepLinkUrl());

                if (!TextUtils.isEmpty(student.getCurrentExam())) {
                }
            }

            // Student data is saved, and the relogin flag and session token are cleared, before
            // onSignOnComplete so the subclass sees the new state.
            viewModel.setStudentDataInSharedPrefs(student);

            AppPrefs.setRelogin(false);
            AppPrefs.clearSessionToken();
            onSignOnComplete();

            // Needs both the remote toggle and the pref. The answer returns through the
            // getBlockedDetails observer into handleRequestResult rather than here.
            if (AppRemoteConfig.getInstance().isToggleAccountBlock() && AppPrefs.isBlockedFragmentShown()) {

                viewModel.getBlockedDetailsOfUser(student._id);

            } else {

                // Targets are only auto-enrolled when a list within the limit was loaded.
                if (hasValidTargets && targets != null) {
                    viewModel.autoEnrollTargets(targets);
                }

                // Tells the login flow to skip onboarding exactly when valid targets were found.
                student.setSkipOnBoarding(hasValidTargets);

                Pair pair = new Pair(this, student);
                LoginModule.INSTANCE.setStudent(pair);

            }
        } else {
            // A failed event shows the server's message and changes no state.
            MessageUtils.showMessage(this, eventGsonStudent.message);
        }
    }

    /**
     * Posts to the UI thread because SignInTask calls this from its background thread. Any
     * exception type other than the two handled ones is ignored.
     */
    public void handleGoogleAuthError(final Exception e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GooglePlayServicesAvailabilityException extends UserRecoverableAuthException, so
                // this check must come first or the dialog branch is never reached.
                if (e instanceof GooglePlayServicesAvailabilityException) {
                    // The Google Play services APK is old, disabled, or not present.
                    // Attempt to recover by prompting the user for a valid version.
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
                            ((GooglePlayServicesAvailabilityException) e).getConnectionStatusCode(),
                            BaseSignOnActivity.this, REQUEST_CODE_RESOLVE_ERR);
                    dialog.show();
                } else if (e instanceof UserRecoverableAuthException) {
                    // Unable to authenticate, such as when the user has not yet granted
                    // the app access to the account, but the user can fix this.
                    // Forward the user to an activity in Google Play services.
                    Intent intent = ((UserRecoverableAuthException) e).getIntent();
                    // A RESULT_OK for this code makes onActivityResult call fetchGoogleToken
                    // again.
                    startActivityForResult(intent, REQUEST_CODE_RESOLVE_ERR);
                }
            }
        });
    }

    /**
     * Success sends the profile's payload, signature, algorithm and phone number to the backend
     * with this page's class name and the stored referrer. Failure logs the error and tracks a
     * sign-up error event carrying the SDK error type.
     */
    public void initTruecallerSdk() {
        ITrueCallback sdkCallback = new ITrueCallback() {

            @Override
            public void onSuccessProfileShared(TrueProfile trueProfile) {
                String trueProfileString = UiUtils.INSTANCE.serializeItemViewType(trueProfile);
                TrueCallerProfileModel trueCallerProfileModel = new TrueCallerProfileModel(trueProfile.payload,
                        trueProfile.signature, trueProfile.signatureAlgorithm, trueProfile.phoneNumber);
                new SignonRequests(BaseSignOnActivity.this).connectTrueCaller(BaseSignOnActivity.this.getClass().getSimpleName(),
                        AppPrefs.getReferrer(),
                        trueCallerProfileModel, progressDialog);
            }

            @Override
            public void onFailureProfileShared(TrueError trueError) {
                String error = UiUtils.INSTANCE.serializeItemViewType(trueError);
                Log.e("truecaller", error);

                AnalyticsRouter.trackEvent(new SignUpErrorEvent(new SignUpErrorAttributes(
                        BaseSignOnActivity.this.getClass().getSimpleName(),
                        "truecaller",
                        "truecaller error",
                        trueError.getErrorType())), BaseSignOnActivity.this);
            }

            @Override
            public void onVerificationRequired(TrueError trueError) {

            }
        };

        // The SDK must be initialised with this scope before requestTruecallerProfile or forwarded
        // activity results can reach the callback; button colors come from resources.
        TruecallerSdkScope truecallerSdkScope = new TruecallerSdkScope.Builder(this, sdkCallback)
                .consentMode(128)
                .buttonColor(ContextCompat.getColor(this, R.color.dodger_blue))
                .buttonTextColor(ContextCompat.getColor(this, R.color.white))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .footerType(256)
                .privacyPolicyUrl("https://portal.example/privacy-policy")
                .termsOfServiceUrl("https://portal.example/terms-of-service")
                .consentTitleOption(0)
                .build();
        TruecallerSDK.init(truecallerSdkScope);
    }

    /**
     * The whole string must match the platform email pattern, not just a part of it.
     */
    protected boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Picker OK stores the account, tracks a click and fetches the token, while cancel shows a
     * toast. The resolve and existing-account codes retry only on OK. Any other code goes to
     * Truecaller.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                AnalyticsRouter.trackEvent(new ClickEvent(AnalyticsRouter.getSessionId(), "", "SignUp", "Google"), this);

                // Automatically get calling app's token
                fetchGoogleToken();
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtils.showShortToast(this,getString(R.string.no_account_selected));
            }
        } else if ((requestCode == REQUEST_CODE_RESOLVE_ERR || requestCode == EXISTING_ACCOUNT_REQUEST_CODE) && resultCode == RESULT_OK) {
            fetchGoogleToken();
        } else {
            if (TruecallerSDK.getInstance().isUsable()) {
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            }
        }

        // The Facebook manager sees every result, whichever branch above ran.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the dialog, Facebook manager and view model before observing, because later
     * callbacks and onActivityResult use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentFetched = false;
        progressDialog = new ActivityCallback(this);

        facebookCallbackManager = CallbackManager.Factory.create();
        LoginModule.INSTANCE.setLocale(getBaseContext());

        // A successful Facebook login sends its access token to the backend under the "fb"
        // network.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                String pageName = BaseSignOnActivity.this.getClass().getSimpleName();
                new SignonRequests(BaseSignOnActivity.this).connectSocial(pageName, "fb",
                        loginResult.getAccessToken().getToken(),
                        AppPrefs.getReferrer(), progressDialog);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                }
            }
        });

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        viewModel = viewModelProvider.get(SignUpViewModel.class);

        // A deferred link containing skipOnBoarding=true starts a target load. For
        // "?skipOnBoarding=true&goalId=abc" this calls getTargetsFromGid("abc"), and a missing
        // goalId becomes "".
        String url = AppPrefs.getBranchDeferredDeeplink();

        if (url.contains("skipOnBoarding=true")) {
            Uri deeplinkUri = Uri.parse(url);
            String goalId = deeplinkUri.getQueryParameter("goalId");

            if (goalId == null) {
                goalId = "";
            }

            viewModel.getTargetsFromGid(goalId);
        }

        observeViewModel();

    }

    /**
     * Called from handleStudentEvent once the student has been saved to prefs.
     */
    public abstract void onSignOnComplete();

    /**
     * Event bus subscriber for exceptions thrown in other subscribers; its body is empty.
     */
    public void onEvent(de.greenrobot.event.SubscriberExceptionEvent event) {
    }

    /**
     * Student events are ignored unless a server token is stored.
     */
    public void onEventMainThread(EventGsonStudent eventGsonStudent) {
        if (!AppPrefs.getServerToken().isEmpty()) {
            handleStudentEvent(eventGsonStudent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop limit event delivery to the visible
        // period.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // The shared dialog is dismissed before stopping so it is not left showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Exactly ten digits: "9876543210" passes, while "98765" and "+919876543210" fail.
     */
    protected boolean isValidPhone(String phone) {
        return phone.matches("[0-9]+") && phone.length() == 10;
    }

    /**
     * "" and "123" pass, while "12a" fails.
     */
    protected boolean isEmptyOrNumeric(String input) {
        return TextUtils.isEmpty(input) || input.matches("[0-9]+");
    }

    /**
     * Null counts as too short.
     */
    protected boolean isAtLeastTwoChars(String val) {
        return val != null && val.length() >= 2;
    }

    protected boolean isAtLeastFiveChars(String val) {
        return val != null && val.length() >= 5;
    }

    public void onEventMainThread(EventGsonToken eventGsonToken) {
        if (eventGsonToken.success) {
            isSignUp = eventGsonToken.data.isSignUp;
        }
    }

    /**
     * Fetches a Google token in the background. A null result means no IOException occurred, and a
     * non-null result is an error text to show.
     */
    public class SignInTask extends AsyncTask<Void, Void, String> {
        Activity ac;
        String scope;
        String accountName;
        String token;
        ActivityCallback progressDialog;

        /**
         * Uses its own dialog, separate from the activity's, for the connecting step.
         */
        SignInTask(Activity ac, String accountName, String scope) {
            this.ac = ac;
            this.scope = scope;
            this.accountName = accountName;
            this.token = "";
            this.progressDialog = new ActivityCallback(ac);
        }

        @Override
        protected String doInBackground(Void... params) {
            // An IOException with a message returns it prefixed, otherwise a generic text; token
            // keeps "" in both cases.
            try {
                token = fetchAuthToken();
            } catch (IOException ex) {
                if (!TextUtils.isEmpty(ex.getMessage())) {
                    return "Google says : " + ex.getMessage();
                }
                return "Something went wrong";
            }
            return null;
        }

        /**
         * A recoverable error is passed to the activity's handler, and any other
         * GoogleAuthException shows a toast. Both return null, so onPostExecute finds no token and
         * does nothing more.
         */
        protected String fetchAuthToken() throws IOException {
            String token = null;
            try {
                // UserRecoverableAuthException is a subclass of GoogleAuthException, so it has to
                // be caught first.
                token = GoogleAuthUtil.getToken(ac, accountName, scope);
            } catch (UserRecoverableAuthException userRecoverableException) {
                ((BaseSignOnActivity)ac).handleGoogleAuthError(userRecoverableException);
            } catch (GoogleAuthException fatalException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(ac,getOuterActivity().getString(R.string.could_not_fetch_token_is_your_phone_rooted));
                    }
                });
            }
            return token;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();

            if (result == null) {
                if (!TextUtils.isEmpty(token)) {
                    String pageName = BaseSignOnActivity.this.getClass().getSimpleName();
                    new SignonRequests(BaseSignOnActivity.this).connectSocial(pageName, "gplus", token,
                            AppPrefs.getReferrer(), BaseSignOnActivity.this.progressDialog);
                }
            } else {
                MessageUtils.showMessage(BaseSignOnActivity.this, result);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getString(R.string.connecting_to_google));
            progressDialog.show();
        }

        /*pkg*/ final BaseSignOnActivity getOuterActivity() {
            // Gives the Runnable in fetchAuthToken access to the activity's resources for the
            // toast text.
            return BaseSignOnActivity.this;
        }
    }

}
