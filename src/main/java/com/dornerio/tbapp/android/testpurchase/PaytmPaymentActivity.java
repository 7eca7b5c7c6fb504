/*
 * Runs an OTP-verified wallet payment for one product. It sends an OTP to the mobile number passed
 * in the intent, takes the code from typing or an incoming SMS, verifies it, compares the wallet
 * balance with the price and then starts the payment. Requests go through the BasePaymentActivity
 * methods generatePaytmOTP, verifyPaytmOtp and startPaymentPaytm. Their answers arrive as EventBus
 * events in the onEventMainThread overloads, which are registered only between onStart and onStop.
 * The screen switches between sendOtpArea, a progress message with the loader, and otpArea, which
 * holds OTP entry or an error message, while bottomButton slides in and out; an SMS receiver is
 * live only between onResume and onPause.
 */
package com.dornerio.tbapp.android.testpurchase;

import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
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

import com.dornerio.tbapp.models.events.EventGenerateOtpResponse;
import com.dornerio.tbapp.models.events.EventGsonPaymentResponse;
import com.dornerio.tbapp.models.events.EventPaytmResponse;
import com.dornerio.tbapp.models.misc.TbPaymentObject;
import com.dornerio.tbapp.models.payment.ToPurchaseModel;
import com.dornerio.tbapp.payment.BasePaymentActivity;
import com.dornerio.tbapp.payment.paytm.IncomingSmsReaderPayTM;
import com.dornerio.tbapp.resource_module.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import support.AppUtils;
import sms.OtpSmsListener;
import app.prefs.AppPrefs;

public class PaytmPaymentActivity extends BasePaymentActivity implements  OtpSmsListener{

  /**
   * Set from the intent in onCreate and used by requestOtp, whereas the resend paths send to
   * AppPrefs.getMobileNumber instead.
   */
  String mobileNumber;
  /**
   * Intent value with 0 as default; compared against the wallet balance when the verification
   * event arrives.
   */
  int productPrice;

  TextView sendOtpMessage;
  TextView otpMessage;
  TextWatcher otpWatcher;
  RelativeLayout sendOtpArea;
  RelativeLayout otpArea;
  RelativeLayout userDetailsBar;
  RelativeLayout bottomButton;
  EditText otpEditText;
  IncomingSmsReaderPayTM smsReader;
  /**
   * Tracks registration so that unregisterReceiver runs once per registerReceiver; unregistering a
   * receiver that is not registered throws IllegalArgumentException.
   */
  boolean smsReceiverRegistered;
  WebView loaderWebView;
  TextView productNameText;
  TextView productPriceText;
  TextView mobileNumberText;
  TextView mobileNumberEdit;
  TextView resendOtpButton;
  LinearLayout  otpNumberLayout;
  TbPaymentObject paymentObject;


  /**
   * Default pattern: six consecutive digits, with the empty alternative letting the match start
   * anywhere, so "code 482913 is valid" yields "482913". It is replaced by the response's
   * smsFormat when that is non-empty.
   */
  String otpRegex = "(|^)\\d{6}";

