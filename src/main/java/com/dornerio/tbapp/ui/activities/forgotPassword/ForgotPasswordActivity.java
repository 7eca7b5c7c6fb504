/*
 * Runs a forgotten-password flow: the user enters an email and/or a mobile number, the entries are
 * checked and saved in this activity's private preferences, and a forgot-password request goes out
 * through SignonRequests with the shared ActivityCallback. Results come back as EventSuccess
 * events in onEventMainThread, which moves through three stages: a mobile entry opens an OTP
 * verification dialog, a verified OTP opens a change-password dialog, and a finished update
 * triggers a login with the new password. The preference keys "email", "mobile", "otp" and
 * "template" carry data between stages, so later requests read what earlier steps committed. An
 * SMS broadcast receiver is registered in onResume and unregistered in onPause, with a flag
 * tracking which state it is in.
 */
package com.dornerio.tbapp.ui.activities.forgotPassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.base.utils.KeyboardUtils;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.login.R;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.smsreceiver.SmsBroadcastReceiver;
import com.dornerio.tbapp.ui.activities.baseSignOn.BaseSignOnActivity;
import com.dornerio.tbapp.ui.activities.register.SignUpActivity2;
import com.dornerio.tbapp.ui.v2.login.activity.LoginActivityV2;
import com.truecaller.android.sdk.TruecallerSDK;

import app.analytics.events.PassEventInfo;

import app.api2.SignonRequests;


import app.prefs.AppPrefs;

import login.LoginModule;

import dialog.ActivityCallback;

import com.dornerio.tbapp.smsreceiver.SmsListener;

public class ForgotPasswordActivity extends BaseSignOnActivity implements View.OnClickListener, SmsListener {
    /**
     * Set in onResume after registering mSmsBroadcastReceiver and cleared in onPause after
     * unregistering it, so each callback acts only when the receiver is in the opposite state.
     */
    boolean mIsReceiverRegistered = false;
    /**
     * Passed to every SignonRequests call on this screen and created in bindViews; onStop
     * dismisses it if it is showing.
     */
    private ActivityCallback callback;

    private EditText emailMobile;
    private EditText emailAddress;
    private Button submitButton;

    private ImageView navigationImageView;
    private TextView titleTextView;
    private TextView signUpLinkTextView;

    private SignonRequests signonRequests;
    /**
     * Change-password dialog, built fresh by createChangePasswordDialog each time the OTP is
     * verified and cancelled when FORGOTPASSWORD_DONE arrives.
     */
    private Dialog dialog;
    /**
     * OTP dialog, built fresh by showVerificationDialog and cancelled when FORGOTPASSWORD_VERIFIED
     * arrives.
     */
    private Dialog verificationDialog;
    private String dialogTitleText;
    private SmsBroadcastReceiver mSmsBroadcastReceiver = null;
    private TextView subTitleTV;
    private EditText inputField;
    private Button submitVerificationBtn;
    private View tcLoginView;

    private String mNumber = "";
    /**
     * Keeps the password sent with updatePassword until FORGOTPASSWORD_DONE, which reads it and
     * resets it to empty.
     */
    private String newPassword = "";
    private EditText inputPasswordField1;
    private EditText inputPasswordField2;
    private TextView resetPasswordTitleTextView;
    private ImageView resetPasswordGoBackIV;
    private Button confirmButton;
    private TextView dialogVerificationMobileNumberTextView;
    private Button dialogVerificationEditNumberButton;
    private View dialogVerificationDivider;
    private ImageView passwordVisibility;

    /**
     * Only builds the dialog, without a title bar, and does not show it. Back can dismiss it
     * because it is cancelable; showVerificationFlow binds its views and shows it afterwards.
     */
    private void showVerificationDialog() {
        verificationDialog = new Dialog(this);
        verificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verificationDialog.setContentView(R.layout.dialog_verification);
        verificationDialog.setCancelable(true);
    }

