/*
 * Runs a payment flow for an Android app through static shared state. signAndProcessPayment has
 * the merchant backend sign a request on a background task, then passes the parsed request to
 * processPayment, which builds custom-tab and browser URLs and starts RALBELIXActivity.
 * validateSignature sends the response fields back to the backend and blocks until it answers.
 * Every backend call goes through MerchantBackendTask, which reads the static backendConfig and
 * validationParams, so these must be set before the task starts. The current operation is kept in
 * memory and also saved in SharedPreferences, so it can be read back when the field is empty.
 */
package com.amazon.ralbelix.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import ralbelix.net.PreferencesStore;
import g6.BrowserHelper;
import g6.BrowserType;
import g6.Checks;
import g6.CommonFeedbackOptionBinding;
import g6.Logger;
import g6.RemoteConfig;
import g6.DalteViaOverviewUseCase;
import g6.TestSolutionSharedViewModel;
import ralbelix.net.UrlUtils;

import h6.CardFactory;
import h6.DraveToUseCase;
import h6.RalbelixPaymentResponse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class defines public API to support RALBELIX operations
 */
public final class RalbelixPaymentManager {
  /**
   * Return intent stored by processPayment just before the activity is started.
   */
  static Intent resultIntent;

  // The RALBELIX callback to be invoked pertaining to user interaction lifecycle
  public static RALBELIXCallback callback;

  // The name of the calling package
  static String packageName;

  static Map<String, RemoteConfig> pendingRequests = new HashMap<>();
  /**
   * Start time in epoch milliseconds for each operation, keyed by the operation's name.
   */
  public static Map<String, Long> operationStartTimes = new HashMap<>();

  // Operation specific objects
  static AccessInfoUseCase backendConfig;
  public static DalteViaOverviewUseCase metricsLogger;
  /**
   * Parses sign and verify responses; set by signAndProcessPayment and used by both the sign
   * follow-up and validateSignature.
   */
  static CardFactory responseProcessor;
  /**
   * Form parameters for the VALIDATE call, filled in by validateSignature right before it starts
   * the task.
   */
  static Map<String, String> validationParams;

  /**
   * In-memory copy of the running operation; saveOperation also writes it to SharedPreferences.
   */
  private static TestSolutionSharedViewModel currentOperation;

  /**
   * True only while the signed flow calls processPayment, so processPayment keeps
   * SIGN_AND_PROCESS_PAYMENT instead of switching to PROCESS_PAYMENT.
   */
  private static boolean signedPaymentInProgress;

  /**
   * Payload of the last request passed to processPayment.
   */
  public static String requestPayload;

  public static BrowserHelper browserHelper;

  /**
   * Both URLs are built from the same request in processPayment and kept in static fields rather
   * than passed on the intent.
   */
  static String customTabUrl;
  static String browserUrl;


  /**
   * Prefers the in-memory operation and falls back to the name saved by saveOperation; returns
   * null when neither exists.
   */
  public static TestSolutionSharedViewModel getCurrentOperation(Context context) {
    if (currentOperation != null) {
      return currentOperation;
    } else {
      PreferencesStore ralbelixLogStore = new PreferencesStore(context.getSharedPreferences("RALBELIXInstanceSharedPref",
          Context.MODE_PRIVATE));
      if (ralbelixLogStore.contains("CurrentRALBELIXOperation")) {
        // The stored string is the operation's name(), so valueOf turns it back into the same
        // constant.
        return TestSolutionSharedViewModel.valueOf(ralbelixLogStore.getString("CurrentRALBELIXOperation"));
      }
    }
    return null;
  }

  /**
   * This is an async task that works with merchant backend to
   * get the signature using provided request parameters or validate the signature
   */
  static class MerchantBackendTask extends AsyncTask {
    private MerchantBackendTask() {}

    /**
     * execute is called with an ActionType[] as its only varargs argument, so params is that array
     * itself and the cast succeeds.
     */
    @Override
    protected Object doInBackground(Object[] params) {
      //noinspection unchecked
      return executeAction((AccessInfoUseCase.ActionType[]) params);
    }

