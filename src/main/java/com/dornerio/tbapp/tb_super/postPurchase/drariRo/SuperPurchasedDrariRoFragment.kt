/*
 * Shows a goal's notes list in a RecyclerView, driven by two activity-scoped view models. Once the
 * view exists, init reads the goal id and title from the arguments, builds the adapter and starts
 * observing. The first item of the shared view model's details result sets selectedId and triggers
 * fetchLandingPage on the notes view model. Landing and chapter results each pass through Loading,
 * Success and Error handlers that switch between shimmer, list, empty view and the no-network or
 * server-error containers. The retry buttons in those containers refetch with the current
 * selectedId, and while started the fragment also takes EventBus events that reload the notes or
 * open the masterclass series screen.
 */
package com.dornerio.tbapp.tb_super.postPurchase.drariRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.galveVan.components.SimpleRadio
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.R.id as ResourceIds
import com.dornerio.tbapp.ui.R.id as ViewIds
import app.lorvelin.ShimmerLoaderBaseBinding
import app.garrirex.SpacingItemDecoration
import app.garrirex.DrariRoViewModel
import app.garrirex.SyriLinAdapter
import app.evmevio.SuperPurchasedRepo
import de.greenrobot.event.EventBus
import retrofit2.HttpException
import app.paging.ViewModelFactory
import garrirex.SuperPurchasedSharedViewModel

class SuperPurchasedDrariRoFragment : BaseFragment() {

    /**
     * Set by setupRecyclerView; the submit methods build it on demand if it is still null.
     */
    private var adapter: SyriLinAdapter? = null
    private var goalId: String = ""
    /**
     * Group id sent with every fetch; it stays empty until the shared details result supplies its
     * first item, so an earlier retry or reload sends an empty group id.
     */
    var selectedId: String = ""
    private var goalTitle: String = ""

    /**
     * Scoped to the activity, so other fragments of that activity share this instance, and the
     * factory only runs when none exists yet.
     */
    private val goalViewModel: SuperPurchasedSharedViewModel by activityViewModels {
        ViewModelFactory(SuperPurchasedSharedViewModel::class) {
            SuperPurchasedSharedViewModel(SuperPurchasedRepo(resources))
        }
    }

    /**
     * Also activity-scoped, so its state outlives this fragment's view, and the goal-selection
     * observer clears it.
     */
    private val notesViewModel: DrariRoViewModel by activityViewModels {
        ViewModelFactory(DrariRoViewModel::class, DrariRoProviderFactory(this))
    }

    /**
     * The caller's bundle is expected to carry "goal_id" and "goal_title", which readArguments
     * reads later.
     */
    companion object {
        fun newInstance(bundle: Bundle) =
            SuperPurchasedDrariRoFragment().apply {
                arguments = bundle
            }
    }

