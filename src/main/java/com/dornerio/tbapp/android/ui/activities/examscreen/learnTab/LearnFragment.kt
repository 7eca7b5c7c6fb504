/*
 * Shows an exam's learn tab. It reads the exam id, group and name from the arguments, gets
 * ExamScreenViewModel, and asks it for the learn list. Each RequestResult is then drawn as a
 * shimmer while loading, as items or an empty header on success, or as a network or server error
 * panel with retry buttons. The instance is retained, so the binding and view model outlive the
 * view, and on view recreation only the observers are re-attached. Retry also runs on EventBus
 * RefreshFragment events aimed at LEARN_FRAGMENT. Server errors are also posted as error analytics
 * events.
 */
package com.dornerio.tbapp.android.ui.activities.examscreen.learnTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.galveVan.response.GroupID
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR
import app.databinding3.ExamBaseBinding
import app.exam2.SectionItemOffsetDecoration
import de.greenrobot.event.EventBus
import examscreen.ExamScreenViewModel
import examscreen.ResourcesViewModelFactory
import retrofit2.HttpException
import galvevan.GalveVanAdapter
import app.quiz.support.AppUtils

class LearnFragment : BaseFragment() {

    /**
     * Survives view recreation because the instance is retained. onCreateView reuses it once it
     * has been inflated.
     */
    private var binding: ExamBaseBinding? = null
    /**
     * Assigned only in readArguments. If arguments are null, it stays uninitialized and any read
     * of it throws.
     */
    lateinit var examId: String

    lateinit var examName: String
    private var groupId: GroupID? = null
    lateinit var examViewModel: ExamScreenViewModel
    private var adapter: GalveVanAdapter? = null
    lateinit var layoutManager1: LinearLayoutManager

    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    val requireBinding: ExamBaseBinding
        get() = binding!!

    companion object Factory {
        fun newInstance(bundle: Bundle): LearnFragment =
            LearnFragment().apply {
                arguments = bundle
            }
    }

    private fun readArguments() {
        arguments?.let {
            // The string template turns a missing key into the text "null" rather than a Kotlin
            // null. For example, with no exam_id, examId becomes "null".
            examId = "${it.getString("exam_id")}"
            groupId = it.getParcelable("exam_group")

            examName = "${it.getString("exam_name")}"
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = requireBinding.recycler
        layoutManager1 = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager1
        recyclerView.addItemDecoration(SectionItemOffsetDecoration(requireContext()))
        // Without an item animator, submitted lists update in place with no change animations.
        recyclerView.itemAnimator = null
        adapter = GalveVanAdapter(requireContext(), examViewModel, lifecycle, requireFragmentManager(), requireActivity(), "learn_exam_screen")
        recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // The fetch is requested before observing. LiveData delivers its latest value on observe,
        // so a result is not missed.
        examViewModel.fetchLearnTabList(this.examId, groupId, examName)
        examViewModel.learnTabListResult.observe(viewLifecycleOwner, {
            handleResult(it)
        })
        // Every emission opens the bottom sheet, whatever value it carries.
        examViewModel.getScrollAnalyticsFlag().observe(viewLifecycleOwner, {
            showTalneVikBottomSheet()
        })
    }

    private fun handleError(e: RequestResult.Error<List<Any>>) {
        val e1 = e.error
        // Connectivity is checked when the error arrives. A failure while the network is up counts
        // as a server error, and a failure while it is down counts as a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e1)
        } else {
            onNetworkError(e1)
        }
    }

    private fun handleResult(result: RequestResult<List<Any>>) {
        if (result is RequestResult.Error) {
            handleError(result)
        } else if (result is RequestResult.Loading) {
            showLoading()
        } else if (result is RequestResult.Success) {
            // Items are shown before hideLoading runs, so the visibilities set by hideLoading win
            // over those from setEmptyState, except the header and list for an empty result.
            showItems(result.data)
            hideLoading()
            // A null list gives null == true, which is false, so only a non-null empty list shows
            // the header in place of the list.
            if (result.data?.isEmpty() == true) {
                requireBinding.headerLayout.root.visibility = View.VISIBLE
                requireBinding.recycler.visibility = View.GONE
            }
        }
    }

    private fun showTalneVikBottomSheet()
    {
        // The placeholder is replaced with the exam name, so the name "Maths" gives "Specific Exam
        // Screen ~ Maths".
        TalneVikBottomSheet.newInstance(previousPageName =
        "Specific Exam Screen ~ {examName}".replace("{examName}", examName)).show(childFragmentManager, "TalneVikBottomSheetFragment")

    }

