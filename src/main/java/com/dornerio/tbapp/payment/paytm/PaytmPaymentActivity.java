/*
 * Runs a wallet OTP payment screen. It requests an OTP for the mobile number from the launching
 * intent, then takes the six-digit code typed by the user or filled in from an incoming SMS. It
 * verifies the code, checks the returned wallet balance against the product price, and then starts
 * the payment. Requests go out through methods inherited from BasePaymentActivity, and each answer
 * comes back as an EventBus event handled by an onEventMainThread overload, which switches the
 * shared views between the loader area and the OTP area. The SMS receiver is registered only
 * between onResume and onPause, and events are received only between onStart and onStop.
 */
package com.dornerio.tbapp.payment.paytm;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.events.EventGenerateOtpResponse;
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse;
import com.dornerio.tbapp.models.events.EventPaytmResponse;
import com.dornerio.tbapp.models.misc.TbPaymentObject;
import com.dornerio.tbapp.models.payment.ToPurchaseModel;
import com.dornerio.tbapp.payment.BasePaymentActivity;
import com.dornerio.tbapp.payment.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui3.ToastUtils;

import app.prefs.AppPrefs;

import sms.OtpSmsListener;

public class PaytmPaymentActivity extends BasePaymentActivity implements OtpSmsListener {
    /**
     * Purchase details come from the productDetails intent extra. proceedWithPayment reads its
     * fields without a null check, so the launching intent must supply it.
     */
    TbPaymentObject paymentObject;
    /**
     * Tracks whether smsReader is currently registered, so onPause unregisters it only once and
     * onResume never registers it twice.
     */
    boolean smsReceiverRegistered;
    IncomingSmsReaderPayTM smsReader;
    TextView mobileNumberText;
    TextView mobileNumberField;
    RelativeLayout userDetailsBar;
    RelativeLayout bottomButton;
    RelativeLayout sendOtpArea;
    RelativeLayout otpArea;
    TextView sendOtpMessage;
    TextView otpMessage;
    WebView loaderWebView;
    EditText otpEditText;
    TextWatcher otpTextWatcher;
    TextView productNameText;
    TextView resendOtpButton;
    TextView productPriceText;
    LinearLayout otpNumberLayout;
    /**
     * Price from the productPrice extra, or 0 when the extra is absent. It is compared with the
     * wallet balance after OTP verification.
     */
    int productPrice;
    String mobileNumber;

    /**
     * Default OTP pattern: the empty-or-start group adds nothing, so it finds the first run of six
     * digits anywhere in the body. A successful OTP request may replace it with the server's
     * smsFormat.
     */
    String otpRegex = "(|^)\\d{6}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paytm_payment_activity);
        // This local shadows the field; the field is only assigned after initViews.
        String mobileNumber = getIntent().getStringExtra("mobile");
        String productName = getIntent().getStringExtra("productName");
        productPrice = getIntent().getIntExtra("productPrice", 0);
        paymentObject = (TbPaymentObject) getIntent().getSerializableExtra("productDetails");

