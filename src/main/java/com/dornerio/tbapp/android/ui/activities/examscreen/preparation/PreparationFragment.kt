/*
 * Shows an exam's preparation list in a RecyclerView and switches between loading, list,
 * server-error and no-network views according to the RequestResult values that
 * PreparationViewModel publishes. onCreateView inflates the binding, and onViewCreated then runs
 * init, which reads the exam id, obtains the view model, builds the list, starts observing and
 * wires the two retry buttons. onResume and both retry buttons ask the view model to load for
 * examId, and handleResult routes each emitted result to the matching view state. Server errors
 * also show a toast and post an analytics event.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.preparation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.RecyclerOverlayBinding
import app.exam.list.ExamPreparationAdapter
import app.exam.list.PreparationViewModel
import app.exam.list.SectionSpacingDecoration
import app.quiz.support.AppUtils
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment

class PreparationFragment : BaseMobileVerificationFragment() {
    /**
     * Set only in onCreateView, and getBinding asserts it is non-null, so any binding access
     * before inflation throws.
     */
    private var binding: RecyclerOverlayBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), and read by the adapter, the
     * observer and retry.
     */
    lateinit var viewModel: PreparationViewModel
    /**
     * Assigned only when arguments exist, so a fragment created without arguments throws on its
     * first retry.
     */
    lateinit var examId: String
    private var adapter: ExamPreparationAdapter? = null

    private fun onNoNetworkRetryClicked(view: View) {
        retry()
    }

    private fun onErrorRetryClicked(view: View) {
        retry()
    }

    /**
     * Valid only after onCreateView has assigned the binding.
     */
    fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.fragment_preparation_exam, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order matters: the adapter is built with viewModel, so initViewModel must run before
     * setupRecyclerView and observeResult.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setupRecyclerView()
        observeResult()
        initNetworkContainer()
    }

    /**
     * Both containers hold a view with the same retry id, so each lookup first narrows to its
     * container to get the matching button.
     */
    private fun initNetworkContainer() {
        val noiNternetBinding = view?.findViewById<View>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
        noiNternetBinding?.setOnClickListener(this::onNoNetworkRetryClicked)

        val errorContainerBinding = view?.findViewById<View>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
        errorContainerBinding?.setOnClickListener(this::onErrorRetryClicked)
    }

    private fun setupRecyclerView() {
        getBinding().recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SectionSpacingDecoration(requireContext()))
            // With no animator, marking every item changed on each reload runs no change
            // animations.
            itemAnimator = null

            // Inside apply, the bare adapter is the RecyclerView property, and the qualified this
            // also keeps the same instance in the fragment field for updateList.
            adapter = ExamPreparationAdapter(viewModel).also { this@PreparationFragment.adapter = it }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(PreparationViewModel::class.java)
    }

    private fun observeResult() {
        // Bound to the view lifecycle so updates stop with the view, and null values are skipped.
        viewModel.getPreparationList().observe(viewLifecycleOwner) { result ->
            result?.let { handleResult(it) }
        }
    }

    private fun handleResult(result: RequestResult<List<Any>>) {
        when (result) {
            is RequestResult.Success -> {
                updateList(result.data)
                hideLoading()
            }
            is RequestResult.Error -> {
                handleErrorResult(result)
            }
            is RequestResult.Loading -> {
                showLoading()
            }
        }
    }

    private fun handleErrorResult(result: RequestResult.Error<List<Any>>) {
        result.throwable.apply {
            // Connectivity is checked when the error arrives: any failure while online counts as a
            // server error, and any failure while offline counts as a network error.
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                onServerError(this)
            } else {
                onNetworkError(this)
            }
        }
    }

    /**
     * Shows only the list: the recycler becomes visible, while the overlay, progress bar and both
     * empty-state containers are hidden.
     */
    private fun hideLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        getBinding().apply {
            recyclerView.visibility = View.VISIBLE
            overlayView.visibility = View.GONE
        }
    }

    /**
     * The reverse of hideLoading: the progress bar and overlay show, the list hides, and both
     * empty states stay hidden.
     */
    private fun showLoading() {
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        getBinding().apply {
            recyclerView.visibility = View.GONE
            overlayView.visibility = View.VISIBLE
        }
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        // The container may be absent from the view, so the fade-in helper takes a nullable view.
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(
                ViewIds.empty_state_no_network_container
            )
        )

        showNetworkNotFoundToast()
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()

        view?.findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(
                ViewIds.empty_state_error_container
            )
        )

        // Only server errors are reported to analytics; network errors just show a toast.
        showErrorToast(e)
        postServerError(e)
    }

    private fun readArguments() {
        arguments?.let { arguments ->
            examId = arguments.getString("exam_id").toString()
        }
    }

    private fun showNetworkNotFoundToast() {
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun showErrorToast(e: Throwable) {
        AppUtils.showError(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), e)
        )
    }

    override fun onResume() {
        super.onResume()
        // This also triggers the first load, because onResume follows onViewCreated, so init has
        // already set viewModel and examId.
        retry()
    }

    private fun retry() {
        viewModel.getPreparationList(examId)
    }

    private fun updateList(list: List<Any>?) {
        // Rebuilds the adapter if it is missing when a result arrives.
        if (adapter == null) {
            setupRecyclerView()
        }

        // The changed range starts at the first item, so a reload refreshes every shown item.
        val positionStart = 0
        adapter?.submitList(list)
        // The range spans the items the adapter holds, so no position lies past the list end.
        adapter?.notifyItemRangeChanged(positionStart, adapter?.itemCount ?: 0)
    }

    private fun postServerError(e: Throwable) {
        postErrorEvent(
            ErrorStateEventAttributes().apply {
                screen = AnalyticsRouter.getCurrentScreenName()
                errorMsg = NetworkUtils2.getThrowableDetails(context, e)
                fileLineNo = getFileLineNo()
                setConstantAttributes(requireContext())

                if (e is retrofit2.HttpException) {
                    // Only HTTP failures carry a code and API name, with -1 and empty text when
                    // they cannot be found; other throwables leave both unset.
                    errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
                    api = RetrofitErrorUtils.getApiName(e).orEmpty()
                }
            },
            e
        )
    }

    // Describes the calling frame as "SimpleClassName.method():line"
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method's own frame on any runtime, so the
        // frame is whatever called getFileLineNo; here that is the apply lambda inside
        // postServerError, not onServerError.
        val className = Throwable().stackTrace[1].className
        // Keeps the text after the last dot, so "a.b.PreparationFragment" gives
        // "PreparationFragment", and a name with no dot gives 0 as the start and stays whole.
        val simpleClassName = className.substring(className.lastIndexOf('.') + 1)
        // Each line builds a fresh Throwable inside this method, so index 1 still points at the
        // same caller.
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber

        return "$simpleClassName.$methodName():$lineNumber"
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, from which readArguments takes "exam_id".
         */
        fun newInstance(bundle: Bundle): PreparationFragment {
            return PreparationFragment().apply {
                arguments = bundle
            }
        }
    }
}
