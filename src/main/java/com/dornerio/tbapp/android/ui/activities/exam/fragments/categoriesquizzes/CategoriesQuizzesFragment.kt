/*
 * Lists the quizzes of one exam category and switches the screen among loading, list, no-network
 * and server-error views. The arguments are copied into fields, and examId and categoryId are then
 * used to build the view model. The fragment observes two LiveData streams from the view model:
 * quizzesResult drives the list and state views, while stateLiveData reports the outcome of
 * actions through toasts. Each resume asks the view model for quizzes, and the retry buttons call
 * viewModel.retry. Server errors are also sent as an analytics error event, tagged with the
 * current screen and the calling method and line.
 */
package com.dornerio.tbapp.android.ui.activities.exam.fragments.categoriesquizzes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.paging.EndlessScrollListener
import app.quiz.ListItemDecoration
import app.quiz.QuizListAdapter
import app.quiz.support.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import quizzes.CategoriesQuizzesViewModel
import quizzes.CategoriesQuizzesViewModelFactory
import retrofit2.HttpException

class CategoriesQuizzesFragment : BaseFragment() {

    /**
     * Set in readArguments. If arguments were never assigned, these stay uninitialized and the
     * first read throws, so instances should come from create.
     */
    lateinit var examId: String
    lateinit var categoryName: String
    lateinit var categoryId: String
    lateinit var examName: String

    lateinit var viewModel: CategoriesQuizzesViewModel
    private var items: ArrayList<Any>? = null
    lateinit var adapter: QuizListAdapter
    private val pendingIds = ArrayList<String>()