  /**
   * The callbacks do nothing; the watcher is kept in a field so onDestroy can remove the same
   * instance.
   */
  private void setupOtpWatcher() {
    otpWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {

      }

    };
    otpEditText.addTextChangedListener(otpWatcher);
  }

  private void onTryDifferentMethod(View v) {
    setResult(603);
    finish();
  }

  private void onRetryPayment(View v) {
    setResult(603);
    finish();
  }

  private void onResendOtpClicked(View v) {
    sendOtp(AppPrefs.getMobileNumber(), true);
  }

  /**
   * Switches to the progress state and, when show is true, slides the bottom button out before
   * sending the OTP for verification; the outcome arrives as EventPaytmResponse.
   */
  public void showVerifyingOtp(boolean show, String otp) {
    sendOtpArea.setVisibility(View.VISIBLE);
    otpArea.setVisibility(View.GONE);
    loaderWebView.loadUrl("file:///android_asset/razorpay_loader.html");
    if (show) {
      animateView(bottomButton, false);
    }
    sendOtpMessage.setText(getString(R.string.verifying_otp));
    verifyOtp(otp);
  }

  public void showOtpIncorrect() {
    sendOtpArea.setVisibility(View.GONE);
    otpArea.setVisibility(View.VISIBLE);
    otpMessage.setText(getString(R.string.entered_otp_was_incorrect_enter_again));
    mobileNumberText.setVisibility(View.INVISIBLE);
    resendOtpButton.setOnClickListener(view -> {
      onResendOtpClicked(view);
    });
    animateView(bottomButton, true);
    // Clears the field and reattaches the listeners, so the user has to type the code again.
    setupOtpListeners();
  }

  /**
   * true slides the view in and makes it VISIBLE; false slides it out and sets it to GONE.
   */
  public void animateView(View v, boolean isOtpTrue) {

    if (isOtpTrue) {
      Animation topDown = AnimationUtils.loadAnimation
        (this, R.anim.slide_in_from_bottom);
      v.setAnimation(topDown);
      v.setVisibility(View.VISIBLE);
    } else {
      Animation topDown = AnimationUtils.loadAnimation
        (this, R.anim.slide_out_to_bottom);
      v.setAnimation(topDown);
      v.setVisibility(View.GONE);
    }

  }


  public void verifyOtp(String otp) {
    verifyPaytmOtp(otp);
  }

  @Override
  public void openAllPaymentActivity(ToPurchaseModel model) {
    //Do nothing
  }

  @Override
  public void readOtpFromMessage(String message) {
    // Compiled on each message because otpRegex can change after the generate response. Only a
    // match exactly six characters long fills the field, so a custom pattern that matches another
    // length fills nothing. Filling does not submit; the user still confirms with the button or
    // keyboard action.
    Pattern pattern = Pattern.compile(otpRegex);
    Matcher matcher = pattern.matcher(message);
    if (matcher.find()) {
      if (matcher.group(0).length() > 0 && matcher.group(0).length() == 6) {
        String otp = matcher.group(0);
        otpEditText.setText(otp);
      }
    }
  }

  public void requestOtp() {
    generatePaytmOTP(mobileNumber);
  }

  /**
   * The keyboard action and the bottom button apply the same check: the text must be exactly six
   * characters, e.g. "482913" goes to verification and "4829" shows the incorrect-OTP error. The
   * length is checked, not whether every character is a digit.
   */
  public void setupOtpListeners() {
    TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {

      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isOtpEntered = false;
        String otp = "";
        if (!TextUtils.isEmpty(otpEditText.getText().toString()) && otpEditText.getText().toString().length() == 6) {
          isOtpEntered = true;
          otp = otpEditText.getText().toString();
        }

        if (isOtpEntered){
          showVerifyingOtp(true, otp);
        }else{
          AppUtils.showError(PaytmPaymentActivity.this, getString(R.string.incorrect_otp));
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
      }
    };
    otpEditText.setText("");
    otpEditText.setOnEditorActionListener(listener);

    bottomButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        boolean isOtpEntered = false;
        String otp = "";
        if (!TextUtils.isEmpty(otpEditText.getText().toString()) && otpEditText.getText().toString().length() == 6) {
          isOtpEntered = true;
          otp = otpEditText.getText().toString();
        }

        if (isOtpEntered){
          showVerifyingOtp(true, otp);
        }else{
          AppUtils.showError(PaytmPaymentActivity.this, getString(R.string.incorrect_otp));
        }
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.dornerio.tbapp.payment.R.layout.paytm_payment_activity);

    // This local shadows the field, which is assigned after bindViews.
    String mobileNumber = getIntent().getStringExtra("mobile");
    String productName = getIntent().getStringExtra("productName");
    productPrice = getIntent().getIntExtra("productPrice", 0);
    paymentObject = (TbPaymentObject) getIntent().getSerializableExtra("productDetails");

    // Views must be bound before showProductInfo and sendOtp, since both write to them.
    bindViews();

    this.mobileNumber = mobileNumber;
    showProductInfo(productName, mobileNumber, productPrice);
    // The button is not animated out here because bindViews has already set it to GONE.
    sendOtp(mobileNumber, false);


    // Three close controls: the back image and the back button set result 603, the cross icon sets
    // 601, and all three finish with a slide-right transition.
    View reloadButton = findViewById(com.dornerio.tbapp.payment.R.id.back_image);
    reloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setResult(603);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
      }
    });

    reloadButton = findViewById(com.dornerio.tbapp.payment.R.id.back_button);
    reloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setResult(603);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
      }
    });

    reloadButton = findViewById(com.dornerio.tbapp.payment.R.id.cross_icon);
    reloadButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setResult(601);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
      }
    });
  }

  @Override
  protected void onDestroy() {
    // otpEditText is bound in onCreate, so it is non-null here.
    otpEditText.removeTextChangedListener(otpWatcher);
    super.onDestroy();
  }

  /**
   * A null response or data only logs. On success the custom SMS format, if any, is applied before
   * showOtpSent, so SMS read afterwards use it. On failure only the toast appears and the screen
   * stays on the sending message.
   */
  public void onEventMainThread(EventGenerateOtpResponse response) {
    if (response != null && response.data != null) {
      if (response.success) {
        if (response.data != null) {
          if (!TextUtils.isEmpty(response.data.smsFormat)) {
            otpRegex = response.data.smsFormat;
          }
        }
        showOtpSent();
        AppUtils.showLongToast(this, response.data.message);
      } else {
        AppUtils.showLongToast(this, response.data.message);
      }
    } else {
      Log.e("PaytmPaymentActivity", "EventGenerateOtpResponse->data->null");
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (smsReceiverRegistered) {
      unregisterReceiver(smsReader);
      // Dropping the reader makes onResume build a new one.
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
      IntentFilter filter = new IntentFilter();
      filter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
      registerReceiver(smsReader, filter);
      smsReceiverRegistered = true;
    }

    otpEditText.setFocusableInTouchMode(true);
    otpEditText.requestFocus();
  }

  @Override
  protected void onStart() {
    // Registered before super.onStart, so events are delivered only while the activity is started.
    de.greenrobot.event.EventBus.getDefault().register(this);
    super.onStart();
  }

  @Override
  protected void onStop() {
    de.greenrobot.event.EventBus.getDefault().unregister(this);
    super.onStop();
  }

  public void bindViews() {
    userDetailsBar = (RelativeLayout) findViewById(com.dornerio.tbapp.payment.R.id.user_details_bar);
    bottomButton = (RelativeLayout) findViewById(com.dornerio.tbapp.payment.R.id.bottom_button);
    bottomButton.setVisibility(View.GONE);
    sendOtpArea = (RelativeLayout) findViewById(com.dornerio.tbapp.payment.R.id.send_otp_area);
    sendOtpMessage = (TextView) findViewById(com.dornerio.tbapp.payment.R.id.send_otp_message);
    otpMessage = (TextView) findViewById(com.dornerio.tbapp.payment.R.id.otp_message);
    loaderWebView = (WebView) findViewById(com.dornerio.tbapp.R.id.progress_bar);
    otpEditText = (EditText) findViewById(com.dornerio.tbapp.payment.R.id.otp_edit_text);
    otpArea = (RelativeLayout) findViewById(com.dornerio.tbapp.payment.R.id.otp_area);
    productNameText = (TextView) findViewById(com.dornerio.tbapp.R.id.product_name);
    resendOtpButton = (TextView) findViewById(com.dornerio.tbapp.payment.R.id.resend_otp);
    productPriceText = (TextView) findViewById(com.dornerio.tbapp.payment.R.id.product_price);
    mobileNumberText = (TextView) findViewById(com.dornerio.tbapp.payment.R.id.mob_number);
    mobileNumberEdit = (TextView) findViewById(com.dornerio.tbapp.select.R.id.mobile_number_et);
    otpNumberLayout = (LinearLayout) findViewById(com.dornerio.tbapp.payment.R.id.otp_number);


    setupOtpWatcher();
  }

  public void showProductInfo(String productName, String mobileNumber, int productPrice) {
    if (TextUtils.isEmpty(productName)) {
      productNameText.setText(getString(R.string.product_title));
    } else {
      productNameText.setText(productName);
    }
    // The price is shown after a rupee sign, e.g. 499 gives "₹ 499".
    productPriceText.setText("\u20B9 "+productPrice);
    mobileNumberText.setText(AppUtils.lastTenChars(mobileNumber));
    mobileNumberEdit.setText(AppUtils.lastTenChars(mobileNumber));
  }

  public void showOtpSent() {
    sendOtpArea.setVisibility(View.GONE);
    otpArea.setVisibility(View.VISIBLE);
    otpMessage.setText(getString(R.string.an_otp_has_been_sent_to));
    mobileNumberText.setVisibility(View.VISIBLE);
    resendOtpButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sendOtp(AppPrefs.getMobileNumber(), true);
      }
    });
    animateView(bottomButton, true);
    setupOtpListeners();
  }

  /**
   * Reuses the resend button as a switch-method action with new text and listener; the OTP digit
   * layout is hidden, and this class never shows it again.
   */
  public void showInsufficientBalance() {
    mobileNumberText.setVisibility(View.GONE);
    sendOtpArea.setVisibility(View.GONE);
    otpArea.setVisibility(View.VISIBLE);
    otpNumberLayout.setVisibility(View.GONE);
    otpMessage.setText(getString(R.string.insufficient_balance_in_wallet));
    resendOtpButton.setVisibility(View.VISIBLE);
    resendOtpButton.setText(getString(R.string.try_diff_method));
    loaderWebView.setVisibility(View.GONE);
    resendOtpButton.setOnClickListener(view -> {
      onTryDifferentMethod(view);
    });
  }

  /**
   * paymentObject comes from the intent extra and must be non-null here; its fields go straight to
   * startPaymentPaytm, whose answer arrives as EventGsonPaymentResponse.
   */
  public void proceedWithPayment() {

    sendOtpArea.setVisibility(View.VISIBLE);
    otpArea.setVisibility(View.GONE);
    loaderWebView.setVisibility(View.VISIBLE);
    bottomButton.setVisibility(View.GONE);
    sendOtpMessage.setText(getString(R.string.proceeding_for_method));
    startPaymentPaytm(paymentObject.liveTestId, paymentObject.couponCode, paymentObject.coinsUsed,
      paymentObject.products, paymentObject.tests, paymentObject.transaction, paymentObject.groupPurchaseInfo);
  }

  public void showPaymentFailure() {
    mobileNumberText.setVisibility(View.GONE);
    sendOtpArea.setVisibility(View.GONE);
    otpArea.setVisibility(View.VISIBLE);
    otpNumberLayout.setVisibility(View.GONE);
    otpMessage.setText(R.string.payment_failure);
    resendOtpButton.setVisibility(View.VISIBLE);
    resendOtpButton.setText(getString(R.string.retry));
    loaderWebView.setVisibility(View.GONE);
    resendOtpButton.setOnClickListener(view -> {
      onRetryPayment(view);
    });
  }

  public void sendOtp(String mobileNumber, boolean hideBottomButton) {
    sendOtpArea.setVisibility(View.VISIBLE);
    otpArea.setVisibility(View.GONE);
    loaderWebView.loadUrl("file:///android_asset/razorpay_loader.html");
    // true on resend, where the button is already visible; the first send comes from onCreate with
    // the button still GONE.
    if (hideBottomButton) {
      animateView(bottomButton, false);
    }
    // The {number} placeholder in the string resource is replaced by the formatted number.
    sendOtpMessage.setText(getString(R.string.sending_otp_to)
      .replace("{number}", AppUtils.lastTenChars(mobileNumber)));

    generatePaytmOTP(mobileNumber);
  }

  /**
   * Success with data compares the balance to the price: with a balance of 500 and a price of 499
   * the payment proceeds, while 400 shows insufficient balance. Any other outcome is shown as an
   * incorrect OTP along with the server message; response itself must not be null.
   */
  public void onEventMainThread(EventPaytmResponse response) {
    if (response.success && response.data != null) {
      if (response.data.balance >= productPrice) {
        proceedWithPayment();
      } else {
        showInsufficientBalance();
      }
    } else {
      showOtpIncorrect();
      AppUtils.showLongToast(this, response.message);
    }
  }

  /**
   * Success finishes with result 602; failure shows the retry state, whose button finishes with
   * 603.
   */
  public void onEventMainThread(EventGsonPaymentResponse response) {
    if (response.success) {
      AppUtils.showLongToast(this, getString(com.dornerio.tbapp.resource_module.R.string.payment_successful));
      setResult(602);
      finish();
    } else {
      showPaymentFailure();
    }
  }
}