    /**
     * Returns the response body on HTTP 200 with a non-blank body; in every other case it reports
     * through the callback and returns null.
     */
    protected String executeAction(AccessInfoUseCase.ActionType... type) {
      // Only the first action is used; any further array elements are ignored.
      AccessInfoUseCase.ActionType action = type[0];
      HttpURLConnection urlConnection = null;

      try {
        URL merchantUrl = null;
        Map<String, String> parameters = null;

        // Identify the type of action being performed using the ActionType set
        // Then initialize the appropriate values to trigger the request
        switch (action) {
          // The sign URL and parameters both come from backendConfig, so backendConfig must be set
          // before the task runs.
          case SIGN:
            Logger.log(Logger.LogLevel.INFO, "RALBELIX", "Making a sign and encrypt call", null);
            merchantUrl = RalbelixPaymentManager.backendConfig.getSignUrl();
            parameters = RalbelixPaymentManager.backendConfig.getSignParams();
            break;

          // validationParams must already be filled in by validateSignature; the task reads the
          // static field when it runs.
          case VALIDATE:
            Logger.log(Logger.LogLevel.INFO, "RALBELIX", "Making a validate signature call", null);
            merchantUrl = RalbelixPaymentManager.backendConfig.getValidateUrl();
            parameters = RalbelixPaymentManager.validationParams;
            break;
        }

        // Create a new request object using the determined values; GET/POST
        switch (RalbelixPaymentManager.backendConfig.getHttpMethod()) {
          // For GET, the parameters are appended to the URL's query string, and the connection is
          // wrapped by Firebase Performance monitoring.
          case GET:
            String getUrl = UrlUtils.appendParams(Uri.parse(merchantUrl.toString()), parameters).toString();
            Logger.log(Logger.LogLevel.ERROR, "RALBELIX", String.format("Making GET request to: %s", getUrl), null);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(getUrl).openConnection());
            break;

          case POST:
            // For POST, the parameters are form-encoded into the body. Content-Length counts
            // bytes: for example, "a=1&b=2" gives 7 bytes and the header "7".
            byte[] postBytes = UrlUtils.encodeParams(parameters).getBytes();
            Logger.log(Logger.LogLevel.DEBUG, "RALBELIX", String.format("Making POST request to: %s", merchantUrl.toString()), null);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(merchantUrl.openConnection());
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestProperty("charset", "utf-8");
            urlConnection.setRequestProperty("Content-Length", Integer.toString(postBytes.length));
            urlConnection.setUseCaches(false);
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.write(postBytes);
            wr.flush();
            wr.close();
            break;
        }

        // Execute the request that has been built using the parameters
        int responseCode = urlConnection.getResponseCode();
        Logger.log(Logger.LogLevel.DEBUG, "RALBELIX", String.format(Locale.ENGLISH, "Obtained the following status code from merchant backend: %d", responseCode), null);

        // Only 200 counts as success; a 201 or 204 goes to the error branch below.
        if (responseCode == 200) {
          // Check response for an empty body
          String response = UrlUtils.readStream(urlConnection.getInputStream());
          // Trimming means a body of only whitespace, such as "  \n", is treated as empty.
          if (response.trim().length() < 1) {
            Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Received a null response from merchant backend", null);
            RalbelixPaymentManager.callback.onMerchantBackendError("Received a null response from merchant backend");
            return null;
          } else {
            return response;
          }
        } else {
          // Non-200 status: records an unreachable-backend metric when a logger exists, reports
          // the status and action to the callback, then falls through to return null.
          if (metricsLogger != null) {
            metricsLogger.reportError(DalteViaOverviewUseCase.MetricType.MERCHANT_BACKEND_UNREACHABLE, currentOperation);
          }

          Logger.log(Logger.LogLevel.ERROR, "RALBELIX", String.format(Locale.ENGLISH, "Obtained the following status code from merchant backend: %d for action %s", responseCode, action.name()), null);
          RalbelixPaymentManager.callback.onMerchantBackendError(String.format(Locale.ENGLISH, "Obtained the following status code from merchant backend: %d for action %s", responseCode, action.name()));
        }
      } catch (MalformedURLException mfe) {
        // MalformedURLException is a subclass of IOException, so this catch must come before the
        // IOException one, or it would never be reached.
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "The provided merchant backend url is invalid", mfe);
        if (metricsLogger != null) {
          metricsLogger.reportError(DalteViaOverviewUseCase.MetricType.MERCHANT_BACKEND_UNREACHABLE, currentOperation);
        }
        RalbelixPaymentManager.callback.onMerchantBackendError("The merchant backend URL is malformed");
      } catch (IOException ioe) {
        // I/O failures are reported to onMobileSDKError, not onMerchantBackendError.
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Unable to make http request to merchant backend", ioe);
        if (metricsLogger != null) {
          metricsLogger.reportError(DalteViaOverviewUseCase.MetricType.MERCHANT_BACKEND_UNREACHABLE, currentOperation);
        }
        RalbelixPaymentManager.callback.onMobileSDKError("Unable to make http request to merchant backend");
      } catch (Exception e) {
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Error while executing merchant backend task", e);
        if (metricsLogger != null) {
          metricsLogger.reportError(DalteViaOverviewUseCase.MetricType.RALBELIX_MERCHANT_BACKEND_TASK_ERROR, currentOperation);
        }
        RalbelixPaymentManager.callback.onMobileSDKError("Error while executing merchant backend task");
      } finally {
        // Disconnects on every path, including success and exceptions.
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
      }

