/*
 * Drives the sign-up screen: onCreate binds views, wires clicks, prefills email and mobile,
 * renders the HTML terms text and sets up the Truecaller SDK. Tapping the sign-up button checks
 * name, email, password, country code and mobile in that order, stops at the first failure with a
 * toast and an error background, and otherwise registers through SignonRequests. A successful
 * EventGsonToken saves the server token and starts a profile load. lastEmail and accessToken are
 * static, so they outlive the activity and decide whether the stored token is reused and whether
 * prefill runs.
 */
package com.dornerio.tbapp.ui.activities.register;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.utils.KeyboardUtils;
import com.dornerio.tbapp.models.events.EventGsonToken;
import com.dornerio.tbapp.resource_module.R;
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity;
import com.dornerio.tbapp.ui.v2.login.activity.LoginActivityV2;
import com.truecaller.android.sdk.TruecallerSDK;

import app.analytics.events.PassEventInfo;

import app.api2.ProfileService;
import app.api2.SignonRequests;

import app.prefs.AppPrefs;

import app.ui3.ToastUtils;

import dialog.ActivityCallback;

import login.LoginModule;

import java.util.concurrent.TimeUnit;

public class SignupActivity extends BaseSignOnActivity implements View.OnClickListener {

    /**
     * Email of the last registration attempt, kept across activity instances so a retry with the
     * same address can reuse the stored server token.
     */
    private static String lastEmail;
    /**
     * Set once a successful token event arrives; while it is non-empty, setupTexts skips
     * prefilling the fields.
     */
    private static String accessToken;
    public final String logTag = getClass().getName();
    EventGsonToken signupToken;
    private EditText nameField, emailField, mobileField, passwordField, countryCodeField;
    private Button signupButton;
    private TextView loginLink, signInLink, titleView, socialOptionText, privacyPolicyView;
    private SignonRequests presenter;
    private ImageView navIcon;
    private View truecallerOption;
    private ActivityCallback progressDialog3;

    /**
     * Runs only when no access token is held yet; see setupTexts.
     */
    private void prefillFields() {
        prefillMobile();
        prefillEmail();
    }

    /**
     * Fills the field only when it is empty, so text the user typed or restored text is never
     * overwritten.
     */
    private void prefillEmail() {
        if (TextUtils.isEmpty(emailField.getText())) {
            String emailId = getDeviceGoogleAccountName();
            emailField.setText(emailId);
        }
    }

    /**
     * Same empty-only rule as prefillEmail, using the value from getSignUpSource.
     */
    private void prefillMobile() {
        if (TextUtils.isEmpty(mobileField.getText())) {
            String mobileNo = getSignUpSource();
            mobileField.setText(mobileNo);
        }
    }

