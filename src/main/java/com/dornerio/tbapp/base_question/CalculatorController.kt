/*
 * Runs a floating calculator inside a CardView whose WebView loads HTML pages from the app assets.
 * Construction finds the child views and calls initialize, which wires the header, minimize,
 * maximize, close and help buttons and loads the calculator page. The minimized and helpVisible
 * flags track which buttons are shown and which page is loaded; minimize and restore swap the
 * WebView and buttons without hiding the card. Closing reloads the calculator page and hides the
 * card, so the next display starts fresh.
 */
package com.dornerio.tbapp.base_question

import android.content.Context
import android.content.res.AssetManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dornerio.tbapp.base.utils.UiUtils
import java.io.IOException
import java.io.InputStream

/**
 * calculatorView must itself be a CardView containing all the ids looked up in init; otherwise the
 * casts throw during construction.
 */
class CalculatorController(private val calculatorView: View, private val context: Context) {
    private var cardView: CardView
    private var webView: WebView
    private var minimizeButton: ImageView
    private var closeButton: ImageView
    private var maximizeButton: ImageView
    private var helpButton: ImageView
    private var headerText: TextView
    private var minimized: Boolean = false
    private var visible: Boolean = false
    private var helpVisible: Boolean = false
    private var initiallyVisible: Boolean = false
    private var scientific: Boolean = false

    init {
        cardView = calculatorView as CardView
        webView = calculatorView.findViewById<View>(R.id.calculator_webview) as WebView
        minimizeButton = calculatorView.findViewById<View>(R.id.calculator_minimize) as ImageView
        closeButton = calculatorView.findViewById<View>(R.id.calculator_close) as ImageView
        maximizeButton = calculatorView.findViewById<View>(R.id.calculator_maximize) as ImageView
        helpButton = calculatorView.findViewById<View>(R.id.calculator_help) as ImageView
        headerText = calculatorView.findViewById<View>(R.id.calculator_header_text) as TextView
        initialize()
    }

    /**
     * Tapping the header toggles between the minimized and restored layouts.
     */
    private fun toggleMinimized(v: View) {
        if (minimized) restore() else minimize()
    }
    private fun onMinimizeClicked(v: View) = minimize()

    private fun onMaximizeClicked(v: View) = restore()

    private fun onCloseClicked(v: View) {
        // Reloads the calculator page and resets the help state before hiding, so a reopened card
        // never shows the help page.
        setupWebView()
        cardView.visibility = View.GONE
        visible = false
    }

    private fun onHelpClicked(v: View) {
        if (helpVisible) {
            setHelpVisible(false)
        } else {
            setHelpVisible(true)
        }
    }

    /**
     * Also resets the help icon and flag, so any call returns the widget to the calculator page.
     */
    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.displayZoomControls = true
        helpButton.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.help_calculator)
        loadCalculatorPage()
        helpVisible = false
    }

    private fun loadCalculatorPage() {
        // The page depends on the scientific flag at load time. setScientific only stores the
        // flag, so a change shows on the next load, such as a help toggle or close.
        val page = if (scientific) {
            applyLayoutSizes()
            "basic_calculator.html"
        } else {
            "scientific_calculator.html"
        }
        val assetManager = context.assets
        try {
            val ims = assetManager.open(page, AssetManager.ACCESS_BUFFER)
            val data = readStream(ims)
            ims.close()
            // A null base URL means the page cannot resolve relative asset paths; the HTML must be
            // self-contained.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun loadHelpPage() {
        val assetManager = context.assets
        try {
            val ims = assetManager.open("calculator_help.html", AssetManager.ACCESS_BUFFER)
            val data = readStream(ims)
            ims.close()
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Only the header row stays visible while minimized; maximizeButton is the only way back
     * besides tapping the header.
     */
    private fun minimize() {
        minimized = true
        webView.visibility = View.GONE
        minimizeButton.visibility = View.GONE
        helpButton.visibility = View.GONE
        maximizeButton.visibility = View.VISIBLE
    }

    /**
     * Public, and it only changes the inner views; the card's own visibility is left alone.
     */
    fun restore() {
        minimized = false
        webView.visibility = View.VISIBLE
        minimizeButton.visibility = View.VISIBLE
        helpButton.visibility = View.VISIBLE
        maximizeButton.visibility = View.GONE
    }

    /**
     * Sets fixed sizes, 300 dp high for the WebView and 250 dp wide for the layout, and sets the
     * header title. These sizes stay in place for later loads.
     */
    private fun applyLayoutSizes() {
        webView?.let {
            val p = it.layoutParams
            p.height = UiUtils.dpToPxStatic(300)
            it.layoutParams = p
        }
        calculatorView.findViewById<RelativeLayout>(R.id.cal_layout)?.let {
            val p = it.layoutParams
            p.width = UiUtils.dpToPxStatic(250)
            it.layoutParams = p
        }
        headerText?.text = "Calculator"
    }

    private fun setHelpVisible(show: Boolean) {
        helpVisible = show
        if (show) {
            helpButton.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.back_calculator)
            loadHelpPage()
        } else {
            helpButton.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.help_calculator)
            loadCalculatorPage()
        }
    }

    /**
     * The flag is read only inside initialize, so it affects visibility only when initialize runs
     * after this setter.
     */
    fun setInitiallyVisible(initiallyVisible: Boolean) {
        this.initiallyVisible = initiallyVisible
    }

    @Throws(IOException::class)
    fun readStream(`is`: InputStream?): String {
        if (`is` == null) return ""
        // use closes the reader, and with it the stream. The whole stream is read as one string in
        // Kotlin's default UTF-8.
        return `is`.bufferedReader().use { it.readText() }
    }

    fun initialize() {
        // just initialize calculator
        headerText.setOnClickListener { view: View ->
            toggleMinimized(
                view
            )
        }
        minimizeButton.setOnClickListener { view: View ->
            onMinimizeClicked(
                view
            )
        }
        maximizeButton.setOnClickListener { view: View ->
            onMaximizeClicked(
                view
            )
        }
        closeButton.setOnClickListener { view: View -> onCloseClicked(view) }
        helpButton.setOnClickListener { view: View -> onHelpClicked(view) }
        // Loads the page first, then restore forces the expanded layout no matter what state came
        // before.
        setupWebView()
        restore()
        if (initiallyVisible) {
            visible = true
            webView.visibility = View.VISIBLE
            cardView.visibility = View.VISIBLE
        } else {
            visible = false
            cardView.visibility = View.GONE
        }
    }

    fun setScientific(scientific: Boolean) {
        this.scientific = scientific
    }
}