    private fun showItems(list: List<Any>?) {
        // The recycler is set up here only if no adapter exists yet. init normally creates it
        // first.
        if (adapter == null) {
            setupRecyclerView()
        }
        // A null list is not counted as empty, so the list view stays visible.
        setEmptyState(list != null && list.isEmpty())
        adapter?.submitList(list)
        // The recycler restores its saved scroll position only after the adapter holds items.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private fun setShimmerVisible(visible: Boolean) {
        val view = requireBinding.shimmerLayout
        if (visible) view.startShimmer() else view.stopShimmer()
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showNetworkNotFoundToast() {
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun showServerErrorToast(e: Throwable) {
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), e)
        AppUtils.showError(requireContext(), errorMessage)
    }

    // Frame 1 of a new Throwable's trace is the method that called this one
    private fun getFileLineNo(): String {
        // Called from postServerError, this yields "LearnFragment.postServerError():" followed by
        // that call's line number. The package is cut off at the last dot.
        val fullClassName = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        requireBinding.recycler.visibility = View.VISIBLE
        requireBinding.examFragmentLoader.visibility = View.GONE
        requireBinding.headerLayout.root.visibility = View.GONE
        setShimmerVisible(false)
    }

    /**
     * The order matters. The arguments give the ids the fetch uses, the view model must exist
     * before the adapter that takes it, and the adapter must exist before results are observed.
     */
    private fun init() {
        readArguments()
        initViewModel()
        setupRecyclerView()
        observeViewModel()
        initNetworkContainer()
    }

    /**
     * Both panels use the same retry id, so each button is looked up inside its own container.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
    }

    private fun initViewModel() {
        val factory = ResourcesViewModelFactory(resources)
        // The view model is scoped to this fragment, so it lives as long as the retained fragment
        // and keeps the last result.
        examViewModel = ViewModelProvider(this, factory).get(ExamScreenViewModel::class.java)
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        requireBinding.examFragmentLoader.visibility = View.GONE
        setShimmerVisible(false)
        ViewAnimationUtils.animateView(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
        showNetworkNotFoundToast()
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        setShimmerVisible(false)
        ViewAnimationUtils.animateView(view?.findViewById<View>(UiR.id.empty_state_error_container))
        showServerErrorToast(e)
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val eventAttr = ErrorStateEventAttributes()
        eventAttr.screen = AnalyticsRouter.getCurrentScreenName()
        eventAttr.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
        eventAttr.fileLineNo = getFileLineNo()
        eventAttr.setConstantAttributes(requireContext())
        if (e is HttpException) {
            // When the helpers return null, the error code falls back to -1 and the API path to an
            // empty string.
            eventAttr.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            eventAttr.api = RetrofitErrorUtils.getApiPath(e) ?: ""
        }
        postErrorEvent(eventAttr, e)
    }

    private fun retry() {
        // If retry arrives before setup, init runs first, so examId and the view model exist
        // before the fetch below.
        if (!this::examViewModel.isInitialized) {
            init()
        }
        this.examViewModel.fetchLearnTabList(this.examId, this.groupId, examName)
    }

    private fun showLoading() {
        // The loading state uses the shimmer and examFragmentLoader, not the progress container.
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        requireBinding.recycler.visibility = View.GONE
        requireBinding.examFragmentLoader.visibility = View.VISIBLE
        requireBinding.headerLayout.root.visibility = View.GONE
        setShimmerVisible(true)
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // When the list is empty, the header shows and the list, spacer and shimmer hide.
        // Otherwise, each of these is reversed.
        requireBinding.headerLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setShimmerVisible(!isEmpty)
        requireBinding.recycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        requireBinding.space2.visibility = if (isEmpty) View.GONE else View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps the binding, view model and adapter across configuration
        // changes.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A retained binding is returned again instead of inflating a new view tree.
        if (binding?.root == null) {
            binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.R.layout.learn_fragment, container, false)
        }

        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register in onStart. The isRegistered check there
        // stops a repeated onStart from registering twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this method by its name on the main thread for each posted RefreshFragment.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        // Events aimed at any other class are ignored.
        if (refreshFragment.enum == ClassToReload.LEARN_FRAGMENT) {
            retry()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With saved state on a retained instance, init is skipped; the retained binding and view
        // model carry the state over, and only the observers attach to the new view lifecycle.
        if (savedInstanceState == null || !this::examViewModel.isInitialized) {
            init()
        } else {
            examViewModel.learnTabListResult.observe(viewLifecycleOwner, {
                handleResult(it)
            })
            examViewModel.getScrollAnalyticsFlag().observe(viewLifecycleOwner, {
                showTalneVikBottomSheet()
            })
        }
    }
}
