/*
 * Abstract dialog that verifies a phone number by OTP and acts as the view for a
 * MobileVerificationPresenter. The dialog binds its widgets and forwards clicks, editor actions,
 * SMS messages and countdown ticks to the presenter, and the presenter drives it back through the
 * MobileVerificationView methods, which switch between the number-entry and OTP-entry layouts.
 * show() displays it only when MobileVerificationUtil reports that verification is required;
 * otherwise, and again on every dismiss, the subclass's launchVerification decides what follows.
 * The presenter is created in onCreate, so every method that uses it needs the dialog to have been
 * shown first.
 */
package com.dornerio.testapp.mobileverification;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;

import com.dornerio.tbapp.analytics.AnalyticsRouter;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.base.utils.NumberFormatUtils;
import com.dornerio.tbapp.base.utils.ThemeUtils;
import com.dornerio.tbapp.base.utils.ToastUtils;
import com.dornerio.tbapp.customviews.PinEditText;
import com.dornerio.tbapp.smsreceiver.SmsBroadcastReceiver;

import app.analytics.Comment;
import app.analytics.events.ReportedQuestionsScreenEvent;
import app.prefs.AppPrefs;


import com.dornerio.tbapp.smsreceiver.SmsListener;

import ui.ReportUiHelper;

/**
 * Subclasses supply launchVerification. The dialog is also a LifecycleObserver, so a host
 * lifecycle can unregister the SMS receiver.
 */
public abstract class MobileVerificationDialog extends Dialog implements MobileVerificationView, SmsListener, LifecycleObserver {

    String phoneNumber;
    View hintBar;

    /**
     * Non-null from startCountdown until cancelTimer sets it to null; showOtpEntry allows resend
     * only while it is null.
     */
    CountDownTimer countDownTimer;
    ProgressBar progressBar;
    EditText editNumber;
    TextView submitText;
    TextView resendText;
    TextView statusText;
    TextView subtitleText;
    TextView otpHintText;
    TextView titleText;
    TextView doItLaterText;
    TextView callText;
    TextView editCode;
    ProgressBar resendProgress;
    ProgressBar callProgress;
    PinEditText pinEditText;
    LinearLayout credentialsLayout;
    LinearLayout otpFlowLayout;
    /**
     * Read once in onCreate to choose between the OTP screen and the number screen.
     */
    boolean startWithOtp;
    TextView badgeTitle;
    TextView freePassSubtitle;
    ConstraintLayout freePassLayout;
     boolean hideDoItLater = false;

    SmsBroadcastReceiver smsReceiver;
    /**
     * True between a register and an unregister; it keeps both calls from running twice.
     */
    boolean receiverRegistered;
    MobileVerificationPresenter presenter;
    String dialogSource = "";

    /**
     * The phone number is normalised once here, and onCreate builds the VerificationRequest from
     * that value and dialogSource.
     */
    public MobileVerificationDialog(Context context, String phone, boolean showOtpFlow, String dialogSource) {
        super(context);
        this.phoneNumber = NumberFormatUtils.Companion.normalize(phone);
        this.startWithOtp = showOtpFlow;
        this.dialogSource = dialogSource;
    }

    /**
     * Only reports a screen view: a Comment whose body is "Dashboard" supplies the event's second
     * argument.
     */
    private void openDashboard() {
        Comment c = new Comment();
        c.setBody("Dashboard");
        AnalyticsRouter.trackScreen(new ReportedQuestionsScreenEvent("", c.getBody(), false), getContext());
    }

