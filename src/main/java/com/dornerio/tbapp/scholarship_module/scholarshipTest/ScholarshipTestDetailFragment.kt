/*
 * Shows the tests of one scholarship in a list, with a header logo, a share action and loading,
 * empty, offline and server-error states. Arguments are read once the view exists, and onResume
 * asks the view model to load tests on every resume. The view model's results LiveData feeds
 * renderResult, which picks the loading, success or error path. A successful list rebuilds the
 * adapter, sets the header icon from the tests' servesFrom type and sends a page-visited event.
 * Errors show either the offline or the server-error container, depending on connectivity at that
 * moment; server errors are also posted as an analytics event.
 */
package com.dornerio.tbapp.scholarship_module.scholarshipTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProfileAttributes
import app.analytics.events.ReportedQuestionsScreenEvent
import app.analytics.events.ScholarshipPageVisitedEvent
import app.prefs.AppPrefs
import app.ui3.ToastUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import referral.ShareHelper
import retrofit2.HttpException
import scholarship.adapters.ScholarshipDetailAdapter
import scholarship.databinding.ScholarshipListBinding
import detail.ScholarshipDetailViewModel
import app.paging.ViewModelFactory

class ScholarshipTestDetailFragment : BaseFragment() {

    private var shareHelper: ShareHelper? = null
    /**
     * Scoped to this fragment through the factory, which builds the view model with the fragment's
     * resources.
     */
    private val viewModel: ScholarshipDetailViewModel by viewModels {
        ViewModelFactory(ScholarshipDetailViewModel::class) {
            ScholarshipDetailViewModel(resources)
        }
    }

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Holds the list from the most recent successful load.
     */
    private var items: ArrayList<Any>? = null
    private lateinit var adapter: ScholarshipDetailAdapter
    private var testId: String? = null
    private var testName: String? = null
    private var goalId: String? = null
    private var goalTitle: String? = null
    /**
     * Assigned only when arguments exist, so the fragment must be created with a bundle (see
     * create) before onResume calls fetchTests.
     */
    private lateinit var scholarshipId : String
    /**
     * Passed to the adapter and to loadTests, and sent as the city attribute in the page-visited
     * event; stays empty when no fromScreen argument is given.
     */
    private var fromScreen = ""
    /**
     * Assigned in onCreateView; every binding access below depends on that having run first.
     */
    lateinit var binding: ScholarshipListBinding
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace is the caller of this method: 0 is this method itself.
        // Called from postServerError, it therefore records postServerError's class, name and
        // line. Calling it through another helper would shift the frame.
        val fullClassName: String = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable().stackTrace[1].methodName + "():" +
            Throwable().stackTrace[1].lineNumber
    }

    /**
     * Runs from onViewCreated, so view lookups succeed and viewLifecycleOwner is valid. initRV
     * must run before any success result, because initAdapter reads the lateinit layout manager.
     */
    private fun init() {
        readArguments()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
        initClickListeners()
    }

    /**
     * Calling toString on a missing key gives the text "null" rather than null, for every key
     * except goal_title, which stays null when absent.
     */
    private fun readArguments() {
        arguments?.apply {
            testId = getString("test_id").toString()
            testName = getString("test_name").toString()
            scholarshipId = getString("scholarship_id").toString()
            fromScreen = getString("fromScreen").toString()
            goalId = getString("goal_id").toString()
            goalTitle = getString("goal_title")
        }
    }

    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.scholarshipRecycler.layoutManager = linearLayoutManager
    }

    private fun initViewModelObservers() {
        // Each emitted state is passed to renderResult while the view lifecycle is active.
        viewModel.results.observe(viewLifecycleOwner) { renderResult(it) }
    }

    private fun initNetworkContainer() {
        // The retry buttons sit inside the offline and error containers; both re-run fetchTests.
        view?.run {
            findViewById<View?>(R.id.empty_state_no_network_container)
                ?.findViewById<TextView>(R.id.retry)
                ?.setOnClickListener { retry() }

            findViewById<View?>(R.id.empty_state_error_container)
                ?.findViewById<TextView>(R.id.retry)
                ?.setOnClickListener { retry() }
        }
    }

    private fun initClickListeners() {
        view?.apply {
            findViewById<ImageView?>(R.id.toolbar_navigation_iv)
                ?.setOnClickListener { activity?.onBackPressed() }
            findViewById<ImageView?>(R.id.iconShare_IV)
                ?.setOnClickListener { shareScholarship() }
        }
    }

    /**
     * Called when a load succeeds with zero items. The listeners are set again on each call:
     * goToSelect closes the host activity and retryBtn reloads.
     */
    private fun showEmptyState() {

        binding.scholarshipRecycler.visibility = View.GONE
        binding.includeTestNotFound.root.visibility = View.VISIBLE

        binding.includeTestNotFound.goToSelect.setOnDebouncedClickListener { activity?.finish() }
        binding.includeTestNotFound.retryBtn.setOnDebouncedClickListener {
            retry()
        }
    }

    /**
     * A new adapter is built for each successful result, so the list always shows the latest data.
     */
    private fun initAdapter() {
        adapter = ScholarshipDetailAdapter(fromScreen)
        binding.scholarshipRecycler.apply {
            adapter = this@ScholarshipTestDetailFragment.adapter
            layoutManager = linearLayoutManager
        }.adapter = adapter
    }

    private fun fetchTests() {
        viewModel.loadTests(scholarshipId, goalId, goalTitle, fromScreen)
    }

    private fun retry() = fetchTests()

    /**
     * The last TestSeriesSectionTest in the list wins for each attribute. Its first target title
     * goes into phone, its title into lastName and its id into firstName. When it has a servesFrom
     * entry, country gets the normalized type and zipCode the id from getSectionId. Items of other
     * types are skipped.
     */
    private fun sendScreenAnalytics(list: ArrayList<Any>) {
        val pAttrs = ProfileAttributes()
        list.forEach {
            if (it is TestSeriesSectionTest) {
                if (it.target.isNotEmpty()) pAttrs.phone = it.target[0].title
                pAttrs.lastName = it.title
                pAttrs.firstName = it.id
                it.servesFrom?.getOrNull(0)?.let { s ->
                    pAttrs.country = normalizeType(s)
                    pAttrs.zipCode = getSectionId(it, s)
                }
            }
        }
        pAttrs.email = "Scholarship Details"
        pAttrs.city = fromScreen
        AnalyticsRouter.trackEvent(ScholarshipPageVisitedEvent(pAttrs), context)
    }

    /**
     * The last test that has a servesFrom entry decides the type. For tests whose types are
     * "skill" and then "select", the icon is the select one. With no such test the type stays
     * empty and no drawable is set.
     */
    private fun resolveHeaderType(list: ArrayList<Any>) {
        var headerType = ""
        list.forEach {
            if (it is TestSeriesSectionTest) {
                it.servesFrom?.getOrNull(0)?.let { s -> headerType = normalizeType(s) }
            }
        }
        setHeaderIcon(headerType)
    }

    /**
     * For "goalSubs", returns goalId as text; for any other type, courseId.
     */
    private fun getSectionId(test: TestSeriesSectionTest, k: String): String {
        return if (k == "goalSubs") test.goalId.toString()
        else test.courseId
    }

    private fun setHeaderIcon(headerType: String) {
        // Skipped when the fragment is detached. The logo is made visible even when no drawable
        // matches.
        context?.let { ctx ->

            binding.logoIcon.visibility = View.VISIBLE

            val res = when (headerType) {
                "goalSubs" -> if (isDarkMode()) com.dornerio.tbapp.resource_module.R.drawable.ic_zaltetia_scholarship_dark else com.dornerio.tbapp.resource_module.R.drawable.ic_zaltetia_scholarship_light
                "skill"    -> com.dornerio.tbapp.resource_module.R.drawable.ic_skill_scholarship
                "select"   -> com.dornerio.tbapp.resource_module.R.drawable.ic_select_sc
                else       -> -1
            }

            if (res != -1) {
                binding.logoIcon.setImageDrawable(ContextCompat.getDrawable(ctx, res))
            }
        }
    }

    private fun renderLoading() = showLoading()
    /**
     * Keeps only the three known type values; any other value, such as "goal", becomes empty,
     * which setHeaderIcon treats as no icon.
     */
    private fun normalizeType(raw: String): String {
        return when (raw) {
            "goalSubs" -> "goalSubs"
            "skill" -> "skill"
            "select" -> "select"
            else -> ""
        }
    }
    private fun renderSuccess(state: RequestResult.Success<*>) {
        // Unchecked cast: the view model's success data must be an ArrayList.
        val list = state.data as ArrayList<Any>
        items = list
        initAdapter()
        hideLoading()

        resolveHeaderType(list)
        sendScreenAnalytics(list)

        // Loading is hidden before this check, so an empty list swaps the just-shown recycler for
        // the not-found view.
        if (list.isEmpty()) showEmptyState()
        else adapter.submitList(list)
    }

    private fun handleError(state: RequestResult.Error<*>) {
        binding.logoIcon.visibility = View.VISIBLE
        val throwable = state.throwable
        // Connectivity is checked when the error arrives, not when the request started: offline
        // gives the network state and no analytics event, online gives the server-error state.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(throwable)
        else onNetworkError(throwable)
    }

    private fun renderResult(state: RequestResult<*>) {
        when (state) {
            is RequestResult.Loading -> renderLoading()
            is RequestResult.Success<*> -> renderSuccess(state)
            is RequestResult.Error<*> -> handleError(state)
        }
    }

    /**
     * The context is cast to ScholarshipTestDetailActivity, so this only works in that host. A new
     * ShareHelper is kept for each tap, and the share text ends with scholarshipId.
     */
    private fun shareScholarship() {
        val imageShareURL = AppRemoteConfig.getInstance().scholarshipImageUrl
        shareHelper = ShareHelper(context as ScholarshipTestDetailActivity, imageShareURL, true)
        shareHelper!!.share(
            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.scholarship_share)
                .plus("\nhttps://share.studyportal.example/SHARE_LINK_ID?\$deeplink_path=studyportal://app/scholarshiptest/")
                .plus(scholarshipId)
        )
    }

    /**
     * The containers come from the view and may be absent, so each lookup is null-safe; the
     * recycler and not-found view are hidden until a result arrives.
     */
    private fun showLoading() {
        view?.apply {

            findViewById<View?>(R.id.progress_bar_container)?.visibility = View.VISIBLE

            findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        }
        binding.scholarshipRecycler.visibility = View.GONE
        binding.includeTestNotFound.root.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.apply {
            findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

            findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        }
        binding.includeTestNotFound.root.visibility = View.GONE
        binding.scholarshipRecycler.visibility = View.VISIBLE
    }


    /**
     * Shows the error container with a fade-in, shows the formatted message as a toast, then
     * records the failure.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.apply {
            // showing server error
            findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
            findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        }
        view?.findViewById<View?>(R.id.empty_state_error_container).fadeInIfPresent()

        val errorMessage = NetworkUtils2.ErrorMessageFormatter.getMessage(
            requireContext(),
            throwable
        )
        ToastUtils.showToast(requireContext(), errorMessage)

        // posting error
        postServerError(throwable)
    }

    private fun onNetworkError(throwable: Throwable) {
        // showing network error
        throwable.printStackTrace()
        view?.apply {
            findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
            findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
            findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        }
        view?.findViewById<View?>(R.id.empty_state_no_network_container).fadeInIfPresent()
        // showing error toast
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun postServerError(throwable: Throwable) {
        ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.ErrorMessageFormatter.getMessage(context, throwable)
            fileLineNo = this@ScholarshipTestDetailFragment.getFileLineNo()
            setConstantAttributes(requireContext())
            // Only HTTP failures carry a code and API. When they can't be read, -1 and an empty
            // string are used; other failures leave both at their defaults.
            if (throwable is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
            postErrorEvent(this, throwable)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.scholarship_module.R.layout.scholarship_test_detail_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Reloads each time the fragment resumes, including on return from another screen.
     */
    override fun onResume() {
        super.onResume()
        fetchTests()
    }

    fun isDarkMode(): Boolean {
        // True only when the stored theme value equals 1.
        return AppPrefs.theme == 1
    }

    override fun onStart() {
        super.onStart()
        AnalyticsRouter.trackScreen(ReportedQuestionsScreenEvent("Scholarship Details"), activity)
    }

    companion object {
        /**
         * The bundle should carry test_id, test_name, scholarship_id, fromScreen, goal_id and
         * goal_title, the keys readArguments reads.
         */
        fun create(bundle: Bundle?) = ScholarshipTestDetailFragment().apply {
            arguments = bundle
        }
    }
}
