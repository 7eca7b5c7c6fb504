/*
 * Base fragment that, once its view exists, applies the app's chosen locale, creates a
 * BaseSessionViewModel and observes the session result. Each onResume asks for a fresh session. A
 * successful response stores the active token, unless "-1" is already stored; a failed one with
 * shouldLogout writes "-1" and logs out. Subclasses hook into loading through showCommonLoading,
 * hideCommonLoading, setResponseData and onShowLoading. postErrorEvent queues error reports
 * through WorkManager.
 */
package com.dornerio.tbapp.base

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.models.session.SessionResponse
import com.dornerio.tbapp.repo.repositories.SessionRepository
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.ErrorStateEvent
import mappers.ErrorMessageMapper
import app.prefs.AppPrefs
import reporting.CrashReporter
import java.util.Locale

open class BaseFragment : Fragment() {
    internal var baseSessionViewModel: BaseSessionViewModel? = null

    /**
     * Once this holds a non-null value, onShowLoading no longer shows the loading state.
     */
    open var responseDataToStore: Any? = null

    open var TAG: String? = this::class.java.simpleName

    /**
     * Read from the isLandscape boolean resource, and refreshed on view creation and on every
     * configuration change.
     */
    var isLandScape = false

    private fun checkResponseIsStoredOrNot() {
        if (this.responseDataToStore == null) {
            showCommonLoading()
        }
    }

    private fun getSessionInfo() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // Values that are not a SessionResponse are ignored.
        baseSessionViewModel?.sessionResult?.observe(this.viewLifecycleOwner) { data ->
            when (data) {
                is SessionResponse -> {
                    onSessionResponse(data)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandScape = resources.getBoolean(R.bool.isLandscape)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Called from onViewCreated, so the view model exists by the first onResume, which comes after
     * onViewCreated.
     */
    private fun init() {
        initLanguageChange()
        initViewModel()
        getSessionInfo()
    }
    private fun initLanguageChange(){
        val locale = Locale(BaseUiModule.getLocaleManager().currentLanguage())
        // The !! throws if the fragment is not attached to a context.
        val config: Configuration = context?.resources!!.configuration
        config.setLocale(locale)
        context?.resources!!.updateConfiguration(config, context?.resources!!.displayMetrics)
    }

    private fun initViewModel() {
        baseSessionViewModel = ViewModelProvider(this, BaseSessionViewModelFactory(SessionRepository.getInstance())).get(
            BaseSessionViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The safe call skips the fetch while no view model has been created yet.
     */
    override fun onResume() {
        super.onResume()
        baseSessionViewModel?.fetchSession()
    }

    open fun onShowLoading() {
        checkResponseIsStoredOrNot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLandScape = resources.getBoolean(R.bool.isLandscape)

        init()
    }

    protected open fun hideCommonLoading() {}

    protected open fun showCommonLoading() {}

    /**
     * Writes the "-1" marker token, then logs out with the relogin flag set.
     */
    private fun onSessionExpired() {
        AppPrefs.getSessionToken()
        AppPrefs.saveSessionToken("-1")
        AppPrefs.getSessionToken()
        startForgotActivity()
    }

    /**
     * Three cases: success stores the token; failure with shouldLogout expires the session;
     * failure without shouldLogout changes nothing.
     */
    private fun onSessionResponse(sessionResponse: SessionResponse) {
        if (sessionResponse.success) {
            setSessionToken(sessionResponse)
        } else if (!sessionResponse.success && sessionResponse.data.shouldLogout) {
            onSessionExpired()
        }
    }

    /**
     * Does nothing unless remote config enables error posting. On the normal path, the attributes
     * are serialized to JSON under the "data" key and sent as a one-time job. Because of the
     * network constraint, the job waits until the device is connected.
     */
    fun postErrorEvent(
        errorStateEventAttributes: ErrorStateEventAttributes,
        throwable: Throwable,
    ) {
        if (AppRemoteConfig.getInstance().shouldPostErrorEvents) {
            try {
                val errorStateEventsJson = ErrorMessageMapper.toJson(errorStateEventAttributes)
                val constraints =
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val inputData = Data.Builder().putString("data", errorStateEventsJson).build()
                val work = OneTimeWorkRequest.Builder(PostErrorEventWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
                WorkManager.getInstance(requireContext()).enqueue(work)
            } catch (ex: java.lang.Exception) {
                AnalyticsRouter.trackEvent(
                    ErrorStateEvent(errorStateEventAttributes), requireContext()
                )
                Log.e("Base Fragment : ", "work manager exception occured")
            }

            // This check runs whether or not the enqueue succeeded. The throwable is also sent to
            // CrashReporter only when the stored email contains the staff domain string.
            val email = AppPrefs.getEmail()
            if (email != null && email.contains("@staff.example")) {
                val crashReporter = CrashReporter(requireContext(), true)
                crashReporter.report(errorStateEventAttributes.fileLineNo, throwable)
            }
        }
    }

    /**
     * Example: if the stored token is "-1" after an expiry, a later successful response does not
     * overwrite it. If the stored token is "abc", it is replaced with activeSessionToken.
     */
    private fun setSessionToken(sessionResponse: SessionResponse) {
        val sessionToken = sessionResponse.data.activeSessionToken
        if (AppPrefs.getSessionToken() != "-1") {
            AppPrefs.saveSessionToken(sessionToken)
        }
    }

    /**
     * The loading state is always hidden, even when responseData is null.
     */
    open fun setResponseData(responseData: Any?) {
        this.responseDataToStore = responseData
        hideCommonLoading()
    }

    private fun startForgotActivity() {
        // The relogin flag is set before BaseUiModule.logout runs.
        AppPrefs.setRelogin(true)
        BaseUiModule.logout(requireContext())
    }
}