        initViews();
        this.mobileNumber = mobileNumber;
        setProductDetails(productName, mobileNumber, productPrice);
        // Starts the flow by showing the loader and requesting an OTP. The answer is handled in
        // onEventMainThread(EventGenerateOtpResponse).
        sendOtp(mobileNumber, false);

        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back controls finish with result 603, as the retry and alternate-method
                // paths do, while the cross icon finishes with 601.
                setResult(603);
                finish();
                overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_left,
                        com.dornerio.tbapp.resource_module.R.anim.slide_out_right);
            }
        });
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(603);
                finish();
                overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_left,
                        com.dornerio.tbapp.resource_module.R.anim.slide_out_right);
            }
        });
        findViewById(R.id.cross_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(601);
                finish();
                overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_left,
                        com.dornerio.tbapp.resource_module.R.anim.slide_out_right);
            }
        });
    }

    private void addOtpTextWatcher() {
        otpTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        otpEditText.addTextChangedListener(otpTextWatcher);
    }

    @Override
    protected void onDestroy() {
        // Removes the watcher that initViews added once from onCreate.
        otpEditText.removeTextChangedListener(otpTextWatcher);
        super.onDestroy();
    }

    /**
     * Handles the OTP request answer. On success it adopts the server's smsFormat as otpRegex when
     * one is given and shows the OTP entry area. On failure it only shows the server message, so
     * the loader area stays on screen. An event without data is only logged.
     */
    public void onEventMainThread(EventGenerateOtpResponse event) {
        if (event != null && event.data != null) {
            if (event.success) {
                if (event.data != null && !TextUtils.isEmpty(event.data.smsFormat)) {
                    otpRegex = event.data.smsFormat;
                }
                showOtpSent();
                ToastUtils.showToast(PaytmPaymentActivity.this, event.data.message);
            } else
                ToastUtils.showToast(PaytmPaymentActivity.this, event.data.message);
        } else {
            Log.e("PaytmPaymentActivity", "EventGenerateOtpResponse->data->null");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The reader is discarded as well as unregistered, so onResume builds a fresh one and no
        // SMS reaches this screen while it is paused.
        if (smsReceiverRegistered) {
            unregisterReceiver(smsReader);
            smsReader = null;
            smsReceiverRegistered = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!smsReceiverRegistered) {

            if (smsReader == null) {
                smsReader = new IncomingSmsReaderPayTM(this);
            }

            IntentFilter intentFilter = new IntentFilter();
            // Uses the same action the receiver checks in onReceive, and the receiver then filters
            // messages by sender.
            intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReader, intentFilter);
            smsReceiverRegistered = true;
        }
        otpEditText.setFocusableInTouchMode(true);
        otpEditText.requestFocus();
    }

    @Override
    protected void onStart() {
        // Registering lets EventBus deliver the response events to the onEventMainThread methods
        // on the main thread. onStop undoes it, so events posted while the screen is stopped do
        // not reach it.
        de.greenrobot.event.EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void initViews() {
        userDetailsBar = findViewById(R.id.user_details_bar);
        bottomButton = findViewById(R.id.bottom_button);
        // The confirm button starts hidden and slides in once an OTP has been sent or rejected.
        bottomButton.setVisibility(View.GONE);

        sendOtpArea = findViewById(R.id.send_otp_area);


        sendOtpMessage = findViewById(R.id.send_otp_message);
        otpMessage = findViewById(R.id.otp_message);
        loaderWebView = findViewById(R.id.progress_bar);
        otpEditText = findViewById(R.id.otp_edit_text);
        otpArea = findViewById(R.id.otp_area);
        productNameText = findViewById(R.id.product_name);
        resendOtpButton = findViewById(R.id.resend_otp);
        productPriceText = findViewById(R.id.product_price);
        mobileNumberText = findViewById(R.id.mob_number);
        mobileNumberField = findViewById(R.id.mobile_number_et);

        otpNumberLayout = findViewById(R.id.otp_number);
        addOtpTextWatcher();
    }

    /**
     * Switches to the loader view and requests a new OTP for the given mobile number, which is
     * also the one shown.
     */
    public void sendOtp(String mobileNumber, boolean showAnimation) {
        // Switches to the loader area before the request goes out. The OTP area stays hidden until
        // the answer arrives.
        sendOtpArea.setVisibility(View.VISIBLE);
        otpArea.setVisibility(View.GONE);
        loaderWebView.loadUrl("file:///android_asset/razorpay_loader.html");
        if (showAnimation)
            setViewVisibleAnimated(bottomButton, false);
        // The {number} placeholder in the string resource is replaced by the number as returned by
        // AppUtils.lastTenChars.
        sendOtpMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.sending_otp_to).replace("{number}", AppUtils.lastTenChars(mobileNumber)));
        generatePaytmOTP(mobileNumber);

    }

    /**
     * Handles OTP verification. A successful response with data compares the balance with the
     * price: balance 500 against price 500 proceeds, while 499 shows the insufficient-balance
     * panel. Any other response, including success without data, is treated as a wrong OTP and
     * shows the server message.
     */
    public void onEventMainThread(EventPaytmResponse event) {
        if (event.success && event.data != null) {
            if (event.data.balance >= productPrice) {
                proceedWithPayment();
            } else {
                showInsufficientBalance();
            }
        } else {
            showOtpIncorrect();
            ToastUtils.showToast(PaytmPaymentActivity.this, event.message);

        }
    }


    public void setProductDetails(String productName, String number, int price) {
        if (TextUtils.isEmpty(productName)) {
            productNameText.setText(getString(com.dornerio.tbapp.resource_module.R.string.product_title));
        } else {
            productNameText.setText(productName);
        }
        // A price of 499 is shown as the currency sign, a space, then 499.
        productPriceText.setText("\u20B9 " + price);
        mobileNumberText.setText(AppUtils.lastTenChars(number));
        mobileNumberField.setText(AppUtils.lastTenChars(number));
    }


    /**
     * Reuses the OTP area as a message panel. The number and the OTP input are hidden, and the
     * resend button becomes a close action that finishes with 603.
     */
    public void showInsufficientBalance() {
        mobileNumberText.setVisibility(View.GONE);
        sendOtpArea.setVisibility(View.GONE);
        otpArea.setVisibility(View.VISIBLE);
        otpNumberLayout.setVisibility(View.GONE);
        otpMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.insufficient_balance_in_wallet));
        resendOtpButton.setVisibility(View.VISIBLE);
        resendOtpButton.setText(getString(com.dornerio.tbapp.resource_module.R.string.try_diff_method));
        loaderWebView.setVisibility(View.GONE);
        resendOtpButton.setOnClickListener(this::closeForAlternateMethod);
    }

    /**
     * Keeps the loader visible and passes the fields of paymentObject to startPaymentPaytm. The
     * result comes back as EventGsonPaymentResponse.
     */
    public void proceedWithPayment() {
        sendOtpArea.setVisibility(View.VISIBLE);
        otpArea.setVisibility(View.GONE);
        loaderWebView.setVisibility(View.VISIBLE);
        bottomButton.setVisibility(View.GONE);
        sendOtpMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.proceeding_for_method));
        startPaymentPaytm(paymentObject.liveTestId, paymentObject.couponCode, paymentObject.coinsUsed, paymentObject.products, paymentObject.tests, paymentObject.transaction, paymentObject.groupPurchaseInfo);

    }

    /**
     * Last step of the flow: a successful payment closes the screen with 602, and a failed one
     * shows the retry panel.
     */
    public void onEventMainThread(EventGsonPaymentResponse event) {
        if (event.success) {
            ToastUtils.showToast(PaytmPaymentActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.payment_successful));
            setResult(602);
            finish();
        } else {
            showPaymentFailure();
        }

    }

    public void showPaymentFailure() {
        mobileNumberText.setVisibility(View.GONE);
        sendOtpArea.setVisibility(View.GONE);
        otpArea.setVisibility(View.VISIBLE);
        otpNumberLayout.setVisibility(View.GONE);
        otpMessage.setText(com.dornerio.tbapp.resource_module.R.string.payment_failure);
        resendOtpButton.setVisibility(View.VISIBLE);
        resendOtpButton.setText(getString(com.dornerio.tbapp.resource_module.R.string.retry));
        loaderWebView.setVisibility(View.GONE);
        // Retry sends no new request; it closes the screen with 603.
        resendOtpButton.setOnClickListener(this::closeForRetry);
    }

    public void verifyOtpWithPaytm(String phoneNumber) {
        verifyPaytmOtp(phoneNumber);
    }

    /**
     * Shown when the OTP request succeeds. Resend here asks for a new OTP for the number from
     * AppPrefs.getMobile(), not for the mobileNumber field.
     */
    public void showOtpSent() {
        sendOtpArea.setVisibility(View.GONE);
        otpArea.setVisibility(View.VISIBLE);
        otpMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.an_otp_has_been_sent_to));
        mobileNumberText.setVisibility(View.VISIBLE);
        resendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp(AppPrefs.getMobile(), true);
            }
        });
        setViewVisibleAnimated(bottomButton, true);
        // setupOtpListeners clears the OTP field, so any code filled in from an SMS before this
        // call is wiped.
        setupOtpListeners();
    }

    /**
     * Works like showOtpSent, but the number line is made INVISIBLE rather than GONE, so it keeps
     * its space in the layout.
     */
    public void showOtpIncorrect() {
        sendOtpArea.setVisibility(View.GONE);
        otpArea.setVisibility(View.VISIBLE);
        otpMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.entered_otp_was_incorrect_enter_again));
        mobileNumberText.setVisibility(View.INVISIBLE);
        resendOtpButton.setOnClickListener(this::resendOtp);
        setViewVisibleAnimated(bottomButton, true);
        setupOtpListeners();
    }

    /**
     * Attaches a slide animation and sets the final visibility in the same call. With visible
     * false the view slides out and ends GONE.
     */
    public void setViewVisibleAnimated(View view, boolean visible) {
        if (visible) {
            Animation bottomUp = AnimationUtils.loadAnimation(this,
                    com.dornerio.tbapp.resource_module.R.anim.slide_in_from_bottom);

            view.setAnimation(bottomUp);
            view.setVisibility(View.VISIBLE);

        } else {
            Animation bottomDown = AnimationUtils.loadAnimation(this,
                    com.dornerio.tbapp.resource_module.R.anim.slide_out_to_bottom);

            view.setAnimation(bottomDown);
            view.setVisibility(View.GONE);
        }

    }

    /**
     * Called by the SMS receiver for a message from a PayTM sender. otpRegex is compiled on each
     * call, so a pattern set from smsFormat applies to every later message. Only the first match
     * counts, and it must be exactly six characters long. With the default pattern, "OTP 482913
     * for payment" fills the field with 482913, while a server pattern whose first match is longer
     * leaves the field unchanged. The field is only filled in, and verification still waits for
     * the user.
     */
    @Override
    public void readOtpFromMessage(String messageText) {
        Pattern pattern = Pattern.compile(otpRegex);
        Matcher matcher = pattern.matcher(messageText);
        final String otp;
        if (matcher.find() && matcher.group(0).length() > 0 && matcher.group(0).length() == 6) {
            otp = matcher.group(0);
            otpEditText.setText(otp);
        } else
            return;

    }

    private void closeForRetry(View view) {
        setResult(603);
        finish();
    }

    private void closeForAlternateMethod(View view) {
        setResult(603);
        finish();
    }

    private void resendOtp(View view) {
        sendOtp(AppPrefs.getMobile(), true);

    }

    @Override
    public void openAllPaymentActivity(ToPurchaseModel toPurchaseModel) {

    }

    public void requestPaytmOtp() {
        // Uses the mobileNumber field, which onCreate sets from the intent's mobile extra.
        generatePaytmOTP(mobileNumber);
    }

    public void setupOtpListeners() {
        // Applies the same check as the confirm button: the field must hold exactly six characters
        // before verification starts, otherwise an error toast is shown. Returning false leaves
        // the editor action unconsumed, so the keyboard's default handling still runs.
        final TextView.OnEditorActionListener editorListener = (v, actionId, event) -> {
            boolean goAhead = false;
            String otp = "";
            if (!TextUtils.isEmpty(otpEditText.getText().toString()) && otpEditText.getText().toString().length() == 6) {
                otp = otpEditText.getText().toString();
                goAhead = true;
            }
            if (goAhead)
                showVerifyingOtp(true, otp);
            else
                ToastUtils.showErrorToast(PaytmPaymentActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.incorrect_otp));
            return false;
        };
        // Clears any earlier entry so each OTP round starts from an empty field.
        otpEditText.setText("");
        otpEditText.setOnEditorActionListener(editorListener);

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean goAhead = false;
                String otp = "";
                if (!TextUtils.isEmpty(otpEditText.getText().toString()) && otpEditText.getText().toString().length() == 6) {
                    otp = otpEditText.getText().toString();
                    goAhead = true;
                }
                if (goAhead)
                    showVerifyingOtp(true, otp);
                else
                    ToastUtils.showErrorToast(PaytmPaymentActivity.this, getString(com.dornerio.tbapp.resource_module.R.string.incorrect_otp));
            }
        });
    }

    /**
     * The second argument, named phoneNumber, carries the entered OTP and goes to verifyPaytmOtp
     * unchanged. The answer arrives as EventPaytmResponse.
     */
    public void showVerifyingOtp(boolean showAnimation, String phoneNumber) {
        sendOtpArea.setVisibility(View.VISIBLE);
        otpArea.setVisibility(View.GONE);

        loaderWebView.loadUrl("file:///android_asset/razorpay_loader.html");
        if (showAnimation)
            setViewVisibleAnimated(bottomButton, false);

        sendOtpMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.verifying_otp));
        verifyOtpWithPaytm(phoneNumber);
    }

}
