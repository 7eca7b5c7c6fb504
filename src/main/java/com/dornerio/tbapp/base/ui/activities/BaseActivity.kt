package com.dornerio.tbapp.base.ui.activities

import android.app.ProgressDialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.analytics.events.ErrorStateEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.resource_module.R

/**
 * Base of the app's screens: resources follow the language the user chose (the app's
 * LocaleManager wraps the base context), and a blocking progress dialog and error reporting are at
 * hand for every screen.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /** Tag under which a screen adds its main fragment. */
        const val TAG = "BaseActivity"
    }

    @Suppress("DEPRECATION")
    private val progressDialogLazy = lazy { ProgressDialog(this).apply { setCancelable(false) } }

    /**
     * The screen's blocking progress dialog, made on first use; subclasses show and hide it through
     * showProgressDialog/hideProgressDialog (private, as sign-on screens keep their own progressDialog).
     */
    private val progressDialog: ProgressDialog by progressDialogLazy

    /** Whether the screen is laid out for landscape (the resource qualifier's flag, as BaseFragment reads it). */
    val isLandScape: Boolean
        get() = resources.getBoolean(R.bool.isLandscape)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(BaseUiModule.getLocaleManager().wrapContext(newBase))
    }

    @Suppress("DEPRECATION")
    fun showProgressDialog(message: String) {
        if (isFinishing) return
        val dialog = progressDialog
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgressDialog() {
        if (progressDialogLazy.isInitialized() && progressDialog.isShowing) progressDialog.dismiss()
    }

    /** Shows title and subtitle in the screen's action bar, when it has one. */
    open fun setToolBarTitle(title: String, subtitle: String) {
        supportActionBar?.title = title
        supportActionBar?.subtitle = subtitle
    }

    /** Sends the error-state event, when remote config lets error events through. */
    fun postErrorEvent(errorStateEventAttributes: ErrorStateEventAttributes, throwable: Throwable) {
        if (AppRemoteConfig.getInstance().shouldPostErrorEvents() == true) {
            AnalyticsRouter.trackEvent(ErrorStateEvent(errorStateEventAttributes), this)
        }
    }

    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }
}
