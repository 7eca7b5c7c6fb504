/*
 * Shows the courses of one category in a RecyclerView, using the category id, name and class type
 * from the fragment arguments. onCreateView inflates the layout. onActivityCreated then builds the
 * view model, subscribes to its LiveData and wires the retry buttons and item clicks. Each
 * onResume asks for the category again, so the list refreshes whenever the screen comes back.
 * Results arrive through categoryData and go into initAdapter. requestState switches the loading,
 * error and no-network containers inside emptyView, but only while no rows are shown. Item clicks
 * come back as LiveData events that open course, class or payment screens.
 */
package com.dornerio.tbapp.android.courses.coursesCategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.valtara.AppContextHolder
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.category.CourseCategoryRequest
import com.dornerio.tbapp.models.course.category.UnEnrolledClassData
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.resource_module.R
import app.course.list.CourseListAdapter
import app.course.list.CourseListViewModel
import app.course.list.CourseListViewModelFactory
import app.dashboard.CoursesTabRepo
import app.databinding3.RecyclerListBinding2
import app.status.MessageState
import com.dornerio.tbapp.libs.AppUtils

class CoursesCategoryFragment : BaseFragment() {

    companion object {
        /**
         * The bundle should carry the categoryId, classType and categoryName keys; a missing key
         * becomes "" when it is read.
         */
        fun newInstance(bundle: Bundle): CoursesCategoryFragment {
            return CoursesCategoryFragment().apply { arguments = bundle }
        }
    }

    private val categoryIdKey = "categoryId"
    private val classTypeKey = "classType"
    private val categoryNameKey = "categoryName"

    /**
     * This is a getter, so each fetch builds a new request from the current arguments.
     */
    private val requestBody get() = CourseCategoryRequest(getCategoryId, getCategoryName, true, true, true, classType)

