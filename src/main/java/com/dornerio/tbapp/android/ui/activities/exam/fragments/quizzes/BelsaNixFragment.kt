/*
 * Shows an exam's quizzes in a scrolling list, loaded through BelsaNixViewModel and drawn by a
 * QuizListAdapter. onViewCreated runs init, which reads the exam id and name from the arguments,
 * creates the view model and subscribes to its results. All of this happens before onResume issues
 * the first request, so those fields are set by then. Each result passes through handleResult,
 * which switches between the loading, error, empty and list views by toggling visibility.
 * Scrolling to the end and the retry buttons ask the view model again, and Category events
 * received while the fragment is started open CategoriesQuizzesActivity.
 */
package com.dornerio.tbapp.android.ui.activities.exam.fragments.quizzes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.paging.EndlessScrollListener
import app.quiz.ListItemDecoration
import app.quiz.QuizListAdapter
import app.quiz.support.AppUtils

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.exam.fragments.categoriesquizzes.CategoriesQuizzesActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.exam.Category
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R

import belsanix.BelsaNixViewModel
import belsanix.BelsaNixViewModelFactory

class BelsaNixFragment : BaseFragment() {

    companion object {
        /**
         * The bundle comes straight from BelsaNixActivity's intent extras, so it carries the keys
         * that start wrote.
         */
        fun newInstance(bundle: Bundle): BelsaNixFragment {
            val fragment = BelsaNixFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the view returned is always the inflated quiz layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.exam_quizzes_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen fetches the list again with the
        // same arguments the retry buttons use.
        loadQuizzes()
    }

    override fun onStart() {
        super.onStart()
        // greenrobot EventBus calls onEventMainThread only while this fragment is registered, so
        // Category events reach it only between onStart and onStop.
        de.greenrobot.event.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        de.greenrobot.event.EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Set only by readArguments; reading either field when there were no arguments throws
     * UninitializedPropertyAccessException.
     */
    lateinit var examId: String
    lateinit var examName: String
    /**
     * Holds the data from the latest successful result, which is the list handed to the adapter.
     */
    private var quizList: MutableList<Any>? = null
    lateinit var viewModel: BelsaNixViewModel
    private lateinit var adapter: QuizListAdapter
    private var layoutManager: LinearLayoutManager? = null
    private var languages = ArrayList<String>()
    /**
     * The order matters: readArguments sets examId before anything uses it, and initViewModel must
     * run before observeResult reads viewModel. The languages list outlives the view, so each call
     * appends its two entries again.
     */
    fun init() {
        readArguments()
        initViewModel()
        observeResult()
        initRV()
        setupToolbar()
        initClickListeners()
        initNetworkContainer()
    }

    private fun setupToolbar() {
        // The toolbar is looked up inside the toolbar_actionbar include; if either view is
        // missing, the title and back button are left unset without error.
        val titleTV: TextView? = view?.findViewById<View>(R.id.toolbar_actionbar)?.findViewById(com.dornerio.tbapp.R.id.title_tv)
        // For example, examName "Math" gives "Math " followed by the quizzes string resource.
        titleTV?.let { it.text = "$examName ${requireContext().getString(com.dornerio.tbapp.resource_module.R.string.quizzes)}" }
        view?.findViewById<View>(R.id.toolbar_actionbar)?.findViewById<ImageView>(com.dornerio.tbapp.payment.R.id.back_arrow_iv)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun readArguments() {
        val arguments = arguments
        // getString returns null for a missing key, and the string template turns that into the
        // text "null". As a result, the fields are never null once arguments exist.
        arguments?.let {
            examId = "${it.getString("examId")}"
            examName = "${it.getString("examName")}"
        }
    }

    private fun loadQuizzes() {
        // Sends flags true, false; onLoadMore sends false, true for the same exam id.
        viewModel.getBelsaNixResponse(examId, "quizzes",true, false)
    }

    private fun observeResult() {
        //Result Observer
        viewModel.results.observe(viewLifecycleOwner, { requestResult ->
            handleResult(requestResult)
        })
    }

    private fun handleResult(requestResult: RequestResult<*>?) {
        // A null result, or any subtype other than these three, is ignored.
        if (requestResult is RequestResult.Loading<*>) {
            handleLoading(requestResult)
        } else if (requestResult is RequestResult.Error<*>) {
            handleError(requestResult)
        } else if (requestResult is RequestResult.Success<*>) {
            handleSuccess(requestResult)
        }
    }

    private fun handleError(requestResult: RequestResult.Error<*>) {
        // hideLoading makes the list visible; the error handlers then show one container without
        // hiding the list again.
        hideLoading()
        val throwable = requestResult.error
        // Connectivity is checked when the error is handled, not when the request failed. For
        // example, a timeout while online goes to onServerError.
        if (!NetworkUtils2.isNetworkAvailable(requireContext())) {
            onNetworkError(throwable)
        } else {
            onServerError(throwable)
        }
    }

    private fun handleLoading(requestResult: RequestResult.Loading<*>) {
        showLoading()
    }

    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        hideLoading()
        // The cast is unchecked: data must be a non-null MutableList, otherwise this line throws.
        quizList = requestResult.data as MutableList<Any>
        quizList?.run{
            // An empty list shows the no-quiz view and does not call submitList, so the adapter
            // keeps any items it showed before.
            if (size>0){
                adapter.submitList(this)
            }else{
                view?.findViewById<View>(R.id.include_no_quiz)?.visibility = View.VISIBLE
            }

        }
    }

    private fun initClickListeners() {
        languages.add("English")
        languages.add("Hindi")
    }

    private fun initNetworkContainer() {
        // Both error states share one retry action, which repeats the request that onResume makes.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            retry()
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            retry()
        }
    }

    private fun initRV() {
        // The same layout manager is also passed to the EndlessScrollListener below.
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        adapter = QuizListAdapter(requireContext(), null, null, null, false, "All Quizzes")
        view?.findViewById<RecyclerView>(R.id.exam_quizzes_rv)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.exam_quizzes_rv)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.exam_quizzes_rv)?.addItemDecoration(ListItemDecoration(requireActivity()))
        view?.findViewById<RecyclerView>(R.id.exam_quizzes_rv)?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            // page and totalItemsCount are ignored; every call sends the same request for this
            // exam with flags false, true.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.getBelsaNixResponse(examId, "quizzes",false, true)
            }
        })
    }


    private fun initViewModel() {
        val app = requireContext()
        // ViewModelProviders scopes the view model to this fragment, so it survives configuration
        // changes and the factory is used only when no instance exists yet.
        viewModel = ViewModelProviders.of(this, BelsaNixViewModelFactory(app, resources)).get(BelsaNixViewModel::class.java)
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // Unlike onServerError, this path posts no analytics event.
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        AppUtils.showError(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), throwable))
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        // Read from here, fileLineNo names postServerError and the line of this statement.
        errorStateEventAttributes.fileLineNo = fileLineNo
        errorStateEventAttributes.setConstantAttributes(requireContext())
        // Only HTTP failures get a code and API. When those lookups return null, -1 and "" are
        // used, and other errors leave both fields unset.
        if (throwable is retrofit2.HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, throwable)
    }

    // Simple class name, method and line of the caller, for error reports
    private val fileLineNo: String
        /**
         * Each of the three Throwables is built inside this getter, so frame 1 of every trace is
         * the same calling frame and the three lookups agree.
         */
        private get() {
            // Frame 0 of a new Throwable's trace is this getter, so frame 1 is its caller. For
            // example "a.b.Foo" becomes "Foo.bar():42".
            val className = Throwable().stackTrace[1].className
            val classPath = className.substring(className.lastIndexOf(".") + 1)
            return classPath + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
        }

    private fun retry() {
        loadQuizzes()
    }

    private fun showLoading() {
        // Shows both progress views and hides the list, both error containers and the no-quiz
        // view.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.exam_quizzes_rv)?.visibility = View.GONE
        view?.findViewById<View>(R.id.exam_fragment_loader)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.include_no_quiz)?.visibility = View.GONE
    }

    private fun hideLoading() {
        // Leaves include_no_quiz untouched, so handleSuccess alone decides whether it appears
        // after loading.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.exam_quizzes_rv)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.exam_fragment_loader)?.visibility = View.GONE

    }

    /**
     * Opens the category's quiz screen with this exam's id and name plus the event's _id and name.
     */
    fun onEventMainThread(category: Category) {
        CategoriesQuizzesActivity.launcher.launch(
            requireContext(),
            examId,
            examName,
            category._id,
            category.name
        )
    }
}