    /**
     * Assigned in onCreateView; every helper that touches binding must run after that.
     */
    lateinit var binding: ShimmerLoaderBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_super_purchased_study_notes, container, false
        )

        return binding.root
    }

    /**
     * The shimmer animation starts and stops together with its visibility, so it never runs while
     * hidden.
     */
    private fun setShimmerVisible(visible: Boolean) {
        if (visible) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        }
    }

    private fun readArguments() {
        arguments?.let {
            // A string template turns a missing key into the text "null", so goalId and goalTitle
            // are never null; with no arguments bundle at all, both stay empty.
            goalId = "${it.getString("goal_id")}"
            goalTitle = "${it.getString("goal_title")}"
        }
    }

    private fun loadNotes() {
        // Results arrive through the view model's LiveData, not as a return value of this call.
        notesViewModel.fetchLandingPage(SuperRequestBundle(goalId, groupId = selectedId))
    }

    private fun setupRecyclerView() {
        binding.parentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration(requireContext()))
            // With no item animator, list updates apply without change animations.
            itemAnimator = null
            // Inside apply, adapter means the RecyclerView's property; the also block stores the
            // same instance in the fragment's field through the qualified this.
            adapter = SyriLinAdapter(
                parentFragmentManager,
                notesViewModel,
                goalId,
                goalTitle,
            ).also { this@SuperPurchasedDrariRoFragment.adapter = it }
        }
    }

    /**
     * Each observer unwraps contentIfNotHandled and does nothing when the event or its content is
     * null.
     */
    private fun observeViewModels() {
        notesViewModel.landingData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { result ->
                handleFilterResult(result)
            }
        }

        notesViewModel.chaptersData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { result ->
                handleNotesResult(result)
            }
        }

        // Only a true value clears the notes state; false or null is ignored.
        goalViewModel.goalSelected.observe(viewLifecycleOwner) {
            if (it == true) {
                notesViewModel.clearState()
            }
        }

        goalViewModel.detailsResult.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { result ->
                if (result is RequestResult.Success<*>) {
                    // Only the first entry is used, and it must be a SimpleRadio; an empty list
                    // leaves selectedId unchanged and fetches nothing.
                    val data = result.data as List<*>
                    if (data.size > 0) {
                        selectedId = (data[0] as SimpleRadio).id

                        loadNotes()
                    }
                }
            }
        }
    }

    /**
     * Same flow as handleFilterResult but for chaptersData, and here the list is copied before it
     * is submitted.
     */
    private fun handleNotesResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                submitNotesCopy(result.data as List<Any>)
                hideLoading()
            }
            is RequestResult.Error -> showError(result)
        }
    }

    /**
     * Handles landingData. Loading shows the shimmer, Success submits the list and then hides the
     * loader, and Error takes the network or server error path.
     */
    private fun handleFilterResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                submitNotes(result.data as List<Any>)
                hideLoading()
            }
            is RequestResult.Error -> showError(result)
        }
    }

    private fun submitNotesCopy(list: List<Any>) {
        if (adapter == null) setupRecyclerView()
        // The copy gives the adapter a new list instance, separate from the one held in the
        // result.
        adapter?.submitList(ArrayList(list))
        // PREVENT_WHEN_EMPTY lets RecyclerView restore saved scroll state only once the adapter
        // has items.
        adapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        // With a null adapter the comparison is false, so that case is treated as non-empty.
        updateEmptyState(adapter?.itemCount == 0)
    }

    private fun submitNotes(list: List<Any>) {
        if (adapter == null) setupRecyclerView()
        adapter?.submitList(list)
        adapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        updateEmptyState(adapter?.itemCount == 0)
    }

    /**
     * Both error paths first stop the shimmer.
     */
    private fun showError(error: RequestResult.Error<Any>) {
        val throwable = error.throwable
        setShimmerVisible(false)

        // Connectivity at the time of the failure decides the path. With a network, the failure is
        // treated as a server error that also shows a toast and posts analytics; without one, only
        // the no-network container is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun showErrorToast(e: Throwable) {
        val error = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.showShortToast(requireContext(), error)
    }

    // Frame 1 of a new Throwable's trace is the caller of this method
    private fun getFileLineNo(): String {
        // Each call builds a fresh stack trace, and all three reads use frame 1. The class name
        // keeps everything after its first dot, so "com.a.B" in method "m" at line 42 gives
        // "a.B.m():42".
        val className = Throwable().stackTrace[1].className
        return className.substring(className.indexOf(".") + 1) +
                "." + Throwable().stackTrace[1].methodName +
                "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * Retrying refetches the landing page with the same goalId and the current selectedId.
     */
    private fun retry() {
        loadNotes()
    }

    /**
     * readArguments must run before setupRecyclerView, because the adapter is built with goalId
     * and goalTitle.
     */
    private fun init() {
        readArguments()
        setupRecyclerView()
        observeViewModels()
        initNetworkContainer()
    }

    /**
     * Both containers hold a view with the same retry id, so each lookup is scoped to its own
     * container to wire both buttons.
     */
    private fun initNetworkContainer() {
        view?.apply {
            findViewById<View>(ViewIds.empty_state_no_network_container)
                ?.findViewById<TextView>(ResourceIds.retry)
                ?.setOnClickListener {
                    retry()
                }
            findViewById<View>(ViewIds.empty_state_error_container)
                ?.findViewById<TextView>(ResourceIds.retry)
                ?.setOnClickListener {
                    retry()
                }
        }
    }

    /**
     * Hides the list and all state containers while the shimmer and loaderView are shown.
     */
    private fun showLoading() {
        setShimmerVisible(true)

        view?.apply {
            findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        }

        binding.parentRecyclerView.visibility = View.GONE
        binding.loaderView.visibility = View.VISIBLE
    }

    /**
     * Reverses showLoading: the list becomes visible and the shimmer and loaderView are gone.
     */
    private fun hideLoading() {
        setShimmerVisible(false)

        view?.apply {
            findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        }

        binding.parentRecyclerView.visibility = View.VISIBLE
        binding.loaderView.visibility = View.GONE
    }

    /**
     * Runs after every submit, so it sets the final visibility of emptyView, the list and the
     * state containers for that result.
     */
    private fun updateEmptyState(empty: Boolean) {
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.parentRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        view?.apply {
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility =
                if (empty) View.GONE else View.VISIBLE
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility =
                if (empty) View.GONE else View.VISIBLE
        }

        view?.findViewById<View>(ViewIds.progress_bar_container)?.visibility =
            if (empty) View.GONE else View.VISIBLE
    }

    /**
     * Only the no-network container is made visible and then faded in; this path sends no toast
     * and no analytics event.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()

        view?.apply {
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        }

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(ViewIds.empty_state_no_network_container)
        )
    }

    /**
     * Shows the error container, then tells the user with a toast and reports the failure.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()

        view?.apply {
            findViewById<View>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
            findViewById<View>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
            findViewById<View>(ViewIds.progress_bar_container)?.visibility = View.GONE
        }

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(ViewIds.empty_state_error_container)
        )

        showErrorToast(e)
        postServerError(e)
    }

    /**
     * Builds an error event with the screen name, message and call location, then hands it to
     * postErrorEvent together with the throwable.
     */
    private fun postServerError(e: Throwable) {
        val eventAttributes = ErrorStateEventAttributes()
        eventAttributes.screen = AnalyticsRouter.getCurrentScreenName()

        eventAttributes.errorMsg =
            NetworkUtils2.getThrowableDetails(context, e)
        // Frame 1 of the trace is always postServerError here, so fileLineNo points at this call
        // rather than at where the request failed.
        eventAttributes.fileLineNo = getFileLineNo()
        eventAttributes.setConstantAttributes(requireContext())

        // Only Retrofit HTTP failures carry an error code and API name. Missing values fall back
        // to -1 and an empty string, and other throwables leave both fields unset.
        if (e is HttpException) {
            eventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            eventAttributes.api = RetrofitErrorUtils.getApiName(e) ?: ""
        }

        postErrorEvent(eventAttributes, e)
    }

    /**
     * title is compared with a string resource id, so only a heading built with live_class opens
     * the paid masterclass series screen.
     */
    fun onEventMainThread(heading: SyriLinScreenHeading) {
        if (heading.title == com.dornerio.tbapp.resource_module.R.string.live_class) {
            AllMasterclassSeriesActivity.start(
                requireContext(),
                isPaidCourse = true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The subscriber is registered only between onStart and onStop, so events posted while the
     * fragment is stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps register from running twice for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only the NOTES_RELOAD value triggers a refetch; other ClassToReload values are ignored.
     */
    fun onEventMainThread(refreshFragment: RefreshFragment) {
        if (refreshFragment.enum == ClassToReload.NOTES_RELOAD) {
            retry()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so returning to this screen records another visit for the same
        // goalId.
        goalViewModel.postSuperPageVisited("ZalteTia All Notes", goalId)
    }
}
