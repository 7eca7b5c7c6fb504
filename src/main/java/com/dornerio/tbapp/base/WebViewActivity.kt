package com.dornerio.tbapp.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.ui.R
import app.prefs.AppPrefs
import com.dornerio.tbapp.resource_module.R as RM

class WebViewActivity : BaseActivity() {
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until
     * onActivityResult answers it and clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set when the user opens Settings from the error dialog, so that onResume rechecks
     * connectivity on return.
     */
    private var pendingNoInternet = false

    private fun showNetworkErrorDialog(
        title: String?,
        message: String?,
        context: Context,
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // Cancel closes the activity, and Retry recreates it, which reruns onCreate and reloads
        // the URL.
        builder.setNegativeButton("Cancel") { _, _ ->
            finish()
        }
        builder.setNeutralButton("Settings") { _, _ ->
            pendingNoInternet = true
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        builder.setPositiveButton("Retry") { _, _ ->
            recreate()
        }
        // Avoids showing a dialog over an activity that is already closing.
        if (!this.isFinishing) {
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        webView = findViewById(R.id.webView)
        loaderImage = findViewById(R.id.loaderImage)
        setupToolbar()

        // The loader stays visible until onPageFinished or onReceivedError hides it.
        showLoader()

        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(false)
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        // The cookie is set before loadUrl, so the first request already carries the token read at
        // creation time.
        CookieManager.getInstance()
            .setCookie(
                "https://learning-portal.example",
                "tb_token=${AppPrefs.getServerToken()}",
            )
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // With a null request this gives the text "null", which matches no prefix and
                    // falls through to the external-view branch.
                    val url = request?.url.toString()
                    // Records the activity's starting URL, not the clicked link, for the crash
                    // report below.
                    currentUrl = extractUrl().toString()
                    try {
                        if (url.startsWith("http") || url.startsWith("https")) {
                            // false lets the WebView load the link itself.
                            return false
                        } else if (url.startsWith("intent://")) {
                            val context = webView.context
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            if (intent != null) {
                                // Adding BROWSABLE and clearing component and selector means the
                                // link can only resolve to activities that accept browsable
                                // intents, not to a component it names.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                val packageManager = context.packageManager
                                val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                if (info != null) {
                                    context.startActivity(intent)
                                } else {
                                    // When no app matches, the link's browser_fallback_url opens
                                    // externally; if that extra is absent, the call throws and the
                                    // catch handles it.
                                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(fallbackUrl),
                                        ),
                                    )
                                }
                                // true tells the WebView that the app has handled this navigation.
                                return true
                            }
                            return false
                        }
                        // Other schemes, such as mailto: or tel:, go to whichever app handles
                        // ACTION_VIEW.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        webView.context.startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        // Failures are recorded as non-fatal reports, and returning true keeps the
                        // WebView from trying the link itself.
                        FirebaseCrashlytics.getInstance().recordException(Exception("WebViewActivity: URL - $currentUrl \nRequest URI - ${request?.url} \nError - ${e.message}"))
                        return true
                    }
                }

                public override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    hideLoader()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    // This overload also fires for failed subresources, so going offline during
                    // any request can bring up the dialog.
                    super.onReceivedError(view, request, error)
                    hideLoader()

                    // Errors while the network is up only hide the loader.
                    if (!NetworkUtils2.isNetworkAvailable(view?.context)) {
                        showNetworkErrorDialog(
                            getString(RM.string.no_internet_connection),
                            getString(RM.string.please_connect_to_internet),
                            this@WebViewActivity,
                        )
                    }
                }
            }

        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ): Boolean {
                    // A chooser request still pending is cancelled with null before the new
                    // callback replaces it.
                    this@WebViewActivity.filePathCallback?.onReceiveValue(null)
                    this@WebViewActivity.filePathCallback = filePathCallback

                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // Any type is offered; fileChooserParams are not consulted.
                    intent.type = "*/*"
                    // The request code 1500 must match the check in onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1500)
                    return true
                }
            }

        // Without the extra nothing loads, and the loader keeps spinning.
        extractUrl()?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * Updated on each intercepted link and used only in the crash report.
     */
    var currentUrl = ""

    // File callback
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1500) {
            // Cancel, missing data or no callback all answer null, which frees the page's file
            // input for another try.
            if (filePathCallback == null || data == null || resultCode != Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
                return
            }
            var results: Array<Uri>? = null
            // Only the single data URI is read; with none, the callback receives null.
            val dataString = data.dataString
            if (dataString != null) {
                val uri = Uri.parse(dataString)
                results = arrayOf(uri)
            }
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }
    }

    // Get URL from passed extra
    private fun extractUrl(): String? {
        return intent.getStringExtra("URL")
    }

    private fun showLoader() {
        loaderImage.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        loaderImage.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Rechecks only after a trip to Settings. The flag is cleared only when the network is
        // still down, and a restored network does not reload the page here.
        if (!pendingNoInternet) {
            return
        }

        if (!NetworkUtils2.isNetworkAvailable(this)) {
            pendingNoInternet = false
            showNetworkErrorDialog(
                getString(RM.string.no_internet_connection),
                getString(RM.string.please_connect_to_internet),
                this,
            )
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back steps through WebView history first, and the activity handles it only when no
        // history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun launch(
            context: Context,
            url: String,
            title: String,
        ) {
            val intent =
                Intent(context, WebViewActivity::class.java)
                    .putExtra("URL", ensureScheme(url))
                    .putExtra("TITLE", title)
            ContextCompat.startActivity(context, intent, null)
        }

        fun ensureScheme(url: String): String {
            return when {
                url.startsWith("http") -> url
                url.startsWith("//") -> "https:$url"
                else -> "https://$url"
            }
        }
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar_actionbar)

        // The default title is used when the extra is missing or empty.
        val defaultTitle = resources.getString(RM.string.testbook)
        var toolbarTitle = defaultTitle

        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("TITLE"))) {
            toolbarTitle = intent.getStringExtra("TITLE") ?: defaultTitle
        }

        // The subtitle is empty, and the view returned here acts as back when clicked.
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            toolbarTitle,
            "",
        ).setOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
    }

    /**
     * All three are assigned in onCreate; reading them earlier throws.
     */
    lateinit var webView: WebView
    lateinit var loaderImage: ProgressBar
    lateinit var toolbar: Toolbar
}