      return null;
    }
  }

  /**
   * Validates the signature provided in ProcessPayment response
   *
   * @param paymentResponseInfo ProcessPayment response info
   * @return a boolean value indicating if the signature provided in response is genuine or not
   * NULL if there was an error while verifying the signature.
   * NOTE: It invokes the callback's error method in case of an error.
   */
  public synchronized static Boolean validateSignature(RalbelixPaymentResponse paymentResponseInfo) {
    // With no backend config, or a null or blank backend URL, validation is skipped and the
    // response is treated as genuine by returning true.
    if (RalbelixPaymentManager.backendConfig == null
        || RalbelixPaymentManager.backendConfig.getBackendUrl() == null
        || RalbelixPaymentManager.backendConfig.getBackendUrl().toString().trim().length() < 1) {
      Logger.log(Logger.LogLevel.INFO, "RALBELIX", "No validation URL was provided. Skipping signature validation", null);
      return true;
    }
    Logger.log(Logger.LogLevel.DEBUG, "RALBELIX", "Starting response signature validation", null);
    // Nine response fields are always sent; customInformation is added only when it is not null.
    validationParams = new HashMap<String, String>() {{
      put("signature", paymentResponseInfo.getSignature());
      put("amazonOrderId", paymentResponseInfo.getAmazonOrderId());
      put("description", paymentResponseInfo.getDescription());
      put("reasonCode", paymentResponseInfo.getReasonCode());
      put("sellerOrderId", paymentResponseInfo.getSellerOrderId());
      put("status", paymentResponseInfo.getStatus());
      put("orderTotalAmount", paymentResponseInfo.getOrderTotalAmount());
      put("orderTotalCurrencyCode", paymentResponseInfo.getOrderTotalCurrencyCode());
      put("transactionDate", paymentResponseInfo.getTransactionDate());
      if (paymentResponseInfo.getCustomInformation() != null) {
        put("customInformation", paymentResponseInfo.getCustomInformation());
      }
    }};


    try {
      // get() blocks the calling thread until the VALIDATE task finishes and then returns its
      // result.
      AsyncTask verifyTask = new MerchantBackendTask().execute(new AccessInfoUseCase.ActionType[]{AccessInfoUseCase.ActionType.VALIDATE});
      String result = (String) verifyTask.get();
      if (result != null) {
        // A null result means the task already reported an error, so the method skips to return
        // null.
        boolean processResponse = responseProcessor.processVerifySignatureResponse(result);
        // Clearing backendConfig means later calls skip validation until signAndProcessPayment
        // sets a new config.
        backendConfig = null;
        return processResponse;
      }
    } catch (Exception e) {
      // Any exception from the task or the parser reports a validation-error metric when a logger
      // exists, notifies the callback and clears the config.
      if (metricsLogger != null) {
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Error performing signature validation", e);
        metricsLogger.reportError(DalteViaOverviewUseCase.MetricType.RALBELIX_SIGNATURE_VALIDATION_ERROR, currentOperation);
      }
      RalbelixPaymentManager.callback.onMobileSDKError("Error performing signature validation");
      backendConfig = null;
    }

    // Null signals that validation could not be finished, unlike true or false.
    return null;
  }

  /**
   * Called at the start of both payment methods; it saves the operation and refreshes
   * browserHelper on every call.
   */
  static synchronized void initialize(Context context, final TestSolutionSharedViewModel apiName) {
    // The package name is taken from the context only once; later calls keep the first value.
    if (packageName == null || packageName.trim().length() < 1) {
      RalbelixPaymentManager.packageName = context.getPackageName();
    }

    saveOperation(apiName, context);

    browserHelper = BrowserHelper.getInstance(context);

    // The metrics logger is created once, and only after a package name is known.
    if (metricsLogger == null && packageName != null) {
      RalbelixPaymentManager.metricsLogger = new DalteViaOverviewUseCase(new PreferencesStore(context.getSharedPreferences("RALBELIXMetricSharedPref",
          Context.MODE_PRIVATE)), packageName);
    }
  }

  /**
   * operation must not be null, because its name() is written to the store.
   */
  static void saveOperation(TestSolutionSharedViewModel operation, Context context) {
    currentOperation = operation;
    PreferencesStore ralbelixLogStore = new PreferencesStore(context.getSharedPreferences(
        "RALBELIXInstanceSharedPref", Context.MODE_PRIVATE));
    ralbelixLogStore.putString("CurrentRALBELIXOperation", currentOperation.name());
  }

  static boolean isCallbackMissing() {
    return callback == null;
  }

  /**
   * Method to be called for trying to sign the payment process request and initiating payment process .
   *
   * @param backend           Contains the information about the backend and sign params
   * @param context           A Context of the application package implementing this class
   * @param ralbelixCallback     Contains the callback methods invoked throughout the process to be implemented at the caller
   * @param merchantResponseProcessor  Contains methods for processing sign and validate signatures
   * @param returnIntent intent kept for the result
   **/
  public synchronized static void signAndProcessPayment(AccessInfoUseCase backend,
                                                        Context context,
                                                        RALBELIXCallback ralbelixCallback,
                                                        CardFactory merchantResponseProcessor,
                                                        Intent returnIntent) {
    try {
      Logger.log(Logger.LogLevel.DEBUG, "RALBELIX", "Starting Sign And Process Payment call.", null);

      // The network check runs first, so with no connectivity nothing is stored and the task is
      // never started.
      if (!CommonFeedbackOptionBinding.isNetworkAvailable(context)) {
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Network connectivity unavailable", null);
        ralbelixCallback.onNetworkUnavailable();
        return;
      }

      // Each dependency is checked before any static state is assigned.
      Checks.requireNotNull(ralbelixCallback, "RALBELIXCallback");
      Checks.requireNotNull(merchantResponseProcessor, "RALBELIXMerchantBackendResponseProcessor");
      Checks.requireNotNull(backend, "RALBELIXMerchantBackend");

      // The callback, operation and processor are set before the task starts, because the task and
      // onPostExecute read them from the static fields.
      RalbelixPaymentManager.callback = ralbelixCallback;
      currentOperation = TestSolutionSharedViewModel.SIGN_AND_PROCESS_PAYMENT;
      RalbelixPaymentManager.responseProcessor = merchantResponseProcessor;
      // Records the sign-and-process start time; processPayment later keeps this entry instead of
      // overwriting it.
      if (RalbelixPaymentManager.operationStartTimes != null && RalbelixPaymentManager.currentOperation != null) {
        RalbelixPaymentManager.operationStartTimes.put(RalbelixPaymentManager.currentOperation.name(), System.currentTimeMillis());
      }
      // Saves SIGN_AND_PROCESS_PAYMENT as the current operation before the backend call begins.
      RalbelixPaymentManager.initialize(context, RalbelixPaymentManager.currentOperation);
      // backendConfig must be set before execute, since the SIGN branch of the task reads it.
      RalbelixPaymentManager.backendConfig = backend;

      // Attempt to sign the request using the merchant call
      new MerchantBackendTask() {
        // Runs on the main thread after the SIGN task finishes. A null signResponse means the task
        // already reported an error.
        @Override
        protected void onPostExecute(Object signResponse) {
          try {
            // The processor turns the signed backend response into a payment request; a null
            // result stops the flow with an error.
            DraveToUseCase request = RalbelixPaymentManager.responseProcessor.processSignAndEncryptResponse((String) signResponse);

            // Initiate the process payment action
            if (request == null) {
              Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Unable to build request from merchant backend response", null);
              RalbelixPaymentManager.callback.onMobileSDKError("Unable to build request from merchant backend response");
              return;
            }
            // Setting the flag around the call makes processPayment keep the signed operation and
            // its recorded start time.
            signedPaymentInProgress = true;
            processPayment(request, context, ralbelixCallback, returnIntent);
            signedPaymentInProgress = false;
          } catch (Exception ex) {
            // The flag is reset on failure too, so a later direct processPayment call is not
            // treated as signed.
            signedPaymentInProgress = false;
            Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Failure in merchant backend background process", ex);
            RalbelixPaymentManager.callback.onMobileSDKError("Failure in merchant backend background process");
          }
        }
      }.execute(new AccessInfoUseCase.ActionType[]{AccessInfoUseCase.ActionType.SIGN});
    } catch (Exception ex) {
      // Catches failures while setting up, such as failed null checks, and reports them as SDK
      // errors.
      Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Failure in merchant backend background process", ex);
      RalbelixPaymentManager.callback.onMobileSDKError("Failure in merchant backend background process");
    }
  }

  /**
   * Method to be called for initiating payment process.
   *
   * @param processPaymentRequest The request parameters for the payment process, which are to be provided by the caller
   * @param context               A Context of the application package implementing this class
   * @param ralbelixCallback         Contains the callback methods invoked throughout the process to be implemented at the caller
   * @param returnIntent         intent kept for the result
   **/
  public synchronized static void processPayment(DraveToUseCase processPaymentRequest,
                                                 Context context,
                                                 RALBELIXCallback ralbelixCallback,
                                                 Intent returnIntent) {

    // Can be called directly by the app or from the signed flow; signedPaymentInProgress tells the
    // two cases apart.
    try {

      if (!CommonFeedbackOptionBinding.isNetworkAvailable(context)) {
        Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Network connectivity unavailable", null);
        ralbelixCallback.onNetworkUnavailable();
        return;
      }

      // A direct call switches to PROCESS_PAYMENT and always records a new start time for it.
      if (!signedPaymentInProgress || currentOperation == null) {
        Logger.log(Logger.LogLevel.DEBUG, "RALBELIX", "Starting Process Payment call.", null);
        currentOperation = TestSolutionSharedViewModel.PROCESS_PAYMENT;
        if (RalbelixPaymentManager.operationStartTimes != null) {
          operationStartTimes.put(currentOperation.name(), System.currentTimeMillis());
        }
      }

      // Adds a start time only if none exists for the current operation, so a time already
      // recorded by the signed flow stays unchanged.
      if (RalbelixPaymentManager.operationStartTimes != null && !RalbelixPaymentManager.operationStartTimes.containsKey(RalbelixPaymentManager.currentOperation.name())) {
        operationStartTimes.put(RalbelixPaymentManager.currentOperation.name(), System.currentTimeMillis());
      }

      // These checks come after the operation and start time are recorded, so a null request still
      // leaves those values set.
      Checks.requireNotNull(processPaymentRequest, "RALBELIXProcessPaymentRequest");
      Checks.requireNotNull(ralbelixCallback, "RALBELIXCallback");


      // Replaces any callback set earlier with the one passed to this call.
      RalbelixPaymentManager.callback = ralbelixCallback;
      RalbelixPaymentManager.requestPayload = processPaymentRequest.getPayload();
      RalbelixPaymentManager.initialize(context, RalbelixPaymentManager.currentOperation);
      // The activity gets only the intent; the URLs it may need are left in the static fields.
      Intent intent = new Intent(context, RALBELIXActivity.class);
      // browserHelper must be set by initialize on the line above before these calls.
      RalbelixPaymentManager.customTabUrl = browserHelper.buildUrl(processPaymentRequest, context,
              BrowserType.Kind.CUSTOM_TAB);
      RalbelixPaymentManager.browserUrl = browserHelper.buildUrl(processPaymentRequest, context,
              BrowserType.Kind.BROWSER);

      // Without custom-tab support, NO_HISTORY keeps the activity out of the back stack once the
      // user leaves it.
      if (!browserHelper.isCustomTabSupported(context)) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      }
      // The return intent is stored before the activity starts.
      resultIntent = returnIntent;
      // Any exception here or above reports an initialization-error metric when a logger exists
      // and notifies the callback.
      context.startActivity(intent);
    } catch (Exception e) {
      Logger.log(Logger.LogLevel.ERROR, "RALBELIX", "Something Went Wrong while making a process payment request", e);
      if (metricsLogger != null) {
        metricsLogger.reportError(DalteViaOverviewUseCase.MetricType.RALBELIX_PAYMENT_REQUEST_INITIALIZATION_ERROR, currentOperation);
      }
      RalbelixPaymentManager.callback.onMobileSDKError("Something Went Wrong while making a process payment request");
    }
  }
}