    /**
     * Uses the raw field text, not the "91"-prefixed form saved in preferences. For example, with
     * "9876543210" the format "%s %s%s " gives the sent-to text, a space, the number, then the
     * sit-back text with no space before it, and a trailing space.
     */
    private void showCodeSentMessage() {
        dialogVerificationEditNumberButton.setVisibility(View.GONE);
        dialogVerificationDivider.setVisibility(View.GONE);
        String mobile = emailMobile.getText().toString();
        dialogVerificationMobileNumberTextView.setText(String.format("%s %s%s ",
                getString(com.dornerio.tbapp.resource_module.R.string.we_have_sent_a_code_to),
                mobile,
                getString(com.dornerio.tbapp.resource_module.R.string.sit_back_and_relax)));
    }

    /**
     * Must run after showVerificationDialog, because the views are looked up in
     * verificationDialog's content.
     */
    private void bindVerificationDialogViews() {
        dialogVerificationMobileNumberTextView = (TextView) verificationDialog.findViewById(R.id.text_view_mobile_number);
        inputField = (EditText) verificationDialog.findViewById(R.id.edit_text_verification_code);
        dialogVerificationEditNumberButton = (Button) verificationDialog.findViewById(R.id.button_edit_number_verification);
        submitVerificationBtn = (Button) verificationDialog.findViewById(R.id.button_submit_verification);
        dialogVerificationDivider = verificationDialog.findViewById(R.id.divider_verification_buttons);
    }

