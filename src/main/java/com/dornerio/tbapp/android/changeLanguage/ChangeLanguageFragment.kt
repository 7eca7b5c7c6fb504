/*
 * Shows the languages loaded by LanguageViewModel and applies the one picked. onViewCreated
 * registers the observers, sets the layout manager and wires the retry buttons, then asks the view
 * model to fetch. Each RequestResult on languagesLiveData drives the view state. Loading shows the
 * progress container, Success builds a new adapter and shows the list, and Error shows either the
 * no-network or the server-error panel. A Success carrying a Language on fbAppIdLiveData saves the
 * preference, sets the locale and leaves through the activity's Back handling. Server errors are
 * also posted as error-state analytics events.
 */
package com.dornerio.tbapp.android.changeLanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RecyclerListBinding7
import app.language.LanguageViewModel
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import com.dornerio.tbapp.ui.activities.selectLanguage.models.Language
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.LanguageAdapter
import retrofit2.HttpException

class ChangeLanguageFragment : BaseFragment() {

    /**
     * Set in onCreateView; showLoading, hideLoading and initRV read it, so calling them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding7
    private lateinit var adapter: LanguageAdapter

    /**
     * viewModels() scopes the view model to this fragment, so each new fragment instance starts
     * with its own state.
     */
    private val viewModel: LanguageViewModel by viewModels()

    private fun onViewModelResult(requestResult: RequestResult<*>) {
        handleResult(requestResult)
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success -> handleSuccess(requestResult)
            is RequestResult.Error -> handleError(requestResult)
        }
    }

    private fun handleError(error: RequestResult.Error<*>) {
        val errorMsg = error.error
        // The panel is chosen from connectivity at the time of the error, not from the error type,
        // so an HTTP failure that arrives while offline shows the no-network panel.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(errorMsg)
        } else {
            onNetworkError(errorMsg)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // The data must be an ArrayList; any other type throws ClassCastException here.
        initAdapter(result.data as ArrayList<*>)
        hideLoading()
    }

    // Simple class name, method and line of the caller, read from the stack trace
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, pointing at the caller,
        // which is always postServerError. Adding a wrapper between them would shift the reported
        // frame.
        val fullClassName: String = Throwable().stackTrace[1].className
        // For "a.b.ChangeLanguageFragment" the last dot is at index 3, giving
        // "ChangeLanguageFragment"; a name with no dot gives -1 + 1 = 0 and is kept whole.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        // Each of these Throwables is created inside this method, so index 1 names the same caller
        // every time, yielding a string like "ChangeLanguageFragment.postServerError():" followed
        // by that line number.
        return ("$className." + Throwable().stackTrace[1].methodName + "():"
                + Throwable().stackTrace[1].lineNumber)
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun init() {
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again
        // for each new view.
        initViewModelObservers()
        initRV()
        initNetworkContainer()
    }

    private fun initAdapter(languages: Any) {
        // A new adapter is built for every Success, so a retry replaces the list instead of adding
        // to it.
        adapter = LanguageAdapter(viewModel)
        adapter.submitList(languages as ArrayList<Any>)
        binding.recyclerView.adapter = adapter
    }

    private fun initNetworkContainer() {
        // Both empty-state layouts contain a view with the id retry, so each is looked up inside
        // its own container to bind the matching handler.
        view
            ?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener(this::onNoNetworkRetryClick)

        view
            ?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener(this::onErrorRetryClick)
    }

    private fun initRV() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
    }

    private fun initViewModelObservers() {
        viewModel.languagesLiveData.observe(viewLifecycleOwner, this::onViewModelResult)
        // The list posts the tapped language here.
        viewModel.fbAppIdLiveData.observe(viewLifecycleOwner) {
            (it as? RequestResult.Success<*>)?.let { chosen -> onLanguageChosen(chosen.data as Language) }
        }
    }

    /** Applies the language as the first language screen does, then leaves as Back does. */
    private fun onLanguageChosen(language: Language) {
        // English stores its name, and every other language stores its altText.
        AppPrefs.setPrefLanguage(if (language.code == "en") language.name else language.altText)
        // The code "hn" is passed to the locale manager as "hi"; every other code is passed
        // unchanged.
        BaseUiModule.getLocaleManager().setLanguage(requireContext(), if (language.code == "hn") "hi" else language.code)
        // This runs the activity's onBackPressed override, so the dashboard_navigation rule also
        // applies after a choice.
        requireActivity().onBackPressed()
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.visibility = View.VISIBLE

        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.visibility = View.GONE

        view?.findViewById<View>(R.id.progress_bar_container)
            ?.visibility = View.GONE

        // The fade runs after the visibility change, so it animates a container that is already
        // shown.
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(R.id.empty_state_no_network_container)
        )

        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.visibility = View.VISIBLE

        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.visibility = View.GONE

        view?.findViewById<View>(R.id.progress_bar_container)
            ?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(R.id.empty_state_error_container)
        )

        // The same details are computed again in postServerError for the analytics event.
        val throwableDetails = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), throwableDetails)

        postServerError(throwable)
    }

    private fun postServerError(e: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(requireContext())
        if (e is HttpException) {
            // -1 and "" stand in when the helpers return null; non-HTTP errors leave both
            // attributes unset.
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            attributes.api = RetrofitErrorUtils.getApi(e) ?: ""
        }
        postErrorEvent(attributes, e)
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun retry() {
        // Retry does not change the view itself; the Loading result from the view model switches
        // to the progress state.
        requestLanguages()
    }

    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility =
            View.GONE
        // The list is hidden while loading so that old rows do not show under the progress
        // container.
        binding.recyclerView.visibility = View.GONE
    }

    private fun requestLanguages() {
        viewModel.fetchLanguages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, com.dornerio.tbapp.R.layout.change_language_fragment, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // The fetch comes after init, so the observers and retry listeners are already in place
        // when results arrive.
        requestLanguages()
    }

    companion object {
        fun newInstance() = ChangeLanguageFragment()
    }
}