    companion object {

        // The bundle becomes the fragment arguments. readArguments expects the keys examId,
        // categoryId, categoryName and examName in it.
        fun create(bundle: Bundle): CategoriesQuizzesFragment {
            return CategoriesQuizzesFragment().apply {
                arguments = bundle
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.exam_categories_quizzes_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so coming back to the screen requests the
        // quizzes again and the result arrives through quizzesResult.
        viewModel.fetchQuizzes(0, 10)
        viewModel.pageIndex
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun initToolbar() {
        view?.findViewById<View>(R.id.toolbar_actionbar)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.title_tv)?.text = categoryName
        view?.findViewById<View>(R.id.toolbar_actionbar)
            ?.findViewById<ImageView>(com.dornerio.tbapp.payment.R.id.back_arrow_iv)
            ?.setOnClickListener {

                activity?.onBackPressed()
            }

    }

    private fun readArguments() {
        arguments?.let {
            // A missing key yields the text "null" through the string template rather than a null
            // value or an exception.
            examId = "${it.getString("examId")}"
            categoryId = "${it.getString("categoryId")}"
            categoryName = "${it.getString("categoryName")}"
            examName = "${it.getString("examName")}"
        }
    }

    /**
     * Order matters: initViewModel needs examId and categoryId from readArguments, and
     * observeViewModel needs the view model. LiveData only delivers once the view lifecycle is
     * started, which is after initRV has assigned adapter.
     */
    fun init() {
        readArguments()
        initViewModel()
        observeViewModel()
        initRV()
        initToolbar()
        initClickListeners()
        initNetworkContainer()

    }

    private fun observeViewModel() {
        viewModel.quizzesResult.observe(this.viewLifecycleOwner) {
            handleResult(it)
        }
        viewModel.stateLiveData.observe(this.viewLifecycleOwner) {
            handleActionResult(it)
        }
    }


    private fun handleError(e: RequestResult.Error<Any>) {
        hideLoading()
        val th = e.error
        // The error view is chosen by connectivity at the moment the error is handled, not by the
        // type of the throwable: any error while offline shows the no-network state.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(th)
        } else {
            onNetworkError(th)
        }
    }

    private fun handleLoading(loading: RequestResult.Loading<Any>) {
        showLoading()
    }

    private fun handleSuccess(response: RequestResult.Success<Any>) {
        hideLoading()
        // The data is stored in items and handed to the adapter as a whole list, replacing what
        // was shown.
        val list = response.data as ArrayList<Any>
        items = list
        if (items != null) {
            adapter.submitList(list)
        }
    }

    private fun handleResult(result: RequestResult<Any>?) {
        when (result) {
            is RequestResult.Loading -> {
                handleLoading(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            // A null result, such as an unset LiveData value, changes nothing on screen.
            null -> {}
        }
    }

    private fun showErrorToast(e: RequestResult.Error<Any>) {
        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            AppUtils.showLongToast(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
            )
        } else {
            AppUtils.showError(
                requireContext(),
                e.error.message
            )
        }
        // This toast is shown in both branches, so every failed action produces two messages.
        AppUtils.showLongToast(
            requireContext(),
            "quiz not updated"
        )
    }

    private fun handleActionResult(result: RequestResult<Any>?) {
        // Loading and null action results fall to the empty branch and leave the screen as it is.
        when (result) {
            is RequestResult.Error -> {
                showErrorToast(result)
            }
            is RequestResult.Success -> {
                handleActionSuccess(result)
            }
            else -> {}
        }
    }


    private fun handleActionSuccess(it: RequestResult.Success<Any>) {
        // After a successful action the view model's selected index is set to -1.
        viewModel.setSelectedIndex(-1)
    }

    // Simple class name, method and line of the caller, for error reports.
    private fun getFileLineNo(): String {
        // Index 0 of a new Throwable's trace is this method, so index 1 is the caller. The
        // result looks like "CategoriesQuizzesFragment.postServerError():N".
        return Throwable().stackTrace[1].className.let {
            // For a class name without a dot, lastIndexOf returns -1, so the substring starts at 0
            // and the whole name is kept.
            it.substring(it.lastIndexOf(".") + 1)
        } + "." + Throwable().stackTrace[1].methodName + "():" + Throwable()
            .stackTrace[1].lineNumber
    }

    private fun initClickListeners() {}



    private fun hideLoading() {
        // Besides hiding every state view, this shows the list. It does not touch include_no_quiz,
        // which only showLoading hides.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(R.id.exam_fragment_loader)?.visibility = View.GONE
    }

    private fun initNetworkContainer() {
        // Both the no-network and the server-error views carry a retry button, and each one calls
        // retry.
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
    }

    private fun initRV() {
        adapter = QuizListAdapter(
            requireContext(),
            null,
            screenName = "All Quizzes"
        )
        // Kept in a local because the same instance must go both to the RecyclerView and to the
        // scroll listener.
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)?.adapter =
            adapter
        view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)?.layoutManager =
            layoutManager
        (view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)
            ?.addItemDecoration(
                ListItemDecoration(requireActivity())
            )
        view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)
            ?.addOnScrollListener(
                ScrollListener(
                    layoutManager
                )
            )
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment. The factory is only used when no instance
        // exists yet, so a retained instance keeps the examId and categoryId it was first built
        // with.
        viewModel = ViewModelProviders.of(
            this,
            CategoriesQuizzesViewModelFactory(
                requireContext(),
                examId, categoryId,
                this.resources
            )
        )
            .get(CategoriesQuizzesViewModel::class.java)
    }

    private class ScrollListener(layoutManager: LinearLayoutManager)
        : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {}
    }

    private fun onNetworkError(th: Throwable) {
        th.printStackTrace()
        // Shows the no-network view and hides the error view and the progress bar. The list and
        // the loader keep whatever visibility they had.
        val context: View? = view?.findViewById(R.id.empty_state_no_network_container)
        context?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.animateView(context)
        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(th: Throwable) {
        th.printStackTrace()
        // Same view switching as onNetworkError, but with the server-error view. The message comes
        // from NetworkUtils2.getThrowableDetails, and the error is also reported to analytics.
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        val errorContainer: View? = view?.findViewById(R.id.empty_state_error_container)
        ViewAnimationUtils.animateView(errorContainer)
        AppUtils.showError(
            requireContext(),
            NetworkUtils2.getThrowableDetails(
                requireContext(),
                th
            )
        )
        postServerError(th)
    }

    private fun postServerError(th: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        val screen: String = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.screen = screen
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(
            context,
            th
        )
        // Called here so that the caller frame getFileLineNo reads is postServerError.
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())
        // Only Retrofit HTTP errors carry a status code and an API. When the helpers return null,
        // errorCode becomes -1 and api becomes an empty string. For other throwables both fields
        // keep their defaults.
        if (th is HttpException) {
            val httpException: HttpException = th
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(httpException) ?: -1
            errorStateEventAttributes.api =
                RetrofitErrorUtils.getApi(httpException) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, th)
    }

    private fun retry() {
        viewModel.retry()
    }

    private fun showLoading() {
        // The reverse of hideLoading: the progress container and loader are shown, while the list,
        // both error views and include_no_quiz are hidden.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.exam_categories_quizzes_rv)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.exam_fragment_loader)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.include_no_quiz)?.visibility = View.GONE
    }

}
