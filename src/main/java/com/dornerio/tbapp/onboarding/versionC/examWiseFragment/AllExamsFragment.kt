/*
 * Loads a list of exams through AllExamsViewModel and shows it in a RecyclerView, switching
 * between a shimmer and progress loading state, the list, and two empty-state containers for no
 * network and server errors. onViewCreated calls init, which builds both view models, attaches
 * observers, sets up the RecyclerView and the retry buttons, and then asks the view model to load
 * using the fromAddMoreExams flag. handleResult routes each emitted RequestResult to the loading,
 * success or error handler, and every success builds a new adapter for the list. Changes to the
 * shared view model's selectedExamCount refresh rows of that adapter, and server errors are also
 * posted as an analytics event.
 */
package com.dornerio.tbapp.onboarding.versionC.examWiseFragment

import onboarding.examprep.AllExamsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.onboarding.binding.OnboardingRecyclerBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.LoaderUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import app.paging.ViewModelFactory
import app.onboarding2.OnboardingAdapter
import app.onboarding2.OnboardingItemDecoration
import app.onboarding2.OnboardingSharedViewModel
import retrofit2.HttpException
import app.ui3.ToastUtils

class AllExamsFragment : BaseFragment() {
    lateinit var binding: OnboardingRecyclerBaseBinding
    /**
     * Passed to the view model's load call in init. It is set through create or
     * setFromAddMoreExams and restored from the saved state, not read from the arguments.
     */
    private var fromAddMoreExams = false
    /**
     * Set only in handleSuccess, which casts the result data to ArrayList, so data of any other
     * type throws ClassCastException there.
     */
    private var exams: ArrayList<Any>? = null
    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel
    private lateinit var viewModel: AllExamsViewModel
    /**
     * Stays null until the first success, so the safe calls in onResume and notifyAdapterChanged
     * do nothing before then.
     */
    private var popularExamAdapter: OnboardingAdapter? = null

    private lateinit var popularExamLinearLayoutManager: LinearLayoutManager