    /**
     * Turns the HTML in the terms string into clickable links; LinkMovementMethod is what makes
     * the link spans respond to taps.
     */
    private void setupTermsText() {
        privacyPolicyView.isClickable();
        privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
        String text = getString(R.string.terms_condition_text);
        // The flag-taking fromHtml exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            privacyPolicyView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            privacyPolicyView.setText(Html.fromHtml(text));
        }
    }

    private void setupTexts() {
        titleView.setText(getString(R.string.signup_title));
        signInLink.setText(getString(R.string.login));
        socialOptionText.setText(R.string.or_sign_in_with_social);
        if (TextUtils.isEmpty(accessToken)) {
            prefillFields();
        }

    }

    private void setupClickListeners() {
        loginLink.setOnClickListener(this);
        signInLink.setOnClickListener(this);
        signupButton.setOnClickListener(this);
        navIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
        findViewById(com.dornerio.tbapp.ui.R.id.image_container).setOnClickListener(this);
        findViewById(com.dornerio.tbapp.login.R.id.gplus_login).setOnClickListener(this);
        findViewById(com.dornerio.tbapp.login.R.id.tc_login).setOnClickListener(this);
    }


    /**
     * Must run before setupClickListeners and setupTexts, which dereference these fields.
     */
    private void bindViews() {
        nameField = (EditText) findViewById(com.dornerio.tbapp.login.R.id.name_tv);
        emailField = (EditText) findViewById(com.dornerio.tbapp.login.R.id.email_address_et);
        mobileField = (EditText) findViewById(com.dornerio.tbapp.login.R.id.mobile_number_et);
        countryCodeField = (EditText) findViewById(com.dornerio.tbapp.login.R.id.country_code_et);
        passwordField = (EditText) findViewById(com.dornerio.tbapp.login.R.id.password_et);
        loginLink = (TextView) findViewById(com.dornerio.tbapp.login.R.id.login_link_tv);
        signupButton = (Button) findViewById(com.dornerio.tbapp.login.R.id.signup_button_BTN);
        titleView = findViewById(com.dornerio.tbapp.ui.R.id.toolbar_title_tv);
        signInLink = findViewById(com.dornerio.tbapp.ui.R.id.additional_link_tv);
        navIcon = findViewById(com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv);
        socialOptionText = findViewById(com.dornerio.tbapp.login.R.id.sign_up_text_social_option_tv);
        privacyPolicyView = findViewById(com.dornerio.tbapp.login.R.id.privacy_policy_tv);
        truecallerOption = findViewById(com.dornerio.tbapp.login.R.id.tc_login);
    }

    /**
     * Only ever shows the option, so it stays however the layout defines it when the SDK reports
     * it is not usable.
     */
    private void showTruecallerOption() {
        if (TruecallerSDK.getInstance().isUsable()) {
            truecallerOption.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Re-applies the app locale after returning from another activity, such as the account picker
     * or Truecaller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginModule.INSTANCE.setLocale(getBaseContext());
    }

    /**
     * Calls onSignOnStart after the default back handling and the slide animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_in_bottom);
        onSignOnStart();
    }

    /**
     * Each validation failure highlights only the offending field and resets the other four, so a
     * stale error background from an earlier attempt is cleared.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.dornerio.tbapp.login.R.id.signup_button_BTN) {
            String name = nameField.getText().toString();
            String email = emailField.getText().toString();
            String password = passwordField.getText().toString();
            String countryCode = countryCodeField.getText().toString();
            String mobile = mobileField.getText().toString();
            if (!isAtLeastTwoChars(name)) {
                ToastUtils.showToast(this, getString(R.string.custom_note_wrong_name));
                setErrorBackground(nameField);
                setDefaultBackgrounds(emailField, passwordField, countryCodeField, mobileField);
                return;
            }
            if (!isValidEmail(email)) {
                ToastUtils.showToast(this, getString(R.string.custom_note_wrong_email));
                setErrorBackground(emailField);
                setDefaultBackgrounds(nameField, passwordField, countryCodeField, mobileField);
                return;
            }
            // The toast picks its text by length: "abcd" (4 chars) gets the too-short message,
            // while a longer password that still fails isAtLeastFiveChars gets the generic
            // wrong-password message.
            if (!isAtLeastFiveChars(password) || TextUtils.isEmpty(passwordField.getText())) {
                ToastUtils.showToast(this, password.length() <= 4 ?
                        getString(R.string.custom_note_less_char_pwd) :
                        getString(R.string.custom_note_wrong_pwd));
                setErrorBackground(passwordField);
                setDefaultBackgrounds(emailField, nameField, countryCodeField, mobileField);
                return;
            }
            if (TextUtils.isEmpty(countryCode)) {
                ToastUtils.showToast(this, getString(R.string.custom_note_wrong_country_code));
                setErrorBackground(countryCodeField);
                setDefaultBackgrounds(emailField, passwordField, nameField, mobileField);
                return;
            }
            if (!isEmptyOrNumeric(mobile)) {
                ToastUtils.showToast(this, getString(R.string.custom_note_wrong_mob_number));
                setErrorBackground(mobileField);
                setDefaultBackgrounds(emailField, passwordField, countryCodeField, nameField);
                return;
            }
            KeyboardUtils.hideKeyboardFromActivity(this);
            final String token = !AppPrefs.isRelogin() && (TextUtils.isEmpty(lastEmail) || lastEmail.equals(email)) ?
                    AppPrefs.getServerToken() : "";
            // Joins code and number with no separator, for example "+91" and "9876543210" give
            // "+919876543210"; an empty mobile stays empty, so no bare country code is sent.
            String mobile_number = !TextUtils.isEmpty(mobile) ?
                    countryCode + mobile : mobile;
            presenter.register(token, name, email, password, mobile_number, AppPrefs.getReferrer(), progressDialog3);
            // Recorded after the request is issued so the next attempt can compare against it.
            lastEmail = email;
        } else if (id == com.dornerio.tbapp.login.R.id.login_link_tv || id == com.dornerio.tbapp.ui.R.id.additional_link_tv) {
            LoginActivityV2.Companion.start(getBaseContext());
            overridePendingTransition(R.anim.slide_in_right, 0);
        } else if (id == com.dornerio.tbapp.login.R.id.gplus_login) {
            retryAccountPicker();
        } else if (id == com.dornerio.tbapp.login.R.id.tc_login) {
            requestTruecallerProfile();
        } else if (id == com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv ||
                id == com.dornerio.tbapp.ui.R.id.toolbar_title_tv ||
                id == com.dornerio.tbapp.ui.R.id.image_container) {
            onBackPressed();
        }
    }

    /**
     * Order matters: views are bound before listeners and texts use them, and the progress dialog
     * exists before any click can register.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dornerio.tbapp.login.R.layout.activity_signup);
        getWindow().setBackgroundDrawable(null);
        progressDialog3 = new ActivityCallback(this);
        bindViews();
        setupClickListeners();
        setupTexts();
        setupTermsText();
        presenter = new SignonRequests(this);
        // Clears any earlier SDK state before initialising it for this activity, then checks
        // whether it is usable.
        TruecallerSDK.clear();
        initTruecallerSdk();
        showTruecallerOption();
    }

    /**
     * Handles the registration result: on success it stores the token and expiry, marks the access
     * token as held, copies isSignUp and asks ProfileService to load the profile. On failure it
     * shows the server message.
     */
    @Override
    public void onEventMainThread(EventGsonToken et) {
        Log.e(logTag, "EventGsonToken");
        if (et.success) {
            signupToken = et;
            EventGsonToken.DataHolder1 data = et.data;
            AppPrefs.saveServerToken(data.token, data.tokenExpiry);
            long secondsRemaining = AppPrefs.getTokenSecondsRemaining();
            long threshold = TimeUnit.MILLISECONDS.convert(5, TimeUnit.DAYS);
            accessToken = data.token;
            String[] params = new String[]{"signUp", "medium", "Email", "screen", "OnBoardingSignUp"};
            isSignUp = data.isSignUp;
            new ProfileService().loadProfile("SignupActivity", this, progressDialog3, AppPrefs.getTokenSecondsRemaining(), params);
        } else {
            ToastUtils.showToast(this, et.message);
        }
    }

    @Override
    public void onSignOnComplete() {

    }


    /**
     * After any permission dialog, sign-on state is reset whatever was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] granResults) {
        super.onRequestPermissionsResult(requestCode, permissions, granResults);
        onSignOnReset();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsRouter.trackScreen(new PassEventInfo("OnBoardingSignUp", "OnBoardingSignUp", true), this);
    }

    /**
     * Dismisses the progress dialog before stopping so it does not stay attached while the
     * activity is hidden.
     */
    @Override
    protected void onStop() {
        AnalyticsRouter.stopProvider(AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE, this);
        if (progressDialog3.isShowing()) {
            progressDialog3.dismiss();
        }
        super.onStop();
    }
}
