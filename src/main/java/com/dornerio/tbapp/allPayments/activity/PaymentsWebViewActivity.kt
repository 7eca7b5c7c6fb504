/*
 * Shows a payment page in a WebView and returns the page's outcome to the caller as an activity
 * result. The start URL comes from the "webUrl" extra and gets the server token as a cookie, and
 * the plan type is read from the "urlParams" map. The page reports back by calling
 * onPaymentHandled on the JavaScript bridge. The activity then sets RESULT_OK with a request code
 * chosen by plan type and the parsed response, and finishes. Pressing back sends a failure
 * response the same way.
 */
package com.dornerio.tbapp.allPayments.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.models.PaymentBridgeResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.payment.R
import app.paging.ActivityUtils
import payment.databinding.WebViewBaseBinding
import json.GsonHolder
import app.prefs.AppPrefs

class PaymentsWebViewActivity : BaseActivity() {
    private lateinit var binding: WebViewBaseBinding
    private var currentUrl = ""
    /**
     * Replaced by the "plan" entry when a "urlParams" extra is present; it becomes empty if that
     * map or entry is missing or is not a String.
     */
    private var planType: String = "EMPTY"

    companion object {
        /**
         * Prefixes the message of the exception recorded when URL handling fails.
         */
        private val TAG: String = ActivityUtils.tagOf(this)

        fun getTag(): String {
            return TAG
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<WebViewBaseBinding>(
                this,
                R.layout.activity_payments_web_view
            )

        showProgress()
        setupWebView()
    }

    private fun getStartUrl(): String {
        var startUrl = intent.getStringExtra("webUrl").orEmpty()
        if (startUrl.isEmpty()) {
            return ""
        }

        if (!startUrl.startsWith("http")) {
            if (!startUrl.startsWith("//")) {
                startUrl = "https://$startUrl"
            } else {
                startUrl = "https:$startUrl"
            }
        }

        return startUrl
    }

    private fun showProgress() {
        setLoading(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.run {
            settings.run {
                // JavaScript must be on for the page to reach the bridge registered below.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            isNestedScrollingEnabled = true
            settings.setSupportZoom(false)
            settings.allowContentAccess = true
            // File access stays off while content-provider access stays on.
            settings.allowFileAccess = false

            val jsBridge = PaymentJsBridge()
            // Registered before loadUrl, because an added interface is only visible to pages
            // loaded after it.
            addJavascriptInterface(jsBridge, jsBridge.interfaceName)
            webViewClient = PaymentWebViewClient()
        }

        CookieManager.getInstance().run {
            // Keeps cookies set by other sites the page loads, not only those of the start URL.
            setAcceptThirdPartyCookies(binding.webView, true)

            val cookieValue = "tb_token=${AppPrefs.getServerToken()}"
            // The cookie is set for the same normalized URL that is loaded below, so the first
            // request already carries it.
            setCookie(getStartUrl(), cookieValue)
        }

        val extras = intent?.extras
        if (extras != null && extras.containsKey("urlParams")) {
            // The safe cast gives null instead of throwing when the extra is not a HashMap.
            val urlParams = extras["urlParams"] as? HashMap<*, *>
            planType = urlParams?.get("plan") as? String ?: ""
        }

        binding.webView.loadUrl(getStartUrl())
    }

    inner class PaymentWebViewClient() : WebViewClient() {
        /**
         * Read when the client is created, which happens after binding is set in onCreate.
         */
        private val context = binding.webView.context
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Hides the loader after every finished page, redirects included.
            setLoading(false)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            // Any resource error hides the loader; the toast appears only when there is no
            // network.
            setLoading(false)

            if (!NetworkUtils2.isNetworkAvailable(context)) {
                Toast.makeText(
                    context,
                    context.getString(com.dornerio.tbapp.resource_module.R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives the string "null", which falls through to the last branch.
            val requestUrl: String = request?.url.toString()
            // Refreshed here only so the crash report below can include it.
            currentUrl = getStartUrl()

            return try {
                // Returning false lets the WebView load the URL itself; true means the app took it
                // over. Every URL starting with "http" stays in the WebView.
                when {
                    // Load the http and https url's inside the webview
                    requestUrl.startsWith("http") -> {
                        false
                    }
                    requestUrl.startsWith("https") -> {
                        false
                    }
                    requestUrl.startsWith("intent://") -> {
                        val intent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME)

                        if (intent != null) {
                            // only open activities that other apps expose for links
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing the component and selector stops the page from naming an
                            // exact target, so only the intent filters decide which app opens it.
                            intent.component = null
                            intent.selector = null
                            // check whether an app exists to handle this action
                            if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                // start the intent if app exists
                                context.startActivity(intent)
                                true
                            } else {
                                // fallback to browser or any other page
                                val packageName = intent.getStringExtra("browser_fallback_url")
                                // Any exception in this path, such as no activity for the fallback
                                // URL, is caught below.
                                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(packageName))
                                context.startActivity(fallbackIntent)
                                true
                            }
                        } else {
                            false
                        }
                    }
                    else -> {
                        // Open external apps, such as phone or mail client and block the inner processing of the webview and then return to webview when back pressed
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                        context.startActivity(i)
                        true
                    }
                }
            } catch (exception: Exception) {
                // Each failure is recorded with the start URL and the request URI. Returning true
                // keeps the WebView from loading a URL whose handling threw.
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        getTag() + ": URL - " + currentUrl
                            +
                            ",\nRequest URI - " + request?.url
                            + ",\nError - " + exception.message
                    )
                )
                true
            }
        }
    }

