/*
 * Shows the language-picker screen. On view creation it wires the logo and both buttons, observes
 * two LiveData streams from LanguageViewModel, attaches a LanguageAdapter built on the same view
 * model, and asks for the language list. Results for the list drive a loading, content, no-network
 * or server-error state by toggling shared container views by id. Results on the second stream
 * grey out the continue button while pending and restore it afterwards; on success they store the
 * preferred language, switch the app locale and re-read the visible strings in that locale.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.login.binding.AbstractLanguageSelectBinding
import extensions.getClassTag
import extensions.getString
import app.language.LanguageViewModel
import app.prefs.AppPrefs
import toast.ToastHelper

import com.google.firebase.analytics.FirebaseAnalytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AnalyticsTracker2
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.EventSelectLanguage
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.login.R as LoginR
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.ui.activities.selectLanguage.models.Language
import com.dornerio.tbapp.ui.v2.login.activity.LoginActivityV2
import de.greenrobot.event.EventBus

class SelectLangFragment : BaseFragment() {
    /**
     * viewModels() scopes the view model to this fragment; the same instance is handed to
     * LanguageAdapter in initRV.
     */
    private val viewModel: LanguageViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractLanguageSelectBinding

    private lateinit var mainLayoutManager: SmoothScrollLayoutManager
    /**
     * Set in initRV; handleLoadSuccess submits lists to it, so it must exist before the first
     * successful list result arrives.
     */
    private lateinit var adapter: LanguageAdapter

    companion object{
        val TAG = getClassTag()

        /**
         * Returns a fresh fragment with no arguments bundle.
         */
        fun newInstance(): SelectLangFragment{
            return SelectLangFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LoginR.layout.fragment_select_lang,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so the view?.findViewById lookups and viewLifecycleOwner used
        // inside init are available.
        init()
    }

    /**
     * load languages
     */
    private fun loadLanguages() {
        viewModel.fetchLanguages()
    }

    private fun setupViews() {

        // The offline check only warns; setup continues and the fetch still runs, with
        // handleLoadError later choosing the no-network state.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ToastUtils.showShortToast(context, "Internet Connection Not Available")
        }

        val imageUrl = AppRemoteConfig.getInstance().testbookAppLogo
        // The URL from remote config is loaded with a bundled logo drawable as the fallback.
        UiUtils.loadImageWithScheme(requireContext(), binding.appLogo, imageUrl, R.drawable.ic_testbook_logo)
        binding.selectLangContinueBt.setOnDebouncedClickListener {
            // Continue does not navigate here; it posts EventSelectLanguage(true) on the default
            // EventBus for whichever subscriber handles it.
            EventBus.getDefault().post(EventSelectLanguage(true))
        }
        binding.login.setOnDebouncedClickListener { LoginActivityV2.start(requireContext()) }
    }


    /** Language data handling */

    private fun handleLoadResult(result: RequestResult<*>) {

        when (result) {

            is RequestResult.Loading<*> ->
                onLoading()

            is RequestResult.Success<*> -> {
                // Only Success hides the loader; the error paths hide the progress container
                // themselves.
                hideLoading()
                handleLoadSuccess(result)
            }

            is RequestResult.Error<*> ->
                handleLoadError(result)
        }
    }

    private fun handleLoadError(
        result: RequestResult.Error<*>
    ) {

        val throwable = result.error

        // Connectivity is checked at error time rather than read from the throwable: with a
        // network, any failure is treated as a server error and reported to analytics; without
        // one, the no-network state is shown and nothing is posted.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onLoading() {
        showLoading()
    }

    private fun handleLoadSuccess(result: RequestResult.Success<*>) {

        // An empty list still reveals contentLayout but leaves whatever the adapter already held
        // untouched.
        val data = result.data as ArrayList<*>

        binding.contentLayout.visibility = View.VISIBLE

        if(data.size > 0){
            adapter.submitList(data)
        }
    }

    private fun onSelectionLoading() {
        // While a selection is pending the button is unclickable and grey; both the Success and
        // Error paths restore the blue background and clickability.
        disableContinueButton()
    }
    private fun handleSelectionResult(result: RequestResult<*>) {

        when (result) {

            is RequestResult.Loading<*> ->
                onSelectionLoading()

            is RequestResult.Success<*> ->
                handleSelectionSuccess(result)

            is RequestResult.Error<*> -> {
                binding.selectLangContinueBt.isClickable = true
                binding.selectLangContinueBt.setBackgroundResource(R.drawable.bg_blue_4788f4_rounded_4dp)
                // On error no language is applied; the toast text is built from the throwable.
                ToastHelper().showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), result.error))
            }
        }
    }


    private fun handleSelectionSuccess(result: RequestResult.Success<*>) {

        // The success payload on this stream is cast to Language and applied.
        val language = result.data as Language
        onLanguageSelected(language)
    }


    fun startPseudoIdFetch() {
        // The thread only registers a success listener on the app-instance-id Task; the callback
        // runs where the Task delivers it, by default the main thread, not this thread.
        Thread(Runnable {
            val context = this@SelectLangFragment.context
            // context is null if the fragment is detached by the time the thread runs, and then
            // nothing is requested.
            if (context != null) {
                FirebaseAnalytics.getInstance(context).appInstanceId.addOnSuccessListener { pseudoId ->
                    try {
                        // Null or empty ids are skipped, so saveFbAppId only receives a non-empty
                        // id.
                        if (pseudoId != null && !pseudoId.isEmpty()) {
                            viewModel.saveFbAppId(pseudoId)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }).start()
    }

    private fun onLanguageSelected(language: Language) {

        binding.selectLangContinueBt.isClickable = true
        binding.selectLangContinueBt.setBackgroundResource(R.drawable.bg_blue_4788f4_rounded_4dp)

        applyLanguage(language)
    }

    private fun disableContinueButton() {

        binding.selectLangContinueBt.isClickable = false
        binding.selectLangContinueBt.setBackgroundResource(R.drawable.bg_grey_d6dde3_rounded_4dp)
    }

    private fun applyLanguage(language: Language) {

        // Marks on the locale manager that the picker was opened before the language itself is
        // changed.
        BaseUiModule.getLocaleManager().setLanguageSelectOpened(true)

        // For code "en" the name is stored as the preferred label; every other code stores altText
        // instead.
        if (language.code.equals("en")) {
            AppPrefs.setPrefLanguage(language.name)
        } else {
            AppPrefs.setPrefLanguage(language.altText)
        }

        var languageCode = language.code

        // Only the locale code is rewritten: a Language with code "hn" sets locale "hi" and
        // re-reads strings for "hi", while the user_language property below still records "hn".
        if (language.code.equals("hn")) {
            languageCode = "hi"
        }

        BaseUiModule.getLocaleManager().setLanguage(requireContext(), languageCode)

        AnalyticsTracker2.setUserProperty("user_language", language.code)

        updateTexts(languageCode)
    }

    private fun updateTexts(code: String){
        // Each label is re-read through the extensions getString with the explicit code, so the
        // texts follow the language just chosen.
        binding.login.text = getString(requireActivity(), R.string.login, code)
        binding.selectLangContinueBt.text = getString(requireActivity(), R.string.get_started, code)
        binding.selectLanguageTitle.text = getString(requireActivity(), R.string.select_your_preferred_language, code)
        binding.exploreAppText.text = getString(requireActivity(), R.string.explore_app_for_your_exams_in_your_own_language, code)
        binding.alreadyHaveAccountText.text = getString(requireActivity(), R.string.already_have_an_account, code)
    }

    private fun getFileLineNo(): String{

        // Index 1 of a new Throwable's trace skips this method itself, so the frame read is the
        // caller; with postServerError as the only caller, the result has the form
        // "SelectLangFragment.postServerError():<line>".
        var classname = Throwable().stackTrace[1].className
        classname = classname.substring(classname.lastIndexOf(".")+1)
        var methodName = Throwable().stackTrace[1].methodName
        // StackTraceElement reports a negative line number when line information is unavailable,
        // and that value appears as-is in the result.
        var lineNo = Throwable().stackTrace[1].lineNumber

        return "$classname.$methodName():$lineNo"
    }

    private fun hideLoading() {

        // view? makes these lookups no-ops once the fragment's view is gone.
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =  View.GONE

        binding.languagesRv.visibility = View.VISIBLE
    }

    /**
     * Observers are registered and the adapter built before loadLanguages, so the fetch's results
     * reach handleLoadResult and can be submitted; initNetworkContainer only attaches retry
     * listeners.
     */
    private fun init() {
        setupViews()
        initViewModelObservers()
        initRV()
        loadLanguages()
        initNetworkContainer()

    }

    private fun initNetworkContainer() {

        // Both empty-state containers hold a view with id retry, so each is searched inside its
        // own container to reach both buttons; either one reloads the list.
        view
            ?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(UiR.id.retry)
            ?.setOnClickListener { retry() }

        view
            ?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(UiR.id.retry)
            ?.setOnClickListener { retry() }

    }

    private fun initRV() {

        // Vertical and not reversed; the next line sets the same orientation again.
        mainLayoutManager = SmoothScrollLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mainLayoutManager.orientation = RecyclerView.VERTICAL
        binding.languagesRv.layoutManager = mainLayoutManager
        // The adapter is given the same view model instance whose streams this fragment observes.
        adapter = LanguageAdapter(viewModel)
        binding.languagesRv.adapter = adapter
    }

    private fun initViewModelObservers() {

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added afresh on the next onViewCreated without duplicates.
        viewModel.languagesLiveData.observe(viewLifecycleOwner) {
            handleLoadResult(it)
        }
        viewModel.fbAppIdLiveData.observe(viewLifecycleOwner) {
            // The cast only widens the type; handleSelectionResult branches on the RequestResult
            // subclass.
            handleSelectionResult(it as RequestResult<Any>)
        }
    }

    private fun onNetworkError(it: Throwable) {
        it.printStackTrace()

        // One state container is shown and the other state views hidden, so no-network, error and
        // progress never overlap.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =  View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))

        ToastHelper().showToast(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }

    private fun onServerError(it: Throwable) {
        it.printStackTrace()

        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =  View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))

        val udMsg = NetworkUtils2.getThrowableDetails(requireContext(), it)

        ToastHelper().showToast(
            requireContext(), udMsg
        )
        // Reporting follows the UI update and toast; postServerError must call getFileLineNo
        // directly for the recorded frame to name it.
        postServerError(it)
    }

    private fun postServerError(it: Throwable) {
        val errorObj = ErrorStateEventAttributes()
        errorObj.screen = AnalyticsRouter.getCurrentScreenName()
        errorObj.errorMsg = NetworkUtils2.getThrowableDetails(context, it)
        errorObj.fileLineNo = getFileLineNo()
        errorObj.setConstantAttributes(requireContext())

        // For HTTP failures the status code and API come from RetrofitErrorUtils, with null turned
        // into -1 and an empty string; other throwables leave errorCode and api at their defaults.
        if (it is retrofit2.HttpException) {
            val exception = it as retrofit2.HttpException
            val errorCode = RetrofitErrorUtils.getErrorCode(exception)
            errorObj.errorCode = errorCode ?: -1
            errorObj.api = RetrofitErrorUtils.getApi(exception) ?: ""
        }
        // postErrorEvent receives both the filled attributes and the original throwable.
        postErrorEvent(errorObj, it)
    }

    /**
     * Reloads the language list.
     */
    private fun retry() {
        loadLanguages()
    }

    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE

        // The list stays hidden until hideLoading shows it again on a successful load.
        binding.languagesRv.visibility = View.GONE
    }
}