    companion object {
        private val categoryTag = "category_all_exams"

        /**
         * The flag goes into a field, not into the bundle, so after recreation it comes back only
         * through onSaveInstanceState.
         */
        fun create(bundle: Bundle?, isFromAddMore: Boolean = false): AllExamsFragment {
            val fragment = AllExamsFragment()
            fragment.setFromAddMoreExams(isFromAddMore)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.onboarding.R.layout.onboarding_all_exams_fragment,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Redraws all bound rows each time the fragment resumes. Before the first success it does
        // nothing because the adapter is null.
        popularExamAdapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        LoaderUtils.register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state_from_add_more_exams", fromAddMoreExams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before init reads the flag. If the key is missing, the current field value is kept.
        savedInstanceState?.let { fromAddMoreExams = it.getBoolean("state_from_add_more_exams", fromAddMoreExams) }
        init()
    }

    private fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        }
    }

    private fun onNoNetworkRetryClick(view: View?) {
        retry()
    }

    private fun onErrorRetryClick(view: View?) {
        retry()
    }

    private fun setupAdapters() {
        // Each call creates a new adapter, so every success replaces the previous adapter and its
        // list. The adapter's flag comes from isFromAddMoreExams, which reads the arguments, not
        // from fromAddMoreExams.
        popularExamAdapter = OnboardingAdapter(requireContext(), onboardingSharedViewModel, isFromAddMoreExams)
        binding.recyclerView.adapter = popularExamAdapter
        binding.recyclerView.layoutManager = popularExamLinearLayoutManager
        binding.recyclerView.adapter = popularExamAdapter
    }

    private fun onResultChanged(requestResult: RequestResult<Any?>) {
        handleResult(requestResult)
    }

    private fun onPopularExamChanged(count: Int) {
        notifyAdapterChanged(count)
    }

    /**
     * Any other RequestResult subtype falls through every branch and changes nothing on screen.
     */
    private fun handleResult(requestResult: RequestResult<Any?>) {
        if (requestResult is RequestResult.Loading) {
            handleLoading()
        } else if (requestResult is RequestResult.Success<*>) {
            handleSuccess(requestResult as RequestResult.Success<Any?>)
        } else if (requestResult is RequestResult.Error) {
            handleError(requestResult as RequestResult.Error<Any?>)
        }
    }

    private fun handleSuccess(success: RequestResult.Success<Any?>) {
        val data = success.data
        exams = data as ArrayList<Any>
        setupAdapters()
        hideLoading()
        popularExamAdapter!!.submitList(exams)
    }

    private fun handleError(e: RequestResult.Error<Any?>) {
        val throwable = e.throwable
        setShimmerVisible(false)
        // While the device reports a network, a failure counts as a server error, which shows the
        // error container and posts an analytics event. Without a network, only the no-network
        // container and a toast are shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    // -2 refreshes the whole list, -1 leaves it as it is, any other value is the changed position
    private fun notifyAdapterChanged(count: Int) {
        when (count) {
            -2 -> popularExamAdapter?.notifyDataSetChanged()
            -1 -> {}
            else -> popularExamAdapter?.notifyItemChanged(count)
        }
    }

    /**
     * Frame 1 of a new Throwable's stack is the method that read this property, so reading it from
     * postServerError reports that method. The class name is cut after its first dot, so "com.x.Y"
     * becomes "x.Y".
     */
    private val fileLineNo: String
        private get() =
            Throwable()
                .stackTrace[1].className
                .substring(Throwable().stackTrace[1].className.indexOf(".", 0, false) + 1) +
                "." +
                Throwable().stackTrace[1].methodName +
                "():" +
                Throwable().stackTrace[1].lineNumber

    /**
     * Restores the content state: all three containers are hidden, the list is shown and the
     * shimmer is stopped.
     */
    private fun hideLoading() {
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        view
            ?.findViewById<View?>(R.id.empty_state_no_network_container)
            ?.visibility = View.GONE
        view
            ?.findViewById<View?>(R.id.empty_state_error_container)
            ?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        setShimmerVisible(false)
    }

    /**
     * Both containers contain a view with the same retry id, so each lookup is scoped to its own
     * container before the listener is attached.
     */
    private fun initNetworkContainer() {
        view
            ?.findViewById<View?>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView?>(R.id.retry)
            ?.setOnClickListener({ view -> onNoNetworkRetryClick(view) })
        view
            ?.findViewById<View?>(R.id.empty_state_error_container)
            ?.findViewById<TextView?>(R.id.retry)
            ?.setOnClickListener({ view -> onErrorRetryClick(view) })
    }

    private fun initRV() {
        // A vertical list that is not reversed. It must exist before the first success, because
        // setupAdapters reads this lateinit field.
        popularExamLinearLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.layoutManager = popularExamLinearLayoutManager
        binding.recyclerView.addItemDecoration(
            OnboardingItemDecoration(requireContext()),
        )
    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment and LocationPermissionBottomSheetFragment get
        // the same instance while the activity lives.
        onboardingSharedViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory(
                    OnboardingSharedViewModel::class,
                    { OnboardingSharedViewModel(resources) },
                ),
            ).get(
                OnboardingSharedViewModel::class.java,
            )
        // Scoped to this fragment, so the loaded page data belongs to this screen alone.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(AllExamsViewModel::class, { AllExamsViewModel(resources) }),
            ).get(
                AllExamsViewModel::class.java,
            )
    }

    private fun initViewModelObservers() {
        // Tied to the view lifecycle, so the observers are removed when the view is destroyed and
        // never touch a stale binding.
        viewModel.getExamPageData().observe(
            getViewLifecycleOwner(),
            { requestResult -> onResultChanged(requestResult) },
        )
        onboardingSharedViewModel.selectedExamCount.observe(
            getViewLifecycleOwner(),
            { count -> this.onPopularExamChanged(count) },
        )
    }

    private fun initViews() {
        initRV()
    }

    private fun retry() {
    }

    /**
     * Hides the error and progress containers, fades in the no-network container and shows a fixed
     * network message. Nothing is posted to analytics.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()

        view
            ?.findViewById<View?>(R.id.empty_state_no_network_container)
            ?.visibility = View.VISIBLE
        view
            ?.findViewById<View?>(R.id.empty_state_error_container)
            ?.visibility = View.GONE
        view
            ?.findViewById<View?>(R.id.progress_bar_container)
            ?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(R.id.empty_state_no_network_container),
        )

        ToastUtils.showToast(requireContext(), resources.getString(R.string.network_not_found))
    }

    /**
     * Works like onNetworkError but shows the error container, and the toast text comes from the
     * throwable's details.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()

        view
            ?.findViewById<View?>(R.id.empty_state_error_container)
            ?.visibility = View.VISIBLE
        view
            ?.findViewById<View?>(R.id.empty_state_no_network_container)
            ?.visibility = View.GONE
        view
            ?.findViewById<View?>(R.id.progress_bar_container)
            ?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View?>(R.id.empty_state_error_container),
        )

        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(requireContext(), e),
        )

        postServerError(e)
    }

    /**
     * Only an HttpException fills errorCode and api. When that exception yields no value, they
     * fall back to -1 and an empty string.
     */
    private fun postServerError(e: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(context, e)
        errorStateEventAttributes.fileLineNo = fileLineNo
        errorStateEventAttributes.setConstantAttributes(requireContext())

        if (e is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(e) ?: ""
        }

        postErrorEvent(errorStateEventAttributes, e)
    }

    /**
     * The reverse of hideLoading: the progress container and shimmer are shown, and the list and
     * both empty states are hidden.
     */
    private fun showLoading() {
        view
            ?.findViewById<View?>(R.id.progress_bar_container)
            ?.visibility = View.VISIBLE
        view
            ?.findViewById<View?>(R.id.empty_state_no_network_container)
            ?.visibility = View.GONE
        view
            ?.findViewById<View?>(R.id.empty_state_error_container)
            ?.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        setShimmerVisible(true)
    }

    private fun syncFromAddMoreExams() {
        viewModel.getAllExamPageData(fromAddMoreExams)
    }

    fun setFromAddMoreExams(fromAddMoreExams: Boolean) {
        this.fromAddMoreExams = fromAddMoreExams
    }

    /**
     * Order matters: the view models are lateinit and must exist before observers attach, and
     * initRV must set the layout manager before a success result reaches setupAdapters.
     */
    fun init() {
        setShimmerVisible(true)
        initViewModel()
        initViewModelObservers()
        initViews()
        initNetworkContainer()
        syncFromAddMoreExams()
    }

    /**
     * Read from the arguments key "from_add_more_exams", giving false when there are no arguments
     * or no such key. create does not write this key.
     */
    val isFromAddMoreExams: Boolean
        get() = arguments?.getBoolean("from_add_more_exams", false) ?: false
}