    /**
     * Reads the title and the subtitle from the intent extras.
     */
    private void readIntentExtras() {
        dialogTitleText = getString(com.dornerio.tbapp.resource_module.R.string.forgot_password_running);
        Intent intent = getIntent();
        // Without an intent nothing here runs. With an intent but no extras, the subtitle keeps
        // its layout state. It is hidden only when extras exist without "forgot_pass_info".
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("forgot_pass"))
                    dialogTitleText = bundle.getString("forgot_pass");
                if (bundle.containsKey("forgot_pass_info")) {
                    String subTitle = bundle.getString("forgot_pass_info");
                    subTitleTV.setText(subTitle);
                } else {
                    subTitleTV.setVisibility(View.GONE);
                }
            }
            titleTextView.setText(dialogTitleText);
        }
    }

    private void initTitle() {
        readIntentExtras();
        // Runs after readIntentExtras, so the toolbar always ends up showing the "forgot" string,
        // while dialogTitleText keeps the value read from the extras.
        titleTextView.setText(getString(com.dornerio.tbapp.resource_module.R.string.forgot));
    }

    /**
     * Every view here sends its clicks to onClick(View), which branches on the view id.
     */
    private void setClickListeners() {
        signUpLinkTextView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        navigationImageView.setOnClickListener(this);
        titleTextView.setOnClickListener(this);
        findViewById(R.id.gplus_login).setOnClickListener(this);
        findViewById(R.id.tc_login).setOnClickListener(this);
    }


    private void bindViews() {
        emailMobile = (EditText) findViewById(R.id.fp_mobil_number);
        emailAddress = (EditText) findViewById(R.id.fp_email);
        submitButton = (Button) findViewById(R.id.fp_submit);
        signUpLinkTextView = (TextView) findViewById(R.id.signup_link_tv);
        navigationImageView = (ImageView) findViewById(com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv);
        titleTextView = (TextView) findViewById(com.dornerio.tbapp.ui.R.id.toolbar_title_tv);
        subTitleTV = findViewById(R.id.subTitleTV);
        tcLoginView = findViewById(R.id.tc_login);

        // Created here so it exists before initPresenter or any click can use it.
        callback = new ActivityCallback(this);
    }

    /**
     * Starts the Play services SMS Retriever. The returned task is not observed; a matching
     * message reaches onSmsReceived through the receiver that onResume registered with this
     * activity as its listener.
     */
    private void startSmsRetriever2() {
        SmsRetriever.getClient(getBaseContext()).startSmsRetriever();
    }

    private void resizeDialogWindow() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width changes. The dialog must
        // already have its content view, which createChangePasswordDialog sets before calling
        // this.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        // The screen width in pixels is halved; the factor of 1 keeps the height as it is. For
        // example, 800 becomes 400.
        layoutParams.width = (int)(getResources().getDisplayMetrics().widthPixels * 0.5f);
        layoutParams.height = (int)(layoutParams.height * 1f);

        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The order matters: binding needs the dialog's content, and the title and listener steps need
     * the bound views.
     */
    private void showChangePasswordDialog() {
        createChangePasswordDialog();
        bindChangePasswordDialogViews();
        setResetPasswordTitle();
        setChangePasswordListeners();
        dialog.show();
    }

    /**
     * Same ordering as the change-password flow: create, bind, fill, listen, then show.
     */
    private void showVerificationFlow() {
        showVerificationDialog();
        bindVerificationDialogViews();
        showCodeSentMessage();
        setVerificationListeners();
        verificationDialog.show();
    }

    /**
     * Only ever makes the button visible. When the SDK is not usable, the button stays as the
     * layout defines it.
     */
    private void showTruecallerLoginIfUsable() {
        if (TruecallerSDK.getInstance().isUsable()) {
            tcLoginView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null transformation method means the text is shown in plain form, so each call flips
     * between masked and plain and swaps the icon to match. Only the second password field is
     * toggled. The cursor is moved to the end afterwards so typing continues after the existing
     * text.
     */
    private void togglePasswordVisibility() {
        if (inputPasswordField2.getTransformationMethod() == null) {
            inputPasswordField2.setTransformationMethod(new PasswordTransformationMethod());
            Drawable hide = ContextCompat.getDrawable(this,
                    com.dornerio.tbapp.resource_module.R.drawable.ic_password_visibility_toggle_svg);
            passwordVisibility.setImageDrawable(hide);
        } else {
            Drawable show = ContextCompat.getDrawable(this,
                    com.dornerio.tbapp.resource_module.R.drawable.ic_password_visibility_toggle_disable_svg);
            passwordVisibility.setImageDrawable(show);
            inputPasswordField2.setTransformationMethod(null);
        }
        inputPasswordField2.setSelection(inputPasswordField2.getText().length());
    }

    /**
     * Must run before any click or event sends a request through signonRequests.
     */
    private void initPresenter() {
        signonRequests = new SignonRequests(this);
    }

    @Override
    public void onSignOnComplete() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fp_submit) {
            String emailAddressString = emailAddress.getText().toString();
            String mobileString = emailMobile.getText().toString();

            // getPreferences is private to this activity, so these keys are shared only among this
            // activity's methods and persist between visits.
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            // The email passes when it is empty or valid, and the mobile is checked only when it
            // is not empty. For example, "9876543210" is valid and becomes "919876543210", while a
            // valid number of any other length is kept as entered.
            if (TextUtils.isEmpty(emailAddressString) || isValidEmail(emailAddressString)) {
                if (!TextUtils.isEmpty(mobileString)) {
                    if (isValidPhone(mobileString)) {
                        // A bare 10-digit number gets the "91" country code prefix
                        if (mobileString.length() == 10)
                            mobileString = "91".concat(mobileString);
                    } else {
                        ToastUtils.showSuccessToast(this, getString(com.dornerio.tbapp.resource_module.R.string.custom_note_wrong_mob_number));
                        setErrorBackground(emailMobile);
                        setDefaultBackgrounds(emailAddress);
                        KeyboardUtils.hideKeyboardFromActivity(this);
                        return;
                    }
                }
                editor.putString("email", emailAddressString);
                editor.putString("mobile", mobileString);
                // commit writes synchronously, so "email" and "mobile" are stored before the
                // request is sent. The stored mobile is the prefixed form, whereas the later OTP
                // steps read the raw field text.
                editor.commit();
                signonRequests.forgotPassword(emailAddressString, mobileString, callback);
            } else {
                ToastUtils.showSuccessToast(this, getString(com.dornerio.tbapp.resource_module.R.string.custom_note_wrong_email));
                setErrorBackground(emailAddress);
                setDefaultBackgrounds(emailMobile);
                KeyboardUtils.hideKeyboardFromActivity(this);
                return;
            }
        } else if (id == R.id.signup_link_tv) {
            Intent intent = new Intent(this, SignUpActivity2.class);
            // REORDER_TO_FRONT brings an existing sign-up activity forward instead of stacking a
            // new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right, 0);
        } else if (id == R.id.gplus_login) {
            retryAccountPicker();
        } else if (id == R.id.tc_login) {
            requestTruecallerProfile();
        } else if (id == com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv ||
                id == com.dornerio.tbapp.ui.R.id.toolbar_title_tv ||
                id == com.dornerio.tbapp.ui.R.id.image_container) {
            // This goes through the override below, which also opens the login screen.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right, 0);
        setContentView(R.layout.activity_forgot_password);
        // bindViews must come first: setClickListeners and initTitle use the bound views, and it
        // also creates the callback.
        bindViews();
        setClickListeners();
        initTitle();
        initPresenter();
        // Clears the SDK instance before initTruecallerSdk sets it up again.
        // showTruecallerLoginIfUsable runs last because it queries that instance.
        TruecallerSDK.clear();
        initTruecallerSdk();
        showTruecallerLoginIfUsable();
    }

    public void onEventMainThread(EventSuccess event) {
        // When the mobile field is filled, the OTP path wins over the email. With only an email, a
        // toast reports that a reset link was sent. With both empty, nothing happens.
        if (event.type == EventSuccess.TYPE.FORGOTPASSWORD) {
            String mobile = emailMobile.getText().toString();
            if (!TextUtils.isEmpty(mobile)) {
                // The SMS retriever is started before the dialog opens, so an OTP that arrives
                // early can still reach onSmsReceived.
                startSmsRetriever2();
                showVerificationFlow();
            } else {
                String email = emailAddress.getText().toString();
                if (!TextUtils.isEmpty(email))
                    ToastUtils.showShortToast(getApplicationContext(),
                            getString(com.dornerio.tbapp.resource_module.R.string.link_to_reset_password_has_been_sent_on_this_address));
            }
        } else if (event.type == EventSuccess.TYPE.FORGOTPASSWORD_VERIFIED) {
            // verificationDialog was created by showVerificationFlow earlier in this same flow.
            verificationDialog.cancel();
            showChangePasswordDialog();
        } else if (event.type == EventSuccess.TYPE.FORGOTPASSWORD_DONE) {
            dialog.cancel();
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            // Copying and then clearing the field means a repeated DONE event finds it empty and
            // skips the login.
            String newPass = newPassword;
            newPassword = "";

            if (!TextUtils.isEmpty(newPass)) {
                // Log in with the email if one was given, else with the mobile number
                String mobileString = sharedPref.getString("mobile", "");
                String emailString = sharedPref.getString("email", "");
                if (!TextUtils.isEmpty(emailString))
                    mobileString = emailString;
                else if (TextUtils.isEmpty(mobileString))
                    return;

                // The first argument names this screen as the source of the login. The identifier
                // holds the email or the mobile number, according to the choice made above.
                signonRequests.login("ForgotPasswordActivity", mobileString, newPass, callback);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from unregistering is discarded. In that case the receiver field and the
        // flag keep their values.
        try {
            if (mIsReceiverRegistered) {
                unregisterReceiver(mSmsBroadcastReceiver);
                mSmsBroadcastReceiver = null;
                mIsReceiverRegistered = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session token is cleared on every resume, before this screen sends any sign-on
        // request.
        AppPrefs.clearSessionToken();
        if (!mIsReceiverRegistered) {
            if (mSmsBroadcastReceiver == null)
                mSmsBroadcastReceiver = new SmsBroadcastReceiver();
            // A new receiver is created only when none is held, and it is registered with this
            // activity as its SmsListener.
            mSmsBroadcastReceiver.register(getBaseContext(), this);
            mIsReceiverRegistered = true;
        }

        LoginModule.INSTANCE.setLocale(getBaseContext());
    }

    @Override
    protected void onStart() {
        // The screen is tracked before super.onStart runs, with a false flag passed in the event
        // info.
        PassEventInfo eventInfo = new PassEventInfo(
                "ForgotPassword",
                "ForgotPasswordActivity",
                false
        );
        AnalyticsRouter.trackScreen(eventInfo, this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The callback is dismissed when it is showing, before the activity stops.
        if (callback.isShowing())
            callback.dismiss();

        super.onStop();
    }

    @Override
    public void onTimeout() {
        // Called when the SMS receiver reports a timeout; the user can still type the code in the
        // dialog.
        ToastUtils.showShortToast(getBaseContext(), getString(com.dornerio.tbapp.resource_module.R.string.unable_to_detect_the_otp));
    }

    @Override
    public void onSmsReceived(String templateString) {
        // The template is stored under "template" so updatePassword can send it later. The
        // automatic path calls verifyOtp with an empty OTP and the template, which mirrors the
        // typed path below.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("template", templateString);
        editor.commit();

        signonRequests.verifyOtp("", templateString, emailMobile.getText().toString(), callback);
    }

    private void setVerificationListeners() {
        submitVerificationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otpString = inputField.getText().toString();
                // An empty code is rejected here and never sent.
                if (TextUtils.isEmpty(otpString)) {
                    ToastUtils.showSuccessToast(ForgotPasswordActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.otp_field_empty));
                    return;
                }

                SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The typed code is stored under "otp" for updatePassword, and verifyOtp gets an
                // empty template.
                editor.putString("otp", otpString);
                editor.commit();

                signonRequests.verifyOtp(otpString, "", emailMobile.getText().toString(), callback);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a custom animation plays and the login screen is
        // brought to the front instead of being created again.
        super.onBackPressed();
        overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_left_with_alpha,
                com.dornerio.tbapp.resource_module.R.anim.slide_out_right_wtih_alpha);
        Intent intent = new Intent(this, LoginActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    private void createChangePasswordDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_password);
        // Resizing must follow setContentView, since it copies the window attributes the content
        // has set up.
        resizeDialogWindow();
    }

    private void setResetPasswordTitle() {
        resetPasswordTitleTextView.setText(com.dornerio.tbapp.resource_module.R.string.reset_your_password);
        // Hiding the toolbar's back arrow leaves no navigation control in the dialog's toolbar.
        resetPasswordGoBackIV.setVisibility(View.GONE);
    }

    private void bindChangePasswordDialogViews() {
        inputPasswordField1 = (EditText) dialog.findViewById(R.id.edit_password1);
        inputPasswordField2 = (EditText) dialog.findViewById(R.id.edit_password2);
        resetPasswordTitleTextView = (TextView) dialog.findViewById(com.dornerio.tbapp.ui.R.id.toolbar_title_tv);
        resetPasswordGoBackIV = (ImageView) dialog.findViewById(com.dornerio.tbapp.ui.R.id.toolbar_navigation_iv);
        confirmButton = (Button) dialog.findViewById(R.id.button_submit_verification);
        passwordVisibility = (ImageView) dialog.findViewById(R.id.pass_visibility_iv);
    }

    private void setChangePasswordListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked before equality. For example, "abcd"/"abcd" fails the length
                // check, "abcde"/"abcdf" fails the match, and "abcde"/"abcde" is sent.
                String p1 = inputPasswordField1.getText().toString();
                String p2 = inputPasswordField2.getText().toString();
                if (!isAtLeastFiveChars(p1)) {
                    ToastUtils.showSuccessToast(ForgotPasswordActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.password_too_short));
                    return;
                }
                if (!p1.equals(p2)) {
                    ToastUtils.showSuccessToast(ForgotPasswordActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.passwords_do_not_match));
                    return;
                }

                SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Any stored "password" entry is removed before the update is requested.
                editor.remove("password");
                editor.commit();
                // Kept in memory so the FORGOTPASSWORD_DONE handler can log in with it.
                newPassword = p1;

                // Sends the prefixed mobile together with whichever of "otp" and "template"
                // earlier steps wrote. A key that was never written is read as an empty string.
                signonRequests.updatePassword(p1,
                        sharedPref.getString("mobile", ""),
                        sharedPref.getString("otp", ""),
                        sharedPref.getString("template", ""),
                        callback);
            }
        });

        // The eye icon toggles masking on the confirmation field only.
        passwordVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePasswordVisibility();
            }
        });
    }
}