    /**
     * Called on the bridge's interface name in the page; must be in sync with the interfaces's name on the page
     */
    inner class PaymentJsBridge {
        val interfaceName = "PaymentJsBridge"

        @JavascriptInterface
        fun onPaymentHandled(responseJson: String) {
            val parser = GsonHolder.JsonHelperInstance.getParser()
            val paymentJsBridgeResponse = parser.fromJson(
                responseJson,
                PaymentBridgeResponse::class.java
            )
            if (paymentJsBridgeResponse.success) {
                returnSuccessResult(paymentJsBridgeResponse)
            } else {
                returnFailureResult(paymentJsBridgeResponse)
            }
        }
    }

    /**
     * Maps "payIn3" to 1001, "bnpl" to 1002 and anything else to 0. The result is still RESULT_OK,
     * so callers tell failure from success by the response, not the result code.
     */
    private fun returnFailureResult(paymentJsBridgeResponse: PaymentBridgeResponse) {
        val intent = Intent(this, AllPaymentsActivity::class.java)

        var requestCode = 0
        when (planType) {
            "payIn3" -> {
                requestCode = 1001
            }
            "bnpl" -> {
                requestCode = 1002
            }
            else -> {
                // no plan or an unknown one: the failure still goes back, under request code 0
            }
        }

        intent.putExtra("requestCode", requestCode)
        intent.putExtra("paymentJsBridgeResponse", paymentJsBridgeResponse)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Uses the same mapping as returnFailureResult, except that a success with no known plan
     * throws IllegalArgumentException instead of returning.
     */
    private fun returnSuccessResult(paymentJsBridgeResponse: PaymentBridgeResponse) {
        val intent = Intent(this, AllPaymentsActivity::class.java)

        var requestCode = 0
        when (planType) {
            "payIn3" -> {
                requestCode = 1001
            }
            "bnpl" -> {
                requestCode = 1002
            }
            else -> {
                throw IllegalArgumentException("Plan type not defined")
            }
        }

        intent.putExtra("requestCode", requestCode)
        intent.putExtra("paymentJsBridgeResponse", paymentJsBridgeResponse)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setLoading(value: Boolean) {
        if (value) {
            binding.webViewLoader.visibility = View.VISIBLE
        } else {
            binding.webViewLoader.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // A failure response built here goes back the same way as one from the page.
        val paymentJsBridgeResponse = PaymentBridgeResponse(false, "-1", null, "")
        returnFailureResult(paymentJsBridgeResponse)
        super.onBackPressed()
    }
}