    private lateinit var binding: RecyclerListBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be set here before init() runs, because every view helper below reads it.
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.course_category_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs here rather than in onCreateView because the observers use viewLifecycleOwner
        // and the helpers call findViewById on view.
        init()
    }

    private lateinit var viewModel: CourseListViewModel
    private var adapter: CourseListAdapter? = null

    private fun init() {
        // Order matters: the view model must exist before the observers and click listeners
        // subscribe to it.
        initViewModel()
        initViewModelObservers()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first fetch also happens here, since init() does not fetch.
        fetchCategory()
    }

    private fun initViews() {
        initHeader()
        initNetworkContainer()
        initClickListeners()
    }

    /**
     * Keeps only UnEnrolledClassData items; for example, a list of three items with one
     * UnEnrolledClassData yields a list of one.
     */
    private fun filterUnEnrolled(list: ArrayList<Any>) = list.filter { it is UnEnrolledClassData }

    private fun onServerError(error: String) {
        binding.emptyView.visibility = View.VISIBLE
        // Each lookup uses safe calls, so a missing view or container is skipped silently.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        AppUtils.showError(requireContext(), error)
        // The list is hidden so that only the error state is visible.
        hideViews()
    }

    private fun hideViews() {
        binding.recyclerView.visibility = View.GONE
    }

    private fun showViews() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun onNetworkError() {
        binding.emptyView.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
        hideViews()
    }

    private fun initNetworkContainer() {
        // Both containers use the same retry id, so each lookup is scoped inside its own container
        // to reach the right button.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener {
                retry()
            }

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
            ?.setOnClickListener {
                retry()
            }
    }

    private fun retry() {
        // Pushing "loading" first makes the observer show the progress container before the new
        // request starts.
        viewModel.requestState().value = MessageState(state = "loading")
        fetchCategory()
    }

    /**
     * Returns true when nothing is displayed: the adapter is null or has zero items. Returns false
     * only when at least one row is shown.
     */
    private fun isAdapterInitialised(): Boolean {
        adapter?.let {
            if (it.itemCount == 0) return true
        } ?: run {
            return true
        }
        return false
    }

    private fun initClickListeners() {

        viewModel.courseClick().observe(viewLifecycleOwner, {
            // Opens the course screen with the clicked item's titles and id; the remaining
            // arguments are fixed values.
            CourseActivity.startWithOptions(requireContext(), it?.titles!!, it._id, false, 0, "")
        })

        viewModel.enrolledClassClick().observe(viewLifecycleOwner, {
            // Opens SelvoLiaActivity for the id and titles of the clicked enrolled class.
            SelvoLiaActivity.launcher.start(requireActivity(), SelvoLiaBundle(it?.classes?._id!!, it.classes?.titles))
        })
    }

    private fun initAdapter(list: java.util.ArrayList<Any>) {
        var classList: List<Any> = arrayListOf()
        // Filtering applies to every classType except "Both", including the "" default. With
        // "Both", the full list is shown as-is.
        classList = if (classType != "Both") filterUnEnrolled(list) else list
        // The adapter is created once and reused for later emissions.
        if (adapter == null) {
            adapter = CourseListAdapter(requireContext(), viewModel, requireActivity().supportFragmentManager, "Course Category")
        }
        binding.recyclerView.apply {
            // RecyclerView setup runs only on the first emission; later calls only submit the new
            // list.
            if (this.adapter == null) {
                setRecycledViewPool(viewModel.recycledViewPool())
                layoutManager = LinearLayoutManager(this@CoursesCategoryFragment.context, LinearLayoutManager.VERTICAL, false)
                this.adapter = this@CoursesCategoryFragment.adapter
                val animator: RecyclerView.ItemAnimator? = itemAnimator
                (animator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
        // Called on every emission, so each result replaces what is displayed.
        adapter?.submitList(classList)
    }

    private fun initViewModelObservers() {
        viewModel.categoryData().observe(viewLifecycleOwner, {
            initAdapter(it)
        })

        // The loading and failure states are drawn only when no rows are shown, so a list that is
        // already visible stays on screen if a refresh fails. "loaded" always reveals the list.
        // Any other state string is ignored.
        viewModel.requestState().observe(viewLifecycleOwner, { msg ->
            msg?.let {
                when (it.state) {
                    "loading" -> {
                        // if no data is showing, then display loading view
                        if (isAdapterInitialised()) {
                            showLoading()
                        }
                    }

                    "loaded" -> {
                        showViews()
                        hideLoading()
                    }

                    "network_failed_state" -> {
                        if (isAdapterInitialised()) {
                            onNetworkError()
                        }
                    }

                    "request_failed_state" -> {
                        if (isAdapterInitialised()) {
                            onServerError(msg.message)
                        }
                    }
                }
            }
        })

        viewModel.valneTroBuyNowClick().observe(viewLifecycleOwner, {
            // A null valneTroOffersMetadata or isOfferAvailable counts as no offer.
            trackEvent("valneTroStartsFromCardBuyNow", it.clickText, it.valneTroOffersMetadata?.isOfferAvailable == true)
        })

        viewModel.valneTroPayment().observe(viewLifecycleOwner, {
            // Sets clickText on the emitted object before passing it to the host activity's
            // startPayment.
            it?.apply {
                (activity as BasePaymentActivity).startPayment(
                    this.apply {
                        clickText = getString(R.string.buy_course_pass)
                    }
                )
            }
        })

        viewModel.addMoreDaysClick().observe(viewLifecycleOwner, {
            trackEvent("valneTroNoticeAddMoreDays", it.cta, false)
        })

        viewModel.renewPassClick().observe(viewLifecycleOwner, {
            trackEvent("valneTroNoticeRenewPass", it.cta, false)
        })
    }

    private fun hideLoading() {
        // Hides the empty view and all three containers, leaving only the list.
        with(binding.emptyView) {
            visibility = View.GONE
        }

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun showLoading() {
        // Shows the progress container and hides both failure containers. The list itself keeps
        // its current visibility.
        binding.emptyView.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun initHeader() {
    }

    private fun fetchCategory() {
        // Each call sends a new requestBody built from the arguments.
        viewModel.fetchCategoryCourses(requestBody)
    }

    private fun initViewModel() {
        // Because of this guard, a second call to init() reuses the view model instead of building
        // a new repo and factory.
        if (!::viewModel.isInitialized) {
            val repo = CoursesTabRepo(requireContext().resources)
            // The view model is scoped to this fragment through the factory, so the provider
            // returns the same instance for this fragment.
            viewModel = ViewModelProviders
                .of(this, CourseListViewModelFactory(AppContextHolder.getInstance(), repo))
                .get(CourseListViewModel::class.java)
        }
    }

    private val getCategoryId: String
        get() = arguments?.let {
            // requireArguments() is reached only when arguments is non-null. A missing key gives
            // "".
            requireArguments().getString(categoryIdKey, "")
        } ?: kotlin.run {
            ""
        }

    private val classType: String
        get() = arguments?.let {
            // The "" default is not "Both", so initAdapter filters the list when classType is
            // absent.
            requireArguments().getString(classTypeKey, "")
        } ?: kotlin.run {
            ""
        }

    private val getCategoryName: String
        get() = arguments?.let {
            // Read the same way as the category id: "" when the arguments or the key are missing.
            requireArguments().getString(categoryNameKey, "")
        } ?: kotlin.run {
            ""
        }

    private fun trackEvent(event: String, clickText: String?, isOfferAvailable: Boolean) {
    }
}