    /**
     * All widget fields are assigned here; the view methods below dereference them, so they are
     * usable only after onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mobile_verification);
        titleText = findViewById(R.id.title_text);
        freePassLayout = findViewById(R.id.free_pass_cl);
        subtitleText = findViewById(R.id.subtitle_text);
        editCode = findViewById(R.id.edit_code);
        editNumber = findViewById(R.id.edit_number);
        submitText = findViewById(R.id.submit_text);
        pinEditText = findViewById(R.id.firstPinView);
        resendText = findViewById(R.id.edit_otp_resend);
        resendProgress = findViewById(R.id.resend_progress);
        callText =  findViewById(R.id.edit_otp_call);
        callProgress = findViewById(R.id.call_progress);
        statusText =  findViewById(R.id.edit_otp_status);
        credentialsLayout = findViewById(R.id.edit_credentials);
        otpFlowLayout = findViewById(R.id.edit_otp_flow);
        progressBar = findViewById(R.id.progress);
        hintBar = findViewById(R.id.edit_otp_hint_bar);
        badgeTitle = findViewById(R.id.badge_title_tv);
        freePassSubtitle = findViewById(R.id.mobiel_verification_free_pass_subtitle);
        doItLaterText = findViewById(R.id.doitlater_text);
        otpHintText = findViewById(R.id.edit_otp_hint);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        presenter = new MobileVerificationPresenterImpl(getContext(),
                new VerificationRequest(phoneNumber, getContext(),dialogSource),
                new SmsHelper(getContext()), this);
        // true sets OTP mode and sends an OTP to the stored number at once; false sets number mode
        // and asks for the number.
        if (startWithOtp) {
            presenter.setOtpMode(true);
            presenter.sendOtp();
        } else {
            presenter.setNumberMode(true);
            presenter.requestNumber();
        }
    }

    /**
     * Dialog.show calls onStart each time the dialog becomes visible, so the receiver is
     * registered again after each stop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
        registerSmsReceiver();

    }

    /**
     * Adds this dialog as an observer, so that the annotated start and stop methods receive the
     * given lifecycle's events.
     */
    public void registerLifecycleObserver (Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {

    }

    /**
     * Unregistration follows the host lifecycle's stop as well as the dialog's own onStop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        unregisterSmsReceiver();
    }

    /**
     * The receiver is unregistered before the presenter stops; if the host's ON_STOP has already
     * done so, the registration flag makes this call do nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unregisterSmsReceiver();
        presenter.stop();
    }

    /**
     * Each clickable flag also sets the text colour: blue when clickable, the theme's tertiary
     * text colour when not. The pin flag is inverted, so false is what empties the entered PIN.
     */
    @Override
    public void setControlsState(boolean resendClickable, boolean callClickable, boolean isProgressBarVisible, boolean isPinClear, boolean otpSubtitle) {
        resendText.setClickable(resendClickable);
        callText.setClickable(callClickable);
        if (callClickable) {
            callText.setTextColor(ContextCompat.getColor(getContext(), com.dornerio.tbapp.analytics.R.color.testbook_blue));
        } else {
            callText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textTertiary));
        }
        if (resendClickable) {
            resendText.setTextColor(ContextCompat.getColor(getContext(), com.dornerio.tbapp.analytics.R.color.testbook_blue));
        } else {
            resendText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textTertiary));
        }
        progressBar.setVisibility(isProgressBarVisible ? View.VISIBLE : View.INVISIBLE);
        if (!isPinClear) {
            pinEditText.setText("");
            pinEditText.setVisibility(View.INVISIBLE);
            pinEditText.setVisibility(View.VISIBLE);
        }
        subtitleText.setClickable(otpSubtitle);
    }

    /**
     * Returns to the number layout with error texts from the given string resources, puts the
     * cursor at the end of the number, focuses it and asks for the keyboard. The submit listener
     * is set again because showOtpEntry replaces it with a PIN submit.
     */
    @Override
    public void setNumberError(int title, int subtitle) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getContext().getString(title));
        subtitleText.setText(getContext().getString(subtitle));
        subtitleText.setClickable(false);
        subtitleText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textSecondary));
        credentialsLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        editNumber.setSelection(editNumber.getText().toString().length());
        editNumber.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        otpFlowLayout.setVisibility(View.GONE);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitNumber(editNumber.getText().toString());
            }
        });
    }

    /**
     * Makes resend and call unclickable while the timer runs. Every {time_seconds} placeholder in
     * the status string is replaced with timerString.
     */
    @Override
    public void showResendTimer(String timerString) {
        resendText.setVisibility(View.VISIBLE);
        resendProgress.setVisibility(View.GONE);
        resendText.setClickable(false);
        callText.setClickable(false);
        subtitleText.setClickable(true);
        presenter.setControls(false, false, false, true, true);
        statusText.setText(getContext().getString(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_status_waiting_timer).replace("{time_seconds}", timerString));
    }

    /**
     * Unlike setNumberError, this keeps any number the user has already typed, writing phoneNumber
     * only into an empty field, and it neither requests focus nor shows the keyboard.
     */
    @Override
    public void showNumberInput(String phoneNumber, int otpOr, int mobile_verification_description) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getContext().getString(otpOr));
        subtitleText.setText(getContext().getString(mobile_verification_description));
        subtitleText.setClickable(false);
        subtitleText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textSecondary));
        progressBar.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(editNumber.getText().toString())) {
            editNumber.setText(phoneNumber);
        }
        editNumber.setSelection(editNumber.getText().toString().length());
        credentialsLayout.setVisibility(View.VISIBLE);
        otpFlowLayout.setVisibility(View.GONE);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitNumber(editNumber.getText().toString());
            }
        });
        // Number entry passes false here, and showOtpEntry passes true for the same call.
        presenter.prefillNumber(editNumber.getText().toString(), false);
    }

    /**
     * The window closes first, then the presenter's controls and state are reset.
     * launchVerification then gets the presenter's verdict, so the do-it-later link, onClose and
     * any other dismissal all end in the subclass hook.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        presenter.setControls(false, false, false, false, true);
        presenter.reset();

        launchVerification(presenter.shouldLaunchVerification());

    }

    /**
     * Subclass hook: it receives false when show() skips the dialog, and otherwise
     * shouldLaunchVerification() on dismiss.
     */
    public abstract void launchVerification(boolean shouldLaunch);

    /**
     * A submitted number goes to submitVerification with an empty OTP, the mirror of the PIN
     * submit, which sends an empty number.
     */
    @Override
    public void onNumberSubmitted(final String num) {
        presenter.submitVerification("", num);
        presenter.setControls(true, true, true, false, true);
    }

    /**
     * Switches to the OTP layout. The subtitle is the OTP message with {phone_number} filled in,
     * followed by the change-number text, parsed as HTML and made clickable so it leads back to
     * number entry.
     */
    @Override
    public void showOtpEntry(String phoneNumber) {
        titleText.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        // The {otp_service} placeholder is replaced in the text already on screen, so once it is
        // filled, later calls find nothing to replace until another method rewrites the status
        // text.
        statusText.setText(statusText.getText().toString().replace("{otp_service}", presenter.getOtpServiceName()));
        String displayText = getContext().getString(presenter.getOtpMessageRes()).replace("{phone_number}", presenter.getPhoneNumber());
        displayText+=" " + getContext().getString(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_change_number);

        CharSequence htmlText = Html.fromHtml(displayText,null, null);
        // The coloured range is the last N characters of the parsed text, where N is the raw
        // change-number string's length: with 58 parsed characters and a 13-character string,
        // indices 45 to 58 are coloured.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(htmlText);
        // Highlight the trailing "change number" text
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.dornerio.tbapp.analytics.R.color.testbook_blue)), htmlText.length() - getContext().getString(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_change_number).length(), htmlText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        subtitleText.setText(spannableString);
        subtitleText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textPrimary));
        subtitleText.setClickable(true);
        credentialsLayout.setVisibility(View.GONE);
        otpFlowLayout.setVisibility(View.VISIBLE);
        otpHintText.setText(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_hint);
        otpHintText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textPrimary));
        resendText.setVisibility(View.VISIBLE);
        resendProgress.setVisibility(View.GONE);
        // Because cancelTimer sets the timer to null, calling it is what allows resend on the next
        // call here.
        presenter.setResendAllowed(countDownTimer == null);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitVerification(pinEditText.getText().toString(), "");
            }
        });
        presenter.prefillNumber(phoneNumber, true);
        // Resend and call both show the progress state before asking the presenter, and resend
        // also turns a red incorrect-OTP hint back into the normal hint.
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setViewState(true, false, true);
                presenter.resendOtp();
                otpHintText.setText(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_hint);
                otpHintText.setTextColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textPrimary));
            }
        });
        // Tapping the subtitle leaves OTP mode, enters number mode and restarts the flow on the
        // number screen.
        subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setViewState(true, false, false);
                presenter.setOtpMode(false);
                presenter.setNumberMode(true);
                presenter.restartFlow();
            }
        });
        callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setViewState(true, false, true);
                presenter.requestCallOtp();
            }
        });
    }

    /**
     * An empty or null message only hides the progress bar. Any other message shows the fixed
     * incorrect-OTP hint in red, not the message text.
     */
    @Override
    public void showOtpError(String message) {
        progressBar.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(message)) {
            otpHintText.setText(com.dornerio.tbapp.resource_module.R.string.verify_mobile_incorrect_otp);
            otpHintText.setTextColor(ContextCompat.getColor(getContext(), com.dornerio.tbapp.resource_module.R.color.red));
        }
    }

    @Override
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Overrides Dialog.show so the dialog appears only when verification is required. Otherwise
     * the hook runs with false, and onCreate never runs, so no presenter or receiver is created.
     */
    @Override
    public void show() {
        if(MobileVerificationUtil.Companion.isRequired()){
            display();
        }else{
            launchVerification(false);
        }
    }

    /**
     * super.show() runs onCreate on the first call, which creates the presenter, so it must come
     * before presenter.show(). The screen event is sent only when the flag is set, and the flag is
     * cleared straight after.
     */
    public void display(){
        super.show();
        presenter.show();
        if(AppPrefs.isPostScreenViewEventSent()){
            openDashboard();
        }
        AppPrefs.setPostScreenViewEventSent(false);
        AppPrefs.markMobileVerificationShown();
    }

    /**
     * The flag makes repeated calls harmless. A new receiver is built only when none is held, and
     * after an unregister none is.
     */
    public void registerSmsReceiver() {
        if (!receiverRegistered) {
            if (smsReceiver == null) {
                smsReceiver = new SmsBroadcastReceiver();
            }
            smsReceiver.register(getContext(), this);
            receiverRegistered = true;
        }
    }

    /**
     * The instance is dropped so that the next register builds a fresh one. If unregisterReceiver
     * throws, both fields keep their values.
     */
    public void unregisterSmsReceiver() {
        try {
            if (receiverRegistered) {
                getContext().unregisterReceiver(smsReceiver);
                smsReceiver = null;
                receiverRegistered = false;
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void showToast(int message_res) {
        ToastUtils.showToast(getContext(), getContext().getString(message_res));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * time is in seconds: 30 gives a 30000 ms timer that ticks every 1000 ms, and each tick passes
     * the remaining milliseconds to the presenter. onFinish passes isShowing(), so the presenter
     * learns whether the dialog is still visible.
     */
    @Override
    public void startCountdown(long time) {
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                presenter.onCountdownTick(millisUntilFinished);
            }

            public void onFinish() {
                presenter.onCountdownFinished(isShowing());
            }
        }.start();
    }

    @Override
    public void hideFreePassBanner() {
        freePassLayout.setVisibility(View.GONE);
    }

    @Override
    public void setupListeners() {
        // The hint bar turns blue while the PIN field has focus and takes the secondary text
        // colour otherwise.
        pinEditText.setFocusHandler(new ReportUiHelper<Boolean, Integer>("Changed Focus", 0) {
            @Override
            public void onResult(Boolean param) {
                if (param) {
                    hintBar.setBackgroundColor(ContextCompat.getColor(getContext(), com.dornerio.tbapp.analytics.R.color.testbook_blue));
                } else {
                    hintBar.setBackgroundColor(ThemeUtils.resolveAttributeValue(getContext(), com.dornerio.tbapp.resource_module.R.attr.color_textSecondary));
                }
            }
        });
        pinEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both editor listeners act only on DONE and return false, which leaves the
                // keyboard's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A PIN is submitted only when it is exactly 6 characters; a 5-digit entry
                    // shows the red incorrect-OTP hint instead.
                    if (TextUtils.isEmpty(pinEditText.getText().toString())
                            || pinEditText.getText().toString().length() != 6) {
                        otpHintText.setText(com.dornerio.tbapp.resource_module.R.string.verify_mobile_incorrect_otp);
                        otpHintText.setTextColor(ContextCompat.getColor(getContext(), com.dornerio.tbapp.resource_module.R.color.red));
                    } else {
                        presenter.submitVerification(pinEditText.getText().toString(), "");
                    }
                }
                return false;
            }
        });
        editNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A number is submitted only at exactly 10 characters; any other length,
                    // including empty, shows a toast.
                    if (TextUtils.isEmpty(editNumber.getText().toString())
                            || editNumber.getText().toString().length() != 10) {
                        ToastUtils.showToast(getContext(), getContext().getString(com.dornerio.tbapp.resource_module.R.string.verify_mobile_incorrect_phone));
                    } else {
                        presenter.submitNumber(editNumber.getText().toString());
                    }
                }
                return false;
            }
        });

        pinEditText.setFocusableInTouchMode(true);
        // The watcher lengths, 10 and 6, match the lengths checked on DONE above.
        editNumber.addTextChangedListener(presenter.createTextWatcher(10));
        pinEditText.addTextChangedListener(presenter.createTextWatcher(6));
        pinEditText.setAnimationEnable(true);

        // hideDoItLater is read only here, so setHideDoItLater must be called before
        // setupListeners runs. Tapping the link dismisses the dialog, which ends in
        // launchVerification.
        if (hideDoItLater) {
            doItLaterText.setVisibility(View.GONE);
        } else {
            doItLaterText.setVisibility(View.VISIBLE);
            doItLaterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void showFreePassBanner() {
        freePassLayout.setVisibility(View.VISIBLE);
        // Both banner texts are read from remote config each time the banner is shown.
        badgeTitle.setText(AppRemoteConfig.getInstance().getFreePassBadgeTitleOnMobileVerification());
        freePassSubtitle.setText(AppRemoteConfig.getInstance().getFreePasCardTitleOnMobileVerification());
    }

    /**
     * Makes resend and call available again, and writes the message resource into the status line
     * with {phone_number} replaced by the presenter's number.
     */
    @Override
    public void showMessageWithPhone(int messageResource) {
        resendText.setVisibility(View.VISIBLE);
        resendProgress.setVisibility(View.GONE);
        presenter.setControls(true, true, false, true, true);
        statusText.setText(getContext().getString(messageResource).replace("{phone_number}", presenter.getPhoneNumber()));
    }

    @Override
    public void showFetchError() {
        ToastUtils.showErrorToast(getContext(), getContext().getString(com.dornerio.tbapp.resource_module.R.string.unable_to_fetch_msg));
    }

    @Override
    public void setSubmitEnabled(boolean clickable) {
        submitText.setClickable(clickable);
        // The disabled colour turns the theme attribute into a resource id and then into a colour,
        // a different lookup from setControlsState, which uses the resolved attribute value
        // directly.
        submitText.setTextColor(clickable ? ContextCompat.getColor(getContext(), com.dornerio.tbapp.analytics.R.color.testbook_blue)
                : ContextCompat.getColor(getContext(), ThemeUtils.resolveStyleResourceId(getContext(),
                com.dornerio.tbapp.resource_module.R.attr.color_textSecondary)));
    }

    @Override
    public void setViewVisibility(int id, int visibility) {
        // The id must belong to a view in this dialog's layout; otherwise findViewById returns
        // null and setVisibility throws.
        View v = findViewById(id);
        v.setVisibility(visibility);
    }

    /**
     * Closing goes through dismiss, so it also resets the presenter and calls launchVerification.
     */
    @Override
    public void onClose() {
        dismiss();
    }

    /** An OTP read from the verification SMS is submitted as if typed. */
    @Override
    public void onSmsReceived(String msgBody) {
        presenter.onSmsReceived(msgBody);
    }

    /** The SMS wait timed out; the countdown already offers resend and call. */
    @Override
    public void onTimeout() {
    }

    /**
     * Takes effect only at the next setupListeners call.
     */
    public void setHideDoItLater(boolean hideDoitLaterText){
        hideDoItLater=hideDoitLaterText;
    }
}
